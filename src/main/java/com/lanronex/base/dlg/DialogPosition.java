/*
 * The three placements a dialog can take: top, center or bottom.
 */
package com.lanronex.base.dlg;

public enum DialogPosition {
    TOP,
    CENTER,
    BOT
}
