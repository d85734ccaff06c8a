/*
 * Maps the two buzzer types, BEE and HORN, to the ints 0 and 1.
 */
package com.norrezo.app.api;

/**
 * 蜂鸣器
 */
public enum BuzzerType {
    BEE(0), HORN(1);

    private final int type;

    BuzzerType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
