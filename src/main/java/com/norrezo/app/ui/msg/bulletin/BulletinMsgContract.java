/*
 * Pairs the bulletin screen's presenter and view interfaces: the presenter fetches bulletins and
 * stores a read time, and the view receives the fetched list.
 */
package com.norrezo.app.ui.msg.bulletin;

import com.lanronex.base.BaseView;
import com.lanronex.base.BaseDataSource;
import com.norrezo.app.bean.BulletinMsgBean;

import java.util.List;

public interface BulletinMsgContract {

    public interface Presenter extends BaseView<View> {
        void fetchBulletins();

        void saveLastReadTime(long time);
    }

    public interface View extends BaseDataSource<Presenter> {
        void showBulletins(List<BulletinMsgBean> list);
    }
}
