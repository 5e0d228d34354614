package com.briralor.brinevio;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the device's camera: Robolectric's camera shadow, which also keeps the camera
 * that the app opened last, so that the start command and the tests can put a picture in front of it.
 */
@Implements(Camera.class)
public class ShadowDeviceCamera extends ShadowCamera {
    private static Camera opened;

    @Implementation
    protected static Camera open() {
        return open(0);
    }

    @Implementation
    protected static Camera open(int cameraId) {
        opened = ShadowCamera.open(cameraId);
        return opened;
    }

    /**
     * The camera sees the QR code of text (written with zxing; a white page when text is null): the
     * display gives the screen's preview its surface, as it does once the screen shows, and the
     * camera hands one preview frame (NV21, the preview's size) to the callback the app registered.
     */
    public static void show(Activity screen, String text) throws WriterException {
        if (opened == null || shadowOf(opened).isReleased()) {
            throw new IllegalStateException("the app has no camera open");
        }
        ShadowCamera camera = shadowOf(opened);
        if (camera.getPreviewDisplay() == null) {
            createSurfaces(screen.getWindow().getDecorView());
        }
        if (!camera.isPreviewing()) {
            throw new IllegalStateException("the camera shows no preview");
        }
        Camera.Size size = opened.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height) * 3 / 4;
        BitMatrix code = text == null ? new BitMatrix(side) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128); // the colour plane: grey
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean inCode = x >= left && x < left + side && y >= top && y < top + side;
                frame[y * size.width + x] = inCode && code.get(x - left, y - top) ? 0 : (byte) 255;
            }
        }
        camera.invokePreviewCallback(frame);
    }

    private static void createSurfaces(View view) {
        if (view instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) view).getHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                createSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
