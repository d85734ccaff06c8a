/*
 * Pairs the doings screen's presenter, which is attached to a view and asked to refresh, with its
 * view, which receives the loaded list through showDoings.
 */
package com.norrezo.app.ui.msg.doings;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;
import com.norrezo.app.bean.DoingsMsgBean;

import java.util.List;

public interface DoingsContract {

    /**
     * 大事记 页面 Present 的逻辑操作
     */
    interface Presenter extends BaseView<View>{
        //刷新
        void refresh();

    }


    /**
     * 大事记 页面 View 的决定逻辑方法
     */
    interface  View extends BaseDataSource{
        void showDoings(List<DoingsMsgBean> list);
    }
}
