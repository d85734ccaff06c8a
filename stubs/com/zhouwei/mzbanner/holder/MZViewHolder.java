/*
 * Stand-in for MZBanner (com.zhouwei.mzbanner), which no registry serves: one banner page, made
 * once and then bound to its item. Written from the app's calls.
 */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
