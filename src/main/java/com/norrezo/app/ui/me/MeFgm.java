/*
 * Shows the signed-in user's details and settings rows and sends their actions to the presenter.
 * initView attaches the presenter and gives every row its icon and title. onResume asks for user
 * info, and showUserInfo saves the user, fills the rows, subscribes row clicks, sets
 * pull-to-refresh and requests a cache size. Clearing the cache shows a loading dialog that
 * onClearCacheResult dismisses, recomputing the size on success, while onLogout clears the stored
 * login and user and opens the login screen. Rows and other top-level views are looked up through
 * findViewCached, whose id map lives from first use until onDestroyView.
 */
package com.norrezo.app.ui.me;

import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lanronex.base.BaseFgm;
import com.lanronex.base.net.NetConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.bean.UserBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.ui.about.AboutAct;
import com.norrezo.app.ui.login.number.LoginByNumberAct;
import com.norrezo.app.ui.me.profile.MeProfileAct;
import com.norrezo.app.ui.me.profile.edit.MeEditProfileAc;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Screen showing the signed-in user's profile fields, cache size and logout. The presenter must be
 * injected before initView runs, since attach is called there without a null check.
 */
public final class MeFgm extends BaseFgm implements MeContract.MeView {
    /**
     * Raw map from boxed view id to the View found under the fragment's root, so reads need a
     * cast. findViewCached creates it on first use and clearViewCache empties it.
     */
    private HashMap viewCache;
    /**
     * Not assigned anywhere in this class, so it must be set from outside before initView,
     * onResume or onDestroy run, since each of them dereferences it.
     */
    public MeContract.MePresenter presenter;
    /**
     * Static entry point that the bulletin row's anonymous Consumer uses to show a toast on this
     * fragment.
     */
    public static final void showToastById(MeFgm fgm, int resId) {
        fgm.showToast(resId);
    }

