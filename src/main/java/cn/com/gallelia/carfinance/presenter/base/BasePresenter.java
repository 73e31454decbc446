package cn.com.gallelia.carfinance.presenter.base;

import cn.com.gallelia.carfinance.api.ApiService;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.callback.ActionCallback;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter: holds the view and the ApiService, runs each request on an io thread and answers
 * on the main thread; detachView drops the requests still running.
 */
public class BasePresenter<V extends ActionCallback> {

    public V view;
    /**
     * Each presenter takes the ApiService from the shared client when it is constructed.
     */
    protected ApiService api = RetrofitClient.getInstance().getApi();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * view stays null with this constructor until it is assigned.
     */
    public BasePresenter() {
    }

    public BasePresenter(V view) {
        this.view = view;
    }

    /**
     * Each subscription is kept so detachView can cancel it, and the subscriber runs on the main
     * thread so it may touch views.
     */
    public void subscribe(Observable observable, Subscriber subscriber) {
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void detachView() {
        // clear() unsubscribes everything but leaves the composite usable, so requests can be made
        // again after detaching.
        subscriptions.clear();
    }
}
