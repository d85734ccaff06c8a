/*
 * Placeholder row shown when there are no applications. A tap anywhere on the row calls the
 * callback the holder was constructed with.
 */
package com.norrezo.app.ui.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

final class NullApplicationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Called from IndexAdapter.onBindViewHolder for the placeholder row. throttleFirst passes the
     * first tap and drops others within the next 500 ms.
     */
    public final void bindClick() {
        RxView.clicks(this.itemView).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    public final void accept(Object it) {
                        nullApplicationClick.invoke();
                    }
                });
    }

    public NullApplicationViewHolder(View containerView, Function0<Unit> nullApplicationClick) {
        super(containerView);
        Intrinsics.checkParameterIsNotNull(containerView, "containerView");
        Intrinsics.checkParameterIsNotNull(nullApplicationClick, "nullApplicationClick");
        this.nullApplicationClick = nullApplicationClick;
    }

    private final Function0<Unit> nullApplicationClick;

}