    /**
     * Click handlers call this when the click arrives, so they use whatever presenter the field
     * holds at that moment.
     */
    public final MeContract.MePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected void initView() {
        // Makes this fragment the presenter's view; the matching detach is in onDestroy.
        this.presenter.attach((MeContract.MeView) this);
        // Every row reuses the same child ids (me_bar_img, me_bar_title_tv, me_bar_content,
        // me_bar_right_img), so only the row itself goes through the id cache. Its children are
        // found inside that row, because one id-keyed entry could not tell the rows apart.
        View bar = this.findViewCached(AppResources.ViewIds.me_company_bar);
        ((ImageView) bar.findViewById(AppResources.ViewIds.me_bar_img)).setImageResource(R.drawable.me_company_icon);
        bar = this.findViewCached(AppResources.ViewIds.me_company_bar);
        TextView title = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_title_tv);
        title.setText(this.getText(R.string.me_company_title_str));
        bar = this.findViewCached(AppResources.ViewIds.me_company_address_bar);
        ((ImageView) bar.findViewById(AppResources.ViewIds.me_bar_img)).setImageResource(R.drawable.me_company_address_icon);
        bar = this.findViewCached(AppResources.ViewIds.me_company_address_bar);
        title = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_title_tv);
        title.setText(this.getText(R.string.me_company_address_title_str));
        bar = this.findViewCached(AppResources.ViewIds.me_mail_bar);
        ((ImageView) bar.findViewById(AppResources.ViewIds.me_bar_img)).setImageResource(R.drawable.me_mail_icon);
        bar = this.findViewCached(AppResources.ViewIds.me_mail_bar);
        title = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_title_tv);
        title.setText(this.getText(R.string.me_mail_title_str));
        bar = this.findViewCached(AppResources.ViewIds.me_phone_bar);
        ((ImageView) bar.findViewById(AppResources.ViewIds.me_bar_img)).setImageResource(R.drawable.me_phone_icon);
        bar = this.findViewCached(AppResources.ViewIds.me_phone_bar);
        title = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_title_tv);
        title.setText(this.getText(R.string.me_phone_title_str));
        bar = this.findViewCached(AppResources.ViewIds.me_bulletin_msg_bar);
        ((ImageView) bar.findViewById(AppResources.ViewIds.me_bar_img)).setImageResource(R.drawable.me_bulletin_msg_icon);
        bar = this.findViewCached(AppResources.ViewIds.me_bulletin_msg_bar);
        title = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_title_tv);
        title.setText(this.getText(R.string.me_bulletin_msg_title_str));
        // The bulletin row alone gets a background on its content view.
        bar = this.findViewCached(AppResources.ViewIds.me_bulletin_msg_bar);
        ((TextView) bar.findViewById(AppResources.ViewIds.me_bar_content)).setBackgroundResource(R.drawable.me_bulletin_msg_content_bg);
        bar = this.findViewCached(AppResources.ViewIds.me_bulletin_msg_bar);
        TextView content = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_content);
        // The bulletin content badge keeps its space in the row but is not drawn.
        content.setVisibility(View.INVISIBLE);
        bar = this.findViewCached(AppResources.ViewIds.me_bulletin_msg_bar);
        content = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_content);
        // setTextColor needs an ARGB value, so the colour resource is resolved through Resources
        // first; passing R.color.white itself would be read as a colour number.
        Resources resources = this.getResources();
        int colorId = R.color.white;
        content.setTextColor(resources.getColor(colorId));
        bar = this.findViewCached(AppResources.ViewIds.me_about_bar);
        ((ImageView) bar.findViewById(AppResources.ViewIds.me_bar_img)).setImageResource(R.drawable.me_about_icon);
        bar = this.findViewCached(AppResources.ViewIds.me_about_bar);
        title = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_title_tv);
        title.setText(this.getText(R.string.me_about_bar_title_str));
        bar = this.findViewCached(AppResources.ViewIds.me_clear_cache_bar);
        ((ImageView) bar.findViewById(AppResources.ViewIds.me_bar_img)).setImageResource(R.drawable.me_clear_cache_icon);
        bar = this.findViewCached(AppResources.ViewIds.me_clear_cache_bar);
        title = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_title_tv);
        title.setText(this.getText(R.string.me_clear_cache_title_str));
        // The cache row starts with the 0 KB text until showCacheSize writes the computed size.
        bar = this.findViewCached(AppResources.ViewIds.me_clear_cache_bar);
        content = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_content);
        content.setText(this.getString(R.string.me_clear_cache_0kb_str));
        bar = this.findViewCached(AppResources.ViewIds.me_quit_bar);
        ((ImageView) bar.findViewById(AppResources.ViewIds.me_bar_img)).setImageResource(R.drawable.me_quit_icon);
        bar = this.findViewCached(AppResources.ViewIds.me_quit_bar);
        title = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_title_tv);
        title.setText(this.getText(R.string.me_quit_title_str));
        // The quit row keeps its right-hand image slot but hides the image; INVISIBLE, unlike
        // GONE, leaves the layout unchanged.
        bar = this.findViewCached(AppResources.ViewIds.me_quit_bar);
        ImageView rightImg = (ImageView) bar.findViewById(AppResources.ViewIds.me_bar_right_img);
        rightImg.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListeners() {
        View quitBar = this.findViewCached(AppResources.ViewIds.me_quit_bar);
        // throttleFirst passes a click, then drops further clicks for 500 ms; taps at 0, 200 and
        // 600 ms give two logout calls, at 0 and 600.
        RxView.clicks(quitBar).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                // The presenter answers through onLogout.
                MeFgm.this.getPresenter().logout();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so showUserInfo, and the click subscriptions it makes, can repeat
        // each time the fragment comes back.
        this.presenter.loadUserInfo();
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        // The received user is stored locally before any view is filled.
        LocalDataMag.Companion.getINSTANCE().saveUser(userBean);
        ((SimpleDraweeView) this.findViewCached(AppResources.ViewIds.me_avatar_img)).setImageURI(NetConfig.Companion.parseUri(userBean.getAvatar()), this);
        TextView id_tv = (TextView) this.findViewCached(AppResources.ViewIds.me_id_tv);
        id_tv.setText(userBean.getId());
        View bar = this.findViewCached(AppResources.ViewIds.me_company_bar);
        TextView content = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_content);
        content.setText(userBean.getCompany());
        bar = this.findViewCached(AppResources.ViewIds.me_company_address_bar);
        content = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_content);
        content.setText(userBean.getCompanyAddress());
        bar = this.findViewCached(AppResources.ViewIds.me_mail_bar);
        content = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_content);
        content.setText(userBean.getEmail());
        bar = this.findViewCached(AppResources.ViewIds.me_phone_bar);
        content = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_content);
        content.setText(userBean.getPhone());
        View msgGroup = this.findViewCached(AppResources.ViewIds.me_msg_group);
        // Click handlers are registered here rather than in initListeners, so each call to
        // showUserInfo adds another subscription to the same views.
        RxView.clicks(msgGroup).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                // getActivity is null once the fragment is detached; the click is then ignored.
                FragmentActivity activity = MeFgm.this.getActivity();
                if (activity != null) {
                    MeFgm.this.startActivity(MeProfileAct.Companion.createIntent(activity));
                }
            }
        });
        // Each editable field opens the edit screen with its own request code
        bar = this.findViewCached(AppResources.ViewIds.me_company_bar);
        RxView.clicks(bar).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                FragmentActivity activity = MeFgm.this.getActivity();
                if (activity != null) {
                    // The same code goes into the intent and the request, 276 for company; the
                    // address, mail and phone rows below use 277, 278 and 279.
                    MeFgm.this.startActivityForResult(MeEditProfileAc.Companion.createIntent(activity, 276), 276);
                }
            }
        });
        bar = this.findViewCached(AppResources.ViewIds.me_company_address_bar);
        RxView.clicks(bar).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                FragmentActivity activity = MeFgm.this.getActivity();
                if (activity != null) {
                    MeFgm.this.startActivityForResult(MeEditProfileAc.Companion.createIntent(activity, 277), 277);
                }
            }
        });
        bar = this.findViewCached(AppResources.ViewIds.me_mail_bar);
        RxView.clicks(bar).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                FragmentActivity activity = MeFgm.this.getActivity();
                if (activity != null) {
                    MeFgm.this.startActivityForResult(MeEditProfileAc.Companion.createIntent(activity, 278), 278);
                }
            }
        });
        bar = this.findViewCached(AppResources.ViewIds.me_phone_bar);
        RxView.clicks(bar).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                FragmentActivity activity = MeFgm.this.getActivity();
                if (activity != null) {
                    MeFgm.this.startActivityForResult(MeEditProfileAc.Companion.createIntent(activity, 279), 279);
                }
            }
        });
        bar = this.findViewCached(AppResources.ViewIds.me_bulletin_msg_bar);
        RxView.clicks(bar).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                // This row opens no screen; it only shows the R.string.undone toast.
                MeFgm.showToastById(MeFgm.this, R.string.undone);
            }
        });
        bar = this.findViewCached(AppResources.ViewIds.me_about_bar);
        RxView.clicks(bar).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                FragmentActivity activity = MeFgm.this.getActivity();
                if (activity != null) {
                    // The About screen's intent comes from its LAUNCHER object rather than a
                    // Companion like the other screens.
                    MeFgm.this.startActivity(AboutAct.LAUNCHER.createIntent(activity));
                }
            }
        });
        bar = this.findViewCached(AppResources.ViewIds.me_clear_cache_bar);
        RxView.clicks(bar).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                FragmentActivity activity = MeFgm.this.getActivity();
                if (activity != null) {
                    // The dialog shown here is dismissed in onClearCacheResult, whether the clear
                    // succeeds or fails.
                    MeFgm.this.showLoadingDialog();
                    MeContract.MePresenter presenter = MeFgm.this.getPresenter();
                    // The external path is empty when there is no external cache dir, and the
                    // internal cache path is passed second.
                    String path = externalCachePath(activity);
                    File cacheDir = activity.getCacheDir();
                    String absolutePath = cacheDir.getAbsolutePath();
                    presenter.clearCache(path, absolutePath);
                }
            }
        });
        ((SmartRefreshLayout) this.findViewCached(AppResources.ViewIds.me_refresh)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                MeFgm.this.getPresenter().loadUserInfo();
                FragmentActivity activity = MeFgm.this.getActivity();
                if (activity != null) {
                    MeContract.MePresenter presenter = MeFgm.this.getPresenter();
                    String path = externalCachePath(activity);
                    File cacheDir = activity.getCacheDir();
                    String absolutePath = cacheDir.getAbsolutePath();
                    presenter.calculateCacheSize(path, absolutePath);
                }
            }
        });
        // First cache size request, made once user info has arrived; nothing is requested while
        // detached.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            String path = externalCachePath(activity);
            File cacheDir = activity.getCacheDir();
            String absolutePath = cacheDir.getAbsolutePath();
            this.presenter.calculateCacheSize(path, absolutePath);
        }
    }

    /**
     * getExternalCacheDir is null when external storage is unavailable; an empty path then stands
     * for it.
     */
    private static String externalCachePath(FragmentActivity activity) {
        File externalCacheDir = activity.getExternalCacheDir();
        return externalCacheDir != null ? externalCacheDir.getPath() : "";
    }

    @Override
    public void onClearCacheResult(boolean success) {
        // The dialog goes away before either toast, so the result message is not hidden behind it.
        this.dismissDialog();
        if (success) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                String path = externalCachePath(activity);
                File cacheDir = activity.getCacheDir();
                String absolutePath = cacheDir.getAbsolutePath();
                // After a successful clear the size is computed again, so the row shows the new
                // value through showCacheSize.
                this.presenter.calculateCacheSize(path, absolutePath);
            }

            this.showToast(R.string.me_clear_cache_susses_str);
        } else {
            this.showToast(R.string.me_clear_cache_error_str);
        }
    }

    @Override
    public void showCacheSize(String size) {
        // The size string is shown exactly as the presenter formats it.
        View bar = this.findViewCached(AppResources.ViewIds.me_clear_cache_bar);
        TextView content = (TextView) bar.findViewById(AppResources.ViewIds.me_bar_content);
        content.setText(size);
    }

    @Override
    public void onLogout(String msg) {
        // Order matters: the message is shown, then the stored login and user are cleared, then
        // the login screen opens. Finishing the host activity means back does not return to this
        // signed-out screen.
        this.showMessage(msg);
        LocalDataMag.Companion.getINSTANCE().clearLogin();
        LocalDataMag.Companion.getINSTANCE().clearUser();
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            this.startActivity(LoginByNumberAct.Companion.createIntent(activity));
            activity.finish();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        ((SmartRefreshLayout) this.findViewCached(AppResources.ViewIds.me_refresh)).finishRefresh();
    }

    @Override
    public void onDestroy() {
        // Detaching before the superclass teardown stops the presenter from calling back into this
        // fragment once it is gone.
        this.presenter.detach();
        super.onDestroy();
    }

    // Looks a view up once by id and keeps it for later calls
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Trace: on the first call for an id nothing is cached, so the root view is used. If the
        // root is null (no view yet, or already destroyed) the call returns null and caches
        // nothing. Otherwise the found view is stored and later calls return it without touching
        // the root.
        View cached = (View) this.viewCache.get(id);
        View v = null == cached ? this.getView() : cached;
        if (null == v)
            return null;

        if (null == cached) {
            cached = v.findViewById(id);
            // A miss is stored as null, which reads back as nothing cached, so an id not in the
            // layout is searched again on every call.
            this.viewCache.put(id, cached);
        }

        return cached;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_fgm;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is destroyed so that, when the fragment builds a new view,
        // lookups do not return views from the old hierarchy.
        this.clearViewCache();
    }
}
