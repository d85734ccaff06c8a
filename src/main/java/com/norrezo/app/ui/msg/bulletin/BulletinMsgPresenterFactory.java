/*
 * Dagger factory whose get returns a new BulletinMsgPresenter on each call, while create hands out
 * one shared factory instance.
 */
package com.norrezo.app.ui.msg.bulletin;

import dagger.internal.Factory;

public final class BulletinMsgPresenterFactory implements Factory<BulletinMsgPresenter> {
    private static final BulletinMsgPresenterFactory INSTANCE = new BulletinMsgPresenterFactory();

    public BulletinMsgPresenter createPresenter() {
        return new BulletinMsgPresenter();
    }

    @Override
    public BulletinMsgPresenter get() {
        return createPresenter();
    }

    public static BulletinMsgPresenterFactory create() {
        return INSTANCE;
    }
}
