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
        void loadPrinter(int printerId);

        //取消全部未打印订单
        void cancelAllOrders(int printerId);

        //切换自动接单
        void toggleAutoPrint(String mkey, String code);

        //设置按键打印
        void setKeyPrint( int printerId,  String code,  String mkey,  int state);

        //设置蜂鸣器
        void setBuzzer( int printerId,  String code,  int type);

        //设置音量
        void setVolume( int printerId,  String code,  int level);

        //上传打印机logo
        void uploadPrinterLogo(int printerId,  String code,  String filePath);

        //删除打印机logo
        void deletePrinterLogo( String code,  String mkey);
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
