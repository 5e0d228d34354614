package com.brinevio.net.http.http;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * onNext and onError are final. Subclasses react through onSuccess, onLogicError, onFail and
 * onComplete.
 */
public class HttpObserver<T> implements Observer<T> {
	private Disposable disposable;

	@Override
	public final void onSubscribe(Disposable d) {
		disposable = d;
	}

	/**
	 * An exception thrown by onSuccess goes to onError, which runs onComplete; the source is
	 * disposed, so its own completion does not follow.
	 */
	@Override
	public final void onNext(T value) {
		try {
			onSuccess(value);
		} catch (Exception e) {
			disposable.dispose();
			onError(e);
		}
	}

	@Override
	public final void onError(Throwable e) {
		// A logic error is not logged. Every other error is logged before onFail.
		if (e instanceof HttpLogicError) {
			onLogicError((HttpLogicError) e);
		} else {
			Log.e(Http.TAG, Log.getStackTraceString(e));
			onFail(e);
		}
		onComplete();
	}

	@Override
	public void onComplete() {

	}

	protected void onSuccess(T t) {

	}

	protected void onLogicError(HttpLogicError error) {

	}

	protected void onFail(Throwable e) {

	}
}
