/*
 * Maps a switch being off or on to the ints 0 and 1.
 */
package com.norrezo.app.api;

/**
 * 开关状态
 */
public enum SwitchState {

    CLOSE(0), OPEN(1);

    private final int state;

    SwitchState(int state) {
        this.state = state;
    }

    public final int getState() {
        return state;
    }
}
