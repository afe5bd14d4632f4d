// A stand-in for the app's backend server, which can't be had here: a small HTTP server on
// localhost (plain JDK com.sun.net.httpserver + Gson) that answers every endpoint of the app's
// AppApi from an in-memory store seeded from a JSON data file (see stubs/backend-data.json).
// It checks logins against the data's users, issues and checks bearer tokens, keeps what is
// posted, counts what is new, pages lists with meta.nextUrl / remainingItemsCount and answers
// errors in the app's ErrorModel shape ({"data":..., "meta":{"displayMessage","errorCode",...}}).
package ir.lorritor.edalatehamrah.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@code java ... BackendServer <data.json> [port]} (prints the port), or in-process
 * with {@link #start(String, int)} (a data file path or the JSON text itself; port 0 picks a free
 * one) and {@link #stop()}. Point the app at {@link #getBaseUrl()} (system property
 * {@code edalatehamrah.baseUrl}).
 *
 * <p>Data file: "configuration" (served by client-configurations), "settings" (pageSize, otpTime,
 * tokenTtl, maxActiveSession, captchaAfterFailures, lockAfterFailures), "users" (username,
 * password, type, otp, captcha, legalNationalCode, denied, profile, sessions), "captchas",
 * "files" (name -> {contentType, base64 | text}, served at files/{name}), "states" (state titles),
 * "appointmentSteps" ("METHOD path" -> meta.nextAppointmentStep), "appointmentTimes", and one
 * array per collection. Item keys are the models' JSON names; keys starting with "_" are the
 * stand-in's own (owner "_owner", seen marks, passwords, links) and never leave it. The text
 * "{baseUrl}" in any served string becomes this server's address.
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private final JsonObject data;
    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> captchaAnswers = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, JsonObject> payments = new HashMap<>();
    private int nextId = 100001;
    private int captchaTurn;

    public static BackendServer start(String dataFileOrJson, int port) throws IOException {
        String text = dataFileOrJson.trim().startsWith("{") ? dataFileOrJson
                : new String(Files.readAllBytes(Paths.get(dataFileOrJson)), StandardCharsets.UTF_8);
        return new BackendServer(JsonParser.parseString(text).getAsJsonObject(), port);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: BackendServer <data.json> [port]");
            System.exit(2);
        }
        BackendServer server = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.getPort());
    }

    private BackendServer(JsonObject data, int port) throws IOException {
        this.data = data;
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // Start and shell
        on("GET", "client-configurations", false, c -> ok(c, data.get("configuration")));
        on("GET", "sana-users/_self/info", true, c -> ok(c, c.user.get("profile")));
        on("POST", "authentication/logout", true, c -> {
            tokens.remove(c.token.id);
            removeSessions(c.user, c.token.sessionKey);
            return empty(200);
        });
        on("GET", "significations/new-count", true, c -> ok(c, o("count", count(c, "significations"))));
        on("GET", "surveys/_self/new-count", true, c -> ok(c, o("count", count(c, "surveys"))));
        on("GET", "notifications/new-count", true, c -> ok(c, o("count", count(c, "notifications"))));
        on("POST", "notification-deliveries/{id}", true, c -> mark(c, "notifications", "id", "_delivered"));
        on("POST", "notification-deliveries/{id}/see", true, c -> mark(c, "notifications", "id", "_seen"));
        on("PATCH", "devices/{uniqueIdentifier}", true, this::updateDevice);

        // Authentication
        on("POST", "authentication/otp", false, this::requestOtp);
        on("GET", "authentication/otp/{reference}/resending", false, this::resendOtp);
        on("GET", "authentication/captcha/{username}/{deviceIdentifier}", false, c -> ok(c, newCaptcha()));
        on("GET", "authentication/forget-password/captcha", false, c -> ok(c, newCaptcha()));
        on("POST", "authentication/access-token", false, this::accessToken);
        on("POST", "authentication/access-token/revive", true, this::revive);
        on("POST", "authentication/forget-password/otp", false, this::forgetPasswordOtp);
        on("POST", "authentication/forget-password/otp-validation", false, this::forgetPasswordValidation);
        on("POST", "error-reports", false, c -> {
            require(c, "title", "description");
            JsonObject report = add("errorReports", o("id", newId(), "title", c.b("title"),
                    "body", c.b("description"), "status", "pending", "createdAt", now(),
                    "persianCreatedAt", persianDate(LocalDate.now())));
            copy(c.body, report, "nationalCode", "name", "msisdn", "description");
            return ok(c, report);
        });

        // Notifications, tickets, surveys
        on("GET", "notifications/new-items", true, c -> page(c, unseen(c, "notifications", false), "pageIndex", null, false));
        on("GET", "notifications/seen-items", true, c -> page(c, unseen(c, "notifications", true), "pageIndex", null, false));
        on("POST", "notifications/{id}/delivery", true, c -> {
            mark(c, "notifications", "id", "_delivered");
            return mark(c, "notifications", "id", "_seen");
        });
        on("GET", "tickets", true, c -> {
            List<JsonObject> tickets = select(c, "tickets");
            tickets.sort(Comparator.comparing((JsonObject t) -> str(t, "createdAt")).reversed());
            return page(c, tickets, "pageNumber", null, false);
        });
        on("POST", "tickets", true, this::createTicket);
        on("GET", "surveys/_self/new-items", true, c -> {
            List<JsonObject> pending = select(c, "surveys");
            pending.removeIf(s -> !"pending".equals(str(s, "status")));
            return page(c, pending, "pageNumber", null, false);
        });
        on("GET", "surveys/{key}/{type}", true, c -> {
            JsonObject survey = survey(c);
            return ok(c, o("surveyData", survey.get("_surveyData"), "subject", survey.get("_subject")));
        });
        on("POST", "surveys/{key}/{type}", true, this::answerSurvey);

        // Significations
        on("GET", "significations/new-items", true, c -> page(c, filter(unseen(c, "significations", false), c.query, "categoryId=categoryId"), "pageNumber", "documentList", false));
        on("GET", "significations/seen-items", true, c -> {
            List<JsonObject> seen = filter(unseen(c, "significations", true), c.query,
                    "noticeDocNo=noticedDocNo", "noticedDocCaseNo=noticedDocCaseNo", "subjectType=subjectType",
                    "issuerUnitName~issuerUnitName", "dateFrom>=issueDate", "dateTo<=issueDate",
                    "viewDateFrom>=_viewDateTime", "viewDateTo<=_viewDateTime", "firstViewDateFrom>=firstViewDateTime",
                    "firstViewDateTo<=firstViewDateTime", "categoryIdToBeFilter=categoryId", "hintColorCode=hintColorCode");
            if ("true".equals(c.q("hasHintNote"))) seen.removeIf(s -> str(s, "hintColorCode").isEmpty());
            return page(c, seen, "pageNumber", "documentList", false);
        });
        on("GET", "significations/by-reference", true, c -> page(c, byReference(c), "pageNumber", "documentList", false));
        on("GET", "significations/asking-by-reference", true, c -> {
            JsonObject doc = byReference(c).get(0);
            return ok(c, o("result", "Notice " + str(doc, "noticedDocNo") + " of " + str(doc, "issueDate")
                    + " from " + str(doc, "issuerUnitName") + " (" + str(doc, "subjectType") + "). Show it?"));
        });
        on("GET", "significations/by-case-password", true, c -> {
            caseFor(c.q("caseNo"), c.q("subNo"), c.q("casePassword"));
            return page(c, filter(list("significations"), Map.of("caseNo", c.q("caseNo")), "caseNo=noticedDocCaseNo"),
                    "pageNumber", "documentList", false);
        });
        on("GET", "significations/{id}/file", true, c -> {
            JsonObject doc = signification(c);
            return ok(c, o("file", fileBase64(str(doc, "_file"))));
        });
        on("GET", "significations/{id}/attachments/{fileId}", true, c -> {
            JsonObject doc = signification(c);
            for (JsonElement a : arr(doc, "attachmentList")) {
                if (str(a.getAsJsonObject(), "rowNum").equals(c.q("rowNum"))) {
                    return ok(c, o("file", fileBase64(str(a.getAsJsonObject(), "_file"))));
                }
            }
            throw new Fail(404, "This notice has no such attachment.");
        });
        on("POST", "significations/{id}/see", true, c -> mark(c, "significations", "objectId", "_seen"));

        // Case notifications
        on("GET", "case-notifications", true, c -> {
            List<JsonObject> cases = select(c, "cases", "caseNumber=caseNo", "fromDate>=_date", "toDate<=_date");
            boolean archived = "true".equals(c.q("archivedCase")), live = "true".equals(c.q("liveCase"));
            if (archived || live) cases.removeIf(k -> bool(k, "_archived") ? !archived : !live);
            return page(c, cases, "pageNumber", "documentList", false);
        });
        on("GET", "case-notifications/{caseId}/{section}", true, c -> {
            JsonObject kase = caseFor(c.p("caseId"), c.q("caseSubNo"), c.q("casePassword"));
            JsonElement section = obj(kase, "_details").get(c.p("section"));
            if (section == null) throw new Fail(404, "This case has no " + c.p("section") + ".");
            return ok(c, section);
        });

        // Clearance certificates
        on("GET", "clearance-certificates", true, c -> page(c, select(c, "clearanceCertificates", "traceCode=no"), "pageIndex", null, true));
        on("GET", "clearance-certificates/default-unit", true, c -> {
            for (JsonObject unit : list("units")) if (bool(unit, "_default")) return ok(c, unit);
            throw new Fail(404, "No default unit.");
        });
        on("GET", "clearance-certificates/units", true, c -> ok(c, units(c)));
        on("POST", "clearance-certificates", true, c -> ok(c, add("clearanceCertificates", saveCertificate(c, newCertificate(c)))));
        on("PUT", "clearance-certificates/{id}", true, c -> ok(c, saveCertificate(c, draft(c))));
        on("POST", "clearance-certificates/{id}/cost", true, this::certificateCost);
        on("POST", "clearance-certificates/{id}/payments", true, this::certificatePayment);
        on("GET", "clearance-certificates/{id}/payments/{paymentReference}/status", true, c -> {
            JsonObject payment = payment(c);
            return ok(c, o("status", bool(payment, "checked") ? "done" : "needMoreCheck",
                    "clearanceCertificate", find(c, "clearanceCertificates", "id", c.p("id"))));
        });
        on("POST", "clearance-certificates/{id}/check-payment/{paymentReference}", true, c -> {
            JsonObject payment = payment(c);
            payment.addProperty("checked", true);
            JsonObject certificate = find(c, "clearanceCertificates", "id", c.p("id"));
            state(certificate, "objectStateId", "objectStateTitle", "issued");
            certificate.addProperty("issueDateTime", persianDate(LocalDate.now()));
            certificate.add("availableSteps", steps(false));
            return ok(c, o("message", "Payment received; certificate " + str(certificate, "no") + " is issued."));
        });
        on("GET", "payment-gateway/{reference}", false, this::payAtGateway);

        // Judicial appointments
        on("GET", "appointments/reasons", true, c -> ok(c, toArray(list("appointmentReasons"))));
        on("POST", "appointments/reasons", true, c -> {
            JsonObject reason = reason(c);
            return ok(c, o("reasonId", str(reason, "id"), "requiredDocument", reason.get("requiredDocument"), "note", reason.get("note")));
        });
        on("POST", "appointments/required-documents", true, c -> {
            JsonObject reason = reason(c);
            // The next step depends on the reason: its case information, or straight to the place.
            return ok(c, o("reasonId", str(reason, "id"), "reasonNote", reason.get("note"),
                    "inputInformationFlag", reason.get("inputInformationFlag"),
                    "judiciaryUnits", reason.get("judiciaryUnits"), "unitUserPositions", reason.get("unitUserPositions")),
                    o("nextAppointmentStep", str(reason, "_nextStep")));
        });
        on("GET", "appointments/user-cases", true, c -> page(c, select(c, "userCases", "caseNo=caseNo", "caseArchiveNo=caseArchiveNo"), "pageNumber", null, false));
        on("POST", "appointments/user-case-validation", true, this::validateUserCase);
        on("GET", "appointments/units", true, c -> ok(c, units(c)));
        on("GET", "appointments/unit-positions", true, c -> ok(c, toArray(select(c, "unitPositions", "unitId=_unitId", "reasonId=_reasonId"))));
        on("GET", "appointments/justice-users", true, c -> ok(c, toArray(select(c, "justiceUsers", "unitId=_unitId", "positionId=_positionId"))));
        on("POST", "appointments/places", true, c -> {
            if (!c.b("unitId").isEmpty()) find(c, "units", "id", c.b("unitId"));
            return ok(c, c.body);
        });
        on("GET", "appointments/available-times", true, this::availableTimes);
        on("POST", "appointments", true, this::createAppointment);
        on("GET", "appointments", true, c -> page(c, select(c, "appointments", "traceCode=no",
                "fromDate>=definitivePresenceDateTime", "toDate<=definitivePresenceDateTime"), "pageIndex", null, false));
        on("POST", "appointments/cancellation", true, c -> {
            JsonObject appointment = find(c, "appointments", "no", c.b("traceCode"));
            if ("canceled".equals(str(appointment, "objectStateCode"))) throw new Fail(400, "This appointment is already canceled.");
            state(appointment, "objectStateCode", "objectStateTitle", "canceled");
            return ok(c, o("message", "Appointment " + c.b("traceCode") + " is canceled."));
        });

        // Office appointments
        on("GET", "office-appointments/provinces", true, c -> page(c, select(c, "provinces", "name~name"), "pageNumber", null, false));
        on("GET", "office-appointments/cities", true, c -> page(c, select(c, "cities", "provinceId=parentId", "name~name"), "pageNumber", null, false));
        on("GET", "office-appointments/offices", true, c -> page(c, select(c, "offices", "cityId=_cityId", "provinceId=_provinceId", "officeCode=code"), "pageNumber", null, true));
        on("GET", "office-appointments/offices/{id}", true, c -> ok(c, find(c, "offices", "id", c.p("id"))));
        on("GET", "office-appointments/offices/{id}/available-dates", true, c -> {
            JsonObject office = find(c, "offices", "id", c.p("id"));
            JsonArray dates = new JsonArray();
            for (JsonElement date : arr(office, "_dates")) if (!freeTimes(office, date.getAsString()).isEmpty()) dates.add(date);
            return ok(c, o("officeDateList", dates));
        });
        on("GET", "office-appointments/offices/{id}/available-times", true, c -> {
            JsonObject office = find(c, "offices", "id", c.p("id"));
            JsonArray times = new JsonArray();
            for (String time : freeTimes(office, c.q("date"))) {
                times.add(o("displayTime", time, "time", time, "officeId", str(office, "id"), "date", c.q("date"), "selected", false));
            }
            return page(c, toList(times), "pageNumber", null, false);
        });
        on("POST", "office-appointments", true, this::createOfficeAppointment);
        on("GET", "office-appointments", true, c -> {
            List<JsonObject> booked = select(c, "officeAppointments", "traceCode=traceCode");
            booked.removeIf(b -> bool(b, "_canceled"));
            return page(c, booked, "pageNumber", null, true);
        });
        on("POST", "office-appointments/cancellation", true, c -> {
            JsonObject booked = find(c, "officeAppointments", "traceCode", c.b("traceCode"));
            if (bool(booked, "_canceled")) throw new Fail(400, "This appointment is already canceled.");
            booked.addProperty("_canceled", true);
            return ok(c, o("message", "Appointment " + c.b("traceCode") + " is canceled."));
        });

        // The stand-in's own: files of the data (update package, notices, pages) and the store.
        on("GET", "files/{name}", false, c -> {
            JsonObject file = obj(obj(data, "files"), c.p("name"));
            if (file.size() == 0) throw new Fail(404, "No such file.");
            return new Reply(200, str(file, "contentType").isEmpty() ? "application/octet-stream" : str(file, "contentType"), fileBytes(file));
        });
        on("GET", "_store/{name}", false, c -> new Reply(200, "application/json; charset=utf-8",
                GSON.toJson(data.has(c.p("name")) ? data.get(c.p("name")) : JsonNull.INSTANCE).getBytes(StandardCharsets.UTF_8)));
    }

    // ---- authentication

    private Reply requestOtp(Call c) {
        String username = c.b("username"), type = c.b("type");
        JsonObject user = user(username);
        if (user != null && !str(user, "type").equals(type)) {
            throw new Fail(403, "This national code is not registered as a " + type + ".");
        }
        int failed = failures.getOrDefault(username, 0);
        if (failed >= setting("lockAfterFailures", 5)) throw new Fail(401, "Too many wrong attempts; this account is locked.");
        checkCaptcha(c, user != null && bool(user, "captcha") || failed >= setting("captchaAfterFailures", 3));
        if (user == null || !str(user, "password").equals(c.b("password"))
                || "legalPerson".equals(type) && !str(user, "legalNationalCode").equals(c.b("legalNationalCode"))) {
            failures.put(username, failed + 1);
            throw new Fail(400, "The national code or the password is wrong.", 4001, null);
        }
        failures.remove(username);
        for (Otp live : otps.values()) {
            if (live.user == user && System.currentTimeMillis() - live.issued < setting("otpTime", 120) * 1000L) {
                return ok(c, otpData(live, true));
            }
        }
        return ok(c, otpData(newOtp(user, obj(c.body, "issuerDevice")), false));
    }

    private Reply resendOtp(Call c) {
        Otp otp = otps.get(c.p("reference"));
        if (otp == null) throw new Fail(400, "This code request has ended; log in again.");
        long wait = setting("otpTime", 120) - (System.currentTimeMillis() - otp.issued) / 1000;
        if (wait > 0) throw new Fail(429, "Wait " + wait + " seconds before asking for a new code.");
        otps.remove(otp.reference);
        return ok(c, otpData(newOtp(otp.user, otp.device), false));
    }

    private Reply accessToken(Call c) {
        Otp otp = otps.get(c.b("reference"));
        if (otp == null) throw new Fail(400, "This code request has ended; log in again.");
        if (!otp.code.equals(c.b("otp"))) {
            if (++otp.tries >= 3) otps.remove(otp.reference);
            throw new Fail(400, "The code is wrong.", 4001, null);
        }
        otps.remove(otp.reference);
        JsonArray sessions = sessions(otp.user);
        int max = setting("maxActiveSession", 3);
        if (sessions.size() >= max) {
            Token pending = newToken(otp.user, null, otp.device, true);
            return json(202, o("data", o("accessToken", pending.id, "maxActiveSession", max, "otherSessions", sessions)));
        }
        return ok(c, grant(c, otp.user, otp.device));
    }

    private Reply revive(Call c) {
        for (JsonElement e : arr(c.body, "sessions")) {
            JsonObject chosen = e.getAsJsonObject();
            if (chosen.has("isSelected") && !bool(chosen, "isSelected")) continue;
            for (JsonElement s : sessions(c.user)) {
                JsonObject session = s.getAsJsonObject();
                if (str(session, "key").equals(str(chosen, "key"))
                        && (str(chosen, "listKey").isEmpty() || str(session, "listKey").equals(str(chosen, "listKey")))) {
                    removeSessions(c.user, str(session, "key"));
                    break;
                }
            }
        }
        int over = sessions(c.user).size() - setting("maxActiveSession", 3) + 1;
        if (over > 0) throw new Fail(400, "Close " + over + " more session(s) to log in here.");
        tokens.remove(c.token.id);
        return ok(c, grant(c, c.user, c.token.device));
    }

    private Reply forgetPasswordOtp(Call c) {
        checkCaptcha(c, true);
        for (JsonObject user : list("users")) {
            JsonObject profile = obj(user, "profile");
            if (str(profile, "nationalCode").equals(c.b("nationalityCode")) && str(profile, "mobilePhone").equals(c.b("mobileNo"))) {
                Otp otp = newOtp(user, new JsonObject());
                return ok(c, o("sessionId", newId(), "otpReference", otp.reference, "otpTime", setting("otpTime", 120),
                        "message", "A code was sent to " + masked(str(profile, "mobilePhone"))));
            }
        }
        throw new Fail(400, "No user has this national code and mobile number.");
    }

    private Reply forgetPasswordValidation(Call c) {
        if (!c.b("captchaId").isEmpty()) checkCaptcha(c, true);
        Otp otp = otps.get(c.b("otpReference"));
        if (otp == null) throw new Fail(400, "This code request has ended; start again.");
        if (!otp.code.equals(c.b("mobileActivationCode"))) throw new Fail(400, "The code is wrong.", 4001, null);
        otps.remove(otp.reference);
        return ok(c, o("message", "Your password was sent to " + masked(str(obj(otp.user, "profile"), "mobilePhone")) + "."));
    }

    /** The captcha is checked whenever one is sent; without one, a needed captcha is asked for (4002). */
    private void checkCaptcha(Call c, boolean needed) {
        String id = c.b("captchaId");
        if (!id.isEmpty()) {
            String answer = captchaAnswers.remove(id);
            if (answer == null || !answer.equalsIgnoreCase(c.b("captchaValue"))) {
                throw new Fail(400, "The captcha text is wrong.", 4002, newCaptcha());
            }
        } else if (needed) {
            throw new Fail(400, "Enter the captcha text.", 4002, newCaptcha());
        }
    }

    private JsonObject newCaptcha() {
        JsonArray captchas = arr(data, "captchas");
        if (captchas.size() == 0) throw new Fail(500, "The data has no captchas.");
        JsonObject captcha = captchas.get(captchaTurn++ % captchas.size()).getAsJsonObject();
        String id = newId();
        captchaAnswers.put(id, str(captcha, "value"));
        return o("id", id, "image", str(captcha, "image"));
    }

    private Otp newOtp(JsonObject user, JsonObject device) {
        Otp otp = new Otp();
        otp.reference = UUID.randomUUID().toString();
        otp.user = user;
        otp.device = device;
        otp.issued = System.currentTimeMillis();
        int length = obj(data, "configuration").has("otpLength") ? obj(data, "configuration").get("otpLength").getAsInt() : 5;
        otp.code = str(user, "otp").isEmpty() ? "1234567890".substring(0, Math.min(10, length)) : str(user, "otp");
        otps.put(otp.reference, otp);
        return otp;
    }

    private JsonObject otpData(Otp otp, boolean sentBefore) {
        return o("reference", otp.reference, "message", "A code was sent to " + masked(str(obj(otp.user, "profile"), "mobilePhone")),
                "otpTime", setting("otpTime", 120), "otpSentBefore", sentBefore);
    }

    /** Opens a session for this device and issues its token (200 of access-token and revive). */
    private JsonObject grant(Call c, JsonObject user, JsonObject device) {
        String key = newId();
        JsonArray others = sessions(user).deepCopy();
        sessions(user).add(o("userId", str(user, "username"), "country", "local", "ip", c.ex.getRemoteAddress().getAddress().getHostAddress(),
                "key", key, "listKey", str(device, "uniqueIdentifier"), "isSelect", false,
                "device", o("brand", str(device, "brand"), "id", str(device, "uniqueIdentifier"), "model", str(device, "model"), "platform", str(device, "platform"))));
        Token token = newToken(user, key, device, false);
        return o("accessToken", token.id, "ttl", setting("tokenTtl", "00:30:00"), "maxActiveSession", setting("maxActiveSession", 3),
                "user", user.get("profile"), "otherSessions", others);
    }

    private Token newToken(JsonObject user, String sessionKey, JsonObject device, boolean pending) {
        Token token = new Token();
        token.id = UUID.randomUUID().toString().replace("-", "");
        token.user = user;
        token.sessionKey = sessionKey;
        token.device = device;
        token.pending = pending;
        String[] ttl = setting("tokenTtl", "00:30:00").split(":");
        token.expires = System.currentTimeMillis()
                + 1000L * (Integer.parseInt(ttl[0]) * 3600L + Integer.parseInt(ttl[1]) * 60L + Integer.parseInt(ttl[2]));
        tokens.put(token.id, token);
        return token;
    }

    private void removeSessions(JsonObject user, String key) {
        if (key == null) return;
        for (Iterator<JsonElement> it = sessions(user).iterator(); it.hasNext(); ) {
            if (str(it.next().getAsJsonObject(), "key").equals(key)) it.remove();
        }
        tokens.values().removeIf(t -> key.equals(t.sessionKey));
    }

    private JsonArray sessions(JsonObject user) {
        if (!user.has("sessions")) user.add("sessions", new JsonArray());
        return user.getAsJsonArray("sessions");
    }

    private JsonObject user(String username) {
        for (JsonObject user : list("users")) if (str(user, "username").equals(username)) return user;
        return null;
    }

    private Reply updateDevice(Call c) {
        String id = c.p("uniqueIdentifier");
        JsonObject device = null;
        for (JsonObject d : list("devices")) if (str(d, "uniqueIdentifier").equals(id)) device = d;
        if (device == null) device = add("devices", o("uniqueIdentifier", id));
        copy(c.body, device, c.body.keySet().toArray(new String[0]));
        device.addProperty("uniqueIdentifier", id);
        device.addProperty("_owner", str(c.user, "username"));
        for (JsonElement s : sessions(c.user)) {
            JsonObject shown = obj(s.getAsJsonObject(), "device");
            if (str(shown, "id").equals(id)) copy(c.body, shown, "brand", "model", "platform");
        }
        return empty(204);
    }

    // ---- tickets and surveys

    private Reply createTicket(Call c) {
        require(c, "title", "department", "body");
        boolean known = false;
        for (JsonElement d : arr(obj(data, "configuration"), "ticketDepartments")) known |= str(d.getAsJsonObject(), "key").equals(c.b("department"));
        if (!known) throw new Fail(400, "Choose a department from the list.");
        JsonObject ticket = add("tickets", o("id", newId(), "title", c.b("title"), "department", c.b("department"),
                "body", c.b("body"), "status", "pending", "createdAt", now(), "persianCreatedAt", persianDate(LocalDate.now()),
                "_owner", str(c.user, "username")));
        return ok(c, ticket);
    }

    private JsonObject survey(Call c) {
        for (JsonObject survey : select(c, "surveys")) {
            if (str(survey, "key").equals(c.p("key")) && str(survey, "type").equals(c.p("type"))) return survey;
        }
        throw new Fail(404, "No such survey.");
    }

    private Reply answerSurvey(Call c) {
        JsonObject survey = survey(c);
        if (!"pending".equals(str(survey, "status"))) throw new Fail(400, "This survey is already answered.");
        if (arr(c.body, "sections").size() == 0) throw new Fail(400, "Answer the questions first.");
        add("surveyAnswers", o("key", c.p("key"), "type", c.p("type"), "sections", c.body.get("sections"),
                "createdAt", now(), "_owner", str(c.user, "username")));
        survey.addProperty("status", "done");
        return ok(c, o("message", "Thank you; your answers were saved."));
    }

    // ---- significations and cases

    private List<JsonObject> byReference(Call c) {
        List<JsonObject> found = filter(list("significations"), c.query, "noticedDocNo=noticedDocNo", "issueDate<=issueDate", "issueDate>=issueDate");
        if (c.q("noticedDocNo").isEmpty() || found.isEmpty()) throw new Fail(400, "No notice has this number and date.");
        return found;
    }

    private JsonObject signification(Call c) {
        for (JsonObject doc : list("significations")) {
            if (str(doc, "objectId").equals(c.p("id"))
                    && (c.q("noticedDocId").isEmpty() || str(doc, "noticedDocId").equals(c.q("noticedDocId")))) return doc;
        }
        throw new Fail(404, "No such notice.");
    }

    private JsonObject caseFor(String caseNo, String subNo, String password) {
        for (JsonObject kase : list("cases")) {
            if (str(kase, "caseNo").equals(caseNo) && (subNo.isEmpty() || str(kase, "subNo").equals(subNo))) {
                if (!str(kase, "personPassword").equals(password)) throw new Fail(400, "The case password is wrong.");
                return kase;
            }
        }
        throw new Fail(400, "No case has this number.");
    }

    // ---- clearance certificates

    private JsonObject newCertificate(Call c) {
        JsonObject profile = obj(c.user, "profile");
        JsonObject certificate = o("id", newId(), "createDate", persianDate(LocalDate.now()), "createDateTime", now(),
                "name", str(profile, "name"), "family", str(profile, "familyName"), "fatherName", str(profile, "fatherName"),
                "fullName", str(profile, "name") + " " + str(profile, "familyName"), "nationalityCode", str(profile, "nationalCode"),
                "selectable", true, "_owner", str(c.user, "username"));
        certificate.addProperty("no", str(certificate, "id"));
        state(certificate, "objectStateId", "objectStateTitle", "draft");
        return certificate;
    }

    private JsonObject draft(Call c) {
        JsonObject certificate = find(c, "clearanceCertificates", "id", c.p("id"));
        if (!"draft".equals(str(certificate, "objectStateId"))) throw new Fail(400, "An issued certificate can't be changed.");
        return certificate;
    }

    private JsonObject saveCertificate(Call c, JsonObject certificate) {
        require(c, "judicialReferenceReviewId");
        JsonObject unit = find(c, "units", "id", c.b("judicialReferenceReviewId"));
        copy(c.body, certificate, "judicialReferenceReviewId", "description", "isForCompany", "certificationReferenceName");
        certificate.addProperty("judicialReferenceReviewUnitName", str(unit, "unitName"));
        certificate.add("availableSteps", steps(true));
        certificate.remove("_billNo");
        return certificate;
    }

    private Reply certificateCost(Call c) {
        JsonObject certificate = draft(c);
        JsonArray items = arr(data, "clearanceCostItems");
        long total = 0;
        for (JsonElement item : items) total += item.getAsJsonObject().get("amount").getAsLong();
        String billNo = newId();
        certificate.addProperty("_billNo", billNo);
        certificate.addProperty("_amount", total);
        return ok(c, o("id", newId(), "billNo", billNo, "clientNumber", str(certificate, "nationalityCode"), "createDateTime", now(),
                "payedAmount", 0, "no", str(certificate, "no"), "objectStateCode", str(certificate, "objectStateId"),
                "objectStateTitle", str(certificate, "objectStateTitle"), "receiverOrganizationTitle", str(certificate, "judicialReferenceReviewUnitName"),
                "clearanceCertificateCost", o("costItems", items, "totalAmount", total, "displaySum", String.format("%,d", total),
                        "totalAmountDisplay", String.format("%,d", total))));
    }

    private Reply certificatePayment(Call c) {
        JsonObject certificate = draft(c);
        if (str(certificate, "_billNo").isEmpty() || !str(certificate, "_billNo").equals(c.b("billNo"))) {
            throw new Fail(400, "Calculate the cost before paying.");
        }
        String reference = newId();
        payments.put(reference, o("reference", reference, "certificate", str(certificate, "id"), "billNo", c.b("billNo"),
                "amount", certificate.get("_amount"), "returnUrl", c.b("returnUrl"), "paid", false, "checked", false));
        return ok(c, o("reference", reference, "redirectUrl", "{baseUrl}payment-gateway/" + reference));
    }

    private JsonObject payment(Call c) {
        JsonObject payment = payments.get(c.p("paymentReference"));
        if (payment == null || !str(payment, "certificate").equals(c.p("id"))) throw new Fail(400, "No such payment.");
        if (!bool(payment, "paid")) throw new Fail(400, "The payment was not completed.");
        return payment;
    }

    /** The bank page the app sends the user to: visiting it pays the bill, then returns to returnUrl. */
    private Reply payAtGateway(Call c) {
        JsonObject payment = payments.get(c.p("reference"));
        if (payment == null) throw new Fail(404, "No such payment.");
        payment.addProperty("paid", true);
        Reply reply = new Reply(200, "text/html; charset=utf-8", ("<html><body>Bill " + str(payment, "billNo") + " of "
                + str(payment, "amount") + " rials is paid.</body></html>").getBytes(StandardCharsets.UTF_8));
        if (!str(payment, "returnUrl").isEmpty()) {
            reply.code = 302;
            reply.location = str(payment, "returnUrl");
        }
        return reply;
    }

    /** A draft can be saved again and its cost asked for with the button (the app asks by itself only for an editable calculatePriceApi). */
    private static JsonArray steps(boolean editable) {
        JsonArray steps = new JsonArray();
        for (String step : new String[]{"register", "calculatePriceButton", "calculatePriceApi"}) {
            steps.add(o("step", step, "editable", editable && !step.equals("calculatePriceApi")));
        }
        return steps;
    }

    /** type=byParentId: the children of unitId; byUnitId: that unit; any other type: the top units. */
    private JsonArray units(Call c) {
        List<JsonObject> units = select(c, "units", "unitType=_unitType", "name~unitName");
        if (c.q("type").equals("byParentId")) units.removeIf(u -> !str(u, "_parentId").equals(c.q("unitId")));
        else if (c.q("type").equals("byUnitId")) units.removeIf(u -> !str(u, "id").equals(c.q("unitId")));
        else units.removeIf(u -> !str(u, "_parentId").isEmpty());
        return toArray(units);
    }

    // ---- appointments

    private JsonObject reason(Call c) {
        return find(c, "appointmentReasons", "id", c.b("reasonId"));
    }

    private Reply validateUserCase(Call c) {
        for (JsonObject kase : select(c, "userCases")) {
            if (str(kase, "caseNo").equals(c.b("caseNo")) && str(kase, "subNo").equals(c.b("caseSubNo"))) {
                Map<String, String> unit = Map.of("unitId", str(kase, "unitId"), "reasonId", c.b("reasonId"));
                return ok(c, o("reasonId", c.b("reasonId"), "caseNo", c.b("caseNo"), "caseSubNo", c.body.get("caseSubNo"),
                        "unitId", str(kase, "unitId"), "unitCode", str(kase, "unitCode"), "unitName", str(kase, "unitName"),
                        "noticedNo", c.b("noticedNo"),
                        "unitUserPositions", toArray(filter(list("unitPositions"), unit, "unitId=_unitId", "reasonId=_reasonId"))));
            }
        }
        throw new Fail(400, "This case is not among your cases.");
    }

    private Reply availableTimes(Call c) {
        JsonObject plan = obj(data, "appointmentTimes");
        JsonArray times = new JsonArray();
        for (JsonElement time : arr(plan, "times")) {
            times.add(o("time", time.getAsString(), "isSelect", false, "reserved",
                    appointmentTaken(c.q("unitId"), c.q("positionId"), c.q("dateTime"), time.getAsString(), 1)));
        }
        JsonObject result = new JsonObject();
        for (String key : new String[]{"reasonId", "positionCode", "positionId", "unitCode", "unitId", "caseNo", "caseSubNo", "userHistoryId"}) {
            result.addProperty(key, c.q(key));
        }
        result.add("appointmentTimeInMinute", plan.get("appointmentTimeInMinute"));
        result.add("times", times);
        return ok(c, result);
    }

    /** Whether [time, time + minutes) meets a booking (from its time for its timeEstimation) of the unit's position that day. */
    private boolean appointmentTaken(String unitId, String positionId, String date, String time, int minutes) {
        int from = LocalTime.parse(time).toSecondOfDay() / 60, to = from + Math.max(1, minutes);
        for (JsonObject a : list("appointments")) {
            int start = str(a, "_time").isEmpty() ? -1 : LocalTime.parse(str(a, "_time")).toSecondOfDay() / 60;
            if (str(a, "unitId").equals(unitId) && str(a, "_positionId").equals(positionId) && str(a, "_date").equals(date)
                    && from < start + Math.max(1, number(str(a, "timeEstimation"), 1)) && start < to
                    && !"canceled".equals(str(a, "objectStateCode"))) return true;
        }
        return false;
    }

    private Reply createAppointment(Call c) {
        require(c, "reasonId", "unitId", "dateTime", "fromTime");
        JsonObject reason = reason(c);
        JsonObject unit = find(c, "units", "id", c.b("unitId"));
        boolean planned = false;
        for (JsonElement time : arr(obj(data, "appointmentTimes"), "times")) planned |= time.getAsString().equals(c.b("fromTime"));
        if (!planned || appointmentTaken(c.b("unitId"), c.b("positionId"), c.b("dateTime"), c.b("fromTime"), number(c.b("timeInMinute"), 1))) {
            throw new Fail(400, "This time is not free; choose another.");
        }
        String positionTitle = "";
        for (JsonObject p : list("unitPositions")) if (str(p, "positionId").equals(c.b("positionId"))) positionTitle = str(p, "positionTitle");
        String traceCode = newId();
        JsonObject appointment = add("appointments", o("id", newId(), "no", traceCode, "createDateTime", persianDate(LocalDate.now()) + " " + LocalDateTime.now().format(TIME),
                "definitivePresenceDateTime", c.b("dateTime") + " " + c.b("fromTime"), "timeEstimation", c.body.get("timeInMinute"),
                "documentNo", c.b("noticedNo"), "nationalityCode", str(obj(c.user, "profile"), "nationalCode"),
                "unitId", c.b("unitId"), "unitCode", c.b("unitCode"), "unitTitle", str(unit, "unitName"),
                "unitReferralReasonTypeId", str(reason, "id"), "unitReferralReasonTypeCode", str(reason, "code"),
                "unitReferralReasonTypeTitle", str(reason, "title"), "cmsUserRoleTypeCode", c.b("positionCode"),
                "cmsUserRoleTypeTitle", positionTitle, "caseNo", c.b("caseNo"), "caseSubNo", c.b("caseSubNo"),
                "_positionId", c.b("positionId"), "_date", c.b("dateTime"), "_time", c.b("fromTime"),
                "_owner", str(c.user, "username")));
        state(appointment, "objectStateCode", "objectStateTitle", "registered");
        return ok(c, o("traceCode", traceCode));
    }

    // ---- office appointments

    private List<String> freeTimes(JsonObject office, String date) {
        List<String> free = new ArrayList<>();
        boolean open = false;
        for (JsonElement d : arr(office, "_dates")) open |= d.getAsString().equals(date);
        if (!open) return free;
        for (JsonElement time : arr(office, "_times")) {
            boolean taken = false;
            for (JsonObject b : list("officeAppointments")) {
                taken |= str(b, "_officeId").equals(str(office, "id")) && str(b, "appointmentDate").equals(date)
                        && str(b, "appointmentTime").equals(time.getAsString()) && !bool(b, "_canceled");
            }
            if (!taken) free.add(time.getAsString());
        }
        return free;
    }

    private Reply createOfficeAppointment(Call c) {
        require(c, "officeId", "date", "time");
        JsonObject office = find(c, "offices", "id", c.b("officeId"));
        if (!freeTimes(office, c.b("date")).contains(c.b("time"))) throw new Fail(400, "This time is not free; choose another.");
        JsonObject booked = add("officeAppointments", o("traceCode", newId(), "persianDate", c.b("date"), "time", c.b("time"),
                "appointmentDate", c.b("date"), "appointmentTime", c.b("time"), "officeName", str(office, "name"),
                "address", str(office, "address"), "officeTelephone", str(office, "telephone"), "documentNumber", c.b("documentNumber"),
                "_officeId", str(office, "id"), "_owner", str(c.user, "username")));
        return ok(c, booked);
    }

    // ---------------------------------------------------------------- shared helpers

    /** A page of items: meta.remainingItemsCount / totalItemsCount, and a nextUrl whose text after
     * "pageParam=" is the next page (the app passes it back as that parameter); QueryMap lists
     * (allParams) carry every parameter, as the app parses the whole of nextUrl into its next map. */
    private Reply page(Call c, List<JsonObject> items, String pageParam, String wrapKey, boolean allParams) {
        String column = c.q("orderColumn");
        if (!column.isEmpty()) {
            Comparator<JsonObject> order = Comparator.comparing(i -> str(i, i.has(column) ? column : "_" + column));
            items.sort("false".equals(c.q("ascending")) ? order.reversed() : order);
        }
        int size = Math.max(1, number(c.q("pageSize"), setting("pageSize", 10)));
        int page = Math.max(1, number(c.q(pageParam), 1));
        int from = Math.min(items.size(), (page - 1) * size), to = Math.min(items.size(), from + size);
        JsonObject meta = o("remainingItemsCount", items.size() - to, "totalItemsCount", items.size());
        if (to < items.size()) {
            StringBuilder next = new StringBuilder(pageParam + "=" + (page + 1) + "&pageSize=" + size);
            if (allParams) {
                for (Map.Entry<String, String> e : c.query.entrySet()) {
                    if (e.getKey().equals(pageParam) || e.getKey().equals("pageSize")) continue;
                    next.append('&').append(encode(e.getKey())).append('=').append(encode(e.getValue()));
                }
            }
            meta.addProperty("nextUrl", next.toString());
        }
        JsonArray shown = toArray(items.subList(from, to));
        return ok(c, wrapKey == null ? shown : o(wrapKey, shown), meta);
    }

    /** Items of a collection the caller owns (no "_owner" = everyone's) that match the query. */
    private List<JsonObject> select(Call c, String collection, String... specs) {
        List<JsonObject> owned = new ArrayList<>();
        for (JsonObject item : list(collection)) {
            if (str(item, "_owner").isEmpty() || str(item, "_owner").equals(str(c.user, "username"))) owned.add(item);
        }
        return filter(owned, c.query, specs);
    }

    /** Specs "param=field" (equal), "param~field" (contains), "param>=field" / "param<=field"
     * (field from / to the value, dates as text); an absent or empty parameter, or an item without
     * the field, filters nothing. */
    private static List<JsonObject> filter(List<JsonObject> items, Map<String, String> params, String... specs) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject item : items) {
            boolean keep = true;
            for (String spec : specs) {
                String op = spec.contains(">=") ? ">=" : spec.contains("<=") ? "<=" : spec.contains("~") ? "~" : "=";
                String want = params.getOrDefault(spec.substring(0, spec.indexOf(op)), "");
                String field = spec.substring(spec.indexOf(op) + op.length()), have = str(item, field);
                if (want.isEmpty() || !item.has(field)) continue;
                switch (op) {
                    case ">=": keep &= have.compareTo(want) >= 0; break;
                    case "<=": keep &= have.substring(0, Math.min(have.length(), want.length())).compareTo(want) <= 0; break;
                    case "~": keep &= have.contains(want); break;
                    default: keep &= have.equals(want);
                }
            }
            if (keep) kept.add(item);
        }
        return kept;
    }

    private List<JsonObject> unseen(Call c, String collection, boolean seen) {
        List<JsonObject> items = select(c, collection);
        items.removeIf(i -> bool(i, "_seen") != seen);
        return items;
    }

    /** What the new-count endpoints count: unseen items, or pending surveys. */
    private int count(Call c, String collection) {
        if (collection.equals("surveys")) {
            int pending = 0;
            for (JsonObject s : select(c, collection)) if ("pending".equals(str(s, "status"))) pending++;
            return pending;
        }
        return unseen(c, collection, false).size();
    }

    private Reply mark(Call c, String collection, String idField, String flag) {
        JsonObject item = find(c, collection, idField, c.p("id"));
        if (flag.equals("_seen") && !bool(item, "_seen")) {
            if (item.has("viewCount") || collection.equals("significations")) {
                item.addProperty("viewCount", number(str(item, "viewCount"), 0) + 1);
                if (str(item, "firstViewDateTime").isEmpty()) item.addProperty("firstViewDateTime", persianDate(LocalDate.now()));
            }
            item.addProperty("_viewDateTime", persianDate(LocalDate.now()));
        }
        item.addProperty(flag, true);
        return empty(204);
    }

    /** The caller's item whose field is value: 404 for an id of the path, 400 for one sent in the request. */
    private JsonObject find(Call c, String collection, String field, String value) {
        for (JsonObject item : select(c, collection)) if (str(item, field).equals(value) && !value.isEmpty()) return item;
        throw new Fail(c.path.containsValue(value) ? 404 : 400, "Not found: " + value + ".");
    }

    private void state(JsonObject item, String codeField, String titleField, String state) {
        item.addProperty(codeField, state);
        String title = str(obj(data, "states"), state);
        item.addProperty(titleField, title.isEmpty() ? state : title);
    }

    private void require(Call c, String... fields) {
        for (String field : fields) if (c.b(field).trim().isEmpty()) throw new Fail(400, "Fill in " + field + ".");
    }

    private List<JsonObject> list(String collection) {
        return toList(arrayOrEmpty(collection));
    }

    private JsonArray arrayOrEmpty(String collection) {
        if (!data.has(collection)) data.add(collection, new JsonArray());
        return data.get(collection).isJsonArray() ? data.getAsJsonArray(collection) : new JsonArray();
    }

    private JsonObject add(String collection, JsonObject item) {
        arrayOrEmpty(collection).add(item);
        return item;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private int setting(String key, int fallback) {
        JsonObject settings = obj(data, "settings");
        return settings.has(key) ? settings.get(key).getAsInt() : fallback;
    }

    private String setting(String key, String fallback) {
        String value = str(obj(data, "settings"), key);
        return value.isEmpty() ? fallback : value;
    }

    private byte[] fileBytes(JsonObject file) {
        return file.has("base64") ? Base64.getMimeDecoder().decode(str(file, "base64")) : str(file, "text").getBytes(StandardCharsets.UTF_8);
    }

    private String fileBase64(String name) {
        JsonObject file = obj(obj(data, "files"), name);
        if (file.size() == 0) throw new Fail(404, "This file is not available.");
        return Base64.getEncoder().encodeToString(fileBytes(file));
    }

    private static String masked(String mobile) {
        return mobile.length() < 7 ? mobile : mobile.substring(0, 4) + "***" + mobile.substring(mobile.length() - 4);
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).toString();
    }

    /** Gregorian to Jalali (Persian) calendar, as "yyyy/MM/dd". */
    static String persianDate(LocalDate date) {
        int gy = date.getYear(), gm = date.getMonthValue(), gd = date.getDayOfMonth();
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + before[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return String.format("%04d/%02d/%02d", jy, jm, jd);
    }

    // ---- JSON

    static JsonObject o(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            object.add((String) keysAndValues[i], value == null ? JsonNull.INSTANCE
                    : value instanceof JsonElement ? (JsonElement) value
                    : value instanceof Number ? new JsonPrimitive((Number) value)
                    : value instanceof Boolean ? new JsonPrimitive((Boolean) value)
                    : new JsonPrimitive(value.toString()));
        }
        return object;
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    static boolean bool(JsonObject object, String key) {
        return "true".equals(str(object, key));
    }

    static JsonObject obj(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) if (from.has(key) && !key.startsWith("_")) to.add(key, from.get(key).deepCopy());
    }

    private static List<JsonObject> toList(JsonArray array) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : array) if (e.isJsonObject()) items.add(e.getAsJsonObject());
        return items;
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        return array;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What leaves the server: no "_" keys, and "{baseUrl}" replaced by this server's address. */
    private JsonElement shown(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                if (!e.getKey().startsWith("_")) copy.add(e.getKey(), shown(e.getValue()));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) copy.add(shown(e));
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(element.getAsString().replace("{baseUrl}", getBaseUrl()));
        }
        return element;
    }

    // ---------------------------------------------------------------- HTTP

    private Reply ok(Call c, JsonElement result) {
        return ok(c, result, new JsonObject());
    }

    /** 200 {"data":..., "meta":...}; meta.nextAppointmentStep comes from the data's appointmentSteps. */
    private Reply ok(Call c, JsonElement result, JsonObject meta) {
        String step = str(obj(data, "appointmentSteps"), c.route.key);
        if (!step.isEmpty()) meta.addProperty("nextAppointmentStep", step);
        JsonObject body = o("data", result == null ? JsonNull.INSTANCE : result);
        if (meta.size() > 0) body.add("meta", meta);
        return json(200, body);
    }

    private Reply json(int code, JsonElement body) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(shown(body)).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply empty(int code) {
        return new Reply(code, null, new byte[0]);
    }

    private void on(String method, String pattern, boolean auth, Action action) {
        routes.add(new Route(method, pattern, auth, action));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = dispatch(ex);
            }
        } catch (Fail f) {
            JsonObject meta = o("displayMessage", f.getMessage(), "operationResult", "failed");
            if (f.errorCode != null) meta.addProperty("errorCode", f.errorCode);
            if (f.captcha != null) meta.add("captcha", f.captcha);
            reply = json(f.code, o("meta", meta));
        } catch (RuntimeException e) {
            reply = json(500, o("meta", o("displayMessage", "Server error: " + e, "operationResult", "failed")));
        }
        if (reply.type != null) ex.getResponseHeaders().add("Content-Type", reply.type);
        if (reply.location != null) ex.getResponseHeaders().add("Location", reply.location);
        boolean noBody = reply.code == 204 || reply.body.length == 0;
        ex.sendResponseHeaders(reply.code, noBody ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!noBody) out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/");
        for (int i = 0; i < parts.length; i++) parts[i] = URLDecoder.decode(parts[i], "UTF-8");
        for (Route route : routes) {
            if (!route.method.equals(ex.getRequestMethod()) || route.parts.length != parts.length) continue;
            Call c = new Call(ex, route);
            for (int i = 0; i < parts.length && c != null; i++) {
                if (route.parts[i].startsWith("{")) c.path.put(route.parts[i].replaceAll("[{}]", ""), parts[i]);
                else if (!route.parts[i].equals(parts[i])) c = null;
            }
            if (c == null) continue;
            c.query = query(ex.getRequestURI().getRawQuery());
            c.body = body(ex);
            if (route.auth) authenticate(c);
            return route.action.run(c);
        }
        throw new Fail(404, "No such endpoint: " + ex.getRequestMethod() + " " + String.join("/", parts));
    }

    /** A valid, unexpired bearer token (a pending one of a 202 only for revive), else 401; a
     * user's "denied" path prefixes give 403. */
    private void authenticate(Call c) {
        String header = c.ex.getRequestHeaders().getFirst("Authorization");
        Token token = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7).trim()) : null;
        if (token != null && token.expires < System.currentTimeMillis()) {
            tokens.remove(token.id);
            removeSessions(token.user, token.sessionKey);
            token = null;
        }
        if (token == null || token.pending != c.route.key.endsWith("/revive")) throw new Fail(401, "");
        c.token = token;
        c.user = token.user;
        for (JsonElement prefix : arr(c.user, "denied")) {
            if (c.route.key.substring(c.route.key.indexOf(' ') + 1).startsWith(prefix.getAsString())) {
                throw new Fail(403, "This service is not available for your account.");
            }
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            query.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            JsonElement body = JsonParser.parseString(text);
            if (!body.isJsonObject()) throw new Fail(400, "The body must be a JSON object.");
            return body.getAsJsonObject();
        } catch (com.google.gson.JsonParseException e) {
            throw new Fail(400, "The body is not JSON.");
        }
    }

    private interface Action {
        Reply run(Call c) throws IOException;
    }

    private static final class Route {
        final String method, key;
        final String[] parts;
        final boolean auth;
        final Action action;

        Route(String method, String pattern, boolean auth, Action action) {
            this.method = method;
            this.key = method + " " + pattern;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.action = action;
        }
    }

    private static final class Call {
        final HttpExchange ex;
        final Route route;
        final Map<String, String> path = new HashMap<>();
        Map<String, String> query;
        JsonObject body;
        JsonObject user;
        Token token;

        Call(HttpExchange ex, Route route) {
            this.ex = ex;
            this.route = route;
        }

        String p(String key) {
            return path.getOrDefault(key, "");
        }

        String q(String key) {
            return query.getOrDefault(key, "");
        }

        String b(String key) {
            return str(body, key);
        }
    }

    private static final class Reply {
        int code;
        final String type;
        final byte[] body;
        String location;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Token {
        String id, sessionKey;
        JsonObject user, device;
        boolean pending;
        long expires;
    }

    private static final class Otp {
        String reference, code;
        JsonObject user, device;
        long issued;
        int tries;
    }

    private static final class Fail extends RuntimeException {
        final int code;
        final Integer errorCode;
        final JsonObject captcha;

        Fail(int code, String message) {
            this(code, message, null, null);
        }

        Fail(int code, String message, Integer errorCode, JsonObject captcha) {
            super(message);
            this.code = code;
            this.errorCode = errorCode;
            this.captcha = captcha;
        }
    }
}
