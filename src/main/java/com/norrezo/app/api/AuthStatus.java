/*
 * Maps the authorized and unauthorized states to the ints 1 and 0, returned by getStatus.
 */
package com.norrezo.app.api;

/**
 * 是否授权
 */
public enum AuthStatus {
    AU(1), UNAU(0);

    private final int status;

    AuthStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }
}
