/*
 * Wraps PermissionUtils to request Android permission groups under one fixed policy, and
 * separately checks microphone access by trying to record. Each public request method names one or
 * more groups and ends up in the private three-argument request. That method builds a
 * PermissionUtils chain: a rationale that asks again, then a callback that notifies the granted
 * listener, or, on denial, shows the app-settings dialog for permanently denied groups before
 * notifying the denied listener. The record check takes its configuration from the static
 * AudioRecord fields and leaves audioRecord null on either return.
 */
package com.brinevio.common.utils.permission;

import android.Manifest;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.List;

/**
 * desc :权限
 */
public class PermissionHelper {

    public static void requestPublishPermission(final OnPermissionGrantedListener grantedListener,
                                                final OnPermissionDeniedListener deniedListener) {
        // Requests the microphone, camera and phone groups in one call, with one pair of listeners
        // for the whole set.
        request(grantedListener, deniedListener, Manifest.permission_group.MICROPHONE, Manifest.permission_group.CAMERA,
                Manifest.permission_group.PHONE);
    }

    public static void requestCamera(final OnPermissionGrantedListener grantedListener) {
        request(grantedListener, Manifest.permission_group.CAMERA);
    }

    public static void requestStorage(final OnPermissionGrantedListener grantedListener) {
        request(grantedListener, Manifest.permission_group.STORAGE);
    }

    public static void requestMicrophone(final OnPermissionGrantedListener grantedListener) {
        request(grantedListener, Manifest.permission_group.MICROPHONE);
    }

    public static void requestPhone(final OnPermissionGrantedListener grantedListener) {
        request(grantedListener, Manifest.permission_group.PHONE);
    }

    public static void requestPhone(final OnPermissionGrantedListener grantedListener,
                                   final OnPermissionDeniedListener deniedListener) {
        request(grantedListener, deniedListener, Manifest.permission_group.PHONE);
    }

    public static void requestSms(final OnPermissionGrantedListener grantedListener) {
        request(grantedListener, Manifest.permission_group.SMS);
    }

    public static void requestLocation(final OnPermissionGrantedListener grantedListener) {
        request(grantedListener, Manifest.permission_group.LOCATION);
    }

    public static void requestLocation(final OnPermissionGrantedListener grantedListener,
                                      final OnPermissionDeniedListener deniedListener) {
        request(grantedListener, deniedListener, Manifest.permission_group.LOCATION);
    }

    public static void requestPhoneAndStorage(final OnPermissionGrantedListener grantedListener) {
        request(grantedListener, Manifest.permission_group.STORAGE, Manifest.permission_group.PHONE);
    }

    private static void request(final OnPermissionGrantedListener grantedListener, String...permissions)  {
        // Passes a null denied listener, so for these callers a denial has a visible effect only
        // when some group is permanently denied and the settings dialog opens.
        request(grantedListener, null, permissions);
    }

    private static void request(final OnPermissionGrantedListener grantedListener,
                                final OnPermissionDeniedListener deniedListener, String... permissions) {
        PermissionUtils.permission(permissions)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // Tells PermissionUtils to request again whenever a rationale is due,
                        // without showing the user any explanation first.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        if (grantedListener != null)
                            grantedListener.onPermissionGranted();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Only permanently denied groups open the settings dialog, because the
                        // system no longer prompts for them. The denied listener is called in both
                        // cases.
                        if (!permissionsDeniedForever.isEmpty()) {
                            //拒绝不再询问的
                            DialogHelper.showOpenAppSettingDialog();
                        }
                        if (deniedListener != null)
                            deniedListener.onPermissionDenied();
                    }
                }).request();
    }

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    public interface OnPermissionDeniedListener {
        void onPermissionDenied();
    }

    // AudioRecord对象
    public static AudioRecord audioRecord;
    // 音频源
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    // 采样率 44100是目前的标准(常用值)，但是某些设备仍然支持22050,16000,11025
    public static int sampleRateInHz = 44100;
    // 录音的声道，立体声
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    // 量化的精度
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    // 缓冲区字节大小
    public static int bufferSizeInBytes = 0;

    /**
     * 是否有录音权限
     */
    public static boolean isHasRecordPermission(Context context) {
        // getMinBufferSize returns the smallest buffer AudioRecord accepts for 44100 Hz stereo
        // 16-bit PCM. On a configuration the device does not support, it returns a negative error
        // code instead.
        bufferSizeInBytes = 0;
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig,
                audioFormat);
        // audioRecord is static and shared. It is released and cleared after every check, so the
        // next check records with a new instance.
        if (audioRecord == null) {
            audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig,
                    audioFormat, bufferSizeInBytes);
        }
        // startRecording throws IllegalStateException when the recorder failed to initialize. The
        // exception is swallowed, so the recording-state check below alone decides the result.
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        /**
         * 根据开始录音判断是否有录音权限
         */
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // A recorder that is not recording means the microphone could not be opened, and the
            // method takes that as missing permission.
            audioRecord.release();
            audioRecord = null;
            return false;
        }

        // Recording started, so the method treats permission as granted. It stops the capture
        // before releasing the recorder.
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        return true;
    }
}
