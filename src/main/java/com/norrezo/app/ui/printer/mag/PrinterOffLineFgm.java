/*
 * Lists offline printers, as a PrinterBaseFgm page. It supplies its layout, the OFFLINE state
 * filter, and its refresh layout and recycler view. Both views are found through a per-fragment id
 * cache. findViewCached searches the root view once per id and keeps the result until
 * onDestroyView clears the cache, so a recreated view is searched afresh.
 */
package com.norrezo.app.ui.printer.mag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrezo.app.AppResources;
import com.norrezo.app.api.PrinterFilter;

import java.util.HashMap;

public final class PrinterOffLineFgm extends PrinterBaseFgm {
    /**
     * Shared factory. Each newInstance call returns a new fragment.
     */
    public static final PrinterOffLineFgmFactory factory = new PrinterOffLineFgmFactory();

    @Override
    protected int getLayoutId() {
        return com.norrezo.app.R.layout.printer_off_line_fgm;
    }

    @Override
    public PrinterFilter getStateFilter() {
        return PrinterFilter.OFFLINE;
    }


    @Override
    public SmartRefreshLayout getRefreshLayout() {
        // Returns null while the fragment has no view, because findViewCached does.
        return (SmartRefreshLayout) findViewCached(AppResources.ViewIds.printer_refresh);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return (RecyclerView) findViewCached(AppResources.ViewIds.printer_rcy);
    }


    public static final class PrinterOffLineFgmFactory {
        public final PrinterOffLineFgm newInstance() {
            return new PrinterOffLineFgm();
        }
    }

    @Override
    public void onDestroyView() {
        // Cached views belong to the destroyed tree. Keeping them would hand stale views to the
        // next view.
        super.onDestroyView();
        clearViewCache();
    }

    private HashMap viewCache;

    @Override
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null here means the id was never looked up, or an earlier findViewById found nothing.
        // Both lead to a fresh search.
        View cachedView = (View) viewCache.get(id);
        if (cachedView == null) {
            View view = getView();
            // Before the view is created, or after it is destroyed, getView is null. Null is
            // returned and nothing is cached.
            if (view == null) {
                return null;
            } else {
                cachedView = view.findViewById(id);
                viewCache.put(id, cachedView);
                return cachedView;
            }
        } else {
            return cachedView;
        }
    }

    @Override
    public void clearViewCache() {
        // Null until the first lookup.
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
