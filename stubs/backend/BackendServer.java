/*
 * Stand-in for the app's backend (the server behind BuildConfig.API_BASE_URL), in memory.
 * It serves every path of http/XJYHttp.java and http/XJYUploadManager.java, plus the resume and
 * part-time-job paths, with the envelope the app reads: {"code":200,"message":...,"result":...};
 * a failure is {"code":500,"message":...}. Nothing is persisted: each instance starts from
 * stubs/backend/data.json (class path resource /backend/data.json) and forgets on stop().
 * Uploaded files are kept in memory and served back under the returned path (KFileURL + path).
 * It also replaces Qiniu's form upload (POST qiniu/, see qiniuUpload), whose files are served back
 * under qiniu/ + key. The image tools, OCR, image recognition and ID photo stand for a cloud AI
 * service that is not rebuilt: see ImageStandIn. Payments are not rebuilt either: appPay only
 * records the order. A mobile's region and carrier come from libphonenumber's offline data.
 *
 * Run alone: java -cp <classes>:<gson and libphonenumber jars> backend.BackendServer [port]
 * (prints its URL; the README gives the whole class path)
 * Default account: username 13800000000, password 123456 (balance 88.50, equity 5, messages...).
 * SMS codes are not returned by /api/sys/sms: read them with smsCode(mobile, type) or from the
 * console when started with main.
 */
package backend;

