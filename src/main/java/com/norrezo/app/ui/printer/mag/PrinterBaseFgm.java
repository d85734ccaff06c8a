/*
 * Subclasses supply the filter, refresh layout, recycler and view cache, and this base wires them
 * to a presenter of its own. initView attaches the presenter and sets a two-column grid;
 * initListeners maps pull-to-refresh and load-more to refreshPrinters and loadMorePrinters with
 * the filter's state, then starts the first refresh. The presenter answers through showPrinters,
 * which replaces the rows, appendPrinters, which adds rows, showCounts, which goes to the counts
 * callback, and hideLoading, which ends both spinners. A row tap opens the printer screen; the
 * row's manage icon opens a lazily built dialog whose actions call the presenter or start
 * activities.
 */
package com.norrezo.app.ui.printer.mag;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanronex.base.BaseFgm;
import com.lanronex.base.adapter.BaseAdapter;
import com.lanronex.base.adapter.ItemHolder;
import com.lanronex.base.adapter.OnItemClickListener;
import com.lanronex.base.net.NetConfig;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.api.PrinterFilter;
import com.norrezo.app.api.PrinterState;
import com.norrezo.app.bean.PrinterBean;
import com.norrezo.app.ui.printer.PrinterAct;
import com.norrezo.app.ui.printer.mag.edit.PrinterMagEditAct;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One tab of the printer list: shows the printers of getStateFilter(), refreshes the first page
 * and loads the next ones, reports the four tab counts and opens a printer or its manage dialog.
 */
public abstract class PrinterBaseFgm extends BaseFgm implements PrinterListContract.View {

    /**
     * Set by PrinterBaseFgmMembersInjector; each tab has its own presenter.
     */
    PrinterListContract.Presenter presenter;

    /**
     * Receives the counts of all tabs, in tab order; set by PrinterMagAct.
     */
    private Function1<? super List<String>, Unit> countsCallback;

    /**
     * Stays null until the first tap on a manage icon; getMagDlg creates it then and reuses it
     * afterwards.
     */
    private PrinterMagDlg magDlg;

