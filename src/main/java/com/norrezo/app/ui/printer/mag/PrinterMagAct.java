/*
 * Activity screen for managing printers: a tab bar over a view pager of four fragments, a search
 * box, and an add button that opens a popup leading to QR or manual-input screens. The fragments,
 * tab icons, titles, starting counts, pager adapter and popup are lazy values, each built on first
 * read. initListeners needs initView to have run first, because the tabs it decorates exist only
 * once initView binds the tab layout to the adapter-backed pager. Searches go to the presenter,
 * which answers through showPrinter. Each fragment reports tab counts back through a callback that
 * rewrites the tab count labels.
 */
package com.norrezo.app.ui.printer.mag;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.jakewharton.rxbinding2.view.RxView;
import com.norrezo.app.AppBaseAct;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.bean.PrinterBean;
import com.norrezo.app.ui.index.add.IndexAddPopup;
import com.norrezo.app.ui.index.add.input.IndexInputAct;
import com.norrezo.app.ui.index.add.qr.IndexQRActivity;
import com.norrezo.app.ui.search.SearchPrinterAct;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Function
 * To manager printers.
 */
public final class PrinterMagAct extends AppBaseAct implements PrinterMagActContract.View {

    /**
     * Returns the presenter field, which must be assigned before first use; while it is still null
     * this throws the uninitialized-property exception named "pst" instead of returning null.
     */
    public final PrinterMagActContract.Presenter getPresenter() {
        PrinterMagActContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        return presenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        PrinterMagActContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        // Attach here pairs with detach in onDestroy, so the presenter is bound for the activity's
        // whole life.
        presenter.attach(this);
        // Page to open first, 0 when the intent has no such extra; it is only applied at the end
        // of initListeners.
        this.position = this.getIntent().getIntExtra(PrinterMagAct.INTENT_POSTION, 0);
        ViewPager viewPager = (ViewPager) this.findCachedView(AppResources.ViewIds.print_vp);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "print_vp");
        // This is the first read of tabAdapterLazy, which reads fragmentsLazy and so builds the
        // four fragments. The adapter must be set before the tab layout is bound in the next
        // statement, so the tab layout can create one tab per adapter page.
        viewPager.setAdapter(this.getTabAdapter());
        ((TabLayout) this.findCachedView(AppResources.ViewIds.print_tab)).setupWithViewPager((ViewPager) this.findCachedView(AppResources.ViewIds.print_vp));
    }

    @Override
    protected void initListeners() {
        // Each button stream keeps only the first click in any 500 ms window, so a quick double
        // tap does not finish twice or open the popup twice.
        RxView
                .clicks((ImageView) this.findCachedView(AppResources.ViewIds.printer_mag_back_img))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public final void accept(Object it) {
                        PrinterMagAct.this.finish();
                    }
                });
        RxView
                .clicks(
                        (ImageView) this.findCachedView(AppResources.ViewIds.print_add_img))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public final void accept(Object it) {
                        // The first click builds the popup through addPopLazy; later clicks show
                        // that same popup again.
                        PrinterMagAct.addPopOf(PrinterMagAct.this).show();
                    }
                });
        // Clicks on the search button reach the presenter only when the edit box holds at least
        // one character.
        RxView.clicks((ImageView) this.findCachedView(AppResources.ViewIds.printer_mag_search_img))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .filter(new Predicate<Object>() {
                    @Override
                    public final boolean test(Object it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        EditText editText = (EditText) PrinterMagAct.this.findCachedView(AppResources.ViewIds.printer_mag_edit);
                        Intrinsics.checkExpressionValueIsNotNull(editText, "printer_mag_edit");
                        CharSequence text = editText.getText();
                        // Null or empty text drops the click here, before the subscriber runs.
                        return !(text == null || text.length() == 0);
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public final void accept(Object it) {
                        PrinterMagActContract.Presenter presenter = PrinterMagAct.this.getPresenter();
                        EditText editText = (EditText) PrinterMagAct.this.findCachedView(AppResources.ViewIds.printer_mag_edit);
                        Intrinsics.checkExpressionValueIsNotNull(editText, "printer_mag_edit");
                        String cont = editText.getText().toString();
                        presenter.searchPrinter(cont);
                    }
                });
        ((EditText) this.findCachedView(AppResources.ViewIds.printer_mag_edit)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int action, KeyEvent event) {
                // Unlike the button path, this path has no emptiness filter: any text, empty
                // included, goes to searchPrinter.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    PrinterMagActContract.Presenter presenter = PrinterMagAct.this.getPresenter();
                    EditText editText = (EditText) PrinterMagAct.this.findCachedView(AppResources.ViewIds.printer_mag_edit);
                    Intrinsics.checkExpressionValueIsNotNull(editText, "printer_mag_edit");
                    String cont = editText.getText().toString();
                    presenter.searchPrinter(cont);
                    // Returning true consumes the search action; any other action returns false
                    // and gets the default handling.
                    return true;
                } else {
                    return false;
                }
            }
        });
        // One pass per fragment: decorate tab i, add a selection listener, and give fragment i a
        // counts callback.
        int i = 0;
        for (int size = this.getFragments().size(); i < size; ++i) {
            TabLayout.Tab foundTab;
            // getTabAt yields null for an index with no tab; that tab is then skipped and gets no
            // custom view.
            if ((foundTab = ((TabLayout) this.findCachedView(AppResources.ViewIds.print_tab)).getTabAt(i)) != null) {
                Intrinsics.checkExpressionValueIsNotNull(foundTab, "it");
                // Titles, icon ids and counts are read by the same index, so each list needs at
                // least as many entries as there are fragments. Counts starts as four "0" strings,
                // which matches the four fragments.
                foundTab.setCustomView(this.createTabView(this.getTitles().get(i), this.getIntRscs().get(i), this.getCounts().get(i)));
            }
            ((TabLayout) this.findCachedView(AppResources.ViewIds.print_tab)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public final void onTabSelected(TabLayout.Tab tab) {
                    // Moves the pager to the tapped tab's position; a null tab is ignored.
                    if (tab != null) {
                        ViewPager viewPager = (ViewPager) PrinterMagAct.this.findCachedView(AppResources.ViewIds.print_vp);
                        Intrinsics.checkExpressionValueIsNotNull(viewPager, "print_vp");
                        viewPager.setCurrentItem(tab.getPosition());
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });

            // Writes the counts reported by a fragment into the tabs' count labels
            final class CountsUpdater extends Lambda implements Function1 {
                @Override
                public Object invoke(Object counts) {
                    this.updateCounts((List<String>) counts);
                    return Unit.INSTANCE;
                }

                /**
                 * Writes entry index of the list into the count label of tab index. A list longer
                 * than the tab count skips the missing tabs, and a shorter list leaves the later
                 * labels as they were. For example, ["3","1","2","0"] sets the four labels to 3,
                 * 1, 2 and 0 in order.
                 */
                public final void updateCounts(List<String> it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    int index = 0;

                    for (int count = it.size(); index < count; ++index) {
                        TabLayout.Tab tab;
                        if ((tab = ((TabLayout) PrinterMagAct.this.findCachedView(AppResources.ViewIds.print_tab)).getTabAt(index)) != null) {
                            Intrinsics.checkExpressionValueIsNotNull(tab, "it1");
                            View customView = tab.getCustomView();
                            // Tabs reached here got a custom view in the loop above; a tab without
                            // one throws NullPointerException.
                            if (customView == null) {
                                Intrinsics.throwNpe();
                            }

                            Intrinsics.checkExpressionValueIsNotNull(customView, "it1.customView!!");
                            TextView countView;
                            // The label is looked up inside the tab's custom view, not in the
                            // activity layout.
                            if ((countView = (TextView) customView.findViewById(AppResources.ViewIds.tab_count_tv)) == null) {
                                Intrinsics.throwNpe();
                            }

                            countView.setText(it.get(index));
                        }
                    }
                }

                /**
                 * Arity 1, because the callback takes the list of count strings.
                 */
                CountsUpdater() {
                    super(1);
                }
            }
            // Each fragment gets its own updater, but every updater writes to all tabs, so
            // whichever fragment reports last sets every label.
            this.getFragments().get(i).setCountsCallback(new CountsUpdater());
        }
        ViewPager viewPager = (ViewPager) this.findCachedView(AppResources.ViewIds.print_vp);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "print_vp");
        // Applied only after the tabs and callbacks are in place, using the index read from the
        // intent in initView.
        viewPager.setCurrentItem(this.position);
    }

    /**
     * Inflates the tab item without a parent, then fills in its icon, title and count label. That
     * label is the same tab_count_tv that CountsUpdater rewrites later.
     */
    private final View createTabView(String title, int iconRes, String count) {
        View view = this.getLayoutInflater().inflate(R.layout.printer_tab_item, null);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        ((ImageView) view.findViewById(AppResources.ViewIds.tab_count_img)).setImageResource(iconRes);
        TextView textView = (TextView) view.findViewById(AppResources.ViewIds.tab_count_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.tab_count_title");
        textView.setText(title);
        TextView tabCntTV = (TextView) view.findViewById(AppResources.ViewIds.tab_count_tv);
        Intrinsics.checkExpressionValueIsNotNull(tabCntTV, "view.tab_count_tv");
        tabCntTV.setText(count);
        return view;
    }

    @Override
    public void showPrinter(PrinterBean printerBean) {
        // Presenter callback for a search result: drops focus from the search box, then opens the
        // printer search screen with the found bean.
        Intrinsics.checkParameterIsNotNull(printerBean, "printerBean");
        ((EditText) this.findCachedView(AppResources.ViewIds.printer_mag_edit)).clearFocus();
        this.startActivity(SearchPrinterAct.Companion.newIntent(this, printerBean));
    }

    @Override
    protected void onDestroy() {
        PrinterMagActContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        // Detach comes before super.onDestroy and throws if the presenter was never assigned.
        presenter.detach();
        super.onDestroy();
    }

    /**
     * Every getter below reads one lazy value.
     */
    private final List<PrinterBaseFgm> getFragments() {
        return (List) this.fragmentsLazy.getValue();
    }

    private final IndexAddPopup getAddPop() {
        return (IndexAddPopup) this.addPopLazy.getValue();
    }

    private final List<Integer> getIntRscs() {
        return (List) this.intRscsLazy.getValue();
    }

    private final List<String> getTitles() {
        return (List) this.titlesLazy.getValue();
    }

    private final PrinterMagPagerAdapter getTabAdapter() {
        return (PrinterMagPagerAdapter) this.tabAdapterLazy.getValue();
    }

    private final List<String> getCounts() {
        return (List) this.countsLazy.getValue();
    }

    /**
     * Set at declaration because FragmentsProvider is a shared singleton. The other lazies are
     * assigned in the constructor, and four of their providers are inner classes bound to this
     * activity. LazyKt.lazy caches the first result, so one fragment list serves the whole
     * activity.
     */
    private final Lazy fragmentsLazy = LazyKt.lazy(FragmentsProvider.INSTANCE);

    private final Lazy intRscsLazy;

    private final Lazy titlesLazy;

    private final Lazy tabAdapterLazy;

    private final Lazy addPopLazy;

    private final Lazy countsLazy;
    public PrinterMagActContract.Presenter presenter;
    /**
     * A single key written by createIntent and read by initView, so the two stay in step.
     */
    private static final String INTENT_POSTION = "intent_postion";
    private int position;
    public static final PrinterMagAct.Companion Companion;
    /**
     * Maps view id to found view; the map is created on the first lookup.
     */
    private HashMap viewCache;

    public PrinterMagAct() {
        // Lazies run their providers on first read only. Providers that use resources or views
        // must not be read before the layout is set; for example, AddPopProvider looks up
        // print_add_img.
        this.intRscsLazy = LazyKt.lazy(new IntRscsProvider());
        this.titlesLazy = LazyKt.lazy(new TitlesProvider());
        this.tabAdapterLazy = LazyKt.lazy(new TabAdapterProvider());
        this.addPopLazy = LazyKt.lazy(new AddPopProvider());
        // Four "0" labels shown until some fragment reports real counts.
        this.countsLazy = LazyKt.lazy(ZeroCountsProvider.INSTANCE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.printer_mag_act;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds an intent for this activity with the starting page under INTENT_POSTION. For
         * example, pos 2 opens on the third page, the offline fragment in FragmentsProvider's
         * order.
         */
        public final Intent createIntent(Context context, int pos) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, PrinterMagAct.class);
            intent.putExtra(PrinterMagAct.INTENT_POSTION, pos);
            return intent;
        }

        /**
         * Delegates to the private constructor; the static initializer calls it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A missing id falls back to findViewById and the result is stored. A stored null reads
        // back as null, so that id is searched again on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Static accessors through which the listener and provider classes reach the private lazy
     * getters.
     */
    public static final IndexAddPopup addPopOf(PrinterMagAct act) {
        return act.getAddPop();
    }

    public static final List fragmentsOf(PrinterMagAct act) {
        return act.getFragments();
    }

    static {
        Companion = new PrinterMagAct.Companion(null);
    }

    final class IntRscsProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return this.loadIntRscs();
        }

        /**
         * Copies one resource id per typed-array entry, falling back to the app icon for an entry
         * without one. The array is recycled only after all ids are copied, so the returned list
         * stays usable.
         */
        public final List<Integer> loadIntRscs() {
            TypedArray array = getResources()
                    .obtainTypedArray(R.array.print_mag_tab_img_array);
            List<Integer> list = new ArrayList<>();
            int index = 0;

            for (int length = array.length(); index < length; ++index) {
                Integer resId = array.getResourceId(index, R.mipmap.app_icon);
                list.add(resId);
            }

            array.recycle();
            return list;
        }

        IntRscsProvider() {
            super(0);
        }
    }

    final class TitlesProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return this.loadTitles();
        }

        /**
         * Keeps the resource array's order, so tab i gets entry i.
         */
        public final List<String> loadTitles() {
            String[] titles = getResources()
                    .getStringArray(R.array.print_mag_tab_title_array);
            Intrinsics.checkExpressionValueIsNotNull(titles, "resources.getStringArray…rint_mag_tab_title_array)");
            return ArraysKt.toList(titles);
        }

        TitlesProvider() {
            super(0);
        }
    }

    final class AddPopProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return this.createAddPop();
        }

        /**
         * Builds the popup anchored under the add button with zero offset and wires its two
         * entries, each starting its own activity. It needs print_add_img to be present, so the
         * first show must come after the layout is set.
         */
        public final IndexAddPopup createAddPop() {
            IndexAddPopup pop = new IndexAddPopup(PrinterMagAct.this);
            ImageView printAddImg = (ImageView) PrinterMagAct.this.findCachedView(AppResources.ViewIds.print_add_img);
            Intrinsics.checkExpressionValueIsNotNull(printAddImg, "print_add_img");
            pop.setAnchor(printAddImg);
            pop.setOffset(0);

            final class QrClickListener extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    this.startQr();
                    return Unit.INSTANCE;
                }

                public final void startQr() {
                    PrinterMagAct.this.startActivity(IndexQRActivity.COMPANION.createIntent(PrinterMagAct.this));
                }

                QrClickListener() {
                    super(0);
                }
            }

            pop.setQrClickListener(new QrClickListener());

            final class InputClickListener extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    this.startInput();
                    return Unit.INSTANCE;
                }

                public final void startInput() {
                    PrinterMagAct.this.startActivity(IndexInputAct.Companion.createIntent(PrinterMagAct.this));
                }

                InputClickListener() {
                    super(0);
                }
            }

            pop.setInputClickListener(new InputClickListener());
            return pop;
        }

        AddPopProvider() {
            super(0);
        }
    }

    final class TabAdapterProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return this.createAdapter();
        }

        /**
         * Reading fragments here triggers fragmentsLazy if it has not been read yet, so adapter
         * and tabs share one fragment list.
         */
        public final PrinterMagPagerAdapter createAdapter() {
            FragmentManager fragmentManager = PrinterMagAct.this.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
            List fragments = PrinterMagAct.fragmentsOf(PrinterMagAct.this);
            return new PrinterMagPagerAdapter(fragmentManager, fragments);
        }

        TabAdapterProvider() {
            super(0);
        }
    }
}
