/*
 * Wraps utilcode's PermissionUtils in a builder of the same shape. The constructor expands each
 * group into its permissions, rationale and callback only store listeners, and request builds the
 * utilcode request, bridges the listeners to utilcode's types and starts it. Listeners must be set
 * before request; setters called later do not reach a request already started.
 */
package com.brinevio.common.utils.permission;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One runtime permission request for whole permission groups (Manifest.permission_group.*), carried
 * out by utilcode's PermissionUtils.
 */
public final class PermissionUtils {

    /**
     * Filled once in the constructor; overlapping groups leave duplicates, since addAll keeps
     * them.
     */
    private final List<String> mPermissions = new ArrayList<>();
    private OnRationaleListener mOnRationaleListener;
    private FullCallback mFullCallback;

    private PermissionUtils(String... groups) {
        // With no dot, lastIndexOf gives -1, so a bare name like CAMERA passes through whole.
        for (String group : groups) {
            // "android.permission-group.CAMERA" is utilcode's group "CAMERA".
            Collections.addAll(mPermissions, PermissionConstants.getPermissions(group.substring(group.lastIndexOf('.') + 1)));
        }
    }

    public static PermissionUtils permission(String... groups) {
        return new PermissionUtils(groups);
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        mOnRationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        mFullCallback = callback;
        return this;
    }

    public void request() {
        com.blankj.utilcode.util.PermissionUtils request =
                com.blankj.utilcode.util.PermissionUtils.permission(mPermissions.toArray(new String[0]));
        if (mOnRationaleListener != null) {
            request.rationale(new com.blankj.utilcode.util.PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                    mOnRationaleListener.rationale(new OnRationaleListener.ShouldRequest() {
                        @Override
                        public void again(boolean again) {
                            // The caller's answer goes to utilcode unchanged.
                            shouldRequest.again(again);
                        }
                    });
                }
            });
        }
        // Each listener is bridged only when set, so a null one is never called.
        if (mFullCallback != null) {
            request.callback(new com.blankj.utilcode.util.PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> granted) {
                    mFullCallback.onGranted(granted);
                }

                @Override
                public void onDenied(List<String> deniedForever, List<String> denied) {
                    mFullCallback.onDenied(deniedForever, denied);
                }
            });
        }
        // Starts the request; results come back through the bridged callback, not as a return
        // value.
        request.request();
    }

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
