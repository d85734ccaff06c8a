package com.norrezo.app.ui.printer.mag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrezo.app.AppResources;
import com.norrezo.app.api.PrinterFilter;

import java.util.HashMap;

/**
 * Printer list page of every state, the "all" tab; loading and paging come from PrinterBaseFgm.
 */
public final class PrinterCountFgm extends PrinterBaseFgm {
    public static final PrinterCountFgmFactory launcher = new PrinterCountFgmFactory();

    @Override
    protected int getLayoutId() {
        return com.norrezo.app.R.layout.printer_count_fgm;
    }

    @Override
    public PrinterFilter getStateFilter() {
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
        return (RecyclerView) findViewCached(AppResources.ViewIds.printer_rcy);
    }


    public static final class PrinterCountFgmFactory {
        public final PrinterCountFgm newInstance() {
            return new PrinterCountFgm();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are cleared with the view so a recreated view is looked up again and not
        // served from the old tree.
        clearViewCache();
    }

    private HashMap viewCache;

    /**
     * Gives null without a root view; a null result is never kept as a hit, so the lookup is tried
     * again on the next call.
     */
    @Override
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view2 = (View) viewCache.get(id);
        if (view2 == null) {
            View view = getView();
            if (view == null) {
                return null;
            } else {
                view2 = view.findViewById(id);
                viewCache.put(id, view2);
                return view2;
            }
        } else {
            return view2;
        }
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
