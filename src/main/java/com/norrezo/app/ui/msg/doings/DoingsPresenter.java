package com.norrezo.app.ui.msg.doings;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.bean.DoingsMsgBean;

import java.util.List;

/**
 * The network API is created lazily on first use through DoingsNetApiFactory.
 */
public final class DoingsPresenter extends BasePresenter<DoingsContract.View> implements DoingsContract.Presenter {
    private final Lazy netMagLazy=LazyKt.lazy(DoingsNetApiFactory.INSTANCE);

    private final AppApi getNetMag() {
        return (AppApi) this.netMagLazy.getValue();
    }

    /**
     * Loads the doings list; the observer's completion or error calls hideLoading, which ends the
     * spinner. With no view attached the refresh is skipped.
     */
    @Override
    public void refresh(){
        DoingsContract.View view = getView();
        if (view != null) {
            subscribe(getNetMag().getDoings(), new DoingsListObserver(view));
        }
    }

    /**
     * Passes a non-null doings list to the view; a null data field keeps the old list.
     */
    static final class DoingsListObserver extends BaseNetObserver<BaseResponse<? extends List<DoingsMsgBean>>> {
        final DoingsContract.View view;

        DoingsListObserver(DoingsContract.View view) {
            super(view);
            this.view = view;
        }

        @Override
        public void onSuccess(BaseResponse<? extends List<DoingsMsgBean>> response) {
            List<DoingsMsgBean> data = response.getData();
            if (data != null) {
                this.view.showDoings(data);
            }
        }
    }
}
