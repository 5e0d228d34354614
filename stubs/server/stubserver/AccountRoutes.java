package stubserver;

import java.util.Map;

import static stubserver.StubBackend.*;

/**
 * The stand-in backend's accounts: login (mobile with password or SMS code, WeChat code), the
 * user, picture and SMS codes, binding a phone, the update check, uploads, and WeChat's own OAuth
 * calls. Seeds the two app users (the seller and the WeChat user) and their tokens; the other users
 * (anchors and fans) are MineRoutes'.
 */
final class AccountRoutes {
    static final String LATEST_VERSION_NAME = "1.1.0";
    static final int LATEST_VERSION_CODE = 2;
    static final int OLDEST_SUPPORTED_CODE = 1;

    private AccountRoutes() {
    }

    static void seed() {
        table("users").add(row("id", SELLER_ID, "mobile", SELLER_PHONE, "password", SELLER_PASSWORD,
                "wechatNickName", "林小满", "wechatHeadimgurl", image("wx-1001"), "openid", "o-wx-1001",
                "anchorName", "小满好物", "avatar", image("anchor-1001"), "description", "每晚八点，带你逛好物",
                "isAnchor", "YES", "isMerchant", "YES", "merchantId", 501L,
                "alipayUserId", "2088000000001001", "alipayNickName", "林*满", "alipayPhone", "138****0001"));
        table("users").add(row("id", WECHAT_USER_ID, "wechatNickName", "阿青", "wechatHeadimgurl", image("wx-1002"),
                "openid", "o-wx-1002", "isAnchor", "NO", "isMerchant", "NO"));
        TOKENS.put(SELLER_TOKEN, new long[]{SELLER_ID, System.currentTimeMillis()});
        TOKENS.put(WECHAT_TOKEN, new long[]{WECHAT_USER_ID, System.currentTimeMillis() - 2 * DAY});
        // the update's apk: 256 KB, so that its download reports progress on the way
        FILES.put("download/brinevio-" + LATEST_VERSION_NAME + ".apk", new byte[256 * 1024]);
    }

    /** The user as UserInfo reads it, with the token the app is to keep. */
    static Map<String, Object> userInfo(Map<String, Object> user, String token) {
        Map<String, Object> info = pick(user, "id", "mobile", "wechatNickName", "wechatHeadimgurl");
        info.put("token", token);
        return info;
    }

    static void routes(Map<String, Route> routes) {
        routes.put("login", r -> {
            Map<String, Object> user = find("users", "mobile", r.need("mobile"));
            if (user == null) {
                throw new Fail(4, "用户不存在");
            }
            if (r.has("code")) {
                checkSms(r.str("mobile"), r.str("code"));
            } else if (!same(user.get("password"), r.str("password"))) {
                throw new Fail(6, "登录密码错误");
            }
            return userInfo(user, issueToken(((Number) user.get("id")).longValue()));
        });
        // Any WeChat code the app got signs in the account registered through WeChat.
        routes.put("weChartAuth", r -> {
            if (!r.has("code")) {
                throw new Fail(2, "微信授权失败");
            }
            return userInfo(find("users", "id", WECHAT_USER_ID), issueToken(WECHAT_USER_ID));
        });
        routes.put("getUserInfo", r -> userInfo(r.user(), r.renewedToken != null ? r.renewedToken : r.token));
        routes.put("getPictureCode", r -> {
            String[] picture = newPicture();
            return row("messageId", picture[0], "picture", picture[1]);
        });
        // An SMS code is sent only for a well-formed mobile; a request with a picture code (the bind
        // page's) needs the right one (used once), the login page asks with the mobile alone.
        routes.put("getMsgCode", r -> {
            String mobile = r.need("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new Fail(2, "手机号格式不正确");
            }
            String picture = r.has("messageId") ? PICTURES.remove(r.str("messageId")) : null;
            if ((r.has("messageId") || r.has("code")) && (picture == null || !picture.equals(r.str("code")))) {
                throw new Fail(16, "图片验证码错误");
            }
            sendSms(mobile);
            return null;
        });
        routes.put("bindPhone", r -> {
            Map<String, Object> user = r.user();
            String mobile = r.need("mobile");
            checkSms(mobile, r.str("code"));
            if (user.get("mobile") != null) {
                throw new Fail(15, "已经绑定手机");
            }
            if (find("users", "mobile", mobile) != null) {
                throw new Fail(14, "手机号已被绑定");
            }
            user.put("mobile", mobile);
            return null;
        });
        routes.put("getUpdowInfor", r -> {
            long code = r.num("versionCode", 0);
            return row("versionCode", LATEST_VERSION_CODE, "versionName", LATEST_VERSION_NAME,
                    "isUpdate", code < LATEST_VERSION_CODE ? "YES" : "NO",
                    "forcedUpdate", code < OLDEST_SUPPORTED_CODE ? "YES" : "NO",
                    "updateMessage", "1. 订单列表支持下拉刷新\n2. 修复已知问题",
                    "downloadLink", baseUrl() + "download/brinevio-" + LATEST_VERSION_NAME + ".apk");
        });
        routes.put("upload", r -> {
            r.user();
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) {
                throw new Fail(2, "参数错误：缺少file");
            }
            String path = "files/" + r.str("businessType") + "-" + newId() + ".jpg";
            FILES.put(path, file);
            return row("filePath", baseUrl() + path);
        });

        // WeChat's OAuth (its own JSON, no envelope): a code gives an access token of the WeChat user.
        routes.put("sns/oauth2/access_token", r -> {
            if (!r.has("code") || !r.has("appid")) {
                return new Raw(row("errcode", 40029, "errmsg", "invalid code"));
            }
            String accessToken = "wx-at-" + newId();
            table("wxTokens").add(row("access_token", accessToken, "openid", "o-wx-1002"));
            return new Raw(row("access_token", accessToken, "expires_in", 7200, "refresh_token", "wx-rt-" + newId(),
                    "openid", "o-wx-1002", "scope", "snsapi_userinfo"));
        });
        routes.put("sns/userinfo", r -> {
            Map<String, Object> grant = find("wxTokens", "access_token", r.str("access_token"));
            if (grant == null || !same(grant.get("openid"), r.str("openid"))) {
                return new Raw(row("errcode", 40001, "errmsg", "invalid credential, access_token is invalid"));
            }
            Map<String, Object> user = find("users", "openid", r.str("openid"));
            return new Raw(row("openid", user.get("openid"), "nickname", user.get("wechatNickName"),
                    "headimgurl", user.get("wechatHeadimgurl"), "sex", 0));
        });
    }
}
