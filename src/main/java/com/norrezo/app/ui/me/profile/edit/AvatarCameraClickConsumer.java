/*
 * Click handler for the avatar camera button, subscribed through a shared INSTANCE; it accepts
 * each click and takes no action on it.
 */
package com.norrezo.app.ui.me.profile.edit;

/**
 * 禁用
 */
final class AvatarCameraClickConsumer<T> implements io.reactivex.functions.Consumer<Object> {
	public static final AvatarCameraClickConsumer INSTANCE = new AvatarCameraClickConsumer();
	
	@Override public final void accept(Object t) {
	}
}
