/*
 * Downloads an APK with RxDownload into the root of external storage. The work runs on the IO
 * scheduler, and DownloadStatus updates reach the given observer on the main thread, so the
 * observer may update views directly.
 */
package com.brinevio.common.utils;

import android.os.Environment;

import org.reactivestreams.Subscription;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zlc.season.rxdownload.RxDownload;
import zlc.season.rxdownload.entity.DownloadStatus;

public class DownUtils {
   private Subscription subscription;

    public static void downApk(String url,String apkName, Observer<DownloadStatus> observer) {
        RxDownload.getInstance().download(url, apkName, Environment.getExternalStorageDirectory().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
