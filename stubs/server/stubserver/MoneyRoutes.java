package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubBackend.*;

/**
 * The stand-in backend's money: the merchant's and the anchor's balances and earnings rows,
 * withdrawals (which lower the balance and add a row), and the bound Alipay account. Balances live
 * on MineRoutes' merchants and anchor contracts; rows are kept newest first.
 */
final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static void seed() {
        // 15 rows for the seller's shop, 11 for the seller as anchor at 501 and 4 at 502.
        for (int i = 15; i >= 1; i--) {
            double amount = 20 + i * 7.5;
            boolean withdraw = i % 6 == 0;
            table("merchantEarnings").add(row("id", newId(), "merchantId", 501L, "dateCreated", time(-i * DAY / 2),
                    "merchantOrderNum", withdraw ? "TX" + (88000 + i) : "BN202501" + (1000 + i),
                    "transactionType", withdraw ? "WITHDRAW" : "ORDER", "transactionTypeName", withdraw ? "提现" : "订单收入",
                    "transactionFlow", withdraw ? "OUTCOME" : "INCOME", "operationAmount", amount,
                    "isWithDraw", withdraw ? "YES" : "NO", "payMethod", withdraw ? "ALIPAY" : null,
                    "orderAmount", withdraw ? 0.0 : amount, "serviceRate", "0.05"));
        }
        for (int i = 15; i >= 1; i--) {
            long merchant = i <= 11 ? 501L : 502L;
            boolean withdraw = i % 5 == 0;
            table("anchorEarnings").add(row("id", newId(), "userId", SELLER_ID, "merchantId", merchant,
                    "dateCreated", time(-i * DAY / 3), "merchantOrderNum", withdraw ? "TX" + (77000 + i) : "BN202502" + (1000 + i),
                    "transactionTypeName", withdraw ? "提现" : "带货佣金", "transactionFlow", withdraw ? "OUTCOME" : "INCOME",
                    "operationAmount", 5 + i * 2.5, "isWithDraw", withdraw ? "YES" : "NO", "payMethod", withdraw ? "WECHAT" : null));
        }
    }

    /** Newest first (rows are appended oldest first). */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            out.add(0, row);
        }
        return out;
    }

    static Map<String, Object> shop(Req r) {
        Object id = r.user().get("merchantId");
        if (id == null) {
            throw new Fail(99, "您还不是商家");
        }
        return find("merchants", "merchantId", id);
    }

    /** The amount (the app sends it in fen) and the pay method of a withdrawal, checked against the balance. */
    private static double withdrawal(Req r, Map<String, Object> balanceRow) {
        double amount = cents(r.dbl("withdrawAmount") / 100);
        String method = r.need("payMethod");
        if (amount <= 0) {
            throw new Fail(2, "提现金额不正确");
        }
        if (!method.equals("ALIPAY") && !method.equals("WECHAT")) {
            throw new Fail(2, "参数错误：payMethod");
        }
        if (method.equals("ALIPAY") && r.user().get("alipayUserId") == null) {
            throw new Fail(2, "请先绑定支付宝");
        }
        if (amount > num(balanceRow, "availableAmount") + 1e-9) {
            throw new Fail(19, "账号余额不足");
        }
        balanceRow.put("availableAmount", cents(num(balanceRow, "availableAmount") - amount));
        return amount;
    }

    static void routes(Map<String, Route> routes) {
        routes.put("getMerchantEarningsInfor", r -> pick(shop(r), "merchantId", "merchantName", "availableAmount", "accumulateIncome"));
        routes.put("getAnchorEarningsInfor", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> contract : where("anchorMerchants", "userId", r.userId())) {
                Map<String, Object> item = pick(contract, "merchantId", "availableAmount", "accumulateIncome", "teamResellIncome");
                item.put("merchantName", find("merchants", "merchantId", contract.get("merchantId")).get("merchantName"));
                rows.add(item);
            }
            if (rows.isEmpty()) {
                throw new Fail(107, "暂无收益数据");
            }
            return rows;
        });
        routes.put("getEarningsList", r -> r.page(newestFirst(where("merchantEarnings", "merchantId", shop(r).get("merchantId")))));
        routes.put("getAnchorHistoryList", r -> {
            long me = r.userId();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : where("anchorEarnings", "merchantId", r.needNum("merchantId"))) {
                if (same(row.get("userId"), me)) {
                    rows.add(row);
                }
            }
            return r.page(newestFirst(rows));
        });
        routes.put("anchorWthdrawMoney", r -> {
            long me = r.userId();
            Map<String, Object> contract = null;
            for (Map<String, Object> c : where("anchorMerchants", "merchantId", r.needNum("merchantId"))) {
                contract = same(c.get("userId"), me) ? c : contract;
            }
            if (contract == null) {
                throw new Fail(99, "未绑定该商户");
            }
            double amount = withdrawal(r, contract);
            long id = newId();
            table("anchorEarnings").add(row("id", id, "userId", me, "merchantId", contract.get("merchantId"),
                    "dateCreated", time(0), "merchantOrderNum", "TX" + id, "transactionTypeName", "提现",
                    "transactionFlow", "OUTCOME", "operationAmount", amount, "isWithDraw", "YES", "payMethod", r.str("payMethod")));
            return null;
        });
        routes.put("merchantWthdrawMoney", r -> {
            Map<String, Object> shop = shop(r);
            double before = num(shop, "availableAmount");
            double amount = withdrawal(r, shop);
            long id = newId();
            table("merchantEarnings").add(row("id", id, "merchantId", shop.get("merchantId"), "dateCreated", time(0),
                    "merchantOrderNum", "TX" + id, "transactionType", "WITHDRAW", "transactionTypeName", "提现",
                    "transactionFlow", "OUTCOME", "operationAmount", amount, "isWithDraw", "YES", "payMethod", r.str("payMethod"),
                    "amountBefore", before, "amountAfter", num(shop, "availableAmount")));
            return null;
        });
        // The order string the Alipay SDK's authV2 takes.
        routes.put("getALiBindInfo", r -> "apiname=com.alipay.account.auth&app_id=2021000000000000&app_name=mc"
                + "&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000000"
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + r.userId() + "-" + newId());
        // An auth code binds (or rebinds) an Alipay account derived from it.
        routes.put("bindAliInfo", r -> {
            String code = r.need("code");
            Map<String, Object> user = r.user();
            user.put("alipayUserId", "2088" + String.format("%012d", Math.abs((long) code.hashCode()) % 1000000000000L));
            Object name = user.get("anchorName") != null ? user.get("anchorName") : user.get("wechatNickName");
            user.put("alipayNickName", String.valueOf(name).substring(0, 1) + "**");
            return null;
        });
        routes.put("getBindInfo", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> info = pick(user, "id", "mobile", "wechatHeadimgurl", "wechatNickName", "alipayUserId",
                    "alipayNickName", "alipayEmail", "alipayPhone", "isAnchor", "isMerchant");
            info.put("focusCount", where("follows", "followerId", user.get("id")).size());
            return info;
        });
    }
}
