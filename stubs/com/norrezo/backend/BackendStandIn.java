package com.norrezo.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's cloud-print backend (ApiClient's https://cloud-print.example/api/), which can't be had here.
 * It serves the 43 endpoints of AppRetrofitApi over HTTP on 127.0.0.1 (a free port), answering BaseResponse JSON
 * {code, msg, data}: 200 on success, 400 wrong input, 401 unknown token, 404 unknown phone, printer or order.
 * All state (accounts, SMS codes, printers, print orders, uploaded pictures) lives in memory and comes from the
 * requests; SMS codes are "delivered" to the log file and System.out. Bulletins, doings, applications, the market URL and
 * the model of new printers come from backend-data.json beside this class. A printer's state is the device's to
 * say: it starts online and only {@link #setPrinterState} changes it; {@link #setOrderStatus} plays the device
 * reporting an order (e.g. 3, printed). Lists are paged by pageNo (from 1), {@link #PAGE_SIZE} items a page.
 * The base library's example logs in at {@link #getExampleBaseUrl()} (user/login) with the same accounts.
 * The token is read from the "token" header or the token field/query parameter. Start with {@link #start()}, point
 * the app at {@link #getBaseUrl()}, end with {@link #stop()}; main() runs it by hand.
 */
public final class BackendStandIn {

    public static final int PAGE_SIZE = 10;
    // PrinterState / PrinterFilter values
    private static final int OFFLINE = 0, ONLINE = 1, ALL = 4;
    // OrderStatus values
    private static final int SENT = 1, RECEIVED = 2, PRINTED = 3, CANCELLED = 4, UNSENT = 5;

    static final class Account {
        String phone, userName, password, token, apiKey, company, address, email, avatar;
        int isNew;
    }

    static final class Printer {
        int id, state = ONLINE, mn = 1, soundModel = 1, soundVoice = 1, keyPrint, autoOrders;
        Account owner;
        String machineCode, key, name, model, mobile, logo;
    }

    static final class Order {
        int id, type, status;
        Printer printer;
        String content;
        Long getTime, sendTime, finishTime;
    }

    static final class Req {
        final Map<String, String> p = new HashMap<>();
        String headerToken, fileName, fileType;
        byte[] file;
    }

    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final String origin;
    private final File logFile;
    private final JsonObject data;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, Printer> printers = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private int nextPrinterId = 1, nextOrderId = 1, nextFileId = 1;

    private BackendStandIn() throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("backend-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        logFile = File.createTempFile("backend-stand-in", ".log");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        origin = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
        log("backend stand-in listening at " + getBaseUrl());
    }

    /** Starts a fresh stand-in (empty state) on a free port of 127.0.0.1. */
    public static BackendStandIn start() throws IOException {
        return new BackendStandIn();
    }

    /** The base URL for ApiClient, e.g. http://127.0.0.1:41234/api/ (the interface's paths are relative to it). */
    public String getBaseUrl() {
        return origin + "api/";
    }

    /** The base URL for the base library's example (ExampleApiClient), which logs in under it with this stand-in's accounts. */
    public String getExampleBaseUrl() {
        return origin + "example/api/";
    }

    /** The log the SMS codes (and the commands sent to printers) are written to. */
    public File getLogFile() {
        return logFile;
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last sent to the phone and not yet used, as the SMS gateway delivered it; null if none. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The device reports its state (0 offline, 1 online, 2 needs paper); orders kept while it was offline go out. */
    public synchronized void setPrinterState(String machineCode, int state) {
        for (Printer p : printers.values()) {
            if (p.machineCode.equals(machineCode)) {
                p.state = state;
                for (Order o : orders.values()) {
                    if (o.printer == p && o.status == UNSENT && state != OFFLINE) {
                        o.status = SENT;
                        o.sendTime = now();
                    }
                }
            }
        }
    }

    /** The device reports an order's status (OrderStatus: 1 sent, 2 received, 3 printed, 4 cancelled, 5 unsent). */
    public synchronized void setOrderStatus(int orderId, int status) {
        Order o = orders.get(orderId);
        if (o != null) {
            o.status = status;
            if (status == PRINTED) {
                o.finishTime = now();
            }
        }
    }

    public static void main(String[] args) throws Exception {
        BackendStandIn backend = start();
        System.out.println("base URL " + backend.getBaseUrl() + ", log " + backend.getLogFile());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, Object> body = new LinkedHashMap<>();
        int httpCode = 200;
        try {
            if (path.startsWith("/files/") && ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Req r = read(ex);
            Map<String, Object> answer;
            synchronized (this) {
                answer = path.startsWith("/api/") ? route(path.substring("/api/".length()), r)
                        : path.equals("/example/api/user/login") ? exampleLogin(r) : null;
            }
            if (answer == null) {
                httpCode = 404;
                throw new Refusal(404, "no such endpoint: " + path);
            }
            body = answer;
        } catch (Refusal e) {
            body.put("code", e.code);
            body.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            httpCode = 500;
            body.put("code", 500);
            body.put("msg", String.valueOf(e));
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpCode, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> route(String path, Req r) {
        switch (path) {
            case "user/loginup":
                return ok("logged in", login(byNameAndPassword(r)));
            case "user/login": {
                String tel = required(r, "tel");
                useCode(tel, required(r, "check_str"));
                Account a = byPhone(tel);
                if (a == null) {
                    a = new Account();
                    a.phone = tel;
                    a.isNew = 1;
                    a.apiKey = hex(16);
                    accounts.add(a);
                }
                return ok("logged in", login(a));
            }
            case "user/check_str": {
                String tel = required(r, "tel"), code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(tel, code);
                log("SMS to " + tel + ": your code is " + code);
                return ok("code sent", null);
            }
            case "user/checktelandcode": {
                String tel = required(r, "tel"), code = required(r, "code");
                if (byPhone(tel) == null) throw new Refusal(404, "unknown phone " + tel);
                useCode(tel, code);
                return ok("code verified", null);
            }
            case "user/setpasswd": {
                Account a = byPhone(required(r, "tel"));
                if (a == null) throw new Refusal(404, "unknown phone " + r.p.get("tel"));
                a.password = newPassword(r, "passwd", "repasswd");
                a.isNew = 0;
                return ok("password set", null);
            }
            case "user/userinfo": {
                Account a = account(r);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("username", a.userName);
                m.put("nick", a.userName);
                m.put("headimg", a.avatar);
                m.put("company", a.company);
                m.put("address", a.address);
                m.put("email", a.email);
                m.put("telphone", a.phone);
                m.put("apikey", a.apiKey);
                return ok("ok", m);
            }
            case "user/message":
                return ok("ok", data.get("bulletins"));
            case "user/doings":
                return ok("ok", data.get("doings"));
            case "user/logout":
                account(r).token = null;
                return ok("logged out", null);
            case "user/setnewpasswd": {
                Account a = account(r);
                a.password = newPassword(r, "passwd", "repasswd");
                a.isNew = 0;
                return ok("password set", null);
            }
            case "user/updateusermi": {
                Account a = account(r);
                checkPassword(a, required(r, "oldpassword"));
                a.password = newPassword(r, "password", "repassword");
                return ok("password changed", null);
            }
            case "user/username_deal": {
                Account a = account(r);
                String name = required(r, "username");
                for (Account x : accounts) {
                    if (x != a && (name.equals(x.userName) || name.equals(x.phone))) throw new Refusal(400, "user name taken");
                }
                a.userName = name;
                return ok("user name saved", null);
            }
            case "user/checkoldpwd":
                checkPassword(account(r), required(r, "oldpwd"));
                return ok("password correct", null);
            case "user/updatetel": {
                Account a = account(r);
                String tel = required(r, "tel"), code = required(r, "code");
                Account other = byPhone(tel);
                if (other != null && other != a) throw new Refusal(400, "phone " + tel + " already in use");
                useCode(tel, code);
                a.phone = tel;
                return ok("phone changed", null);
            }
            case "user/company_deal":
                account(r).company = required(r, "company");
                return ok("company saved", null);
            case "user/email_deal":
                account(r).email = required(r, "email");
                return ok("email saved", null);
            case "user/companyadd_deal":
                account(r).address = required(r, "address");
                return ok("address saved", null);
            case "home/index": {
                Account a = account(r);
                List<Printer> mine = printersOf(a);
                Map<String, Object> m = stateCounts(mine);
                long[] c = printCounts(mine);
                m.put("user_name", a.userName != null ? a.userName : a.phone);
                m.put("count1", String.valueOf(c[0]));
                m.put("count2", String.valueOf(c[1]));
                m.put("count3", String.valueOf(c[2]));
                return ok("ok", m);
            }
            case "client/app":
                return ok("ok", data.get("applications"));
            case "user/checktoken":
                return ok("token valid", String.valueOf(account(r).isNew));
            case "device/device": {
                Account a = account(r);
                Printer p = addPrinter(a, required(r, "deviceCode"), required(r, "devicekey"), required(r, "devicename"), r.p.get("mobile"));
                return ok("printer added", String.valueOf(p.id));
            }
            case "device/scavenging_device": {
                Account a = account(r);
                String info = required(r, "jsoninfo");
                JsonObject q;
                try {
                    q = JsonParser.parseString(info).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Refusal(400, "unreadable QR code");
                }
                String code = text(q, "deviceCode"), key = text(q, "devicekey"), name = text(q, "devicename");
                if (code.isEmpty() || key.isEmpty()) throw new Refusal(400, "QR code lacks deviceCode or devicekey");
                Printer p = addPrinter(a, code, key, name.isEmpty() ? code : name, null);
                return ok("printer added", String.valueOf(p.id));
            }
            case "printdata/printdata": {
                Printer p = printer(r, "id");
                List<Object> list = new ArrayList<>();
                for (Order o : orders.values()) {
                    if (o.printer == p) list.add(0, orderBean(o));
                }
                return ok("ok", page(list, r));
            }
            case "device/index": {
                Account a = account(r);
                int s = intParam(r, "s");
                List<Printer> mine = printersOf(a);
                List<Object> list = new ArrayList<>();
                for (Printer p : mine) {
                    if (s == ALL || p.state == s) list.add(printerBean(p));
                }
                Map<String, Object> m = stateCounts(mine);
                m.put("list", page(list, r));
                return ok("ok", m);
            }
            case "device/deleteprint": {
                Printer p = printer(r, "id");
                printers.remove(p.id);
                orders.values().removeIf(o -> o.printer == p);
                removeFile(p.logo);
                return ok("printer deleted", null);
            }
            case "device/restart":
            case "device/shutdown": {
                Printer p = printerByCode(r);
                String command = path.substring("device/".length());
                log("command " + command + " sent to printer " + p.machineCode);
                return ok(command + " sent to the printer", null);
            }
            case "device/print": {
                Order o = addOrder(printer(r, "id"), required(r, "con"), 1);
                return ok("print job sent", String.valueOf(o.id));
            }
            case "device/devicedata":
                return ok("ok", magBean(printer(r, "id")));
            case "device/cancelall": {
                Printer p = printer(r, "printid");
                int n = 0;
                for (Order o : orders.values()) {
                    if (o.printer == p && pending(o)) {
                        o.status = CANCELLED;
                        n++;
                    }
                }
                return ok(n + " print jobs cancelled", null);
            }
            case "device/setmn": {
                Printer p = printer(r, "pid");
                p.mn = intParam(r, "mn");
                return ok("number saved", null);
            }
            case "device/getorder": {
                Printer p = printerByCode(r);
                p.autoOrders = 1 - p.autoOrders;
                return ok(p.autoOrders == 1 ? "auto orders on" : "auto orders off", null);
            }
            case "device/devicedatasave": {
                Printer p = printer(r, "id");
                p.name = required(r, "printname");
                return ok("name saved", null);
            }
            case "printdata/printdatacancel": {
                Order o = order(r);
                if (o.status == PRINTED) throw new Refusal(400, "a printed order can't be cancelled");
                if (o.status == CANCELLED) throw new Refusal(400, "order already cancelled");
                o.status = CANCELLED;
                return ok("order cancelled", null);
            }
            case "printdata/reprint": {
                Order o = order(r);
                Order again = addOrder(o.printer, o.content, o.type);
                return ok("order sent again", String.valueOf(again.id));
            }
            case "device/endkey": {
                Printer p = printerByCode(r);
                if (intParam(r, "parentId") != p.id) throw new Refusal(404, "unknown printer");
                p.keyPrint = intParam(r, "endKey");
                return ok(p.keyPrint == 1 ? "key print on" : "key print off", null);
            }
            case "device/setdevicemodel": {
                Printer p = printer(r, "id", "mcode");
                p.soundModel = intParam(r, "model");
                return ok("buzzer saved", null);
            }
            case "device/setdevicevoice": {
                Printer p = printer(r, "id", "mcode");
                p.soundVoice = intParam(r, "voice");
                return ok("volume saved", null);
            }
            case "home/search": {
                Account a = account(r);
                String code = required(r, "machine_code");
                for (Printer p : printersOf(a)) {
                    if (code.equals(p.machineCode) || code.equals(p.name)) return ok("ok", printerBean(p));
                }
                throw new Refusal(404, "no printer " + code);
            }
            case "device/uploadimage": {
                Printer p = printer(r, "pid", "machine_code");
                String url = store(r);
                removeFile(p.logo);
                p.logo = url;
                return ok("logo uploaded", url);
            }
            case "device/uploadheading": {
                Account a = account(r);
                String url = store(r);
                removeFile(a.avatar);
                a.avatar = url;
                return ok("avatar uploaded", url);
            }
            case "client/index": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("index", data.get("market").getAsString());
                return ok("ok", m);
            }
            case "device/apideleteicon": {
                Printer p = printerByCode(r);
                removeFile(p.logo);
                p.logo = null;
                return ok("logo removed", null);
            }
            default:
                return null;
        }
    }

    // ---- state helpers ----

    private Map<String, Object> ok(String msg, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", msg);
        m.put("data", value);
        return m;
    }

    private Account account(Req r) {
        for (String t : new String[]{r.headerToken, r.p.get("token")}) {
            if (t == null || t.isEmpty()) continue;
            for (Account a : accounts) {
                if (t.equals(a.token)) return a;
            }
        }
        throw new Refusal(401, "unknown token, please log in");
    }

    /** The account whose phone or user name is the "username" field, its password checked against "passwd". */
    private Account byNameAndPassword(Req r) {
        String name = required(r, "username"), pwd = required(r, "passwd");
        for (Account a : accounts) {
            if (name.equals(a.phone) || name.equals(a.userName)) {
                checkPassword(a, pwd);
                return a;
            }
        }
        throw new Refusal(404, "unknown user " + name);
    }

    /** The example's login: the account's user name, else its phone. */
    private Map<String, Object> exampleLogin(Req r) {
        Account a = byNameAndPassword(r);
        return ok("logged in", a.userName != null ? a.userName : a.phone);
    }

    private Account byPhone(String tel) {
        for (Account a : accounts) {
            if (tel.equals(a.phone)) return a;
        }
        return null;
    }

    private Map<String, Object> login(Account a) {
        a.token = hex(16);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", a.token);
        m.put("isnew", a.isNew);
        return m;
    }

    private void useCode(String tel, String code) {
        String sent = smsCodes.get(tel);
        if (sent == null) throw new Refusal(400, "no code was sent to " + tel + ", ask for one");
        if (!sent.equals(code)) throw new Refusal(400, "wrong or expired code");
        smsCodes.remove(tel);
    }

    private static void checkPassword(Account a, String pwd) {
        if (a.password == null || !a.password.equals(pwd)) throw new Refusal(400, "wrong password");
    }

    private static String newPassword(Req r, String field, String again) {
        String pwd = required(r, field);
        if (!pwd.equals(required(r, again))) throw new Refusal(400, "the passwords differ");
        return pwd;
    }

    private List<Printer> printersOf(Account a) {
        List<Printer> list = new ArrayList<>();
        for (Printer p : printers.values()) {
            if (p.owner == a) list.add(p);
        }
        return list;
    }

    private Printer printer(Req r, String idField) {
        Account a = account(r);
        Printer p = printers.get(intParam(r, idField));
        if (p == null || p.owner != a) throw new Refusal(404, "unknown printer");
        return p;
    }

    /** A printer named by id whose machine code must also match. */
    private Printer printer(Req r, String idField, String codeField) {
        Printer p = printer(r, idField);
        if (!p.machineCode.equals(required(r, codeField))) throw new Refusal(404, "unknown printer");
        return p;
    }

    /** A printer named by machine_code and its key mkey. */
    private Printer printerByCode(Req r) {
        Account a = account(r);
        String code = required(r, "machine_code"), key = required(r, "mkey");
        for (Printer p : printersOf(a)) {
            if (p.machineCode.equals(code)) {
                if (!p.key.equals(key)) throw new Refusal(400, "wrong printer key");
                return p;
            }
        }
        throw new Refusal(404, "unknown printer " + code);
    }

    private Order order(Req r) {
        Printer p = printer(r, "id");
        Order o = orders.get(intParam(r, "fid"));
        if (o == null || o.printer != p) throw new Refusal(404, "unknown order");
        return o;
    }

    private Printer addPrinter(Account a, String code, String key, String name, String mobile) {
        for (Printer p : printers.values()) {
            if (p.machineCode.equals(code)) {
                throw new Refusal(400, p.owner == a ? "printer " + code + " already added" : "printer " + code + " is bound to another account");
            }
        }
        Printer p = new Printer();
        p.id = nextPrinterId++;
        p.owner = a;
        p.machineCode = code;
        p.key = key;
        p.name = name;
        p.mobile = mobile;
        p.model = data.get("model").getAsString();
        printers.put(p.id, p);
        return p;
    }

    private Order addOrder(Printer p, String content, int type) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.printer = p;
        o.content = content;
        o.type = type;
        o.getTime = now();
        o.status = p.state == OFFLINE ? UNSENT : SENT;
        o.sendTime = p.state == OFFLINE ? null : o.getTime;
        orders.put(o.id, o);
        return o;
    }

    private static boolean pending(Order o) {
        return o.status == SENT || o.status == RECEIVED || o.status == UNSENT;
    }

    private static Map<String, Object> stateCounts(List<Printer> ps) {
        int[] n = new int[3];
        for (Printer p : ps) {
            if (p.state >= 0 && p.state < 3) n[p.state]++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("print_count", String.valueOf(ps.size()));
        m.put("online", String.valueOf(n[1]));
        m.put("offline", String.valueOf(n[0]));
        m.put("nopaper", String.valueOf(n[2]));
        return m;
    }

    /** {printed today, taken today and not printed yet, printed this week (from Monday)}. */
    private long[] printCounts(List<Printer> ps) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        long dayStart = today.atStartOfDay(zone).toEpochSecond();
        long weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(zone).toEpochSecond();
        long[] c = new long[3];
        for (Order o : orders.values()) {
            if (!ps.contains(o.printer)) continue;
            boolean printed = o.status == PRINTED && o.finishTime != null;
            if (printed && o.finishTime >= dayStart) c[0]++;
            if (pending(o) && o.getTime >= dayStart) c[1]++;
            if (printed && o.finishTime >= weekStart) c[2]++;
        }
        return c;
    }

    private Map<String, Object> printerBean(Printer p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("showLogo", p.logo);
        m.put("printname", p.name);
        m.put("online", p.state);
        m.put("version", p.model);
        m.put("id", p.id);
        m.put("mkey", p.machineCode);
        m.put("msign", p.key);
        return m;
    }

    /** PrinterMagBean: count1 today printed, count2 week printed, count3 today not printed (its own key meanings). */
    private Map<String, Object> magBean(Printer p) {
        long[] c = printCounts(Collections.singletonList(p));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("printname", p.name);
        m.put("mkey", p.machineCode);
        m.put("msign", p.key);
        m.put("showLogo", p.logo);
        m.put("count1", String.valueOf(c[0]));
        m.put("count2", String.valueOf(c[2]));
        m.put("count3", String.valueOf(c[1]));
        m.put("mn", String.valueOf(p.mn));
        m.put("getOrderStatus", p.autoOrders);
        m.put("clickBtn", p.keyPrint);
        m.put("soundmodel", p.soundModel);
        m.put("soundOpen", p.soundVoice > 0 ? 1 : 0);
        m.put("soundvoice", p.soundVoice);
        return m;
    }

    private static Map<String, Object> orderBean(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("user_print_id", o.printer.id);
        m.put("printdata", o.content);
        m.put("ctype", o.type);
        m.put("gettime", o.getTime);
        m.put("finishtime", o.finishTime);
        m.put("sendtime", o.sendTime);
        m.put("status", o.status);
        return m;
    }

    private static List<Object> page(List<Object> list, Req r) {
        int pageNo = intParam(r, "pageNo");
        if (pageNo < 1) throw new Refusal(400, "pageNo starts at 1");
        int from = Math.min((pageNo - 1) * PAGE_SIZE, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + PAGE_SIZE, list.size())));
    }

    private String store(Req r) {
        if (r.file == null || r.file.length == 0) throw new Refusal(400, "no picture in uploadinfo");
        String ext = r.fileName != null && r.fileName.lastIndexOf('.') >= 0 ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".jpg";
        String name = (nextFileId++) + ext;
        files.put(name, r.file);
        fileTypes.put(name, r.fileType != null ? r.fileType : "image/jpeg");
        return origin + "files/" + name;
    }

    private void removeFile(String url) {
        if (url != null && url.startsWith(origin + "files/")) {
            files.remove(url.substring((origin + "files/").length()));
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        String type;
        synchronized (this) {
            bytes = files.get(name);
            type = fileTypes.get(name);
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private synchronized void log(String line) {
        System.out.println("[backend] " + line);
        try {
            Files.write(logFile.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // ---- request parsing ----

    private static String required(Req r, String name) {
        String v = r.p.get(name);
        if (v == null || v.isEmpty()) throw new Refusal(400, name + " is required");
        return v;
    }

    private static int intParam(Req r, String name) {
        try {
            return Integer.parseInt(required(r, name).trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, name + " must be a number");
        }
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.headerToken = ex.getRequestHeaders().getFirst("token");
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(buf.toByteArray(), type, r);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(buf.toByteArray(), StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    private static void readMultipart(byte[] body, String type, Req r) {
        String b = type.substring(type.indexOf("boundary=") + "boundary=".length()).split(";")[0].replace("\"", "");
        byte[] boundary = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, boundary, headEnd + blank.length);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + blank.length, next - 2);
            Matcher name = NAME.matcher(head), file = FILE_NAME.matcher(head), partType = PART_TYPE.matcher(head);
            if (file.find()) {
                r.file = content;
                r.fileName = file.group(1);
                r.fileType = partType.find() ? partType.group(1).trim() : null;
            } else if (name.find()) {
                r.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
