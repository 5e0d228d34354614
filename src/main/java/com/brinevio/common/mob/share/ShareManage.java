/*
 * Shares a poster image through ShareSDK, either to a WeChat chat or to WeChat Moments. share maps
 * a SharePlatform name to a platform and calls shareImg. shareImg builds image share params from
 * the poster's coverImg, attaches the caller's listener or a default one that logs and toasts the
 * outcome, and starts the share.
 */
package com.brinevio.common.mob.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.app.hubert.guide.util.LogUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.brinevio.net.http.response.live.SharePosterResonse;

import java.util.HashMap;

public class ShareManage {

    /**
     * Only WECHAT and WECHATMOMENTS lead to a share; any other name, such as QQ, does nothing.
     * shareFriendType must not be null, because equals is called on it.
     */
    public static void share(Context context, SharePosterResonse shareContent, String shareFriendType) {
        if (shareFriendType.equals(SharePlatform.WECHAT)) {
            shareImg(context,shareContent, Wechat.NAME, null);
        }else if (shareFriendType.equals(SharePlatform.WECHATMOMENTS)) {
            shareImg(context,shareContent, WechatMoments.NAME, null);

        }

    }

    public static void shareImg(Context mContext, SharePosterResonse shareInfo, String platformName, PlatformActionListener mPlatformActionListener) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_IMAGE);
        // The platform is looked up by name, so platformName has to match a ShareSDK platform NAME
        // such as Wechat.NAME.
        Platform wechat = ShareSDK.getPlatform(platformName);
        shareParams.setImagePath(shareInfo.coverImg);
        if (null != mPlatformActionListener) {
            wechat.setPlatformActionListener(mPlatformActionListener);
        } else {
            // Default listener, used when the caller passes none; it logs the result and shows a
            // short toast for success, error or cancel.
            wechat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    LogUtil.d("share test onComplete");
                    ToastUtils.showShort("分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    LogUtil.d("share test=" + i + "_onError" + throwable.getMessage());
                    ToastUtils.showShort("分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    LogUtil.d("share test onCancel" + i);
                    ToastUtils.showShort("取消分享");
                }
            });
        }
        wechat.share(shareParams);

    }

}
