/*
 * Builds a dialog, aligned at BOT, that offers five actions on one printer. showWithPrinter stores
 * the printer and shows the dialog unless it is already added. onViewReady binds five text views.
 * Each click, throttled to one per 500 ms, is dropped if the dialog has no activity or no printer.
 * Otherwise it dismisses the dialog and passes the stored printer to that button's callback. Each
 * callback starts as a do-nothing handler, and the host replaces it through its setter. Views are
 * looked up through an id cache, which onDestroyView empties.
 */
package com.norrezo.app.ui.printer.mag;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.dlg.BaseDlg;
import com.lanronex.base.dlg.DialogPosition;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.bean.PrinterBean;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class PrinterMagDlg extends BaseDlg {
    /**
     * Shared factory. Each newInstance call returns a new dialog with no printer set.
     */
    public static final PrinterMagDlgFactory factory = new PrinterMagDlgFactory();

    /**
     * Only showWithPrinter sets this. While it is null, every button click is ignored and the
     * dialog stays open.
     */
    private PrinterBean printerBean;

    public final PrinterBean getPrinterBean() {
        return printerBean;
    }

    /**
     * Runs for the printer button. With the default handler still in place, a click only dismisses
     * the dialog.
     */
    private Function1<? super PrinterBean, Unit> printerCallback = DefaultPrinterHandler.INSTANCE;

    /**
     * A null callback is rejected, so the field never holds null.
     */
    public final void setPrinterCallback(Function1<? super PrinterBean, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "<set-?>");
        this.printerCallback = callback;
    }

    /**
     * This cast only narrows the stored wildcard type so that callers can invoke it with a
     * PrinterBean. The same unchecked cast appears in the other four getters.
     */
    public final Function1<PrinterBean, Unit> getPrinterCallback() {
        return (Function1<PrinterBean, Unit>) printerCallback;
    }

    /**
     * Runs for the input-print button and starts as a do-nothing handler.
     */
    private Function1<? super PrinterBean, Unit> inputPrintCallback = DefaultInputPrintHandler.INSTANCE;

    public final void setInputPrintCallback(Function1<? super PrinterBean, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "<set-?>");
        this.inputPrintCallback = callback;
    }

    public final Function1<PrinterBean, Unit> getInputPrintCallback() {
        return (Function1<PrinterBean, Unit>) inputPrintCallback;
    }

    /**
     * Runs for the restart button and starts as a do-nothing handler.
     */
    private Function1<? super PrinterBean, Unit> restartCallback = DefaultRestartHandler.INSTANCE;

    public final void setRestartCallback(Function1<? super PrinterBean, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "<set-?>");
        this.restartCallback = callback;
    }

    public final Function1<PrinterBean, Unit> getRestartCallback() {
        return (Function1<PrinterBean, Unit>) restartCallback;
    }

    /**
     * Runs for the off button and starts as a do-nothing handler.
     */
    private Function1<? super PrinterBean, Unit> offCallback = DefaultOffHandler.INSTANCE;

    public final void setOffCallback(Function1<? super PrinterBean, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "<set-?>");
        this.offCallback = callback;
    }

    public final Function1<PrinterBean, Unit> getOffCallback() {
        return (Function1<PrinterBean, Unit>) offCallback;
    }

    /**
     * Runs for the delete button and starts as a do-nothing handler.
     */
    private Function1<? super PrinterBean, Unit> deleteCallback = DefaultDeleteHandler.INSTANCE;

    public final void setDeleteCallback(Function1<? super PrinterBean, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "<set-?>");
        this.deleteCallback = callback;
    }

    public final Function1<PrinterBean, Unit> getDeleteCallback() {
        return (Function1<PrinterBean, Unit>) deleteCallback;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.printer_mag_dlg;
    }

    @Override
    protected DialogPosition getAlignment() {
        return DialogPosition.BOT;
    }

    @Override
    protected void onViewReady(Bundle bundle) {
        // Captured so the anonymous click consumers can reach the dialog's getters and dismiss.
        final PrinterMagDlg dialog = this;

        // throttleFirst passes the first click and drops the rest within the next 500 ms. For
        // example, taps at 0 ms and 300 ms give one call, and a tap at 600 ms gives a second.
        com.jakewharton.rxbinding2.view.RxView.clicks((TextView) findView(AppResources.ViewIds.printer_mag_dlg_printer_tv))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object it) {
                        // A click that arrives once the dialog is detached from its activity is
                        // dropped.
                        if (dialog.getActivity() == null) {
                            return;
                        }
                        PrinterBean p = dialog.getPrinterBean();
                        // Read at click time, so a printer stored later by showWithPrinter is the
                        // one that gets used.
                        if (p == null) {
                            return;
                        }

                        // Dismissal comes first, so the dialog still closes if the callback
                        // throws.
                        dialog.dismiss();
                        dialog.getPrinterCallback().invoke(p);
                    }
                });

        // Same guard, dismiss and callback order as the printer button, but for input print.
        com.jakewharton.rxbinding2.view.RxView.clicks((TextView) findView(AppResources.ViewIds.printer_mag_dlg_input_print_tv))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object it) {
                        if (dialog.getActivity() == null) {
                            return;
                        }
                        PrinterBean p = dialog.getPrinterBean();
                        if (p == null) {
                            return;
                        }

                        dialog.dismiss();
                        dialog.getInputPrintCallback().invoke(p);
                    }
                });

        // Same throttled guard, dismiss and callback order, but for restart.
        com.jakewharton.rxbinding2.view.RxView.clicks((TextView) findView(AppResources.ViewIds.printer_mag_dlg_restart_tv))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object it) {
                        if (dialog.getActivity() == null) {
                            return;
                        }
                        PrinterBean p = dialog.getPrinterBean();
                        if (p == null) {
                            return;
                        }

                        dialog.dismiss();
                        dialog.getRestartCallback().invoke(p);
                    }
                });

        // Same throttled guard, dismiss and callback order, but for power off.
        com.jakewharton.rxbinding2.view.RxView.clicks((TextView) findView(AppResources.ViewIds.printer_mag_dlg_off_tv))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object it) {
                        if (dialog.getActivity() == null) {
                            return;
                        }
                        PrinterBean p = dialog.getPrinterBean();
                        if (p == null) {
                            return;
                        }

                        dialog.dismiss();
                        dialog.getOffCallback().invoke(p);
                    }
                });

        // Same throttled guard, dismiss and callback order, but for delete.
        com.jakewharton.rxbinding2.view.RxView.clicks((TextView) findView(AppResources.ViewIds.printer_mag_dlg_delete_tv))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object it) {
                        if (dialog.getActivity() == null) {
                            return;
                        }
                        PrinterBean p = dialog.getPrinterBean();
                        if (p == null) {
                            return;
                        }

                        dialog.dismiss();
                        dialog.getDeleteCallback().invoke(p);
                    }
                });
    }

    public static final class PrinterMagDlgFactory {
        public final PrinterMagDlg newInstance() {
            return new PrinterMagDlg();
        }
    }

    /**
     * The tag is passed on to show. When the dialog is already added, only the printer is
     * replaced, so the visible buttons act on the newest printer and the dialog is not shown
     * twice.
     */
    public final void showWithPrinter(FragmentManager fgmMag, String tag, PrinterBean printer) {
        // Throws on a null printer, with printerBean as the reported name.
        Intrinsics.checkParameterIsNotNull(printer, "printerBean");

        printerBean = printer;

        if (!isAdded()) {
            show(fgmMag, tag);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view tree, so they are dropped, and the next lookup
        // searches the new tree.
        clearViewCache();
    }

    /**
     * Maps boxed int view ids to views found under the current root view. It is created on first
     * lookup.
     */
    private HashMap viewCache;

    @Override
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cachedView = (View) viewCache.get(id);
        // A null entry means the id was never looked up, or findViewById returned null and that
        // null was stored. In both cases the id is searched again.
        if (cachedView == null) {
            View view = getView();
            // Before the view exists, or after it is destroyed, there is no root view. Null is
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
        // Null until the first findView call, so the check avoids clearing a map that does not
        // exist.
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
