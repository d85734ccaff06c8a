/*
 * On subscription, emits one list of the app cache path followed by the web cache path, which
 * ClearCacheConsumer then deletes in that order.
 */
package com.norrezo.app.ui.me;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class ClearCacheSource<T> implements ObservableOnSubscribe<List<? extends String>> {

    final String appCacheDirPath;

    final String webCacheDirPath;

    @Override
    public final void subscribe(ObservableEmitter<List<? extends String>> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "it1");
        // The paths are captured at construction, so a given source always clears the same two
        // directories.
        emitter.onNext(CollectionsKt.listOf(this.appCacheDirPath, this.webCacheDirPath));
    }

    ClearCacheSource(String appCacheDirPath, String webCacheDirPath) {
        this.appCacheDirPath = appCacheDirPath;
        this.webCacheDirPath = webCacheDirPath;
    }
}
