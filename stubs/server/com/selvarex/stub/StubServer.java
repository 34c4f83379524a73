/*
 * Stand-in for the app's backend (accounts, config, products, orders, statistics), its image
 * service (cut-out, ID photo, watermark removal, style transfer) and its OCR service, for tests
 * and runs on this machine only. It is not a rebuild of any of them: answers have the shapes the
 * app's own client classes decode, state lives in memory and payment never completes. The image
 * work is plain and computed from the pictures sent: the backdrop (the region joined to the border
 * in the border's colour) is cut out or recoloured, masked strokes are filled from their
 * surroundings, and style transfer moves the content's colours to the style's. OCR is real: it
 * runs Debian's tesseract on the uploaded picture.
 *
 * JDK only (com.sun.net.httpserver), Java 17. Binds 127.0.0.1.
 *   javac -d /tmp/stubsrv $(find stubs/server -name '*.java')
 *   java -cp /tmp/stubsrv com.selvarex.stub.StubServer 8787
 * Tests call StubServer.start(0) and read the port from getAddress().getPort().
 *
 * System properties read at request time: stub.adSwitch (false), stub.scoreSwitch (false),
 * stub.trialTimes (3), stub.permitCount (0), stub.tesseract ("tesseract"),
 * stub.ocrLang ("chi_sim+eng").
 */
package com.selvarex.stub;

