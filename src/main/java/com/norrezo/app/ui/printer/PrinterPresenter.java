/*
 * Turns each printer-settings action into a request on a lazily created AppApi and sends the reply
 * to a matching callback class that updates the attached view. Every method follows one pattern:
 * null-check any string arguments, read the attached view, and only if there is one subscribe the
 * request. The callback receives that view both as the view and as the BaseNetItf. With no view
 * attached, a call sends nothing and reports nothing. Only loadPrinter's callback calls
 * showPrinter; all the other callbacks show the reply message.
 */
package com.norrezo.app.ui.printer;

import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.BasePresenter;
import com.norrezo.app.api.AppApi;

public final class PrinterPresenter extends BasePresenter<PrinterContract.View> implements PrinterContract.Presenter {

    /**
     * Created on the first getNetApi call and reused for every request this presenter makes.
     */
    private final Lazy netMagLazy = LazyKt.lazy(PrinterNetApiFactory.INSTANCE);

    private final AppApi getNetApi() { return (AppApi) netMagLazy.getValue();}

    @Override
    public void loadPrinter(final int pid) {
        // Logs the printer id on entry; the second log is reached only when a view is attached, so
        // the two together show whether the request was actually sent.
        Log.i("devtag","是否进来了呢1 "+pid);
        PrinterContract.View view = getView();
        {
            if (view != null) {
                Log.i("devtag","是否进来了呢2 "+pid);
                this.subscribe(this.getNetApi().getPrinterManage(pid),
                        new LoadPrinterCallback(view, view));
            }

        }
    }

    @Override
    public void cancelAllOrders(final int pid) {
        PrinterContract.View view = getView();
         {
            if (view != null) {
                // Uses the same id as loadPrinter, but only the reply's message is shown, not its
                // data.
                this.subscribe(this.getNetApi().cancelAllOrders(pid), new CancelAllOrdersCallback(view, view));
            }

        }

    }

    /**
     * The bind action sends its arguments to toggleAutoPrint in the order mkey, code.
     */
    @Override
    public void toggleAutoPrint(String mkey, String code) {
        // Both strings throw on null before the view check, so a bad call fails even when no view
        // is attached.
        Intrinsics.checkParameterIsNotNull(mkey, "mkey");
        Intrinsics.checkParameterIsNotNull(code, "code");

        PrinterContract.View view = getView();
        {
            if (view != null) {
                this.subscribe(this.getNetApi().toggleAutoPrint(mkey,code), new ToggleAutoPrintCallback(view, view));
            }

        }
    }

    @Override
    public void setKeyPrint(final int id, String code, String mkey, final int type) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(mkey, "mkey");
        PrinterContract.View view = getView();
        {
            if (view != null) {
                // The last parameter, named type here and state in the contract, is passed through
                // unchanged as setKeyPrint's fourth argument.
                this.subscribe(this.getNetApi().setKeyPrint(id,code,mkey,type), new SetKeyPrintCallback(view, view));
            }

        }
    }

    /**
     * Sends the modify request through setBuzzer with id, code and type.
     */
    @Override
    public void setBuzzer(final int id,  String code,  final int type) {
        Intrinsics.checkParameterIsNotNull(code, "code");

        PrinterContract.View view = getView();
        {
            if (view != null) {
                this.subscribe(this.getNetApi().setBuzzer(id, code, type), new SetBuzzerCallback(view, view));
            }

        }
    }



    /**
     * The contract's type argument lands in id and its pid argument in count, which are passed to
     * setVolume as id, code, count.
     */
    @Override
    public void setVolume( final int id,  String code, final int count) {
        Intrinsics.checkParameterIsNotNull(code, "code");

        PrinterContract.View view = getView();
        {
            if (view != null) {
                // count is sent as the third argument with no range check, so whatever value the
                // caller passes goes to AppApi.
                this.subscribe(this.getNetApi().setVolume(id,code,count), new SetVolumeCallback(view, view));
            }

        }
    }

    @Override
    public void uploadPrinterLogo(final int id, String code, String filePath) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");

       PrinterContract.View view = this.getView();
        {
            if (view != null) {
                // filePath is only null-checked here; the file is not opened or inspected before
                // the path is handed to AppApi.
                this.subscribe(this.getNetApi().uploadPrinterLogo(id, code, filePath), new UploadPrinterLogoCallback(view, view));
            }

        }
    }


    /**
     * Sends code and mkey to deletePrinterLogo, and the reply is shown by DeletePrinterLogoCallback.
     */
    @Override
    public void deletePrinterLogo(String code, String mkey) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(mkey, "mkey");

        PrinterContract.View view = getView();
         {
            if (view != null) {
                this.subscribe(this.getNetApi().deletePrinterLogo(code,mkey), new DeletePrinterLogoCallback(view, view));
            }

        }
    }


}
