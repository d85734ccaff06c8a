/*
 * Maps four volume levels, OFF through THREE, to the ints 0 to 3.
 */
package com.norrezo.app.api;

/**
 * 音量
 */
public enum VolumeLevel {
    OFF(0), ONE(1), TWO(2), THREE(3);

    private final int level;

    VolumeLevel(int level) {
        this.level = level;
    }

    public final int getLevel() {
        return level;
    }
}
