// Stand-in for ShareSDK's WeChat Moments target (cn.sharesdk, not served here): share to WeChat Moments.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getShareActivity() {
        return "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    }
}
