// Stand-in for the app's backend: every path of net/Api.java under /api/java-banquet-offer, served
// over in-memory users, sessions, collections, purchases, bookings and orders on top of seed.json.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers with the envelope {errorCode, msg, body}: 0 success, 2 no valid session (paths under
 * /portal/), 1 a refusal. Nothing here makes a user a member, grants free quota or marks an order
 * paid; only the test methods at the end change those.
 */
public final class Server {
    private static final String BASE = "/api/java-banquet-offer";
    private final HttpServer http;
    private final Map<String, Object> seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Map<String, String>> queries = new HashMap<>();
    private final Set<String> failing = new HashSet<>();
    private final Random rnd = new Random();
    private int seq = 1000;

    /** One account and everything it owns. */
    private static final class User {
        int id;
        String phone, pwd, name, headImg = "";
        Long memberUntil;
        int quota;
        final long created = System.currentTimeMillis();
        final List<Map<String, Object>> purchases = new ArrayList<>(), forwards = new ArrayList<>(),
                bookings = new ArrayList<>(), orders = new ArrayList<>();
        final Map<Long, Long> schemeCollects = new LinkedHashMap<>(), caseCollects = new LinkedHashMap<>();
        /** Scheme id to the guest or table count of the user's last one-click quote that returned it. */
        final Map<Long, Long> quoted = new HashMap<>();
        Map<String, Object> apply;
    }

