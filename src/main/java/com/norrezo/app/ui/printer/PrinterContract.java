package com.norrezo.app.ui.printer;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;
import com.norrezo.app.bean.PrinterMagBean;

/**
 * Description：打印机设置
 */
public interface PrinterContract {

    /**
     * 打印机设置 页面 Presenter的逻辑操作
     */
    interface Presenter extends BaseView<View> {
        //加载打印机设置
        void loadPrinter(int sid);

        //切换当前打印机
        void switchPrinter(int pid);

        //绑定打印机
        void bindPrinter(String key, String code);

        //新增打印机
        void addPrinter( int sid,  String key,  String printer,  int type);

        //修改打印机配置
        void modifyPrinter( int pid,  String printer,  int type);

        //修改打印模式
        void updatePrinterMode( int type,  String printer,  int pid);

        //上传打印机文件
        void uploadPrinterFile(int sid,  String printer,  String file);

        //解绑打印机
        void unbindPrinter( String printer,  String key);
    }

    /**
     * 打印机设置 页面 View的决定逻辑方法
     */
    interface View extends BaseDataSource<Presenter> {
        //加载打印机设置
        void showPrinter( PrinterMagBean printer);

        //显示提示信息
        void showResultMessage( String message);
    }
}
