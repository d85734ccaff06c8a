/*
 * Maps auto-print off and on to the ints 0 and 1, returned by getState.
 */
package com.norrezo.app.api;

/**
 * 自动打印状态
 */
public enum AutoPrintState {
    CLOSE(0), OPEN(1);

    private final int state;

    AutoPrintState(int state) {
        this.state = state;
    }

    public final int getState() {
        return state;
    }
}
