/*
 * Receives the printer settings reply and hands its data to the view's showPrinter. The data is
 * cast to PrinterMagBean, so a reply carrying another type throws ClassCastException. Null data
 * leaves the screen as it was.
 */
package com.norrezo.app.ui.printer;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;
import com.norrezo.app.bean.PrinterMagBean;

    /**
     * 加载打印机设置
     */
public final class LoadPrinterCallback extends BaseNetObserver {

        final PrinterContract.View view;

        @Override
        public void onSuccess(BaseResponse response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            PrinterMagBean data = (PrinterMagBean)response.getData();
            if (data != null) {
                this.view.showPrinter(data);
            }

        }

    LoadPrinterCallback(PrinterContract.View view, BaseNetItf netItf) {
        super(netItf);
        this.view = view;
    }

}
