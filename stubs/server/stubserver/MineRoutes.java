package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubBackend.*;

/**
 * The stand-in backend's "mine" area: the profile and its counts, profile edits, follows and fans,
 * the anchor's past shows, the merchants the anchor works for. Seeds the other users (anchors
 * 2001-2012, plain users 2013-2020), the follows between them and the seller, the merchants
 * (501 is the seller's own shop) and the seller's anchor contracts with their balances.
 */
final class MineRoutes {
    private static final String[] NAMES = {"茶语小筑", "山里人家", "鲜果铺子", "阿福手作", "老街糕点", "竹林茶园",
            "海边渔家", "花间蜜语", "木作工坊", "稻香米铺", "云上果园", "青瓷小窑",
            "小雨", "晴天", "月半", "大橙子", "木木", "七七", "阿北", "南风"};

    private MineRoutes() {
    }

    static void seed() {
        for (int i = 0; i < NAMES.length; i++) {
            long id = 2001 + i;
            boolean anchor = i < 12;
            table("users").add(row("id", id, "wechatNickName", "用户" + NAMES[i], "wechatHeadimgurl", image("wx-" + id),
                    "openid", "o-wx-" + id, "isAnchor", anchor ? "YES" : "NO", "isMerchant", "NO",
                    "anchorName", anchor ? NAMES[i] : null, "avatar", anchor ? image("anchor-" + id) : null));
        }
        // The seller follows anchors 2001-2012; 2005-2020 and the WeChat user follow the seller.
        for (long id = 2001; id <= 2012; id++) {
            follow(SELLER_ID, id);
        }
        for (long id = 2005; id <= 2020; id++) {
            follow(id, SELLER_ID);
        }
        follow(WECHAT_USER_ID, SELLER_ID);
        table("merchants").add(row("merchantId", 501L, "merchantName", "小满的店", "ownerId", SELLER_ID,
                "storeName", "小满的店·文三路体验店", "storeAddress", "杭州市西湖区文三路 88 号",
                "availableAmount", 1280.5, "accumulateIncome", 5620.0));
        table("merchants").add(row("merchantId", 502L, "merchantName", "山野茶舍", "ownerId", 2002L,
                "storeName", "山野茶舍", "storeAddress", "杭州市西湖区龙井路 12 号",
                "availableAmount", 9800.0, "accumulateIncome", 32000.0));
        table("anchorMerchants").add(row("userId", SELLER_ID, "merchantId", 501L,
                "availableAmount", 356.8, "accumulateIncome", 2210.4, "teamResellIncome", 120.0));
        table("anchorMerchants").add(row("userId", SELLER_ID, "merchantId", 502L,
                "availableAmount", 88.0, "accumulateIncome", 640.0, "teamResellIncome", 0.0));
    }

    private static void follow(long follower, long target) {
        table("follows").add(row("id", newId(), "followerId", follower, "targetId", target));
    }

    static int count(String status, Object merchantId) {
        int n = 0;
        for (Map<String, Object> order : where("orders", "merchantId", merchantId)) {
            n += same(order.get("status"), status) ? 1 : 0;
        }
        return n;
    }

    /** The profile (MyInforMsgResponse): the user, follow counts, earnings and the shop's order counts. */
    static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> p = pick(user, "id", "mobile", "anchorName", "avatar", "description", "isAnchor", "isMerchant");
        Object me = user.get("id");
        p.put("focusCount", where("follows", "followerId", me).size());
        p.put("favoriteCount", where("follows", "targetId", me).size());
        double income = 0;
        for (Map<String, Object> contract : where("anchorMerchants", "userId", me)) {
            income += num(contract, "accumulateIncome");
        }
        p.put("accumulateIncome", cents(income));
        int shows = 0;
        for (Map<String, Object> show : where("liveShows", "anchorId", me)) {
            shows += same(show.get("status"), "FINISHED") ? 1 : 0;
        }
        p.put("totalBroadcastCount", shows);
        Object shop = user.get("merchantId");
        p.put("merchantWaitPayCount", count("WAIT_PAYING", shop));
        p.put("merchantWaitShipCount", count("WAIT_SHIPPING", shop));
        p.put("merchantWaitStockCount", count("WAIT_STOCK", shop));
        p.put("merchantWaitConfirmCount", count("WAIT_CONFIRM", shop));
        p.put("merchantWaitShopPickUpCount", count("WAIT_SHOP_PICKUP", shop));
        p.put("merchantCompleteCount", count("FINISHED", shop));
        return p;
    }

    static void routes(Map<String, Route> routes) {
        routes.put("getInforMsg", r -> profile(r.user()));
        routes.put("updateInfor", r -> {
            Map<String, Object> user = r.user();
            user.put("anchorName", r.need("anchorName"));
            if (r.params.containsKey("description")) {
                user.put("description", r.str("description"));
            }
            if (r.has("avatar")) {
                user.put("avatar", r.str("avatar"));
            }
            return null;
        });
        // A follow's id is the refId the app unfollows by.
        routes.put("getAttentionList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> follow : where("follows", "followerId", r.userId())) {
                Map<String, Object> anchor = find("users", "id", follow.get("targetId"));
                rows.add(row("id", follow.get("id"), "anchorId", anchor.get("id"),
                        "anchorName", anchor.get("anchorName"), "avatar", anchor.get("avatar")));
            }
            return r.page(rows);
        });
        routes.put("deleteFocus", r -> {
            Map<String, Object> follow = find("follows", "id", r.needNum("refId"));
            if (follow == null || !same(follow.get("followerId"), r.userId())) {
                throw new Fail(99, "关注不存在");
            }
            table("follows").remove(follow);
            return null;
        });
        // isFocus: the caller follows the fan back.
        routes.put("getFansList", r -> {
            long me = r.userId();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> follow : where("follows", "targetId", me)) {
                Map<String, Object> fan = find("users", "id", follow.get("followerId"));
                boolean back = false;
                for (Map<String, Object> mine : where("follows", "followerId", me)) {
                    back |= same(mine.get("targetId"), fan.get("id"));
                }
                Map<String, Object> item = pick(fan, "id", "isAnchor", "wechatNickName", "wechatHeadimgurl");
                item.put("isFocus", back ? "YES" : "NO");
                if (fan.get("anchorName") != null) {
                    item.put("anchorPojo", pick(fan, "id", "anchorName", "avatar"));
                }
                rows.add(item);
            }
            return r.page(rows);
        });
        // The anchor's finished shows, newest first.
        routes.put("getAnchorList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> show : where("liveShows", "anchorId", r.userId())) {
                if (same(show.get("status"), "FINISHED")) {
                    rows.add(0, pick(show, "id", "activityTitle", "description", "showTime", "duration",
                            "totalOrderAmount", "orderCount", "visitNum"));
                }
            }
            return r.page(rows);
        });
        routes.put("getMerchantList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> contract : where("anchorMerchants", "userId", r.userId())) {
                Map<String, Object> merchant = find("merchants", "merchantId", contract.get("merchantId"));
                rows.add(row("merchantId", String.valueOf(merchant.get("merchantId")), "merchantName", merchant.get("merchantName")));
            }
            return rows;
        });
        routes.put("quitMerchant", r -> {
            long me = r.userId();
            for (Map<String, Object> contract : where("anchorMerchants", "merchantId", r.needNum("merchantId"))) {
                if (same(contract.get("userId"), me)) {
                    table("anchorMerchants").remove(contract);
                    return null;
                }
            }
            throw new Fail(99, "未绑定该商户");
        });
    }
}
