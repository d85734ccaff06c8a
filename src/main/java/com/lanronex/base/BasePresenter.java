/*
 * Presenter base that holds one attached view and gathers that view's RxJava subscriptions in one
 * CompositeDisposable, created lazily. attachView installs callbacks so each new disposable joins
 * the set and the view's cancel action clears it. detach clears the set and drops the view.
 * subscribe runs requests on the io scheduler and delivers results on the main thread.
 */
package com.lanronex.base;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.LazyKt;
import kotlin.Unit;

public class BasePresenter<T extends BaseNetItf> implements BaseView<T> {

    private T view;

    @Override
    public void attach(T view) {
        attachView(view);
    }

    public final T getView() {
        return view;
    }

    public void attachView(T view) {
        this.view = view;
        // set up disposing behaviour
        if (view != null) {
            view.setOnSubscribe(disposable -> {
                compositeOf(this).add(disposable);
                return Unit.INSTANCE;
            });
        }
        if (view != null) {
            view.setCancelAction(() -> {
                // clear disposes the current subscriptions but leaves the set usable for later
                // ones.
                compositeOf(this).clear();
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void detach() {
        getComposite().clear();
        view = null;
    }

    /**
     * Built on first access through the shared factory, so presenters that never subscribe create
     * no set.
     */
    private final kotlin.Lazy compositeDisposableLazy = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);

    private CompositeDisposable getComposite() {
        return (CompositeDisposable) compositeDisposableLazy.getValue();
    }

    public static final CompositeDisposable compositeOf(BasePresenter presenter) {
        return presenter.getComposite();
    }

    // 订阅网络请求，结果在主线程回调
    protected final <E> void subscribe(io.reactivex.Observable<BaseResponse<E>> observable, io.reactivex.Observer<BaseResponse<E>> observer) {
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
