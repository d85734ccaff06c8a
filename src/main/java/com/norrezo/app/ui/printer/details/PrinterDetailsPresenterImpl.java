/*
 * Turns view requests into network calls on a lazily created AppApi and sends results back to the
 * attached view. Paging state lives in one RequestCounter shared by refresh and load-more: refresh
 * resets it, load-more reads its current count, and each successful non-null page advances it.
 * Every method does nothing when no view is attached. Cancel and reprint report back only the
 * server's message.
 */
package com.norrezo.app.ui.printer.details;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;
import com.lanronex.base.net.RequestCounter;
import com.norrezo.app.bean.PrinterDetailsBean;
import com.norrezo.app.api.AppApi;

import java.util.List;

public final class PrinterDetailsPresenterImpl extends BasePresenter<PrinterDetailsContract.View>
    implements PrinterDetailsContract.Presenter {

  /**
   * Created on first use through ApiServiceFactory, so each presenter gets its own AppApi
   * instance.
   */
  private final Lazy<AppApi> netMagLazy = LazyKt.lazy(ApiServiceFactory.INSTANCE);

  /**
   * Per-presenter page counter, created through PageRecorderFactory on first use.
   */
  private final Lazy<RequestCounter> pageRecorderLazy = LazyKt.lazy(PageRecorderFactory.INSTANCE);

  @Override
  public void refreshDetails(int printerId) {
    final PrinterDetailsContract.View view = getView();
    if (view != null) {
      // Whatever reset() returns is sent as the page argument, so a refresh starts the counter
      // over even if the request later fails.
      subscribe(getNetMag().getPrinterDetails(printerId, getPageRecorder().reset()),
          new BaseNetObserver<BaseResponse<? extends List<PrinterDetailsBean>>>(view) {
            @Override
            public void onSuccess(BaseResponse<? extends List<PrinterDetailsBean>> response) {
              List<PrinterDetailsBean> data = response.getData();
              if (data != null) {
                // The counter advances only on non-null data; a null payload leaves both the
                // counter and the list unchanged.
                getPageRecorder().increment();
                view.showDetails(data);
              }
            }
          });
    }
  }

  @Override
  public void loadMoreDetails(int printerId) {
    final PrinterDetailsContract.View view = getView();
    if (view != null) {
      // Asks for the page at the counter's current value; since only a success with data
      // increments it, a failed or empty load-more asks for the same page again next time.
      subscribe(getNetMag().getPrinterDetails(printerId, getPageRecorder().getCount()),
          new BaseNetObserver<BaseResponse<? extends List<PrinterDetailsBean>>>(view) {
            @Override
            public void onSuccess(BaseResponse<? extends List<PrinterDetailsBean>> response) {
              List<PrinterDetailsBean> data = response.getData();
              if (data != null) {
                getPageRecorder().increment();
                // Rows are appended to the view's list rather than replacing it.
                view.appendDetails(data);
              }
            }
          });
    }
  }

  @Override
  public void cancelOrder(int orderId, int printerId) {
    final PrinterDetailsContract.View view = getView();
    if (view != null) {
      // showLoadingDialog is called on the view before the request is sent. Only a non-null server message
      // is shown on success; the list is not reloaded.
      view.showLoadingDialog();
      subscribe(getNetMag().cancelOrder(orderId, printerId),
          new BaseNetObserver(view) {
            @Override
            public void onSuccess(BaseResponse response) {
              String msg = response.getMsg();
              if (msg != null) {
                view.showResultMessage(msg);
              }
            }
          });
    }
  }

  @Override
  public void reprintOrder(int orderId, int printerId) {
    final PrinterDetailsContract.View view = getView();
    if (view != null) {
      // Same flow as cancel: showLoadingDialog on the view, then only a non-null server message is shown.
      view.showLoadingDialog();
      subscribe(getNetMag().reprintOrder(orderId, printerId),
          new BaseNetObserver(view) {
            @Override
            public void onSuccess(BaseResponse response) {
              String msg = response.getMsg();
              if (msg != null) {
                view.showResultMessage(msg);
              }
            }
          });
    }
  }

  private AppApi getNetMag() {
    return netMagLazy.getValue();
  }

  private RequestCounter getPageRecorder() {
    return pageRecorderLazy.getValue();
  }

}
