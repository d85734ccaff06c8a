/*
 * Pairs each printer state code with display string and color resources: online 1, offline 0, out
 * of paper 2, and UNKNOWN -1, a code outside those.
 */
package com.norrezo.app.api;

import com.norrezo.app.R;

/**
 * 打印机状态
 */
public enum PrinterState {
    ONLINE(1, R.string.printer_state_online_text_str, R.color.printer_state_online_text_color),//在线
    OFFLINE(0, R.string.printer_state_offline_text_str, R.color.printer_state_offline_text_color),//离线
    NEEDPAPER(2, R.string.printer_state_need_paper_text_str, R.color.printer_state_need_paper_text_color),//缺纸
    UNKNOWN(-1, R.string.printer_state_unknown_text_str, R.color.printer_state_unknown_text_color);//未知状态

    /**
     * Codes 0, 1 and 2 equal PrinterFilter's OFFLINE, ONLINE and NEEDPAPER values; only the filter
     * has ALL as 4.
     */
    private final int state;
    private final int textRes;
    private final int colorRes;

    PrinterState(int state, int textRes, int colorRes) {
        this.state = state;
        this.textRes = textRes;
        this.colorRes = colorRes;
    }

    public final int getState() {
        return state;
    }

    public final int getTextRes() {
        return textRes;
    }

    public final int getColorRes() {
        return colorRes;
    }
}
