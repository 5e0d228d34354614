/*
 * Keeps every show, product, viewer, buyer and connect request as a row in StubBackend's shared
 * tables, and each route edits those rows in place, so a later request sees what an earlier one
 * changed. seed reads users 2003, 2004 and 2013 to 2015 from the users table and dereferences the
 * result, so those users must already exist when it runs. Owner-only routes go through myShow
 * (show id from a parameter) or myShowOf (show id taken from a product or connect row), which
 * reject a caller who is not the show's anchorId; read routes use anyShow and accept any caller
 * that r.user() lets through. A show moves from WAIT to LIVING to FINISHED, or from WAIT to
 * CANCELLED; a connect row moves from REQUEST to CONNECTING, REJECT or CANCEL, and from CONNECTING
 * to TERMINATE.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubBackend.*;

/**
 * The stand-in backend's live shows and live room: the seller's shows by status (WAIT, LIVING,
 * FINISHED, CANCELLED), starting, cancelling and stopping one, its products (shelves, explaining),
 * viewers and buyers, the other anchors' rooms of the same activity (broadcasts), connect
 * (lianmai) requests and the share poster. Seeds 3 waiting shows, 1 live, 12 finished and 1
 * cancelled of the seller; the live show and the first waiting one each have viewers, buyers, two
 * connect requests and two other anchors live in their activity.
 */
final class LiveRoutes {
    private static final String[] TITLES = {"春茶上新专场", "竹编好物分享", "周末茶器特卖", "山野零食节"};
    private static final String[] CATEGORIES = {"茶叶", "家居", "茶器", "美食"};
    /**
     * Each row is name, min price, max price; seed uses the min as both minSellPrice and
     * minBasePrice and the max as both maxima.
     */
    private static final Object[][] PRODUCTS = {{"明前龙井 250g", 168.0, 198.0}, {"手工竹编果盘", 39.0, 49.0},
            {"白瓷盖碗套装", 128.0, 158.0}, {"桂花糕礼盒", 45.0, 59.0}};
    /**
     * Id of the seeded LIVING show, assigned in seed; it stays 0 until seed has run.
     */
    static long livingShowId;

    private LiveRoutes() {
    }

