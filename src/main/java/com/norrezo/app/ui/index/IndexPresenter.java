/*
 * Loads the home screen's data and hands each result to the attached view. Each load method reads
 * the current view and, if one is attached, subscribes a request from the lazily created AppApi
 * with an observer holding that view. The observer's onSuccess passes non-null data to the
 * matching view method. The view is passed twice because it is both the display target and the
 * BaseNetItf the base observer is built with.
 */
package com.norrezo.app.ui.index;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.bean.ApplicationBean;
import com.norrezo.app.bean.BulletinMsgBean;
import com.norrezo.app.bean.IndexMsgBean;
import com.norrezo.app.bean.PrinterBean;

import java.util.List;

public final class IndexPresenter extends BasePresenter<IndexContract.IndexView> implements IndexContract.IndexPresenter {
    @Override
    public void loadMessages() {
        // With no attached view the call does nothing, so no request starts and nothing is
        // reported.
        IndexContract.IndexView view = getView();
        if (view != null) {
            subscribe(getAppRepository().getIndexMessages(),
                    new IndexMsgObserver(view, view));

        }
    }

    @Override
    public void loadApplications() {
        IndexContract.IndexView view = getView();
        if (view != null) {
            subscribe(getAppRepository().getApplications(),
                    new ApplicationListObserver(view, view));
        }
    }

    @Override
    public void search(String printerCodeOrName) {
        IndexContract.IndexView view = getView();
        if (view != null) {
            // The search text goes to findPrinter unchanged, and a found printer is passed to
            // openPrinterSearch.
            subscribe(getAppRepository().findPrinter(printerCodeOrName),
                    new PrinterObserver(view, view));
        }
    }

    @Override
    public void loadBulletins() {
        IndexContract.IndexView view = getView();
        if (view != null) {
            subscribe(getAppRepository().getBulletins(), new BulletinListObserver(view, view));
        }
    }

    /**
     * AppApi is created on first use by any load method and reused afterwards. Kotlin's lazy in
     * its default mode synchronizes that first creation.
     */
    private final Lazy appRepositoryLazy = LazyKt.lazy(AppRepositoryFactory.INSTANCE);

    private final AppApi getAppRepository() {
        return (AppApi) this.appRepositoryLazy.getValue();
    }

    /**
     * Supplies the lazy field. Each invoke makes a new AppApi, but the lazy calls it only once.
     */
    static final class AppRepositoryFactory extends Lambda implements Function0 {
        public Object invoke() {
            return this.createAppRepository();
        }

        public final AppApi createAppRepository() {
            return new AppApi();
        }

        public static final AppRepositoryFactory INSTANCE = new AppRepositoryFactory();

        AppRepositoryFactory() {
            super(0);
        }
    }

    /**
     * This observer is raw-typed, so the data is cast to IndexMsgBean and a response of another
     * type throws ClassCastException here. Null data is ignored and the view keeps what it showed.
     */
    public static final class IndexMsgObserver extends BaseNetObserver {
        public void onSuccess(BaseResponse response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            IndexMsgBean msgBean = (IndexMsgBean) response.getData();
            if (msgBean != null) {
                view.showIndexMsg(msgBean);
            }
        }

        IndexMsgObserver(IndexContract.IndexView view, BaseNetItf baseNetItf) {
            super(baseNetItf);
            this.view = view;
        }


        /**
         * This is the view captured when the request started, and results go to it even if the
         * presenter's view changes meanwhile.
         */
        final IndexContract.IndexView view;
    }

    public static final class BulletinListObserver extends BaseNetObserver<BaseResponse<? extends List<BulletinMsgBean>>> {
        public void onSuccess(BaseResponse<? extends List<BulletinMsgBean>> response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            List<BulletinMsgBean> bulletins = response.getData();
            // An empty list is still passed on; only null is dropped.
            if (bulletins != null) {
                view.showBulletins(bulletins);
            }
        }

        BulletinListObserver(IndexContract.IndexView view, BaseNetItf baseNetItf) {
            super(baseNetItf);
            this.view = view;
        }


        final IndexContract.IndexView view;
    }

    public static final class ApplicationListObserver extends BaseNetObserver<BaseResponse<? extends List<ApplicationBean>>> {

        public void onSuccess(BaseResponse<? extends List<ApplicationBean>> response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            List<ApplicationBean> applications = response.getData();
            if (applications != null) {
                view.showApplications(applications);
            }
        }

        ApplicationListObserver(IndexContract.IndexView view, BaseNetItf baseNetItf) {
            super(baseNetItf);
            this.view = view;
        }

        final IndexContract.IndexView view;
    }

    /**
     * This observer is raw-typed like IndexMsgObserver. When the search yields null data, the view
     * gets no call from here.
     */
    public static final class PrinterObserver extends BaseNetObserver {

        public void onSuccess(BaseResponse response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            PrinterBean printer = (PrinterBean) response.getData();
            if (printer != null) {
                view.openPrinterSearch(printer);
            }
        }

        PrinterObserver(IndexContract.IndexView view, BaseNetItf baseNetItf) {
            super(baseNetItf);
            this.view = view;
        }

        final IndexContract.IndexView view;

    }
}
