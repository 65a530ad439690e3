// Stand-in for the tea box's REST backend, which can't be had here: it serves the sign-in, profile,
// first-run guide and device endpoints the app calls (paths from app/http/api, reply shapes from
// com/belveza/box/http/response and com/belveza/box/bean), keeps users, SMS codes, tokens, bind
// codes and boxes in memory, and plays the boxes themselves through a few /stub/ endpoints.
// It listens on 127.0.0.1 only. The SMS code "sent" is written to its log, where a person reads it.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

public final class BackendStub {

    // Result codes in the reply's "code" field. 0 is success; 2051 is what the app's
    // DeviceBoundInterceptor looks for ("the device was bound by someone else").
    static final int OK = 0;
    static final int BAD_REQUEST = 400;
    static final int UNAUTHORIZED = 401;
    static final int FORBIDDEN = 403;
    static final int NOT_FOUND = 404;
    static final int BAD_SMS_CODE = 1001;
    static final int BAD_REFRESH_TOKEN = 1002;
    static final int PHONE_TAKEN = 1003;
    static final int BAD_BIND_CODE = 2050;
    static final int DEVICE_TAKEN = 2051;
    static final int DEVICE_OFFLINE = 2052;

    static final long SMS_CODE_TTL_MS = 5 * 60_000L;
    static final int SMS_CODE_TRIES = 5;
    static final long ACCESS_TTL_MS = 2 * 3600_000L;
    static final long REFRESH_TTL_MS = 30 * 24 * 3600_000L;
    static final long BIND_CODE_TTL_MS = 10 * 60_000L;

    // Work states as the app reads them from workParams.workStatus (WuYouFragment).
    static final int IDLE = 0, BOIL = 1, BREW_HEAT = 2, BREW_HOT = 3, WARM = 5;
    static final double ROOM_C = 25, HEAT_C_PER_S = 1.0, COOL_C_PER_S = 0.1;
    static final int BREW_SECONDS = 60;

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Set<String> PROFILE_FIELDS =
            Set.of("nickName", "name", "icon", "sex", "age", "birthday", "height", "weight");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final List<String> log = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;

