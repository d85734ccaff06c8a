/*
 * Click consumer shared through a single INSTANCE; every event, whatever its value, just starts an
 * upgrade check through Beta.
 */
package com.norrezo.app.ui.about;

import io.reactivex.functions.Consumer;

import com.tencent.bugly.beta.Beta;

final class UpgradeChecker<T> implements Consumer<Object> {
    public static final UpgradeChecker INSTANCE= new UpgradeChecker();
    @Override
    public final void accept(Object it) {
        Beta.checkUpgrade();
    }
}
