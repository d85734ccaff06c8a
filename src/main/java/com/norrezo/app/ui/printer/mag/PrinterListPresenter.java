/*
 * Drives a printer list screen: each public action fetches the attached view, sends one AppApi
 * request through subscribe and hands the reply to a nested observer that updates that view.
 * Paging rests on one lazily made RequestCounter: refreshPrinters sends the result of reset() as
 * the page, loadMorePrinters sends getCount(), and either page callback calls increment() only
 * when the reply holds a printer list. Delete, restart and shutdown only pass the server message
 * on. With no view attached, every action returns without sending anything.
 */
package com.norrezo.app.ui.printer.mag;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;
import com.lanronex.base.net.RequestCounter;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.bean.PrinterBean;
import com.norrezo.app.bean.PrinterIndexBean;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

final public class PrinterListPresenter extends BasePresenter<PrinterListContract.View> implements PrinterListContract.Presenter {

    /**
     * Both Lazy fields are built on the first getValue in Kotlin's default synchronized mode, so
     * the AppApi and the counter are each created once per presenter.
     */
    private final Lazy netMagLazy = LazyKt.lazy(NetMagFactory.INSTANCE);
    private final Lazy pageRecorderLazy = LazyKt.lazy(PageRecorderFactory.INSTANCE);

    private final AppApi getNetMag() {
        return (AppApi)netMagLazy.getValue();
    }
    private final RequestCounter getPageRecorder() {
        return (RequestCounter)pageRecorderLazy.getValue();
    }
    @Override
    public void refreshPrinters(int type) {
        PrinterListContract.View view = getView();
        if (view != null)
        {
            // reset() runs before the request is built and its return value is the page argument;
            // the view fills both the view parameter and the BaseNetItf parameter of the observer.
            subscribe(getNetMag().getPrinterIndex(type, getPageRecorder().reset()), new PrinterListPresenter.PrinterPageRefreshCallback(view, view, this, type));
            return;
        }
    }
    @Override
    public void loadMorePrinters(int type)
    {
        PrinterListContract.View view = getView();
        if (view != null)
        {
            // Sends getCount() unchanged: the counter moves only when a page arrives with a list,
            // so after a reply whose list is null the next load-more sends the same count again.
            // Example: a refresh plus two load-mores that each return a list leave three increment
            // calls behind.
            subscribe(getNetMag().getPrinterIndex(type, getPageRecorder().getCount()), new PrinterListPresenter.PrinterPageAppendCallback(view, view, this, type));
            return;
        }
    }
    @Override
    public void deletePrinter(int printerId)
    {
        PrinterListContract.View view = getView();
        if (view != null)
        {
            // Sends deletePrinter; the result is only shown as a message.
            subscribe(getNetMag().deletePrinter(printerId), new PrinterListPresenter.PrinterDeleteCallback(view, view));
            return;
        }
    }
    @Override
    public void restartPrinter(String mkey, String code)
    {
        // Kotlin null checks: a null key or code throws before any view lookup or request.
        Intrinsics.checkParameterIsNotNull(mkey, "mkey");
        Intrinsics.checkParameterIsNotNull(code, "code");
        PrinterListContract.View view = getView();
        if (view != null)
        {
            // Sends restartPrinter with the given key and code.
            subscribe(getNetMag().restartPrinter(mkey, code), new PrinterListPresenter.PrinterRestartCallback(view, view));
            return;
        }
    }
    @Override
    public void shutdownPrinter(String mkey, String code)
    {
        Intrinsics.checkParameterIsNotNull(mkey, "mkey");
        Intrinsics.checkParameterIsNotNull(code, "code");
        PrinterListContract.View view = getView();
        if (view != null)
        {
            // Sends shutdownPrinter with the given key and code.
            subscribe(getNetMag().shutdownPrinter(mkey, code), new PrinterListPresenter.PrinterShutdownCallback(view, view));
            return;
        }
    }

    /**
     * Shows the server message after the shutdownPrinter request; a null message shows nothing.
     */
    public static final class PrinterShutdownCallback extends BaseNetObserver {
        final PrinterListContract.View view;

        PrinterShutdownCallback(PrinterListContract.View view, BaseNetItf mag) {
            super(mag);
            this.view = view;
        }

        @Override
        public void onSuccess(BaseResponse response) {
            String msg = response.getMsg();
            if (msg != null) {
                view.showResultMessage(msg);
            }
        }
    }

