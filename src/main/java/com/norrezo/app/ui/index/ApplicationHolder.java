/*
 * Binds one application entry of the index grid: it loads the icon from a parsed URI, sets the
 * name text, and shows the authorised badge by status. It also wires item clicks to the listener
 * passed in. Clicks go through RxView with a 500 ms throttle into a UrlClickListener, which reads
 * the listener back through the static accessor and passes it the entry's URL.
 */
package com.norrezo.app.ui.index;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanronex.base.net.NetConfig;
import com.norrezo.app.AppResources;
import com.norrezo.app.api.AuthStatus;
import com.norrezo.app.bean.ApplicationBean;

import java.util.concurrent.TimeUnit;

final class ApplicationHolder extends RecyclerView.ViewHolder {

    private final Function1<String, Unit> clickListener;

    public ApplicationHolder(@NonNull View containerView, @NonNull Function1<? super String, Unit> applicationClick) {
        super(containerView);
        // The wildcard listener type is narrowed to String input so UrlClickListener can invoke it
        // directly with the URL.
        this.clickListener = (Function1<String, Unit>) applicationClick;
    }

    // Lets the click consumer reach the private listener.
    public static Function1<String, Unit> getClickListener(ApplicationHolder holder) {
        return holder.clickListener;
    }

    /**
     * Each field is applied only when non-null; a null field leaves that view as the previous
     * binding of this holder set it.
     */
    public void bind(@NonNull ApplicationBean applicationBean) {
        String img = applicationBean.getImg();
        if (img != null) {
            ((SimpleDraweeView) itemView.findViewById(AppResources.ViewIds.application_img)).setImageURI(NetConfig.Companion.parseUri(img), itemView.getContext());
        }

        String name = applicationBean.getName();
        if (name != null) {
            ((TextView) itemView.findViewById(AppResources.ViewIds.application_name_tv)).setText(name);
        }

        String url = applicationBean.getUrl();
        if (url != null) {
            // Only the first click in each 500 ms window passes; the URL is captured now, so later
            // clicks open this binding's URL.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new UrlClickListener(url, this));
        }

        Integer status = applicationBean.getStatus();
        // Matching the AU status shows the badge; any other status hides it with INVISIBLE, which
        // keeps its space in the cell layout.
        if (status != null) {
            ((ImageView) itemView.findViewById(AppResources.ViewIds.application_is_au_img)).setVisibility(status.intValue() == AuthStatus.AU.getStatus() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
