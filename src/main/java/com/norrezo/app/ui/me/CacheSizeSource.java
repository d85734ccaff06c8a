/*
 * On subscription, emits one list holding the app cache path and then the web cache path, which
 * CacheSizeConsumer sums; both paths are fixed when the source is built.
 */
package com.norrezo.app.ui.me;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class CacheSizeSource<T> implements ObservableOnSubscribe<List<? extends String>> {

    final String appCacheDirPath;

    final String webCacheDirPath;

    @Override
    public final void subscribe(ObservableEmitter<List<? extends String>> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "it1");
        // The order is always the app path first and the web path second.
        emitter.onNext(CollectionsKt.listOf(this.appCacheDirPath, this.webCacheDirPath));
    }

    CacheSizeSource(String appCacheDirPath, String webCacheDirPath) {
        this.appCacheDirPath = appCacheDirPath;
        this.webCacheDirPath = webCacheDirPath;
    }
}
