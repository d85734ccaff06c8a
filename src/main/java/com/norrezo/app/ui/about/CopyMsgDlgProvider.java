/*
 * Initializer for AboutAct's lazy dialog: each invoke builds a new CopyMsgDlg through its factory,
 * so reuse depends entirely on the Lazy holder that calls it.
 */
package com.norrezo.app.ui.about;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.ui.common.CopyMsgDlg;

final class CopyMsgDlgProvider extends Lambda implements Function0 {
    public static final CopyMsgDlgProvider INSTANCE = new CopyMsgDlgProvider();
    @Override
    public Object invoke() {
        return createCopyMsgDlg();
    }

    public final CopyMsgDlg createCopyMsgDlg() {
        return CopyMsgDlg.FACTORY.create();
    }

    CopyMsgDlgProvider() {
        super(0);
    }
}
