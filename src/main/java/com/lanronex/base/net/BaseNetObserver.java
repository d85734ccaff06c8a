/*
 * Turns RxJava request events into UI feedback through a BaseNetItf. Each emitted response is
 * checked by its code: 200 goes to the subclass's onSuccess, and anything else goes to
 * handleServerError, which shows the server message or a fallback string. Transport and parsing
 * failures are mapped to network or error messages in onError, and completion hides the loading
 * indicator.
 */
package com.lanronex.base.net;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.gson.stream.MalformedJsonException;
import com.google.gson.JsonSyntaxException;
import com.lanronex.base.R;

import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class BaseNetObserver<E extends BaseResponse<?>> implements Observer {

    private final BaseNetItf netItf;

    /**
     * Resolves to the same netItf given to the constructor; getView reads it through this lazy
     * holder, which fetches it on first use.
     */
    private final Lazy viewLazy = LazyKt.lazy(new NetItfGetter());

    final class NetItfGetter extends Lambda implements Function0 {

        public final BaseNetItf getNetItf(BaseNetObserver observer) {
            return observer.netItf;
        }
        @Override
        public Object invoke() {
            return fetchNetItf();
        }

        public final BaseNetItf fetchNetItf() {
            return getNetItf(BaseNetObserver.this);
        }

        NetItfGetter() {
            super(0);
        }
    }

    public BaseNetObserver(BaseNetItf netItf) {
        Intrinsics.checkParameterIsNotNull(netItf, "netItf");
        this.netItf = netItf;
    }

    @Override
    public void onNext(Object t) {
        handleResponse((E) t);
    }

    public abstract void onSuccess(E response);
    @Override
    public void onComplete() {
        getView().hideLoading();
    }
    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkParameterIsNotNull(d, "d");
        // Passes the Disposable to whatever hook the view currently returns from getOnSubscribe.
        netItf.getOnSubscribe().invoke(d);
    }
    public void handleResponse(E response) {
        Intrinsics.checkParameterIsNotNull(response, "response");

        getView().dismissDialog();

        // Any code other than 200, including null and -1, ends in handleServerError; for example
        // code 500 with msg "x" shows "x" through showMessage.
        Integer code = response.getCode();
        if (code != null && code.intValue() == 200 ) {
            onSuccess(response);
        } else if(code != null && code.intValue() == -1) {
            handleServerError(response);
        } else {
            handleServerError(response);
        }
    }
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // Both the dialog and the loading indicator are cleared here because RxJava never calls
        // onComplete after onError.
        getView().dismissDialog();

        getView().hideLoading();


        Log.e("ok", "网络请求发生了错误 " + e);
        // Connection-level failures (timeout, refused connection, unresolved host) share the
        // network error display; the checks run in order, so the first matching group decides the
        // message.
        if (e instanceof SocketTimeoutException
                || e instanceof ConnectException
                || e instanceof UnknownHostException) {

            getView().showNetworkError();
        } else if (e instanceof JsonSyntaxException
                || e instanceof NumberFormatException
                || e instanceof MalformedJsonException) {
            getView().showError(getView().getFormattedString(R.string.net_json_error_str));
        } else if (e instanceof HttpException) {
            // The HTTP status is passed as the format argument, e.g. 404 for a not-found response.
            getView().showError(getView().getFormattedString(R.string.net_http_error_str, ((HttpException) e).code()));
        } else if (e instanceof NullPointerException) {
            getView().showError(getView().getFormattedString(R.string.net_null_error_str));
        } else {
            getView().showError(getView().getFormattedString(R.string.net_unknown_error_str));
        }
    }
    public void handleServerError(E response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        String msg = response.getMsg();
        // A null message falls back to the net_data_not_error_str resource, while an empty string
        // is shown as it is.
        if (msg != null){
            getView().showMessage(msg);
        }else {
            getView().showMessage(getView().getFormattedString(R.string.net_data_not_error_str));
        }
    }

    private final BaseNetItf getView() {
        return (BaseNetItf) viewLazy.getValue();
    }
}
