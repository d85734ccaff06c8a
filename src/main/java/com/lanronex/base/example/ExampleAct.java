/*
 * Activity that hosts the example fragment: it adds the injected fragment to its layout once, and
 * titles the screen with a menu item from the injected presenter. The pst and fgm fields must be
 * set before initView and initListeners run. View lookups go through an id-to-view cache that is
 * built on first use.
 */
package com.lanronex.base.example;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanronex.base.R;
import com.lanronex.base.BaseAct;

import java.util.HashMap;

public final class ExampleAct extends BaseAct {

    public static final Companion Companion = new Companion();

    public ExampleContract.ExamplePresenter pst;
    public ExampleFgm fgm;
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.example_act;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The tag check stops a second copy from being added when the activity is recreated and
        // the fragment manager has already restored the old one.
        if (getSupportFragmentManager().findFragmentByTag("exampleFragment") == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_layout, fgm, "exampleFragment")
                    .commit();
        }
    }

    @Override
    protected void initListeners() {

        TextView titleTv = (TextView) findCachedViewById(R.id.title_tv);
        titleTv.setText(pst.getMenuItem(1));
    }

    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {

        private Companion() {}
    }
}
