/*
 * Hosts three tab fragments in one container and switches between them with show and hide inside a
 * single transaction, marking the matching tab group as selected. The fragment fields are filled
 * from outside before initView runs. initView adds the fragments once, or picks up the restored
 * ones after recreation, and then opens the home tab. Each tab group's click passes its own view
 * id to selectTab.
 */
package com.norrezo.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.norrezo.app.AppBaseAct;
import com.norrezo.app.R;
import com.norrezo.app.ui.index.IndexFgm;
import com.norrezo.app.ui.market.MarketFgm;
import com.norrezo.app.ui.me.MeFgm;

/**
 * Main screen: the home, market and me tabs, switched by show/hide so each keeps its state.
 */
public final class MainAct extends AppBaseAct {

    public static final Companion Companion = new Companion();

    private static final String INDEX_TAG = "indexFgm";
    private static final String MARKET_TAG = "marketFgm";
    private static final String ME_TAG = "meFgm";

    public IndexFgm indexFgm;
    public MarketFgm marketFgm;
    public MeFgm meFgm;

    @Override
    protected int getLayoutId() {
        return R.layout.main_act;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentManager manager = getSupportFragmentManager();
        // Tag check keeps a recreated activity from adding the fragments a second time; the
        // restored ones are used instead.
        if (manager.findFragmentByTag(INDEX_TAG) == null) {
            // On first start, all three injected fragments go into the same container in one
            // transaction, so the fields must already be set through MainActFragmentSetter;
            // selectTab then hides two of them.
            manager.beginTransaction()
                    .add(R.id.main_fgm_layout, indexFgm, INDEX_TAG)
                    .add(R.id.main_fgm_layout, marketFgm, MARKET_TAG)
                    .add(R.id.main_fgm_layout, meFgm, ME_TAG)
                    .commit();
        } else {
            // After recreation, the restored fragments replace the injected fields, so later show
            // and hide calls act on the fragments actually held by the manager.
            indexFgm = (IndexFgm) manager.findFragmentByTag(INDEX_TAG);
            marketFgm = (MarketFgm) manager.findFragmentByTag(MARKET_TAG);
            meFgm = (MeFgm) manager.findFragmentByTag(ME_TAG);
        }
        selectTab(R.id.main_index_group);
    }

    @Override
    protected void initListeners() {
        // One listener serves all three groups, because the clicked view's id is the group id that
        // selectTab compares against.
        View.OnClickListener tabClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(v.getId());
            }
        };
        findCachedViewById(R.id.main_index_group).setOnClickListener(tabClick);
        findCachedViewById(R.id.main_market_group).setOnClickListener(tabClick);
        findCachedViewById(R.id.main_me_group).setOnClickListener(tabClick);
    }

    /**
     * Shows the fragment of the tapped tab, hides the other two and marks the tab selected.
     */
    private void selectTab(int groupId) {
        // groups and fragments are parallel arrays, so index i pairs a tab group with its fragment
        // and both must keep the same order. Example: tapping the market group makes i = 1 the
        // only match, so marketFgm is shown and selected while indexFgm and meFgm are hidden and
        // unselected.
        int[] groups = {R.id.main_index_group, R.id.main_market_group, R.id.main_me_group};
        Fragment[] fragments = {indexFgm, marketFgm, meFgm};
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < groups.length; i++) {
            boolean chosen = groups[i] == groupId;
            findCachedViewById(groups[i]).setSelected(chosen);
            if (chosen) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    public static final class Companion {

        private Companion() {
        }

        public Intent newIntent(Context context) {
            return new Intent(context, MainAct.class);
        }

        /**
         * Returns the same intent as newIntent.
         */
        public Intent createIntent(Context context) {
            return newIntent(context);
        }
    }
}
