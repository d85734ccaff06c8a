/*
 * Base activity that locks its screens to portrait, tints the status bar and caches views looked
 * up by id.
 */
package com.norrezo.app;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.lanronex.base.BaseAct;

import java.util.HashMap;

public abstract class AppBaseAct extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the orientation and status bar color are set before the
        // base class's creation work starts.
        initWindow();
        super.onCreate(savedInstanceState);
    }

    protected void initWindow() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.app_them_color), 0); //状态栏颜色
    }

    private HashMap viewCache;

    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        // A null lookup is stored but retried on the next call, while a found view is reused from
        // the map.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
