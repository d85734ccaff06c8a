/*
 * Persists the first-run, login and user beans as Gson JSON strings in SpHelper under fixed keys,
 * plus per-user long values keyed by user id. Each getter reads its string back and deserializes
 * it into the bean class. Each clear method removes only its own key. LocalDataMag calls into the
 * single Store held in LocalStore.store and keeps its own in-memory cache on top.
 */
package com.norrezo.app.local;

import com.google.gson.Gson;
import com.lanronex.base.sp.SpHelper;
import com.norrezo.app.bean.FirstRunBean;
import com.norrezo.app.bean.LoginBean;
import com.norrezo.app.bean.UserBean;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public final class LocalStore {

    public static final Store store = new Store();

    public static final class Store {

        /**
         * Saving again reuses the same key, so the latest first-run bean replaces the earlier one;
         * a null argument throws before anything is written.
         */
        public final void saveFirstRun(FirstRunBean firstRunBean) {
            Intrinsics.checkParameterIsNotNull(firstRunBean, "firstRunBean");
            SpHelper.Companion.getInstance().putValue("local_first_run_bean", new Gson().toJson(firstRunBean));
        }

        public final FirstRunBean getFirstRun() {
            String json = SpHelper.Companion.getInstance().getString("local_first_run_bean");
            FirstRunBean bean = null;
            try {
                // lets the checked JSONException be caught below
                if (false) {
                    throw (JSONException) null;
                }
                // Gson returns null for a null or empty string, so an absent entry yields null
                // rather than a default bean.
                bean = new Gson().fromJson(json, FirstRunBean.class);
            } catch (JSONException ignored) {

            }
            return bean;
        }

        public final void saveLogin(LoginBean loginBean) {
            Intrinsics.checkParameterIsNotNull(loginBean, "loginBean");
            SpHelper.Companion.getInstance().putValue("local_login_bean", new Gson().toJson(loginBean));
        }

        public final LoginBean getLogin() {
            String json = SpHelper.Companion.getInstance().getString("local_login_bean");
            LoginBean bean = null;
            try {
                // lets the checked JSONException be caught below
                if (false) {
                    throw (JSONException) null;
                }
                bean = new Gson().fromJson(json, LoginBean.class);
            } catch (JSONException ignored) {

            }
            return bean;
        }

        /**
         * Removes only the login entry; the user entry and any per-user longs stay.
         */
        public final void clearLogin() {
            SpHelper.Companion.getInstance().remove("local_login_bean");
        }

        public final void saveUser(UserBean userBean) {
            Intrinsics.checkParameterIsNotNull(userBean, "userBean");
            SpHelper.Companion.getInstance().putValue("local_user_bean", new Gson().toJson(userBean));
        }

        public final UserBean getUser() {
            String json = SpHelper.Companion.getInstance().getString("local_user_bean");
            UserBean bean = null;
            try {
                // lets the checked JSONException be caught below
                if (false) {
                    throw (JSONException) null;
                }
                bean = new Gson().fromJson(json, UserBean.class);
            } catch (JSONException ignored) {

            }
            return bean;
        }

        public final void clearUser() {
            SpHelper.Companion.getInstance().remove("local_user_bean");
        }

        /**
         * Writes the long with the uid itself as the key, so a later call with the same uid
         * overwrites it.
         */
        public final void putLong(String uid, long value) {
            Intrinsics.checkParameterIsNotNull(uid, "uid");
            SpHelper.Companion.getInstance().putValue(uid, value);
        }

        /**
         * Private, so the store field holds the only Store instance.
         */
        private Store() {
        }
    }
}
