/*
 * Supplies the s codes for the printer list query: ALL 4, ONLINE 1, OFFLINE 0, NEEDPAPER 2.
 */
package com.norrezo.app.api;

/**
 * 打印机列表筛选：在线、离线、缺纸或全部
 */
public enum PrinterFilter {
    ALL(4), ONLINE(1), OFFLINE(0), NEEDPAPER(2);

    private final int state;

    PrinterFilter(int state) {
        this.state = state;
    }

    public final int getState() {
        return state;
    }
}