    /**
     * Shares its body with the restart and shutdown callbacks; unlike the page callbacks it never
     * touches the page counter, so a delete does not move paging.
     */
    public static final class PrinterDeleteCallback extends BaseNetObserver {
        final PrinterListContract.View view;

        PrinterDeleteCallback(PrinterListContract.View view, BaseNetItf mag) {
            super(mag);
            this.view = view;
        }

        @Override
        public void onSuccess(BaseResponse response) {
            String msg = response.getMsg();
            if (msg != null) {
                view.showResultMessage(msg);
            }
        }
    }

    /**
     * Shows the server message after restartPrinter; nothing is shown when the message is null.
     */
    public static final class PrinterRestartCallback extends BaseNetObserver {
        final PrinterListContract.View view;

        PrinterRestartCallback(PrinterListContract.View view, BaseNetItf mag) {
            super(mag);
            this.view = view;
        }

        @Override
        public void onSuccess(BaseResponse response) {
            String msg = response.getMsg();
            if (msg != null) {
                view.showResultMessage(msg);
            }
        }
    }

    /**
     * Handles the first page: replaces the list and updates the four totals.
     */
    public static final class PrinterPageRefreshCallback extends BaseNetObserver {

        /**
         * The same view is also given to super as the BaseNetItf.
         */
        final PrinterListContract.View view;

        /**
         * Kept only to reach the shared page counter through the outer class's private
         * getPageRecorder.
         */
        final PrinterListPresenter presenter;

        /**
         * The type the request was sent with.
         */
        final int state;

        PrinterPageRefreshCallback(PrinterListContract.View view, BaseNetItf mag,
                PrinterListPresenter presenter, int state) {
            super(mag);
            this.view = view;
            this.presenter = presenter;
            this.state = state;
        }

        @Override
        public void onSuccess(BaseResponse response) {
            // A null data payload ends the callback at once: the list, the counter and the totals
            // all stay as they were.
            PrinterIndexBean data = (PrinterIndexBean) response.getData();
            if (data == null) {
                return;
            }
            List<PrinterBean> printerBeans = data.getPrinterBeans();
            if (printerBeans != null) {
                // The counter advances before the list is shown and only when a list is present; a
                // null list still lets the totals below update.
                presenter.getPageRecorder().increment();
                view.showPrinters(printerBeans);
            }
            String count = data.getCount();
            String onLine = data.getOnLine();
            String offLine = data.getOffLine();
            String needPaper = data.getNeedPaper();
            // The four totals go in a fixed order, count, online, offline, need-paper, each null
            // replaced by "0": count "12", onLine "9", offLine null and needPaper "3" give ["12",
            // "9", "0", "3"].
            view.showCounts(kotlin.collections.CollectionsKt.listOf(new String[]{count == null ? "0" : count, onLine == null ? "0" : onLine,
                    offLine == null ? "0" : offLine, needPaper == null ? "0" : needPaper}));
        }
    }


    /**
     * Handles a following page: passes the list to appendPrinters and updates the totals the
     * same way as a refresh.
     */
    public static final class PrinterPageAppendCallback extends BaseNetObserver {

        final PrinterListContract.View view;

        final PrinterListPresenter presenter;

        final int state;

        PrinterPageAppendCallback(PrinterListContract.View view, BaseNetItf mag,
                PrinterListPresenter presenter, int state) {
            super(mag);
            this.view = view;
            this.presenter = presenter;
            this.state = state;
        }

        @Override
        public void onSuccess(BaseResponse response) {
            // Mirrors the refresh callback step for step; only the call that receives the list
            // differs.
            PrinterIndexBean data = (PrinterIndexBean) response.getData();
            if (data == null) {
                return;
            }
            List<PrinterBean> printerBeans = data.getPrinterBeans();
            if (printerBeans != null) {
                presenter.getPageRecorder().increment();
                // The list goes to appendPrinters rather than showPrinters; the counter still
                // advances only for a non-null list.
                view.appendPrinters(printerBeans);
            }
            String count = data.getCount();
            String onLine = data.getOnLine();
            String offLine = data.getOffLine();
            String needPaper = data.getNeedPaper();
            // Each page sends its own four totals to showCounts, in the same order and with the
            // same "0" defaults as a refresh.
            view.showCounts(kotlin.collections.CollectionsKt.listOf(new String[]{count == null ? "0" : count, onLine == null ? "0" : onLine,
                    offLine == null ? "0" : offLine, needPaper == null ? "0" : needPaper}));
        }
    }
}
