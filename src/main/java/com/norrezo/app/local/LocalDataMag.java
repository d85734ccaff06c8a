/*
 * Process-wide holder for locally saved login, user and first-run data, layered over
 * LocalStore.store. After a save, login and user beans are kept in memory and read back from that
 * cache when present; otherwise each call reads from the store. The clear methods drop both the
 * cached copy and the stored one. The single instance comes from a Kotlin Lazy whose factory
 * returns the object created when InstanceHolder is first loaded.
 */
package com.norrezo.app.local;

import com.norrezo.app.bean.FirstRunBean;
import com.norrezo.app.bean.LoginBean;
import com.norrezo.app.bean.UserBean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocalDataMag {

    /**
     * Kotlin's lazy uses synchronized initialization by default, so the first getValue runs
     * InstanceFactory once and later calls reuse the result.
     */
    private static final Lazy<LocalDataMag> instanceLazy = LazyKt.lazy(InstanceFactory.INSTANCE);

    private LocalDataMag() {
    }

    public static final Lazy<LocalDataMag> getInstance() {
        return instanceLazy;
    }

    public final void saveFirstRun(FirstRunBean firstRunBean) {
        Intrinsics.checkParameterIsNotNull(firstRunBean, "firstRunBean");
        LocalStore.store.saveFirstRun(firstRunBean);
    }

    public final FirstRunBean getFirstRun() {
        return LocalStore.store.getFirstRun();
    }

    private LoginBean loginCache;

    public final void saveLogin(LoginBean loginBean) {
        Intrinsics.checkParameterIsNotNull(loginBean, "loginBean");
        loginCache = loginBean;
        LocalStore.store.saveLogin(loginBean);
    }

    /**
     * A value read from the store is not put into loginCache, so while the cache is null every
     * call reparses the saved JSON, and the result may be null.
     */
    public final LoginBean getLogin() {
        LoginBean cache = loginCache;
        return cache == null ? LocalStore.store.getLogin() : cache;
    }

    public final void clearLogin() {
        loginCache = null;
        LocalStore.store.clearLogin();
    }

    private UserBean userCache;

    public final void saveUser(UserBean user) {
        // A null user is ignored, leaving the previous cached and stored copies as they were.
        if (user != null) {
            userCache = user;
            LocalStore.store.saveUser(user);
        }
    }

    public final UserBean getUser() {
        UserBean cache = userCache;
        return cache == null ? LocalStore.store.getUser() : cache;
    }

    public final void clearUser() {
        userCache = null;
        LocalStore.store.clearUser();
    }

    /**
     * Stores value under the current user's id as the key; with no user or a null id nothing is
     * written.
     */
    public final void putUserLong(long value) {
        UserBean user = getUser();
        if (user != null) {
            String id = user.getId();
            if (id != null) {
                LocalStore.store.putLong(id, value);
            }
        }
    }

    public static final class Companion {

        /**
         * Forces the Lazy, which creates the instance on the first call and returns the same one
         * afterwards.
         */
        public final LocalDataMag getINSTANCE() {
            return LocalDataMag.getInstance().getValue();
        }

        private Companion() {

        }
    }

    static final class InstanceHolder {
        public final LocalDataMag getInstance() {
            return instance;
        }

        public static final InstanceHolder INSTANCE = new InstanceHolder();

        private static final LocalDataMag instance = new LocalDataMag();

        private InstanceHolder() {
        }
    }

    public static final Companion Companion = new Companion();

    static final class InstanceFactory extends Lambda implements Function0 {
        public final LocalDataMag getInstance() {
            return InstanceHolder.INSTANCE.getInstance();
        }

        @Override
        public Object invoke() { return getInstance(); }

        public static final InstanceFactory INSTANCE = new InstanceFactory();

        InstanceFactory() { super(0); }
    }
}
