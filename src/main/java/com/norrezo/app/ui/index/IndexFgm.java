/*
 * Runs the index screen, where the adapter shows messages, printer state and an application grid,
 * with a search box and an add popup above them. On each resume and each pull-to-refresh,
 * loadIndexData asks the presenter for messages, applications and bulletins. The results come back
 * through the IndexView methods and are handed to the lazily built adapter. Most taps on adapter
 * items, the popup and icons start another activity, and each does so only while the fragment has
 * an activity. Views are found through a per-view cache that is cleared in onDestroyView.
 */
package com.norrezo.app.ui.index;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanronex.base.BaseFgm;
import com.lanronex.base.date.UtilsKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.bean.ApplicationBean;
import com.norrezo.app.bean.BulletinMsgBean;
import com.norrezo.app.bean.IndexMsgBean;
import com.norrezo.app.bean.LoginBean;
import com.norrezo.app.bean.PrinterBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.ui.index.IndexContract.IndexPresenter;
import com.norrezo.app.ui.index.IndexContract.IndexView;
import com.norrezo.app.ui.index.add.IndexAddPopup;
import com.norrezo.app.ui.index.add.input.IndexInputAct;
import com.norrezo.app.ui.index.add.qr.IndexQRActivity;
import com.norrezo.app.ui.printer.mag.PrinterMagAct;
import com.norrezo.app.ui.search.SearchPrinterAct;
import com.norrezo.app.ui.web.WebToolBarAct;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class IndexFgm extends BaseFgm implements IndexView {
    /**
     * Maps view ids to looked-up views; created on first lookup and emptied when the view
     * hierarchy is destroyed.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Must be assigned before initView runs, since initView attaches to it at once.
     */
    public IndexPresenter pst;
    private final Lazy aptLazy = LazyKt.lazy(AptFactory.INSTANCE);
    /**
     * Built on first getPop call after the layout exists, because the anchor comes from the cached
     * add icon. Without an activity it yields null, and the lazy holder keeps whatever value it
     * first produced.
     */
    private final Lazy addPopLazy = LazyKt.lazy(new Function0<IndexAddPopup>() {
        @Override
        public IndexAddPopup invoke() {
            final FragmentActivity context = getActivity();
            if (context != null) {
                final IndexAddPopup popup = new IndexAddPopup(context);
                final ImageView anchorView = (ImageView) findCachedView(AppResources.ViewIds.index_add_img);
                popup.setAnchor(anchorView);
                popup.setOffset(0);
                popup.setQrClickListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            startActivity(IndexQRActivity.COMPANION.createIntent(activity));
                        }
                        return Unit.INSTANCE;
                    }
                });
                popup.setInputClickListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            startActivity(IndexInputAct.Companion.createIntent(activity));
                        }
                        return Unit.INSTANCE;
                    }
                });
                return popup;
            }
            return null;
        }
    });

    /**
     * Runs when the adapter's empty-application item is tapped; until setRetryAction is called,
     * that tap does nothing.
     */
    private Function0<Unit> retryAction = NoOpAction.INSTANCE;

    public void setRetryAction(@NonNull final Function0<Unit> retryAction) {
        this.retryAction = retryAction;
    }

    public Function0<Unit> getRetryAction() {
        return retryAction;
    }

    public IndexPresenter getPresenter() {
        return pst;
    }

    @Override
    protected void initView() {
        // The fragment attaches itself as the view before any load can be triggered by onResume.
        pst.attach(this);
        ((RecyclerView) findCachedView(AppResources.ViewIds.index_recycler)).setLayoutManager(new GridLayoutManager(getActivity(), 4));
        final RecyclerView.ItemAnimator itemAnimator = ((RecyclerView) findCachedView(AppResources.ViewIds.index_recycler)).getItemAnimator();
        // A zero change duration makes item change animations finish at once when the adapter
        // updates a row.
        itemAnimator.setChangeDuration(0);
        ((RecyclerView) findCachedView(AppResources.ViewIds.index_recycler)).setAdapter(getApt());
    }

    @Override
    protected void initListeners() {
        // 下拉刷新
        ((SmartRefreshLayout) findCachedView(AppResources.ViewIds.index_refresh)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 加载数据
                loadIndexData();
            }
        });

        // 消息
        RxView.clicks(findCachedView(AppResources.ViewIds.index_msg_img))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        showMessage(R.string.undone);
                    }
                });

        // 打印机状态
        getApt().setMsgStateClickListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer state) {
                FragmentActivity it = getActivity();
                if (it != null) {
                    startActivity(PrinterMagAct.Companion.createIntent(it, state));
                }
                return Unit.INSTANCE;
            }
        });

        // 应用
        getApt().setApplicationClickListener(new Function1<String, Unit>() {
            @Override
            public Unit invoke(final String url) {
                FragmentActivity it = getActivity();
                if (it != null) {
                    LoginBean bean = LocalDataMag.Companion.getINSTANCE().getLogin();
                    // The token comes from the stored login bean and is joined as "token=" plus
                    // its value. With no stored login, the text "null" is appended.
                    startActivity(WebToolBarAct.companion.createIntent(it, UtilsKt.appendParam(url, "token=" + (bean != null ? bean.getToken() : null))));
                }
                return Unit.INSTANCE;
            }
        });

        // 添加应用
        getApt().setNullApplicationClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                retryAction.invoke();
                return Unit.INSTANCE;
            }
        });

        getApt().setAddQrClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    startActivity(IndexQRActivity.COMPANION.createIntent(activity));
                }
                return Unit.INSTANCE;
            }
        });

        // addInputClickListener
        getApt().setAddInputClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    startActivity(IndexInputAct.Companion.createIntent(activity));
                }
                return Unit.INSTANCE;
            }
        });

        // wifiSetClickListener
        getApt().setWifiSetClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showMessage(R.string.undone);
                return Unit.INSTANCE;
            }
        });

        // 显示添加popup
        RxView.clicks(findCachedView(AppResources.ViewIds.index_add_img))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        IndexAddPopup it = getPop();
                        if (it != null) {
                            it.show();
                        }
                    }
                });

        // 搜索
        RxView.clicks(findCachedView(AppResources.ViewIds.index_search_img))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull Object it) {
                        CharSequence text = ((EditText) findCachedView(AppResources.ViewIds.index_search_edit)).getText();
                        return !(text == null || text.length() == 0);
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        pst.search(((EditText) findCachedView(AppResources.ViewIds.index_search_edit)).getText().toString());
                    }
                });

        ((EditText) findCachedView(AppResources.ViewIds.index_search_edit)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, final android.view.KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pst.search(((EditText) findCachedView(AppResources.ViewIds.index_search_edit)).getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Called from onResume and from pull-to-refresh, so each resume triggers three presenter
     * loads.
     */
    private void loadIndexData() {
        pst.loadMessages();
        pst.loadApplications();
        pst.loadBulletins();
    }

    @Override
    public void showIndexMsg(@NonNull IndexMsgBean indexMsgBean) {
        getApt().setMsgBean(indexMsgBean);
    }

    @Override
    public void showApplications(@NonNull List<ApplicationBean> indexApplicationBeans) {
        getApt().setApplications(indexApplicationBeans);
    }

    @Override
    public void showBulletins(@NonNull List<BulletinMsgBean> bulletinMsgBeanList) {
    }

    @Override
    public void openPrinterSearch(@NonNull PrinterBean printerBean) {
        FragmentActivity it = getActivity();
        if (it != null) {
            ((EditText) findCachedView(AppResources.ViewIds.index_search_edit)).clearFocus();

            startActivity(SearchPrinterAct.Companion.newIntent(it, printerBean));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.index_fgm;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        ((SmartRefreshLayout) findCachedView(AppResources.ViewIds.index_refresh)).finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIndexData();
    }

    @Override
    public void onDestroy() {
        // Detaching before the superclass teardown stops the presenter from calling back into a
        // destroyed fragment.
        pst.detach();

        super.onDestroy();
    }

    private IndexAdapter getApt() {
        // The lazy holder is untyped, so the AptFactory result is cast here; the same adapter
        // instance is returned after the first call.
        return (IndexAdapter) aptLazy.getValue();
    }

    private IndexAddPopup getPop() {
        return (IndexAddPopup) addPopLazy.getValue();
    }

    // Looks up a view of the fragment's layout by id and caches it.
    public View findCachedView(int id) {
        // The map is created on first use and again after nothing, since clearViewCache only
        // empties it.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A miss looks the id up in the root view. Before the view exists the method returns null
        // and caches nothing, so a later call can still find the view.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the hierarchy is destroyed keeps a recreated view from being
        // served stale views of the old one.
        clearViewCache();
    }
}
