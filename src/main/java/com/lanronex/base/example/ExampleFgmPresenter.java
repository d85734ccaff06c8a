/*
 * Presenter for the example view: it forwards names to the attached view, looks up menu labels,
 * and runs login through a repository that is created on first use. Calls made while no view is
 * attached are dropped.
 */
package com.lanronex.base.example;

import com.lanronex.base.BasePresenter;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ExampleFgmPresenter extends BasePresenter<ExampleContract.ExampleView>
        implements ExampleContract.ExamplePresenter {

    private final Lazy<ExampleRepository> netMagLazy = LazyKt.lazy(NetMagSupplier.INSTANCE);

    @Override
    public void setUserName(String name) {
        ExampleContract.ExampleView view = getView();
        if (view != null) {
            view.showName(name);
        }
    }

    @Override
    public void login(String name, String pwd) {

        ExampleContract.ExampleView view = getView();
        if (view != null) {
            subscribe(getNetMag().login(name, pwd), new LoginObserver(view, view));
        }
    }

    @Override
    public String getMenuItem(int num) {

        // Only indices 0 to 2 are valid; any other index throws IndexOutOfBoundsException.
        return kotlin.collections.CollectionsKt.listOf(new String[]{"梵高", "最后的晚餐", "清明上河图"}).get(num);
    }

    private ExampleRepository getNetMag() {
        return netMagLazy.getValue();
    }
}
