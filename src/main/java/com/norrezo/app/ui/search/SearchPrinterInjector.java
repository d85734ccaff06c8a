package com.norrezo.app.ui.search;

public final class SearchPrinterInjector {
    /**
     * Must run before initView, since getPresenter throws while the field is unset.
     */
    public static void injectPresenter(SearchPrinterAct searchPrinterAct, SearchContract.Presenter presenter) {
        searchPrinterAct.presenter = presenter;
    }
}
