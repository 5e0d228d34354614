// Stand-in for ShareSDK's WeChat target (cn.sharesdk, not served here): share to a WeChat chat.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getShareActivity() {
        return "com.tencent.mm.ui.tools.ShareImgUI";
    }
}
