/*
 * Handles the reply to a printer search. On success it casts the response data to PrinterBean and
 * passes it to the view's showPrinter. When the data is null it does nothing.
 */
package com.norrezo.app.ui.printer.mag;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;
import com.norrezo.app.bean.PrinterBean;

import kotlin.jvm.internal.Intrinsics;

public final class PrinterFoundObserver extends BaseNetObserver {
    final PrinterMagActContract.View view;

    PrinterFoundObserver(PrinterMagActContract.View view, BaseNetItf itf) {
        super(itf);
        this.view = view;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Data of any other type makes this cast throw.
        PrinterBean printer = (PrinterBean) response.getData();
        if (printer != null) {
            view.showPrinter(printer);
        }

    }
}
