/*
 * Names the vertical placement options; the type holds only constants.
 */
package com.lanronex.base.layout;

public enum VerticalAlign {
    CENTER,
    ABOVE,
    BELOW,
    ALIGN_TOP,
    ALIGN_BOTTOM
}
