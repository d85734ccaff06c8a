/*
 * Bulletin list screen. The injected presenter is attached in initView, then asked to fetch in
 * initListeners and on each pull-to-refresh, and it answers through showBulletins. showBulletins
 * fills a lazily built adapter and has the presenter save the last item's time. hideLoading ends
 * the refresh animation, and onDestroy detaches the presenter before the base teardown.
 */
package com.norrezo.app.ui.msg.bulletin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.ToolbarUtils;
import com.lanronex.base.adapter.BaseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norrezo.app.AppBaseAct;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.bean.BulletinMsgBean;

import java.util.HashMap;
import java.util.List;

/**
 * Bulletin list screen; the presenter is injected into pst before initView runs, otherwise each
 * access throws an uninitialized-property exception.
 */
public final class BulletinMsgAct extends AppBaseAct implements BulletinMsgContract.View {
    private HashMap viewCache;
    /**
     * Public so BulletinMsgActInjector can assign it; every read checks for null and throws
     * instead of using a null presenter.
     */
    public BulletinMsgContract.Presenter pst;
    /**
     * The adapter is built on the first getAdapter call, not when the activity is constructed.
     */
    private final Lazy adapterLazy = LazyKt.lazy(AdapterFactory.INSTANCE);
    public static final Companion Companion = new Companion(null);

    @Override
    protected int getLayoutId() {
        return R.layout.bulletin_msg_act;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BulletinMsgContract.Presenter presenter = this.pst;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        // Attaching before initListeners sends the first fetch lets the presenter's getView return
        // this activity; without it, fetchBulletins finds no view and does nothing.
        presenter.attach(this);
        String title = getString(R.string.me_bulletin_msg_title_str);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.me_bulletin_msg_title_str)");
        ToolbarUtils.initToolbar(this, title);
        RecyclerView recyclerView = (RecyclerView) findView(AppResources.ViewIds.bulletin_msg_rcy);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "bulletin_msg_rcy");
        // Only the layout manager is set here; the adapter is attached when the first data
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListeners() {
        ((SmartRefreshLayout) findView(AppResources.ViewIds.bulletin_msg_refresh)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                // Goes through getPresenter, which applies the same null check as the direct field
                // reads.
                BulletinMsgAct.this.getPresenter().fetchBulletins();
            }
        });
        BulletinMsgContract.Presenter presenter = this.pst;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        // Initial load; the list stays empty until this request succeeds.
        presenter.fetchBulletins();
    }

    public final BulletinMsgContract.Presenter getPresenter() {
        BulletinMsgContract.Presenter presenter = this.pst;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        return presenter;
    }

    @Override
    public void showBulletins(List<BulletinMsgBean> bulletinMsgBeanList) {
        Intrinsics.checkParameterIsNotNull(bulletinMsgBeanList, "bulletinMsgBeanList");
        RecyclerView recyclerView = (RecyclerView) findView(AppResources.ViewIds.bulletin_msg_rcy);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "bulletin_msg_rcy");
        // The adapter is attached on the first result only, so later refreshes reuse it and just
        // swap its data.
        if (recyclerView.getAdapter() == null) {
            RecyclerView bulletinRcy = (RecyclerView) findView(AppResources.ViewIds.bulletin_msg_rcy);
            Intrinsics.checkExpressionValueIsNotNull(bulletinRcy, "bulletin_msg_rcy");
            bulletinRcy.setAdapter(getAdapter());
        }
        // Data is replaced, not appended, so each refresh shows exactly the latest list; an empty
        // list clears the screen and saves no time.
        getAdapter().replaceData(bulletinMsgBeanList);
        if (bulletinMsgBeanList.isEmpty()) {
            return;
        }
        // Only the last item's time is saved. For times [300, 200, 100] it saves 100; if that last
        // item has no time, nothing is saved, even when earlier items have one.
        Long time = bulletinMsgBeanList.get(bulletinMsgBeanList.size() - 1).getTime();
        if (time != null) {
            long timeStart = time.longValue();
            BulletinMsgContract.Presenter presenter = this.pst;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pst");
            }
            presenter.saveLastReadTime(timeStart);
        }
    }

    @Override
    public void hideLoading() {
        // Besides the base loading handling, stops the pull-to-refresh indicator so it does not
        // keep spinning after a request ends.
        super.hideLoading();
        ((SmartRefreshLayout) findView(AppResources.ViewIds.bulletin_msg_refresh)).finishRefresh();
    }

    @Override
    protected void onDestroy() {
        BulletinMsgContract.Presenter presenter = this.pst;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        // The presenter is released from this view before the base class tears the activity down.
        presenter.detach();
        super.onDestroy();
    }

    private final BaseAdapter<BulletinMsgBean> getAdapter() {
        // Cast to the BaseAdapter type; the value is the BulletinMsgAdapter that AdapterFactory
        // creates.
        return (BaseAdapter) this.adapterLazy.getValue();
    }

    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View childView = (View) this.viewCache.get(Integer.valueOf(id));
        if (childView == null) {
            childView = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), childView);
        }
        return childView;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only a Context is needed; the screen reads no extras.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, BulletinMsgAct.class);
        }
    }
}
