/*
 * Login observer that shows a successful response's string data in the view; a null payload
 * changes nothing.
 */
package com.lanronex.base.example;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

public final class LoginObserver extends BaseNetObserver {

    final ExampleContract.ExampleView view;

    LoginObserver(ExampleContract.ExampleView view, BaseNetItf netItf) {
        super(netItf);
        this.view = view;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The cast relies on the payload being a String, as the login endpoint declares.
        String data = (String) response.getData();
        if (data != null) {
            view.showName(data);
        }
    }
}
