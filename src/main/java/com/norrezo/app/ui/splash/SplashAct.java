/*
 * Runs the splash screen. initView attaches the injected presenter, then initListeners asks a
 * lazily built PmsMag for the guide permissions, and the first callback handed to PmsMag chooses
 * between two paths. On a first run it inflates the guide carousel, hides the splash image and
 * records the run, and the carousel's last-page button leads to login. Otherwise a one-second
 * timer checks for a stored token and either opens login at once or asks the presenter for a
 * server check, whose answer returns through onFirstRunChecked. These login paths end in
 * checkStatus, which picks the next activity and finishes this one.
 */
package com.norrezo.app.ui.splash;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lanronex.base.pms.PmsMag;
import com.norrezo.app.AppBaseAct;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.bean.LoginBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.api.VersionType;
import com.norrezo.app.ui.login.number.LoginByNumberAct;
import com.norrezo.app.ui.main.MainAct;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SplashAct extends AppBaseAct implements SplashContract.View {
    /**
     * Maps view ids to views for findCachedView and is created on the first lookup.
     */
    private HashMap viewCache;
    /**
     * Built on the first getPmsMag call rather than in the constructor.
     */
    private final Lazy pmsMagLazy;
    /**
     * Must be set before initView, because getPst, initView and onDestroy throw if it is still
     * null.
     */
    public SplashContract.Presenter pst;

    public SplashAct() {
        // Creates the permission manager lazily; its callbacks drive the rest of the splash flow
        final class PmsMagProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return createPmsMag();
            }

            public final PmsMag createPmsMag() {
                final class PmsPassedCallback extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        onPassed();
                        return Unit.INSTANCE;
                    }

                    public final void onPassed() {
                        // isFirstRun is true when nothing usable is stored, so a fresh install
                        // sees the guide.
                        if (SplashAct.this.getPst().isFirstRun()) {
                            SplashAct.this.showGuideBanner(SplashAct.this.loadGuideImages());
                            ImageView imageView = (ImageView) SplashAct.this.findCachedView(AppResources.ViewIds.splash_img);
                            Intrinsics.checkExpressionValueIsNotNull(imageView, "splash_img");
                            // INVISIBLE hides the static image but keeps its layout space.
                            imageView.setVisibility(View.INVISIBLE);
                            // The run is recorded as soon as the guide is shown, not when its
                            // button is tapped.
                            SplashAct.this.getPst().markFirstRunDone();
                        } else {
                            // After one tick, checks whether a stored token is missing; the
                            // presenter's detach at destroy disposes the timer
                            SplashAct.this.getOnSubscribe().invoke(Observable.interval(0L, 1L, TimeUnit.SECONDS).take(2L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .filter(SplashStartPredicate.INSTANCE).map(SplashTokenMapper.INSTANCE)
                                    .subscribe(new Consumer() {
                                        @Override
                                        public void accept(Object o) {
                                            handleNeedLogin((Boolean) o);
                                        }

                                        // needLogin is true when no token is stored, as computed
                                        // by SplashTokenMapper. In that case the login screen
                                        // opens at once; otherwise the server checks the token and
                                        // onFirstRunChecked continues the flow.
                                        public final void handleNeedLogin(Boolean needLogin) {
                                            Intrinsics.checkExpressionValueIsNotNull(needLogin, "it");
                                            if (needLogin) {
                                                SplashAct.this.checkStatus(false);
                                            } else {
                                                SplashAct.this.getPst().fetchFirstRunStatus();
                                            }
                                        }
                                    }));
                        }
                    }

                    PmsPassedCallback() {
                        super(0);
                    }
                }
                final class PmsFailedCallback extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        onFailed((String) o);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Shows the text PmsMag passes in. Nothing here leads on to checkStatus, so
                     * the screen stays on the splash.
                     */
                    public final void onFailed(String it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        SplashAct.this.showMessage(it);
                    }

                    PmsFailedCallback() {
                        super(1);
                    }
                }
                // The first callback drives navigation and the second reports a message.
                return new PmsMag(SplashAct.this, new PmsPassedCallback(),
                        new PmsFailedCallback());
            }

            PmsMagProvider() {
                super(0);
            }
        }
        this.pmsMagLazy = LazyKt.lazy(new PmsMagProvider());
    }

    public final SplashContract.Presenter getPst() {
        SplashContract.Presenter presenter = this.pst;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        return presenter;
    }

    /**
     * Each id is looked up once and then served from the map. A null result is stored, but since
     * get then returns null, it is looked up again next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.splash_act;
    }

    /**
     * Attaching lets presenter calls such as fetchFirstRunStatus reach this activity through
     * getView.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        SplashContract.Presenter presenter = this.pst;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        presenter.attach(this);
    }

    @Override
    protected void initListeners() {
        // This starts the flow: nothing moves past the splash image until PmsMag calls one of its
        // callbacks.
        getPmsMag().requestPermissions(R.array.guide_pms_array, R.array.guide_pms_name_array);
    }

    @Override
    public void onFirstRunChecked(boolean success) {
        checkStatus(success);
    }

    /**
     * The pause is forwarded to PmsMag before the base class handles it, while onRestart forwards
     * after.
     */
    @Override
    protected void onPause() {
        getPmsMag().onPause();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getPmsMag().onRestart();
    }

    @Override
    protected void onDestroy() {
        SplashContract.Presenter presenter = this.pst;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        presenter.detach();
        super.onDestroy();
    }

    private final PmsMag getPmsMag() {
        return (PmsMag) this.pmsMagLazy.getValue();
    }

    private final void showGuideBanner(final List<Integer> list) {
        // The carousel lives in a stub that is inflated only on the first-run path.
        View bannerLayout = ((ViewStub) findViewById(AppResources.ViewIds.splash_stub)).inflate();
        MZBannerView bannerView = (MZBannerView) bannerLayout.findViewById(R.id.guide_view);
        bannerView.setIndicatorVisible(true);
        bannerView.setIndicatorRes(R.drawable.splash_guide_indicator_n, R.drawable.splash_guide_indicator_p);
        // Each holder gets the page count, so the holder for the last page can add the button.
        bannerView.setPages(list, new MZHolderCreator<MZViewHolder<?>>() {
            @Override
            public MZViewHolder createViewHolder() {
                return createGuideHolder();
            }

            public final GuideBannerHolder createGuideHolder() {
                final class StartLoginAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        startLogin();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Leaving the guide always goes through checkStatus(false), which opens login
                     * and clears any stored login.
                     */
                    public final void startLogin() {
                        SplashAct.this.checkStatus(false);
                    }

                    StartLoginAction() {
                        super(0);
                    }
                }
                return new GuideBannerHolder(list.size(), new StartLoginAction());
            }
        });
    }

    /**
     * Reads the drawable ids from guide_img_array in order. An entry that is not a resource
     * becomes the default splash drawable.
     */
    private final List<Integer> loadGuideImages() {
        TypedArray typedArray = getResources().obtainTypedArray(R.array.guide_img_array);
        List images = new ArrayList();
        int length = typedArray.length();
        for (int i = 0; i < length; i++) {
            images.add(Integer.valueOf(typedArray.getResourceId(i, R.drawable.splash_img)));
        }
        // The TypedArray must be recycled once it has been read, and its ids are already copied
        // into the list.
        typedArray.recycle();
        return images;
    }

    /**
     * When loggedIn is true, MainAct opens only if the stored login's isNew equals
     * VersionType.OLD's version code. Every other case, including no stored login, opens the login
     * screen and clears the stored login.
     */
    private final void checkStatus(boolean loggedIn) {
        if (loggedIn) {
            LoginBean login = LocalDataMag.Companion.getINSTANCE().getLogin();
            Integer isNew = login != null ? login.isNew() : null;
            int versionCode = VersionType.OLD.getVersionCode();
            // For example, if isNew is null or differs from that code, the else branch sends the
            // user to login.
            if (isNew != null && isNew.intValue() == versionCode) {
                startActivity(MainAct.Companion.newIntent(this));
            } else {
                startActivity(LoginByNumberAct.Companion.newIntent(this));
                LocalDataMag.Companion.getINSTANCE().clearLogin();
            }
        } else {
            startActivity(LoginByNumberAct.Companion.newIntent(this));
            LocalDataMag.Companion.getINSTANCE().clearLogin();
        }
        // finish runs on every branch, so going back from the next screen does not return here.
        finish();
    }
}