    /**
     * Starts empty; showPrinters and appendPrinters fill it.
     */
    private final BaseAdapter<PrinterBean> adapter = new BaseAdapter<PrinterBean>(new ArrayList<PrinterBean>(), R.layout.printer_mag_rcy_item) {
        @Override
        public void bindData(ItemHolder holder, final PrinterBean item) {
            View itemView = holder.itemView;
            ((SimpleDraweeView) itemView.findViewById(AppResources.ViewIds.printer_avatar_img)).setImageURI(NetConfig.Companion.parseUri(item.getAvatar()), this);
            ((TextView) itemView.findViewById(AppResources.ViewIds.printer_name_tv)).setText(item.getName() != null ? item.getName() : getText(R.string.printer_name_unknown_text_str));
            ((TextView) itemView.findViewById(AppResources.ViewIds.printer_model_tv)).setText(item.getModel() != null ? item.getModel() : getText(R.string.printer_model_unknown_text_str));
            // The subscription closes over this item, so the dialog acts on the printer of the row
            // that was tapped.
            RxView.clicks(itemView.findViewById(AppResources.ViewIds.printer_mag_img)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object it) {
                    getMagDlg().showWithPrinter(getChildFragmentManager(), PrinterMagDlg.class.getSimpleName(), item);
                }
            });
            // A status that matches no known state shows as UNKNOWN
            Integer status = item.getStatus();
            // Each known state is checked in turn and the last match wins. Example: a status equal
            // to OFFLINE's state sets OFFLINE, while a null status never matches and stays
            // UNKNOWN.
            PrinterState printerState = PrinterState.UNKNOWN;
            for (PrinterState state : new PrinterState[]{PrinterState.ONLINE, PrinterState.OFFLINE, PrinterState.NEEDPAPER}) {
                if (status != null && status == state.getState()) {
                    printerState = state;
                }
            }
            TextView stateTv = (TextView) itemView.findViewById(AppResources.ViewIds.printer_state_tv);
            stateTv.setText(getText(printerState.getTextRes()));
            // Both the label and its color come from the chosen state, so UNKNOWN has its own text
            // and color too.
            stateTv.setTextColor(getResources().getColor(printerState.getColorRes()));
        }
    }.setOnItemClickListener(new OnItemClickListener<PrinterBean>() {
        @Override
        public void onItemClick(int position, PrinterBean item, BaseAdapter<PrinterBean> adapter) {
            openPrinter(item);
        }
    });

    /**
     * Its getState value is the argument of every refresh and load-more call from this tab.
     */
    public abstract PrinterFilter getStateFilter();

    public abstract SmartRefreshLayout getRefreshLayout();

    public abstract RecyclerView getRecyclerView();

    public abstract View findViewCached(int id);

    public abstract void clearViewCache();

    /**
     * Until it is set, showCounts drops the counts.
     */
    public final void setCountsCallback(Function1<? super List<String>, Unit> callback) {
        this.countsCallback = callback;
    }

    @Override
    protected void initView() {
        presenter.attach(this);
        // Two printers per row.
        getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2));
        getRecyclerView().setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshPrinters(getStateFilter().getState());
            }
        });
        getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMorePrinters(getStateFilter().getState());
            }
        });
        // The first refresh happens here, after the listeners, so its hideLoading finds the
        // refresh layout already wired.
        presenter.refreshPrinters(getStateFilter().getState());
    }

    @Override
    public void showPrinters(List<PrinterBean> data) {
        // replaceData drops the old rows, as a refresh needs; appendPrinters keeps them for the
        // next page.
        adapter.replaceData(data);
    }

    @Override
    public void appendPrinters(List<PrinterBean> data) {
        adapter.addData(data);
    }

    @Override
    public void showCounts(List<String> data) {
        if (countsCallback != null) {
            // The list is passed as the presenter gave it, one entry per tab in tab order.
            countsCallback.invoke(data);
        }
    }

    @Override
    public void showResultMessage(String msg) {
        showToast(msg);
    }

    /**
     * One hide call ends both a refresh and a load-more.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ending both states is harmless when only one of them is active.
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy; answers arriving later no longer reach this fragment.
        presenter.detach();
    }

    private void openPrinter(PrinterBean printer) {
        // A printer without an id does nothing on tap.
        if (printer.getId() != null) {
            startActivity(PrinterAct.Companion.createIntent(getContext(), printer.getId()));
        }
    }

    /**
     * Built once per tab: open, input print, restart, shut down and delete act on the tapped printer.
     */
    private PrinterMagDlg getMagDlg() {
        if (magDlg == null) {
            magDlg = PrinterMagDlg.factory.newInstance();
            magDlg.setPrinterCallback(new Function1<PrinterBean, Unit>() {
                @Override
                public Unit invoke(PrinterBean it) {
                    openPrinter(it);
                    return Unit.INSTANCE;
                }
            });
            magDlg.setInputPrintCallback(new Function1<PrinterBean, Unit>() {
                @Override
                public Unit invoke(PrinterBean it) {
                    // A null id is sent as 0.
                    startActivity(PrinterMagEditAct.Companion.createInputIntent(getContext(), it.getId() != null ? it.getId() : 0));
                    return Unit.INSTANCE;
                }
            });
            magDlg.setRestartCallback(new Function1<PrinterBean, Unit>() {
                @Override
                public Unit invoke(PrinterBean it) {
                    // Restart needs both msign and mkey; if either is null, the tap does nothing.
                    if (it.getMsign() != null && it.getMkey() != null) {
                        presenter.restartPrinter(it.getMsign(), it.getMkey());
                    }
                    return Unit.INSTANCE;
                }
            });
            magDlg.setOffCallback(new Function1<PrinterBean, Unit>() {
                @Override
                public Unit invoke(PrinterBean it) {
                    // Shutdown follows the same rule as restart: both values are required.
                    if (it.getMsign() != null && it.getMkey() != null) {
                        presenter.shutdownPrinter(it.getMsign(), it.getMkey());
                    }
                    return Unit.INSTANCE;
                }
            });
            magDlg.setDeleteCallback(new Function1<PrinterBean, Unit>() {
                @Override
                public Unit invoke(PrinterBean it) {
                    // Delete needs an id; without one the tap does nothing.
                    if (it.getId() != null) {
                        presenter.deletePrinter(it.getId());
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        return magDlg;
    }
}
