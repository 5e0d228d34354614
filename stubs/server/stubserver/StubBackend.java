package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A stand-in for the shop's backend (and the two WeChat OAuth calls), which can't be had here. It
 * runs in the same JVM on 127.0.0.1 (a free port) and keeps a small seeded data set in memory:
 * every path of the app's service interfaces (ApiService, MineApi, WeChartApi) is answered from
 * the request's parameters and its "token" header, and writes change what later reads return.
 * Start it with start(): it sets the system properties brinevio.api.host and brinevio.wechat.host
 * (read by ApiConstants and Constant) to its base URL.
 *
 * Answers are the app's envelope {status, code, msg, data}: 0/0 on success, else the codes of
 * DefaultObserver.StatusCode (2 bad parameter, 4 no such user, 6 wrong password, 12 wrong SMS code,
 * 13 code expired, 14/15 phone bound, 16 wrong picture code, 17 not logged in, 19 balance too low,
 * 99 failed, 105 token expired, 107 no data). Messages are sent as plain text, which the app's
 * URL-decoding leaves as is. Pages are pageNo (from 0) and pageSize (default 10, the app's
 * AppConstant.PAGE_SIZE). A token lives 7 days; one older than a day is renewed: the answer carries
 * the new one in its "token" header.
 *
 * The areas' paths and seed data are in AccountRoutes, MineRoutes, MoneyRoutes, OrderRoutes and
 * LiveRoutes; this core holds the state, the request parsing and the answers.
 */
public final class StubBackend {
    /** The seeded seller: an anchor and a merchant, with a mobile; logs in with mobile + password. */
    public static final String SELLER_TOKEN = "tk-seller-1001";
    public static final String SELLER_PHONE = "13800000001";
    public static final String SELLER_PASSWORD = "123456";
    public static final long SELLER_ID = 1001;
    /** The second user, who came through WeChat and has no mobile; his token is 2 days old. */
    public static final String WECHAT_TOKEN = "tk-wechat-1002";
    public static final long WECHAT_USER_ID = 1002;
    /** Any non-empty WeChat login code signs the WeChat user in; this one for tests. */
    public static final String WECHAT_CODE = "wx-code-demo";
    /** The coupon order waiting to be verified (its order number is its code). */
    public static final String COUPON_CODE = "CP2025010100001";

    static final long DAY = 24L * 3600 * 1000;
    static final long TOKEN_LIFE = 7 * DAY;
    static final long TOKEN_RENEW_AFTER = DAY;
    static final long SMS_LIFE = 5 * 60 * 1000;
    static final Gson GSON = new Gson();

    private static MockWebServer server;
    /** Held, so its quieter level stays (loggers are otherwise only weakly kept). */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static String baseUrl;
    private static final Map<String, Route> ROUTES = new HashMap<>();

    // ---- state (all of it is rebuilt by reset) ----
    static final Map<String, List<Map<String, Object>>> TABLES = new HashMap<>();
    /** token -> [userId, issuedAt] */
    static final Map<String, long[]> TOKENS = new HashMap<>();
    /** phone -> [code, sentAt] */
    static final Map<String, String[]> SMS = new HashMap<>();
    /** picture code id -> code */
    static final Map<String, String> PICTURES = new HashMap<>();
    static final Map<String, byte[]> FILES = new HashMap<>();
    static final Random RANDOM = new Random();
    private static long nextId;
    private static String lastPicture;

    interface Route {
        /** The data of a success (null for none), a Raw answer, or throws Fail. */
        Object answer(Req r);
    }

    /** A business error: answered as {status:1, code, msg}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer sent as it is, without the envelope (the WeChat API's own JSON). */
    static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    private StubBackend() {
    }

