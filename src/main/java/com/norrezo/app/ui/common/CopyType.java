/*
 * Names what was just copied; CopyMsgDlg uses it to choose the confirmation title.
 */
package com.norrezo.app.ui.common;

public enum CopyType {
    COPY_URL_TYPE,
    COPY_PHONE_TYPE,
    COPY_CUSTOMER_TYPE,
    COPY_API_KEY_TYPE;

    CopyType() {}
}
