/*
 * Shows a printer in a two-column grid, starting with the printer passed in the launching Intent
 * and replacing it with each printer the presenter finds. A search starts from the search icon,
 * ignored while the box is empty, or from the keyboard's search action. Tapping a row opens the
 * printer screen, and a row's manage icon opens one shared, lazily built dialog whose callbacks
 * open the printer or its edit screen, or ask the presenter to restart, shut down or delete it.
 * The presenter must be injected before initView, is attached there and detached in onDestroy.
 */
package com.norrezo.app.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.jakewharton.rxbinding2.view.RxView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lanronex.base.adapter.BaseAdapter;
import com.lanronex.base.adapter.ItemHolder;
import com.lanronex.base.adapter.OnItemClickListener;
import com.lanronex.base.date.UtilsKt;
import com.lanronex.base.net.NetConfig;
import com.norrezo.app.AppBaseAct;
import com.norrezo.app.AppResources;
import com.norrezo.app.api.PrinterState;
import com.norrezo.app.bean.PrinterBean;
import com.norrezo.app.ui.printer.PrinterAct;
import com.norrezo.app.ui.printer.mag.PrinterMagDlg;
import com.norrezo.app.ui.printer.mag.edit.PrinterMagEditAct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class SearchPrinterAct extends AppBaseAct implements SearchContract.View {

    /**
     * Wraps PrinterAdapterProvider; the adapter is built on the first getAdapter call, which
     * initView makes when it sets up the grid.
     */
    private final Lazy adapterLazy;

    /**
     * Wraps MagDialogProvider; one dialog is built on the first click of any row's manage icon and
     * reused for every later printer, with the printer passed at each show.
     */
    private final Lazy magDialogLazy;
    /**
     * Maps view ids to views already looked up by findView; created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * Assigned from outside before initView runs; getPresenter, initView and onDestroy all throw
     * while it is still null.
     */
    public SearchContract.Presenter presenter;

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the launch Intent; the printer is stored under the same key that initListeners
         * reads back, so every launch of this screen must carry a printer.
         */
        public final Intent newIntent(Context context, PrinterBean printerBean) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(printerBean, "printerBean");
            Intent intent = new Intent(context, SearchPrinterAct.class);
            intent.putExtra("printer_bean_value", printerBean);
            return intent;
        }
    }


    /**
     * Builds the grid adapter when the lazy is first read; it starts with an empty list and is
     * filled by initListeners and onPrinterFound.
     */
    final class PrinterAdapterProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return createAdapter();
        }

        public final BaseAdapter<PrinterBean> createAdapter() {
            return new BaseAdapter<PrinterBean>(new ArrayList(), com.norrezo.app.R.layout.printer_mag_rcy_item) {

                // Fills one row: the avatar, the name and the model, with fallback text when
                // either is null, then a throttled manage-icon click, then a state label and color
                // chosen from the numeric status.
                @Override
                public void bindData(ItemHolder holder, PrinterBean item) {
                    PrinterState printerState;
                    Intrinsics.checkParameterIsNotNull(holder, "holder");
                    Intrinsics.checkParameterIsNotNull(item, "item");
                    View itemView = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                    ((SimpleDraweeView) itemView.findViewById(AppResources.ViewIds.printer_avatar_img)).setImageURI(NetConfig.Companion.parseUri(item.getAvatar()), this);
                    itemView = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                    TextView textView = (TextView) itemView.findViewById(AppResources.ViewIds.printer_name_tv);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.printer_name_tv");
                    CharSequence str = item.getName();
                    // A null name shows a fallback string resource instead of an empty label; the
                    // model below follows the same rule.
                    if (str == null) {
                        str = getText(com.norrezo.app.R.string.printer_name_unknown_text_str);
                    }
                    textView.setText(str);
                    itemView = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                    textView = (TextView) itemView.findViewById(AppResources.ViewIds.printer_state_tv);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.printer_state_tv");
                    // Status may be null, in which case String.valueOf gives the text null; this
                    // raw value stays only until the mapped state label below replaces it in the
                    // same view.
                    Integer status = item.getStatus();
                    textView.setText(String.valueOf(status));
                    View view = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
                    textView = (TextView) view.findViewById(AppResources.ViewIds.printer_model_tv);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.printer_model_tv");
                    CharSequence model = item.getModel();
                    if (model == null) {
                        model = getText(com.norrezo.app.R.string.printer_model_unknown_text_str);
                    }
                    textView.setText(model);
                    view = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
                    // throttleFirst keeps only the first click in each 500 ms window, so a quick
                    // double tap opens the dialog once.
                    RxView.clicks((ImageView) view.findViewById(AppResources.ViewIds.printer_mag_img)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public final void accept(Object it) {
                            // Shows the shared dialog for this row's printer, tagged with the
                            // dialog class's simple name, through the static accessor that reaches
                            // the private getter.
                            SearchPrinterAct.magDialogOf(SearchPrinterAct.this).showWithPrinter(SearchPrinterAct.this.getSupportFragmentManager(), PrinterMagDlg.class.getSimpleName(), item);
                        }
                    });
                    // Map the numeric status onto its display state
                    int onlineState = PrinterState.ONLINE.getState();
                    // Status is compared with each state's number in turn, ONLINE then OFFLINE
                    // then NEEDPAPER; a null status or any other number ends in UNKNOWN. For
                    // example, a status equal to OFFLINE's number fails the first test, passes the
                    // second and gives OFFLINE.
                    if (status == null || status.intValue() != onlineState) {
                        int offlineState = PrinterState.OFFLINE.getState();
                        if (status == null || status.intValue() != offlineState) {
                            int needPaperState = PrinterState.NEEDPAPER.getState();
                            if (status == null || status.intValue() != needPaperState) {
                                printerState = PrinterState.UNKNOWN;
                            } else {
                                printerState = PrinterState.NEEDPAPER;
                            }
                        } else {
                            printerState = PrinterState.OFFLINE;
                        }
                    } else {
                        printerState = PrinterState.ONLINE;
                    }
                    itemView = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                    // Replaces the raw status text written earlier with the label of the chosen
                    // state.
                    TextView stateTextView = (TextView) itemView.findViewById(AppResources.ViewIds.printer_state_tv);
                    Intrinsics.checkExpressionValueIsNotNull(stateTextView, "holder.itemView.printer_state_tv");
                    stateTextView.setText(getText(printerState.getTextRes()));
                    // The same state text view also takes the state's color, looked up from its
                    // color resource.
                    View rowView = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(rowView, "holder.itemView");
                    ((TextView) rowView.findViewById(AppResources.ViewIds.printer_state_tv)).setTextColor(getResources().getColor(printerState.getColorRes()));
                }
            }.setOnItemClickListener(new OnItemClickListener<PrinterBean>() {
                @Override
                public void onItemClick(int index, PrinterBean item, BaseAdapter<PrinterBean> adapter) {
                    Intrinsics.checkParameterIsNotNull(item, "item");
                    Intrinsics.checkParameterIsNotNull(adapter, "apt");
                    Integer id = item.getId();
                    Intent intent = null;
                    if (id != null) {
                        // The printer screen is addressed by the printer's numeric id.
                        intent = PrinterAct.Companion.createIntent(SearchPrinterAct.this, id.intValue());
                    }
                    SearchPrinterAct.this.startActivity(intent);
                }
            });
        }

        PrinterAdapterProvider() {
            super(0);
        }
    }


    /**
     * Builds the manage dialog when the lazy is first read and wires five callbacks into it; each
     * callback receives the printer the dialog was last shown with.
     */
    final class MagDialogProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return createMagDialog();
        }
        public final PrinterMagDlg createMagDialog() {
            // The dialog comes from its own factory; the callbacks set below hold a reference to
            // this activity.
            PrinterMagDlg dlg = PrinterMagDlg.factory.newInstance();
            dlg.setPrinterCallback(new Function1() {
                @Override
                public Object invoke(Object o) {
                    this.openPrinter((PrinterBean) o);
                    return Unit.INSTANCE;
                }
                // Opens the printer screen by id, the same way a row tap does.
                public final void openPrinter(PrinterBean printer) {
                    Intrinsics.checkParameterIsNotNull(printer, "it1");
                    Integer id = printer.getId();
                    Intent intent = null;
                    if (id != null) {
                        intent = PrinterAct.Companion.createIntent(SearchPrinterAct.this, id.intValue());
                    }
                    SearchPrinterAct.this.startActivity(intent);
                }
            });
            dlg.setInputPrintCallback(new Function1() {
                @Override
                public Object invoke(Object o) {
                    this.openEdit((PrinterBean) o);
                    return Unit.INSTANCE;
                }
                public final void openEdit(PrinterBean printer) {
                    Intrinsics.checkParameterIsNotNull(printer, "it1");
                    Integer id = printer.getId();
                    // A printer with a null id is sent to the edit screen as id 0.
                    SearchPrinterAct.this.startActivity(PrinterMagEditAct.Companion.createInputIntent(SearchPrinterAct.this, id != null ? id.intValue() : 0));
                }
            });
            dlg.setRestartCallback(new Function1() {
                @Override
                public Object invoke(Object o) {
                    this.restart((PrinterBean) o);
                    return Unit.INSTANCE;
                }
                public final void restart(PrinterBean it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // A restart is only requested when both msign and mkey are present; otherwise
                    // the tap does nothing and no message is shown.
                    if (!(it.getMsign() == null || it.getMkey() == null)) {
                        SearchPrinterAct.this.getPresenter().restartPrinter(it.getMsign(), it.getMkey());
                    }
                }
            });
            dlg.setOffCallback(new Function1() {
                @Override
                public Object invoke(Object o) {
                    this.shutdown((PrinterBean) o);
                    return Unit.INSTANCE;
                }
                public final void shutdown(PrinterBean it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Like restart, a shutdown needs both msign and mkey, else nothing is sent.
                    if (!(it.getMsign() == null || it.getMkey() == null)) {
                        SearchPrinterAct.this.getPresenter().shutdownPrinter(it.getMsign(), it.getMkey());
                    }
                }
            });
            dlg.setDeleteCallback(new Function1() {
                @Override
                public Object invoke(Object o) {
                    this.remove((PrinterBean) o);
                    return Unit.INSTANCE;
                }
                public final void remove(PrinterBean it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    Integer id = it.getId();
                    // A delete needs the printer's id; a printer without one is not sent to the
                    // presenter.
                    if (id != null) {
                        SearchPrinterAct.this.getPresenter().removePrinter(id.intValue());
                    }
                }
            });
            return dlg;
        }

        MagDialogProvider() {
            super(0);
        }
    }


    /**
     * Closes the screen on a back-icon click; initListeners throttles these clicks to one per 500
     * ms.
     */
    final class BackClickConsumer implements Consumer<Object> {
        public BackClickConsumer() {

        }

        @Override
        public final void accept(Object it) {
            SearchPrinterAct.this.finish();
        }
    }

    /**
     * Drops search-icon clicks while the search box is empty, so that icon never starts a search
     * for an empty string. The keyboard search action has no such check.
     */
    final class SearchInputFilter implements Predicate<Object> {
        public SearchInputFilter() {

        }

        @Override
        public final boolean test(Object it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            EditText editText = (EditText) SearchPrinterAct.this.findView(AppResources.ViewIds.search_printer_edit);
            Intrinsics.checkExpressionValueIsNotNull(editText, "search_printer_edit");
            CharSequence text = editText.getText();
            // Both a null text and a zero-length text count as empty.
            if (text == null || text.length() == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Sends the box's current text, as typed, to the presenter as the code or name to search for.
     */
    final class SearchClickConsumer implements Consumer<Object> {
        public SearchClickConsumer() {

        }

        @Override
        public final void accept(Object o) {
            SearchContract.Presenter presenter = SearchPrinterAct.this.getPresenter();
            EditText editText = (EditText) SearchPrinterAct.this.findView(AppResources.ViewIds.search_printer_edit);
            Intrinsics.checkExpressionValueIsNotNull(editText, "search_printer_edit");
            presenter.searchPrinter(editText.getText().toString());
        }
    }

    final class EditorSearchListener implements TextView.OnEditorActionListener {

        public EditorSearchListener() {

        }

        @Override
        public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Only the IME search action starts a search and returns true to consume it; any other
            // action returns false so default handling goes on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SearchContract.Presenter presenter = SearchPrinterAct.this.getPresenter();
                EditText editText = (EditText) SearchPrinterAct.this.findView(AppResources.ViewIds.search_printer_edit);
                Intrinsics.checkExpressionValueIsNotNull(editText, "search_printer_edit");
                presenter.searchPrinter(editText.getText().toString());
                return true;
            }
            return false;
        }
    }

    public SearchPrinterAct() {
        super();
        // Only the lazy wrappers are made here; neither the adapter nor the dialog is built until
        // first read, after the activity exists.
        this.adapterLazy = LazyKt.lazy(new PrinterAdapterProvider());
        this.magDialogLazy = LazyKt.lazy(new MagDialogProvider());
    }

    /**
     * Static accessor that lets the adapter's click handler reach the private dialog getter.
     */
    public static final PrinterMagDlg magDialogOf(SearchPrinterAct searchPrinterAct) {
        return searchPrinterAct.getMagDialog();
    }

    /**
     * Throws an uninitialized-property exception naming pst when no presenter was injected.
     */
    public final SearchContract.Presenter getPresenter() {
        SearchContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        return presenter;
    }

    @Override
    protected void initView(Bundle bundle) {
        SearchContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        // Attaching here lets the presenter's requests reach this view; before this the presenter
        // finds no view and skips requests.
        presenter.attach(this);
        RecyclerView printerRcy = (RecyclerView) findView(AppResources.ViewIds.search_printer_recycler);
        Intrinsics.checkExpressionValueIsNotNull(printerRcy, "search_printer_recycler");
        // Two columns per row in the grid.
        printerRcy.setLayoutManager(
                new GridLayoutManager(this, 2));
        printerRcy = (RecyclerView) findView(AppResources.ViewIds.search_printer_recycler);
        Intrinsics.checkExpressionValueIsNotNull(printerRcy, "search_printer_recycler");
        RecyclerView.ItemAnimator itemAnimator =
                printerRcy.getItemAnimator();
        Intrinsics.checkExpressionValueIsNotNull(itemAnimator, "search_printer_recycler.itemAnimator");
        // A change duration of 0 makes row updates apply at once, with no change animation when a
        // printer is replaced.
        itemAnimator.setChangeDuration(0);
        printerRcy = (RecyclerView) findView(AppResources.ViewIds.search_printer_recycler);
        Intrinsics.checkExpressionValueIsNotNull(printerRcy, "search_printer_recycler");
        // This is the first getAdapter call, so the adapter is built here.
        printerRcy.setAdapter(getAdapter());
    }

    @Override
    protected void initListeners() {
        // Each icon keeps only the first click in every 500 ms window.
        RxView.clicks((ImageView) findView(AppResources.ViewIds.search_printer_back_img)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new BackClickConsumer());
        // The throttle runs before the empty-text filter, so a click that the filter drops still
        // opens a new 500 ms window and blocks a second click inside it.
        RxView.clicks((ImageView) findView(AppResources.ViewIds.search_printer_search_img)).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new SearchInputFilter()).subscribe(new SearchClickConsumer());
        EditText editText = (EditText) findView(AppResources.ViewIds.search_printer_edit);
        editText.setOnEditorActionListener(new EditorSearchListener());
        BaseAdapter<PrinterBean> adapter = getAdapter();
        Parcelable parcelableExtra = getIntent().getParcelableExtra("printer_bean_value");
        // The null check throws when the launching Intent carries no printer, so the grid always
        // starts with that one printer.
        Intrinsics.checkExpressionValueIsNotNull(parcelableExtra, "intent.getParcelableExtra(PRINTER_BEAN_VALUE)");
        // replaceData swaps in a one-item list; onPrinterFound does the same, so the grid holds
        // one printer at a time from here on.
        adapter.replaceData(CollectionsKt.listOf((PrinterBean) parcelableExtra));
    }

    @Override
    public void showMessage(String msg) {
        // Shown as a toast; the observers call this only with a non-null message.
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        showToast(msg);
    }

    @Override
    public void onPrinterFound(PrinterBean printerBean) {
        // Clears focus and hides the keyboard first, then shows the found printer in place of the
        // current one.
        Intrinsics.checkParameterIsNotNull(printerBean, "printerBean");
        ((EditText) findView(AppResources.ViewIds.search_printer_edit)).clearFocus();
        EditText editText = (EditText) findView(AppResources.ViewIds.search_printer_edit);
        Intrinsics.checkExpressionValueIsNotNull(editText, "search_printer_edit");
        UtilsKt.hideKeyboard(editText);
        getAdapter().replaceData(CollectionsKt.listOf(printerBean));
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the base teardown; throws like getPresenter if no
        // presenter was ever injected.
        SearchContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        presenter.detach();
        super.onDestroy();
    }

    /**
     * The first call builds the dialog through MagDialogProvider; later calls return that same
     * dialog.
     */
    private final PrinterMagDlg getMagDialog() {
        return (PrinterMagDlg) this.magDialogLazy.getValue();
    }

    /**
     * The first call builds the adapter through PrinterAdapterProvider; later calls return that
     * same adapter.
     */
    private final BaseAdapter<PrinterBean> getAdapter() {
        return (BaseAdapter) this.adapterLazy.getValue();
    }

    /**
     * Looks each view up once and caches it by id, so repeat calls skip findViewById. A lookup
     * that returns null is stored too, but a null entry reads as missing, so that id is looked up
     * again on the next call.
     */
    public View findView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view != null) {
            return view;
        }
        view = findViewById(viewId);
        // The int id is boxed to an Integer key, matching the boxed key used by get above.
        this.viewCache.put(viewId, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id findView looks up here: the search box, the back and
        // search icons and the grid.
        return com.norrezo.app.R.layout.search_printer_act;
    }

    /**
     * Static holder so callers build the launch Intent through
     * SearchPrinterAct.Companion.newIntent.
     */
    public static final Companion Companion = new Companion(null);
}
