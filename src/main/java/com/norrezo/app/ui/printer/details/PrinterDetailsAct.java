/*
 * Shows one printer's orders, picked by the "printer_id" intent extra, with pull-to-refresh,
 * load-more, tap-to-open and swipe actions to reprint or cancel an order. The injected presenter
 * is attached in initView, asked for the first page at the end of initListeners and detached in
 * onDestroy. It calls back showDetails, appendDetails, showResultMessage and hideLoading. The
 * adapter, the swipe menu creator and the menu click listener are built lazily on first use, and
 * views are looked up through a per-activity cache keyed by view id.
 */
package com.norrezo.app.ui.printer.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.lanronex.base.ToolbarUtils;
import com.lanronex.base.adapter.BaseAdapter;
import com.lanronex.base.adapter.ItemHolder;
import com.lanronex.base.adapter.OnItemClickListener;
import com.lanronex.base.date.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.norrezo.app.AppBaseAct;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.bean.PrinterDetailsBean;
import com.norrezo.app.api.OrderStatus;
import com.norrezo.app.ui.printer.details.content.OrderContentAct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PrinterDetailsAct extends AppBaseAct implements PrinterDetailsContract.View {

  /**
   * Holds the intent builder; callers open this screen through newIntent so that the printer id
   * extra is set.
   */
  public static final Companion Companion = new Companion();

  /**
   * Created on first lookup; maps view ids to the views found for them, including null results.
   */
  private HashMap<Integer, View> viewCache;

  /**
   * Set from outside by PrinterDetailsInjector; it must be assigned before initView runs, since
   * initView calls attach on it without a null check.
   */
  public PrinterDetailsContract.Presenter pst;

  // Right-side swipe menu: reprint and cancel
  private final Lazy<SwipeMenuCreator> rcyMenuCreatorLazy = LazyKt.lazy(() -> (leftMenu, rightMenu, viewType) -> {
    // Added first, so the click listener sees this item as menu position 0; changing the add order
    // swaps what the two positions do.
    rightMenu.addMenuItem(
        new SwipeMenuItem(this)
            .setText(R.string.printer_details_reprint_str)
            .setBackgroundColorResource(R.color.app_them_color)
            .setTextColor(Color.WHITE)
            .setWidth(getResources().getDimensionPixelSize(R.dimen.printer_details_menu_rcy_menu_w))
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
    );
    rightMenu.addMenuItem(
        new SwipeMenuItem(this)
            .setText(R.string.printer_details_cancel_str)
            .setBackgroundColorResource(R.color.printer_state_offline_text_color)
            .setTextColor(Color.WHITE)
            .setWidth(getResources().getDimensionPixelSize(R.dimen.printer_details_menu_rcy_menu_w))
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
    );
  });

  /**
   * Closes the open menu, then acts on the row at the bridge's adapter position: menu position 0
   * reprints and any other position cancels. A null order id makes either action do nothing, and a
   * row whose status equals PRINTSUCCESS shows a toast instead of cancelling. A missing printer_id
   * extra sends 0.
   */
  private final Lazy<SwipeMenuItemClickListener> rcyMenuItemClickListenerLazy = LazyKt.lazy(() -> bridge -> {
    bridge.closeMenu();
    int adapterPosition = bridge.getAdapterPosition();

    if (bridge.getPosition() == 0) {
      Integer id = getApt().getItem(adapterPosition).getId();
      if (id != null) {
        getPst().reprintOrder(id, getIntent().getIntExtra("printer_id", 0));
      }
    } else {
      Integer status = getApt().getItem(adapterPosition).getStatus();
      // The Integer is unboxed for the comparison; a null status skips this check and goes on to
      // the cancel request.
      if (status != null && status == OrderStatus.PRINTSUCCESS.getStatus()) {
        showToastById(R.string.order_status_print_success_text_cant_cancel_str);
      } else {
        Integer id = getApt().getItem(adapterPosition).getId();
        if (id != null) {
          getPst().cancelOrder(id, getIntent().getIntExtra("printer_id", 0));
        }
      }
    }
  });

  @Override
  protected void initView(Bundle savedInstanceState) {
    // The presenter's methods send no request while its view is null, so attach must happen before
    // any refresh or swipe action.
    pst.attach(this);
    String title = getString(R.string.printer_details_title_str);
    ToolbarUtils.initToolbar(this, title);
    SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) findCachedViewById(AppResources.ViewIds.printer_details_menu_rcy);
    // Only the layout manager, menu creator and click listener are set here; the adapter is
    // attached on the first showDetails call.
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    ((SwipeMenuRecyclerView) findCachedViewById(AppResources.ViewIds.printer_details_menu_rcy)).setSwipeMenuCreator(getMRcyMenuCreator());
    ((SwipeMenuRecyclerView) findCachedViewById(AppResources.ViewIds.printer_details_menu_rcy))
        .setSwipeMenuItemClickListener(getMRcyMenuItemClickListener());
  }

  @Override
  protected void initListeners() {
    ((SmartRefreshLayout) findCachedViewById(AppResources.ViewIds.printer_details_refresh))
        .setOnRefreshListener(refreshLayout ->
            getPst().refreshDetails(getIntent().getIntExtra("printer_id", 0)));
    ((SmartRefreshLayout) findCachedViewById(AppResources.ViewIds.printer_details_refresh))
        .setOnLoadMoreListener(refreshLayout ->
            getPst().loadMoreDetails(getIntent().getIntExtra("printer_id", 0)));

    // throttleFirst lets the first click through and drops further clicks within the next 500 ms.
    com.jakewharton.rxbinding2.view.RxView.clicks((ImageView) findCachedViewById(AppResources.ViewIds.printer_details_point_btn))
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(o -> {
          // Hiding the Group hides every view it references; requestLayout then asks for a new
          // layout pass.
          Group group = (Group) findCachedViewById(AppResources.ViewIds.printer_details_point_group);
          group.setVisibility(View.GONE);
          ((Group) findCachedViewById(AppResources.ViewIds.printer_details_point_group)).requestLayout();
        });
    // Loads the first page as soon as the listeners are in place; the same presenter call also
    // serves later pull-to-refresh.
    pst.refreshDetails(getIntent().getIntExtra("printer_id", 0));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.printer_details_act;
  }

  /**
   * Each row shows id, content, send time and status. The send time is read as seconds and passed
   * through secondsToMillis before formatting, and a null time sets null, which leaves the
   * TextView empty.
   */
  private final Lazy<BaseAdapter<PrinterDetailsBean>> apt = LazyKt.lazy(() -> new BaseAdapter<PrinterDetailsBean>(
      new ArrayList<>(), R.layout.printer_details_menu_rcy_item) {

    @Override
    public void bindData(ItemHolder holder, PrinterDetailsBean item) {
      ((TextView) holder.itemView.findViewById(AppResources.ViewIds.rcy_item_id)).setText(String.valueOf(item.getId()));
      ((TextView) holder.itemView.findViewById(AppResources.ViewIds.rcy_item_content)).setText(item.getContent());
      TextView timeView = (TextView) holder.itemView.findViewById(AppResources.ViewIds.rcy_item_time);
      Long sendPrinterTime = item.getSendPrinterTime();
      timeView.setText(sendPrinterTime != null
          ? DateUtils.formatDateTime(DateUtils.secondsToMillis(sendPrinterTime.longValue())) : null);
      Integer status = item.getStatus();
      // Maps the raw status code to an OrderStatus by comparing it with each known value in turn;
      // null or any unmatched code becomes UNKNOWN, whose text and color resources are then used.
      OrderStatus state;
      if (status != null && status == OrderStatus.BEENSENT.getStatus()) {
        state = OrderStatus.BEENSENT;
      } else if (status != null && status == OrderStatus.BEENRECEIVE.getStatus()) {
        state = OrderStatus.BEENRECEIVE;
      } else if (status != null && status == OrderStatus.PRINTSUCCESS.getStatus()) {
        state = OrderStatus.PRINTSUCCESS;
      } else if (status != null && status == OrderStatus.BEENCANCEL.getStatus()) {
        state = OrderStatus.BEENCANCEL;
      } else if (status != null && status == OrderStatus.UNSENT.getStatus()) {
        state = OrderStatus.UNSENT;
      } else {
        state = OrderStatus.UNKNOWN;
      }
      ((TextView) holder.itemView.findViewById(AppResources.ViewIds.rcy_item_state))
          .setText(PrinterDetailsAct.this.getText(state.getTextRes()));
      ((TextView) holder.itemView.findViewById(AppResources.ViewIds.rcy_item_state))
          .setTextColor(PrinterDetailsAct.this.getResources()
              .getColor(state.getColorRes()));
    }

  }.setOnItemClickListener(new OnItemClickListener<PrinterDetailsBean>() {

    // Opens the order content screen with the row's content text; a row with null content does
    // nothing on tap.
    @Override
    public void onItemClick(int position,
                            PrinterDetailsBean item,
                            BaseAdapter<PrinterDetailsBean> apt) {
      String content = item.getContent();
      if (content != null) {
        PrinterDetailsAct.this.startActivity(OrderContentAct.Companion.newIntent(PrinterDetailsAct.this, content));
      }
    }

  }));

  @Override
  public void showDetails(List<PrinterDetailsBean> list) {
    SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) findCachedViewById(AppResources.ViewIds.printer_details_menu_rcy);
    // The adapter is attached here the first time data arrives, and every call then replaces the
    // whole list.
    if (recyclerView.getAdapter() == null) {
      ((SwipeMenuRecyclerView) findCachedViewById(AppResources.ViewIds.printer_details_menu_rcy)).setAdapter(getApt());
    }
    getApt().replaceData(list);
  }

  @Override
  public void appendDetails(List<PrinterDetailsBean> list) {
    // Puts the next page after the existing rows.
    getApt().addData(list);
  }

  @Override
  public void showResultMessage(String msg) {
    showMessage(msg);
  }

  @Override
  public void hideLoading() {
    // Both the refresh and the load-more indicators are finished, because this one callback ends
    // either kind of request.
    super.hideLoading();
    ((SmartRefreshLayout) findCachedViewById(AppResources.ViewIds.printer_details_refresh)).finishRefresh();
    ((SmartRefreshLayout) findCachedViewById(AppResources.ViewIds.printer_details_refresh)).finishLoadMore();
  }

  @Override
  protected void onDestroy() {
    // Detaches the presenter before the base class tears the activity down.
    pst.detach();
    super.onDestroy();
  }

  public final PrinterDetailsContract.Presenter getPst() {
    return pst;
  }

  private SwipeMenuCreator getMRcyMenuCreator() {
    return rcyMenuCreatorLazy.getValue();
  }

  private SwipeMenuItemClickListener getMRcyMenuItemClickListener() {
    return rcyMenuItemClickListenerLazy.getValue();
  }

  private BaseAdapter<PrinterDetailsBean> getApt() {
    return apt.getValue();
  }

  // Looks a view up once and keeps it for later calls
  @Override
  public View findCachedViewById(int id) {
    // When findViewById returns null, null is stored; get then returns null again, so the lookup
    // is simply retried on the next call.
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  public static final class Companion {

    private Companion() {
    }

    /**
     * The printerId stored here is read back under the same "printer_id" key throughout the
     * activity, with 0 when the extra is absent.
     */
    public final Intent newIntent(Context context, int printerId) {
      Intent intent = new Intent(context, PrinterDetailsAct.class);
      intent.putExtra("printer_id", printerId);
      return intent;
    }
  }
}
