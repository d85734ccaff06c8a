package com.norrezo.app.ui.main;

import com.norrezo.app.ui.index.IndexFgm;
import com.norrezo.app.ui.market.MarketFgm;
import com.norrezo.app.ui.me.MeFgm;

/**
 * Field-injection helpers for MainAct's three tab fragments.
 */
public final class MainActFragmentSetter {

    /**
     * Writes the public fields directly; must run before MainAct adds its fragments.
     */
    public static void setIndexFgm(MainAct act, IndexFgm f) {
        act.indexFgm = f;
    }

    public static void setMarketFgm(MainAct act, MarketFgm f) {
        act.marketFgm = f;
    }

    /**
     * Like setIndexFgm, this must run before initView.
     */
    public static void setMeFgm(MainAct act, MeFgm f) {
        act.meFgm = f;
    }
}
