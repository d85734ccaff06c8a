/*
 * Pairs each order status code from the server with the string and color resources used to show
 * it. Codes 1 to 5 stand for sent, received, printed, cancelled and unsent, and 0 for UNKNOWN. No
 * method here turns a code back into a constant.
 */
package com.norrezo.app.api;

import com.norrezo.app.R;

/**
 * 订单状态
 */
public enum OrderStatus {
    BEENSENT(1, R.string.order_status_been_sent_text_str, R.color.order_status_been_sent_text_color), //已发送
    BEENRECEIVE(2, R.string.order_status_been_receive_text_str, R.color.order_status_been_receive_text_color),//已接收
    PRINTSUCCESS(3, R.string.order_status_print_success_text_str, R.color.order_status_print_success_text_color),//打印成功
    BEENCANCEL(4, R.string.order_status_been_cancel_text_str, R.color.order_status_been_cancel_text_color),//已取消
    UNSENT(5, R.string.order_status_unsent_text_str, R.color.order_status_unsent_text_color),//未发送
    UNKNOWN(0, R.string.order_status_unknown_text_str, R.color.order_status_unknown_text_color);//未知状态

    /**
     * Server code; textRes and colorRes are Android resource ids from R.
     */
    private final int status;
    private final int textRes;
    private final int colorRes;

    OrderStatus(int status, int textRes, int colorRes) {
        this.status = status;
        this.textRes = textRes;
        this.colorRes = colorRes;
    }

    public final int getStatus() {
        return status;
    }

    public final int getTextRes() {
        return textRes;
    }

    public final int getColorRes() {
        return colorRes;
    }
}