    static void seed() {
        // Seventeen states whose index doubles as a day offset: index 13 (LIVING) is today, the
        // finished ones lie 1 to 13 days back and the three waiting ones 1 to 3 days ahead.
        String[] states = {"FINISHED", "FINISHED", "FINISHED", "FINISHED", "FINISHED", "FINISHED", "FINISHED", "FINISHED",
                "FINISHED", "FINISHED", "FINISHED", "FINISHED", "CANCELLED", "LIVING", "WAIT", "WAIT", "WAIT"};
        for (int i = 0; i < states.length; i++) {
            // showAt is (i - 13) days minus DAY/24, so i = 0 gives 13 days and an hour ago and i =
            // 14 gives an hour short of a day ahead; i also picks title and category modulo 4.
            Map<String, Object> show = show(SELLER_ID, 400 + i, states[i], (i - 13) * DAY - DAY / 24, i);
            if (states[i].equals("FINISHED")) {
                // Finished stats grow linearly with i: i = 0 gives 45 minutes, 800.0, 12 orders
                // and 300 visits; i = 11 gives 100, 2455.5, 45 and 751.
                show.put("duration", 45 + i * 5);
                show.put("totalOrderAmount", 800.0 + i * 150.5);
                show.put("orderCount", 12 + i * 3);
                show.put("visitNum", 300 + i * 41);
            }
            if (states[i].equals("LIVING") || states[i].equals("WAIT")) {
                // Three products per LIVING or WAIT show, rotating through PRODUCTS from index i:
                // for i = 13 they are indices 1, 2, 3, productIds 701 to 703, snapshot ids 939 to
                // 941 and sumLeaveTotal 20, 30, 40; the third (p == 2) starts off the shelves.
                for (int p = 0; p < 3; p++) {
                    Object[] product = PRODUCTS[(i + p) % PRODUCTS.length];
                    table("liveProducts").add(row("id", newId(), "liveShowId", show.get("id"), "activityId", show.get("activityId"),
                            "productId", 700L + (i + p) % PRODUCTS.length, "productSnapshotId", 900 + i * 3 + p,
                            "productName", product[0], "logoUrl", image("live-product-" + (i + p) % PRODUCTS.length),
                            "minSellPrice", product[1], "maxSellPrice", product[2], "minBasePrice", product[1], "maxBasePrice", product[2],
                            "stickStatus", "NO", "shelvesStatus", p == 2 ? "OFFSHELVES" : "SHELVES", "currentExplain", "explainNO",
                            "totalQuantity", 200L, "sumLeaveTotal", 10L + 10 * ((i + p) % PRODUCTS.length)));
                }
            }
            // the live show's room, and that of the first waiting show (the first the seller's list opens)
            if (states[i].equals("LIVING") || i == states.length - 3) {
                long roomId = (Long) show.get("id");
                if (states[i].equals("LIVING")) {
                    // Only the LIVING show gets a startTime (half an hour ago) and visitNum 128;
                    // neither it nor the waiting show gets startedAt, so stopping either falls
                    // back to a 30-minute duration.
                    livingShowId = roomId;
                    show.put("startTime", time(-DAY / 48));
                    show.put("visitNum", 128);
                }
                // Eight viewers, users 2013 to 2020, stored by id only; getLiveShowCustomerPage
                // looks each one up in users later.
                for (long viewer = 2013; viewer <= 2020; viewer++) {
                    table("liveViewers").add(row("liveShowId", roomId, "userId", viewer));
                }
                // Buyers are users 2013 to 2015 with totals 168.00, 336.00 and 504.00 and counts 1
                // to 3; stopping the show sums these to 1008.0 over 3 orders.
                for (int b = 0; b < 3; b++) {
                    Map<String, Object> buyer = find("users", "id", 2013L + b);
                    table("liveBuyers").add(row("id", newId(), "liveShowId", roomId, "customerName", buyer.get("wechatNickName"),
                            "totalAmount", new BigDecimal("168.00").multiply(BigDecimal.valueOf(b + 1)), "totalCount", b + 1,
                            "liveShowStatus", "ONLINE", "wechatHeadimgurl", buyer.get("wechatHeadimgurl")));
                }
                // Anchors 2001 and 2002 each get their own LIVING show in this show's activity
                // (400 + i), which is what rooms() finds; visitNum comes to 220 and 240, buyCount
                // to 6 and 12.
                for (long anchor = 2001; anchor <= 2002; anchor++) {
                    Map<String, Object> room = show(anchor, 400 + i, "LIVING", -DAY / 24, (int) anchor);
                    room.put("visitNum", (int) (anchor - 1990) * 20);
                    room.put("buyCount", (int) (anchor - 2000) * 6);
                }
                // Incoming requests from anchors 2003 and 2004 with visitNum 105 and 140 and
                // buyCount 4 and 8, so the accept page lists 2004 first.
                for (long anchor = 2003; anchor <= 2004; anchor++) {
                    Map<String, Object> a = find("users", "id", anchor);
                    table("liveConnects").add(row("id", newId(), "liveShowId", roomId, "anchorId", anchor,
                            "anchorName", a.get("anchorName"), "avatar", a.get("avatar"), "visitNum", (int) (anchor - 2000) * 35,
                            "buyCount", (int) (anchor - 2002) * 4, "connectStatus", "REQUEST"));
                }
            }
        }
    }

    /**
     * Builds the row, appends it to liveShows and returns that same map, so the puts callers make
     * afterwards change the stored show; streamName, chatRoomId and code all derive from the new
     * id, and categoryId runs 1 to 4 from i % 4.
     */
    private static Map<String, Object> show(long anchorId, long activityId, String status, long showAt, int i) {
        long id = newId();
        Map<String, Object> show = row("id", id, "anchorId", anchorId, "merchantId", 501L, "activityId", activityId,
                "activityTitle", TITLES[i % 4], "title", TITLES[i % 4], "description", "今晚 " + CATEGORIES[i % 4] + " 好物限时优惠",
                "categoryId", (long) (i % 4) + 1, "categoryName", CATEGORIES[i % 4], "showTime", time(showAt), "status", status,
                "streamName", "stream-" + id, "chatRoomId", "room-" + id, "code", "LS" + id, "likeNum", 0, "buyCount", 0);
        table("liveShows").add(show);
        return show;
    }

