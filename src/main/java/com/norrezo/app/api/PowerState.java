/*
 * Maps the power manager off and on to 0 and 1 via getState.
 */
package com.norrezo.app.api;

/**
 * 电源管家
 */
public enum PowerState {
    CLOSE(0), OPEN(1);

    private final int state;

    PowerState(int state) {
        this.state = state;
    }

    public final int getState() {
        return state;
    }
}