import com.google.gson.*;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Charset UTF8 = StandardCharsets.UTF_8;
    /** A geocoder description: the province up to 省 or 自治区, then the city. */
    private static final Pattern PROVINCE = Pattern.compile("(.*?(?:省|自治区))(.*)");

    /** A failed request: answered as {"code":code,"message":message}. */
    @SuppressWarnings("serial")
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
        Fail(String message) { this(500, message); }
    }

    private final HttpServer http;
    private final JsonObject data;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String> passwords = new HashMap<>(), tokens = new HashMap<>(), sms = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> rewards = new HashMap<>(), resumes = new HashMap<>(), preCalcs = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private final List<String> logs = new ArrayList<>();
    private final Random random = new Random();
    private boolean verbose;
    private int seq = 5000;

    private BackendServer(int port) throws IOException {
        data = load();
        JsonObject seed = data.getAsJsonObject("seed");
        for (JsonObject u : list(seed.getAsJsonArray("users"))) {
            passwords.put(str(u, "id"), str(u.remove("password")));
            if (u.has("inviter")) u.addProperty("inviterId", str(byName(str(u.remove("inviter"))), "id"));
            users.add(u);
        }
        for (String t : new String[]{"messages", "feedbacks", "flows", "withdrawals", "recharges", "orders"}) {
            tables.put(t, list(seed.has(t) ? seed.getAsJsonArray(t) : new JsonArray()));
            for (JsonObject o : tables.get(t)) o.addProperty("userId", str(byName(str(o.remove("user"))), "id"));
        }
        tables.put("jobs", list(data.getAsJsonArray("jobs")));
        tables.put("topics", list(data.getAsJsonArray("topics")));
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("taskRewards").entrySet())
            rewards.put(str(byName(e.getKey()), "id"), e.getValue().getAsJsonObject());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("resumes").entrySet())
            resumes.put(str(byName(e.getKey()), "id"), e.getValue().getAsJsonObject());
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("pages").entrySet())
            files.put(e.getKey(), e.getValue().getAsString().getBytes(UTF8));
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("images").entrySet()) {
            JsonArray a = e.getValue().getAsJsonArray();
            files.put(e.getKey(), ImageStandIn.png(a.get(0).getAsInt(), a.get(1).getAsInt(), Integer.decode(a.get(2).getAsString())));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        http.createContext("/", ex -> { try { handle(ex); } finally { ex.close(); } });
    }

    // ---------------------------------------------------------------- public API (tests, launcher)

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    public void stop() { http.stop(0); }

    /** The last SMS code issued (and not yet used) for mobile and smsmode type ("0" login, "2" forgot, "3" Alipay), or null. */
    public synchronized String smsCode(String mobile, String type) { return sms.get(mobile + "|" + type); }

    /** The live user record (id, username, realname, email, avatar, balance, integral, equity, ...), or null. */
    public synchronized JsonObject user(String username) { return byName(username); }
    public synchronized void setEquity(String username, int equity) { byName(username).addProperty("equity", equity); }
    public synchronized void setBalance(String username, String balance) { byName(username).addProperty("balance", new BigDecimal(balance)); }

    /** Appends copies (new ids) of the user's rows in a table until it holds n of them: paging in tests. */
    public synchronized void fill(String table, String username, int n) {
        List<JsonObject> mine = mine(table, byName(username));
        for (int i = mine.size(); i < n; i++) {
            JsonObject copy = mine.get(i % mine.size()).deepCopy();
            copy.addProperty("id", "" + (++seq));
            tables.get(table).add(copy);
        }
    }

    /** Names recorded by /api/noauth/app/saveLog, oldest first. */
    public synchronized List<String> logs() { return new ArrayList<>(logs); }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.verbose = true;
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** One request: query, form and multipart text parts in p; uploaded files by part name; a JSON body in json. */
    final class Req {
        final HttpExchange ex;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject json = new JsonObject();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            form(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = ex.getRequestBody().read(chunk)) > 0; ) buf.write(chunk, 0, n);
            byte[] b = buf.toByteArray();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.toLowerCase().startsWith("multipart/")) multipart(b, ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
            else if (b.length > 0) {
                String s = new String(b, UTF8).trim();
                try {
                    if (s.startsWith("{")) json = JsonParser.parseString(s).getAsJsonObject(); else form(s);
                } catch (RuntimeException e) { throw new Fail("请求格式错误"); }
            }
        }

        private void form(String q) throws UnsupportedEncodingException {
            if (q != null) for (String kv : q.split("&")) if (!kv.isEmpty()) {
                int i = kv.indexOf('=');
                p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] b, String boundary) {
            byte[] d = ("--" + boundary).getBytes(UTF8);
            for (int i = indexOf(b, d, 0); i >= 0; ) {
                int s = i + d.length + 2, he = indexOf(b, "\r\n\r\n".getBytes(UTF8), s), next = he < 0 ? -1 : indexOf(b, d, he + 4);
                if (next < 0) break;
                String head = new String(b, s, he - s, UTF8), name = head.replaceAll("(?is).*[;\\s]name=\"([^\"]*)\".*", "$1");
                byte[] v = Arrays.copyOfRange(b, he + 4, Math.max(he + 4, next - 2));
                if (head.toLowerCase().contains("filename=")) files.put(name, v); else p.put(name, new String(v, UTF8));
                i = next;
            }
        }

        /** The first non-null value among keys, looked up in the JSON body, the parameters, then the headers. */
        String s(String... keys) {
            for (String k : keys) {
                JsonElement e = json.get(k);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                if (p.containsKey(k)) return p.get(k);
                if (ex.getRequestHeaders().containsKey(k)) return ex.getRequestHeaders().getFirst(k);
            }
            return null;
        }

        /** pageNo or current, from the query or a header; 1 when absent or "null". */
        int page() {
            try { return Math.max(1, Integer.parseInt(s("pageNo", "current"))); } catch (RuntimeException e) { return 1; }
        }

        /** The signed-in user named by the X-Access-Token header, or a Token失效 failure. */
        JsonObject me() {
            String t = ex.getRequestHeaders().getFirst("X-Access-Token");
            JsonObject u = t == null ? null : byId(tokens.get(t.trim()));
            if (u == null) throw new Fail("Token失效，请重新登录");
            return u;
        }

        byte[] file(String part) {
            byte[] f = files.get(part);
            if (f == null || f.length == 0) throw new Fail("请选择要上传的图片");
            return f;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1), type = "application/json;charset=UTF-8";
        byte[] out = "GET".equals(ex.getRequestMethod()) ? files(path) : null;
        int status = 200;
        if (out != null) {
            type = path.endsWith(".html") ? "text/html;charset=UTF-8" : path.endsWith(".png") ? "image/png"
                    : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        } else if ("qiniu/".equals(path)) {
            JsonObject reply;
            try {
                Req r = new Req(ex);
                synchronized (this) { reply = qiniuUpload(r); }
            } catch (Fail f) {
                reply = obj("error", f.getMessage());
                status = f.code;
            }
            out = GSON.toJson(reply).getBytes(UTF8);
            ex.getResponseHeaders().set("X-Reqid", Long.toHexString(random.nextLong()));
        } else {
            JsonObject env;
            try {
                Req r = new Req(ex);
                synchronized (this) {
                    Object o = route("/" + path, r);
                    env = obj("success", true, "code", 200, "message", "操作成功", "result", o == null ? new JsonObject() : o);
                }
            } catch (Fail f) {
                env = obj("success", false, "code", f.code, "message", f.getMessage());
                if (f.code == 404) status = 404;
            } catch (RuntimeException e) {
                env = obj("success", false, "code", 500, "message", "服务器错误: " + e);
            }
            out = GSON.toJson(env).getBytes(UTF8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
    }

    private synchronized byte[] files(String path) { return files.get(path); }

    // ---------------------------------------------------------------- endpoints

    private Object route(String path, Req r) {
        JsonObject o, u;
        switch (path) {
            // content from the data file
            case "/api/noauth/mini/allList": return data.get("banners");
            case "/api/noauth/mini/querySysAnnouncement": return data.get("notices");
            case "/api/noauth/app/app_android_config":
                o = data.getAsJsonObject("appConfig").deepCopy();
                for (String k : new String[]{"agreementUrl", "privacyUrl"})
                    if (!str(o, k).startsWith("http")) o.addProperty(k, baseUrl() + str(o, k));
                return o;
            case "/api/noauth/app/queryPriceItems": return data.get("priceItems");
            case "/api/wallet/mallConfig/appList": return data.get("mallProducts");
            case "/app-user/city-list": return data.get("regions");
            case "/blade-system/region/lazy-tree": {
                String parent = r.s("parentCode", "parentId");
                if (blank(parent) || "0".equals(parent)) return data.get("regions");
                return find(list(data.getAsJsonArray("regions")), "code", parent, "地区不存在").get("regionList");
            }
            case "/api/noauth/mini/topicPageList": return page(tables.get("topics"), r.page());
            case "/api/noauth/mini/queryTopicById":
                o = find(tables.get("topics"), "id", r.s("id"), "测评不存在");
                return set(o, "viewNum", (o.has("viewNum") ? o.get("viewNum").getAsInt() : 0) + 1);
            case "/api/qw/qwTopic/queryResultByScore": {
                o = find(tables.get("topics"), "id", r.s("topicId"), "测评不存在");
                int score = num(r.s("score"), "分数格式不正确").intValue();
                for (JsonObject res : list(o.getAsJsonArray("results")))
                    if (score >= res.get("minScore").getAsInt() && score <= res.get("maxScore").getAsInt()) return res;
                throw new Fail("没有与该分数对应的结果");
            }
            case "/api/noauth/app/saveLog": {
                String name = need(r.s("name"), "name不能为空");
                logs.add(name);
                if (verbose) System.out.println("[backend] log: " + name);
                return obj("name", name);
            }
            case "/blade-resource/oss/endpoint/token": {
                // shaped as Qiniu's: access key, signature, url-safe base64 of the put policy
                String policy = GSON.toJson(obj("scope", "xjy", "deadline", System.currentTimeMillis() / 1000 + 3600));
                // Unlike a Qiniu upload token, whose middle part is the url-safe base64 HMAC-SHA1
                // signature of the encoded put policy made with the secret key, the middle part
                // here is a random number, so it can be checked only against the tokens this
                // server has issued.
                String token = "standin:" + Long.toHexString(random.nextLong()) + ":"
                        + Base64.getUrlEncoder().encodeToString(policy.getBytes(UTF8));
                uploadTokens.add(token);
                return token;
            }

            // accounts
            case "/api/sys/sms": {
                String mobile = phone(r.s("mobile")), type = blank(r.s("smsmode")) ? "0" : r.s("smsmode");
                if (("2".equals(type) || "3".equals(type)) && byName(mobile) == null) throw new Fail("该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                sms.put(mobile + "|" + type, code);
                if (verbose) System.out.println("[backend] SMS code for " + mobile + " (type " + type + "): " + code);
                return obj("mobile", mobile, "smsmode", type);
            }
            case "/api/sys/mLogin":
                u = byName(r.s("username"));
                if (u == null || !String.valueOf(r.s("password")).equals(passwords.get(str(u, "id")))) throw new Fail("用户名或密码错误");
                return login(u);
            case "/api/sys/user/register": {
                String mobile = phone(r.s("mobile", "phone", "username")), password = need(r.s("password"), "密码不能为空");
                if (byName(mobile) != null) throw new Fail("该手机号已注册");
                checkCode(mobile, r.s("captcha", "smscode", "code"), null);
                return login(newUser(mobile, password, r.s("inviteCode")));
            }
            case "/api/sys/phoneLogin": {
                String mobile = phone(r.s("mobile"));
                checkCode(mobile, r.s("captcha", "smscode"), "0");
                return login(byName(mobile) != null ? byName(mobile) : newUser(mobile, null, r.s("inviteCode")));
            }
            case "/api/sys/user/forgot": {
                String mobile = phone(r.s("phone", "mobile", "username"));
                if ((u = byName(mobile)) == null) throw new Fail("该手机号未注册");
                String password = need(r.s("password"), "密码不能为空");
                checkCode(mobile, r.s("smscode", "captcha"), "2");
                passwords.put(str(u, "id"), password);
                return login(u);
            }
            case "/api/sys/logout":
                tokens.remove(String.valueOf(r.ex.getRequestHeaders().getFirst("X-Access-Token")).trim());
                return "退出登录成功";
            case "/api/sys/user/appUserInfo":
            case "/api/sys/user/getUser": return r.me();
            case "/api/sys/user/appEdit": {
                u = r.me();
                String email = r.s("email");
                if (!blank(email) && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式不正确");
                for (String k : new String[]{"realname", "email", "avatar"}) if (r.s(k) != null) u.addProperty(k, r.s(k).trim());
                return u;
            }
            case "/api/sys/user/appEditAlipay": {
                u = r.me();
                String account = need(r.s("alipayAccount"), "支付宝账号不能为空");
                checkCode(str(u, "username"), r.s("smsmode", "smscode", "captcha"), "3");
                return set(u, "alipayAccount", account.trim());
            }
            case "/app-user/infoById": r.me(); return pub(find(users, "id", r.s("id"), "用户不存在"));
            case "/app-user/list-invite": {
                String me = str(r.me(), "id");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject x : users) if (me.equals(str(x, "inviterId"))) l.add(pub(x));
                return page(l, r.page());
            }

            // messages and feedback
            case "/api/opt/deskMessage/listApp": return page(mine("messages", r.me()), r.page());
            case "/api/opt/deskMessage/unReadCount": {
                int n = 0;
                for (JsonObject m : mine("messages", r.me())) if (m.get("status").getAsInt() != 1) n++;
                return obj("messageCount", n, "count", n);
            }
            case "/api/opt/deskMessage/updateStatus": {
                List<JsonObject> mine = mine("messages", r.me());
                if (blank(r.s("id"))) {
                    for (JsonObject m : mine) m.addProperty("status", 1);
                    return obj("count", mine.size());
                }
                return set(find(mine, "id", r.s("id"), "消息不存在"), "status", blank(r.s("status")) ? 1 : num(r.s("status"), "状态不正确").intValue());
            }
            case "/api/opt/feedback/appPageList": return page(mine("feedbacks", r.me()), r.page());
            case "/api/opt/feedback/add": {
                u = r.me();
                String content = r.s("content");
                if (blank(content) && blank(r.s("imgs"))) throw new Fail("文字描述和图片至少要填一项");
                int type = blank(r.s("type")) ? 1 : num(r.s("type"), "类型不正确").intValue();
                return set(record("feedbacks", u), "title", r.s("title"), "type", type, "content", content, "imgs", r.s("imgs"), "status", 0);
            }
            case "/api/opt/feedback/deleteBatch": {
                List<String> ids = Arrays.asList(need(r.s("ids"), "请选择要删除的反馈").split(","));
                List<JsonObject> gone = new ArrayList<>();
                for (JsonObject f : mine("feedbacks", r.me())) if (ids.contains(str(f, "id"))) gone.add(f);
                if (gone.isEmpty()) throw new Fail("反馈不存在");
                tables.get("feedbacks").removeAll(gone);
                return obj("count", gone.size());
            }

            // wallet
            case "/api/opt/walletFlow/appList": {
                String type = r.s("type");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject f : mine("flows", r.me())) if (blank(type) || "0".equals(type) || type.equals(str(f, "type"))) l.add(f);
                return page(l, r.page());
            }
            case "/api/opt/walletWithdrawal/appList": return page(mine("withdrawals", r.me()), r.page());
            case "/api/opt/walletWithdrawal/add": {
                u = r.me();
                BigDecimal amount = num(r.s("amount"), "请输入正确的提现金额"), balance = u.get("balance").getAsBigDecimal();
                if (amount.signum() <= 0) throw new Fail("提现金额必须大于0");
                if (blank(str(u, "alipayAccount"))) throw new Fail("请先绑定支付宝账号");
                if (amount.compareTo(balance) > 0) throw new Fail("余额不足");
                u.addProperty("balance", balance.subtract(amount));
                String text = money(amount);
                set(record("flows", u), "name", "提现", "amount", "-" + text, "type", "1");
                return set(record("withdrawals", u), "amount", text, "alipayAccount", str(u, "alipayAccount"), "status", "0", "status_dictText", "审核中");
            }
            case "/api/wallet/recharge/mobileInfo": return mobileInfo(phone(r.s("mobile")));
            case "/api/wallet/taskReward/queryUserTaskReward": return reward(r.me());
            case "/api/wallet/recharge/preCalc": {
                JsonObject reward = reward(r.me()), info = mobileInfo(phone(r.s("mobile")));
                JsonObject product = find(list(data.getAsJsonArray("mallProducts")), "code", r.s("code"), "商品不存在");
                BigDecimal video = num(str(reward, "videoAmount"), ""), game = num(str(reward, "gameAmount"), "");
                BigDecimal price = num(str(product, "price"), "").subtract(video).subtract(game).max(BigDecimal.ZERO);
                o = obj("code", "PC" + (++seq), "productCode", str(product, "code"), "mobile", str(info, "mobile"),
                        "faceValue", str(product, "faceValue"), "originalPrice", str(product, "originalPrice"),
                        "price", money(price), "videoAmount", money(video), "gameAmount", money(game));
                preCalcs.put(str(o, "code"), o);
                return o;
            }
            case "/api/wallet/rechargeResult/appList": return page(mine("recharges", r.me()), r.page());
            case "/api/pay/appPay": return appPay(r, r.me());

            // resume and part-time jobs
            case "/api/resume/info": return resume(r.me());
            case "/api/resume/baseinfo": {
                o = resume(r.me());
                String[][] required = {{"name", "姓名"}, {"sex", "性别"}, {"eduStatus", "教育状态"}, {"phone", "手机号码"}};
                for (String[] k : required) need(r.s(k[0]), k[1] + "不能为空");
                for (String k : new String[]{"name", "sex", "birthday", "eduStatus", "heighEdu", "height", "phone", "email", "qq", "wechat", "city", "cityCode", "avator"})
                    if (r.json.has(k)) o.add(k, r.json.get(k));
                return o.has("id") ? o : set(o, "id", "" + (++seq));
            }
            case "/api/resume/edu": return resumeItem(r, "resumeEduList", "school", "学校不能为空",
                    "school", "major", "education", "admissionTime", "graduationTime", "experience");
            case "/api/resume/work": return resumeItem(r, "resumeWorkList", "companyName", "公司名称不能为空",
                    "companyName", "startTime", "endTime", "experience");
            case "/api/opt/job/appList": r.me(); return page(tables.get("jobs"), r.page());
            case "/api/opt/job/delete":
                r.me();
                tables.get("jobs").remove(o = find(tables.get("jobs"), "id", r.s("id"), "职位不存在"));
                return o;

            // uploads and the AI stand-ins
            case "/api/sys/common/upload": {
                byte[] f = r.file("file");
                String name = "upload/" + String.valueOf(r.s("biz")).replaceAll("[^A-Za-z0-9_-]", "") + "_" + (++seq) + ext(f);
                files.put(name, f);
                return obj("path", name);
            }
            case "/api/noauth/app/uploadOCRPhoto": return obj("text", ImageStandIn.ocr(r.file("file")));
            case "/api/noauth/app/uploadImageClassify": return ImageStandIn.classify(ImageStandIn.read(r.file("file")));
            case "/api/noauth/app/uploadIdPhoto": {
                byte[] b;
                try { b = Base64.getMimeDecoder().decode(need(r.s("image"), "图片不能为空").replaceFirst("^data:[^,]*,", "")); }
                catch (IllegalArgumentException e) { throw new Fail("图片不是有效的base64"); }
                JsonArray a = new JsonArray();
                a.add(obj("foreground", ImageStandIn.base64(ImageStandIn.foreground(ImageStandIn.read(b)), "png")));
                return a;
            }
            default:
                if (!path.startsWith("/api/opt/baidubce/")) throw new Fail(404, "接口不存在: " + path);
                u = r.me();
                if (!u.has("equity") || u.get("equity").getAsInt() <= 0) throw new Fail("当前用户使用次数已用完，请购买");
                String tool = path.substring(18), option = "imgzq".equals(tool) ? r.s("key") : r.s("type", "option", "style_id");
                if ("anime_mask".equals(option)) option += r.s("mask_id");
                byte[] style = r.files.get("style");
                String image = ImageStandIn.base64(ImageStandIn.effect(tool, option, r.s("option"),
                        ImageStandIn.read(r.file("file")), style == null ? null : ImageStandIn.read(style)), "jpg");
                u.addProperty("equity", u.get("equity").getAsInt() - 1);
                return obj("image", image);
        }
    }

    /**
     * Qiniu's form upload, replaced (POST qiniu/ with the parts token, file and an optional key):
     * takes only a token that /blade-resource/oss/endpoint/token issued, keeps the file under
     * qiniu/ + key and answers {"key", "hash"} as Qiniu does.
     */
    private JsonObject qiniuUpload(Req r) {
        // Qiniu verifies the token's signature and rejects it once the policy's deadline has
        // passed. This stub only looks the token string up among those it issued, and it never
        // checks the deadline, so an issued token keeps working until stop().
        if (!uploadTokens.contains(String.valueOf(r.s("token")))) throw new Fail(401, "bad token");
        byte[] f = r.files.get("file");
        if (f == null || f.length == 0) throw new Fail(400, "file is empty");
        // Without a key, Qiniu names the file by its etag hash unless the policy sets a saveKey.
        // This stub instead makes up a name from the sequence number and the sniffed extension.
        String key = blank(r.s("key")) ? "xjy_" + (++seq) + ext(f) : r.s("key");
        // Qiniu's policy scope here names only the bucket, so Qiniu would refuse to overwrite an
        // existing key with different content. This stub silently replaces whatever was stored
        // under the key.
        files.put("qiniu/" + key, f);
        // Qiniu's hash is the file's SHA-1 based etag. Here it is the hex of Arrays.hashCode over
        // the bytes, so it will not match an etag the client computes itself.
        return obj("key", key, "hash", Integer.toHexString(Arrays.hashCode(f)));
    }

    private JsonObject appPay(Req r, JsonObject u) {
        String payType = r.s("payType"), type = r.s("type"), itemId = need(r.s("itemId"), "请选择商品"), amount;
        if (!"ali".equals(payType) && !"wx".equals(payType)) throw new Fail("不支持的支付方式");
        String orderId = "XJY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
        JsonObject order = obj("orderId", orderId, "type", type, "payType", payType, "itemId", itemId, "status", "unpaid");
        if ("2".equals(type)) {
            JsonObject pc = preCalcs.get(itemId);
            if (pc == null) throw new Fail("请重新获取充值金额");
            amount = str(pc, "price");
            JsonObject rec = set(record("recharges", u), "orderId", orderId, "productName", "话费充值" + str(pc, "faceValue") + "元",
                    "chargeAccount", blank(r.s("mobile")) ? str(pc, "mobile") : r.s("mobile"), "orderPrice", str(pc, "originalPrice"),
                    "payAmount", amount, "orderState", "processing");
            rec.add("rcreateTime", rec.get("createTime"));
        } else if ("4".equals(type)) {
            JsonObject item = find(list(data.getAsJsonArray("priceItems")), "id", itemId, "商品不存在");
            set(order, "count", item.get("count").getAsInt());
            amount = str(item, "price");
        } else throw new Fail("订单类型错误");
        tables.get("orders").add(0, set(order, "amount", amount, "userId", str(u, "id"), "createTime", now()));
        String info = "app_id=standin&out_trade_no=" + orderId + "&total_amount=" + amount + "&pay_type=" + payType;
        JsonObject o = obj("orderId", orderId, "payType", payType, "type", type, "amount", amount, "orderInfo", info, "payInfo", info);
        if ("wx".equals(payType)) set(o, "appid", "standin", "partnerid", "standin", "prepayid", "wx" + orderId, "package", "Sign=WXPay",
                "noncestr", Long.toHexString(random.nextLong()), "timestamp", "" + System.currentTimeMillis() / 1000, "sign", "standin");
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject login(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, str(u, "id"));
        return obj("token", t, "userInfo", u);
    }

    private JsonObject newUser(String mobile, String password, String invite) {
        JsonObject inviter = null;
        if (!blank(invite)) {
            for (JsonObject x : users) if (invite.equals(str(x, "id")) || invite.equals(str(x, "inviteCode")) || invite.equals(str(x, "username"))) inviter = x;
            if (inviter == null) throw new Fail("邀请码无效");
        }
        String id = "" + (++seq);
        JsonObject u = obj("id", id, "username", mobile, "phone", mobile, "realname", "用户" + mobile.substring(7), "avatar", "",
                "balance", BigDecimal.ZERO, "integral", 0, "equity", 1, "inviteCode", id, "createTime", now());
        if (inviter != null) u.addProperty("inviterId", str(inviter, "id"));
        users.add(u);
        passwords.put(id, password);
        set(record("messages", u), "title", "欢迎", "content", "<p>欢迎注册，新用户赠送1次图像工具使用机会。</p>",
                "type", "1", "type_dictText", "系统消息", "status", 0);
        return u;
    }

    /** Checks and uses up the code issued to mobile for type (any type when type is null). */
    private void checkCode(String mobile, String code, String type) {
        for (Iterator<Map.Entry<String, String>> it = sms.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            if (!blank(code) && e.getValue().equals(code.trim())
                    && (type == null ? e.getKey().startsWith(mobile + "|") : e.getKey().equals(mobile + "|" + type))) {
                it.remove();
                return;
            }
        }
        throw new Fail("验证码错误或已失效");
    }

    /**
     * Region and carrier from libphonenumber's offline geocoder and carrier mapper; the region's
     * description is split into province and city after 省 or 自治区 where it has one.
     */
    private static JsonObject mobileInfo(String mobile) {
        PhoneNumber number;
        try { number = PhoneNumberUtil.getInstance().parse(mobile, "CN"); }
        catch (NumberParseException e) { throw new Fail("暂不支持该号段"); }
        String region = PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(number, Locale.SIMPLIFIED_CHINESE);
        String sp = PhoneNumberToCarrierMapper.getInstance().getNameForNumber(number, Locale.SIMPLIFIED_CHINESE);
        if (region.isEmpty() && sp.isEmpty()) throw new Fail("暂不支持该号段");
        Matcher m = PROVINCE.matcher(region);
        boolean split = m.matches();
        return obj("mobile", mobile, "province", split ? m.group(1) : region, "city", split ? m.group(2) : "", "sp", sp);
    }

    private JsonObject reward(JsonObject u) {
        JsonObject r = rewards.get(str(u, "id"));
        return r != null ? r : obj("videoCount", "0", "videoAmount", "0", "gameCount", "0", "gameAmount", "0");
    }

    /** The user's resume; it has no id (so ResumeActivity ignores it) until base info is saved. */
    private JsonObject resume(JsonObject u) {
        JsonObject o = resumes.get(str(u, "id"));
        if (o == null) resumes.put(str(u, "id"), o = obj("resumeEduList", new JsonArray(), "resumeWorkList", new JsonArray()));
        return o;
    }

    /** Adds an education/work entry, or updates the caller's entry with the same id. */
    private JsonObject resumeItem(Req r, String listKey, String requiredKey, String requiredMessage, String... keys) {
        JsonArray l = resume(r.me()).getAsJsonArray(listKey);
        need(r.s(requiredKey), requiredMessage);
        JsonObject item;
        if (!blank(r.s("id"))) item = find(list(l), "id", r.s("id"), "记录不存在");
        else l.add(item = obj("id", "" + (++seq)));
        for (String k : keys) if (r.json.has(k)) item.add(k, r.json.get(k));
        return item;
    }

    private JsonObject record(String table, JsonObject u) {
        JsonObject o = obj("id", "" + (++seq), "userId", str(u, "id"), "createTime", now());
        tables.get(table).add(0, o);
        return o;
    }

    private List<JsonObject> mine(String table, JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : tables.get(table)) if (str(u, "id").equals(str(o, "userId"))) l.add(o);
        return l;
    }

    /** What other users may see of a user. */
    private static JsonObject pub(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "username", "realname", "avatar", "createTime"}) if (u.has(k)) o.add(k, u.get(k));
        return o;
    }

    private JsonObject byName(String username) { return first(users, "username", username); }
    private JsonObject byId(String id) { return first(users, "id", id); }

    private static JsonObject first(List<JsonObject> l, String key, String value) {
        if (value != null) for (JsonObject o : l) if (value.trim().equals(str(o, key))) return o;
        return null;
    }

    private static JsonObject find(List<JsonObject> l, String key, String value, String message) {
        JsonObject o = first(l, key, value);
        if (o == null) throw new Fail(message);
        return o;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    /** Page p (from 1) of 10; an empty list past the end. */
    private static JsonArray page(List<JsonObject> l, int p) {
        JsonArray a = new JsonArray();
        for (int i = (p - 1) * 10; i < Math.min(l.size(), p * 10); i++) a.add(l.get(i));
        return a;
    }

    /** Sets key/value pairs on o (values through Gson) and returns o. */
    static JsonObject set(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject obj(Object... kv) { return set(new JsonObject(), kv); }
    private static String str(JsonObject o, String key) { return o == null ? "" : str(o.get(key)); }
    private static String str(JsonElement e) { return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    private static boolean blank(String s) { return s == null || s.trim().isEmpty() || "null".equals(s.trim()); }

    private static String need(String s, String message) {
        if (blank(s)) throw new Fail(message);
        return s;
    }

    private static BigDecimal num(String s, String message) {
        try { return new BigDecimal(blank(s) ? "0" : s.trim()); } catch (NumberFormatException e) { throw new Fail(message); }
    }

    private static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private static String phone(String s) {
        if (s == null || !s.trim().matches("1[3-9]\\d{9}")) throw new Fail("手机号码格式不正确");
        return s.trim();
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static String ext(byte[] f) {
        if (f.length > 3 && (f[0] & 0xff) == 0x89 && f[1] == 'P') return ".png";
        return f.length > 2 && (f[0] & 0xff) == 0xff && (f[1] & 0xff) == 0xd8 ? ".jpg" : ".bin";
    }

    private static int indexOf(byte[] b, byte[] d, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static JsonObject load() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json");
        if (in == null) in = new FileInputStream("stubs/backend/data.json");
        try (Reader reader = new InputStreamReader(in, UTF8)) { return JsonParser.parseReader(reader).getAsJsonObject(); }
    }
}