    /** A show of the caller by the id parameter, else FAILED. */
    private static Map<String, Object> myShow(Req r, String key) {
        // A show owned by someone else fails with the same code and message as a show that is not
        // there.
        Map<String, Object> show = anyShow(r, key);
        if (!same(show.get("anchorId"), r.userId())) {
            throw new Fail(99, "直播不存在");
        }
        return show;
    }

    private static Map<String, Object> anyShow(Req r, String key) {
        // The r.user() result is dropped; it is called so that whatever it checks on the caller
        // happens before the lookup.
        r.user();
        return get("liveShows", "id", r.needNum(key), "直播");
    }

    /**
     * Same payload for the viewer and the anchor routes: status is repeated as liveStatus,
     * showTime is sent as dateCreated, and pullUrl is the base URL plus live/, streamName and
     * .flv.
     */
    private static Map<String, Object> roomInfo(Map<String, Object> show, Req r) {
        Map<String, Object> info = pick(show, "id", "title", "streamName", "chatRoomId", "startTime", "status", "activityId",
                "visitNum", "likeNum", "merchantId", "duration");
        info.put("liveStatus", show.get("status"));
        info.put("showType", "LIVE");
        info.put("imUserId", "im-" + r.userId());
        info.put("pullUrl", baseUrl() + "live/" + show.get("streamName") + ".flv");
        info.put("dateCreated", show.get("showTime"));
        info.put("isFocus", "NO");
        info.put("isOpen", "YES");
        return info;
    }

