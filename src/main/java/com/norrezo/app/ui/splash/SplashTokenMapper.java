/*
 * Ignores the value of its input and maps it to whether the app must log in. It returns true when
 * LocalDataMag holds no login or the login's token is null or empty, and false when a token
 * exists.
 */
package com.norrezo.app.ui.splash;

import kotlin.jvm.internal.Intrinsics;

import com.norrezo.app.bean.LoginBean;
import com.norrezo.app.local.LocalDataMag;

import io.reactivex.functions.Function;

final class SplashTokenMapper<T, R> implements Function<T, R> {
    public static final SplashTokenMapper INSTANCE = new SplashTokenMapper<>();

    SplashTokenMapper() {
    }

    @Override
    public Object apply(Object o) {
        return apply((Long) o);
    }

    public final boolean apply(Long it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        LoginBean login = LocalDataMag.Companion.getINSTANCE().getLogin();
        CharSequence token = login != null ? login.getToken() : null;
        return token == null || token.length() == 0;
    }
}
