/*
 * Pairs the example view and presenter interfaces: the view only displays a name, while the
 * presenter sets names, supplies menu labels and starts login.
 */
package com.lanronex.base.example;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;

public interface ExampleContract {
    interface ExampleView extends BaseDataSource<ExamplePresenter> {

        void showName(String name);
    }

    interface ExamplePresenter extends BaseView<ExampleView> {

        void setUserName(String name);

        String getMenuItem(int num);

        void login(String name, String pwd);
    }
}
