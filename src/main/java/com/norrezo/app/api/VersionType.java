/*
 * Maps new and old versions to the ints 1 and 0, returned by getVersionCode.
 */
package com.norrezo.app.api;

/**
 * 版本类型
 */
public enum VersionType {
    NEW(1), OLD(0);

    private final int versionCode;

    VersionType(int code) {
        this.versionCode = code;
    }

    public final int getVersionCode() {
        return versionCode;
    }
}
