/*
 * Shows the doings message list in a RecyclerView inside a pull-to-refresh layout, and leaves the
 * loading to an injected presenter. The presenter must be stored in the public field before
 * initView runs, because initView attaches this activity to it. initListeners connects
 * pull-to-refresh to presenter.refresh and also starts a first refresh. Results come back through
 * showDoings, and hideLoading ends the refresh animation. onDestroy detaches the presenter before
 * the base teardown. Views are looked up through findView, which caches each one by id, and the
 * shown code never clears that cache.
 */
package com.norrezo.app.ui.msg.doings;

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
import com.norrezo.app.bean.DoingsMsgBean;

import java.util.HashMap;
import java.util.List;

/**
 * Description：大事记消息
 */
public final class DoingsMsgAct extends AppBaseAct implements DoingsContract.View{

    /**
     * Built by AdapterFactory on the first getApt call and reused after that, so initView and
     * showDoings work on the same adapter instance.
     */
    private final Lazy aptLazy = LazyKt.lazy(AdapterFactory.INSTANCE);
    public static final Companion Companion = new Companion(null);
    /**
     * Set from outside by DoingsMsgActInjector; every reader here throws
     * UninitializedPropertyAccessException while the field is still null.
     */
    public DoingsContract.Presenter presenter;

    public final DoingsContract.Presenter getPresenter() {
        DoingsContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        return presenter;
    }

   @Override
   protected void initView(Bundle savedInstanceState) {
       DoingsContract.Presenter presenter = this.presenter;
       if (presenter == null) {
           Intrinsics.throwUninitializedPropertyAccessException("pst");
       }

       // DoingsPresenter.refresh does nothing while no view is attached, so this call must come
       // before any refresh for the list to load.
       presenter.attach(this);

       String titleStr = this.getString(R.string.msg_hub_doings_title_str);
       // Throws if getString returned null, so the toolbar never receives a null title.
       Intrinsics.checkExpressionValueIsNotNull(titleStr, "getString(R.string.msg_hub_doings_title_str)");
       ToolbarUtils.initToolbar(this, titleStr);
       ((RecyclerView)findView(AppResources.ViewIds.doings_msg_rcy)).setLayoutManager(new LinearLayoutManager(this));
       ((RecyclerView)findView(AppResources.ViewIds.doings_msg_rcy)).setAdapter(getApt());
   }

    private final BaseAdapter<DoingsMsgBean> getApt() {
        // Unchecked cast; the lazy value is the DoingsMsgAdapter from AdapterFactory, which is a
        // BaseAdapter<DoingsMsgBean>.
        return (BaseAdapter<DoingsMsgBean>) this.aptLazy.getValue();
    }

    /**
     * Replaces all rows, so a refresh never appends duplicates.
     */
    @Override
    public void showDoings(List<DoingsMsgBean> list) {
        // A null list throws here and never reaches the adapter.
        Intrinsics.checkParameterIsNotNull(list, "list");
        getApt().replaceData(list);
    }

   @Override
   protected void initListeners() {
       ((SmartRefreshLayout)findView(AppResources.ViewIds.doings_msg_refresh)).setOnRefreshListener(new OnRefreshListener(){
           @Override
           public final void onRefresh(RefreshLayout refreshLayout) {
               // Reads the presenter only when the pull happens, through getPresenter, which
               // throws if the field is unset.
               DoingsMsgAct.this.getPresenter().refresh();
           }
       });
       DoingsContract.Presenter presenter = this.presenter;
       if (presenter == null) {
           Intrinsics.throwUninitializedPropertyAccessException("pst");
       }

       // Starts the first load right away, without waiting for the user to pull.
       presenter.refresh();
   }

    @Override
    public void hideLoading() {
        // Runs the base behaviour first, then finishRefresh stops the layout's refresh indicator,
        // whether the load came from a pull or from the first refresh.
        super.hideLoading();
        ((SmartRefreshLayout)findView(AppResources.ViewIds.doings_msg_refresh)).finishRefresh();
    }

    @Override
    protected void onDestroy() {
        DoingsContract.Presenter presenter = this.presenter;
        if(presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }

        // Pairs with attach in initView and runs before super.onDestroy, while the activity is
        // still intact.
        presenter.detach();
        super.onDestroy();
    }

    /**
     * Created on the first findView call; keys are boxed view ids and values are the views that
     * were found.
     */
    private HashMap viewCache;

    /**
     * 根据view的id缓存并获取view
     *
     * @param id view id
     * @return view
     */
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        // On a miss, whatever findViewById returned is stored. A null result is stored too, but
        // get then yields null, so the lookup repeats on every later call for that id.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected int getLayoutId() { return R.layout.doings_msg_act; }

    public static final class Companion {
       /**
        * Builds an explicit Intent for this activity with no extras; a null context throws.
        */
       public  final Intent createIntent(Context context){
           Intrinsics.checkParameterIsNotNull(context, "context");
           return new Intent(context, DoingsMsgAct.class);
       }


        private Companion(){}
        /**
         * Public constructor that ignores its marker argument; the static Companion field is
         * created through it with null.
         */
        public Companion(DefaultConstructorMarker marker){this();}
    }

}
