/*
 * Lets through only values above zero. On the splash timer, which emits 0 and then 1, it drops the
 * immediate 0 so only the second tick passes.
 */
package com.norrezo.app.ui.splash;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class SplashStartPredicate<T> implements Predicate {
    public static final SplashStartPredicate INSTANCE = new SplashStartPredicate<>();

    SplashStartPredicate() {
    }

    @Override
    public boolean test(Object o) {
        return test((Long) o);
    }

    public final boolean test(Long it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.longValue() > 0;
    }
}
