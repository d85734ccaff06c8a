/*
 * Holds the header row of the home list. bind copies seven values from an IndexMsgBean into text
 * views and wires seven click areas to the callbacks given to the constructor. The four state
 * areas all report through msgStateClick with a fixed index. The index_qr_add_group,
 * index_input_add_group and index_wifi_set_group areas each call their own no-argument callback.
 * Every click stream is throttled, so a burst of taps produces one call.
 */
package com.norrezo.app.ui.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding2.view.RxView;
import com.norrezo.app.AppResources;
import com.norrezo.app.bean.IndexMsgBean;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

final class MsgViewHolder extends RecyclerView.ViewHolder {
    /**
     * IndexAdapter calls this only when its bean is non-null, which is why msgBean itself is not
     * checked here.
     */
    public final void bind(IndexMsgBean msgBean) {
        View view = this.itemView;

        // Each lookup is followed by a Kotlin null check, so a layout lacking one of these ids
        // throws here rather than inside setText.
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        TextView textView = (TextView) view.findViewById(AppResources.ViewIds.count_today_print_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.count_today_print_tv");
        // The bean holds the counts as text, so they are shown as they came.
        textView.setText(msgBean.getTodayPrint());
        view = this.itemView;

        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        textView = (TextView) view.findViewById(AppResources.ViewIds.count_today_not_print_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.count_today_not_print_tv");
        textView.setText(msgBean.getTodayNotPrint());
        view = this.itemView;

        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        textView = (TextView) view.findViewById(AppResources.ViewIds.count_week_print_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.count_week_print_tv");
        textView.setText(msgBean.getWeekPrint());
        view = this.itemView;

        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        textView = (TextView) view.findViewById(AppResources.ViewIds.state_count_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.state_count_tv");
        textView.setText(msgBean.getCount());
        view = this.itemView;

        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        textView = (TextView) view.findViewById(AppResources.ViewIds.state_online_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.state_online_tv");
        textView.setText(msgBean.getOnLine());
        view = this.itemView;

        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        textView = (TextView) view.findViewById(AppResources.ViewIds.state_offline_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.state_offline_tv");
        textView.setText(msgBean.getOffLine());
        view = this.itemView;

        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        textView = (TextView) view.findViewById(AppResources.ViewIds.state_need_paper_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.state_need_paper_tv");
        textView.setText(msgBean.getNeedPaper());
        // throttleFirst passes the first click and drops any others for the next 500 ms. For
        // example, taps at 0, 200 and 600 ms give calls at 0 and 600.
        RxView.clicks(this.itemView.findViewById(AppResources.ViewIds.state_count_view))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    public final void accept(Object it) {
                        // Index 0 marks state_count_view, and the next three areas send 1, 2 and
                        // 3. This is the same order as the count, online, offline and need-paper
                        // text fields above.
                        msgStateClick.invoke(Integer.valueOf(0));
                    }
                });
        RxView.clicks(this.itemView.findViewById(AppResources.ViewIds.state_online_view))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    public final void accept(Object it) {
                        msgStateClick.invoke(Integer.valueOf(1));
                    }
                });
        RxView.clicks(this.itemView.findViewById(AppResources.ViewIds.state_offline_view))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    public final void accept(Object it) {
                        msgStateClick.invoke(Integer.valueOf(2));
                    }
                });
        RxView.clicks(this.itemView.findViewById(AppResources.ViewIds.state_need_paper_view))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    public final void accept(Object it) {
                        msgStateClick.invoke(Integer.valueOf(3));
                    }
                });
        // The remaining three areas take no argument, and each goes to its own callback.
        RxView.clicks(this.itemView.findViewById(AppResources.ViewIds.index_qr_add_group))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    public final void accept(Object it) {
                        addQrClick.invoke();
                    }
                });
        RxView.clicks(this.itemView.findViewById(AppResources.ViewIds.index_input_add_group))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    public final void accept(Object it) {
                        addInputClick.invoke();
                    }
                });
        RxView.clicks(this.itemView.findViewById(AppResources.ViewIds.index_wifi_set_group))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    public final void accept(Object it) {
                        wifiSetClick.invoke();
                    }
                });
    }

    /**
     * All four callbacks must be non-null, and IndexAdapter passes its no-op defaults when none
     * were set. The msgStateClick cast narrows a function accepting any supertype of Integer to
     * one taking Integer. The cast is unchecked but holds, since such a function accepts every
     * Integer.
     */
    public MsgViewHolder(View containerView, Function1<? super Integer, Unit> msgStateClick, Function0<Unit> addQRClick, Function0<Unit> addInputClick, Function0<Unit> wifiSetClick) {
        super(containerView);
        Intrinsics.checkParameterIsNotNull(containerView, "containerView");
        Intrinsics.checkParameterIsNotNull(msgStateClick, "msgStateClick");
        Intrinsics.checkParameterIsNotNull(addQRClick, "addQRClick");
        Intrinsics.checkParameterIsNotNull(addInputClick, "addInputClick");
        Intrinsics.checkParameterIsNotNull(wifiSetClick, "wifiSetClick");
        this.msgStateClick = (Function1<Integer, Unit>) msgStateClick;
        this.addQrClick = addQRClick;
        this.addInputClick = addInputClick;
        this.wifiSetClick = wifiSetClick;
    }

    /**
     * These are fixed at construction, so the holder keeps them even if the adapter's listeners
     * are replaced later.
     */
    private final Function1<Integer, Unit> msgStateClick;
    private final Function0<Unit> addQrClick;
    private final Function0<Unit> addInputClick;
    private final Function0<Unit> wifiSetClick;
}
