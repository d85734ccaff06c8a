/*
 * Pairs the index screen's view and presenter. The presenter's load methods fetch one section
 * each, and the view's show methods receive the results. Searching goes from the presenter's
 * search to the view's openPrinterSearch.
 */
package com.norrezo.app.ui.index;

import android.support.annotation.NonNull;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;
import com.norrezo.app.bean.ApplicationBean;
import com.norrezo.app.bean.BulletinMsgBean;
import com.norrezo.app.bean.IndexMsgBean;
import com.norrezo.app.bean.PrinterBean;

import java.util.List;

public interface IndexContract {
    /**
     * Implemented by IndexFgm; the presenter calls these methods with loaded data, and the
     * fragment forwards most of it to its adapter.
     */
    interface IndexView extends BaseDataSource<IndexPresenter> {

        /**
         * 显示消息
         * @param indexMsgBean 首页消息实体类
         */
        void showIndexMsg(@NonNull IndexMsgBean indexMsgBean);

        /**
         * 显示应用
         * @param indexApplicationBeans 首页应用实体类列表
         */
        void showApplications(@NonNull List<ApplicationBean> indexApplicationBeans);

        /**
         * 显示公告信息
         * @param bulletinMsgBeanList 公告信息实体类列表
         */
        void showBulletins(@NonNull List<BulletinMsgBean> bulletinMsgBeanList);

        /**
         * 搜索确认时，显示打印机搜索界面
         * @param printerBean 打印机实体类
         */
        void openPrinterSearch(@NonNull PrinterBean printerBean);
    }

    /**
     * attach and detach are called on it by IndexFgm around the view's life, with attach first in
     * initView.
     */
    interface IndexPresenter extends BaseView<IndexView> {
        /**
         * 观察首页消息
         */
        void loadMessages();

        /**
         * 观察首页应用
         */
        void loadApplications();

        /**
         * 观察首页公告信息
         */
        void loadBulletins();

        /**
         * 搜索确认时，显示打印机搜索界面
         */
        void search(@NonNull String searchWord);
    }
}
