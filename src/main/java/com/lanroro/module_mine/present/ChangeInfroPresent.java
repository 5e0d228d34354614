/*
 * Drives the profile-edit screen: it saves name and description, and chooses an avatar from the
 * gallery or the camera. Each path first checks runtime permissions, then either requests them,
 * using the codes declared here, or launches the picker with startActivityForResult. The activity
 * feeds the picked or captured file back to changeInforImg. A successful upload stores the server
 * path in avatar, so the next changeInfor call sends it along.
 */
package com.lanroro.module_mine.present;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.UpImgResponse;
import com.lanroro.module_mine.contract.ChangeInforContract;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for the profile edit screen: saves nickname and introduction, picks an avatar from the
 * gallery or the camera and uploads it. The uploaded image's path goes with the next save.
 */
public class ChangeInfroPresent extends BaseMvpPresent<ChangeInforContract.IChangeInforView> {
    /**
     * Request codes the activity matches in onRequestPermissionsResult and onActivityResult.
     */
    public static final int PERMISSION_CAMERA = 101;
    public static final int PERMISSION_READ = 102;
    public static final int CODE_GALLERY_REQUEST = 160;
    public static final int CODE_CAMERA_REQUEST = 161;

    private RxAppCompatActivity mActivity;
    /**
     * Where the camera writes the photo; the activity uploads it when the camera returns.
     */
    public File pictureFile;
    /**
     * Null until an upload succeeds; afterwards it holds the server's file path, and a later
     * upload replaces it.
     */
    private String avatar;

    public ChangeInfroPresent(RxAppCompatActivity activity, ChangeInforContract.IChangeInforView view) {
        super(view);
        mActivity = activity;
    }

    /**
     * For example, with no upload the request carries only anchorName and description; after an
     * upload that returned path P it also carries avatar=P.
     */
    public void changeInfor(String name, String description) {
        Map<String, Object> map = new HashMap<>();
        map.put("anchorName", name);
        map.put("description", description);
        if (avatar != null) {
            map.put("avatar", avatar);
        }
        ApiUtils.updateInfor(map, mActivity, new DefaultObserver<BaseResponse>(true, mActivity) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Closing the activity on success means a save is the last action on this screen.
                ToastUtils.showShort("保存成功");
                mActivity.finish();
            }
        });
    }

    public void changeInforImg(File file) {
        ApiUtils.upHeard(mActivity, new DefaultObserver<BaseResponse<UpImgResponse>>(true, mActivity) {
            @Override
            public void onSuccess(BaseResponse<UpImgResponse> response) {
                // The path is stored before the view is updated, so a save triggered from that
                // update already includes it.
                avatar = response.getData().getFilePath();
                mvpView.upDataImg(response.getData());
            }
        }, file);
    }

    //相册需要读取存储权限
    public void checkReadPermission() {
        // With read access granted the gallery opens at once; otherwise the result arrives in the
        // activity under PERMISSION_READ.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ);
        } else {
            choseHeadImageFromGallery();
        }
    }

    //相机需要相机和存储权限
    public void checkStoragePermission() {
        int result = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int resultCAMERA = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA);
        // If either permission is missing, both are requested together under PERMISSION_CAMERA;
        // the camera opens only when both are already granted.
        if ((result == PackageManager.PERMISSION_DENIED) || (resultCAMERA == PackageManager.PERMISSION_DENIED)) {
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(mActivity, permissions, PERMISSION_CAMERA);
        } else {
            choseHeadImageFromCameraCapture();
        }
    }

    public void choseHeadImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }

    public void choseHeadImageFromCameraCapture() {
        // Each capture uses a new file, head_ plus the current milliseconds with a .jpg extension,
        // in the external cache directory, and it replaces any earlier pictureFile.
        pictureFile = new File(mActivity.getExternalCacheDir(), "head_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared as package name plus ".fileprovider",
        // or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", pictureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo into the provider-backed uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, CODE_CAMERA_REQUEST);
    }

    public boolean hasSdcard() {
        // True only when external storage is mounted and writable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The file path of a picked image: a file uri's own path, or the media store's data column.
     */
    public String getPath(Context context, Uri uri) {
        // File uris carry their path directly, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Content uris are resolved via the media store's DATA column; the result is null when the
        // query returns no cursor or no rows.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
