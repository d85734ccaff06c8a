/*
 * Zero-argument Kotlin function object whose invoke returns a new CompositeDisposable on each
 * call. The single INSTANCE is handed to LazyKt.lazy, so each presenter still gets its own set.
 */
package com.lanronex.base;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CompositeDisposableFactory extends Lambda implements Function0 {

    public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

    @Override
    public Object invoke() {
        return this.createComposite();
    }

    public final CompositeDisposable createComposite() {
        return new CompositeDisposable();
    }

    CompositeDisposableFactory() {
        super(0);
    }
}
