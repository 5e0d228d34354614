// Stand-in for RxDownload 1.x (zlc.season.rxdownload, not served here): downloads a URL to a file with
// OkHttp when the returned Observable is subscribed, emitting a DownloadStatus at each percent received
// (when the size is known) and, once the file is written and closed, a last one with
// downloadSize == totalSize, then completing. A failed request or transfer ends in onError;
// unsubscribing cancels the transfer.
package zlc.season.rxdownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Cancellable;
import zlc.season.rxdownload.entity.DownloadStatus;

public class RxDownload {

    private static volatile RxDownload instance;

    private final OkHttpClient client = new OkHttpClient();

    private RxDownload() {
    }

    public static RxDownload getInstance() {
        if (instance == null) {
            synchronized (RxDownload.class) {
                if (instance == null) {
                    instance = new RxDownload();
                }
            }
        }
        return instance;
    }

    /** Downloads url to savePath/saveName (the folder is made if missing). */
    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        return Observable.create(new Action1<Emitter<DownloadStatus>>() {
            @Override
            public void call(Emitter<DownloadStatus> emitter) {
                final Call call = client.newCall(new Request.Builder().url(url).build());
                emitter.setCancellation(new Cancellable() {
                    @Override
                    public void cancel() {
                        call.cancel();
                    }
                });
                try {
                    long done = transfer(call, new File(savePath, saveName), emitter);
                    emitter.onNext(new DownloadStatus(done, done));
                    emitter.onCompleted();
                } catch (IOException e) {
                    if (!call.isCanceled()) {
                        emitter.onError(e);
                    }
                }
            }
        }, Emitter.BackpressureMode.LATEST);
    }

    private static long transfer(Call call, File target, Emitter<DownloadStatus> emitter) throws IOException {
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download failed: HTTP " + response.code());
            }
            long total = body.contentLength();
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            long done = 0;
            int reported = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0 && done < total && (int) (done * 100 / total) != reported) {
                        reported = (int) (done * 100 / total);
                        emitter.onNext(new DownloadStatus(done, total));
                    }
                }
            }
            if (total > 0 && done != total) {
                throw new IOException("download cut short: " + done + " of " + total + " bytes");
            }
            return done;
        }
    }
}
