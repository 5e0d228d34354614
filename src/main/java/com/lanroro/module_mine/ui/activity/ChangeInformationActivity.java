/*
 * Lets the user change avatar, display name and description. initView fills the fields from the
 * cached profile, using WeChat values as fallbacks, and puts a save action in the title bar that
 * hands name and description to ChangeInfroPresent. Tapping the avatar opens a popup to choose
 * gallery or camera. The presenter checks permissions, the grant arrives in
 * onRequestPermissionsResult, the picker or camera returns in onActivityResult, and the chosen
 * file is uploaded, after which upDataImg shows the new avatar. While the popup is open, touches
 * are swallowed and Back closes it.
 */
package com.lanroro.module_mine.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.common.utils.ImageLoaderUtil;
import com.brinevio.custom.widget.TitleBarLayout;
import com.brinevio.net.http.response.mine.MyInforMsgResponse;
import com.brinevio.net.http.response.mine.UpImgResponse;
import com.brinevio.net.http.response.mine.UserInfo;
import com.luck.picture.lib.tools.ToastUtils;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.ChangeInforContract;
import com.lanroro.module_mine.dialog.BasePopupWindow;
import com.lanroro.module_mine.present.ChangeInfroPresent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *更改个人信息
 */
public class ChangeInformationActivity extends BaseUIActivity<ChangeInfroPresent> implements ChangeInforContract.IChangeInforView  {
    @BindView(R2.id.iv_head)
    CircleImageView     iv_heard;
    @BindView(R2.id.ed_name)
    EditText            ed_name;
    @BindView(R2.id.v_pop)
    View                view;
    @BindView(R2.id.ed_description)
    EditText            ed_description;


    /**
     * Popup entries, filled once when the popup is first built: index 0 is the gallery and index 1
     * the camera.
     */
    private List<String> list   = new ArrayList<>();
    /**
     * File for the image picked from the gallery, sent to changeInforImg.
     */
    private File            tempFile;
    private BasePopupWindow popupWindow;
    private View.OnClickListener onClickListener;


    @Override
    public ChangeInfroPresent ProvidePresent() {
        return new ChangeInfroPresent(this,this);
    }

    @Override
    public void initView() {
        setDivideLine(true);
        // Resource 0 clears the back icon so the left side shows only the text.
        titleBar.setLeftImageResource(0);
        titleBar.setLeftText("取消");
        titleBar.setLeftTextSize(15);
        titleBar.setLeftTextColor(Color.parseColor("#191D26"));
        titleBar.setActionTextColor(Color.parseColor("#EA5504"));
        // Reads both fields at click time and passes them to changeInfor.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ed_name.getText().toString();
                String description = ed_description.getText().toString();
                mPresent.changeInfor(name,description);
            }
        };
        //添加右侧保存事件
        titleBar.addAction(new TitleBarLayout.TextAction("保存") {
            @Override
            public void performAction(View view) {
                // performAction attaches onClickListener to the action view it receives, so the
                // listener runs on taps of that view.
                view.setOnClickListener(onClickListener);
            }
        });
        titleBar.setActionTextSize(15);


        // If the profile has no avatar, the WeChat head image URL is used. The name falls back to
        // the WeChat nickname the same way.
        ImageLoaderUtil.loadImageToCircleHeader(MyInforMsgResponse.getMyInfor().getAvatar()==null?
                UserInfo.getUserInfo().getWechatHeadimgurl():MyInforMsgResponse.getMyInfor().getAvatar()
                ,iv_heard);
        ed_name.setText(MyInforMsgResponse.getMyInfor().getAnchorName()==null?
                UserInfo.getUserInfo().getWechatNickName():MyInforMsgResponse.getMyInfor().getAnchorName());
        ed_description.setText(MyInforMsgResponse.getMyInfor().getDescription());
    }

    @Override
    public CharSequence getBarTitle() {
        return "设置个人信息";
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_change_information;
    }



    @OnClick(R2.id.iv_head)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_head) {
            // The popup and its entries are built on the first tap only, so the list does not gain
            // duplicate entries; later taps just show it again.
            if (popupWindow == null) {
                popupWindow = new BasePopupWindow(this);
                list.add("相册");
                list.add("相机");
                popupWindow.addViewString(list, -1);
                popupWindow.showAtLocation(view);
                popupWindow.setOnItemOnclick(new BasePopupWindow.onClickItem() {
                    @Override
                    public void onItemClick(int position) {
                        // Gallery goes through the read-permission check and camera through the
                        // storage-permission check. The actual pick starts in
                        // onRequestPermissionsResult.
                        if (position == 0) {
                            mPresent.checkReadPermission();

                        } else if (position == 1) {
                            mPresent.checkStoragePermission();
                        }
                    }
                });
            } else {
                popupWindow.showAtLocation(view);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns at once, before the superclass call below.
        if (resultCode == RESULT_CANCELED) return;
        switch (requestCode) {
            case ChangeInfroPresent.CODE_GALLERY_REQUEST: //相册选择头像
                // The presenter turns the returned content URI into a file path for upload.
                String path = mPresent.getPath(this, data.getData());
                tempFile = new File(path);
                mPresent.changeInforImg(tempFile);

                break;
            case ChangeInfroPresent.CODE_CAMERA_REQUEST: //相机拍照
                if (mPresent.hasSdcard()) {
                    // The camera writes to the presenter's pictureFile, so that file is uploaded,
                    // but only when external storage is present.
                    mPresent.changeInforImg(mPresent.pictureFile);
                } else {
                    Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void upDataImg(UpImgResponse upImgResponse) {
        // Shows the avatar from the path the upload returned.
        ImageLoaderUtil.loadImageToCircleHeader(upImgResponse.getFilePath(),iv_heard);
        ToastUtils.s(this,"上传成功");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the popup is showing, touches are not passed to the screen's views.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is closed and dropped along with the screen.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Back closes an open popup first, and with no popup open finishes the activity. Other keys
     * keep their usual handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return true;
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case ChangeInfroPresent.PERMISSION_CAMERA://相机权限请求授权
                // With one result, a grant opens the camera and a denial shows a toast.
                if (grantResults.length == 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        ToastUtils.s(this, "请给与权限");
                    } else {
                        mPresent.choseHeadImageFromCameraCapture();
                    }
                } else {
                    // With several results, the first denial shows a toast and returns, and
                    // reaching the last index with all granted opens the camera. For [GRANTED,
                    // DENIED], index 1 shows the toast; an empty array does neither.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            ToastUtils.s(this, "请给与权限");
                            return;
                        } else {
                            if (i == grantResults.length - 1) {
                                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                                    ToastUtils.s(this, "请给与权限");
                                } else {
                                    mPresent.choseHeadImageFromCameraCapture();
                                }
                            }
                        }
                    }
                }
                break;
            case ChangeInfroPresent.PERMISSION_READ://读取存储权限
                // An empty result counts as denied, so the gallery opens only when the first entry
                // is granted.
                if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    ToastUtils.s(this, "请给与权限");
                } else {
                    mPresent.choseHeadImageFromGallery();
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
