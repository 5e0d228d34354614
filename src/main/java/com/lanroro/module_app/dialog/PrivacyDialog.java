/*
 * Shows the privacy notice as a modal dialog whose text carries two tappable titles that open the
 * agreement pages through the router. Tapping decline opens a second dialog on top, created once
 * and then reused. Tapping agree dismisses this dialog and reports true to the listener set with
 * setIsAgreePrivacy.
 */
package com.lanroro.module_app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.base.BaseDialog;
import com.lanroro.module_app.R;

public class PrivacyDialog extends BaseDialog {

    private TextView mTvAgree, mTvUnAgree, mTvMsg;
    private Context context;
    /**
     * Kept so repeated declines show the same confirm dialog instead of building a new one each
     * time.
     */
    private PrivacyUnAgreeDialog privacyUnAgreeDialog;
    private IsAgreePrivacy isAgreePrivacy;

    /**
     * The span offsets in onCreate depend on this text: the first 《 has to open the privacy title
     * and the last 《 the registration title.
     */
    private String msg = "亲爱的小鹿优选用户\n" +
            "感谢您使用小鹿优选！我们非常重视您的个人信息和隐私安全。为了更好地保障您的个人权益，请您充分阅读并理解《隐私权政策》和《用户注册协议》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。\n" +
            "1、为了更好的提供注册登录、浏览关注、发布信息、直播认证、消费支付等服务，我们会根据您使用服务的具体功能需要，收集必要的用户信息（可能涉及账户、实名、设备、交易、日志等相关信息）；\n" +
            "2、未经您同意，我们不会从第三方获取、共享或对外提供您的个人信息；\n" +
            "3、您可以访问、更正、删除个人信息，我们也将提供注销方式。我们已采用业内先进的信息保护措施，并会持续优化信息保护技术和安全管理流程保护您的个人信息安全，感谢您的信任。";

    public PrivacyDialog(Context context, int themeResId) {
        super(context, R.style.style_default_dialog);
        this.context = context;
    }

    public PrivacyDialog(Context context) {
        this(context, 0);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With both turned off, neither back nor an outside tap can close the dialog, so only the
        // two buttons end it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.module_app_privacy_dialog);

        mTvAgree = (TextView) findViewById(R.id.privacy_agree);
        mTvUnAgree = (TextView) findViewById(R.id.privacy_unagree);
        mTvMsg = (TextView) findViewById(R.id.tv_msg);

        mTvUnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (privacyUnAgreeDialog == null) {
                    privacyUnAgreeDialog = new PrivacyUnAgreeDialog(getActivity());
                    privacyUnAgreeDialog.show();
                } else {
                    privacyUnAgreeDialog.show();
                }
            }
        });

        mTvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so this dialog is already closing when the
                // listener reacts.
                dismiss();
                isAgreePrivacy.isAgreePrivacy(true);
            }
        });


        //文本变色
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(msg);

        //第一个标记
        int start = msg.indexOf("《");
        //7 是《隐私权政策》的长度
        ssb.setSpan(new ClickableSpan() {
            // This span runs from start to start + 7; since the first 《 in msg opens the privacy
            // title, the whole bracketed title, brackets included, becomes the link.
            @Override
            public void onClick(View widget) {

                // Both links open the same router path and differ only in the mode extra they
                // pass.
                ARouter.getInstance().build("/module_mine/activity/useragreement")
                        .withString("mode", "隐私政策").navigation();

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Setting the color and turning off the underline after super replaces the default
                // link look that super applies.
                ds.setColor(Color.parseColor("#EA5504"));
                ds.setUnderlineText(false);

            }
        }, start, start + 7, 0);

        //第二个标记
        int secondStart = msg.lastIndexOf("《");
        //8 是《用户注册协议》的长度
        ssb.setSpan(new ClickableSpan() {
            // lastIndexOf reaches the registration title only because it holds the last 《 in msg;
            // a further 《 later in the text would move this span onto the wrong words.
            @Override
            public void onClick(View widget) {

                ARouter.getInstance().build("/module_mine/activity/useragreement")
                        .withString("mode", "用户注册协议").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#EA5504"));
                ds.setUnderlineText(false);

            }
        }, secondStart, secondStart + 8, 0);

        //ClickableSpan 需要 LinkMovementMethod 才能响应点击
        mTvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the clickable spans attached to the text the view holds.
        mTvMsg.setText(ssb, TextView.BufferType.SPANNABLE);

    }

    /**
     * The agree handler calls this listener directly, so it has to be set before the user can tap
     * agree.
     */
    public void setIsAgreePrivacy(IsAgreePrivacy isAgreePrivacy) {
        this.isAgreePrivacy = isAgreePrivacy;
    }

    public interface IsAgreePrivacy {
        void isAgreePrivacy(boolean isAgree);
    }

}
