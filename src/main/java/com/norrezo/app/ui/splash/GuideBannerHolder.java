/*
 * Renders one page of the first-run guide carousel for the MZBanner library. createView inflates
 * the page layout and keeps it as the root view, and onBind fills that root's image from the
 * page's drawable id. Because the holder knows the page count, the last page also inflates a
 * stubbed button whose taps run the action supplied by the activity. onBind relies on createView
 * having run first; until then the root is null and binding does nothing.
 */
package com.norrezo.app.ui.splash;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding2.view.RxView;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.concurrent.TimeUnit;

final class GuideBannerHolder implements MZViewHolder<Integer> {
    private View rootView;
    /**
     * This is the page count, and the page at index size - 1 counts as the last. For example, with
     * 3 pages the button appears on position 2; with 0 pages no index matches.
     */
    private final int size;
    private Function0<Unit> startLoginAction;

    public GuideBannerHolder(int size, Function0<Unit> startLogin) {
        Intrinsics.checkParameterIsNotNull(startLogin, "startLogin");
        this.size = size;
        this.startLoginAction = startLogin;
    }

    @Override
    public View createView(Context context) {
        // The layout is inflated without a parent, and the view is returned to the caller to
        // attach.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.splash_guide_banner_layout, null, false);
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwNpe();
        }
        return view;
    }

    @Override
    public void onBind(Context context, int position, Integer data) {
        try {
            View view = this.rootView;
            if (view != null) {
                ImageView imageView = (ImageView) view.findViewById(AppResources.ViewIds.splash_guide_banner_img);
                if (imageView != null) {
                    // A null page value falls back to the default splash drawable.
                    imageView.setImageResource(data != null ? data.intValue() : R.drawable.splash_img);
                }
            }
        } catch (Resources.NotFoundException e) {
            // This runs when the id does not resolve to a drawable, so the page shows the default
            // splash image instead of failing the bind.
            View view = this.rootView;
            if (view != null) {
                ImageView imageView = (ImageView) view.findViewById(AppResources.ViewIds.splash_guide_banner_img);
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.splash_img);
                }
            }
        }
        // The last page gets the button that leaves the guide
        if (position == this.size - 1) {
            View view = this.rootView;
            if (view != null) {
                // A ViewStub can be inflated only once, and the null check guards binds where it
                // is no longer found.
                ViewStub viewStub = (ViewStub) view.findViewById(AppResources.ViewIds.splash_guide_banner_stub);
                if (viewStub != null) {
                    view = viewStub.inflate();
                    if (view != null) {
                        Button button = (Button) view.findViewById(AppResources.ViewIds.splash_guide_going_btn);
                        if (button != null) {
                            // throttleFirst passes the first tap and drops further taps for 500
                            // ms, so a quick double tap runs the login action once.
                            RxView.clicks(button).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                                @Override
                                public final void accept(Object o) {
                                    GuideBannerHolder.this.startLoginAction.invoke();
                                }
                            });
                        }
                    }
                }
            }
        }
    }
}