    /** A refusal answered as {errorCode: code, msg}. */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8080);
        System.out.println("stand-in server listening on http://127.0.0.1:" + start(port).port());
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static Server start(int port) throws IOException {
        return new Server(port);
    }

    @SuppressWarnings("unchecked")
    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try (InputStream in = Server.class.getResourceAsStream("seed.json")) {
            seed = (Map<String, Object>) urls(Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        for (Map<String, Object> u : cat("users")) newUser((String) u.get("loginPhone"), md5((String) u.get("password"))).name = (String) u.get("userName");
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Seed strings that start with /files/ become URLs on this server. */
    @SuppressWarnings("unchecked")
    private Object urls(Object o) {
        if (o instanceof String && ((String) o).startsWith("/files/")) return "http://127.0.0.1:" + port() + o;
        if (o instanceof Map) ((Map<String, Object>) o).replaceAll((k, v) -> urls(v));
        if (o instanceof List) ((List<Object>) o).replaceAll(this::urls);
        return o;
    }

    /** Seed images are plain placeholders: a 64x48 PNG of one colour taken from the name. */
    private static byte[] placeholder(String name) throws IOException {
        int rgb = name.hashCode() & 0x7f7f7f | 0x808080;
        byte[] raw = new byte[48 * (1 + 64 * 3)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 64 * 3);
            raw[i] = x == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((x - 1) % 3)));
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(png, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(64).putInt(48).put(new byte[]{8, 2, 0, 0, 0}).array());
        java.io.ByteArrayOutputStream z = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
            d.write(raw);
        }
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.write(java.nio.ByteBuffer.allocate(8).putInt(data.length).put(type.getBytes(StandardCharsets.US_ASCII)).array());
        png.write(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] f = files.get(path.substring(7));
            if (f == null && path.endsWith(".jpg")) f = placeholder(path);
            String type = f != null && f[1] == 'P' ? "image/png" : URLConnection.guessContentTypeFromName(path);
            send(ex, f == null ? 404 : 200, f == null ? new byte[0] : f, type == null ? "application/octet-stream" : type);
            return;
        }
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) q.put(kv.substring(0, e), URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
        Object env;
        try {
            if (!path.startsWith(BASE)) throw refuse("接口不存在: " + path);
            String p = path.substring(BASE.length());
            if (failing.remove(p)) {
                send(ex, 500, new byte[0], "text/plain");
                return;
            }
            queries.put(p, q);
            User u = sessions.get(sid(ex));
            if (u == null && p.matches("(/v1)?/portal/.*") && !p.endsWith("/getOnlyService")) throw new Refusal(2, "登录已过期，请重新登录");
            env = env(0, "ok", route(p, q, u, ex));
        } catch (Refusal r) {
            env = env(r.code, r.getMessage(), null);
        } catch (NumberFormatException e) {
            env = env(1, "参数格式错误: " + e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            env = env(1, "服务器错误: " + e, null);
        }
        send(ex, 200, Json.write(env).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    private static void send(HttpExchange ex, int status, byte[] b, String type) throws IOException {
        ex.getRequestBody().readAllBytes();
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
        ex.close();
    }

    private Object route(String p, Map<String, String> q, User u, HttpExchange ex) throws IOException {
        switch (p) {
            case "/base/verification_code/getVerifyCodeByPhoneMsg": {
                String phone = phone(q.get("phoneNumber")), code = String.format("%06d", rnd.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[stand-in] verification code for " + phone + ": " + code);
                return null;
            }
            case "/base/login/app/register": {
                String phone = phone(q.get("loginPhone"));
                if (users.containsKey(phone)) throw refuse("该手机号已注册");
                String pwd = pwd(q.get("password"));
                code(phone, q.get("verificationCode"));
                newUser(phone, pwd);
                return null;
            }
            case "/base/login/app/restPassWord": {
                User x = users.get(q.get("loginPhone"));
                if (x == null) throw refuse("该手机号未注册");
                String pwd = pwd(q.get("newPassWord"));
                code(x.phone, q.get("verificationCode"));
                x.pwd = pwd;
                return null;
            }
            case "/base/login/app/login": {
                User x = users.get(q.get("loginPhone"));
                if (x == null || !x.pwd.equalsIgnoreCase(String.valueOf(q.get("password")))) throw refuse("手机号或密码错误");
                String sid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                sessions.put(sid, x);
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/; HttpOnly");
                return env(0, "ok", m("JSESSIONID", sid, "user", user(x)));
            }
            case "/base/login/app/logout":
                sessions.remove(sid(ex));
                return null;
            case "/base/appVersion/getAppVersion":
                return m("rnType", q.get("rnType"), "rnVersion", seed.get("appVersion"));
            case "/v1/base/upload/uploadImage":
                return upload(ex);
            case "/v1/portal/customerService/getOnlyService":
                return m("servicePhone", seed.get("servicePhone"));
            case "/portalbasic/system/properties/findById":
                return seed.get("properties");
            case "/portalbasic/systemAgreement/details":
                return found(map(seed.get("agreements")).get(q.get("typeValue")), "协议不存在");
            case "/portalbasic/index/v1/getAllBannerB":
                return seed.get("banners");
            case "/portalbasic/index/getBanquetStyleList":
                return seed.get("styles");
            case "/portalbasic/index/getBanquetSubjectList":
                return seed.get("themes");
            case "/portal/banquetScheme/getBanquetTypeList":
                return seed.get("types");
            case "/portalbasic/index/getBanquetCaseList":
                return media("cases", "title", q, u);
            case "/portalbasic/index/getBanquetVedioList":
                return media("videos", "videoName", q, u);
            case "/portalbasic/banquetVedio/getBanquetVedioById":
                return byId("videos", q.get("id"));
            case "/portal/banquetCase/getBanquetCaseById": {
                Map<String, Object> c = byId("cases", q.get("id"));
                c.put("lookNum", n(c.get("lookNum")) + 1);
                Map<String, Object> r = new LinkedHashMap<>(c);
                r.put("collection", u.caseCollects.containsKey(n(c.get("id"))));
                return r;
            }
            case "/portal/banquetCase/collect":
                u.caseCollects.putIfAbsent(n(byId("cases", q.get("id")).get("id")), System.currentTimeMillis());
                return null;
            case "/portal/banquetCase/collectCancel":
                u.caseCollects.remove(Long.parseLong(q.get("id")));
                return null;
            case "/portal/banquetScheme/collect":
                u.schemeCollects.putIfAbsent(n(byId("schemes", q.get("id")).get("id")), System.currentTimeMillis());
                return null;
            case "/portal/banquetScheme/collectCancel":
                u.schemeCollects.remove(Long.parseLong(q.get("id")));
                return null;
            case "/portal/banquetScheme/getSchemeLibrary":
            case "/portal/banquetScheme/oneClickSolution":
                return library(q, u, p.endsWith("Solution"));
            case "/portal/banquetScheme/oneClickQuote":
                return quote(q, u);
            case "/portal/banquetScheme/checkScheme": {
                Map<String, Object> s = byId("schemes", q.get("schemeId"));
                s.put("clickNum", n(s.get("clickNum")) + 1);
                Map<String, Object> r = row(s, u);
                r.put("totalPrice", price(s, m("count", u.quoted.getOrDefault(n(s.get("id")), 1L)), num(q, "oneClickType")));
                return m("oneClickType", num(q, "oneClickType"), "isMemberUser", member(u), "freeQuota", u.quota, "banquetScheme", r);
            }
            case "/portal/banquetScheme/getBoughtSchemeById":
            case "/portal/banquetScheme/getOneClickQuote":
                return detail(q, u);
            case "/portal/banquetScheme/getPayPrice":
                return seed.get("prices");
            case "/portal/banquetScheme/payOneClickByApp": {
                int type = num(q, "oneClickType");
                long sid = n(byId("schemes", q.get("schemeId")).get("id"));
                if (type == 4) found(purchase(u, q.get("orderNo")), "订单不存在");
                else if (bought(u, sid)) throw refuse("您已购买该方案");
                return pay(u, type == 4 ? "FORWARD" : "SCHEME", m("schemeId", sid, "oneClickType", type, "purchaseOrderNo", q.get("orderNo"),
                        "count", type == 1 ? u.quoted.getOrDefault(sid, 1L) : 1L));
            }
            case "/portal/user/rechargeMemberByApp":
                return pay(u, "MEMBER", m());
            case "/portal/banquetScheme/onClickForward":
                return m("isMemberUser", member(u), "freeQuota", u.quota, "orderNo", null);
            case "/portal/banquetScheme/onClickForwardAction": {
                Map<String, Object> pur = found(purchase(u, q.get("orderNo")), "订单不存在");
                int open = num(q, "openType");
                if (open == 2 && !member(u)) throw refuse("您还不是会员");
                if (open == 3 && u.quota <= 0) throw refuse("免费次数已用完");
                if (open != 2 && open != 3) throw refuse("不支持的开通方式");
                if (open == 3) u.quota--;
                Map<String, Object> f = m("id", ++seq, "orderNo", orderNo(), "schemeId", pur.get("schemeId"),
                        "purchaseOrderNo", pur.get("orderNo"), "openType", open, "completeImage", "", "createdTime", System.currentTimeMillis());
                u.forwards.add(0, f);
                return m("isMemberUser", member(u), "freeQuota", u.quota, "orderNo", f.get("orderNo"));
            }
            case "/portal/banquetScheme/saveCompleteImage": {
                Map<String, Object> f = found(first(u.forwards, "orderNo", q.get("orderNo")), "转发订单不存在");
                f.put("completeImage", required(q, "completeImage"));
                return null;
            }
            case "/portal/banquetScheme/bookBanquet":
                return book(q, u);
            case "/portal/user/myBookBanquet": {
                String status = q.get("status");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> b : u.bookings) {
                    LocalDate day = LocalDate.parse(((String) b.get("dateStr")).substring(0, 10)), today = LocalDate.now();
                    b.put("status", day.isAfter(today) ? 0 : day.isEqual(today) ? 1 : 2);
                    if (status == null || status.equals(String.valueOf(b.get("status")))) rows.add(b);
                }
                return page(rows, q);
            }
            case "/portal/user/getMyOrders": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> pur : u.purchases) {
                    Map<String, Object> s = byId("schemes", pur.get("schemeId")), r = row(s, u);
                    if (!match(q, "type", pur.get("oneClickType")) || !match(q, "schemeTypeId", s.get("typeId"))) continue;
                    r.putAll(pur);
                    r.put("img", s.get("image"));
                    r.put("totalPrice", price(s, pur, n(pur.get("oneClickType"))));
                    rows.add(r);
                }
                return page(rows, q);
            }
            case "/portal/user/getMyCollectList":
                return collections(q, u);
            case "/portal/user/getMyScheme": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> f : u.forwards) {
                    if (match(q, "schemeTypeId", byId("schemes", f.get("schemeId")).get("typeId"))) rows.add(forward(f));
                }
                return page(rows, q);
            }
            case "/portal/user/getMySchemeDetail":
                return forward(found(first(u.forwards, "id", Integer.valueOf(q.get("id"))), "方案不存在"));
            case "/portal/user/getUser": {
                List<Object> cards = new ArrayList<>();
                for (int i = 1; i <= u.quota; i++) cards.add(m("id", i, "name", "免费转发体验卡"));
                return m("userFreeQuota", u.quota, "we", cards, "errorCode", 0, "msg", "ok", "body", m("JSESSIONID", sid(ex), "user", user(u)));
            }
            case "/portal/user/updateUserByApp":
                if (q.get("userName") != null) u.name = q.get("userName");
                if (q.get("headImg") != null) u.headImg = q.get("headImg");
                return null;
            case "/portal/user/advertisers/apply": {
                String[] keys = {"companyName", "userNanem", "phoneNumber", "companyAddress", "companyAddressDetails", "companyLogo", "businessLicense"};
                for (String k : keys) required(q, k);
                if (u.apply != null && !"AUDIT_NOT_PASS".equals(u.apply.get("auditStatus"))) throw refuse("申请已提交，请勿重复提交");
                u.apply = m("company", q.get(keys[0]), "responsibleName", q.get(keys[1]), "responsiblePhone", q.get(keys[2]),
                        "companyAddress", q.get(keys[3]), "companyAddressDetails", q.get(keys[4]), "logo", q.get(keys[5]),
                        "businessLicense", q.get(keys[6]), "auditStatus", "UNAUDITED", "auditReason", "", "createdTime", System.currentTimeMillis());
                return null;
            }
            case "/portal/user/enterprise/apply/status":
                return "2".equals(q.get("type")) ? u.apply : null;
            default:
                if (p.startsWith("/portalbasic/intro/")) return found(map(seed.get("intros")).get(p.substring(19)), "说明不存在");
                throw refuse("接口不存在: " + p);
        }
    }

    // ---- schemes ----

    /** Scheme library (and, with budget and guest count, one-click solution) with filters and sorts. */
    private Object library(Map<String, String> q, User u, boolean solution) {
        String name = q.get("schemeName");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : cat("schemes")) {
            if (!match(q, "typeId", s.get("typeId")) || !match(q, "styleId", s.get("styleId")) || !match(q, "subjectId", s.get("subjectId"))
                    || name != null && !(s.get("schemeName") + " " + s.get("schemeCode")).contains(name)) continue;
            Map<String, Object> r = row(s, u);
            if (solution) {
                long people = num(q, "peopleNum"), ppt = n(seed.get("peoplePerTable"));
                double cost = unit(s) * (n(r.get("typeValue")) == 1 ? people : (people + ppt - 1) / ppt);
                if (cost > Double.parseDouble(required(q, "totalPrice"))) continue;
                r.put("userCanPrice", cost);
            }
            rows.add(r);
        }
        Comparator<Map<String, Object>> c = Comparator.comparingLong(r -> n(r.get("id")));
        if (q.get("popularitySort") != null) c = by("clickNum", q.get("popularitySort")).thenComparing(c);
        if (q.get("priceSort") != null) c = by("totalPrice", q.get("priceSort")).thenComparing(c);
        rows.sort(c);
        return page(rows, q);
    }

    /** One-click quote: total for the guest or table count, ordered by price, then by distance. */
    private Object quote(Map<String, String> q, User u) {
        String people = q.get("peopleNum"), tables = q.get("tableNum");
        if (people == null && tables == null) throw refuse("请输入宴会人数或桌数");
        double lng = Double.parseDouble(q.getOrDefault("longitudes", "0")), lat = Double.parseDouble(q.getOrDefault("latitudes", "0"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : cat("schemes")) {
            if (!match(q, "typeId", s.get("typeId")) || !match(q, "styleId", s.get("styleId"))) continue;
            Map<String, Object> r = row(s, u);
            // a per-person scheme counts guests (tables times peoplePerTable if only tableNum is sent), any other the count sent
            long count = n(r.get("typeValue")) == 1
                    ? (people != null ? Long.parseLong(people) : Long.parseLong(tables) * n(seed.get("peoplePerTable")))
                    : Long.parseLong(tables != null ? tables : people);
            double a = Math.toRadians(lat), b = Math.toRadians(((Number) s.get("lat")).doubleValue());
            double d = Math.sin((b - a) / 2), e = Math.sin(Math.toRadians(((Number) s.get("lng")).doubleValue() - lng) / 2);
            r.put("distance", Math.round(12742 * Math.asin(Math.sqrt(d * d + Math.cos(a) * Math.cos(b) * e * e)) * 10) / 10.0);
            r.put("totalPrice", unit(s) * count);
            r.put("count", count);
            u.quoted.put(n(s.get("id")), count);
            rows.add(r);
        }
        Comparator<Map<String, Object>> c = Comparator.comparingDouble(r -> ((Number) r.get("distance")).doubleValue());
        if (q.get("priceSort") != null) c = by("totalPrice", q.get("priceSort")).thenComparing(c);
        rows.sort(c);
        return page(rows, q);
    }

    private static Comparator<Map<String, Object>> by(String key, String desc) {
        Comparator<Map<String, Object>> c = Comparator.comparingDouble(r -> ((Number) r.get(key)).doubleValue());
        return "1".equals(desc) ? c.reversed() : c;
    }

    /** A scheme as the lists show it (LibBean / OneClickQuoteBean / CheckSchemeBean.BanquetSchemeBean). */
    private Map<String, Object> row(Map<String, Object> s, User u) {
        long id = n(s.get("id"));
        Map<String, Object> t = byId("types", s.get("typeId"));
        int buyers = 0, collectors = 0;
        for (User x : users.values()) {
            if (bought(x, id)) buyers++;
            if (x.schemeCollects.containsKey(id)) collectors++;
        }
        return m("id", id, "schemeName", s.get("schemeName"), "schemeCode", s.get("schemeCode"), "searchImage", s.get("image"),
                "unpaidImage", s.get("image"), "typeId", s.get("typeId"), "styleId", s.get("styleId"), "subjectId", s.get("subjectId"),
                "typeValue", t.get("typeValue"), "typeName", t.get("typeName"), "styleName", byId("styles", s.get("styleId")).get("styleName"),
                "subjectName", byId("themes", s.get("subjectId")).get("subjectName"), "totalPrice", unit(s), "matchPrice", unit(s),
                "clickNum", s.get("clickNum"), "orderNum", n(s.get("orderNum")) + buyers, "collectNum", collectors,
                "collect", u != null && u.schemeCollects.containsKey(id), "buy", bought(u, id), "onself", true, "deleted", false);
    }

    /** A bought scheme in full (SchemeDetailBean); refused unless the user bought it. */
    private Object detail(Map<String, String> q, User u) {
        Map<String, Object> s = byId("schemes", q.get("schemeId"));
        int type = num(q, "oneClickType");
        Map<String, Object> pur = purchase(u, q.get("orderNo"));
        for (Map<String, Object> x : u.purchases) {
            if (pur == null && x.get("schemeId").equals(s.get("id")) && n(x.get("oneClickType")) == type) pur = x;
        }
        if (pur == null) pur = found(first(u.purchases, "schemeId", s.get("id")), "您尚未购买该方案");
        Map<String, Object> r = row(s, u), style = byId("styles", s.get("styleId"));
        List<String> names = new ArrayList<>(), images = new ArrayList<>();
        for (Map<String, Object> x : cat(s.get("products"))) {
            names.add((String) x.get("productName"));
            images.add((String) x.get("productImage"));
        }
        r.putAll(m("orderNo", pur.get("orderNo"), "oneClickType", type, "totalPrice", price(s, pur, type),
                "typeNameCuisineNum", r.get("typeName") + " · " + names.size() + "道菜品", "appProductTags", s.get("tags"),
                "productNames", names, "singleProductList", s.get("products"), "backgroundImage", s.get("image"),
                "backgroundImageX", s.get("image"), "frameImage", images.get(0), "frameImageX", String.join(",", images),
                "waiterImageX", style.get("waiterImage"), "materielImageX", style.get("materielImage"), "fieldImageX", style.get("fieldImage")));
        return r;
    }

    /** Unit price (per person or per table) is the sum of the scheme's product prices. */
    private static double unit(Map<String, Object> s) {
        double t = 0;
        for (Map<String, Object> p : cat(s.get("products"))) t += ((Number) p.get("productPrice")).doubleValue();
        return t;
    }

    /** Quote purchases (type 1) cost the unit price times their count; others show the unit price. */
    private static double price(Map<String, Object> s, Map<String, Object> pur, long type) {
        return type == 1 ? unit(s) * n(pur.get("count")) : unit(s);
    }

    private static boolean bought(User u, long schemeId) {
        return u != null && first(u.purchases, "schemeId", schemeId) != null;
    }

    private static Map<String, Object> purchase(User u, String orderNo) {
        return orderNo == null ? null : first(u.purchases, "orderNo", orderNo);
    }

    /** Creates an unpaid order and answers WeChat prepay fields for it. */
    private Object pay(User u, String kind, Map<String, Object> order) {
        String no = orderNo(), nonce = Long.toHexString(rnd.nextLong()), ts = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> w = map(seed.get("wechat"));
        // WeChat Pay returns a prepay id from its unified order request, but this one is made up
        // from the time and a random nonce, so WeChat does not know it.
        String prepay = "wx" + ts + nonce;
        order.putAll(m("orderNo", no, "kind", kind, "paid", false, "prepayid", prepay, "createdTime", System.currentTimeMillis()));
        u.orders.add(order);
        // The sign follows WeChat Pay's app-pay rule: the six fields in key order with &key=
        // appended, hashed with MD5 and uppercased. It uses the seed's appid, partnerid and key,
        // not keys registered with WeChat.
        String sign = md5("appid=" + w.get("appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + w.get("partnerid")
                + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + w.get("key")).toUpperCase();
        return m("appid", w.get("appid"), "partnerid", w.get("partnerid"), "prepayid", prepay, "package", "Sign=WXPay",
                "packageX", "Sign=WXPay", "nonceStr", nonce, "timestamp", ts, "sign", sign, "orderNo", no);
    }

    private Map<String, Object> forward(Map<String, Object> f) {
        Map<String, Object> s = byId("schemes", f.get("schemeId"));
        String img = (String) f.get("completeImage");
        return m("id", f.get("id"), "orderNo", f.get("orderNo"), "schemeName", s.get("schemeName"),
                "schemePic", img.isEmpty() ? s.get("image") : img, "compositeGraph", img, "createdTime", f.get("createdTime"));
    }

    private Object book(Map<String, String> q, User u) {
        Map<String, Object> pur = found(purchase(u, q.get("orderNo")), "订单不存在");
        for (String k : new String[]{"name", "phone", "dateStr"}) required(q, k);
        try {
            LocalDateTime.parse(q.get("dateStr"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        } catch (RuntimeException e) {
            throw refuse("预约时间格式错误");
        }
        Map<String, Object> s = byId("schemes", pur.get("schemeId")), b = new LinkedHashMap<>(q);
        b.remove("orderNo");
        if (q.get("userCanPrice") != null) b.put("userCanPrice", Double.valueOf(q.get("userCanPrice")));
        b.putAll(m("id", ++seq, "oneClickOrderNo", pur.get("orderNo"), "schemeId", pur.get("schemeId"), "type", pur.get("oneClickType"),
                "schemeName", s.get("schemeName"), "img", s.get("image"), "createdTime", System.currentTimeMillis()));
        u.bookings.add(0, b);
        return null;
    }

    // ---- cases, videos, collections ----

    private Object media(String kind, String titleKey, Map<String, String> q, User u) {
        String title = q.get(titleKey);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : cat(kind)) {
            if (!match(q, "typeId", c.get("typeId")) || title != null && !((String) c.get(titleKey)).contains(title)) continue;
            Map<String, Object> r = new LinkedHashMap<>(c);
            r.remove("content");
            if (kind.equals("cases")) r.put("collect", u != null && u.caseCollects.containsKey(n(c.get("id"))));
            rows.add(r);
        }
        return page(rows, q);
    }

    /** type 3 schemes, 2 cases, 1 videos (the app offers no way to collect videos); newest first. */
    private Object collections(Map<String, String> q, User u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String type = q.get("type");
        if (type == null || type.equals("3")) {
            for (Map.Entry<Long, Long> e : u.schemeCollects.entrySet()) {
                Map<String, Object> s = byId("schemes", e.getKey());
                rows.add(m("id", e.getKey(), "userId", u.id, "schemeId", e.getKey(), "type", 3, "schemeName", s.get("schemeName"),
                        "searchImg", s.get("image"), "schemeBuy", bought(u, e.getKey()), "banquetTypeId", s.get("typeId"),
                        "collect", true, "createdTime", e.getValue()));
            }
        }
        if (type == null || type.equals("2")) {
            for (Map.Entry<Long, Long> e : u.caseCollects.entrySet()) {
                Map<String, Object> c = byId("cases", e.getKey());
                rows.add(m("id", e.getKey(), "userId", u.id, "caseId", e.getKey(), "type", 2, "caseName", c.get("title"),
                        "caseImg", c.get("image"), "banquetTypeId", c.get("typeId"), "collect", true, "createdTime", e.getValue()));
            }
        }
        rows.removeIf(r -> !match(q, "banquetTypeId", r.get("banquetTypeId")));
        rows.sort(Comparator.comparingLong((Map<String, Object> r) -> n(r.get("createdTime"))).reversed());
        return page(rows, q);
    }

    // ---- users ----

    private User newUser(String phone, String pwd) {
        User u = new User();
        u.id = users.size() + 1;
        u.phone = phone;
        u.pwd = pwd;
        u.name = "用户" + phone.substring(phone.length() - 4);
        users.put(phone, u);
        return u;
    }

    private static Map<String, Object> user(User u) {
        Map<String, Object> r = m("id", u.id, "loginPhone", u.phone, "userName", u.name, "headerImg", u.headImg, "createdTime", u.created,
                "updatedTime", u.created, "status", "1", "gender", "", "isDeleted", 0, "userFreeQuota", u.quota, "member", member(u));
        if (u.memberUntil != null) r.put("memberOverTime", u.memberUntil);
        return r;
    }

    private static boolean member(User u) {
        return u.memberUntil != null && u.memberUntil > System.currentTimeMillis();
    }

    private static String sid(HttpExchange ex) {
        for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String c : h.split("[;,]")) {
                if (c.trim().startsWith("JSESSIONID=")) return c.trim().substring(11);
            }
        }
        return null;
    }

    private void code(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw refuse("验证码错误");
        codes.remove(phone);
    }

    private static String phone(String p) {
        if (p == null || !p.matches("1\\d{10}")) throw refuse("请输入正确的手机号");
        return p;
    }

    private static String pwd(String md5) {
        if (md5 == null || !md5.matches("[0-9a-fA-F]{32}")) throw refuse("密码格式错误");
        return md5.toLowerCase();
    }

    private Object upload(HttpExchange ex) throws IOException {
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] b = ex.getRequestBody().readAllBytes();
        String s = new String(b, StandardCharsets.ISO_8859_1), mark = "--" + ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
        int start = s.indexOf(mark), head = s.indexOf("\r\n\r\n", start), end = s.indexOf("\r\n" + mark, head);
        if (!ct.contains("boundary=") || start < 0 || head < 0 || end < 0) throw refuse("请上传图片");
        Matcher fn = Pattern.compile("filename=\"[^\"]*?(\\.\\w{1,5})\"").matcher(s.substring(start, head));
        String name = Long.toString(System.currentTimeMillis(), 36) + (++seq) + (fn.find() ? fn.group(1) : ".jpg");
        files.put(name, Arrays.copyOfRange(b, head + 4, end));
        return "http://127.0.0.1:" + port() + "/files/" + name;
    }

    // ---- helpers ----

    private String orderNo() {
        return "HD" + System.currentTimeMillis() + (++seq);
    }

    private Object page(List<?> rows, Map<String, String> q) {
        int size = Integer.parseInt(q.getOrDefault("pageSize", "10")), from = Math.min(rows.size(), Integer.parseInt(q.getOrDefault("pageNum", "0")) * size);
        return m("rows", new ArrayList<>(rows.subList(Math.max(0, from), Math.max(0, Math.min(rows.size(), from + size)))), "totalCount", rows.size());
    }

    /** True when the parameter is absent or names this id (so -1 matches nothing). */
    private static boolean match(Map<String, String> q, String key, Object id) {
        return q.get(key) == null || q.get(key).equals(String.valueOf(id));
    }

    private static int num(Map<String, String> q, String key) {
        return Integer.parseInt(required(q, key));
    }

    private static String required(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.trim().isEmpty()) throw refuse("缺少参数 " + key);
        return v;
    }

    private Map<String, Object> byId(String kind, Object id) {
        if (id == null) throw refuse("缺少参数 id");
        return found(first(cat(kind), "id", Long.valueOf(id.toString())), "数据不存在: " + kind + " " + id);
    }

    private static Map<String, Object> first(List<Map<String, Object>> l, String key, Object v) {
        for (Map<String, Object> x : l) if (v.equals(x.get(key))) return x;
        return null;
    }

    private static <T> T found(T x, String msg) {
        if (x == null) throw refuse(msg);
        return x;
    }

    private List<Map<String, Object>> cat(String key) {
        return cat(seed.get(key));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> cat(Object o) {
        return (List<Map<String, Object>>) o;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    private static long n(Object o) {
        return ((Number) o).longValue();
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static Map<String, Object> env(int code, String msg, Object body) {
        return m("errorCode", code, "msg", msg, "body", body);
    }

    private static Refusal refuse(String msg) {
        return new Refusal(1, msg);
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- for tests only (in-process; nothing in the server calls these) ----

    private User must(String phone) {
        return Objects.requireNonNull(users.get(phone), "no user " + phone);
    }

    /** The query of the last request to this path (the part after /api/java-banquet-offer), or null. */
    public synchronized Map<String, String> lastQuery(String path) {
        return queries.get(path);
    }

    /** The next request to this path answers HTTP 500, as a dropped connection or a failing server would. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    /** The last verification code sent to this phone and not yet used. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public synchronized void setMember(String phone, long untilMillis) {
        must(phone).memberUntil = untilMillis;
    }

    public synchronized void setFreeQuota(String phone, int n) {
        must(phone).quota = n;
    }

    /** Gives the user a bought scheme, as if paid; count is the guests or tables of a quote (type 1). Returns its orderNo. */
    public synchronized String addPurchase(String phone, int schemeId, int oneClickType, int count) {
        User u = must(phone);
        String no = orderNo();
        u.purchases.add(0, m("orderNo", no, "schemeId", n(byId("schemes", schemeId).get("id")), "oneClickType", oneClickType,
                "count", count, "createdTime", System.currentTimeMillis()));
        return no;
    }

    /** A scheme-library purchase (type 3). */
    public String addPurchase(String phone, int schemeId) {
        return addPurchase(phone, schemeId, 3, 1);
    }
}
