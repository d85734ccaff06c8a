/*
 * Network observer for the bulletin list request. It is given the view that shows results and a
 * network interface for its base class. On success it passes the response's list to the view, and
 * it skips that call when the data is null, so the list already on screen stays.
 */
package com.norrezo.app.ui.msg.bulletin;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;
import com.norrezo.app.bean.BulletinMsgBean;

import java.util.List;

public final class BulletinListObserver extends BaseNetObserver<BaseResponse<? extends List<BulletinMsgBean>>> {
    final BulletinMsgContract.View view;

    BulletinListObserver(BulletinMsgContract.View view, BaseNetItf netItf) {
        super(netItf);
        this.view = view;
    }

    @Override
    public void onSuccess(BaseResponse<? extends List<BulletinMsgBean>> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        List<BulletinMsgBean> data = response.getData();
        if (data != null) {
            this.view.showBulletins(data);
        }
    }
}
