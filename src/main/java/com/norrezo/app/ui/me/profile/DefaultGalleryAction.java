/*
 * Shared no-op callback that returns Unit. MeEditProfileAvatarDlg uses it as its starting gallery
 * action, so tapping gallery before an action is set only dismisses the dialog.
 */
package com.norrezo.app.ui.me.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultGalleryAction extends Lambda implements Function0 {

    public static final DefaultGalleryAction instance;

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    DefaultGalleryAction() {
        super(0);
    }

    static {
        instance = new DefaultGalleryAction();
    }
}
