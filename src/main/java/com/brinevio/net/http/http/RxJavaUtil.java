package com.brinevio.net.http.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxJavaUtil {

    /**
     * Subscribes (runs the request) on the io scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> scheduleIoToMainThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
