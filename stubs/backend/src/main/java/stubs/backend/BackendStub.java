// Stand-in for the tea box's REST backend, which can't be had here: it serves the sign-in, profile,
// first-run guide, device, Find, WuYou, My, Setting and Plan tab endpoints the app calls (paths from
// app/http/api, reply shapes from com/belveza/box/http/response and com/belveza/box/bean), keeps
// users, SMS codes, tokens, bind codes, boxes, common teas, points, notices, schedules and adopted
// plans in memory, and plays the boxes themselves through a few /stub/ endpoints. Catalogue content
// (teas, categories, recommendation schemes) comes from catalogue.json on the classpath.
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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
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

    static final int POINTS_PER_BREW = 10;
    static final int MAX_COMMON_TEAS = 12;
    // Scheme.Plan completeStatus, as the Plan tab and plan manage ask for it (1 fills the tab's "prepare" list).
    static final int PLAN_UPCOMING = 1, PLAN_ONGOING = 2, PLAN_FINISHED = 3;
    // MonthStatus.findStatus, as CalendarAdapter draws it: 0 no plan that day, 1 every plan's tea
    // brewed, 2 none brewed (yet), 3 some brewed.
    static final String DAY_NO_PLAN = "0", DAY_DONE = "1", DAY_OPEN = "2", DAY_PARTLY = "3";
    static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;      // 20240307
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");

    static final Pattern PHONE = Pattern.compile("1\\d{10}");
    static final Set<String> PROFILE_FIELDS =
            Set.of("nickName", "name", "icon", "sex", "age", "birthday", "height", "weight");

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final SecureRandom random = new SecureRandom();
    final List<String> log = new ArrayList<>();
    final List<Route> routes = new ArrayList<>();
    final HttpServer server;

    // State. Every handler runs under the stub's lock.
    final Map<String, Account> accounts = new LinkedHashMap<>();   // uid -> account
    final Map<String, SmsCode> smsCodes = new HashMap<>();         // phone -> last code sent
    /** How far the stand-in's clock is ahead of this machine's (POST /stub/clock: days pass). */
    static volatile long clockShift;
    final Map<String, Session> byAccess = new HashMap<>();
    final Map<String, Session> byRefresh = new HashMap<>();
    final Map<String, BindCode> bindCodes = new HashMap<>();       // code -> issued to
    final Map<String, Box> boxes = new LinkedHashMap<>();          // deviceId -> box
    final Catalogue catalogue;
    final BoxLink boxLink;   // the boxes' MQTT side: other areas publish through boxLink.send
    final Alarms alarms;     // the alarms, kept per box (alarms.byBox)
    final Calendars calendars;   // the calendar entries, kept per user (calendars.byUid)
    final Messages messages;     // the voice mails, kept per box, and the reminder overview
    Moistures moistures;     // the body measurements: other areas read them through moistures.of(uid)
    Constitutions constitutions;   // the constitution reports: constitutions.of(uid), newest(uid)
    Reports reports;     // the health target report's statistics and journals
    int nextUid = 10001;
    int nextNoticeId = 1, nextPlanId = 1;

    BackendStub(int port) throws IOException {
        catalogue = Catalogue.load(gson);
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
        // TeaApi: the Find tab's catalogue, read from catalogue.json
        route("GET", "/tea/category/list", r -> catalogue(r).categories.stream().map(CatCategory::json).toList());
        route("GET", "/tea/recommend/category/list", r -> catalogue(r).recommendCategories.stream().map(CatTop::json).toList());
        route("GET", "/tea/recommend/category/top_list", r -> catalogue(r).recommendCategories.stream().map(t -> t.name).toList());
        // By category id, or (as the plan's tea choice asks) by health code.
        route("GET", "/tea/alphabet/list/{id}", r -> alphabet(catalogue(r).categories.stream().anyMatch(c -> c.id.equals(r.path("id")))
                ? catalogue.category(r.path("id")).teas(catalogue) : catalogue.health(r.path("id")).teas(catalogue)));
        route("GET", "/tea/recommend/alphabet/list/{healthcode}", r -> alphabet(catalogue(r).health(r.path("healthcode")).teas(catalogue)));
        route("GET", "/tea/search/{hint}", r -> catalogue(r).teas.stream().filter(t -> t.tea.contains(r.path("hint"))).map(CatTea::json).toList());
        route("GET", "/tea/baike/info/{teaId}", r -> new TeaDetailBody(catalogue(r).tea(r.path("teaId")).json()));
        route("GET", "/tea/recommend/find/{uid}/", this::recommendSchemes);
        route("POST", "/tea/recommend/find/{uid}/", this::recommendSchemes);
        route("GET", "/tea/recommend/plan/detail/{plan_id}", r -> catalogue(r).scheme(r.path("plan_id")).info(catalogue));
        // TeaApi: the user's common teas (WuYou tab) and health target (Setting tab)
        route("GET", "/tea/user_list/{uid}", r -> commonTeas(authAs(r, r.path("uid"))));
        route("POST", "/tea/user_list/{uid}", this::setCommonTeas);
        route("GET", "/tea/health/target/{uid}", this::healthTarget);
        // UserApi: points and notices (My tab)
        route("GET", "/user/point/get/{uid}", r -> String.valueOf(authAs(r, r.path("uid")).points));
        route("GET", "/notice/unread/count/{uid}", r -> unread(authAs(r, r.path("uid"))));
        route("POST", "/sys_info/read/{infoId}", this::readNotice);
        route("POST", "/sys_info/read_all/{uid}", r -> {
            authAs(r, r.path("uid")).notices.forEach(n -> n.read = true);
            return null;
        });
        // ScheduleApi
        route("GET", "/constitution/newest/{uid}", r -> {
            Moistures.Record m = moistures.newest(authAs(r, r.path("uid")).user.uid);
            boolean in7 = m != null && !LocalDate.parse(m.createTimeYMD()).isBefore(day(r.now).minusDays(6));
            Map<String, Object> c = constitutions.newest(authAs(r, r.path("uid")).user.uid);
            boolean in15 = c != null && !LocalDate.parse(((String) c.get("date")).substring(0, 10)).isBefore(day(r.now).minusDays(14));
            return new NewestReportBody(in7, m, in15, c);
        });
        route("GET", "/v3/plan/timetable/selectInfoByUid/{uid}", r -> new ScheduleBody(authAs(r, r.path("uid")).schedule.json()));
        // HealthyPlanApi: beginner mode, kept per box
        route("GET", "/device/noviceStatus/{deviceId}", r -> new NoviceBody(ownBox(auth(r), r.path("deviceId")).novice));
        route("PUT", "/device/noviceStatus/set/", this::setNovice);
        // DrinkPlanApi: the Plan tab
        route("POST", "/v3/plan/drinktherapy/addOrModify", this::savePlan);
        route("GET", "/v3/plan/drinktherapy/monthPlanStatistics/{uid}/{yearMonth}", this::monthPlanStatistics);
        route("GET", "/v3/plan/drinktherapy/selectByUidAndDate/{uid}/{date}", this::datePlanStatus);
        route("GET", "/v3/plan/drinktherapy/selectListByUidAndCompleteStatus/{uid}", this::plansByStatus);
        // The box's side, which the app never calls: a launcher or test plays the box with these.
        route("POST", "/stub/device/bind", this::boxBind);
        route("POST", "/stub/device/online", this::boxOnline);
        route("POST", "/stub/device/reset", this::boxReset);

        // Areas kept in their own files (same package), each registering its routes here.
        calendars = new Calendars(this);
        alarms = new Alarms(this);
        boxLink = new BoxLink(this);
        new HelpDesk(this, new Uploads(this));
        new Devices(this);
        new Music(this);
        moistures = new Moistures(this);
        new Teas(this);
        new Plans(this);
        constitutions = new Constitutions(this);
        new MyTab(this);
        reports = new Reports(this, new Targets(this));
        messages = new Messages(this);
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
        boxLink.stop();
    }

    /** The log lines printed so far, oldest first. */
    public synchronized List<String> log() {
        return List.copyOf(log);
    }

    public static void main(String[] args) throws Exception {
        if (System.getProperty("box.mqtt.url") == null) System.setProperty("box.mqtt.url", Broker.start(0).url());
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        new CountDownLatch(1).await();
    }

    synchronized void log(String line) {
        String text = "[backend] " + line;
        log.add(text);
        System.out.println(text);
    }

    // ---- sign-in and profile ----

    Object sendSmsCode(Req r) {
        String phone = r.path("phone");
        if (!PHONE.matcher(phone).matches()) throw new Fail(BAD_REQUEST, "not a mobile number: " + phone);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code, r.now + SMS_CODE_TTL_MS));
        log("SMS code for " + phone + ": " + code);
        return null;
    }

    /** Checks and uses up the last code sent to phone. */
    void useSmsCode(String phone, String code, long now) {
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

    Object login(Req r) {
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
            account.schedule = new ScheduleState(u.uid, day(r.now));
            accounts.put(u.uid, account);
            notify(account, "欢迎使用", "欢迎，" + u.nickName + "！绑定茶饮机后即可冲泡、制定饮茶计划。", r.now);
            log("new user " + u.uid + " for " + phone);
        }
        return userJson(account, newSession(account.user.uid, r.now));
    }

    Object refreshToken(Req r) {
        Session old = byRefresh.get(r.str("refreshToken", true));
        if (old == null || r.now > old.refreshExpiresAt) {
            throw new Fail(BAD_REFRESH_TOKEN, "refresh token is not valid, sign in again");
        }
        endSession(old);
        return userJson(accounts.get(old.uid), newSession(old.uid, r.now));
    }

    Object logout(Req r) {
        auth(r);
        endSession(r.session);
        return null;
    }

    Object updateUserInfo(Req r) {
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

    Session newSession(String uid, long now) {
        Session s = new Session(uid, token(), token(), now + ACCESS_TTL_MS, now + REFRESH_TTL_MS);
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    void endSession(Session s) {
        byAccess.remove(s.accessToken);
        byRefresh.remove(s.refreshToken);
    }

    /** The account behind the request's token header. */
    Account auth(Req r) {
        String token = r.header("token");
        if (token == null || token.isEmpty()) throw new Fail(UNAUTHORIZED, "not signed in");
        Session s = byAccess.get(token);
        if (s == null) throw new Fail(UNAUTHORIZED, "token is not valid, sign in again");
        if (r.now > s.accessExpiresAt) throw new Fail(UNAUTHORIZED, "token expired, refresh it");
        r.session = s;
        return accounts.get(s.uid);
    }

    /** auth, and the uid the request names must be the signed-in user's. */
    Account authAs(Req r, String uid) {
        Account account = auth(r);
        if (!account.user.uid.equals(uid)) throw new Fail(FORBIDDEN, "uid " + uid + " is not the signed-in user");
        return account;
    }

    User userJson(Account account, Session s) {
        User u = gson.fromJson(gson.toJson(account.user), User.class);
        u.accessToken = s.accessToken;
        u.refreshToken = s.refreshToken;
        u.expireTime = s.accessExpiresAt;
        return u;
    }

    // ---- devices, as the app sees them ----

    Object deviceList(Req r) {
        Account account = authAs(r, r.path("uid"));
        List<DeviceJson> list = new ArrayList<>();
        for (Box box : boxes.values()) {
            if (account.user.uid.equals(box.owner)) list.add(box.json(account));
        }
        return new DeviceListBody(list);
    }

    /** The box deviceId, which must be bound to account. */
    Box ownBox(Account account, String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) throw new Fail(BAD_REQUEST, "deviceId is required");
        Box box = boxes.get(deviceId);
        if (box != null && box.owner != null && !box.owner.equals(account.user.uid)) {
            throw new Fail(DEVICE_TAKEN, "device " + deviceId + " is bound to another user");
        }
        if (box == null || box.owner == null) throw new Fail(NOT_FOUND, "device " + deviceId + " is not bound to this user");
        return box;
    }

    Object setMaster(Req r) {
        Account account = authAs(r, r.str("uid", true));
        account.masterDeviceId = ownBox(account, r.str("deviceId", true)).deviceId;
        return null;
    }

    Object rename(Req r) {
        Account account = authAs(r, r.path("uid"));
        Box box = ownBox(account, r.str("deviceId", true));
        String name = r.str("deviceName", true).trim();
        if (name.isEmpty() || name.length() > 32) throw new Fail(BAD_REQUEST, "deviceName must be 1 to 32 characters");
        box.friendlyName = name;
        return new RenameBody(box.friendlyName, box.deviceId);
    }

    Object unbind(Req r) {
        Account account = authAs(r, r.path("uid"));
        Box box = ownBox(account, r.path("deviceId"));
        unbindBox(box);
        return null;
    }

    void unbindBox(Box box) {
        Account owner = accounts.get(box.owner);
        box.owner = null;
        if (box.deviceId.equals(owner.masterDeviceId)) {
            owner.masterDeviceId = boxes.values().stream().filter(b -> owner.user.uid.equals(b.owner))
                    .map(b -> b.deviceId).findFirst().orElse(null);
        }
        log("device " + box.deviceId + " unbound from user " + owner.user.uid);
    }

    Object issueBindCode(Req r) {
        Account account = authAs(r, r.path("uid"));
        bindCodes.values().removeIf(c -> c.uid.equals(account.user.uid) || r.now > c.expiresAt);
        String code;
        do code = String.format("%06d", random.nextInt(1_000_000)); while (bindCodes.containsKey(code));
        bindCodes.put(code, new BindCode(account.user.uid, r.now + BIND_CODE_TTL_MS));
        log("bind code for user " + account.user.uid + ": " + code);
        return new BindCodeBody(code);
    }

    Object status(Req r) {
        Box box = ownBox(authAs(r, r.path("uid")), r.path("deviceId"));
        box.advance(r.now);
        return new StatusBody(box.statusJson());
    }

    Object control(Req r) {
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
        LocalDate today = day(r.now);
        for (Object[] c : parsed) {
            box.apply((String) c[0], c[1], r.now);
            text.append(text.length() == 0 ? "" : ", ").append(c[0]).append('=').append(c[1]);
            // What the user drank today, for points and the Plan tab.
            if (c[0].equals("brew")) {
                account.brews.computeIfAbsent(today, d -> new ArrayList<>()).add((String) c[1]);
                account.points += POINTS_PER_BREW;
            } else if (c[0].equals("heat") && (Boolean) c[1]) {
                account.boils.merge(today, 1, Integer::sum);
            }
            if (c[0].equals("brew") || c[0].equals("heat") && (Boolean) c[1]) account.events.add(new Reports.Event(r.now, (String) c[0], String.valueOf(c[1])));
        }
        log("control " + box.deviceId + " from user " + account.user.uid + ": " + text
                + " -> workStatus " + box.workStatus);
        return null;
    }

    static boolean bool(String code, JsonElement v) {
        if (v != null && v.isJsonPrimitive()) {
            String s = v.getAsString();
            if (s.equals("true") || s.equals("false")) return Boolean.parseBoolean(s);
        }
        throw new Fail(BAD_REQUEST, code + " needs true or false");
    }

    static int temperature(String code, JsonElement v) {
        try {
            int t = (int) Double.parseDouble(v.getAsString());
            if (t >= 0 && t <= 100) return t;
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw new Fail(BAD_REQUEST, code + " needs a temperature from 0 to 100");
    }

    // ---- Find tab: catalogue ----

    /** auth, then the catalogue: it is the same for everyone signed in. */
    Catalogue catalogue(Req r) {
        auth(r);
        return catalogue;
    }

    /** Teas grouped under the initial of their pinyin, A to Z, as Tea.Alphabet lists them. */
    static List<AlphabetJson> alphabet(List<CatTea> teas) {
        Map<String, List<TeaJson>> groups = new TreeMap<>();
        teas.stream().sorted(Comparator.comparing(t -> t.pinyin))
                .forEach(t -> groups.computeIfAbsent(t.pinyin.substring(0, 1).toUpperCase(Locale.ROOT), k -> new ArrayList<>()).add(t.json()));
        return groups.entrySet().stream().map(e -> new AlphabetJson(e.getKey(), e.getValue())).toList();
    }

    /** GET: every scheme; POST: the schemes under the top category named in topCatergoryName. */
    Object recommendSchemes(Req r) {
        authAs(r, r.path("uid"));
        List<CatScheme> schemes = catalogue.schemes;
        if (r.ex.getRequestMethod().equals("POST")) {
            String top = catalogue.top(r.str("topCatergoryName", true)).name;
            schemes = schemes.stream().filter(s -> catalogue.topOf(s.healthcode).name.equals(top)).toList();
        }
        return page(schemes.stream().map(s -> s.json(catalogue)).toList(), r);
    }

    /** One page of list, by the pageNum (from 1) and pageSize query parameters. */
    static <T> List<T> page(List<T> list, Req r) {
        int num = r.queryInt("pageNum"), size = r.queryInt("pageSize");
        if (num < 1 || size < 1 || size > 100) throw new Fail(BAD_REQUEST, "pageNum must be 1 or more and pageSize 1 to 100");
        long from = (long) (num - 1) * size;
        return from >= list.size() ? List.of() : list.subList((int) from, (int) Math.min(list.size(), from + size));
    }

    // ---- WuYou tab: common teas ----

    CommonTeaBody commonTeas(Account account) {
        return new CommonTeaBody(account.commonTeas.stream().map(c -> catalogue.tea(c).json()).toList(),
                catalogue.teas.stream().filter(t -> t.common).map(CatTea::json).toList());
    }

    /** Replaces the user's common teas. Body: a JSON array of tea codes, or {"teaIds": "a,b,c" or [...]}. */
    Object setCommonTeas(Req r) {
        Account account = authAs(r, r.path("uid"));
        JsonElement body;
        try {
            body = JsonParser.parseString(r.rawBody);
        } catch (JsonParseException e) {
            throw new Fail(BAD_REQUEST, "body is not JSON");
        }
        if (body.isJsonObject()) body = body.getAsJsonObject().get("teaIds");
        List<String> given = new ArrayList<>();
        if (body != null && body.isJsonArray()) {
            body.getAsJsonArray().forEach(e -> given.add(e.isJsonPrimitive() ? e.getAsString().trim() : ""));
        } else if (body != null && body.isJsonPrimitive()) {
            for (String code : body.getAsString().split(",")) if (!code.isBlank()) given.add(code.trim());
        } else {
            throw new Fail(BAD_REQUEST, "body must be a list of tea codes or {\"teaIds\": \"code,code\"}");
        }
        List<String> codes = new ArrayList<>();
        for (String code : given) {
            String c = catalogue.tea(code).code;   // unknown codes fail here, before anything changes
            if (!codes.contains(c)) codes.add(c);
        }
        if (codes.size() > MAX_COMMON_TEAS) throw new Fail(BAD_REQUEST, "at most " + MAX_COMMON_TEAS + " common teas");
        account.commonTeas.clear();
        account.commonTeas.addAll(codes);
        log("common teas of user " + account.user.uid + ": " + codes);
        return commonTeas(account);
    }

    // ---- My tab: notices ----

    void notify(Account account, String title, String content, long now) {
        account.notices.add(new Notice(nextNoticeId++, title, content, timestamp(now)));
    }

    static long unread(Account account) {
        return account.notices.stream().filter(n -> !n.read).count();
    }

    Object readNotice(Req r) {
        Account account = auth(r);
        Notice notice = account.notices.stream().filter(n -> String.valueOf(n.id).equals(r.path("infoId")))
                .findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "no notice " + r.path("infoId") + " for this user"));
        notice.read = true;
        return null;
    }

    // ---- Setting tab ----

    /** The health names of the plans the user has not finished, e.g. "失眠多梦、口干咽燥"; "" with none. */
    Object healthTarget(Req r) {
        Account account = authAs(r, r.path("uid"));
        LocalDate today = day(r.now);
        return new TargetBody(String.join("、", account.plans.stream().filter(p -> p.status(today) != PLAN_FINISHED)
                .map(p -> catalogue.health(p.healthcode).name).distinct().toList()));
    }

    /** Body: {"deviceId": ..., "novice": "true" or "false"}. */
    Object setNovice(Req r) {
        Box box = ownBox(auth(r), r.str("deviceId", true));
        box.novice = bool("novice", r.body().get("novice"));
        log("device " + box.deviceId + " novice mode " + (box.novice ? "on" : "off"));
        return null;
    }

    // ---- Plan tab ----

    /** Adopts a scheme as a plan, or changes one (id set). Body: Scheme.PlanUpload. */
    Object savePlan(Req r) {
        Account account = authAs(r, r.str("uid", true));
        LocalDate today = day(r.now);
        String id = r.opt("id", "");
        PlanState old = id.isEmpty() ? null : account.plans.stream().filter(p -> String.valueOf(p.id).equals(id))
                .findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "no plan " + id + " for this user"));
        CatScheme scheme = scheme(r.str("tearecommendplanId", true), r.opt("therapyAimcode", ""));
        String healthcode = r.opt("therapyAimcode", "").isEmpty() ? scheme.healthcode : r.str("therapyAimcode", true);
        catalogue.health(healthcode);
        int weeks;
        try {
            weeks = Integer.parseInt(r.str("therapyCycle", true).trim());
        } catch (NumberFormatException e) {
            weeks = -1;
        }
        if (weeks < 1 || weeks > 52) throw new Fail(BAD_REQUEST, "therapyCycle must be a number of weeks from 1 to 52");
        LocalDate start = parseDay(r.str("therapyStartdate", true), "therapyStartdate");
        // The tea: the first drink's, else the scheme's first recommended one.
        JsonElement drinks = r.body().get("drink");
        if ((drinks == null || !drinks.isJsonArray() || drinks.getAsJsonArray().isEmpty()) && !r.opt("drinkContent", "").isBlank()) {
            try {
                drinks = JsonParser.parseString(r.str("drinkContent", false));
            } catch (JsonParseException e) {
                throw new Fail(BAD_REQUEST, "drinkContent is not JSON");
            }
        }
        CatTea tea = catalogue.tea(scheme.teas.get(0));
        String drinkTime = "";
        if (drinks != null && drinks.isJsonArray() && !drinks.getAsJsonArray().isEmpty()) {
            if (!drinks.getAsJsonArray().get(0).isJsonObject()) throw new Fail(BAD_REQUEST, "drink must be a list of {teaCode, teaName, drinkTime, ...}");
            JsonObject d = drinks.getAsJsonArray().get(0).getAsJsonObject();
            String code = d.has("teaCode") ? d.get("teaCode").getAsString() : "";
            String key = !code.isEmpty() ? code : d.has("teaName") ? d.get("teaName").getAsString() : "";
            if (key.isEmpty()) throw new Fail(BAD_REQUEST, "请选择茶饮");
            tea = catalogue.tea(key);
            drinkTime = d.has("drinkTime") ? d.get("drinkTime").getAsString() : "";
        }
        PlanState plan = old != null ? old : new PlanState(nextPlanId++);
        plan.schemeId = scheme.id;
        plan.healthcode = healthcode;
        plan.drinkName = r.opt("drinkName", "").isBlank() ? scheme.planName : r.str("drinkName", true);
        plan.teaCode = tea.code;
        plan.teaName = tea.tea;
        plan.start = start;
        plan.days = weeks * 7;
        plan.reminder = r.opt("reminder", "");
        plan.drinkTime = drinkTime;
        if (old == null) account.plans.add(plan);
        log((old == null ? "user " + account.user.uid + " adopted plan " : "user " + account.user.uid + " changed plan ")
                + plan.id + " (" + plan.drinkName + ", " + plan.teaName + ", " + DAY.format(start) + " +" + plan.days + " days)");
        return new PlanListBody(List.of(planJson(account, plan, today)));
    }

    /**
     * The scheme adopted: by its id, or (as the confirm screen sends it) by the id of its recommended tea, among the
     * schemes of that health aim.
     */
    CatScheme scheme(String key, String aim) {
        List<CatScheme> ofAim = catalogue.schemes.stream().filter(s -> aim.isEmpty() || s.healthcode.equals(aim)).toList();
        return ofAim.stream().filter(s -> String.valueOf(s.id).equals(key)).findFirst()
                .or(() -> ofAim.stream().filter(s -> s.teas.stream().anyMatch(t -> catalogue.tea(t).id.equals(key))).findFirst())
                .orElseThrow(() -> new Fail(NOT_FOUND, "no recommendation scheme " + key));
    }

    /** For each day of the month: whether the user had plans, and whether their teas were brewed. */
    Object monthPlanStatistics(Req r) {
        Account account = authAs(r, r.path("uid"));
        YearMonth month;
        try {
            month = YearMonth.parse(r.path("yearMonth"), MONTH);
        } catch (DateTimeParseException e) {
            throw new Fail(BAD_REQUEST, "yearMonth must look like 202403");
        }
        List<MonthStatus> days = new ArrayList<>();
        for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()); d = d.plusDays(1)) {
            LocalDate date = d;
            List<PlanState> on = account.plans.stream().filter(p -> p.covers(date)).toList();
            long done = on.stream().filter(p -> p.brewedOn(account, date)).count();
            days.add(new MonthStatus(DAY.format(d), on.isEmpty() ? DAY_NO_PLAN
                    : done == on.size() ? DAY_DONE : done == 0 ? DAY_OPEN : DAY_PARTLY));
        }
        return new MonthBody(new MonthStats(account.user.uid, r.path("yearMonth"), days));
    }

    /** One day: water drunk against the schedule, the constitution test if due, and that day's plans. */
    Object datePlanStatus(Req r) {
        Account account = authAs(r, r.path("uid"));
        LocalDate date = parseDay(r.path("date"), "date"), today = day(r.now);
        ScheduleState s = account.schedule;
        int water = s.steps().size();
        int drunk = account.boils.getOrDefault(date, 0) + account.brews.getOrDefault(date, List.of()).size();
        int test = s.constitutionSwitch.equals("1") && date.getDayOfWeek().getValue() % 7 == Integer.parseInt(s.constitutionday) ? 1 : 0;
        int moisture = s.moistureSwitch.equals("1") ? 1 : 0;
        String[] w = tally(water, drunk, date, today), c = tally(test, 0, date, today), m = tally(moisture, 0, date, today);
        return new DateBody(new DatePlanStatus(
                new DrinkWaterStatus(w[0], w[2], w[3], w[1], w[4]),
                new PhysiqueStatus(c[1], c[2], c[3], c[0], c[4]),
                new MoistureStatus(m[1], m[2], m[0], m[4], m[3]),
                account.plans.stream().filter(p -> p.covers(date)).map(p -> planJson(account, p, today)).toList()));
    }

    /** {count, done, status ("1" when done reaches count), state (words), flag ("1" when anything is due)}. */
    static String[] tally(int count, int done, LocalDate date, LocalDate today) {
        String state = count == 0 ? "无安排" : date.isAfter(today) ? "未开始" : done >= count ? "已完成" : "未完成";
        return new String[]{String.valueOf(count), String.valueOf(done),
                count > 0 && done >= count ? "1" : "0", state, count > 0 ? "1" : "0"};
    }

    Object plansByStatus(Req r) {
        Account account = authAs(r, r.path("uid"));
        int status = r.queryInt("completeStatus");
        if (status < PLAN_UPCOMING || status > PLAN_FINISHED) throw new Fail(BAD_REQUEST, "completeStatus must be 1 (not started), 2 (ongoing) or 3 (finished)");
        LocalDate today = day(r.now);
        return new PlanListBody(page(account.plans.stream().filter(p -> p.status(today) == status)
                .sorted(Comparator.comparing((PlanState p) -> p.start).thenComparing(p -> p.id))
                .map(p -> planJson(account, p, today)).toList(), r));
    }

    /** Scheme.Plan: executeDay is the plan's length in days, countdownDay the days still to come, percent the days brewed. */
    static PlanJson planJson(Account account, PlanState p, LocalDate today) {
        long elapsed = Math.max(0, Math.min(p.days, ChronoUnit.DAYS.between(p.start, today) + 1));
        long brewed = 0;
        for (int i = 0; i < elapsed; i++) if (p.brewedOn(account, p.start.plusDays(i))) brewed++;
        return new PlanJson(String.valueOf(p.id), account.user.uid, p.drinkNo(), p.drinkName, p.teaName,
                DAY.format(p.start), DAY.format(p.end()), String.valueOf(p.days - elapsed),
                String.valueOf(brewed * 100 / p.days), String.valueOf(p.days), DAY.format(p.start));
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** A date as 20240307, 2024-03-07 or 2024.03.07. */
    static LocalDate parseDay(String text, String name) {
        try {
            return LocalDate.parse(text.trim().replaceAll("[-.]", ""), DAY);
        } catch (DateTimeParseException e) {
            throw new Fail(BAD_REQUEST, name + " must be a date like 20240307");
        }
    }

    // ---- the box's side ----

    /** The box, having joined Wi-Fi, presents the bind code the app gave it. */
    Object boxBind(Req r) {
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
        notify(owner, "设备已绑定", "设备 " + (box.friendlyName.isEmpty() ? deviceId : box.friendlyName) + " 已绑定到你的账号。", r.now);
        log("device " + deviceId + " bound to user " + issued.uid);
        return box.json(owner);
    }

    Object boxOnline(Req r) {
        Box box = knownBox(r.str("deviceId", true));
        JsonElement v = r.body().get("online");
        box.advance(r.now);
        box.online = bool("online", v);
        log("device " + box.deviceId + (box.online ? " online" : " offline"));
        return box.statusJson();
    }

    /** A factory reset: the box forgets its owner and can be bound again by anyone. */
    Object boxReset(Req r) {
        Box box = knownBox(r.str("deviceId", true));
        if (box.owner != null) unbindBox(box);
        return null;
    }

    Box knownBox(String deviceId) {
        Box box = boxes.get(deviceId);
        if (box == null) throw new Fail(NOT_FOUND, "no device " + deviceId + " has ever bound");
        return box;
    }

    // ---- HTTP ----

    interface Handler {
        Object handle(Req r);
    }

    record Route(String method, String[] parts, Handler handler) {
    }

    void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template.substring(1).split("/"), handler));
    }

    void handle(HttpExchange ex) throws IOException {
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
    void sendError(HttpExchange ex, int status, String error, String message) throws IOException {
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

    static Map<String, String> match(String[] template, String[] parts) {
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

    static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }

    static String timestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** One request: path parameters, headers, the JSON body, and the time it arrived. */
    static final class Req {
        final HttpExchange ex;
        final Map<String, String> params;
        final String rawBody;
        /**
         * Every handler reads the time from here, so SMS, token and bind-code expiry, each day the
         * Plan tab counts and the box's simulated seconds all jump ahead when clockShift is
         * raised, unlike a server that runs on its machine's own clock.
         */
        final long now = System.currentTimeMillis() + clockShift;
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

        /** A required whole-number query parameter. */
        int queryInt(String name) {
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                if (!URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) continue;
                try {
                    return Integer.parseInt(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                } catch (NumberFormatException e) {
                    throw new Fail(BAD_REQUEST, name + " must be a whole number");
                }
            }
            throw new Fail(BAD_REQUEST, "query parameter " + name + " is required");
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
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    // ---- state ----

    static final class Account {
        final User user = new User();
        boolean guideFinished;
        String masterDeviceId;
        ScheduleState schedule;
        int points;
        final List<String> commonTeas = new ArrayList<>();            // tea codes, in the user's order
        final List<Notice> notices = new ArrayList<>();
        final List<PlanState> plans = new ArrayList<>();
        final Map<LocalDate, List<String>> brews = new HashMap<>();  // day -> what was brewed, as sent
        final Map<LocalDate, Integer> boils = new HashMap<>();       // day -> "heat on" commands
        final List<Reports.Event> events = new ArrayList<>();      // brews and boils with their times (Reports)
    }

    static final class Notice {
        final int id;
        final String title, content, time;
        boolean read;

        Notice(int id, String title, String content, String time) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.time = time;
        }
    }

    /** An adopted scheme: one cup of teaName a day from start for days days. */
    static final class PlanState {
        final int id;
        int schemeId, days;
        String healthcode = "", drinkName = "", teaCode = "", teaName = "", reminder = "", drinkTime = "";
        LocalDate start;

        PlanState(int id) {
            this.id = id;
        }

        String drinkNo() {
            return String.format("DT%06d", id);
        }

        LocalDate end() {
            return start.plusDays(days - 1);
        }

        boolean covers(LocalDate d) {
            return !d.isBefore(start) && !d.isAfter(end());
        }

        int status(LocalDate today) {
            return today.isBefore(start) ? PLAN_UPCOMING : today.isAfter(end()) ? PLAN_FINISHED : PLAN_ONGOING;
        }

        /** Whether the user had the box brew this plan's tea (by name or code) that day. */
        boolean brewedOn(Account a, LocalDate d) {
            return a.brews.getOrDefault(d, List.of()).stream().anyMatch(n -> n.equals(teaName) || n.equals(teaCode));
        }
    }

    /** The user's day: waking and sleeping times, and when the moisture and constitution tests are due. */
    static final class ScheduleState {
        final String uid, created;
        String wake = "07:00", sleep = "22:00";
        String moisture = "09:00", moistureSwitch = "0";
        String constitution = "09:00", constitutionSwitch = "0", constitutionday = "0";   // 0 is Sunday

        ScheduleState(String uid, LocalDate created) {
            this.uid = uid;
            this.created = DAY.format(created);   // allowCreateDate, as the plan confirm reads it (yyyyMMdd)
        }

        /** A glass of water an hour after waking, then every two hours until bedtime. */
        List<Step> steps() {
            List<Step> steps = new ArrayList<>();
            int end = minutes(sleep);
            for (int t = minutes(wake) + 60; t < end; t += 120) {
                steps.add(new Step(steps.size() + 1, String.format("%02d:%02d", t / 60, t % 60), ""));
            }
            return steps;
        }

        static int minutes(String hhmm) {
            String[] p = hhmm.split(":");
            return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
        }

        ScheduleJson json() {
            return new ScheduleJson(uid, uid, wake, sleep, moisture, moistureSwitch, constitution,
                    constitutionSwitch, constitutionday, created, steps());
        }
    }

    // ---- the catalogue: catalogue.json, read once at start ----

    static final class Catalogue {
        List<CatCategory> categories = List.of();
        List<CatTop> recommendCategories = List.of();
        List<CatTea> teas = List.of();
        List<CatScheme> schemes = List.of();

        static Catalogue load(Gson gson) throws IOException {
            try (InputStream in = BackendStub.class.getResourceAsStream("/catalogue.json")) {
                if (in == null) throw new IOException("catalogue.json is not on the classpath");
                Catalogue c = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Catalogue.class);
                // Every reference must resolve, so a bad edit fails at start rather than mid-request.
                for (CatTea t : c.teas) {
                    c.category(t.category);
                    t.healthcodes.forEach(c::health);
                    if (t.pinyin == null || t.pinyin.isEmpty()) throw new IOException("tea " + t.code + " has no pinyin");
                }
                for (CatScheme s : c.schemes) {
                    c.health(s.healthcode);
                    if (s.teas.isEmpty()) throw new IOException("scheme " + s.id + " recommends no tea");
                    s.teas.forEach(c::tea);
                }
                return c;
            } catch (Fail f) {
                throw new IOException("catalogue.json: " + f.getMessage());
            }
        }

        CatCategory category(String id) {
            return categories.stream().filter(c -> c.id.equals(id)).findFirst()
                    .orElseThrow(() -> new Fail(NOT_FOUND, "no tea category " + id));
        }

        CatTop top(String name) {
            return recommendCategories.stream().filter(t -> t.name.equals(name)).findFirst()
                    .orElseThrow(() -> new Fail(NOT_FOUND, "no recommendation category " + name));
        }

        CatTop topOf(String healthcode) {
            health(healthcode);
            return recommendCategories.stream().filter(t -> t.categoryList.stream().anyMatch(h -> h.healthcode.equals(healthcode)))
                    .findFirst().orElseThrow();
        }

        CatHealth health(String healthcode) {
            return recommendCategories.stream().flatMap(t -> t.categoryList.stream()).filter(h -> h.healthcode.equals(healthcode))
                    .findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "no health code " + healthcode));
        }

        /** A tea by its id, code or name. */
        CatTea tea(String key) {
            return teas.stream().filter(t -> t.id.equals(key) || t.code.equals(key) || t.tea.equals(key)).findFirst()
                    .orElseThrow(() -> new Fail(NOT_FOUND, "no tea " + key));
        }

        CatScheme scheme(String id) {
            return schemes.stream().filter(s -> String.valueOf(s.id).equals(id)).findFirst()
                    .orElseThrow(() -> new Fail(NOT_FOUND, "no recommendation scheme " + id));
        }
    }

    static final class CatCategory {
        String id = "", name = "";

        List<CatTea> teas(Catalogue c) {
            return c.teas.stream().filter(t -> t.category.equals(id)).toList();
        }

        CategoryJson json() {
            return new CategoryJson(id, name, "", List.of());
        }
    }

    /** A top recommendation category (安神助眠) and the health aims under it. */
    static final class CatTop {
        String id = "", name = "";
        List<CatHealth> categoryList = List.of();

        CategoryJson json() {
            return new CategoryJson(id, name, "", categoryList.stream()
                    .map(h -> new CategoryJson(h.id, h.name, h.healthcode, List.of())).toList());
        }
    }

    static final class CatHealth {
        String id = "", name = "", healthcode = "";

        List<CatTea> teas(Catalogue c) {
            return c.teas.stream().filter(t -> t.healthcodes.contains(healthcode)).toList();
        }
    }

    static final class CatTea {
        String id = "", code = "", pinyin = "", tea = "", category = "";
        String sdescribe = "", placeOfOrigin = "", shortAnswer = "", detailanswer = "", imageUrl = "", brewTime = "", teaGram = "";
        List<String> healthcodes = List.of();
        boolean common;   // offered to every user as a suggested common tea (sys_list)

        TeaJson json() {
            return new TeaJson(id, code, code, tea, sdescribe, placeOfOrigin, shortAnswer, detailanswer, imageUrl, brewTime, teaGram);
        }
    }

    static final class CatScheme {
        int id, recommendWeek, recommendDays, standard, ageBegin, ageEnd;
        String planName = "", healthcode = "", listImgUrl = "", imgUrl = "", gender = "", description = "", caution = "";
        List<String> teas = List.of();

        SchemeJson json(Catalogue c) {
            return new SchemeJson(id, planName, c.topOf(healthcode).name, healthcode, recommendWeek, recommendDays, listImgUrl);
        }

        /** Scheme.PlanInfo; drinksNumN is the cups the scheme asks for over N days. */
        PlanInfoJson info(Catalogue c) {
            CatTop top = c.topOf(healthcode);
            return new PlanInfoJson(c.health(healthcode).name, recommendWeek, standard, listImgUrl, gender,
                    recommendDays * 4, description, planName, healthcode, top.name, recommendDays, imgUrl,
                    ageBegin, recommendDays, recommendDays * 2, id, ageEnd, Integer.parseInt(top.id), recommendDays * 3,
                    teas.stream().map(t -> c.tea(t).json()).toList(), caution);
        }
    }

    record Session(String uid, String accessToken, String refreshToken,
                           long accessExpiresAt, long refreshExpiresAt) {
    }

    static final class SmsCode {
        final String code;
        final long expiresAt;
        int failures;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    record BindCode(String uid, long expiresAt) {
    }

    /** A tea box: what it told us when binding, who owns it, and what it is doing. */
    static final class Box {
        final String deviceId;
        String friendlyName = "", deviceModel = "", firmwareVer = "", macAddr = "";
        String wifiAccessPointName = "", btName = "", btAddr = "";
        String owner;
        boolean online;
        /**
         * Fixed at 80 and never changed by any handler here, whereas a real box reports the
         * strength it measures.
         */
        int wifiSignalStrength = 80;
        double temperature = ROOM_C;
        int heatingTemperature = 100, holdingTemperature = 55;
        boolean heat, keepWarm, dnd;
        boolean novice = true;   // beginner mode, on until the owner turns it off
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

        /**
         * Fixed rates stand in for the box's own heater. Boiling from ROOM_C 25 to the default
         * heatingTemperature 100 takes 75 ticks at 1 degree a tick. A brew then holds for
         * BREW_SECONDS, 60 ticks, cooling 0.1 a tick, so it ends near 94. After that an idle box
         * cools by 0.1 a tick down to 25.
         */
        void tick() {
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
    record Reply(int code, boolean success, String msg, Object result) {
    }

    /** com.belveza.box.bean.User, as GetTokenResponse and GetUserInfoResponse carry it. */
    static final class User {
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
    static final class Parameter {
        String BMI = "", BMR = "", BodyAge = "", Bone = "", FatRate = "", Muscle = "", VFAL = "", WaterRate = "";
    }

    /** com.belveza.box.bean.Device. */
    record DeviceJson(String deviceId, String icon, String deviceType, String friendlyName,
                              String friendlyDescription, boolean online, boolean isMasterDevice,
                              List<Object> attributes, List<Object> actions, String deviceModel,
                              String firmwareVer, String localIp, String internetIp, String macAddr,
                              String wifiAccessPointName, String btName, String btAddr) {
    }

    /** com.belveza.box.bean.DeviceStatus and its Action. */
    record StatusJson(String deviceId, boolean online, int wifiSignalStrength, List<Attr> attributes) {
    }

    record Attr(String code, Object value) {
    }

    /** MQTTMessage.TeaMessage, the value of the workParams attribute. */
    record WorkParams(int workStatus, String brewTargetId, String brewTargetName, String startTime) {
    }

    record DeviceListBody(List<DeviceJson> deviceList) {
    }

    record BindCodeBody(String bindValidateCode) {
    }

    record StatusBody(StatusJson status) {
    }

    record RenameBody(String deviceName, String deviceId) {
    }

    record GuideBody(boolean finished) {
    }

    /** com.belveza.box.bean.Tea; teaCode repeats code. */
    record TeaJson(String id, String code, String teaCode, String tea, String sdescribe, String placeOfOrigin,
                           String shortAnswer, String detailanswer, String imageUrl, String brewTime, String teaGram) {
    }

    /** Tea.Category. */
    record CategoryJson(String id, String name, String healthcode, List<CategoryJson> categoryList) {
    }

    /** Tea.Alphabet. */
    record AlphabetJson(String categoryName, List<TeaJson> teaList) {
    }

    /** GetTeaDetailResponse.Body. */
    record TeaDetailBody(TeaJson baikeInfo) {
    }

    /** com.belveza.box.bean.Scheme. */
    record SchemeJson(int id, String planName, String categoryName, String healthcode,
                              int recommendWeek, int recommendDays, String listImgUrl) {
    }

    /** Scheme.PlanInfo, in its declared order. */
    record PlanInfoJson(String healthname, int recommendWeek, int standard, String listImgUrl, String gender,
                                int drinksNum28, String description, String planName, String healthcode,
                                String categoryName, int drinksNum7, String imgUrl, int ageBegin, int recommendDays,
                                int drinksNum14, int id, int ageEnd, int categoryId, int drinksNum21,
                                List<TeaJson> recommendTeas, String caution) {
    }

    /** GetCommonTeaResponse.Body. */
    record CommonTeaBody(List<TeaJson> user_list, List<TeaJson> sys_list) {
    }

    /** GetUserTargetResponse.Body. */
    record TargetBody(String target) {
    }

    /** GetNoviceStatusResponse.Body. */
    record NoviceBody(boolean novice) {
    }

    /** GetNewestReportResponse.Body. */
    record NewestReportBody(boolean moistureIn7, Object moisture, boolean constitutionIn15, Object constitution) {
    }

    /** GetUserScheduleResponse.Body, Schedule and Schedule.Step. */
    record ScheduleBody(ScheduleJson timetableInfo) {
    }

    record ScheduleJson(String id, String uid, String daytimestart, String daytimeend, String moisture,
                                String moistureSwitch, String constitution, String constitutionSwitch,
                                String constitutionday, String allowCreateDate, List<Step> timetableDetails) {
    }

    record Step(int step, String time, String ringtone) {
    }

    /** Scheme.Plan. */
    record PlanJson(String id, String uid, String drinkNo, String drinkName, String teaName, String startDate,
                            String endDate, String countdownDay, String percent, String executeDay,
                            String therapyStartdate) {
    }

    /** GetPlanByStatusResponse.Body. */
    record PlanListBody(List<PlanJson> drinktherapyDescList) {
    }

    /** GetPlanStatusByMonthResponse.Body, PlanStatus and Scheme.MonthStatus. */
    record MonthBody(MonthStats monthPlanStatistics) {
    }

    record MonthStats(String uid, String yearMonth, List<MonthStatus> dayList) {
    }

    record MonthStatus(String findDate, String findStatus) {
    }

    /** GetDatePlanStatusResponse.Body, DatePlanStatus and the three Scheme status maps. */
    record DateBody(DatePlanStatus drinktherapyResult) {
    }

    record DatePlanStatus(DrinkWaterStatus mapDrinkWater, PhysiqueStatus mapConstitution,
                                  MoistureStatus mapMoisture, List<PlanJson> drinktherapyDescList) {
    }

    record DrinkWaterStatus(String drinkWaterCount, String drinkWaterStatus, String drinkWaterState,
                                    String drinkWaterDone, String drinkWaterFlag) {
    }

    record PhysiqueStatus(String constitutionDone, String constitutionStatus, String constitutionState,
                                  String constitutionCount, String constitutionFlag) {
    }

    record MoistureStatus(String moistureDone, String moistureStatus, String moistureCount,
                                  String moistureFlag, String moistureState) {
    }
}
