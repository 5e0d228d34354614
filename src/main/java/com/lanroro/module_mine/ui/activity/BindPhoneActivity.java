/*
 * Binds a phone number to the account in three steps: load a picture captcha, request a
 * text-message code with the phone, captcha and captcha id, then submit the phone and that code.
 * Each step calls MineApi directly through Http, runs on an IO thread, delivers to the main thread
 * and handles only success. picCodeBean carries the captcha id from getPicCode to getMsgCode, and
 * the countdown on the message-code button starts only after a code was sent. A successful bind
 * stores the phone in the cached UserInfo and restarts at the main screen.
 */
package com.lanroro.module_mine.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.api.RxHelper;
import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.common.utils.CountDownTimerUtils;
import com.brinevio.common.utils.TextViewUtil;
import com.brinevio.custom.widget.ShapeTextView.ShapeTextView;
import com.brinevio.net.http.MineApi;
import com.brinevio.net.http.http.Http;
import com.brinevio.net.http.http.HttpLogicError;
import com.brinevio.net.http.http.HttpObserver;
import com.brinevio.net.http.response.mine.PicCodeBean;
import com.brinevio.net.http.response.mine.UserInfo;
import com.brinevio.net.http.utils.StrUtil;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.present.BindPhonePresent;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机页面
 */
public class BindPhoneActivity extends BaseUIActivity {
    @BindView(R2.id.et_phone)
    EditText         etPhone;
    @BindView(R2.id.et_pic_code)
    EditText         etPicCode;
    @BindView(R2.id.tv_get_msg_code)
    ShapeTextView    tvGetMsgCode;
    @BindView(R2.id.iv_pic_code)
    ImageView        ivPicCode;
    @BindView(R2.id.et_msg_code)
    EditText         etMsgCode;
    @BindView(R2.id.tv_bind)
    ShapeTextView    tvBind;

    /**
     * Countdown on the get-code button, started after each successful code request and cancelled
     * in onDestroy.
     */
    private CountDownTimerUtils timer;
    /**
     * Last captcha received; its message id ties the typed captcha to the code request.
     */
    private PicCodeBean         picCodeBean;

    @Override
    public BindPhonePresent ProvidePresent() {
        // No presenter is provided, and every request in this screen is made inline.
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // 60 * 1000 = 60000 ms in total, ticking every 1000 ms, so the button counts down 60
        // seconds.
        timer = new CountDownTimerUtils(tvGetMsgCode, 60 * 1000, 1000);
        // The first captcha is loaded as soon as the screen opens.
        getPicCode();
        addListener();
    }

    @Override
    public CharSequence getBarTitle() {
        return "绑定手机";
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_bind_account;
    }

    /**
     * 添加监听
     */
    private void addListener() {
        // The get-code button is linked to the phone and captcha fields, and the bind button to
        // the phone and message-code fields.
        TextViewUtil.isClickable(etPhone, etPicCode, tvGetMsgCode, null);
        TextViewUtil.isClickable(etPhone, etMsgCode, tvBind, null);
    }

    /**
     * Tapping the captcha image loads a fresh one; the other two buttons send the code request and
     * the bind.
     */
    @OnClick({R2.id.iv_pic_code, R2.id.tv_get_msg_code, R2.id.tv_bind})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_pic_code) {
            getPicCode();
        } else if (id == R.id.tv_get_msg_code) {
            getMsgCode();
        } else if (id == R.id.tv_bind) {
            bindPhone();

        }
    }

    /**
     * 绑定手机
     */
    private void bindPhone() {
        String phone = etPhone.getText().toString().trim();
        String msgCode = etMsgCode.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", msgCode);
        Http.create(MineApi.class)
                .bindPhone(map)
                .compose(RxHelper.observableIO2Main(this))
                .compose(Http.<Object>process())
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        // The cached user is updated only if one exists, so a null cache just
                        // skips the save.
                        UserInfo userInfo = UserInfo.getUserInfo();
                        if (userInfo != null) {
                            userInfo.setMobile(phone);
                            UserInfo.saveUserInfo(userInfo);
                        }

                        // NEW_TASK together with CLEAR_TASK empties the current task, so the main
                        // screen becomes its root and Back cannot return here.
                        ARouter.getInstance()
                                .build("/module_app/activity/main")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation(BindPhoneActivity.this);

                    }
                });
    }

    /**
     * 获取图形验证码
     */
    private void getPicCode() {
        Http.create(MineApi.class)
                .getPictureCode()
                .compose(RxHelper.observableIO2Main(this))
                .compose(Http.<PicCodeBean>process())
                .subscribe(new HttpObserver<PicCodeBean>() {
                    @Override
                    protected void onSuccess(PicCodeBean bean) {
                        super.onSuccess(bean);
                        // The bean is kept even when no picture can be shown, so its message id is
                        // still sent.
                        picCodeBean = bean;
                        if (StrUtil.notEmpty(bean.getPicture())) {
                            // Only the text between the first and second comma is decoded. With no
                            // comma there is a single part and the old image stays.
                            String[] parts = bean.getPicture()
                                    .split(",");
                            //获取正确的base64
                            if (parts.length >= 2) {
                                //解码
                                byte[] decode = Base64.decode(parts[1], Base64.DEFAULT);
                                // decodeByteArray returns null when the bytes are not an image,
                                // which leaves the view empty.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                                ivPicCode.setImageBitmap(bitmap);
                            }
                        }

                    }

                    @Override
                    protected void onLogicError(HttpLogicError error) {
                        super.onLogicError(error);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 获取绑定手机验证码
     */
    private void getMsgCode() {
        String phone = etPhone.getText()
                .toString()
                .trim();
        String picCode = etPicCode.getText()
                .toString()
                .trim();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // Before any captcha has loaded, the request goes out without a messageId.
        if (picCodeBean != null) {
            map.put("messageId", picCodeBean.getMessageId());
        }
        map.put("code", picCode);
        Http.create(MineApi.class)
                .getMsgCode(map)
                .compose(RxHelper.observableIO2Main(this))
                .compose(Http.<Object>process())
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onSuccess(Object obj) {
                        super.onSuccess(obj);
                        // The countdown starts only when the server accepted the request, so a
                        // failed request does not start it.
                        timer.start();
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would go on updating the button of this closed screen.
        timer.cancel();
    }
}
