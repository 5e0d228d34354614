package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubBackend.*;

/**
 * The stand-in backend's orders of the seller's shop (501): the lists by status, the logistics
 * companies, shipping (WAIT_SHIPPING to WAIT_CONFIRM), stocking up (WAIT_STOCK to WAIT_SHOP_PICKUP),
 * and verifying by code (the order number a buyer shows): a coupon order is marked used, a shop
 * pick-up order is handed over (FINISHED). Seeds orders in every state with items and an address,
 * a coupon to verify (COUPON_CODE) and one already used.
 */
final class OrderRoutes {
    static final String[] STATES = {"WAIT_PAYING", "WAIT_SHIPPING", "WAIT_STOCK", "WAIT_CONFIRM", "WAIT_SHOP_PICKUP", "FINISHED"};
    private static final int[] SEEDED = {2, 3, 2, 2, 2, 12};
    private static final Object[][] PRODUCTS = {{"云南古树普洱 357g", "饼装", 268.0}, {"手工竹编收纳篮", "大号", 89.0},
            {"桂花乌龙茶 100g", null, 58.0}, {"青瓷茶杯套装", "一壶六杯", 199.0}};
    private static final String[] LOGISTICS = {"顺丰速运", "中通快递", "圆通速递", "韵达快递"};

    private OrderRoutes() {
    }

    static void seed() {
        for (int i = 0; i < LOGISTICS.length; i++) {
            table("logistics").add(row("id", (long) i + 1, "name", LOGISTICS[i]));
        }
        Map<String, Object> shop = find("merchants", "merchantId", 501L);
        int n = 0;
        for (int s = 0; s < STATES.length; s++) {
            for (int k = 0; k < SEEDED[s]; k++, n++) {
                String state = STATES[s];
                boolean pickup = state.equals("WAIT_STOCK") || state.equals("WAIT_SHOP_PICKUP")
                        || (!state.equals("WAIT_SHIPPING") && !state.equals("WAIT_CONFIRM") && k % 2 == 1);
                Map<String, Object> buyer = find("users", "id", 2013L + n % 8);
                List<Map<String, Object>> items = new ArrayList<>();
                double base = 0, discounted = 0;
                for (int p = 0; p <= n % 2; p++) {
                    Object[] product = PRODUCTS[(n + p) % PRODUCTS.length];
                    int count = 1 + (n + p) % 3;
                    double amount = (Double) product[2] * count;
                    items.add(row("productName", product[0], "productPropertiesName", product[1], "logoUrl", image("product-" + (n + p) % 4),
                            "buyCount", count, "baseAmount", amount, "discountAmount", cents(amount * 0.9)));
                    base += amount;
                    discounted += cents(amount * 0.9);
                }
                double coupon = n % 3 == 0 ? 10.0 : 0.0, coin = n % 4 == 0 ? 5.0 : 0.0;
                long created = -(n + 1) * DAY / 4;
                Map<String, Object> order = row("orderNum", "BN20250101" + String.format("%04d", n + 1), "status", state,
                        "merchantId", 501L, "orderType", n % 3 == 2 ? "PRODUCT" : "LIVESHOW",
                        "shippingType", pickup ? "SHOP_PICKUP" : "SHIPPING", "baseAmount", base, "discountAmount", cents(discounted),
                        "couponDiscountAmount", coupon, "coidAmount", coin, "payAmount", cents(discounted - coupon - coin),
                        "customerNickName", buyer.get("wechatNickName"), "customerHeadimgurl", buyer.get("wechatHeadimgurl"),
                        "customerMobile", "139000020" + String.format("%02d", n), "merchantStoreName", shop.get("storeName"),
                        "merchantStoreAddress", shop.get("storeAddress"), "dateCreated", time(created),
                        "payDisableTime", System.currentTimeMillis() + created + DAY / 2, "merchantOrderItemList", items);
                if (!pickup) {
                    order.put("shoppingMan", "收件人" + buyer.get("wechatNickName").toString().substring(2));
                    order.put("shoppingManPhone", order.get("customerMobile"));
                    order.put("address", "浙江省杭州市余杭区五常大道 " + (100 + n) + " 号");
                }
                if (s > 0) {
                    order.put("datePayment", time(created + 600000));
                }
                if (state.equals("WAIT_SHOP_PICKUP") || (state.equals("FINISHED") && pickup)) {
                    order.put("dateStock", time(created + 3600000));
                }
                if (state.equals("WAIT_CONFIRM") || (state.equals("FINISHED") && !pickup)) {
                    order.put("dateDelivered", time(created + 7200000));
                    order.put("logisticsName", LOGISTICS[n % 4]);
                    order.put("logisticsNumber", "SF10" + String.format("%08d", n * 7919));
                }
                order.put("lastUpdated", time(created + 9000000));
                table("orders").add(order);
            }
        }
        table("coupons").add(coupon(COUPON_CODE, false, 30 * DAY));
        table("coupons").add(coupon("CP2025010100002", true, 30 * DAY));
    }