    // State. Every handler runs under the stub's lock.
    private final Map<String, Account> accounts = new LinkedHashMap<>();   // uid -> account
    private final Map<String, SmsCode> smsCodes = new HashMap<>();         // phone -> last code sent
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final Map<String, BindCode> bindCodes = new HashMap<>();       // code -> issued to
    private final Map<String, Box> boxes = new LinkedHashMap<>();          // deviceId -> box
    private int nextUid = 10001;

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);

        // AuthApi
        route("GET", "/getverficode/{phone}", this::sendSmsCode);
        route("POST", "/login/{code}", this::login);
        route("POST", "/auth/refreshToken", this::refreshToken);
        route("DELETE", "/logout", this::logout);
        route("GET", "/account/userinfo", r -> userJson(auth(r), r.session));
        // UserApi
        route("POST", "/update/userinfos", this::updateUserInfo);
        // HealthyPlanApi: first-run guide
        route("GET", "/tea/health/guide/{uid}", r -> new GuideBody(authAs(r, r.path("uid")).guideFinished));
        route("POST", "/tea/health/guide/{uid}", r -> {
            authAs(r, r.path("uid")).guideFinished = true;
            return null;
        });
        // DeviceApi
        route("GET", "/device/{uid}/devicelist", this::deviceList);
        route("PUT", "/device/master/set", this::setMaster);
        route("PUT", "/device/{uid}/rename", this::rename);
        route("DELETE", "/device/unbinding/{uid}/{deviceId}", this::unbind);
        route("GET", "/bind/bindcode/{uid}", this::issueBindCode);
        route("GET", "/device/status/{uid}/{deviceId}", this::status);
        route("POST", "/device/control", this::control);
        // The box's side, which the app never calls: a launcher or test plays the box with these.
        route("POST", "/stub/device/bind", this::boxBind);
        route("POST", "/stub/device/online", this::boxOnline);
        route("POST", "/stub/device/reset", this::boxReset);
    }

    /** Starts a stub on 127.0.0.1:port (0 = any free port). */
    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub(port);
        stub.server.start();
        stub.log("listening on " + stub.baseUrl());
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give Retrofit, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The log lines printed so far, oldest first. */
    public synchronized List<String> log() {
        return List.copyOf(log);
    }

    public static void main(String[] args) throws Exception {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        new CountDownLatch(1).await();
    }

    private synchronized void log(String line) {
        String text = "[backend] " + line;
        log.add(text);
        System.out.println(text);
    }

    // ---- sign-in and profile ----

    private Object sendSmsCode(Req r) {
        String phone = r.path("phone");
        if (!PHONE.matcher(phone).matches()) throw new Fail(BAD_REQUEST, "not a mobile number: " + phone);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code, r.now + SMS_CODE_TTL_MS));
        log("SMS code for " + phone + ": " + code);
        return null;
    }

    /** Checks and uses up the last code sent to phone. */
    private void useSmsCode(String phone, String code, long now) {
        SmsCode sent = smsCodes.get(phone);
        if (sent == null) throw new Fail(BAD_SMS_CODE, "no verification code was sent to " + phone);
        if (now > sent.expiresAt) {
            smsCodes.remove(phone);
            throw new Fail(BAD_SMS_CODE, "verification code expired, ask for a new one");
        }
        if (!sent.code.equals(code)) {
            if (++sent.failures >= SMS_CODE_TRIES) smsCodes.remove(phone);
            throw new Fail(BAD_SMS_CODE, "wrong verification code");
        }
        smsCodes.remove(phone);
    }

    private Object login(Req r) {
        String phone = r.str("mPhoneNum", true);
        useSmsCode(phone, r.path("code"), r.now);
        Account account = accounts.values().stream()
                .filter(a -> a.user.phoneNum.equals(phone)).findFirst().orElse(null);
        if (account == null) {
            account = new Account();
            User u = account.user;
            u.uid = String.valueOf(nextUid++);
            u.phoneNum = phone;
            u.nickName = "用户" + phone.substring(phone.length() - 4);
            u.createTime = u.updateTime = timestamp(r.now);
            accounts.put(u.uid, account);
            log("new user " + u.uid + " for " + phone);
        }
        return userJson(account, newSession(account.user.uid, r.now));
    }

    private Object refreshToken(Req r) {
        Session old = byRefresh.get(r.str("refreshToken", true));
        if (old == null || r.now > old.refreshExpiresAt) {
            throw new Fail(BAD_REFRESH_TOKEN, "refresh token is not valid, sign in again");
        }
        endSession(old);
        return userJson(accounts.get(old.uid), newSession(old.uid, r.now));
    }

    private Object logout(Req r) {
        auth(r);
        endSession(r.session);
        return null;
    }

    private Object updateUserInfo(Req r) {
        Account account = auth(r);
        JsonObject body = r.body();
        User u = account.user;
        String newPhone = null;
        for (String key : body.keySet()) {
            if (key.equals("mPhoneNum")) {
                newPhone = r.str("mPhoneNum", true);
                continue;
            }
            if (key.equals("verifiCode")) continue;
            if (!PROFILE_FIELDS.contains(key)) throw new Fail(BAD_REQUEST, "field cannot be changed: " + key);
        }
        if (body.size() == 0) throw new Fail(BAD_REQUEST, "nothing to update");
        // Check everything before changing anything.
        String nick = body.has("name") ? r.str("name", true) : body.has("nickName") ? r.str("nickName", true) : null;
        if (nick != null && nick.isBlank()) throw new Fail(BAD_REQUEST, "nickName must not be empty");
        String sex = body.has("sex") ? r.str("sex", false) : null;
        if (sex != null && !Set.of("0", "1", "").contains(sex)) throw new Fail(BAD_REQUEST, "sex must be \"0\", \"1\" or \"\"");
        if (newPhone != null) {
            if (!PHONE.matcher(newPhone).matches()) throw new Fail(BAD_REQUEST, "not a mobile number: " + newPhone);
            String phone = newPhone;
            if (accounts.values().stream().anyMatch(a -> a != account && a.user.phoneNum.equals(phone))) {
                throw new Fail(PHONE_TAKEN, phone + " belongs to another account");
            }
            useSmsCode(newPhone, r.str("verifiCode", true), r.now);
            u.phoneNum = newPhone;
        }
        if (nick != null) u.nickName = u.name = nick;
        if (sex != null) u.sex = sex;
        if (body.has("icon")) u.icon = r.str("icon", false);
        if (body.has("age")) u.age = r.str("age", false);
        if (body.has("birthday")) u.birthday = r.str("birthday", false);
        if (body.has("height")) u.height = r.str("height", false);
        if (body.has("weight")) u.weight = r.str("weight", false);
        u.updateTime = timestamp(r.now);
        return null;
    }

    private Session newSession(String uid, long now) {
        Session s = new Session(uid, token(), token(), now + ACCESS_TTL_MS, now + REFRESH_TTL_MS);
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    private void endSession(Session s) {
        byAccess.remove(s.accessToken);
        byRefresh.remove(s.refreshToken);
    }

    /** The account behind the request's token header. */
    private Account auth(Req r) {
        String token = r.header("token");
        if (token == null || token.isEmpty()) throw new Fail(UNAUTHORIZED, "not signed in");
        Session s = byAccess.get(token);
        if (s == null) throw new Fail(UNAUTHORIZED, "token is not valid, sign in again");
        if (r.now > s.accessExpiresAt) throw new Fail(UNAUTHORIZED, "token expired, refresh it");
        r.session = s;
        return accounts.get(s.uid);
    }

    /** auth, and the uid the request names must be the signed-in user's. */
    private Account authAs(Req r, String uid) {
        Account account = auth(r);
        if (!account.user.uid.equals(uid)) throw new Fail(FORBIDDEN, "uid " + uid + " is not the signed-in user");
        return account;
    }

    private User userJson(Account account, Session s) {
        User u = gson.fromJson(gson.toJson(account.user), User.class);
        u.accessToken = s.accessToken;
        u.refreshToken = s.refreshToken;
        u.expireTime = s.accessExpiresAt;
        return u;
    }

    // ---- devices, as the app sees them ----

    private Object deviceList(Req r) {
        Account account = authAs(r, r.path("uid"));
        List<DeviceJson> list = new ArrayList<>();
        for (Box box : boxes.values()) {
            if (account.user.uid.equals(box.owner)) list.add(box.json(account));
        }
        return new DeviceListBody(list);
    }

    /** The box deviceId, which must be bound to account. */
    private Box ownBox(Account account, String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) throw new Fail(BAD_REQUEST, "deviceId is required");
        Box box = boxes.get(deviceId);
        if (box != null && box.owner != null && !box.owner.equals(account.user.uid)) {
            throw new Fail(DEVICE_TAKEN, "device " + deviceId + " is bound to another user");
        }
        if (box == null || box.owner == null) throw new Fail(NOT_FOUND, "device " + deviceId + " is not bound to this user");
        return box;
    }

    private Object setMaster(Req r) {
        Account account = authAs(r, r.str("uid", true));
        account.masterDeviceId = ownBox(account, r.str("deviceId", true)).deviceId;
        return null;
    }

    private Object rename(Req r) {
        Account account = authAs(r, r.path("uid"));
        Box box = ownBox(account, r.str("deviceId", true));
        String name = r.str("deviceName", true).trim();
        if (name.isEmpty() || name.length() > 32) throw new Fail(BAD_REQUEST, "deviceName must be 1 to 32 characters");
        box.friendlyName = name;
        return new RenameBody(box.friendlyName, box.deviceId);
    }

    private Object unbind(Req r) {
        Account account = authAs(r, r.path("uid"));
        Box box = ownBox(account, r.path("deviceId"));
        unbindBox(box);
        return null;
    }

    private void unbindBox(Box box) {
        Account owner = accounts.get(box.owner);
        box.owner = null;
        if (box.deviceId.equals(owner.masterDeviceId)) {
            owner.masterDeviceId = boxes.values().stream().filter(b -> owner.user.uid.equals(b.owner))
                    .map(b -> b.deviceId).findFirst().orElse(null);
        }
        log("device " + box.deviceId + " unbound from user " + owner.user.uid);
    }

    private Object issueBindCode(Req r) {
        Account account = authAs(r, r.path("uid"));
        bindCodes.values().removeIf(c -> c.uid.equals(account.user.uid) || r.now > c.expiresAt);
        String code;
        do code = String.format("%06d", random.nextInt(1_000_000)); while (bindCodes.containsKey(code));
        bindCodes.put(code, new BindCode(account.user.uid, r.now + BIND_CODE_TTL_MS));
        log("bind code for user " + account.user.uid + ": " + code);
        return new BindCodeBody(code);
    }

    private Object status(Req r) {
        Box box = ownBox(authAs(r, r.path("uid")), r.path("deviceId"));
        box.advance(r.now);
        return new StatusBody(box.statusJson());
    }

    private Object control(Req r) {
        Account account = authAs(r, r.str("uid", true));
        Box box = ownBox(account, r.str("deviceId", true));
        if (!box.online) throw new Fail(DEVICE_OFFLINE, "device " + box.deviceId + " is offline");
        JsonElement commands = r.body().get("commands");
        if (commands == null || !commands.isJsonArray() || commands.getAsJsonArray().isEmpty()) {
            throw new Fail(BAD_REQUEST, "commands must be a non-empty list of {code, value}");
        }
        // Read every command before acting on any, so a bad one changes nothing.
        List<Object[]> parsed = new ArrayList<>();
        for (JsonElement e : commands.getAsJsonArray()) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("code")) throw new Fail(BAD_REQUEST, "command without a code: " + e);
            String code = e.getAsJsonObject().get("code").getAsString();
            JsonElement value = e.getAsJsonObject().get("value");
            parsed.add(new Object[]{code, switch (code) {
                case "heat", "keepWarm", "DndOn" -> bool(code, value);
                case "setHeatingTemperature", "setHoldingTemperature" -> temperature(code, value);
                case "brew" -> {
                    if (value == null || !value.isJsonPrimitive() || value.getAsString().isBlank()) {
                        throw new Fail(BAD_REQUEST, "brew needs the name of what to brew");
                    }
                    yield value.getAsString();
                }
                default -> throw new Fail(BAD_REQUEST, "unknown command: " + code);
            }});
        }
        box.advance(r.now);
        StringBuilder text = new StringBuilder();
        for (Object[] c : parsed) {
            box.apply((String) c[0], c[1], r.now);
            text.append(text.length() == 0 ? "" : ", ").append(c[0]).append('=').append(c[1]);
        }
        log("control " + box.deviceId + " from user " + account.user.uid + ": " + text
                + " -> workStatus " + box.workStatus);
        return null;
    }

    private static boolean bool(String code, JsonElement v) {
        if (v != null && v.isJsonPrimitive()) {
            String s = v.getAsString();
            if (s.equals("true") || s.equals("false")) return Boolean.parseBoolean(s);
        }
        throw new Fail(BAD_REQUEST, code + " needs true or false");
    }

    private static int temperature(String code, JsonElement v) {
        try {
            int t = (int) Double.parseDouble(v.getAsString());
            if (t >= 0 && t <= 100) return t;
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw new Fail(BAD_REQUEST, code + " needs a temperature from 0 to 100");
    }

    // ---- the box's side ----

    /** The box, having joined Wi-Fi, presents the bind code the app gave it. */
    private Object boxBind(Req r) {
        String code = r.str("bindCode", true);
        String deviceId = r.body().has("deviceId") ? r.str("deviceId", true) : r.str("macAddr", true);
        if (deviceId.isBlank()) throw new Fail(BAD_REQUEST, "deviceId is required");
        BindCode issued = bindCodes.get(code);
        if (issued == null || r.now > issued.expiresAt) throw new Fail(BAD_BIND_CODE, "bind code is not valid");
        Box box = boxes.get(deviceId);
        if (box != null && box.owner != null && !box.owner.equals(issued.uid)) {
            throw new Fail(DEVICE_TAKEN, "device " + deviceId + " is bound to another user");
        }
        bindCodes.remove(code);
        if (box == null) {
            box = new Box(deviceId, r.now);
            boxes.put(deviceId, box);
        }
        box.friendlyName = r.opt("name", r.opt("friendlyName", box.friendlyName));
        box.deviceModel = r.opt("deviceModel", box.deviceModel);
        box.firmwareVer = r.opt("firmwareVer", box.firmwareVer);
        box.macAddr = r.opt("macAddr", box.macAddr);
        box.wifiAccessPointName = r.opt("wifiAccessPointName", box.wifiAccessPointName);
        box.btName = r.opt("btName", box.btName);
        box.btAddr = r.opt("btAddr", box.btAddr);
        box.advance(r.now);
        box.owner = issued.uid;
        box.online = true;
        Account owner = accounts.get(issued.uid);
        if (owner.masterDeviceId == null) owner.masterDeviceId = deviceId;
        log("device " + deviceId + " bound to user " + issued.uid);
        return box.json(owner);
    }

    private Object boxOnline(Req r) {
        Box box = knownBox(r.str("deviceId", true));
        JsonElement v = r.body().get("online");
        box.advance(r.now);
        box.online = bool("online", v);
        log("device " + box.deviceId + (box.online ? " online" : " offline"));
        return box.statusJson();
    }

    /** A factory reset: the box forgets its owner and can be bound again by anyone. */
    private Object boxReset(Req r) {
        Box box = knownBox(r.str("deviceId", true));
        if (box.owner != null) unbindBox(box);
        return null;
    }

    private Box knownBox(String deviceId) {
        Box box = boxes.get(deviceId);
        if (box == null) throw new Fail(NOT_FOUND, "no device " + deviceId + " has ever bound");
        return box;
    }

    // ---- HTTP ----

    private interface Handler {
        Object handle(Req r);
    }

    private record Route(String method, String[] parts, Handler handler) {
    }

    private void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template.substring(1).split("/"), handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            String[] parts = path.replaceAll("^/+|/+$", "").split("/", -1);
            Route found = null;
            Map<String, String> params = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> p = match(route.parts, parts);
                if (p == null) continue;
                pathKnown = true;
                if (route.method.equals(method)) {
                    found = route;
                    params = p;
                    break;
                }
            }
            if (found == null) {
                sendError(ex, pathKnown ? 405 : 404, pathKnown ? "Method Not Allowed" : "Not Found", "no " + method + " " + path + " here");
                return;
            }
            String json;
            synchronized (this) {
                Req req = new Req(ex, params, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Reply reply;
                try {
                    reply = new Reply(OK, true, "ok", found.handler.handle(req));
                } catch (Fail f) {
                    reply = new Reply(f.code, false, f.getMessage(), null);
                } catch (RuntimeException e) {
                    sendError(ex, 500, "Internal Server Error", e.toString());
                    return;
                }
                String client = req.header("os") == null ? ""
                        : " (" + req.header("os") + " " + req.header("versionName") + "/" + req.header("versionCode") + ")";
                log(method + " " + path + client + " -> " + reply.code + (reply.success ? "" : " " + reply.msg));
                json = gson.toJson(reply);
            }
            send(ex, 200, json);
        } finally {
            ex.close();
        }
    }

    /** A non-2xx reply, in the shape the app's RouterResponse reads. */
    private void sendError(HttpExchange ex, int status, String error, String message) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("timestamp", timestamp(System.currentTimeMillis()));
        body.put("status", status);
        body.put("error", error);
        body.put("message", message);
        body.put("path", path);
        log(ex.getRequestMethod() + " " + path + " -> HTTP " + status + " " + message);
        send(ex, status, gson.toJson(body));
    }

    private static Map<String, String> match(String[] template, String[] parts) {
        if (template.length != parts.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < template.length; i++) {
            String t = template[i];
            String part = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
            if (t.startsWith("{")) {
                if (part.isEmpty()) return null;
                params.put(t.substring(1, t.length() - 1), part);
            } else if (!t.equals(part)) {
                return null;
            }
        }
        return params;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }

    private static String timestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** One request: path parameters, headers, the JSON body, and the time it arrived. */
    private static final class Req {
        final HttpExchange ex;
        final Map<String, String> params;
        final String rawBody;
        final long now = System.currentTimeMillis();
        JsonObject body;
        Session session;

        Req(HttpExchange ex, Map<String, String> params, String rawBody) {
            this.ex = ex;
            this.params = params;
            this.rawBody = rawBody;
        }

        String path(String name) {
            return params.get(name);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JsonObject body() {
            if (body == null) {
                try {
                    JsonElement e = JsonParser.parseString(rawBody);
                    if (!e.isJsonObject()) throw new Fail(BAD_REQUEST, "body must be a JSON object");
                    body = e.getAsJsonObject();
                } catch (JsonParseException e) {
                    throw new Fail(BAD_REQUEST, "body is not JSON");
                }
            }
            return body;
        }

        /** A string field of the body; a required one must be there and not empty. */
        String str(String name, boolean required) {
            JsonElement v = body().get(name);
            if (v == null || v.isJsonNull()) {
                if (required) throw new Fail(BAD_REQUEST, name + " is required");
                return "";
            }
            if (!(v instanceof JsonPrimitive)) throw new Fail(BAD_REQUEST, name + " must be a string");
            String s = v.getAsString();
            if (required && s.isEmpty()) throw new Fail(BAD_REQUEST, name + " is required");
            return s;
        }

        String opt(String name, String fallback) {
            return body().has(name) ? str(name, false) : fallback;
        }
    }

    /** A failed request: its code and msg go into the reply. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    // ---- state ----

    private static final class Account {
        final User user = new User();
        boolean guideFinished;
        String masterDeviceId;
    }

    private record Session(String uid, String accessToken, String refreshToken,
                           long accessExpiresAt, long refreshExpiresAt) {
    }

    private static final class SmsCode {
        final String code;
        final long expiresAt;
        int failures;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private record BindCode(String uid, long expiresAt) {
    }

    /** A tea box: what it told us when binding, who owns it, and what it is doing. */
    private static final class Box {
        final String deviceId;
        String friendlyName = "", deviceModel = "", firmwareVer = "", macAddr = "";
        String wifiAccessPointName = "", btName = "", btAddr = "";
        String owner;
        boolean online;
        int wifiSignalStrength = 80;
        double temperature = ROOM_C;
        int heatingTemperature = 100, holdingTemperature = 55;
        boolean heat, keepWarm, dnd;
        int workStatus = IDLE, brewSecondsLeft;
        String brewTarget = "", startTime = "";
        long clock;

        Box(String deviceId, long now) {
            this.deviceId = deviceId;
            this.clock = now;
        }

        /** Plays the box's seconds since the last look (only while it is online). */
        void advance(long now) {
            long seconds = (now - clock) / 1000;
            clock += seconds * 1000;
            if (!online) return;
            for (long i = 0; i < Math.min(seconds, 3600); i++) tick();
        }

        private void tick() {
            switch (workStatus) {
                case BOIL, BREW_HEAT -> {
                    temperature = Math.min(heatingTemperature, temperature + HEAT_C_PER_S);
                    if (temperature < heatingTemperature) return;
                    if (workStatus == BREW_HEAT) {
                        workStatus = BREW_HOT;
                        brewSecondsLeft = BREW_SECONDS;
                    } else {
                        heat = false;
                        workStatus = keepWarm ? WARM : IDLE;
                    }
                }
                case BREW_HOT -> {
                    temperature = Math.max(ROOM_C, temperature - COOL_C_PER_S);
                    if (--brewSecondsLeft <= 0) {
                        heat = false;
                        brewTarget = "";
                        startTime = "";
                        workStatus = keepWarm ? WARM : IDLE;
                    }
                }
                case WARM -> temperature = temperature < holdingTemperature
                        ? Math.min(holdingTemperature, temperature + HEAT_C_PER_S)
                        : Math.max(holdingTemperature, temperature - COOL_C_PER_S);
                default -> temperature = Math.max(ROOM_C, temperature - COOL_C_PER_S);
            }
        }

        void apply(String code, Object value, long now) {
            switch (code) {
                case "heat" -> {
                    heat = (Boolean) value;
                    if (heat) {
                        workStatus = BOIL;
                        brewTarget = "";
                        startTime = "";
                    } else if (workStatus != WARM && workStatus != IDLE) {
                        // Stops boiling or brewing.
                        brewTarget = "";
                        startTime = "";
                        workStatus = keepWarm ? WARM : IDLE;
                    }
                }
                case "keepWarm" -> {
                    keepWarm = (Boolean) value;
                    if (keepWarm && workStatus == IDLE) workStatus = WARM;
                    if (!keepWarm && workStatus == WARM) workStatus = IDLE;
                }
                case "setHeatingTemperature" -> heatingTemperature = (Integer) value;
                case "setHoldingTemperature" -> holdingTemperature = (Integer) value;
                case "DndOn" -> dnd = (Boolean) value;
                case "brew" -> {
                    heat = true;
                    brewTarget = (String) value;
                    startTime = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.CHINA).format(new Date(now));
                    workStatus = BREW_HEAT;
                }
                default -> throw new IllegalArgumentException(code);
            }
        }

        DeviceJson json(Account viewer) {
            return new DeviceJson(deviceId, "", "teabox", friendlyName, "", online,
                    deviceId.equals(viewer.masterDeviceId), List.of(), List.of(), deviceModel, firmwareVer,
                    "", "", macAddr, wifiAccessPointName, btName, btAddr);
        }

        StatusJson statusJson() {
            // heating/holdingTemperature come before workParams: the app reads them in list order.
            return new StatusJson(deviceId, online, wifiSignalStrength, List.of(
                    new Attr("currentTemperature", String.valueOf(Math.round(temperature))),
                    new Attr("heatingTemperature", String.valueOf(heatingTemperature)),
                    new Attr("holdingTemperature", String.valueOf(holdingTemperature)),
                    new Attr("heat", heat),
                    new Attr("keepWarm", keepWarm),
                    new Attr("DndOn", dnd),
                    new Attr("workParams", new WorkParams(workStatus, brewTarget, brewTarget, startTime))));
        }
    }

    // ---- reply shapes: field names as in the app's response and bean classes ----

    /** BaseResponse. */
    private record Reply(int code, boolean success, String msg, Object result) {
    }

    /** com.belveza.box.bean.User, as GetTokenResponse and GetUserInfoResponse carry it. */
    private static final class User {
        String uid = "";
        String accessToken = "";
        String refreshToken = "";
        long expireTime;
        String nickName = "";
        String phoneNum = "";
        String icon = "";
        String age = "";
        String birthday = "";
        String height = "0";
        String weight = "0";
        int role = 1;
        String impedance = "";
        Parameter bodyOutputJSON = new Parameter();
        String createTime = "";
        String updateTime = "";
        String sex = "1";
        String name = "";
    }

    @SuppressWarnings("unused")
    private static final class Parameter {
        String BMI = "", BMR = "", BodyAge = "", Bone = "", FatRate = "", Muscle = "", VFAL = "", WaterRate = "";
    }

    /** com.belveza.box.bean.Device. */
    private record DeviceJson(String deviceId, String icon, String deviceType, String friendlyName,
                              String friendlyDescription, boolean online, boolean isMasterDevice,
                              List<Object> attributes, List<Object> actions, String deviceModel,
                              String firmwareVer, String localIp, String internetIp, String macAddr,
                              String wifiAccessPointName, String btName, String btAddr) {
    }

    /** com.belveza.box.bean.DeviceStatus and its Action. */
    private record StatusJson(String deviceId, boolean online, int wifiSignalStrength, List<Attr> attributes) {
    }

    private record Attr(String code, Object value) {
    }

    /** MQTTMessage.TeaMessage, the value of the workParams attribute. */
    private record WorkParams(int workStatus, String brewTargetId, String brewTargetName, String startTime) {
    }

    private record DeviceListBody(List<DeviceJson> deviceList) {
    }

    private record BindCodeBody(String bindValidateCode) {
    }

    private record StatusBody(StatusJson status) {
    }

    private record RenameBody(String deviceName, String deviceId) {
    }

    private record GuideBody(boolean finished) {
    }
}
