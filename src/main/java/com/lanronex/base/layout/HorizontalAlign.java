/*
 * Names the horizontal placement options; the type holds only constants.
 */
package com.lanronex.base.layout;

public enum HorizontalAlign {
    CENTER,
    LEFT,
    RIGHT,
    ALIGN_LEFT,
    ALIGN_RIGHT
}