    private static Map<String, Object> coupon(String orderNum, boolean used, long validFor) {
        return row("orderNum", orderNum, "merchantId", 501L, "orderType", "COUPON", "used", used,
                "dateCreated", time(-DAY), "payAmount", 45.0, "discountAmount", 50.0,
                "verifyDateCreated", System.currentTimeMillis() - DAY, "verifyDateEnd", System.currentTimeMillis() + validFor,
                "couponPojo", row("name", "满100减50代金券", "type", "VOUCHERS", "logoUrl", image("coupon-501"),
                        "faceValue", 50.0, "discount", 0.0, "sellPrice", 45.0, "description", "全场通用，每单限用一张",
                        "introduction", "<p>到店消费满 100 元可抵 50 元。</p><p>有效期内可用，不找零。</p>"));
    }

    /** An order of the caller's shop by its number, else FAILED. */
    static Map<String, Object> order(Req r, String orderNum) {
        Map<String, Object> order = find("orders", "orderNum", orderNum);
        if (order == null || !same(order.get("merchantId"), MoneyRoutes.shop(r).get("merchantId"))) {
            throw new Fail(99, "订单不存在");
        }
        return order;
    }

    /** What a verify code names: an unused, valid coupon of the shop, or one of its orders waiting for pick-up. */
    private static Map<String, Object> verifiable(Req r) {
        String code = r.need("code");
        Map<String, Object> coupon = find("coupons", "orderNum", code);
        if (coupon != null && same(coupon.get("merchantId"), MoneyRoutes.shop(r).get("merchantId"))) {
            if (Boolean.TRUE.equals(coupon.get("used"))) {
                throw new Fail(99, "该券已核销");
            }
            if (num(coupon, "verifyDateEnd") < System.currentTimeMillis()) {
                throw new Fail(99, "该券已过期");
            }
            return coupon;
        }
        Map<String, Object> order = order(r, code);
        if (!same(order.get("status"), "WAIT_SHOP_PICKUP")) {
            throw new Fail(99, "该订单不是待自提订单");
        }
        return order;
    }

    static void routes(Map<String, Route> routes) {
        routes.put("getOrderList", r -> {
            Object shop = MoneyRoutes.shop(r).get("merchantId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : where("orders", "merchantId", shop)) {
                if (!r.has("status") || same(order.get("status"), r.str("status"))) {
                    rows.add(order);
                }
            }
            return r.page(rows);
        });
        routes.put("getAddress", r -> {
            r.user();
            return table("logistics");
        });
        routes.put("shipments", r -> {
            Map<String, Object> order = order(r, r.need("orderNum"));
            Map<String, Object> logistics = find("logistics", "id", r.needNum("logisticsId"));
            String number = r.need("logisticsNumber");
            if (logistics == null) {
                throw new Fail(2, "参数错误：logisticsId");
            }
            if (!same(order.get("status"), "WAIT_SHIPPING")) {
                throw new Fail(99, "该订单不是待发货订单");
            }
            order.put("status", "WAIT_CONFIRM");
            order.put("logisticsName", logistics.get("name"));
            order.put("logisticsNumber", number);
            order.put("dateDelivered", time(0));
            order.put("lastUpdated", time(0));
            return null;
        });
        routes.put("stockUp", r -> {
            Map<String, Object> order = order(r, r.need("orderNum"));
            if (!same(order.get("status"), "WAIT_STOCK")) {
                throw new Fail(99, "该订单不是待备货订单");
            }
            order.put("status", "WAIT_SHOP_PICKUP");
            order.put("dateStock", time(0));
            order.put("lastUpdated", time(0));
            return null;
        });
        routes.put("getVerifyInfo", r -> {
            Map<String, Object> found = verifiable(r);
            Map<String, Object> info = pick(found, "orderNum", "orderType", "dateCreated", "payAmount", "discountAmount",
                    "verifyDateCreated", "verifyDateEnd", "couponPojo", "merchantOrderItemList");
            if (!info.containsKey("verifyDateCreated")) {
                info.put("verifyDateCreated", System.currentTimeMillis() - DAY);
                info.put("verifyDateEnd", System.currentTimeMillis() + 6 * DAY);
            }
            return info;
        });
        routes.put("verifier", r -> {
            Map<String, Object> found = verifiable(r);
            if (found.containsKey("used")) {
                found.put("used", true);
            } else {
                found.put("status", "FINISHED");
                found.put("lastUpdated", time(0));
            }
            return null;
        });
    }
}