import static com.selvarex.stub.Json.obj;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StubServer implements HttpHandler {

    /** Use packs on sale, as PayActivity offers them (product id, uses, price). */
    private static final List<Map<String, Object>> PRODUCTS = List.of(
            obj("id", 74, "name", "50次使用包", "price", 18.0, "count", 50),
            obj("id", 75, "name", "25次使用包", "price", 10.0, "count", 25),
            obj("id", 76, "name", "10次使用包", "price", 5.0, "count", 10),
            obj("id", 77, "name", "80次使用包", "price", 26.0, "count", 80),
            obj("id", 78, "name", "110次使用包", "price", 33.0, "count", 110),
            obj("id", 79, "name", "160次使用包", "price", 45.0, "count", 160));

    private static final class Account {
        volatile String password;
        volatile String name;
        volatile String introduction;
        volatile byte[] avatar = new byte[0];

        Account(String password) {
            this.password = password;
        }
    }

    private record Reply(int status, String type, byte[] body) {}

    private record Part(String name, String filename, byte[] data) {}

    /** Bodies of statistics/active requests received, oldest first (tests read it). */
    public static final List<Map<String, Object>> ACTIVE_REPORTS = new java.util.concurrent.CopyOnWriteArrayList<>();

    private final Map<String, Account> accounts = new ConcurrentHashMap<>(); // by mobile
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // token -> mobile
    private final Map<String, String> codes = new ConcurrentHashMap<>(); // mobile -> last code
    private final Map<String, String> bindings = new ConcurrentHashMap<>(); // uniquelyId -> mobile
    private final Map<String, Integer> permits = new ConcurrentHashMap<>(); // uniquelyId -> count
    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>(); // id -> PNG
    private final Set<String> ocrTokens = ConcurrentHashMap.newKeySet();
    private final AtomicLong serial = new AtomicLong(1);
    private final SecureRandom random = new SecureRandom();

    private StubServer() {}

    /** Starts a server with fresh state on 127.0.0.1:port (0 = any free port). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new StubServer());
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        HttpServer server = start(port);
        System.out.println("stub server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(ex);
        } catch (IllegalArgumentException e) {
            reply = json(400, envelope(false, "请求格式错误: " + e.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, envelope(false, "服务器内部错误: " + e, null));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status(), head || reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(reply.body());
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String method = ex.getRequestMethod();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("files/") && ("GET".equals(method) || "HEAD".equals(method))) {
            byte[] png = files.get(path.substring(6).replaceAll("\\.png$", ""));
            return png == null ? new Reply(404, "text/plain", "no such file\n".getBytes())
                    : new Reply(200, "image/png", png);
        }
        if (!"POST".equals(method)) {
            return json(405, obj("error", "POST expected for /" + path));
        }
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        switch (path) {
            case "api/tasks/visual/segmentation":
            case "api/v1/matting2":
            case "api/tasks/visual/inpaint":
            case "api/tasks/visual/idphoto":
                return imageTask(ex, path.substring(path.lastIndexOf('/') + 1), multipart(contentType, body));
            case "api/v1/styleTransferBase64":
                return styleTransfer(ex, body);
            case "oauth/2.0/token":
                return ocrToken(query, contentType, body);
            case "rest/2.0/ocr/v1/accurate_basic":
                return ocr(query, contentType, body);
            default:
                Map<String, Object> request = Json.parseObject(new String(body, StandardCharsets.UTF_8));
                Map<String, Object> answer = backend(path, request);
                return answer == null ? json(404, envelope(false, "接口不存在: /" + path, null))
                        : json(200, answer);
        }
    }

    private static Reply json(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8",
                Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    /** url-encoded "a=1&b=2" (query string or form body) to a map; null gives an empty map. */
    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /**
     * multipart/form-data body to its parts by field name. The boundary comes from the
     * Content-Type header, or from the body's first line when the header lacks it.
     */
    private static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        String boundary = bm.find() ? bm.group(1) : null;
        if (boundary == null && body.length > 2 && body[0] == '-' && body[1] == '-') {
            int eol = indexOf(body, "\r\n".getBytes(), 0);
            if (eol > 2) boundary = new String(body, 2, eol - 2, StandardCharsets.ISO_8859_1);
        }
        if (boundary == null) return parts;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') break; // closing
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(), pos);
            if (headersEnd < 0) break;
            String headers = new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8);
            int start = headersEnd + 4;
            int end = indexOf(body, nextDelimiter, start);
            if (end < 0) break;
            Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                byte[] data = java.util.Arrays.copyOfRange(body, start, end);
                parts.put(name.group(1), new Part(name.group(1), file.find() ? file.group(1) : null, data));
            }
            pos = end + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- backend

    private static Map<String, Object> envelope(boolean success, String message, Object data) {
        return obj("success", success, "message", message, "data", data);
    }

    private static Map<String, Object> ok(String message, Object data) {
        return envelope(true, message, data);
    }

    private static Map<String, Object> fail(String message) {
        return envelope(false, message, null);
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v instanceof Double d && d == Math.rint(d)) return Long.toString(d.longValue());
        return v == null ? "" : v.toString();
    }

    private static int num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v instanceof Number n) return n.intValue();
        try {
            return Integer.parseInt(str(m, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private String newToken(String mobile) {
        String token = hex(16);
        tokens.put(token, mobile);
        return token;
    }

    /** Answers one backend path, or null for a path the backend does not have. */
    private Map<String, Object> backend(String path, Map<String, Object> b) {
        String mobile = str(b, "mobile").trim();
        String uniquelyId = str(b, "uniquelyId");
        switch (path) {
            case "obtain/config":
                return ok("获取成功", obj(
                        "paySwitch", true,
                        "scoreSwitch", Boolean.getBoolean("stub.scoreSwitch"),
                        "adSwitch", Boolean.getBoolean("stub.adSwitch"),
                        "trialTimes", Integer.getInteger("stub.trialTimes", 3)));
            case "obtain/vip":
                return ok("获取成功", obj("isVip", false));
            case "obtain/products":
                return ok("获取成功", obj("products", PRODUCTS));
            case "obtain/ai_service_permit":
                return ok("获取成功", obj("switch", false, "secret", "stub-ai-secret", "target", "127.0.0.1:50051"));
            case "obtain/permit":
                return ok("获取成功", obj("havingMobile", true, "permitCount", permitsOf(uniquelyId)));
            case "permit/consume": {
                int want = num(b, "consumeCount");
                synchronized (permits) {
                    int have = permitsOf(uniquelyId);
                    if (want < 0 || want > have) return fail("剩余次数不足");
                    permits.put(uniquelyId, have - want);
                    return ok("扣除成功", obj("havingMobile", true, "permitCount", have - want));
                }
            }
            case "statistics/active":
                ACTIVE_REPORTS.add(b);
                return ok("ok", null);
            case "statistics/action":
                return ok("ok", null);

            case "register": {
                String password = str(b, "password");
                if (mobile.isEmpty() || password.isEmpty()) return fail("手机号和密码不能为空");
                if (accounts.putIfAbsent(mobile, new Account(password)) != null) return fail("该手机号已注册");
                return ok("注册成功", obj("token", newToken(mobile)));
            }
            case "login": {
                Account a = accounts.get(mobile);
                if (a == null) return fail("该手机号未注册");
                if (!a.password.equals(str(b, "password"))) return fail("密码错误");
                return ok("登录成功", obj("token", newToken(mobile)));
            }
            case "one_key_login":
                if (str(b, "accessToken").isBlank()) return fail("一键登录失败，请使用其他方式登录");
                return ok("登录成功", obj("token", deviceLogin("onekey:" + uniquelyId)));
            case "user/wechat_login":
                if (str(b, "wechatCode").isBlank()) return fail("微信授权失败");
                return ok("登录成功", obj("token", deviceLogin("wechat:" + uniquelyId)));
            case "user/obtain_app_secret":
                return ok("获取成功", obj("appId", "wx0000000000000000", "appSecret", "stub-wechat-secret"));
            case "user/obtain_info": {
                Account a = accountOf(str(b, "token"));
                if (a == null) return fail("登录已失效，请重新登录");
                return ok("获取成功", obj("name", a.name, "introduction", a.introduction, "avatar", a.avatar));
            }
            case "user/edit_info": {
                Account a = accountOf(str(b, "token"));
                if (a == null) return fail("登录已失效，请重新登录");
                a.name = str(b, "name");
                a.introduction = str(b, "introduction");
                if (b.get("avatar") instanceof List<?> list && !list.isEmpty()) {
                    byte[] avatar = new byte[list.size()];
                    for (int i = 0; i < avatar.length; i++) avatar[i] = ((Number) list.get(i)).byteValue();
                    a.avatar = avatar;
                }
                return ok("修改成功", null);
            }
            case "user/send_code": {
                if (mobile.isEmpty()) return fail("请输入手机号");
                // No text message goes out, whatever the answer says: the code, zero-padded from
                // 000000 to 999999, is only printed on this server's standard output. Each new
                // code replaces the last one for that mobile, so only the newest passes checkCode.
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(mobile, code);
                System.out.println("[stub] verification code for " + mobile + ": " + code);
                return ok("验证码已发送", null);
            }
            case "user/change_password": {
                if (!checkCode(mobile, str(b, "code"))) return fail("验证码错误");
                Account a = accounts.get(mobile);
                if (a == null) return fail("该手机号未注册");
                if (str(b, "password").isEmpty()) return fail("密码不能为空");
                a.password = str(b, "password");
                codes.remove(mobile);
                return ok("密码修改成功", null);
            }
            case "user/bind":
                if (!checkCode(mobile, str(b, "code"))) return fail("验证码错误");
                bindings.put(uniquelyId, mobile);
                codes.remove(mobile);
                return ok("绑定成功", null);
            case "user/delete_account":
                // Nothing is deleted: the account, its tokens and any bindings stay and keep
                // working after this answer.
                return ok("注销申请已提交", null);

            case "pay/wechat":
            case "pay/alipay":
            case "pay/permit/wechat":
            case "pay/permit/alipay":
                return order(path, b);
            default:
                return null;
        }
    }

    private int permitsOf(String uniquelyId) {
        return permits.getOrDefault(uniquelyId, Integer.getInteger("stub.permitCount", 0));
    }

    private Account accountOf(String token) {
        String mobile = tokens.get(token);
        return mobile == null ? null : accounts.get(mobile);
    }

    private boolean checkCode(String mobile, String code) {
        return !code.isEmpty() && code.equals(codes.get(mobile));
    }

    /** One-tap and WeChat sign-in: one account per device and method, created on first use. */
    private String deviceLogin(String key) {
        accounts.putIfAbsent(key, new Account(hex(8)));
        return newToken(key);
    }

    /** Records an unpaid order and answers what the pay SDK needs to start paying it. */
    private Map<String, Object> order(String path, Map<String, Object> b) {
        int productId = num(b, "productId");
        Map<String, Object> product = PRODUCTS.stream()
                .filter(p -> ((Integer) p.get("id")) == productId).findFirst().orElse(null);
        if (product == null) return fail("商品不存在");
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%06d", serial.getAndIncrement());
        // The order is kept with paid false, and no path here changes that or adds permits, so
        // buying a pack never raises the count that obtain/permit reports.
        orders.put(orderNo, obj("orderNo", orderNo, "path", path, "productId", productId,
                "uniquelyId", str(b, "uniquelyId"), "permitCount", num(b, "permitCount"), "paid", false));
        String amount = String.format("%.2f", (Double) product.get("price"));
        if (path.endsWith("wechat")) {
            // WeChat Pay checks an app request's sign against the merchant key it holds, and the
            // request also carries package=Sign=WXPay. Here no package is sent, and sign is the
            // upper-case hex SHA-256 of the lower-cased pairs in key order plus key=stub, as
            // appid=…&noncestr=…&partnerid=1900000109&prepayid=wx<orderNo>&timestamp=…&key=stub,
            // so WeChat cannot verify it.
            Map<String, Object> req = obj(
                    "appId", "wx0000000000000000",
                    "partnerId", "1900000109",
                    "prepayId", "wx" + orderNo,
                    "nonceStr", hex(16),
                    "timestamp", Long.toString(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            new TreeMap<>(req).forEach((k, v) -> signed.append(k.toLowerCase()).append('=').append(v).append('&'));
            req.put("sign", sha256Hex(signed + "key=stub").toUpperCase());
            return ok("下单成功", req);
        }
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", "2021000000000000");
        params.put("biz_content", Json.write(obj("out_trade_no", orderNo, "total_amount", amount,
                "subject", product.get("name"), "product_code", "QUICK_MSECURITY_PAY")));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        // Alipay defines RSA2 as SHA256withRSA with the merchant's private key. The sign added
        // below is only the Base64 of a plain SHA-256 digest of the sorted, unencoded string,
        // app_id=…&biz_content={…}&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=…&version=1.0,
        // so Alipay would reject this order string.
        params.put("sign_type", "RSA2");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        params.forEach((k, v) -> {
            plain.append(plain.length() == 0 ? "" : "&").append(k).append('=').append(v);
            encoded.append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&');
        });
        String sign = Base64.getEncoder().encodeToString(sha256(plain.toString()));
        encoded.append("sign=").append(URLEncoder.encode(sign, StandardCharsets.UTF_8));
        return ok("下单成功", obj("sign", encoded.toString()));
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256Hex(String s) {
        StringBuilder b = new StringBuilder();
        for (byte x : sha256(s)) b.append(String.format("%02x", x));
        return b.toString();
    }

    // ---------------------------------------------------------------- image service

    private static BufferedImage readImage(byte[] data) {
        if (data == null || data.length == 0) return null;
        try {
            return ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Keeps a PNG for GET /files/<id>.png and answers its URL on the host the client used. */
    private String store(HttpExchange ex, byte[] png) {
        String id = hex(12);
        files.put(id, png);
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        return "http://" + host + "/files/" + id + ".png";
    }

    private static Reply imageError(String message) {
        return json(200, obj("status", 400, "message", message));
    }

    /**
     * segmentation / matting2: a PNG with the backdrop made transparent. inpaint: the pixels under
     * the white strokes of mask_file filled from their surroundings. idphoto: a PNG of exactly
     * size=WxH pixels, the backdrop and the margins bg_color (hex RRGGBB), the picture scaled to
     * fit and centred.
     */
    private Reply imageTask(HttpExchange ex, String task, Map<String, Part> parts) throws IOException {
        Part file = parts.get("image_file");
        if (file == null) file = parts.values().stream().filter(p -> p.filename() != null).findFirst().orElse(null);
        if (file == null || file.data().length == 0) return imageError("image_file is required");
        BufferedImage image = readImage(file.data());
        if (image == null) return imageError("image_file is not a readable image");
        BufferedImage result = copy(image);
        if (task.equals("inpaint")) {
            Part maskPart = parts.get("mask_file");
            BufferedImage mask = maskPart == null ? null : readImage(maskPart.data());
            if (mask == null) return imageError("mask_file is required and must be a readable image");
            inpaint(result, mask);
        } else if (!task.equals("idphoto")) {
            paintBackdrop(image, result, 0);
        } else {
            Part sizePart = parts.get("size");
            String size = sizePart == null ? "" : new String(sizePart.data(), StandardCharsets.UTF_8).trim();
            Matcher m = Pattern.compile("(\\d+)\\s*[xX*×,]\\s*(\\d+)").matcher(size);
            if (!m.matches()) return imageError("size must be WIDTHxHEIGHT, got '" + size + "'");
            int w = Integer.parseInt(m.group(1));
            int h = Integer.parseInt(m.group(2));
            if (w < 1 || h < 1 || w > 8000 || h > 8000) return imageError("size out of range: " + size);
            Part bgPart = parts.get("bg_color");
            String bg = bgPart == null ? "FFFFFF" : new String(bgPart.data(), StandardCharsets.UTF_8).trim().replace("#", "");
            if (!bg.matches("[0-9a-fA-F]{6}")) return imageError("bg_color must be RRGGBB hex, got '" + bg + "'");
            int colour = 0xFF000000 | Integer.parseInt(bg, 16);
            paintBackdrop(image, result, colour);
            BufferedImage picture = result;
            result = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = result.createGraphics();
            g.setColor(new Color(colour));
            g.fillRect(0, 0, w, h);
            double scale = Math.min((double) w / image.getWidth(), (double) h / image.getHeight());
            int dw = Math.max(1, (int) Math.round(image.getWidth() * scale));
            int dh = Math.max(1, (int) Math.round(image.getHeight() * scale));
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g.drawImage(picture, (w - dw) / 2, (h - dh) / 2, dw, dh, null);
            g.dispose();
        }
        String url = store(ex, png(result));
        return json(200, obj("status", 200, "message", "success", "data", obj(
                "image", url,
                "image_width", result.getWidth(),
                "image_height", result.getHeight(),
                "state", 1,
                "progress", 100,
                "task_id", url.replaceAll(".*/|\\.png$", ""))));
    }

    /** An ARGB copy, so pixels can be made transparent. */
    private static BufferedImage copy(BufferedImage image) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return out;
    }

    private static boolean close(int a, int b) {
        return Math.abs((a >> 16 & 255) - (b >> 16 & 255)) + Math.abs((a >> 8 & 255) - (b >> 8 & 255))
                + Math.abs((a & 255) - (b & 255)) <= 60;
    }

    /**
     * Paints colour (ARGB) into result wherever image has its backdrop: the region joined to the
     * border whose colour is close to the border's most common colour, found by a flood fill from
     * the edge.
     */
    private static void paintBackdrop(BufferedImage image, BufferedImage result, int colour) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] rgb = image.getRGB(0, 0, w, h, null, 0, w);
        List<Integer> edge = new ArrayList<>();
        for (int x = 0; x < w; x++) {
            edge.add(x);
            edge.add((h - 1) * w + x);
        }
        for (int y = 0; y < h; y++) {
            edge.add(y * w);
            edge.add(y * w + w - 1);
        }
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        edge.forEach(i -> counts.merge(rgb[i] & 0xF0F0F0, 1, Integer::sum));
        int common = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        int border = rgb[edge.stream().filter(i -> (rgb[i] & 0xF0F0F0) == common).findFirst().get()];
        boolean[] seen = new boolean[w * h];
        java.util.ArrayDeque<Integer> todo = new java.util.ArrayDeque<>();
        for (int i : edge) {
            if (!seen[i] && close(rgb[i], border)) {
                seen[i] = true;
                todo.add(i);
            }
        }
        while (!todo.isEmpty()) {
            int i = todo.poll();
            int x = i % w;
            int y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int n : next) {
                if (n >= 0 && !seen[n] && close(rgb[n], border)) {
                    seen[n] = true;
                    todo.add(n);
                }
            }
        }
        for (int i = 0; i < seen.length; i++) {
            if (seen[i]) result.setRGB(i % w, i / w, colour);
        }
    }

    /**
     * Fills the pixels of image under the white strokes of mask (scaled to the image's size) from
     * the nearest pixels outside them: each round, every unknown pixel next to known ones takes
     * their average, working inward. Every other pixel stays.
     */
    private static void inpaint(BufferedImage image, BufferedImage mask) {
        int w = image.getWidth();
        int h = image.getHeight();
        boolean[] known = new boolean[w * h];
        int unknown = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int m = mask.getRGB(x * mask.getWidth() / w, y * mask.getHeight() / h);
                known[y * w + x] = (m >> 16 & 255) < 240 || (m >> 8 & 255) < 240 || (m & 255) < 240;
                if (!known[y * w + x]) unknown++;
            }
        }
        while (unknown > 0 && unknown < w * h) {
            Map<Integer, Integer> filled = new LinkedHashMap<>();
            for (int i = 0; i < w * h; i++) {
                if (known[i]) continue;
                int x = i % w;
                int y = i / w;
                int n = 0;
                int r = 0;
                int g = 0;
                int b = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx;
                        int ny = y + dy;
                        if (nx < 0 || ny < 0 || nx >= w || ny >= h || !known[ny * w + nx]) continue;
                        int c = image.getRGB(nx, ny);
                        r += c >> 16 & 255;
                        g += c >> 8 & 255;
                        b += c & 255;
                        n++;
                    }
                }
                if (n > 0) filled.put(i, 0xFF000000 | r / n << 16 | g / n << 8 | b / n);
            }
            filled.forEach((i, c) -> {
                image.setRGB(i % w, i / w, c);
                known[i] = true;
            });
            unknown -= filled.size();
        }
    }

    /**
     * JSON body with the content image and the style image as base64 strings. Keys naming
     * "style" are the style image; the first other string is the content image (so field names
     * do not matter as long as content comes first). Answers code 0 and data = the URL of the
     * content image, recoloured with the style image's colours, as PNG.
     */
    private Reply styleTransfer(HttpExchange ex, byte[] body) throws IOException {
        long time = System.currentTimeMillis();
        Map<String, Object> request;
        try {
            request = Json.parseObject(new String(body, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return json(200, obj("code", 400, "msg", e.getMessage(), "data", "", "time", time));
        }
        String content = null;
        String style = null;
        for (Map.Entry<String, Object> e : request.entrySet()) {
            if (!(e.getValue() instanceof String s) || s.isBlank()) continue;
            if (e.getKey().toLowerCase().contains("style")) {
                if (style == null) style = s;
            } else if (content == null) {
                content = s;
            } else if (style == null) {
                style = s;
            }
        }
        BufferedImage image = content == null ? null : readImage(base64(content));
        BufferedImage styleImage = style == null ? null : readImage(base64(style));
        if (image == null || styleImage == null) {
            return json(200, obj("code", 400, "msg", "two base64 images (content, style) are required",
                    "data", "", "time", time));
        }
        // per channel, the content's mean and spread moved to the style's
        double[] from = meanAndSpread(image);
        double[] to = meanAndSpread(styleImage);
        BufferedImage result = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int c = image.getRGB(x, y);
                int out = 0;
                for (int k = 0; k < 3; k++) {
                    double v = c >> 16 - 8 * k & 255;
                    double scaled = from[3 + k] == 0 ? to[k] : (v - from[k]) * to[3 + k] / from[3 + k] + to[k];
                    out = out << 8 | (int) Math.max(0, Math.min(255, Math.round(scaled)));
                }
                result.setRGB(x, y, out);
            }
        }
        return json(200, obj("code", 0, "msg", "success", "data", store(ex, png(result)), "time", time));
    }

    /** Red, green and blue means, then their standard deviations. */
    private static double[] meanAndSpread(BufferedImage image) {
        double[] sum = new double[3];
        double[] squares = new double[3];
        int n = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int c = image.getRGB(x, y);
                for (int k = 0; k < 3; k++) {
                    double v = c >> 16 - 8 * k & 255;
                    sum[k] += v;
                    squares[k] += v * v;
                }
            }
        }
        double[] out = new double[6];
        for (int k = 0; k < 3; k++) {
            out[k] = sum[k] / n;
            out[3 + k] = Math.sqrt(Math.max(0, squares[k] / n - out[k] * out[k]));
        }
        return out;
    }

    /** Lenient base64: data-URL prefix, whitespace, URL-safe alphabet and '+' read as ' '. */
    private static byte[] base64(String s) {
        String b = s.replaceFirst("^data:[^,]*,", "").replace(' ', '+').replace('-', '+').replace('_', '/');
        try {
            return Base64.getMimeDecoder().decode(b);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- OCR service

    private static Map<String, String> params(Map<String, String> query, String contentType, byte[] body) {
        Map<String, String> all = new LinkedHashMap<>();
        if (contentType.toLowerCase().startsWith("multipart/")) {
            multipart(contentType, body).forEach((k, p) -> all.put(k, p.filename() == null
                    ? new String(p.data(), StandardCharsets.UTF_8)
                    : Base64.getEncoder().encodeToString(p.data())));
        } else if (!contentType.toLowerCase().contains("json")) {
            all.putAll(form(new String(body, StandardCharsets.ISO_8859_1)));
        }
        all.putAll(query);
        return all;
    }

    /** oauth/2.0/token: client_credentials with any non-empty id and secret gets a token. */
    private Reply ocrToken(Map<String, String> query, String contentType, byte[] body) {
        Map<String, String> p = params(query, contentType, body);
        if (!"client_credentials".equals(p.get("grant_type"))) {
            return json(400, obj("error", "unsupported_grant_type",
                    "error_description", "The authorization grant type is not supported"));
        }
        // Any non-empty client_id and client_secret get a token; the real service grants one only
        // to a registered key pair and answers invalid_client for any other.
        if (p.getOrDefault("client_id", "").isBlank() || p.getOrDefault("client_secret", "").isBlank()) {
            return json(401, obj("error", "invalid_client", "error_description", "unknown client id"));
        }
        // expires_in announces 2592000 seconds, which is 30 days, but ocrTokens never drops an
        // entry, so a token stays valid until the server stops. The refresh_token returned cannot
        // be used, since only grant_type client_credentials is handled.
        String token = "24." + hex(16) + ".2592000." + System.currentTimeMillis() / 1000 + ".stub";
        ocrTokens.add(token);
        return json(200, obj(
                "refresh_token", "25." + hex(16) + ".315360000.stub",
                "expires_in", 2592000,
                "session_key", hex(16),
                "access_token", token,
                "scope", "public brain_all_scope brain_ocr_accurate_basic",
                "session_secret", hex(16)));
    }

    /** rest/2.0/ocr/v1/accurate_basic: form field image = base64 picture; text by tesseract. */
    private Reply ocr(Map<String, String> query, String contentType, byte[] body) throws IOException {
        long logId = Math.abs(random.nextLong() % 10_000_000_000_000_000L);
        Map<String, String> p = params(query, contentType, body);
        if (!ocrTokens.contains(p.getOrDefault("access_token", ""))) {
            return json(200, obj("error_code", 110, "error_msg", "Access token invalid or no longer valid", "log_id", logId));
        }
        // Only image is read; other options the service offers, such as url, detect_direction or
        // probability, are ignored, so an answer never carries a direction or per-line
        // probabilities.
        String encoded = p.getOrDefault("image", "");
        if (encoded.isBlank()) {
            return json(200, obj("error_code", 216101, "error_msg", "param image not exist", "log_id", logId));
        }
        BufferedImage image = readImage(base64(encoded));
        if (image == null) {
            return json(200, obj("error_code", 216201, "error_msg", "image format error", "log_id", logId));
        }
        List<String> lines;
        try {
            // Text comes from the local tesseract, so this path needs that program and the
            // language data named by stub.ocrLang on this machine. Its lines can differ from what
            // the real service returns for the same picture.
            lines = tesseract(image);
        } catch (IOException | InterruptedException e) {
            return json(200, obj("error_code", 282000, "error_msg", "internal error: " + e.getMessage(), "log_id", logId));
        }
        List<Object> words = new ArrayList<>();
        for (String line : lines) words.add(obj("words", line));
        return json(200, obj("words_result", words, "words_result_num", words.size(), "log_id", logId));
    }

    /**
     * Runs `tesseract <png> stdout -l chi_sim+eng` on the picture flattened onto white, and
     * returns its non-empty lines, with the spaces tesseract puts between Chinese characters
     * removed.
     */
    private static List<String> tesseract(BufferedImage image) throws IOException, InterruptedException {
        BufferedImage flat = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = flat.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, flat.getWidth(), flat.getHeight());
        g.drawImage(image, 0, 0, null);
        g.dispose();
        File input = File.createTempFile("stub-ocr", ".png");
        File errors = File.createTempFile("stub-ocr", ".log");
        try {
            ImageIO.write(flat, "png", input);
            ProcessBuilder pb = new ProcessBuilder(System.getProperty("stub.tesseract", "tesseract"),
                    input.getPath(), "stdout", "-l", System.getProperty("stub.ocrLang", "chi_sim+eng"));
            pb.environment().put("OMP_THREAD_LIMIT", "1");
            pb.redirectError(errors);
            Process process = pb.start();
            byte[] out = process.getInputStream().readAllBytes();
            if (!process.waitFor(120, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                throw new IOException("tesseract timed out");
            }
            if (process.exitValue() != 0) {
                throw new IOException("tesseract failed: " + Files.readString(errors.toPath()).trim());
            }
            String cjk = "[\\p{IsHan}，。！？、；：“”（）《》]";
            List<String> lines = new ArrayList<>();
            for (String line : new String(out, StandardCharsets.UTF_8).split("\\R")) {
                line = line.replaceAll("(?<=" + cjk + ")\\s+(?=" + cjk + ")", "").strip();
                if (!line.isEmpty()) lines.add(line);
            }
            return lines;
        } finally {
            input.delete();
            errors.delete();
        }
    }
}
