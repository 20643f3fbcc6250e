package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * State and endpoints of the stand-in backend (see {@link StandInServer}). The data file is loaded
 * once; afterwards the JSON objects themselves are the state and are changed in place. One lock
 * (this) guards everything. Request shape, sign and envelope follow the app's ApiParams and
 * RequestSubscriber / ArchNetResponseFilter: form fields isEncrypted, lang, randomNum, timeStamp,
 * params, sign; sign = md5(params + "0" + timeStamp + randomNum + md5(key)); answer
 * {code, msg, data} with code 1 = success.
 */
final class Backend {
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] FORM_FIELDS = {"isEncrypted", "lang", "randomNum", "timeStamp", "params", "sign"};
    private static final int OK = 1, LOCATION_OUT = 100206, BAD_TOKEN = 600, FORBIDDEN = 603, NO_USER = 604;
    private static final int BAD_SIGN = 10001, BAD_PARAM = 10002, REFUSED = 10003, NOT_FOUND = 10004;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] FEES = {"shipping_fee", "freight_discount", "haul_fee", "pack_fee", "urgent_fee", "special_car_fee",
            "useless_running_fee", "order_night_delivery_fee", "late_fee", "reparations_fee", "return_loss_fee"};

    final String source;
    private final JsonObject data;
    private final String signKeyMd5;
    private final int range;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<Integer, JsonObject> drivers = new HashMap<>(), teams = new HashMap<>(), cars = new HashMap<>(),
            plans = new LinkedHashMap<>(), waybills = new LinkedHashMap<>(), providers = new HashMap<>(),
            stores = new HashMap<>(), confs = new LinkedHashMap<>(), schedules = new LinkedHashMap<>(), labels = new LinkedHashMap<>();
    private final Map<Integer, Integer> planOf = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    // issued by the common service, not part of the TMS data: a data reset leaves live upload keys valid
    private static final Map<String, Instant> cosTokens = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, Object[]> virtualBindings = new HashMap<>();
    private final Map<Integer, JsonArray> tracks = new HashMap<>();
    private int nextId = 100000, virtualSeq;

    static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private interface Handler {
        Object handle(Call c);
    }

    private static final class Route {
        final boolean token, v2;
        final Handler handler;

        Route(boolean token, boolean v2, Handler handler) {
            this.token = token;
            this.v2 = v2;
            this.handler = handler;
        }
    }

    /** A failure answer: any code but 1 (the screens toast msg; 600 sends Java screens back to login). */
    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer with its own code: 100206 travels on the success path with data. */
    private static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** One request's business params plus the driver its token names. */
    private static final class Call {
        final JsonObject p;
        JsonObject me;
        String token;

        Call(JsonObject p) {
            this.p = p;
        }

        private JsonElement get(String k) {
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) throw new ApiError(BAD_PARAM, "缺少参数：" + k);
            return e;
        }

        int i(String k) {
            try {
                return get(k).getAsInt();
            } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException e) {
                throw new ApiError(BAD_PARAM, "参数错误：" + k);
            }
        }

        int i(String k, int def) {
            return p.has(k) && !p.get(k).isJsonNull() ? i(k) : def;
        }

        double d(String k) {
            try {
                return get(k).getAsDouble();
            } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException e) {
                throw new ApiError(BAD_PARAM, "参数错误：" + k);
            }
        }

        String s(String k) {
            JsonElement e = get(k);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String s(String k, String def) {
            return p.has(k) && !p.get(k).isJsonNull() ? s(k) : def;
        }

        JsonArray arr(String k) {
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) return new JsonArray();
            if (e.isJsonArray()) return e.getAsJsonArray();
            JsonArray a = new JsonArray();
            a.add(e);
            return a;
        }

        List<Integer> ints(String k) {
            List<Integer> out = new ArrayList<>();
            try {
                for (JsonElement e : arr(k)) out.add(e.getAsInt());
            } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException e) {
                throw new ApiError(BAD_PARAM, "参数错误：" + k);
            }
            return out;
        }
    }

    Backend(File file) throws IOException {
        source = file.getAbsolutePath();
        data = resolveTimes(JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))).getAsJsonObject();
        signKeyMd5 = md5(S(data, "sign_key").getBytes(StandardCharsets.UTF_8));
        range = I(data, "location_range_meters");
        index(drivers, "drivers", "driver_id");
        index(teams, "car_teams", "car_team_id");
        index(cars, "cars", "car_id");
        index(providers, "providers", "provider_id");
        index(stores, "stores", "store_id");
        index(confs, "schedule_confs", "conf_id");
        index(schedules, "schedules", "schedule_id");
        index(labels, "appeal_labels", "label_id");
        index(plans, "plans", "plan_id");
        for (JsonObject plan : plans.values()) {
            for (JsonElement e : plan.getAsJsonArray("waybills")) {
                JsonObject w = e.getAsJsonObject();
                waybills.put(I(w, "waybill_order_id"), w);
                planOf.put(I(w, "waybill_order_id"), I(plan, "plan_id"));
                // seeded receipt photos get a generated picture, so their URLs serve like uploaded ones
                for (JsonElement r : list(w, "receipts")) {
                    String path = bucketPath(S(r.getAsJsonObject(), "url"));
                    byte[] jpg = path == null ? null : picture(path.hashCode());
                    if (jpg != null) files.put(path, new StoredFile(jpg, "image/jpeg"));
                }
            }
        }
        registerRoutes();
    }

    // ------------------------------------------------------------------ transport-facing entry points

    synchronized JsonElement api(String path, Map<String, String> form) {
        Route r = routes.get(path);
        if (r == null) return envelope(NOT_FOUND, "接口不存在：" + path, null);
        for (String f : FORM_FIELDS) {
            if (form.get(f) == null) return envelope(BAD_PARAM, "缺少参数：" + f, null);
        }
        // callers hand getParamsMd5 (params, timeStamp, randomNum); it joins them around isEncrypted "0"
        String expected = md5((form.get("params") + "0" + form.get("timeStamp") + form.get("randomNum") + signKeyMd5)
                .getBytes(StandardCharsets.UTF_8));
        if (!expected.equalsIgnoreCase(form.get("sign"))) return envelope(BAD_SIGN, "签名校验失败", null);
        JsonObject p;
        try {
            p = JsonParser.parseString(form.get("params")).getAsJsonObject();
        } catch (RuntimeException e) {
            return envelope(BAD_PARAM, "参数格式错误：params", null);
        }
        try {
            Call c = new Call(p);
            if (r.token) {
                c.token = c.s("token", "");
                Integer id = tokens.get(c.token);
                if (id == null) return envelope(BAD_TOKEN, "登录已失效，请重新登录", null);
                c.me = drivers.get(id);
                if (I(c.me, "status") != 1) return envelope(FORBIDDEN, "账号已被禁用", null);
                if (r.v2 && p.has("driver_id") && c.i("driver_id") != id) {
                    return envelope(REFUSED, "司机信息与登录账号不符", null);
                }
            }
            Object out = r.handler.handle(c);
            if (out instanceof Reply) return envelope(((Reply) out).code, ((Reply) out).msg, ((Reply) out).data);
            return envelope(OK, "success", out);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    /** common-service external/upload/getTempKeys: its own envelope, code 200 = ok. */
    synchronized JsonElement tempKeys(String appId, String appKey, Map<String, String> form) {
        JsonObject cs = data.getAsJsonObject("common_service");
        if (!S(cs, "app_id").equals(appId) || !S(cs, "app_key").equals(appKey)) return o("code", 401, "msg", "appId/appKey 无效");
        if (form.getOrDefault("client_type", "").isEmpty() || !strings(cs, "app_names").contains(form.get("app_name"))) {
            return o("code", 400, "msg", "client_type/app_name 无效");
        }
        JsonObject cos = data.getAsJsonObject("cos");
        Instant now = Instant.now();
        Instant end = now.plusSeconds(60L * I(cos, "key_minutes"));
        String session = hex(24);
        cosTokens.put(session, end);
        JsonObject keys = o("expired_time", end.getEpochSecond(), "start_time", now.getEpochSecond(),
                "credentials", o("session_token", session, "tmp_secret_id", "AKID" + hex(12), "tmp_secret_key", hex(16)),
                "allow_prefix", S(cos, "allow_prefix"), "region", S(cos, "region"), "bucket", S(cos, "bucket"),
                "host", "https://" + bucketHost(), "request_id", UUID.randomUUID().toString());
        return o("code", 200, "msg", "success", "data", keys);
    }

    String bucketHost() {
        JsonObject cos = data.getAsJsonObject("cos");
        return S(cos, "bucket") + ".cos." + S(cos, "region") + ".myqcloud.com";
    }

    /** PUT object on the bucket host: only under the prefix the keys allow, with a live session token if one is sent. */
    synchronized int putFile(String path, byte[] bytes, String contentType, String sessionToken) {
        if (!path.startsWith("/" + S(data.getAsJsonObject("cos"), "allow_prefix"))) return 403;
        if (sessionToken != null) {
            Instant end = cosTokens.get(sessionToken);
            if (end == null || end.isBefore(Instant.now())) return 403;
        }
        files.put(path, new StoredFile(bytes, contentType != null ? contentType : guessType(path)));
        return 200;
    }

    synchronized StoredFile getFile(String path) {
        return files.get(path);
    }

    synchronized String smsCode(String phone) {
        String[] entry = smsCodes.get(phone);
        return entry == null ? null : entry[0];
    }

    String reportConfig() {
        return data.get("report_config").toString();
    }

    private static JsonObject envelope(int code, String msg, Object payload) {
        JsonObject env = o("code", code, "msg", msg);
        env.add("data", payload == null ? JsonNull.INSTANCE : tree(payload));
        return env;
    }

    // ------------------------------------------------------------------ routes

    private void open(String path, Handler h) {
        routes.put(path, new Route(false, false, h));
    }

    private void on(String path, Handler h) {
        routes.put(path, new Route(true, false, h));
    }

    private void v2(String path, Handler h) {
        routes.put(path, new Route(true, true, h));
    }

    private void registerRoutes() {
        open("wap/v1/sms/send", this::sendSms);
        open("wap/v1/login", this::login);
        open("wap/v1/login/pwd", this::loginPwd);
        open("wap/version/latest", this::appVersion);
        on("wap/v1/driver/info", c -> user(c.me, c.token));
        on("wap/v1/car/list", this::carList);
        on("wap/v1/driver/teammate", this::teammates);
        on("wap/v1/driver/createVehicleSign", this::vehicleSign);
        on("wap/v1/driver/queryVehicleSignList", this::vehicleSignList);
        on("wap/v1/plan/status", this::planStatusTabs);
        on("wap/v1/plan/status/count", this::planStatusCount);
        on("wap/v1/plan/list", this::planList);
        on("wap/v1/plan/list/optimize", this::planSearch);
        on("wap/v1/plan/firstPagePlan/optimize", this::firstPagePlan);
        on("wap/v1/plan/task", this::planTask);
        on("wap/v1/plan/waybill/detail/optimize", this::planDetail);
        on("wap/v1/plan/goodsInfo", this::planGoods);
        on("wap/v1/plan/receive", this::planReceive);
        on("wap/v1/plan/cancel", this::planCancel);
        on("wap/v1/plan/assign", this::planAssign);
        on("wap/v1/waybill/GetProcessingStatus", this::waybillStatusFilters);
        on("wap/v1/waybill/paginate", this::waybillPage);
        on("wap/v1/waybill/detail", c -> o("waybill", waybillDetail(visibleWaybill(c, c.i("waybill_order_id")))));
        on("wap/v1/waybill/judge/location", this::judgeLocation);
        on("wap/v1/waybill/check/location", this::checkLocation);
        on("wap/v1/waybill/pickup/arrive", c -> step(c, 10, 15, "pickup"));
        on("wap/v1/waybill/load/confirm", c -> step(c, 15, 20, "load"));
        on("wap/v1/waybill/depart/confirm", c -> step(c, 20, 25, "depart"));
        on("wap/v1/waybill/delivery/confirm", c -> step(c, 25, 30, "deliver"));
        on("wap/v1/waybill/batch/pickup/arrive", c -> batch(c, 10, 15, "pickup"));
        on("wap/v1/waybill/batch/load/confirm", c -> batch(c, 15, 20, "load"));
        on("wap/v1/waybill/batch/depart/confirm", c -> batch(c, 20, 25, "depart"));
        on("wap/v1/waybill/sign/confirm", c -> step(c, 30, 35, "sign"));
        on("wap/v1/waybill/receipt/upload", this::receiptUpload);
        on("wap/v1/waybill/receipt/download", c -> o("result", sortedReceipts(visibleWaybill(c, c.i("waybill_order_id")))));
        on("fee/wap/v1/waybill/appeal/paginate", this::appealPage);
        on("fee/wap/v1/waybill/appeal/label/options", c -> o("options", data.get("appeal_labels")));
        on("fee/wap/v1/waybill/appeal/create", this::appealCreate);
        on("fee/wap/v1/waybill/appeal/detail", c -> o("appeal_detail", appealDetail(ownAppeal(c))));
        on("fee/wap/v1/waybill/appeal/cancel", this::appealCancel);
        on("fee/wap/v1/home/driverData", this::driverData);
        on("fee/wap/v1/home/carTeamRankTypeList", c -> o("list", data.get("rank_types")));
        on("fee/wap/v1/home/carTeamRank", this::teamRank);
        on("wap/v1/phone/GetDriverVirtual", c -> virtualPhone(c, 4, false));
        on("wap/v1/phone/GetDriverVirtualDuration", c -> virtualPhone(c, 4, true));
        on("wap/v1/phone/GetWaybillReceiveVirtual", c -> virtualPhone(c, 1, false));
        on("wap/v1/phone/GetWaybillReceiveVirtualDuration", c -> virtualPhone(c, 1, true));
        on("wap/v1/phone/GetWaybillSendVirtual", c -> virtualPhone(c, 2, false));
        on("wap/v1/phone/GetWaybillSendVirtualDuration", c -> virtualPhone(c, 2, true));
        on("wap/v1/phone/GetWaybillSalesVirtual", c -> virtualPhone(c, 3, false));
        on("wap/v1/phone/GetWaybillSalesVirtualDuration", c -> virtualPhone(c, 3, true));
        on("wap/v1/provider/list", this::providerList);
        on("wap/v1/driver/bill/list", this::billList);
        on("wap/v1/driver/bill/detail", this::billDetail);
        on("geo/location/upload", this::uploadLocation);
        v2("wap/v1/driver/permission/list", c -> o("driver_id", I(c.me, "driver_id"),
                "driver_pri_uuids", data.getAsJsonObject("permissions").get(S(c.me, "permissions"))));
        v2("wap/v1/driver/sign/commit", this::commitSign);
        v2("wap/v1/driver/sign/storeRadius/detail", this::storeRadius);
        v2("wap/v1/driver/sign/judge", this::judgeSign);
        v2("wap/v1/driver/schedule/list", this::scheduleList);
        v2("wap/v1/driver/sign/list", this::signRecords);
        v2("wap/v1/driver/schedule/lateAndAbsenteeism", this::lateAndAbsent);
        v2("wap/v1/driver/schedule/leaveRecord", c -> applicationRecords(c, 1));
        v2("wap/v1/driver/schedule/appealRecord", c -> applicationRecords(c, 2));
        v2("wap/v1/driver/schedule/attendanceRecord", this::attendance);
        v2("wap/v1/driver/schedule/appealOrLeave/save", this::saveLeaveOrAppeal);
        v2("wap/v1/driver/scheduleConf/detail", this::scheduleConfs);
        v2("wap/v1/driver/scheduleApply/list", this::scheduleApplies);
        v2("wap/v1/driver/scheduleApply/save", this::saveScheduleApplies);
    }

    // ------------------------------------------------------------------ login and driver

    private Object sendSms(Call c) {
        JsonObject d = loginDriver(c.s("phone"));
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(S(d, "mobile"), new String[]{code, LocalDateTime.now().plusMinutes(I(data, "sms_code_minutes")).format(DT)});
        StandInServer.log("SMS code for " + S(d, "mobile") + ": " + code);
        return new JsonObject();
    }

    private Object login(Call c) {
        JsonObject d = loginDriver(c.s("phone"));
        String[] sent = smsCodes.get(S(d, "mobile"));
        if (sent == null || !sent[0].equals(c.s("code")) || sent[1].compareTo(now()) < 0) {
            throw new ApiError(REFUSED, "验证码错误或已过期");
        }
        smsCodes.remove(S(d, "mobile"));
        return user(d, issueToken(d));
    }

    private Object loginPwd(Call c) {
        JsonObject d = loginDriver(c.s("phone"));
        if (!S(d, "password").equals(c.s("pwd"))) throw new ApiError(REFUSED, "账号或密码错误");
        return user(d, issueToken(d));
    }

    private JsonObject loginDriver(String phone) {
        if (!phone.matches("^1[3-9]\\d{9}$")) throw new ApiError(BAD_PARAM, "手机号格式不正确");
        for (JsonObject d : drivers.values()) {
            if (S(d, "mobile").equals(phone)) {
                if (I(d, "status") != 1) throw new ApiError(FORBIDDEN, "账号已被禁用");
                return d;
            }
        }
        throw new ApiError(NO_USER, "用户不存在");
    }

    private String issueToken(JsonObject d) {
        String t = hex(16);
        tokens.put(t, I(d, "driver_id"));
        return t;
    }

    private JsonObject user(JsonObject d, String token) {
        return o("user_id", S(d, "user_id"), "driver_id", I(d, "driver_id"), "username", S(d, "username"),
                "mobile", S(d, "mobile"), "email", S(d, "email"), "avatar", S(d, "avatar"), "token", token,
                "is_captain", I(d, "is_captain"), "work_sign_type", I(d, "work_sign_type"),
                "is_self_support", I(team(d), "is_self_support"));
    }

    private Object carList(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject car : cars.values()) {
            if (I(car, "car_team_id") == I(c.me, "car_team_id")) {
                out.add(o("car_id", I(car, "car_id"), "car_number", S(car, "car_number"), "car_type_name", S(car, "car_type_name")));
            }
        }
        return o("list", out);
    }

    private Object teammates(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : teamDrivers(c.me)) {
            out.add(o("driver_id", I(d, "driver_id"), "driver_name", S(d, "username"), "driver_phone", S(d, "mobile")));
        }
        return o("list", out);
    }

    private Object vehicleSign(Call c) {
        int type = c.i("type");
        if (type != 1 && type != 2) throw new ApiError(BAD_PARAM, "参数错误：type");
        data.getAsJsonArray("vehicle_signs").add(o("driver_id", I(c.me, "driver_id"), "type", type, "time", now()));
        c.me.addProperty("work_sign_type", type);
        return new JsonObject();
    }

    private Object vehicleSignList(Call c) {
        String from = c.s("start_time"), to = c.s("end_time");
        Map<String, List<JsonObject>> byDay = new TreeMap<>();
        int work = 0, rest = 0;
        List<JsonObject> signs = objects(data.getAsJsonArray("vehicle_signs"));
        signs.sort(Comparator.comparing(s -> S(s, "time")));
        for (JsonObject s : signs) {
            String t = S(s, "time");
            if (I(s, "driver_id") != I(c.me, "driver_id") || t.compareTo(from) < 0 || t.compareTo(to) > 0) continue;
            byDay.computeIfAbsent(t.substring(0, 10), k -> new ArrayList<>()).add(s);
            if (I(s, "type") == 2) rest++;
            else work++;
        }
        List<JsonObject> days = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject s : e.getValue()) items.add(o("plan_time", S(s, "time").substring(11), "type", I(s, "type")));
            days.add(o("datetime", e.getKey(), "work_sign_type", I(e.getValue().get(e.getValue().size() - 1), "type"), "list", items));
        }
        return o("rest_count", String.valueOf(rest), "work_count", String.valueOf(work), "list", days);
    }

    private Object appVersion(Call c) {
        JsonObject best = null;
        for (JsonObject v : objects(data.getAsJsonArray("versions"))) {
            if (S(v, "equipment").equals(c.s("equipment")) && (best == null || compareVersions(S(v, "version_name"), S(best, "version_name")) > 0)) {
                best = v;
            }
        }
        JsonObject out = new JsonObject();
        if (best != null) {
            out.add("latest_version", o("version_name", S(best, "version_name"), "forced_update", I(best, "forced_update"),
                    "app_path", S(best, "app_path"), "content", S(best, "content")));
        }
        return out;
    }

    private Object uploadLocation(Call c) {
        JsonArray track = tracks.computeIfAbsent(I(c.me, "driver_id"), k -> new JsonArray());
        for (JsonElement point : c.arr("location")) {
            if (!point.isJsonObject()) throw new ApiError(BAD_PARAM, "参数错误：location");
            JsonObject copy = point.getAsJsonObject().deepCopy();
            copy.addProperty("received_at", now());
            track.add(copy);
        }
        while (track.size() > 5000) track.remove(0);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ plans

    private boolean visible(JsonObject me, JsonObject plan) {
        return I(plan, "driver_id") == I(me, "driver_id")
                || (I(me, "is_captain") == 1 && I(plan, "car_team_id") == I(me, "car_team_id"));
    }

    private List<JsonObject> visiblePlans(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : plans.values()) if (visible(me, p)) out.add(p);
        // newest departure first
        out.sort(Comparator.comparing((JsonObject p) -> S(p, "depart")).thenComparing(p -> I(p, "plan_id")).reversed());
        return out;
    }

    private JsonObject visiblePlan(Call c, int planId) {
        JsonObject p = plans.get(planId);
        if (p == null || !visible(c.me, p)) throw new ApiError(NOT_FOUND, "计划不存在");
        return p;
    }

    /** A plan is as far as its least advanced waybill. */
    private int planStatus(JsonObject plan) {
        int min = Integer.MAX_VALUE;
        for (JsonObject w : waybillsOf(plan)) min = Math.min(min, I(w, "status"));
        return min == Integer.MAX_VALUE ? 0 : min;
    }

    private List<JsonObject> waybillsOf(JsonObject plan) {
        return objects(plan.getAsJsonArray("waybills"));
    }

    private List<Integer> tabs(JsonObject me) {
        List<Integer> out = new ArrayList<>();
        if (I(me, "is_captain") == 1) out.addAll(ints(data.getAsJsonArray("captain_plan_status_tabs")));
        out.addAll(ints(data.getAsJsonArray("plan_status_tabs")));
        return out;
    }

    private Object planStatusTabs(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (int st : tabs(c.me)) out.add(o("status_id", st, "status_text", statusText(st)));
        return o("list", out);
    }

    private Object planStatusCount(Call c) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> mine = visiblePlans(c.me);
        for (int st : tabs(c.me)) {
            int n = 0;
            for (JsonObject p : mine) if (planStatus(p) == st) n++;
            out.add(o("status_id", st, "count", n));
        }
        return o("list", out);
    }

    private Object planList(Call c) {
        int status = c.i("plan_status");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : visiblePlans(c.me)) if (status == 0 || planStatus(p) == status) items.add(planItem(p));
        return page(items, c.i("page", 1), c.i("page_size", I(data, "page_size_default")));
    }

    private Object planSearch(Call c) {
        String text = c.s("cus_order_code", "").trim();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : visiblePlans(c.me)) {
            Set<String> codes = new LinkedHashSet<>();
            for (JsonObject w : waybillsOf(p)) codes.addAll(cusOrderCodes(w));
            boolean hit = text.isEmpty();
            for (String code : codes) hit |= code.contains(text);
            if (!hit) continue;
            JsonObject item = planItem(p);
            item.addProperty("cus_order_codes", String.join(",", codes));
            items.add(item);
        }
        return page(items, c.i("page", 1), c.i("page_size", I(data, "page_size_default")));
    }

    private Object firstPagePlan(Call c) {
        JsonObject best = null;
        for (JsonObject p : plans.values()) {
            int st = planStatus(p);
            if (I(p, "driver_id") == I(c.me, "driver_id") && st >= 10 && st <= 30
                    && (best == null || S(p, "depart").compareTo(S(best, "depart")) < 0)) {
                best = p;
            }
        }
        return best == null ? new JsonObject() : o("detail", planDetail(best, 0));
    }

    private Object planTask(Call c) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> mine = visiblePlans(c.me);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject p = mine.get(i);
            int st = planStatus(p);
            if (I(p, "driver_id") == I(c.me, "driver_id") && st >= 10 && st <= 30) {
                out.add(o("plan_id", I(p, "plan_id"), "plan_code", S(p, "plan_code"), "plan_status", st, "plan_status_text", statusText(st)));
            }
        }
        return o("list", out);
    }

    private Object planDetail(Call c) {
        return o("detail", planDetail(visiblePlan(c, c.i("plan_id")), c.i("waybill_order_status", 0)));
    }

    private Object planGoods(Call c) {
        String code = c.s("plan_code");
        JsonObject plan = null;
        for (JsonObject p : visiblePlans(c.me)) if (S(p, "plan_code").equals(code)) plan = p;
        if (plan == null) throw new ApiError(NOT_FOUND, "计划不存在");
        Map<String, Map<String, JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject w : waybillsOf(plan)) {
            for (JsonObject lo : objects(w.getAsJsonArray("logistics"))) {
                for (JsonObject g : objects(lo.getAsJsonArray("goods"))) {
                    JsonObject sku = sku(g);
                    String type = text("business_type_texts", I(sku, "business_type"));
                    JsonObject sum = groups.computeIfAbsent(type, k -> new LinkedHashMap<>()).computeIfAbsent(S(g, "sku"),
                            k -> o("sku_image_url", S(sku, "sku_image_url"), "sku_name", S(sku, "sku_name"),
                                    "sku_attribute", S(sku, "sku_attribute"), "sku_unit", S(sku, "sku_unit"), "sku_quantity", 0, "plank_quantity", 0));
                    sum.addProperty("sku_quantity", I(sum, "sku_quantity") + I(g, "sku_quantity"));
                    sum.addProperty("plank_quantity", I(sum, "plank_quantity") + I(g, "plank_quantity"));
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, JsonObject>> e : groups.entrySet()) {
            out.add(o("business_type_text", e.getKey(), "list", new ArrayList<>(e.getValue().values())));
        }
        return o("list", out);
    }

    private Object planReceive(Call c) {
        JsonObject p = visiblePlan(c, c.i("plan_id"));
        if (I(p, "driver_id") != I(c.me, "driver_id")) throw new ApiError(REFUSED, "只有被指派的司机可以接单");
        if (planStatus(p) != 5) throw new ApiError(REFUSED, "计划当前为" + statusText(planStatus(p)) + "，不能接单");
        for (JsonObject w : waybillsOf(p)) w.addProperty("status", 10);
        return new JsonObject();
    }

    private Object planCancel(Call c) {
        JsonObject p = visiblePlan(c, c.i("plan_id"));
        if (planStatus(p) != 5) throw new ApiError(REFUSED, "计划当前为" + statusText(planStatus(p)) + "，不能取消");
        // back to the team's unassigned plans, for the captain to assign again
        p.addProperty("driver_id", 0);
        p.addProperty("car_id", 0);
        for (JsonObject w : waybillsOf(p)) w.addProperty("status", 2);
        return new JsonObject();
    }

    private Object planAssign(Call c) {
        if (I(c.me, "is_captain") != 1) throw new ApiError(REFUSED, "只有队长可以指派");
        JsonObject p = visiblePlan(c, c.i("plan_id"));
        int st = planStatus(p);
        if (st != 2 && st != 5) throw new ApiError(REFUSED, "计划当前为" + statusText(st) + "，不能指派");
        JsonObject d = drivers.get(c.i("driver_id"));
        if (d == null || !teamDrivers(c.me).contains(d)) throw new ApiError(NOT_FOUND, "司机不在本车队");
        JsonObject car = cars.get(c.i("car_id"));
        if (car == null || I(car, "car_team_id") != I(c.me, "car_team_id")) throw new ApiError(NOT_FOUND, "车辆不在本车队");
        p.addProperty("driver_id", I(d, "driver_id"));
        p.addProperty("car_id", I(car, "car_id"));
        for (JsonObject w : waybillsOf(p)) w.addProperty("status", 5);
        return new JsonObject();
    }

    private JsonObject planItem(JsonObject p) {
        JsonObject d = drivers.get(I(p, "driver_id"));
        JsonObject car = cars.get(I(p, "car_id"));
        int st = planStatus(p);
        JsonObject item = o("plan_id", I(p, "plan_id"), "plan_code", S(p, "plan_code"), "plan_depart_date", S(p, "depart"),
                "driver_name", d == null ? "" : S(d, "username"), "driver_phone", d == null ? "" : S(d, "mobile"),
                "car_team_name", S(teams.get(I(p, "car_team_id")), "car_team_name"), "car_number", car == null ? "" : S(car, "car_number"),
                "plan_status", st, "plan_status_text", statusText(st));
        copy(sto(waybillsOf(p)), item);
        return item;
    }

    private JsonObject planDetail(JsonObject p, int waybillStatus) {
        JsonObject detail = planItem(p);
        detail.addProperty("rule_behalf_pay", I(p, "rule_behalf_pay"));
        List<JsonObject> ws = new ArrayList<>();
        for (JsonObject w : waybillsOf(p)) if (waybillStatus == 0 || I(w, "status") == waybillStatus) ws.add(waybillItem(w));
        detail.add("waybill_order", tree(ws));
        return detail;
    }

    // ------------------------------------------------------------------ waybills

    private JsonObject visibleWaybill(Call c, int id) {
        JsonObject w = waybills.get(id);
        if (w == null || !visible(c.me, plans.get(planOf.get(id)))) throw new ApiError(NOT_FOUND, "运单不存在");
        return w;
    }

    private JsonObject ownWaybill(Call c, int id) {
        JsonObject w = visibleWaybill(c, id);
        if (I(plans.get(planOf.get(id)), "driver_id") != I(c.me, "driver_id")) throw new ApiError(REFUSED, "不是您承运的运单");
        return w;
    }

    private Object waybillStatusFilters(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (int st : ints(data.getAsJsonArray("waybill_status_filters"))) out.add(o("status", st, "status_text", statusText(st)));
        return o("list", out);
    }

    private Object waybillPage(Call c) {
        String planId = c.s("plan_id", "");
        int status = c.i("waybill_order_status", -1);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : visiblePlans(c.me)) {
            if (!planId.isEmpty() && !planId.equals(String.valueOf(I(p, "plan_id")))) continue;
            for (JsonObject w : waybillsOf(p)) if (status == -1 || status == 0 || I(w, "status") == status) items.add(waybillItem(w));
        }
        return page(items, c.i("page", 1), c.i("page_size", I(data, "page_size_default")));
    }

    private JsonObject waybillItem(JsonObject w) {
        JsonObject plan = plans.get(planOf.get(I(w, "waybill_order_id")));
        JsonObject send = place(w, "send"), recv = place(w, "receive");
        int st = I(w, "status");
        JsonObject item = o("plan_code", S(plan, "plan_code"), "plan_id", I(plan, "plan_id"),
                "cus_order_codes", String.join(",", cusOrderCodes(w)),
                "waybill_order_id", I(w, "waybill_order_id"), "waybill_order_code", S(w, "waybill_order_code"),
                "receive_name", S(recv, "party"), "receive_phone", S(recv, "phone"), "receive_address", S(recv, "address"),
                "receive_area", S(recv, "area"), "receive_city_id", I(recv, "city_id"), "receive_lng", D(recv, "lng"), "receive_lat", D(recv, "lat"),
                "send_party", S(send, "party"), "send_contact", S(send, "contact"), "send_phone", S(send, "phone"),
                "send_address", S(send, "address"), "send_lng", D(send, "lng"), "send_lat", D(send, "lat"), "send_area", S(send, "area"),
                "expected_delivery_time", S(w, "expected"), "expected_delivery_time_str", expectedText(w),
                "urgent_type", w.has("urgent") ? 1 : 0, "urgent_delivery_time", S(w, "urgent"),
                "waybill_order_status", st, "waybill_order_status_text", statusText(st),
                "bill_type", I(w, "bill_type"), "bill_type_text", text("bill_type_texts", I(w, "bill_type")),
                "receipt_remark", S(w, "receipt_remark"), "can_pickup", w.get("can_pickup").getAsBoolean(),
                "salesman", S(w, "salesman"), "salesman_phone", S(w, "salesman_phone"), "business_type", I(w, "business_type"),
                "rule_behalf_pay", I(plan, "rule_behalf_pay"), "captain_level", I(w, "captain_level"));
        copy(sto(java.util.Collections.singletonList(w)), item);
        return item;
    }

    private JsonObject waybillDetail(JsonObject w) {
        JsonObject plan = plans.get(planOf.get(I(w, "waybill_order_id")));
        JsonObject send = place(w, "send"), recv = place(w, "receive"), info = w.getAsJsonObject("receive_info");
        int st = I(w, "status");
        List<JsonObject> logistics = new ArrayList<>();
        for (JsonObject lo : objects(w.getAsJsonArray("logistics"))) {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : objects(lo.getAsJsonArray("goods"))) {
                JsonObject sku = sku(g);
                goods.add(o("l_order_goods_id", I(g, "l_order_goods_id"), "sku_name", S(sku, "sku_name"), "sku_attribute", S(sku, "sku_attribute"),
                        "sku_unit", S(sku, "sku_unit"), "sku_quantity", I(g, "sku_quantity"), "extras", g.get("extras"), "sku_image_url", S(sku, "sku_image_url")));
            }
            // a signed waybill shows its logistics orders as signed (23)
            int loStatus = st >= 35 ? 23 : st;
            logistics.add(o("logistics_order_id", I(lo, "logistics_order_id"), "logistics_order_code", S(lo, "logistics_order_code"),
                    "waybill_order_id", I(w, "waybill_order_id"), "waybill_order_code", S(w, "waybill_order_code"),
                    "send_party", S(send, "party"), "send_contact", S(send, "contact"), "send_address", S(send, "address"),
                    "receive_party", S(recv, "party"), "receive_contact", S(recv, "contact"), "receive_phone", S(recv, "phone"), "receive_address", S(recv, "address"),
                    "logistics_order_status", loStatus, "logistics_order_status_name", st >= 35 ? statusText(35) : statusText(st),
                    "bill_type", I(w, "bill_type"), "bill_type_text", text("bill_type_texts", I(w, "bill_type")),
                    "expected_delivery_time", S(w, "expected"), "expected_delivery_time_str", expectedText(w), "urgent_delivery_time", S(w, "urgent"),
                    "receive_floor", S(info, "floor"), "has_elevator", I(info, "has_elevator"), "has_elevator_text", I(info, "has_elevator") == 1 ? "有电梯" : "无电梯",
                    "order_remark", S(lo, "order_remark"), "business_type", I(w, "business_type"), "business_type_name", text("business_type_texts", I(w, "business_type")),
                    "shipping_distance", S(info, "shipping_distance"), "receive_timewindow", S(info, "timewindow"), "has_stage", S(info, "has_stage"),
                    "car_height_limit", S(info, "car_height_limit"), "access_allowed_downstairs", I(info, "access_allowed_downstairs"),
                    "no_parking", I(info, "no_parking"), "cus_order_code", S(lo, "cus_order_code"), "logistics_goods", goods));
        }
        JsonObject out = o("waybill_order_id", I(w, "waybill_order_id"), "waybill_order_code", S(w, "waybill_order_code"),
                "waybill_order_status", st, "waybill_order_status_text", statusText(st),
                "bill_type", I(w, "bill_type"), "bill_type_text", text("bill_type_texts", I(w, "bill_type")),
                "receipt_remark", S(w, "receipt_remark"), "plan_code", S(plan, "plan_code"), "provider_name", S(w, "provider_name"),
                "waybill_logistics", logistics);
        copy(sto(java.util.Collections.singletonList(w)), out);
        return out;
    }

    /** Totals of the goods in the app's integer units: g, 1e-12 m³, 1e-8 m², 1e-4 m (stacked thickness). */
    private JsonObject sto(List<JsonObject> ws) {
        double weight = 0, volume = 0, area = 0, superArea = 0, thickness = 0;
        int quantity = 0;
        for (JsonObject w : ws) {
            for (JsonObject lo : objects(w.getAsJsonArray("logistics"))) {
                for (JsonObject g : objects(lo.getAsJsonArray("goods"))) {
                    JsonObject sku = sku(g);
                    int n = I(g, "sku_quantity");
                    quantity += n;
                    weight += n * D(sku, "weight_kg") * 1e3;
                    volume += n * D(sku, "volume_m3") * 1e12;
                    area += n * D(sku, "cross_area_m2") * 1e8;
                    if (sku.get("oversize").getAsBoolean()) superArea += n * D(sku, "cross_area_m2") * 1e8;
                    thickness += n * D(sku, "thickness_m") * 1e4;
                }
            }
        }
        return o("sto_weight", String.valueOf(Math.round(weight)), "sto_volume", String.valueOf(Math.round(volume)),
                "sto_cross_area", String.valueOf(Math.round(area)), "sto_super_cross_area", String.valueOf(Math.round(superArea)),
                "sto_thickness", String.valueOf(Math.round(thickness)), "sto_quantity", String.valueOf(quantity));
    }

    private List<String> cusOrderCodes(JsonObject w) {
        List<String> out = new ArrayList<>();
        for (JsonObject lo : objects(w.getAsJsonArray("logistics"))) out.add(S(lo, "cus_order_code"));
        return out;
    }

    private static String expectedText(JsonObject w) {
        String t = S(w, "expected");
        return t.length() < 16 ? t : t.substring(5, 16) + "前";
    }

    // ------------------------------------------------------------------ location checks and the waybill steps

    /** Where the waybill's next step happens: the sender until departure, then the receiver. */
    private JsonObject target(JsonObject w) {
        return place(w, I(w, "status") >= 25 ? "receive" : "send");
    }

    private JsonObject reminder(JsonObject w) {
        JsonObject t = target(w);
        return o("abn_dis_def_with_meter", range, "address", S(t, "address"), "lat", D(t, "lat"), "lng", D(t, "lng"));
    }

    private boolean inRange(JsonObject w, double lng, double lat) {
        JsonObject t = target(w);
        return distance(lat, lng, D(t, "lat"), D(t, "lng")) <= range;
    }

    private Object judgeLocation(Call c) {
        JsonObject w = visibleWaybill(c, c.i("waybill_order_id"));
        int st = I(w, "status");
        if (st < 10 || st > 30) throw new ApiError(REFUSED, "运单当前为" + statusText(st) + "，无需定位");
        JsonObject out = o("reminder", reminder(w));
        if (inRange(w, c.d("current_lng"), c.d("current_lat"))) return out;
        return new Reply(LOCATION_OUT, "当前位置距" + S(target(w), "address") + "超过" + range + "米", out);
    }

    private Object checkLocation(Call c) {
        double lng = c.d("current_lng"), lat = c.d("current_lat");
        List<JsonObject> out = new ArrayList<>();
        for (int id : c.ints("waybill_order_id")) {
            JsonObject w = visibleWaybill(c, id);
            JsonObject item = reminder(w);
            item.addProperty("is_abnormal", inRange(w, lng, lat) ? 1 : LOCATION_OUT);
            out.add(item);
        }
        return o("result", out);
    }

    private static String stepName(String kind) {
        switch (kind) {
            case "pickup": return "确认取货";
            case "load": return "确认装车";
            case "depart": return "确认发车";
            case "deliver": return "确认送达";
            default: return "确认签收";
        }
    }

    private Object step(Call c, int from, int to, String kind) {
        JsonObject w = ownWaybill(c, c.i("waybill_order_id"));
        checkStep(c, w, from, kind);
        applyStep(c, w, to, kind);
        return new JsonObject();
    }

    /** All or nothing: every waybill is checked before any moves. */
    private Object batch(Call c, int from, int to, String kind) {
        List<JsonObject> ws = new ArrayList<>();
        for (int id : c.ints("waybill_order_id")) ws.add(ownWaybill(c, id));
        if (ws.isEmpty()) throw new ApiError(BAD_PARAM, "缺少参数：waybill_order_id");
        for (JsonObject w : ws) checkStep(c, w, from, kind);
        for (JsonObject w : ws) applyStep(c, w, to, kind);
        return new JsonObject();
    }

    /** Waybills go pickup → load → depart → deliver → sign, one step at a time; returns are signed straight after departing. */
    private void checkStep(Call c, JsonObject w, int from, String kind) {
        int st = I(w, "status");
        boolean ok = st == from || ("sign".equals(kind) && st == 25 && I(w, "bill_type") == 2);
        if (!ok) {
            throw new ApiError(REFUSED, "运单" + S(w, "waybill_order_code") + "当前为" + statusText(st) + "，不能" + stepName(kind));
        }
        if ("pickup".equals(kind)) {
            if (!w.get("can_pickup").getAsBoolean()) throw new ApiError(REFUSED, "运单" + S(w, "waybill_order_code") + "货物未备齐，暂不能取货");
            int providerId = c.i("provider_id", 0);
            JsonObject plan = plans.get(planOf.get(I(w, "waybill_order_id")));
            if (providerId != 0 && !ints(plan.getAsJsonArray("provider_ids")).contains(providerId)) {
                throw new ApiError(NOT_FOUND, "提货码头不存在");
            }
        }
        c.d("current_lng");
        c.d("current_lat");
    }

    private void applyStep(Call c, JsonObject w, int to, String kind) {
        double lng = c.d("current_lng"), lat = c.d("current_lat");
        int abnormal = c.i("is_abnormal", 0);
        JsonObject t = target(w);
        long meters = Math.round(distance(lat, lng, D(t, "lat"), D(t, "lng")));
        JsonObject event = o("step", kind, "time", now(), "lng", lng, "lat", lat, "distance", meters, "is_abnormal", abnormal,
                "actual_location_address", c.s("actual_location_address", ""), "remark", c.s("remark", ""),
                "abnormal_tag", c.s("abnormal_tag", ""), "attach", c.arr("sign".equals(kind) ? "location_attach" : "attach"));
        if (!w.has("events")) w.add("events", new JsonArray());
        w.getAsJsonArray("events").add(event);
        if (abnormal == 1 || meters > range) w.addProperty("location_abnormal", true);
        if ("pickup".equals(kind) && c.i("provider_id", 0) != 0) {
            w.addProperty("provider_name", S(providers.get(c.i("provider_id")), "provider_name"));
        }
        if (("deliver".equals(kind) || "sign".equals(kind)) && !w.has("delivered_at")) w.addProperty("delivered_at", now());
        if ("sign".equals(kind)) {
            JsonArray receipts = new JsonArray();
            JsonArray attach = c.arr("attach");
            for (int i = 0; i < attach.size(); i++) receipts.add(o("url", attach.get(i).getAsString(), "sort_flag", i));
            w.add("receipts", receipts);
            w.addProperty("receipt_remark", c.s("receipt_remark", ""));
        }
        w.addProperty("status", to);
    }

    private Object receiptUpload(Call c) {
        JsonObject w = ownWaybill(c, c.i("waybill_order_id"));
        if (I(w, "status") < 35) throw new ApiError(REFUSED, "运单未签收，不能上传回单");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.arr("receipt_list")) {
            if (!e.isJsonObject() || S(e.getAsJsonObject(), "url").isEmpty()) throw new ApiError(BAD_PARAM, "参数错误：receipt_list");
            list.add(o("url", S(e.getAsJsonObject(), "url"), "sort_flag", I(e.getAsJsonObject(), "sort_flag")));
        }
        list.sort(Comparator.comparingInt(r -> I(r, "sort_flag")));
        w.add("receipts", tree(list));
        if (c.p.has("receipt_remark")) w.addProperty("receipt_remark", c.s("receipt_remark"));
        return new JsonObject();
    }

    private JsonArray sortedReceipts(JsonObject w) {
        List<JsonObject> list = objects(list(w, "receipts"));
        list.sort(Comparator.comparingInt(r -> I(r, "sort_flag")));
        return tree(list).getAsJsonArray();
    }

    private Object providerList(Call c) {
        JsonObject plan = visiblePlan(c, c.i("plan_id"));
        List<JsonObject> out = new ArrayList<>();
        for (int id : ints(plan.getAsJsonArray("provider_ids"))) {
            out.add(o("provider_id", id, "provider_name", S(providers.get(id), "provider_name")));
        }
        return o("list", out);
    }

    // ------------------------------------------------------------------ waybill appeals

    private Object appealPage(Call c) {
        int state = c.i("check_up_state");
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> all = objects(data.getAsJsonArray("waybill_appeals"));
        all.sort(Comparator.comparing((JsonObject a) -> S(a, "created_at")).reversed());
        for (JsonObject a : all) {
            if (I(a, "driver_id") != I(c.me, "driver_id") || I(a, "check_up_state") != state) continue;
            JsonObject label = labels.get(I(a, "label_id"));
            JsonObject w = waybills.get(I(a, "waybill_order_id"));
            items.add(o("waybill_appeal_id", I(a, "waybill_appeal_id"), "appeal_reason", S(a, "appeal_reason"),
                    "label_effect_type_text", S(label, "label_effect_type_text"), "label_effect_type_unit_text", S(label, "label_effect_type_unit_text"),
                    "waybill_order_code", S(w, "waybill_order_code"), "waybill_order_id", I(w, "waybill_order_id"),
                    "appeal_label", S(label, "label_name"), "appeal_value", I(a, "appeal_value"), "created_at", S(a, "created_at"),
                    "check_up_at", S(a, "check_up_at"), "check_up_remark", S(a, "check_up_remark"), "label_effect_type", I(label, "label_effect_type")));
        }
        return page(items, c.i("page", 1), c.i("page_size", I(data, "page_size_default")));
    }

    private Object appealCreate(Call c) {
        JsonObject w = null;
        if (c.p.has("waybill_order_id")) {
            w = ownWaybill(c, c.i("waybill_order_id"));
        } else {
            String code = c.s("waybill_order_code");
            for (JsonObject x : waybills.values()) if (S(x, "waybill_order_code").equals(code)) w = ownWaybill(c, I(x, "waybill_order_id"));
            if (w == null) throw new ApiError(NOT_FOUND, "运单不存在");
        }
        JsonObject label = labels.get(c.i("label_id"));
        if (label == null) throw new ApiError(NOT_FOUND, "申诉标签不存在");
        JsonArray photos = c.arr("oss_photo_list"), videos = c.arr("oss_video_list");
        if (I(label, "photo_required") == 1 && photos.size() == 0) throw new ApiError(REFUSED, "请上传图片");
        if (I(label, "video_required") == 1 && videos.size() == 0) throw new ApiError(REFUSED, "请上传视频");
        if (I(label, "label_effect_type") >= 1 && !c.p.has("appeal_value")) throw new ApiError(BAD_PARAM, "请填写" + S(label, "label_effect_type_text"));
        for (JsonObject a : objects(data.getAsJsonArray("waybill_appeals"))) {
            if (I(a, "waybill_order_id") == I(w, "waybill_order_id") && I(a, "label_id") == I(label, "label_id") && I(a, "check_up_state") == 15) {
                throw new ApiError(REFUSED, "该运单已有待审核的同类申诉");
            }
        }
        JsonObject a = o("waybill_appeal_id", ++nextId, "driver_id", I(c.me, "driver_id"), "waybill_order_id", I(w, "waybill_order_id"),
                "label_id", I(label, "label_id"), "appeal_reason", c.s("appeal_reason", ""),
                "oss_photo_list", photos, "oss_video_list", videos, "check_up_state", 15, "check_up_remark", "",
                "created_at", now(), "check_up_at", "");
        if (c.p.has("appeal_value")) a.addProperty("appeal_value", c.i("appeal_value"));
        data.getAsJsonArray("waybill_appeals").add(a);
        return new JsonObject();
    }

    private JsonObject ownAppeal(Call c) {
        int id = c.i("waybill_appeal_id");
        for (JsonObject a : objects(data.getAsJsonArray("waybill_appeals"))) {
            if (I(a, "waybill_appeal_id") == id && I(a, "driver_id") == I(c.me, "driver_id")) return a;
        }
        throw new ApiError(NOT_FOUND, "申诉不存在");
    }

    private JsonObject appealDetail(JsonObject a) {
        JsonObject label = labels.get(I(a, "label_id"));
        return o("check_up_remark", S(a, "check_up_remark"), "check_up_state", I(a, "check_up_state"), "appeal_label", S(label, "label_name"),
                "label_effect_type", I(label, "label_effect_type"), "label_effect_type_text", S(label, "label_effect_type_text"),
                "label_effect_type_unit_text", S(label, "label_effect_type_unit_text"), "appeal_reason", S(a, "appeal_reason"),
                "appeal_value", a.has("appeal_value") ? String.valueOf(I(a, "appeal_value")) : "",
                "oss_photo_list", list(a, "oss_photo_list"), "oss_video_list", list(a, "oss_video_list"));
    }

    private Object appealCancel(Call c) {
        JsonObject a = ownAppeal(c);
        if (I(a, "check_up_state") != 15) throw new ApiError(REFUSED, "只能撤销待审核的申诉");
        data.getAsJsonArray("waybill_appeals").remove(a);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ statistics and rankings

    /**
     * A driver's figures over the waybills delivered in [from, to]: {waybills, plans, on time,
     * good reviews, bad reviews, location anomalies, full-load plans, re-run plans}.
     */
    private int[] stats(int driverId, String from, String to) {
        int n = 0, onTime = 0, good = 0, bad = 0, loc = 0, full = 0, rerun = 0;
        Set<Integer> planIds = new LinkedHashSet<>();
        for (JsonObject w : waybills.values()) {
            JsonObject plan = plans.get(planOf.get(I(w, "waybill_order_id")));
            String at = S(w, "delivered_at");
            if (I(plan, "driver_id") != driverId || at.isEmpty() || at.compareTo(from) < 0 || at.compareTo(to) > 0) continue;
            n++;
            if (at.compareTo(S(w, "expected")) <= 0) onTime++;
            if (I(w, "review") == 1) good++;
            if (I(w, "review") == 2) bad++;
            if (w.has("location_abnormal") && w.get("location_abnormal").getAsBoolean()) loc++;
            if (planIds.add(I(plan, "plan_id"))) {
                full += I(plan, "full_load");
                rerun += I(plan, "rerun");
            }
        }
        return new int[]{n, planIds.size(), onTime, good, bad, loc, full, rerun};
    }

    private Object driverData(Call c) {
        int[] s = stats(I(c.me, "driver_id"), c.s("start_time"), c.s("end_time"));
        return o("waybill_order_counts", s[0], "plan_order_counts", s[1], "full_load", pct(s[6], s[1]), "on_time", pct(s[2], s[0]),
                "goods_review", pct(s[3], s[0]), "bad_review", pct(s[4], s[0]), "positioning_anomaly_counts", pct(s[5], s[0]),
                "rerun", pct(s[7], s[1]));
    }

    /** Ranks the car team by the chosen figure; points = 10 per waybill, +5 on time, +5 good review, -10 bad review. */
    private Object teamRank(Call c) {
        int type = c.i("type");
        if (type < 1 || type > 6) throw new ApiError(BAD_PARAM, "参数错误：type");
        boolean byValue = c.i("order_by", 2) == 2;
        boolean desc = !"ASC".equalsIgnoreCase(c.s("order_str", "DESC"));
        String from = c.s("start_time"), to = c.s("end_time");
        List<Object[]> rows = new ArrayList<>();
        for (JsonObject d : teamDrivers(c.me)) {
            int[] s = stats(I(d, "driver_id"), from, to);
            int number = type == 6 ? s[1] : s[0];
            double value;
            switch (type) {
                case 1: value = 10 * s[0] + 5 * s[2] + 5 * s[3] - 10 * s[4]; break;
                case 2: value = ratio(s[2], s[0]); break;
                case 3: value = ratio(s[3], s[0]); break;
                case 4: value = ratio(s[4], s[0]); break;
                case 5: value = ratio(s[5], s[0]); break;
                default: value = ratio(s[7], s[1]); break;
            }
            rows.add(new Object[]{d, number, value});
        }
        Comparator<Object[]> cmp = byValue ? Comparator.comparingDouble(r -> (Double) r[2]) : Comparator.comparingInt(r -> (Integer) r[1]);
        if (desc) cmp = cmp.reversed();
        rows.sort(cmp.thenComparingInt(r -> I((JsonObject) r[0], "driver_id")));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject d = (JsonObject) rows.get(i)[0];
            double value = (Double) rows.get(i)[2];
            out.add(o("rank", i + 1, "driver_name", S(d, "username"), "number", rows.get(i)[1],
                    "value", type == 1 ? String.valueOf((long) value) : number(value),
                    "is_self", I(d, "driver_id") == I(c.me, "driver_id") ? 1 : 0));
        }
        return o("list", out);
    }

    // ------------------------------------------------------------------ virtual numbers

    /** role: 1 receiver, 2 sender, 3 salesman, 4 driver; a shared binding lives longer. */
    private Object virtualPhone(Call c, int role, boolean share) {
        String phone;
        if (role == 4) {
            JsonObject d = drivers.get(c.i("driver_id"));
            if (d == null || !teamDrivers(c.me).contains(d)) throw new ApiError(NOT_FOUND, "司机不存在");
            phone = S(d, "mobile");
        } else {
            String code = c.s("waybill_order_code");
            JsonObject w = null;
            for (JsonObject x : waybills.values()) if (S(x, "waybill_order_code").equals(code)) w = visibleWaybill(c, I(x, "waybill_order_id"));
            if (w == null) throw new ApiError(NOT_FOUND, "运单不存在");
            phone = role == 1 ? S(place(w, "receive"), "phone") : role == 2 ? S(place(w, "send"), "phone") : S(w, "salesman_phone");
        }
        if (phone.isEmpty()) throw new ApiError(NOT_FOUND, "该联系人没有电话");
        JsonObject cfg = data.getAsJsonObject("virtual_phone");
        String key = I(c.me, "driver_id") + "|" + phone + "|" + share;
        Object[] binding = virtualBindings.get(key);
        Instant now = Instant.now();
        if (binding == null || ((Instant) binding[1]).isBefore(now.plusSeconds(5))) {
            String number = S(cfg, "prefix") + String.format("%04d", ++virtualSeq % 10000);
            binding = new Object[]{number, now.plusSeconds(I(cfg, share ? "share_expire_seconds" : "expire_seconds"))};
            virtualBindings.put(key, binding);
        }
        return o("virtual_mobile", binding[0], "mobile_expire", ((Instant) binding[1]).getEpochSecond() - now.getEpochSecond());
    }

    // ------------------------------------------------------------------ bill flow

    private Object billList(Call c) {
        int driverId = c.i("driver_id");
        JsonObject d = drivers.get(driverId);
        if (d == null || !teamDrivers(c.me).contains(d)) throw new ApiError(NOT_FOUND, "司机不存在");
        String sn = c.s("order_sn", ""), from = c.s("start_time", ""), to = c.s("end_time", "");
        int isReturn = c.i("is_return", 0);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject b : objects(data.getAsJsonArray("bills"))) {
            String t = S(b, "transit_time");
            double loss = fee(b, "return_loss_fee");
            if (I(b, "driver_id") != driverId || !S(b, "order_sn").contains(sn)) continue;
            if ((!from.isEmpty() && t.compareTo(from) < 0) || (!to.isEmpty() && t.compareTo(to) > 0)) continue;
            if ((isReturn == 1 && loss <= 0) || (isReturn == 2 && loss > 0)) continue;
            hits.add(b);
        }
        hits.sort(Comparator.comparing((JsonObject b) -> S(b, "transit_time")).reversed());
        double amount = 0, loss = 0;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject b : hits) {
            amount += amounts(b)[1];
            loss += fee(b, "return_loss_fee");
            items.add(o("c_order_id", S(b, "c_order_id"), "transit_time", S(b, "transit_time"), "income", money(amounts(b)[1]),
                    "order_sn", S(b, "order_sn"), "user_name", S(b, "user_name"), "driver_name", S(d, "username"),
                    "address", S(b, "address"), "return_loss_fee", money(fee(b, "return_loss_fee"))));
        }
        int page = Math.max(1, c.i("page", 1));
        JsonObject out = page(items, page, I(data, "page_size_default"));
        out.addProperty("page", page);
        out.addProperty("total_amount", money(amount));
        out.addProperty("total_income", money(amount + loss));
        out.addProperty("total_return_fee", money(loss));
        return out;
    }

    private Object billDetail(Call c) {
        String id = c.s("c_order_id");
        for (JsonObject b : objects(data.getAsJsonArray("bills"))) {
            JsonObject d = drivers.get(I(b, "driver_id"));
            if (!S(b, "c_order_id").equals(id) || !teamDrivers(c.me).contains(d)) continue;
            JsonObject bills = new JsonObject();
            for (String k : FEES) bills.addProperty(k, money(fee(b, k)));
            double[] amounts = amounts(b);
            bills.addProperty("total_cost", money(amounts[0]));
            bills.addProperty("total_amount", money(amounts[1]));
            return o("transit_time", S(b, "transit_time"), "income", money(amounts[1]), "goods_list", b.get("goods_list"), "bills", bills,
                    "order", o("order_sn", S(b, "order_sn"), "driver_name", S(d, "username"), "user_name", S(b, "user_name"), "address", S(b, "address")));
        }
        throw new ApiError(NOT_FOUND, "账单不存在");
    }

    private static double fee(JsonObject bill, String k) {
        return D(bill.getAsJsonObject("fees"), k);
    }

    /** {total cost = charges less discount, amount paid = cost less late fee, reparations and return loss}. */
    private static double[] amounts(JsonObject b) {
        double cost = fee(b, "shipping_fee") - fee(b, "freight_discount") + fee(b, "haul_fee") + fee(b, "pack_fee") + fee(b, "urgent_fee")
                + fee(b, "special_car_fee") + fee(b, "useless_running_fee") + fee(b, "order_night_delivery_fee");
        return new double[]{cost, cost - fee(b, "late_fee") - fee(b, "reparations_fee") - fee(b, "return_loss_fee")};
    }

    // ------------------------------------------------------------------ sign-in, schedules, leave, appeals (v2)

    private JsonObject ownSchedule(Call c, int id) {
        JsonObject s = schedules.get(id);
        if (s == null || I(s, "driver_id") != I(c.me, "driver_id")) throw new ApiError(NOT_FOUND, "班次不存在");
        return s;
    }

    /** A schedule's own time, else its configuration's. */
    private String schedTime(JsonObject s, String key) {
        return s.has(key) ? S(s, key) : S(confs.get(I(s, "conf_id")), key);
    }

    private static int dateInt(String isoDate) {
        return Integer.parseInt(isoDate.replace("-", "").substring(0, 8));
    }

    /** Sign-ins close at the later of the shift's end and its latest sign-in time (as SignInActivity judges). */
    private LocalDateTime signDeadline(JsonObject s) {
        String end = schedTime(s, "schedule_end_time"), sign = schedTime(s, "sign_time");
        return LocalDate.parse(S(s, "date")).atTime(LocalTime.parse(end.compareTo(sign) > 0 ? end : sign));
    }

    private int signStatus(JsonObject s) {
        return s.has("sign_status") ? I(s, "sign_status") : 1;
    }

    /** A scheduled shift nobody signed in to by its deadline counts as absent (5). */
    private int scheduleStatus(JsonObject s) {
        int st = I(s, "schedule_status");
        return st == 2 && signStatus(s) == 1 && LocalDateTime.now().isAfter(signDeadline(s)) ? 5 : st;
    }

    private JsonObject sailing(JsonObject s) {
        JsonObject conf = confs.get(I(s, "conf_id"));
        JsonObject team = team(drivers.get(I(s, "driver_id")));
        return o("schedule_id", I(s, "schedule_id"), "conf_id", I(s, "conf_id"), "name", S(conf, "name"), "schedule_date", dateInt(S(s, "date")),
                "schedule_start_time", schedTime(s, "schedule_start_time"), "schedule_end_time", schedTime(s, "schedule_end_time"),
                "schedule_status", scheduleStatus(s), "apply_status", I(s, "apply_status"), "driver_id", I(s, "driver_id"),
                "car_team_id", I(team, "car_team_id"), "city_id", I(team, "city_id"), "sign_time", schedTime(s, "sign_time"),
                "sign_status", signStatus(s));
    }

    private List<JsonObject> mySchedules(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : schedules.values()) if (I(s, "driver_id") == I(c.me, "driver_id")) out.add(s);
        out.sort(Comparator.comparing((JsonObject s) -> S(s, "date")).thenComparing(s -> schedTime(s, "schedule_start_time")));
        return out;
    }

    private Object scheduleList(Call c) {
        int date = c.i("schedule_date"), status = c.i("schedule_status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : mySchedules(c)) {
            if (dateInt(S(s, "date")) == date && scheduleStatus(s) == status) out.add(sailing(s));
        }
        return o("list", out);
    }

    /** On time up to the shift's end, late up to the deadline, refused (success 2) after it (as SignInActivity judges). */
    private Object commitSign(Call c) {
        JsonObject s = ownSchedule(c, c.i("schedule_id"));
        if (!LocalDate.parse(S(s, "date")).equals(LocalDate.now()) || scheduleStatus(s) != 2) {
            throw new ApiError(REFUSED, "该班次当前不能签到");
        }
        if (signStatus(s) != 1) return o("success", 1, "sign_status", signStatus(s));
        LocalDateTime now = LocalDateTime.now();
        if (now.isAfter(signDeadline(s))) return o("success", 2, "sign_status", 1);
        boolean onTime = !now.toLocalTime().isAfter(LocalTime.parse(schedTime(s, "schedule_end_time")));
        s.addProperty("sign_status", onTime ? 2 : 3);
        s.addProperty("real_time", now.format(DT));
        return o("success", 1, "sign_status", signStatus(s));
    }

    private List<JsonObject> myStores(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ints(team(c.me).getAsJsonArray("store_ids"))) out.add(stores.get(id));
        return out;
    }

    private Object storeRadius(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject st : myStores(c)) {
            list.add(o("store_id", I(st, "store_id"), "store_name", S(st, "store_name"), "lat", S(st, "lat"), "lng", S(st, "lng")));
        }
        return o("radius", I(team(c.me), "sign_radius"), "list", list);
    }

    private Object judgeSign(Call c) {
        double lat, lng;
        try {
            lat = Double.parseDouble(c.s("lat"));
            lng = Double.parseDouble(c.s("lng"));
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_PARAM, "参数错误：lat/lng");
        }
        for (JsonObject st : myStores(c)) {
            if (distance(lat, lng, D(st, "lat"), D(st, "lng")) <= I(team(c.me), "sign_radius")) return o("is_in", 1);
        }
        return o("is_in", 2);
    }

    private Object signRecords(Call c) {
        int month = c.i("month");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : mySchedules(c)) {
            if (dateInt(S(s, "date")) / 100 != month || S(s, "real_time").isEmpty()) continue;
            out.add(o("promise_date", dateInt(S(s, "date")), "schedule_conf_name", S(confs.get(I(s, "conf_id")), "name"),
                    "schedule_conf_id", I(s, "conf_id"), "real_time", S(s, "real_time"), "sign_status", signStatus(s)));
        }
        return o("list", out);
    }

    private boolean applied(JsonObject s, int type) {
        for (JsonObject a : objects(data.getAsJsonArray("schedule_applications"))) {
            if (I(a, "schedule_id") == I(s, "schedule_id") && I(a, "type") == type) return true;
        }
        return false;
    }

    private Object lateAndAbsent(Call c) {
        int date = c.i("date");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : mySchedules(c)) {
            if (dateInt(S(s, "date")) != date || (signStatus(s) != 3 && scheduleStatus(s) != 5) || applied(s, 2)) continue;
            out.add(o("name", S(confs.get(I(s, "conf_id")), "name"), "id", I(s, "schedule_id"), "schedule_status", scheduleStatus(s),
                    "schedule_sign_status", signStatus(s), "start_time", schedTime(s, "schedule_start_time"), "end_time", schedTime(s, "schedule_end_time")));
        }
        return o("date", date, "schedules", out);
    }

    /** type 1 leave, 2 appeal; an appeal's type column says late (2) or absent (3). */
    private Object applicationRecords(Call c, int type) {
        int month = c.i("month");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = objects(data.getAsJsonArray("schedule_applications"));
        all.sort(Comparator.comparing((JsonObject a) -> S(a, "created_at")).reversed());
        for (JsonObject a : all) {
            JsonObject s = schedules.get(I(a, "schedule_id"));
            if (I(a, "type") != type || I(a, "driver_id") != I(c.me, "driver_id") || dateInt(S(s, "date")) / 100 != month) continue;
            out.add(o("date", dateInt(S(s, "date")), "schedule_name", S(confs.get(I(s, "conf_id")), "name"),
                    "type", type == 1 ? 0 : signStatus(s) == 3 ? 2 : 3, "status", S(a, "status")));
        }
        return o("list", out);
    }

    private Object saveLeaveOrAppeal(Call c) {
        JsonObject s = ownSchedule(c, c.i("id"));
        int type = c.i("type");
        String reason = c.s("reason", "").trim();
        if (reason.isEmpty()) throw new ApiError(BAD_PARAM, "请填写原因");
        if (type == 1) {
            if (scheduleStatus(s) != 2 || signStatus(s) != 1 || LocalDate.parse(S(s, "date")).isBefore(LocalDate.now())) {
                throw new ApiError(REFUSED, "该班次不能请假");
            }
        } else if (type == 2) {
            if (signStatus(s) != 3 && scheduleStatus(s) != 5) throw new ApiError(REFUSED, "该班次无需申诉");
        } else {
            throw new ApiError(BAD_PARAM, "参数错误：type");
        }
        if (applied(s, type)) throw new ApiError(REFUSED, "该班次已提交过申请");
        data.getAsJsonArray("schedule_applications").add(o("id", ++nextId, "type", type, "schedule_id", I(s, "schedule_id"),
                "driver_id", I(c.me, "driver_id"), "reason", reason, "status", "15", "created_at", now()));
        s.addProperty("apply_status", 2);
        return "";
    }

    private Object attendance(Call c) {
        int month = c.i("month");
        int work = 0, leave = 0, late = 0, absent = 0;
        Map<Integer, List<JsonObject>> days = new TreeMap<>();
        for (JsonObject s : mySchedules(c)) {
            int date = dateInt(S(s, "date"));
            if (date / 100 != month) continue;
            int st = scheduleStatus(s), sign = signStatus(s);
            if (sign == 2 || sign == 3) work++;
            if (sign == 3) late++;
            if (st == 4) leave++;
            if (st == 5) absent++;
            days.computeIfAbsent(date, k -> new ArrayList<>()).add(o("name", S(confs.get(I(s, "conf_id")), "name"),
                    "schedule_status", st, "schedule_sign_status", sign, "apply_status", I(s, "apply_status"),
                    "start_time", schedTime(s, "schedule_start_time"), "end_time", schedTime(s, "schedule_end_time")));
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, List<JsonObject>> e : days.entrySet()) {
            list.add(o("date", e.getKey(), "driver_id", I(c.me, "driver_id"), "schedules", e.getValue()));
        }
        return o("summary", o("work", work, "leave", leave, "late", late, "absenteeism", absent), "list", list);
    }

    private JsonObject confRes(JsonObject conf) {
        JsonObject team = teams.get(I(conf, "car_team_id"));
        return o("conf_id", I(conf, "conf_id"), "name", S(conf, "name"), "schedule_start_time", S(conf, "schedule_start_time"),
                "schedule_end_time", S(conf, "schedule_end_time"), "promise_time", S(conf, "promise_time"), "sign_time", S(conf, "sign_time"),
                "status", I(conf, "status"), "car_team_id", I(team, "car_team_id"), "car_team_name", S(team, "car_team_name"),
                "city_id", I(team, "city_id"), "city_name", S(team, "city_name"));
    }

    private Object scheduleConfs(Call c) {
        int status = c.i("status", 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject conf : confs.values()) {
            if (I(conf, "car_team_id") == I(c.me, "car_team_id") && I(conf, "status") == status) out.add(confRes(conf));
        }
        return o("list", out);
    }

    private Object scheduleApplies(Call c) {
        int from = c.i("schedule_start_date"), to = c.i("schedule_end_date");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : objects(data.getAsJsonArray("schedule_applies"))) {
            int date = I(a, "schedule_date");
            if (I(a, "driver_id") != I(c.me, "driver_id") || date < from || date > to) continue;
            JsonObject res = confRes(confs.get(I(a, "conf_id")));
            copy(o("schedule_id", I(a, "schedule_id"), "schedule_date", date, "apply_status", I(a, "apply_status"),
                    "driver_id", I(c.me, "driver_id"), "driver_name", S(c.me, "username"),
                    "created_at", S(a, "created_at"), "updated_at", S(a, "updated_at")), res);
            out.add(res);
        }
        out.sort(Comparator.comparingInt((JsonObject a) -> I(a, "schedule_date")).thenComparing(a -> S(a, "schedule_start_time")));
        return o("list", out);
    }

    /** One application per (driver, date, shift configuration), created or updated. */
    private Object saveScheduleApplies(Call c) {
        int today = dateInt(LocalDate.now().toString());
        List<JsonObject> items = objects(c.arr("schedule_apply_list"));
        if (items.isEmpty()) throw new ApiError(BAD_PARAM, "缺少参数：schedule_apply_list");
        for (JsonObject it : items) {
            JsonObject conf = confs.get(I(it, "conf_id"));
            if (conf == null || I(conf, "car_team_id") != I(c.me, "car_team_id") || I(conf, "status") != 1) throw new ApiError(NOT_FOUND, "班次配置不存在");
            if (I(it, "schedule_date") <= today) throw new ApiError(REFUSED, "只能报名今天以后的班次");
            if (I(it, "apply_status") < 1 || I(it, "apply_status") > 3) throw new ApiError(BAD_PARAM, "参数错误：apply_status");
            if (it.has("driver_id") && I(it, "driver_id") != I(c.me, "driver_id")) throw new ApiError(REFUSED, "司机信息与登录账号不符");
        }
        JsonArray applies = data.getAsJsonArray("schedule_applies");
        for (JsonObject it : items) {
            JsonObject found = null;
            for (JsonObject a : objects(applies)) {
                if (I(a, "driver_id") == I(c.me, "driver_id") && I(a, "schedule_date") == I(it, "schedule_date") && I(a, "conf_id") == I(it, "conf_id")) found = a;
            }
            if (found == null) {
                found = o("schedule_id", ++nextId, "driver_id", I(c.me, "driver_id"), "conf_id", I(it, "conf_id"),
                        "schedule_date", I(it, "schedule_date"), "created_at", now());
                applies.add(found);
            }
            found.addProperty("apply_status", I(it, "apply_status"));
            found.addProperty("updated_at", now());
        }
        return "";
    }

    // ------------------------------------------------------------------ data helpers

    private JsonObject team(JsonObject driver) {
        return teams.get(I(driver, "car_team_id"));
    }

    private List<JsonObject> teamDrivers(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : drivers.values()) {
            if (I(d, "car_team_id") == I(me, "car_team_id") && I(d, "status") == 1) out.add(d);
        }
        out.sort(Comparator.comparingInt(d -> I(d, "driver_id")));
        return out;
    }

    private JsonObject place(JsonObject w, String key) {
        return data.getAsJsonObject("places").getAsJsonObject(S(w, key));
    }

    private JsonObject sku(JsonObject goodsLine) {
        return data.getAsJsonObject("goods").getAsJsonObject(S(goodsLine, "sku"));
    }

    private String statusText(int status) {
        return text("status_texts", status);
    }

    private String text(String table, int key) {
        return S(data.getAsJsonObject(table), String.valueOf(key));
    }

    private String bucketPath(String url) {
        String prefix = "https://" + bucketHost();
        return url.startsWith(prefix + "/") ? url.substring(prefix.length()) : null;
    }

    private void index(Map<Integer, JsonObject> map, String array, String idKey) {
        for (JsonObject x : objects(data.getAsJsonArray(array))) map.put(I(x, idKey), x);
    }

    private static JsonObject page(List<JsonObject> items, int page, int size) {
        int p = Math.max(1, page), n = size > 0 ? size : 10;
        int from = Math.min(items.size(), (p - 1) * n), to = Math.min(items.size(), from + n);
        return o("list", items.subList(from, to), "page_count", (items.size() + n - 1) / n, "total", items.size());
    }

    private static final Pattern AT_DATE = Pattern.compile("@([+-]?\\d+)(?: (\\d{2}:\\d{2}:\\d{2}))?");
    private static final Pattern AT_NOW = Pattern.compile("@now([+-]\\d+)m");

    /** "@D HH:mm:ss" -> that time D days from today, "@D" -> that date, "@now±Nm" -> today's clock time ± N minutes. */
    private static JsonElement resolveTimes(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) kv.setValue(resolveTimes(kv.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveTimes(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = AT_DATE.matcher(e.getAsString());
            if (m.matches()) {
                LocalDate day = LocalDate.now().plusDays(Integer.parseInt(m.group(1)));
                return new JsonPrimitive(m.group(2) == null ? day.toString() : day + " " + m.group(2));
            }
            m = AT_NOW.matcher(e.getAsString());
            if (m.matches()) {
                LocalDateTime t = LocalDateTime.now().plusMinutes(Integer.parseInt(m.group(1)));
                if (!t.toLocalDate().equals(LocalDate.now())) t = t.isBefore(LocalDateTime.now()) ? LocalDate.now().atStartOfDay() : LocalDate.now().atTime(23, 59, 59);
                return new JsonPrimitive(t.toLocalTime().withNano(0).format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            }
        }
        return e;
    }

    static int I(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double D(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String S(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray list(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<Integer> ints(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsInt());
        return out;
    }

    private static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list(o, k)) out.add(e.getAsString());
        return out;
    }

    private static JsonElement tree(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    /** A JSON object from key/value pairs; null values are left out. */
    private static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) out.add((String) kv[i], tree(kv[i + 1]));
        return out;
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> kv : from.entrySet()) to.add(kv.getKey(), kv.getValue());
    }

    private static String now() {
        return LocalDateTime.now().format(DT);
    }

    private static double ratio(int a, int b) {
        return b == 0 ? 0 : a * 100.0 / b;
    }

    private static String pct(int a, int b) {
        return number(ratio(a, b));
    }

    private static String number(double v) {
        return BigDecimal.valueOf(v).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String guessType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** A plain picture standing in for a seeded receipt photo (null where AWT is unavailable). */
    private static byte[] picture(int seed) {
        try {
            return drawPicture(seed);
        } catch (Throwable e) {
            StandInServer.log("no picture for seeded receipts: " + e);
            return null;
        }
    }

    private static byte[] drawPicture(int seed) throws IOException {
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 320, 240);
        g.setColor(new Color(0x2396fb ^ (seed & 0x3f3f3f)));
        g.fillRect(20, 20, 280, 60);
        g.setColor(Color.LIGHT_GRAY);
        for (int y = 100; y < 220; y += 24) g.fillRect(20, y, 200 + (seed >>> (y % 7) & 63), 10);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }
}
