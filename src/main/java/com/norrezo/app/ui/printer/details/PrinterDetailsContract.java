/*
 * Links the printer details presenter and view: the presenter takes a printer id for paging, or an
 * order id plus a printer id for cancel and reprint; the view receives a full list, an appended
 * page or a message.
 */
package com.norrezo.app.ui.printer.details;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;
import com.norrezo.app.bean.PrinterDetailsBean;

import java.util.List;

public interface PrinterDetailsContract {

  interface Presenter extends BaseView<View> {

    void refreshDetails(int printerId);

    void loadMoreDetails(int printerId);

    void cancelOrder(int orderId, int printerId);

    void reprintOrder(int orderId, int printerId);

  }

  interface View extends BaseDataSource<Presenter> {

    void showDetails(List<PrinterDetailsBean> list);

    void appendDetails(List<PrinterDetailsBean> list);

    void showResultMessage(String msg);

  }

}
