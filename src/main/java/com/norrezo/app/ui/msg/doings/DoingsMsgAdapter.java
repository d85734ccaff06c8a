/*
 * Binds each DoingsMsgBean to a row with time, content and title text views. bindData first blanks
 * all three views. It then fills each view only from a field that is not null: the time is
 * formatted through DateUtils.formatDateTime, and content and title are shown as they are.
 * Instances take a data list and a row layout id, as AdapterFactory supplies them.
 */
package com.norrezo.app.ui.msg.doings;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.adapter.BaseAdapter;
import com.lanronex.base.adapter.ItemHolder;
import com.lanronex.base.date.DateUtils;
import com.norrezo.app.AppResources;
import com.norrezo.app.bean.DoingsMsgBean;

import java.util.List;

public final class DoingsMsgAdapter extends BaseAdapter<DoingsMsgBean> {

    /**
     * Package-private; the list and the layout id go straight to BaseAdapter.
     */
    DoingsMsgAdapter(List data, int layoutId) {
        super(data, layoutId);
    }


    @Override
    public void bindData(ItemHolder holder, DoingsMsgBean item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Each field is set only when non-null, after the row is cleared, so a null field shows
        // empty and not a recycled row's earlier text.
        for (int id : new int[]{AppResources.ViewIds.doings_msg_rcy_item_time_tv, AppResources.ViewIds.doings_msg_rcy_item_content_tv, AppResources.ViewIds.doings_msg_rcy_item_title_tv}) {
            ((TextView) holder.itemView.findViewById(id)).setText(null);
        }
        // time is a boxed Long, and null leaves the time view blank from the clearing loop. For
        // example, a bean with time null, content "x" and title null shows only "x".
        Long time = item.getTime();
        if (time != null) {
            long timeValue = time.longValue();
            View timeItemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(timeItemView, "holder.itemView");
            TextView timeTv = (TextView) timeItemView.findViewById(AppResources.ViewIds.doings_msg_rcy_item_time_tv);
            Intrinsics.checkExpressionValueIsNotNull(timeTv, "holder.itemView.doings_msg_rcy_item_time_tv");
            // The raw long is passed to DateUtils.formatDateTime unchanged.
            timeTv.setText(DateUtils.formatDateTime(timeValue));
        }

        String text = item.getContent();
        if (text != null) {
            String content = text;
            View contentItemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(contentItemView, "holder.itemView");
            TextView contentTv = (TextView) contentItemView.findViewById(AppResources.ViewIds.doings_msg_rcy_item_content_tv);
            Intrinsics.checkExpressionValueIsNotNull(contentTv, "holder.itemView.doings_msg_rcy_item_content_tv");
            contentTv.setText(content);
        }

        // text is reused for the title, and each null check reads the value assigned just before
        // it.
        text = item.getTitle();
        if (text != null) {
            String title = text;
            View titleItemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(titleItemView, "holder.itemView");
            TextView titleTv = (TextView) titleItemView.findViewById(AppResources.ViewIds.doings_msg_rcy_item_title_tv);
            Intrinsics.checkExpressionValueIsNotNull(titleTv, "holder.itemView.doings_msg_rcy_item_title_tv");
            titleTv.setText(title);
        }

    }

}
