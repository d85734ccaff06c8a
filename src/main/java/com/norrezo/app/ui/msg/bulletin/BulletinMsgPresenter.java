/*
 * Presenter that requests bulletins through a lazily created AppApi and saves a read time in local
 * storage. fetchBulletins does nothing while no view is attached. Otherwise it subscribes the
 * request with an observer that uses the view both to show results and as its network interface.
 */
package com.norrezo.app.ui.msg.bulletin;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.lanronex.base.BasePresenter;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.local.LocalDataMag;

public final class BulletinMsgPresenter extends BasePresenter<BulletinMsgContract.View> implements BulletinMsgContract.Presenter {
    private final Lazy netMagLazy = LazyKt.lazy(NetMagFactory.INSTANCE);

    private final AppApi getNetMag() {
        return (AppApi) this.netMagLazy.getValue();
    }

    @Override
    public void fetchBulletins() {
        BulletinMsgContract.View view = getView();
        if (view != null) {
            subscribe(getNetMag().getBulletins(), new BulletinListObserver(view, view));
        }
    }

    @Override
    public void saveLastReadTime(long timeStart) {
        // The time goes to the shared LocalDataMag instance; the stored key is chosen inside
        // putUserLong.
        LocalDataMag.Companion.getINSTANCE().putUserLong(timeStart);
    }
}
