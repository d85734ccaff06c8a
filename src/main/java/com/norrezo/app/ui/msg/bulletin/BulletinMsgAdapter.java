/*
 * Binds one BulletinMsgBean to a row: content, formatted time and title each go to their own
 * TextView, and each is set only when the bean has that field.
 */
package com.norrezo.app.ui.msg.bulletin;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.adapter.BaseAdapter;
import com.lanronex.base.adapter.ItemHolder;
import com.lanronex.base.date.DateUtils;
import com.norrezo.app.AppResources;
import com.norrezo.app.bean.BulletinMsgBean;

import java.util.List;

public final class BulletinMsgAdapter extends BaseAdapter<BulletinMsgBean> {
    /**
     * AdapterFactory creates it with an empty list and the bulletin row layout; BulletinMsgAct
     * fills it later through replaceData.
     */
    BulletinMsgAdapter(List data, int layoutId) {
        super(data, layoutId);
    }

    @Override
    public void bindData(ItemHolder holder, BulletinMsgBean item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The row is cleared first, so a null field shows empty and not a recycled row's earlier
        // text.
        for (int id : new int[]{AppResources.ViewIds.bulletin_msg_rcy_item_content_tv, AppResources.ViewIds.bulletin_msg_rcy_item_time, AppResources.ViewIds.bulletin_msg_rcy_item_title_tv}) {
            ((TextView) holder.itemView.findViewById(id)).setText(null);
        }
        // A null content leaves the field blank from the clearing loop above.
        String content = item.getContent();
        if (content != null) {
            TextView contentTv = (TextView) holder.itemView.findViewById(AppResources.ViewIds.bulletin_msg_rcy_item_content_tv);
            Intrinsics.checkExpressionValueIsNotNull(contentTv, "holder.itemView.bulletin_msg_rcy_item_content_tv");
            contentTv.setText(content);
        }
        Long time = item.getTime();
        if (time != null) {
            long timeValue = time.longValue();
            TextView timeTv = (TextView) holder.itemView.findViewById(AppResources.ViewIds.bulletin_msg_rcy_item_time);
            Intrinsics.checkExpressionValueIsNotNull(timeTv, "holder.itemView.bulletin_msg_rcy_item_time");
            // DateUtils.formatDateTime turns the raw long into display text; without a time, the
            // time field stays blank.
            timeTv.setText(DateUtils.formatDateTime(timeValue));
        }
        // Title is handled last, with the same rule: a null title keeps the cleared, empty text.
        String title = item.getTitle();
        if (title != null) {
            TextView titleTv = (TextView) holder.itemView.findViewById(AppResources.ViewIds.bulletin_msg_rcy_item_title_tv);
            Intrinsics.checkExpressionValueIsNotNull(titleTv, "holder.itemView.bulletin_msg_rcy_item_title_tv");
            titleTv.setText(title);
        }
    }
}
