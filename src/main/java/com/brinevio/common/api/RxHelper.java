package com.brinevio.common.api;

import android.content.Context;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler, delivers its answer on the main thread and drops it once the
 * screen that asked is destroyed.
 */
public class RxHelper {

    public static <T> ObservableTransformer<T, T> observableIO2Main(final RxAppCompatActivity activity) {
        return upstream -> ioToMain(upstream).compose(activity.<T>bindUntilEvent(ActivityEvent.DESTROY));
    }

    public static <T> ObservableTransformer<T, T> observableIO2Main(final RxFragment fragment) {
        return upstream -> ioToMain(upstream).compose(fragment.<T>bindUntilEvent(FragmentEvent.DESTROY));
    }

    /**
     * A context that is an RxAppCompatActivity binds to it; any other context only switches
     * threads.
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main(final Context context) {
        if (context instanceof RxAppCompatActivity) {
            return observableIO2Main((RxAppCompatActivity) context);
        }
        return RxHelper::ioToMain;
    }

    private static <T> Observable<T> ioToMain(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
