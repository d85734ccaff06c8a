/*
 * ViewHolder that keeps the item view, a lazily wrapped Context and a selection flag. The adapter
 * creates it in createItem and sets the flag on each bind.
 */
package com.lanronex.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the constructor's context and hands it out on its first getValue call.
     */
    private final Lazy contextLazy;
    private boolean selected;

    /**
     * Zero-argument function whose invoke returns the captured context; it is the initializer
     * behind contextLazy.
     */
    static final class ContextProvider extends Lambda implements Function0 {
        final Context context;

        public Object invoke() {
            return this.getContext();
        }

        public final Context getContext() {
            return this.context;
        }

        ContextProvider(Context context) {
            super(0);
            this.context = context;
        }
    }

    public ItemHolder(View containerView, Context context) {
        super(containerView);
        Intrinsics.checkParameterIsNotNull(containerView, "containerView");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.contextLazy = LazyKt.lazy(new ItemHolder.ContextProvider(context));
    }

    /**
     * Only stores the flag; nothing here changes the view.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