    public static synchronized String start() {
        if (server == null) {
            SERVER_LOG.setLevel(Level.WARNING);
            AccountRoutes.routes(ROUTES);
            MineRoutes.routes(ROUTES);
            MoneyRoutes.routes(ROUTES);
            OrderRoutes.routes(ROUTES);
            LiveRoutes.routes(ROUTES);
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return handle(request);
                }
            });
            try {
                server.start(InetAddress.getByName("127.0.0.1"), 0);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in backend did not start", e);
            }
            baseUrl = "http://127.0.0.1:" + server.getPort() + "/";
            System.setProperty("brinevio.api.host", baseUrl);
            System.setProperty("brinevio.wechat.host", baseUrl);
            reset();
            System.out.println("[stand-in backend] listening on " + baseUrl);
        }
        return baseUrl;
    }

    /** Forgets every change: the seeded data set again. */
    public static synchronized void reset() {
        TABLES.clear();
        TOKENS.clear();
        SMS.clear();
        PICTURES.clear();
        FILES.clear();
        nextId = 10000;
        lastPicture = null;
        AccountRoutes.seed();
        MineRoutes.seed();
        MoneyRoutes.seed();
        OrderRoutes.seed();
        LiveRoutes.seed();
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** The last SMS code sent to the phone (null if none). */
    public static synchronized String smsCode(String phone) {
        String[] sms = SMS.get(phone);
        return sms == null ? null : sms[0];
    }

    /** The code of the last picture code handed out (null if none). */
    public static synchronized String pictureCode() {
        return lastPicture;
    }

    // ---- the request ----

    static final class Req {
        final String path;
        final Map<String, Object> params = new HashMap<>();
        final String token;
        /** multipart file parts: name -> bytes */
        final Map<String, byte[]> files = new HashMap<>();
        String renewedToken;
        private Map<String, Object> user;

        Req(RecordedRequest request) {
            HttpUrl url = request.getRequestUrl();
            path = url.encodedPath().substring(1);
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            String token = request.getHeader("token");
            this.token = token == null ? "" : token;
            String type = request.getHeader("Content-Type");
            byte[] body = request.getBody().readByteArray();
            if (type != null && type.startsWith("multipart/")) {
                readParts(type.substring(type.indexOf("boundary=") + 9), body);
            } else if (body.length > 0 && body[0] == '{') {
                Map<String, Object> json = GSON.fromJson(new String(body, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Object>>() { }.getType());
                params.putAll(json);
            }
        }

        private void readParts(String boundary, byte[] body) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                int nameAt = part.indexOf("name=\"");
                if (split < 0 || nameAt < 0) {
                    continue;
                }
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, split).contains("filename=")) {
                    files.put(name, value);
                } else {
                    params.put(name, new String(value, StandardCharsets.UTF_8));
                }
            }
        }

        boolean has(String key) {
            return str(key) != null && str(key).length() > 0;
        }

        /** The parameter as text (a JSON number without its ".0"), or null. */
        String str(String key) {
            Object v = params.get(key);
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
                return String.valueOf(((Double) v).longValue());
            }
            return v == null ? null : v.toString().trim();
        }

        /** A text parameter that must be there, else FAIL (2). */
        String need(String key) {
            if (!has(key)) {
                throw new Fail(2, "参数错误：缺少" + key);
            }
            return str(key);
        }

        long num(String key, long byDefault) {
            if (!has(key)) {
                return byDefault;
            }
            try {
                return (long) Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                throw new Fail(2, "参数错误：" + key);
            }
        }

        long needNum(String key) {
            need(key);
            return num(key, 0);
        }

        double dbl(String key) {
            try {
                return Double.parseDouble(need(key));
            } catch (NumberFormatException e) {
                throw new Fail(2, "参数错误：" + key);
            }
        }

        /** The caller (by the token header): USER_UNLOGIN without one, TOKEN_ERROT for an unknown or expired one. */
        Map<String, Object> user() {
            if (user == null) {
                if (token.isEmpty()) {
                    throw new Fail(17, "用户未登录");
                }
                long[] t = TOKENS.get(token);
                long now = System.currentTimeMillis();
                if (t == null || now - t[1] > TOKEN_LIFE) {
                    TOKENS.remove(token);
                    throw new Fail(105, "登录已过期，请重新登录");
                }
                user = find("users", "id", t[0]);
                if (now - t[1] > TOKEN_RENEW_AFTER && renewedToken == null) {
                    renewedToken = issueToken(t[0]);
                }
            }
            return user;
        }

        long userId() {
            return ((Number) user().get("id")).longValue();
        }

        /** One page of rows, as BasePageResponse reads it. */
        Map<String, Object> page(List<Map<String, Object>> rows) {
            int size = (int) Math.max(1, num("pageSize", 10));
            int no = (int) Math.max(0, num("pageNo", 0));
            int from = Math.min(rows.size(), no * size);
            List<Map<String, Object>> items = new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
            return row("pageNo", no, "pageSize", size, "totalCount", rows.size(),
                    "totalPage", (rows.size() + size - 1) / size, "data", items);
        }
    }

    // ---- state helpers for the route files ----

    static List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = TABLES.get(name);
        if (t == null) {
            t = new ArrayList<>();
            TABLES.put(name, t);
        }
        return t;
    }

    /** A row from key/value pairs, in order. */
    static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    /** A copy of the row with only the named fields (those that are set). */
    static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) {
            if (row.get(key) != null) {
                out.put(key, row.get(key));
            }
        }
        return out;
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a != null && b != null && a.toString().equals(b.toString());
    }

    /** The rows of the table whose field equals the value (numbers by value, text by text). */
    static List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(key), value)) {
                out.add(row);
            }
        }
        return out;
    }

    static Map<String, Object> find(String table, String key, Object value) {
        List<Map<String, Object>> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Like find, but FAILED (99) "... 不存在" when there is no such row. */
    static Map<String, Object> get(String table, String key, Object value, String what) {
        Map<String, Object> row = find(table, key, value);
        if (row == null) {
            throw new Fail(99, what + "不存在");
        }
        return row;
    }

    static synchronized long newId() {
        return ++nextId;
    }

    static double num(Map<String, Object> row, String key) {
        Object v = row.get(key);
        return v == null ? 0 : ((Number) v).doubleValue();
    }

    /** Money rounded to cents. */
    static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** "yyyy-MM-dd HH:mm:ss" of now plus the offset. */
    static String time(long offsetMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    /** An image the stand-in serves (a solid square, coloured after its name). */
    static String image(String name) {
        return baseUrl + "img/" + name + ".png";
    }

    static String issueToken(long userId) {
        String token = "tk-" + userId + "-" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        TOKENS.put(token, new long[]{userId, System.currentTimeMillis()});
        return token;
    }

    /** Sends an SMS code to the phone: kept for checking, printed as the phone would show it. */
    static void sendSms(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        SMS.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[stand-in SMS to " + phone + "] 您的验证码是 " + code + "，5分钟内有效。");
    }

    /** Checks (and uses up) the SMS code of the phone: VERIFY_CODE_ERROR or VERIFY_CODE_EXPIRED. */
    static void checkSms(String phone, String code) {
        String[] sms = SMS.get(phone);
        if (sms == null || !sms[0].equals(code)) {
            throw new Fail(12, "手机验证码错误");
        }
        SMS.remove(phone);
        if (System.currentTimeMillis() - Long.parseLong(sms[1]) > SMS_LIFE) {
            throw new Fail(13, "验证码已过期");
        }
    }

    /** A new picture code: [id, the PNG as a data URI]; the code is printed. */
    static String[] newPicture() {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        String id = "pic-" + newId();
        PICTURES.put(id, code);
        lastPicture = code;
        System.out.println("[stand-in picture code " + id + "] " + code);
        return new String[]{id, "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(digitsPng(code))};
    }

    // ---- dispatching ----

    private static synchronized MockResponse handle(RecordedRequest request) {
        Req r = new Req(request);
        Route route = ROUTES.get(r.path);
        if (route == null) {
            return staticFile(r.path);
        }
        Map<String, Object> envelope;
        try {
            Object data = route.answer(r);
            if (data instanceof Raw) {
                return json(((Raw) data).body, r);
            }
            envelope = row("status", 0, "code", 0, "msg", "成功", "data", data);
        } catch (Fail fail) {
            envelope = row("status", 1, "code", fail.code, "msg", fail.getMessage());
        }
        return json(envelope, r);
    }

    private static MockResponse json(Object body, Req r) {
        MockResponse response = new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
        if (r.renewedToken != null) {
            response.setHeader("token", r.renewedToken);
        }
        return response;
    }

    /** Uploaded files, the seeded images and the update's apk; anything else is 404 (code 8). */
    private static MockResponse staticFile(String path) {
        byte[] bytes = FILES.get(path);
        String type = "image/jpeg";
        if (bytes == null && path.startsWith("img/") && path.endsWith(".png")) {
            bytes = solidPng(0xff000000 | (path.hashCode() & 0x7f7f7f) | 0x404040);
            type = "image/png";
        } else if (bytes == null && path.startsWith("download/")) {
            bytes = ("stand-in apk " + path).getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.android.package-archive";
        }
        if (bytes == null) {
            return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(GSON.toJson(row("status", 1, "code", 8, "msg", "访问的服务不存在")));
        }
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }

    // ---- PNG ----

    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** The digits drawn in a 3x5 font, 6 pixels a dot, dark on light. */
    static byte[] digitsPng(String digits) {
        int scale = 6, w = digits.length() * 4 * scale + 2 * scale, h = 7 * scale;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xffeef2f6);
        for (int i = 0; i < digits.length(); i++) {
            String glyph = DIGITS[digits.charAt(i) - '0'];
            for (int d = 0; d < 15; d++) {
                if (glyph.charAt(d) == '1') {
                    int x0 = (1 + i * 4 + d % 3) * scale + scale / 2, y0 = (1 + d / 3) * scale;
                    for (int y = y0; y < y0 + scale; y++) {
                        for (int x = x0; x < x0 + scale; x++) {
                            px[y * w + x] = 0xff2b3a55;
                        }
                    }
                }
            }
        }
        return png(w, h, px);
    }

    static byte[] solidPng(int argb) {
        int[] px = new int[48 * 48];
        java.util.Arrays.fill(px, argb);
        return png(48, 48, px);
    }

    private static byte[] png(int w, int h, int[] px) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int p = px[y * w + x];
                raw.write(p >> 16 & 0xff);
                raw.write(p >> 8 & 0xff);
                raw.write(p & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            zipped.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.write('P');
        out.write('N');
        out.write('G');
        out.write(new byte[]{13, 10, 26, 10}, 0, 4);
        chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        out.write(head, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }
}
