// Stand-in for ShareSDK (cn.sharesdk, not served here; a share service this machine lacks): a share
// target. share() hands an image file to the WeChat app's own share screen through a plain
// ACTION_SEND intent (no SDK, no app key) and reports to the listener, on the main thread: onComplete
// once WeChat has been opened with the image, onError when the share can't be made (no such image, no
// WeChat app on the device, e.g. on this machine, or the hand-over failed).
package cn.sharesdk.framework;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int ACTION_SHARE = 9;

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private PlatformActionListener listener;

    public abstract String getName();

    /** The WeChat screen that takes a shared image for this target. */
    protected abstract String getShareActivity();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        Throwable failure = null;
        try {
            handOver(Utils.getApp(), params);
        } catch (Exception e) {
            failure = e;
        }
        final Throwable error = failure;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error == null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                } else {
                    listener.onError(Platform.this, ACTION_SHARE, error);
                }
            }
        });
    }

    private void handOver(Context context, ShareParams params) throws IOException {
        if (params.getShareType() != SHARE_IMAGE) {
            throw new IOException("only images can be shared");
        }
        File image = params.getImagePath() == null ? null : new File(params.getImagePath());
        if (image == null || !image.isFile()) {
            throw new FileNotFoundException("no image at " + params.getImagePath());
        }
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IOException("WeChat is not installed");
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .setComponent(new ComponentName(WECHAT_PACKAGE, getShareActivity()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), image.getPath(), image.getName(), null);
        if (uri == null) {
            throw new IOException("the image could not be handed to WeChat");
        }
        send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        context.startActivity(send);
    }

    public static class ShareParams {
        private int shareType;
        private String imagePath;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }

        /** A local image file. */
        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
