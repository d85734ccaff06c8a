/*
 * Click handler for the avatar gallery button, subscribed through a shared INSTANCE; it accepts
 * each click and takes no action on it.
 */
package com.norrezo.app.ui.me.profile.edit;

/**
 * 禁用
 */
final class AvatarGalleryClickConsumer<T> implements io.reactivex.functions.Consumer<Object> {
	public final static AvatarGalleryClickConsumer INSTANCE = new AvatarGalleryClickConsumer();
	
	@Override public final void accept(Object t) {
	}
}
