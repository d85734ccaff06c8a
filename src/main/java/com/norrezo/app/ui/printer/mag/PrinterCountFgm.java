package com.norrezo.app.ui.printer.mag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrezo.app.AppResources;
import com.norrezo.app.api.PrinterFilter;

/**
 * Printer list page of every state, the "all" tab; loading and paging come from PrinterBaseFgm.
 */
public final class PrinterCountFgm extends PrinterBaseFgm {
    /**
     * Each newInstance call builds a new fragment; the factory itself holds no state.
     */
    public static final PrinterCountFgmFactory launcher = new PrinterCountFgmFactory();

    @Override
    protected int getLayoutId() {
        return com.norrezo.app.R.layout.printer_count_fgm;
    }

    @Override
    public PrinterFilter getStateFilter() {
        // ALL's state value is what the base class sends with every refresh and load-more of this
        // tab.
        return PrinterFilter.ALL;
    }


    @Override
    public SmartRefreshLayout getRefreshLayout() {
        // Same view id as the other state pages, so the base class finds the refresh layout the
        // same way.
        return (SmartRefreshLayout) findViewCached(AppResources.ViewIds.printer_refresh);
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Same cached lookup as the refresh layout; both ids must exist in printer_count_fgm.
        return (RecyclerView) findViewCached(AppResources.ViewIds.printer_rcy);
    }


    public static final class PrinterCountFgmFactory {
        public final PrinterCountFgm newInstance() {
            return new PrinterCountFgm();
        }
    }

    // The base fragment's view cache serves this page; it is cleared with the view.
    @Override
    public View findViewCached(int id) {
        return findCachedViewById(id);
    }

    @Override
    public void clearViewCache() {
        clearFindViewByIdCache();
    }
}
