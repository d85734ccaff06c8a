/*
 * Handles a find-printer response: its data is cast to PrinterBean and, when present, handed to
 * the view, which shows that printer in place of the current one. A response with null data leaves
 * the list unchanged.
 */
package com.norrezo.app.ui.search;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;
import com.norrezo.app.bean.PrinterBean;

public final class SearchObserver extends BaseNetObserver {

    final SearchContract.View view;

    SearchObserver(SearchContract.View view, BaseNetItf baseNetItf) {
        super(baseNetItf);
        this.view = view;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        PrinterBean printerBean = (PrinterBean) response.getData();
        if (printerBean != null) {
            view.onPrinterFound(printerBean);
        }
    }
}
