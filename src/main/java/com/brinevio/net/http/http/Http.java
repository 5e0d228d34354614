/*
 * Sets up the OkHttp client and Retrofit once, then turns Retrofit observables of BaseResponse
 * into streams of plain data. init builds the client from the given interceptors and hands it with
 * the base URL to RetrofitHolder, which create then uses for service interfaces. fromObservable
 * and process unwrap each BaseResponse through handleHttpResponse, emitting the data on success or
 * an HttpLogicError otherwise, after passing the code to the static commonLogicErrorHandler if one
 * is set. process2 only forwards values and reports transport errors through handleHttpError.
 */
package com.brinevio.net.http.http;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.brinevio.net.http.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.net.SocketTimeoutException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class Http {
    public static final String TAG = "Http";

    /**
     * The class has no instance fields, so getInstance always returns this one object and its
     * instance methods share only the static state.
     */
    private static Http instance = new Http();
    private static LogicErrorHandler commonLogicErrorHandler;
    private static final long CONNECT_TIMEOUT = 60;
    private static final long READ_TIMEOUT = 60;
    private static final long WRITE_TIMEOUT = 60;
    /**
     * Set only after the client and Retrofit are built, so an init whose SSLContext setup throws
     * leaves it false and a later call tries again.
     */
    private static boolean isInited = false;

    public static Http getInstance() {
        return instance;
    }

    public static void init(String baseUrl, List<Interceptor> interceptors, List<Interceptor> networkInterceptors) {
        // Once set, later calls do nothing, even with a different URL or other interceptors.
        if (isInited) {
            return;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both lists must be non-null; application interceptors go in list order, followed by the
        // network interceptors, and an empty list adds nothing.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : networkInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        try {

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            sslContext.getSocketFactory();

            // The connect timeout is a fixed 10 seconds, while reads use READ_TIMEOUT, 60 seconds.
            final OkHttpClient okHttpClient = builder
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .build();

            RetrofitHolder.INSTANCE.init(baseUrl, okHttpClient);
            isInited = true;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

    public static void setCommonLogicErrorHandler(LogicErrorHandler handler) {
        commonLogicErrorHandler = handler;
    }


    /**
     * Defaults to showing toasts for errors.
     */
    public <T> Subject<T> fromObservable(Observable<BaseResponse<T>> observable) {
        return fromObservable(observable, true);
    }

    public <T> Subject<T> fromObservable(Observable<BaseResponse<T>> observable, final boolean canShowToast) {
        // The upstream is subscribed right here, before the caller gets the subject;
        // PublishSubject does not replay, so values emitted before the caller subscribes are not
        // seen.
        final Subject<T> dataSubject = PublishSubject.create();
        Observer<BaseResponse<T>> observer = new Observer<BaseResponse<T>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<T> objectBaseResponse) {
                handleHttpResponse(objectBaseResponse, dataSubject, canShowToast);
            }

            @Override
            public void onError(Throwable e) {
                if (canShowToast) {
                    handleHttpError(e);
                }
                // A transport error completes the subject instead of erroring it, so subscribers
                // see completion with no value; when canShowToast is false the error is not even
                // logged.
                dataSubject.onComplete();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        return dataSubject;
    }

    private static void handleHttpError(Throwable e) {
        Log.e(TAG, Log.getStackTraceString(e));
        // Every error is logged, but only a SocketTimeoutException raises a toast.
        if (e instanceof SocketTimeoutException) {
            ToastUtils.showShort("请求超时");
        }
    }

    /**
     * Success needs both status and code to be 0. Example: status 0, code 1001, msg "expired"
     * passes (1001, "expired", canShowToast) to the common handler, then errors the subject with
     * HttpLogicError(1001, "expired"), which HttpObserver routes to onLogicError.
     */
    private static <T> void handleHttpResponse(BaseResponse<T> objectBaseResponse, Subject<T> dataSubject, boolean canShowToast) {
        int status = objectBaseResponse.getStatus();
        int code = objectBaseResponse.getCode();
        String message = objectBaseResponse.getMsg();
        T data = objectBaseResponse.getData();
        if (status == 0 && code == 0) {
            // A null payload is replaced with a plain Object so onNext still fires, since RxJava
            // does not accept null values.
            if (data == null) {
                data = (T) new Object();
            }
            dataSubject.onNext(data);
        } else {
            // The common handler runs before subscribers receive the error, so its toast appears
            // even when they also handle onLogicError.
            if (commonLogicErrorHandler != null) {
                commonLogicErrorHandler.handle(code, message, canShowToast);
            }
            dataSubject.onError(new HttpLogicError(code, message));
        }
        dataSubject.onComplete();
    }

    /**
     * Builds a service proxy for the given interface from the Retrofit returned by RetrofitHolder,
     * the holder that init passes the base URL and client to.
     */
    public static <T> T create(final Class<T> clazz) {
        return RetrofitHolder.INSTANCE.getRetrofit().create(clazz);
    }


    public static <T> ObservableTransformer<BaseResponse<T>, T> process() {
        return process(true);
    }

    /**
     * Meant for compose; it unwraps each BaseResponse like fromObservable, but a transport error
     * reaches subscribers as onError instead of a bare completion.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> process(final boolean canShowToast) {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                final Subject<T> subject = PublishSubject.create();
                // The upstream is subscribed as soon as compose applies this transformer, with
                // RxJavaUtil.scheduleIoToMainThread() composed on first; events go to a
                // PublishSubject, which passes on only what arrives after the caller subscribes.
                upstream.compose(RxJavaUtil.scheduleIoToMainThread()).subscribe(new Observer<BaseResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<T> objectBaseResponse) {
                        handleHttpResponse(objectBaseResponse, subject, canShowToast);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (canShowToast) {
                            handleHttpError(e);
                        }
                        subject.onError(e);
                        subject.onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                return subject;
            }
        };
    }

    public static <T> ObservableTransformer<T, T> process2() {
        return process2(true);
    }

    /**
     * Unlike process, values pass through untouched, with no BaseResponse check and no scheduler
     * composed.
     */
    public static <T> ObservableTransformer<T, T> process2(final boolean canShowToast) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                final Subject<T> subject = PublishSubject.create();
                upstream.subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(T httpResponse) {
                        // Completing right after the first value means the subject ignores any
                        // further values from the upstream.
                        subject.onNext(httpResponse);
                        subject.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (canShowToast) {
                            handleHttpError(e);
                        }
                        subject.onError(e);
                        subject.onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                return subject;
            }
        };
    }

    public static final TrustManager[] trustAllCerts = new TrustManager[]{
            new X509TrustManager() {

                @Override
                public void checkClientTrusted(X509Certificate[] chain,
                                               String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain,
                                               String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[]{};
                }
            }
    };
}