    /**
     * Other LIVING shows of the same activity, skipping the given show by reference; status is
     * tested per row, so a room that has stopped drops out.
     */
    private static List<Map<String, Object>> rooms(Map<String, Object> show) {
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Map<String, Object> other : where("liveShows", "activityId", show.get("activityId"))) {
            if (other != show && same(other.get("status"), "LIVING")) {
                rooms.add(other);
            }
        }
        return rooms;
    }

    /**
     * Product fields for the viewer-side routes; unlike getLiveShowInfo it leaves out
     * totalQuantity and sumLeaveTotal.
     */
    private static Map<String, Object> product(Map<String, Object> row) {
        return pick(row, "id", "productId", "productName", "logoUrl", "minSellPrice", "maxSellPrice", "minBasePrice",
                "maxBasePrice", "activityId", "productSnapshotId", "stickStatus", "shelvesStatus", "currentExplain");
    }

    /**
     * Loads a connect row by id and then requires that its show belongs to the caller.
     */
    private static Map<String, Object> connect(Req r) {
        Map<String, Object> connect = get("liveConnects", "id", r.needNum("id"), "连麦");
        myShowOf(r, connect.get("liveShowId"));
        return connect;
    }

    /**
     * Ownership check for rows that carry a show id rather than a request parameter; the found
     * show is dereferenced directly.
     */
    private static void myShowOf(Req r, Object showId) {
        if (!same(find("liveShows", "id", showId).get("anchorId"), r.userId())) {
            throw new Fail(99, "直播不存在");
        }
    }

    static void routes(Map<String, Route> routes) {
        // Without a status parameter all of the caller's shows are listed (17 for the seeded
        // seller); with status=WAIT only the 3 waiting ones.
        routes.put("getHomeLiveList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> show : where("liveShows", "anchorId", r.userId())) {
                if (!r.has("status") || same(show.get("status"), r.str("status"))) {
                    rows.add(pick(show, "id", "activityId", "activityTitle", "description", "showTime", "categoryName", "status"));
                }
            }
            return r.page(rows);
        });
        routes.put("getLiveShowStart", r -> {
            Map<String, Object> show = myShow(r, "id");
            // FINISHED and CANCELLED shows cannot be started; a LIVING one passes through
            // unchanged, so a repeated call returns the same push data without resetting the start
            // time.
            if (!same(show.get("status"), "WAIT") && !same(show.get("status"), "LIVING")) {
                throw new Fail(99, "直播已结束");
            }
            if (same(show.get("status"), "WAIT")) {
                show.put("status", "LIVING");
                show.put("startTime", time(0));
                show.put("startedAt", System.currentTimeMillis());
            }
            return row("ImUserId", "im-" + r.userId(), "chatRoomId", show.get("chatRoomId"), "liveShowId", String.valueOf(show.get("id")),
                    "liveShowType", "LIVE", "mainLiveShowId", String.valueOf(show.get("id")),
                    "pushUrl", baseUrl().replace("http://", "rtmp://") + "live/" + show.get("streamName"));
        });
        routes.put("setLiveShowCancel", r -> {
            Map<String, Object> show = myShow(r, "id");
            // Only a show that has not started can be cancelled.
            if (!same(show.get("status"), "WAIT")) {
                throw new Fail(99, "只有未开播的直播可以取消");
            }
            show.put("status", "CANCELLED");
            return null;
        });
        routes.put("setLiveShowStop", r -> {
            Map<String, Object> show = myShow(r, "id");
            if (!same(show.get("status"), "LIVING")) {
                throw new Fail(99, "直播未开始");
            }
            Object started = show.get("startedAt");
            // Whole minutes since startedAt, at least 1: stopping after 90 s gives 1, after 30 s
            // gives 0 raised to 1; a show without startedAt gets 30.
            long minutes = started == null ? 30 : Math.max(1, (System.currentTimeMillis() - (Long) started) / 60000);
            double amount = 0;
            int orders = 0;
            // orders counts buyer rows, not their totalCount, and the BigDecimal totals are summed
            // as doubles before cents().
            for (Map<String, Object> buyer : where("liveBuyers", "liveShowId", show.get("id"))) {
                amount += ((BigDecimal) buyer.get("totalAmount")).doubleValue();
                orders++;
            }
            show.put("status", "FINISHED");
            show.put("duration", (int) minutes);
            show.put("totalOrderAmount", cents(amount));
            show.put("orderCount", orders);
            // A show started from WAIT has no visitNum yet, so it finishes with 0 instead of a
            // missing value.
            show.putIfAbsent("visitNum", 0);
            Map<String, Object> stop = pick(show, "id", "streamName", "title", "visitNum", "description", "anchorId",
                    "activityId", "startTime", "chatRoomId", "status");
            stop.put("buyCount", orders);
            stop.put("liveShowAmount", cents(amount));
            stop.put("newFocusCount", 0);
            stop.put("liveStatus", "FINISHED");
            stop.put("dateCreated", show.get("showTime"));
            stop.put("lastUpdated", time(0));
            return stop;
        });
        routes.put("getLiveShowInfo", r -> {
            Map<String, Object> show = anyShow(r, "id");
            Map<String, Object> info = pick(show, "id", "code", "description", "title", "categoryId");
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> p : where("liveProducts", "liveShowId", show.get("id"))) {
                Map<String, Object> bean = pick(p, "id", "productId", "productName", "logoUrl", "minSellPrice", "maxSellPrice",
                        "minBasePrice", "maxBasePrice", "totalQuantity", "sumLeaveTotal");
                bean.put("merchantId", show.get("merchantId"));
                // The merchants table must hold the show's merchantId, since the find result is
                // dereferenced for each product.
                bean.put("merchantName", find("merchants", "merchantId", show.get("merchantId")).get("merchantName"));
                products.add(bean);
            }
            info.put("productList", products);
            info.put("shareCode", "S" + show.get("id"));
            return info;
        });
        routes.put("getLiveShowCustomerPage", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> viewer : where("liveViewers", "liveShowId", myShow(r, "id").get("id"))) {
                rows.add(pick(find("users", "id", viewer.get("userId")), "id", "wechatNickName", "wechatHeadimgurl"));
            }
            return r.page(rows);
        });
        // Returns the stored buyer rows whole rather than picking fields.
        routes.put("getLiveShowOrderPage", r -> r.page(where("liveBuyers", "liveShowId", myShow(r, "id").get("id"))));
        // explainYES/explainNO on a product (targetId); the other operations are kept on the show.
        routes.put("setLiveShowOperation", r -> {
            Map<String, Object> show = myShow(r, "id");
            String operation = r.need("operation");
            if (operation.equals("explainYES") || operation.equals("explainNO")) {
                Map<String, Object> target = get("liveProducts", "id", r.needNum("targetId"), "商品");
                for (Map<String, Object> p : where("liveProducts", "liveShowId", show.get("id"))) {
                    // Every product of this show is reset, and only the target gets explainYES:
                    // explainNO clears the whole show, and a target from another show leaves none
                    // of this show's products explained.
                    p.put("currentExplain", p == target && operation.equals("explainYES") ? "explainYES" : "explainNO");
                }
            } else if (operation.matches("PHONE_COME_ON|PHONE_COME_OVER|BROADCAST_OPEN|BROADCAST_CLOSE|PRODUCT_ON_LIVE")) {
                show.put("operation", operation);
            } else {
                throw new Fail(2, "参数错误：operation");
            }
            return null;
        });
        routes.put("getLiveShowBroadcastList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> room : rooms(anyShow(r, "id"))) {
                Map<String, Object> item = pick(room, "id", "title", "description", "activityId", "streamName", "visitNum");
                item.put("anchor", pick(find("users", "id", room.get("anchorId")), "id", "anchorName", "avatar"));
                item.put("liveStatus", room.get("status"));
                item.put("connectStatus", "NO");
                item.put("isFocus", "NO");
                rows.add(item);
            }
            // Returned as a plain list, while the neighbouring list routes go through r.page.
            return rows;
        });
        routes.put("getLiveShowConnectAcceptPage", r -> {
            List<Map<String, Object>> rows = new ArrayList<>(where("liveConnects", "liveShowId", myShow(r, "id").get("id")));
            // All of the show's connect rows, whatever their status, highest buyCount first; the
            // outgoing rows getConnectRequest adds have buyCount 0 and sort last.
            rows.sort((a, b) -> Double.compare(num(b, "buyCount"), num(a, "buyCount")));
            return r.page(rows);
        });
        routes.put("getLiveShowBroadcastAnchor", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> room : rooms(anyShow(r, "id"))) {
                Map<String, Object> item = pick(find("users", "id", room.get("anchorId")), "id", "anchorName", "avatar");
                item.put("buyCount", room.get("buyCount"));
                // The amount is buyCount times 45 to two decimals: 6 gives 270.00 and 12 gives
                // 540.00.
                item.put("totalAmount", new BigDecimal(num(room, "buyCount") * 45).setScale(2, RoundingMode.HALF_UP));
                item.put("connectStatus", "NO");
                rows.add(item);
            }
            return r.page(rows);
        });
        routes.put("getLiveShowCustomerInfo", r -> roomInfo(anyShow(r, "id"), r));
        routes.put("getLiveShowLiveShowAnchor", r -> roomInfo(anyShow(r, "id"), r));
        routes.put("setProductShelves", r -> {
            Map<String, Object> product = get("liveProducts", "id", r.needNum("id"), "商品");
            // Ownership is checked before the status value, so a stranger's product fails with
            // code 99 even when shelvesStatus is also bad.
            myShowOf(r, product.get("liveShowId"));
            String status = r.need("shelvesStatus");
            if (!status.equals("SHELVES") && !status.equals("OFFSHELVES")) {
                throw new Fail(2, "参数错误：shelvesStatus");
            }
            product.put("shelvesStatus", status);
            return pick(product, "id", "shelvesStatus");
        });
        // The product being explained in the show, or no data.
        routes.put("getCustomeCurrentProduct", r -> {
            // Returns the first explained product; setLiveShowOperation leaves at most one per
            // show marked.
            for (Map<String, Object> p : where("liveProducts", "liveShowId", anyShow(r, "liveShowId").get("id"))) {
                if (same(p.get("currentExplain"), "explainYES")) {
                    return product(p);
                }
            }
            return null;
        });
        // Sticks one product (id) of the show on top.
        routes.put("setCustomeProductUpdate", r -> {
            Map<String, Object> show = myShow(r, "liveShowId");
            Map<String, Object> target = get("liveProducts", "id", r.needNum("id"), "商品");
            for (Map<String, Object> p : where("liveProducts", "liveShowId", show.get("id"))) {
                // Sets every product of the show to NO except the target; a target from another
                // show leaves none stuck.
                p.put("stickStatus", p == target ? "YES" : "NO");
            }
            return null;
        });
        routes.put("liveShowShare", r -> {
            Map<String, Object> show = anyShow(r, "id");
            Map<String, Object> me = r.user();
            Map<String, Object> anchor = find("users", "id", show.get("anchorId"));
            Map<String, Object> poster = pick(show, "id", "title", "activityId", "anchorId", "description", "showTime");
            poster.put("merchantName", find("merchants", "merchantId", show.get("merchantId")).get("merchantName"));
            // Prefers the caller's anchor profile over the WeChat one: the seeded seller appears
            // as 小满好物, the WeChat user as 阿青.
            poster.put("customerName", me.get("anchorName") != null ? me.get("anchorName") : me.get("wechatNickName"));
            poster.put("customerAvatar", me.get("avatar") != null ? me.get("avatar") : me.get("wechatHeadimgurl"));
            poster.put("liveStatus", show.get("status"));
            poster.put("coverImg", image("cover-" + show.get("id")));
            // The timestamp parameter is part of the QR image name, so each timestamp yields a
            // different QR image path.
            poster.put("qrCodeUrl", image("qr-" + show.get("id") + "-" + r.str("timestamp")));
            poster.put("anchor", pick(anchor, "id", "anchorName", "avatar"));
            return poster;
        });
        routes.put("getConnectRequest", r -> {
            Map<String, Object> show = myShow(r, "id");
            Map<String, Object> anchor = get("users", "id", r.needNum("targetId"), "主播");
            // Only users marked isAnchor YES can be asked; fans fail with code 99.
            if (!same(anchor.get("isAnchor"), "YES")) {
                throw new Fail(99, "主播不存在");
            }
            // No check for an earlier request to the same anchor, so each call adds another
            // REQUEST row, marked outgoing.
            table("liveConnects").add(row("id", newId(), "liveShowId", show.get("id"), "anchorId", anchor.get("id"),
                    "anchorName", anchor.get("anchorName"), "avatar", anchor.get("avatar"), "visitNum", 0, "buyCount", 0,
                    "connectStatus", "REQUEST", "outgoing", true));
            return null;
        });
        routes.put("setConnectCancel", r -> {
            Map<String, Object> show = myShow(r, "id");
            for (Map<String, Object> c : where("liveConnects", "liveShowId", show.get("id"))) {
                // Cancels only the first pending request to that anchor; rows already accepted,
                // rejected or cancelled are skipped.
                if (same(c.get("anchorId"), r.needNum("targetId")) && same(c.get("connectStatus"), "REQUEST")) {
                    c.put("connectStatus", "CANCEL");
                    return null;
                }
            }
            throw new Fail(99, "连麦请求不存在");
        });
        // ACCEPT or REJECT a request (id: the request).
        routes.put("setConnectResponse", r -> {
            Map<String, Object> connect = connect(r);
            String response = r.need("response");
            if (!response.equals("ACCEPT") && !response.equals("REJECT")) {
                throw new Fail(2, "参数错误：response");
            }
            // Response values are validated before the state, and a row that has left REQUEST
            // cannot be answered again.
            if (!same(connect.get("connectStatus"), "REQUEST")) {
                throw new Fail(99, "连麦请求已失效");
            }
            connect.put("connectStatus", response.equals("ACCEPT") ? "CONNECTING" : "REJECT");
            return null;
        });
        // Ends a connection: id is the connection, or the show (ending all of its connections).
        routes.put("setConnetTerminate", r -> {
            // The id is first tried as a connection id; if no connection has it, it is taken as a
            // show id, which must then be the caller's.
            Map<String, Object> one = find("liveConnects", "id", r.needNum("id"));
            List<Map<String, Object>> ended = new ArrayList<>();
            for (Map<String, Object> c : one != null ? java.util.Collections.singletonList(one)
                    : where("liveConnects", "liveShowId", myShow(r, "id").get("id"))) {
                myShowOf(r, c.get("liveShowId"));
                // Only CONNECTING rows end; if none did, for one connection or a whole show, the
                // call fails with code 99.
                if (same(c.get("connectStatus"), "CONNECTING")) {
                    c.put("connectStatus", "TERMINATE");
                    ended.add(c);
                }
            }
            if (ended.isEmpty()) {
                throw new Fail(99, "没有进行中的连麦");
            }
            return null;
        });
        // The app sends the show's id as activityId here.
        routes.put("getLiveShowProductPage", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            // The activityId parameter is looked up as a show id, so sending the real activityId
            // finds another show or none.
            for (Map<String, Object> p : where("liveProducts", "liveShowId", anyShow(r, "activityId").get("id"))) {
                rows.add(product(p));
            }
            return r.page(rows);
        });
    }
}
