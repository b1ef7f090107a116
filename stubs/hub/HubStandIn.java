// Stands in for the maker's hub REST server (its REST endpoints, media storage and web pages), for local runs and tests.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * A JDK HttpServer on 127.0.0.1 answering the hub calls the player app makes, in the JSON its
 * message builder reads (fields only, nulls left out, dates as {@link #DATE_PATTERN}). State lives
 * in memory, seeded from a JSON file whose entities are written in that same format; the text
 * "${hub}" in the seed stands for this server's base URL, "${now}", "${now+Nd}" and "${now-Nd}" for
 * dates relative to the start.
 * <p>
 * The accounts it registers are also made known, as the maker's hub does, to the local password
 * sign-in and to the local Firebase database under {@code Users/<uid>}.
 * <p>
 * Usage: {@code java stubs/hub/HubStandIn.java <port> <seed.json> [<firebase url> <sign-in url>]}
 */
public class HubStandIn {

    /** Date format of the app's message builder. */
    static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    static final String JSON = "application/json;charset=UTF-8";

    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final String baseUrl;
    /** The local Firebase database's REST interface and the password sign-in stand-in. */
    private final String firebaseUrl;
    private final String signInUrl;
    private final List<Object> accounts;
    private final List<Object> contracts;
    private final List<Object> tasks;
    private final List<Object> offers;
    private final List<Object> workouts;
    private final List<Object> assessmentWorkouts;
    private final List<Object> debriefings;
    /** Voucher code to the e-mail address it was issued for. */
    private final Map<String, String> vouchers = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** Voucher codes already used by a registration. */
    private final Set<String> usedVouchers = new HashSet<String>();
    /** Invitations recorded by the invite endpoint, in arrival order. */
    private final List<Object> invitations = Collections.synchronizedList(new ArrayList<Object>());

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5080;
        String seedFile = args.length > 1 ? args[1] : "stubs/hub/hub-seed.json";
        System.setProperty("java.awt.headless", "true");
        HubStandIn hub = new HubStandIn("http://127.0.0.1:" + port, new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8),
                args.length > 2 ? args[2] : "http://127.0.0.1:5055", args.length > 3 ? args[3] : "http://127.0.0.1:5056");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", hub::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("hub stand-in listening on http://127.0.0.1:" + port + " (seed " + seedFile + ")");
    }

    @SuppressWarnings("unchecked")
    HubStandIn(String baseUrl, String seedText, String firebaseUrl, String signInUrl) {
        this.baseUrl = baseUrl;
        this.firebaseUrl = firebaseUrl;
        this.signInUrl = signInUrl;
        Map<String, Object> seed = (Map<String, Object>) Json.parse(resolvePlaceholders(seedText, baseUrl, new Date()));
        this.accounts = new CopyOnWriteArrayList<Object>(list(seed.get("accounts")));
        this.contracts = list(seed.get("contracts"));
        this.tasks = list(seed.get("tasks"));
        this.offers = list(seed.get("offers"));
        this.workouts = list(seed.get("workouts"));
        this.assessmentWorkouts = list(seed.get("assessmentWorkouts"));
        this.debriefings = list(seed.get("debriefings"));
        for (Object voucher : list(seed.get("vouchers"))) {
            this.vouchers.put(str(voucher, "code"), str(voucher, "email"));
        }
    }

    static String resolvePlaceholders(String text, String baseUrl, Date now) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        // "${hub}" is replaced as plain text before the date pattern runs. Each "${now}",
        // "${now+Nd}" or "${now-Nd}" becomes the start time shifted by N whole days and formatted
        // with DATE_PATTERN. For example, "${now-2d}" gives the instant 48 hours before start.
        Matcher matcher = Pattern.compile("\\$\\{now(?:([+-])(\\d+)d)?\\}").matcher(text.replace("${hub}", baseUrl));
        StringBuffer resolved = new StringBuffer();
        while (matcher.find()) {
            long days = matcher.group(1) == null ? 0 : Long.parseLong(matcher.group(2)) * ("-".equals(matcher.group(1)) ? -1 : 1);
            matcher.appendReplacement(resolved, format.format(new Date(now.getTime() + days * 24L * 3600L * 1000L)));
        }
        matcher.appendTail(resolved);
        return resolved.toString();
    }

    // ------------------------------------------------------------------ dispatch

    void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        // Runs of slashes collapse to one, so "//services/access/actions/authentify/invoke"
        // reaches the same route as the single-slash path.
        String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            reply = route(method, path, query, body, exchange);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception in any handler, such as a seeded entity of the wrong shape failing a
            // cast, becomes a 500. Json.write(null) is the four characters null, so this reply and
            // every other null-valued JSON reply still carry a body. Only the empty 204 of
            // nextWorkout is sent with length -1.
            reply = Reply.json(500, null);
        }
        System.out.println(method + " " + exchange.getRequestURI() + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.body.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    Reply route(String method, String path, Map<String, String> query, byte[] body, HttpExchange exchange) throws Exception {
        boolean get = "GET".equals(method);
        boolean post = "POST".equals(method);
        switch (path) {
            case "/services/access/actions/authentify/invoke":
                return post ? authentify(body) : Reply.json(405, null);
            case "/services/access/actions/register/invoke":
                return post ? register(body) : Reply.json(405, null);
            case "/services/AgreementRepository/actions/find_assistance_contracts/invoke":
                return get ? findAssistanceContracts(query) : Reply.json(405, null);
            case "/services/commerce/actions/find_sale_tasks/invoke":
                return post ? findSaleTasks(body) : Reply.json(405, null);
            case "/services/motivation/actions/find_workout_debriefings/invoke":
                return post ? findWorkoutDebriefings(body) : Reply.json(405, null);
            case "/services/training/actions/receive_next_workout_to_perform/invoke":
                return get ? nextWorkout(this.workouts, query) : Reply.json(405, null);
            case "/services/training/actions/receive_next_assessmentworkout_to_perform/invoke":
                return get ? nextWorkout(this.assessmentWorkouts, query) : Reply.json(405, null);
            case "/services/commerce/actions/find_email_by_voucher_code/invoke":
                return get ? findEmailByVoucherCode(query) : Reply.json(405, null);
            case "/services/commerce/actions/invite/invoke":
                return post ? invite(query) : Reply.json(405, null);
            case "/stand-in/invitations":
                return get ? Reply.json(200, new ArrayList<Object>(this.invitations)) : Reply.json(405, null);
            case "/web/offers/catalog":
            case "/web/offers/catalog/":
                return offersCatalogPage(query, exchange.getRequestHeaders().getFirst("X-User-Agent"));
            case "/web/services/InterviewRepository/actions/participate_interview_for_receive_testworkout":
            case "/web/services/InterviewRepository/actions/participate_interview_for_receive_testworkout/":
                return interviewPage(query);
            default:
                if (get && path.startsWith("/media/") && path.length() > "/media/".length()) {
                    return new Reply(200, "image/png", png(path));
                }
                if (get && path.startsWith("/web/objects/trainingsessiondebriefingtemplates/")) {
                    return workoutTemplatePage(path.substring("/web/objects/trainingsessiondebriefingtemplates/".length()));
                }
                return Reply.json(404, null);
        }
    }

    // ------------------------------------------------------------------ REST endpoints

    /** Checks the login and password against the seeded accounts and answers with the account or an error cause. */
    Reply authentify(byte[] body) {
        Map<String, Object> request = object(body);
        if (request == null) {
            return Reply.json(400, null);
        }
        String login = (String) request.get("userLogin");
        String password = (String) request.get("userPassword");
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("userRole", request.containsKey("userRole") ? request.get("userRole") : Json.object("type", "PracticerDTO"));
        for (String echoed : new String[] { "userLogin", "appId", "operatingSystemName", "userAgent", "storyId" }) {
            if (request.get(echoed) != null) {
                answer.put(echoed, request.get(echoed));
            }
        }
        // Every error cause is answered with status 200 and the request's echoed fields; only a
        // body that is not a JSON object gives 400. Logins are trimmed and compared without regard
        // to case, while passwords must match exactly.
        if (login == null || login.trim().isEmpty() || password == null || password.isEmpty()) {
            answer.put("errorCause", "ILLEGAL_AUTHENTICATION_DATA");
            return Reply.json(200, answer);
        }
        for (Object entry : this.accounts) {
            if (login.trim().equalsIgnoreCase(str(entry, "login"))) {
                if (password.equals(str(entry, "password"))) {
                    answer.put("account", ((Map<?, ?>) entry).get("account"));
                } else {
                    answer.put("errorCause", "ILLEGAL_USER_PASSWORD");
                }
                return Reply.json(200, answer);
            }
        }
        answer.put("errorCause", "NOT_FOUND_ACCOUNT");
        return Reply.json(200, answer);
    }

    /**
     * Registers the account of an invited person: checks the login, password, names and invitation
     * code (known, not used yet), keeps the account for authentify, makes it known to the local
     * password sign-in and Firebase database, and answers with the account or an error cause.
     */
    synchronized Reply register(byte[] body) {
        Map<String, Object> request = object(body);
        if (request == null) {
            return Reply.json(400, null);
        }
        String login = (String) request.get("userLogin");
        String password = (String) request.get("userPassword");
        String firstName = (String) request.get("firstname");
        String lastName = (String) request.get("lastname");
        String code = (String) request.get("invitationCode");
        Map<String, Object> answer = new LinkedHashMap<String, Object>(request);
        answer.remove("userPassword");
        String error = null;
        if (login == null || !EMAIL.matcher(login).matches()) {
            error = "ILLEGAL_USER_LOGIN";
        } else if (password == null || !password.matches("\\S{6,}")) {
            error = "ILLEGAL_USER_PASSWORD";
        } else if (firstName == null || firstName.trim().isEmpty()) {
            error = "ILLEGAL_FIRSTNAME";
        } else if (lastName == null || lastName.trim().isEmpty()) {
            error = "ILLEGAL_LASTNAME";
        } else if (code == null || !this.vouchers.containsKey(code) || this.usedVouchers.contains(code)) {
            error = "ILLEGAL_INVITATION_CODE";
        } else if (this.accounts.stream().anyMatch(entry -> login.equalsIgnoreCase(str(entry, "login")))) {
            error = "ALREADY_ACCOUNT_EXIST";
        }
        if (error != null) {
            answer.put("errorCause", error);
            return Reply.json(200, answer);
        }
        String id = UUID.randomUUID().toString();
        Map<String, Object> identity = new LinkedHashMap<String, Object>();
        identity.put("type", "PersonDTO");
        identity.put("referentialId", "person-" + id);
        identity.put("firstName", firstName.trim());
        identity.put("lastName", lastName.trim());
        identity.put("mailAddress", login);
        Map<String, Object> account = new LinkedHashMap<String, Object>();
        account.put("type", "UserAccountDTO");
        account.put("referentialId", "account-" + id);
        account.put("username", login);
        account.put("identity", identity);
        account.put("role", Json.object("type", "PracticerDTO"));
        Map<String, Object> signIn = Json.object("email", login);
        signIn.put("password", password);
        signIn.put("uid", "uid-" + id);
        Map<String, Object> user = Json.object("provider", "password");
        user.put("displayName", firstName.trim() + " " + lastName.trim());
        user.put("userAccount", account);
        try {
            send("POST", this.signInUrl + "/stand-in/accounts", signIn);
            send("PUT", this.firebaseUrl + "/Users/uid-" + id + ".json", user);
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            answer.put("errorCause", "TECHNICAL_PROBLEM");
            return Reply.json(200, answer);
        }
        // The account is kept, and the voucher marked used, only after both local hosts answered
        // 200. After a failure the same code can be tried again.
        Map<String, Object> kept = Json.object("login", login);
        kept.put("password", password);
        kept.put("account", account);
        this.accounts.add(kept);
        this.usedVouchers.add(code);
        answer.put("account", account);
        return Reply.json(200, answer);
    }

    /** Sends the value as JSON to another local host, failing unless it answers 200. */
    static void send(String method, String url, Object value) throws IOException, InterruptedException {
        HttpRequest request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", JSON)
                .method(method, HttpRequest.BodyPublishers.ofString(Json.write(value))).build();
        int status = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()
                .send(request, HttpResponse.BodyHandlers.discarding()).statusCode();
        if (status != 200) {
            throw new IOException(method + " " + url + " answered " + status);
        }
    }

    /** Contracts delivered to the given beneficiary account. */
    Reply findAssistanceContracts(Map<String, String> query) {
        String accountId = query.get("delivered_to_beneficiary_account_id");
        if (accountId == null || accountId.isEmpty()) {
            return Reply.json(412, null);
        }
        List<Object> found = new ArrayList<Object>();
        for (Object contract : this.contracts) {
            if (accountId.equals(str(path(contract, "deliveredTo"), "id"))) {
                found.add(contract);
            }
        }
        return Reply.json(200, found);
    }

    /** Tasks of the beneficiary person upgraded after the requested date. */
    Reply findSaleTasks(byte[] body) {
        Map<String, Object> request = object(body);
        String personId = request == null ? null : (String) request.get("beneficiaryPersonRefId");
        if (personId == null || personId.isEmpty()) {
            return Reply.json(400, Json.object("errorCause", "INVALID_REQUEST"));
        }
        Date modifiedAfter = date(request.get("modifiedAfter"));
        List<Object> found = new ArrayList<Object>();
        for (Object task : this.tasks) {
            Date upgraded = date(((Map<?, ?>) task).get("lastUpgrade"));
            if (personId.equals(str(path(task, "activity"), "practicerPersonReferentialId"))
                    && (modifiedAfter == null || upgraded == null || upgraded.after(modifiedAfter))) {
                found.add(task);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<String, Object>(request);
        if (found.isEmpty()) {
            answer.put("status", "NOT_FOUND");
        } else {
            answer.put("found", found);
            answer.put("status", "FOUND");
        }
        return Reply.json(200, answer);
    }

    /** Debriefings of the person modified since the requested date: 302 when some are found. */
    Reply findWorkoutDebriefings(byte[] body) {
        Map<String, Object> request = object(body);
        String personId = request == null ? null : (String) request.get("personId");
        if (personId == null || personId.isEmpty()) {
            return Reply.json(400, Json.object("errorCause", "INVALID_REQUEST"));
        }
        Date since = date(request.get("since"));
        List<Object> found = new ArrayList<Object>();
        for (Object debriefing : this.debriefings) {
            Date modified = date(((Map<?, ?>) debriefing).get("lastModified"));
            if (personId.equals(str(path(debriefing, "executedTraining", "practicer"), "referentialId"))
                    && (since == null || modified == null || modified.after(since))) {
                found.add(debriefing);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<String, Object>(request);
        if (found.isEmpty()) {
            return Reply.json(200, answer);
        }
        answer.put("foundWorkoutDebriefings", found);
        // Found debriefings come back with status 302 and a body. When none are found, the echoed
        // request comes back with 200.
        return Reply.json(302, answer);
    }

    /** The person's workout template with the earliest booking date still to come: 302, or 204 when none. */
    Reply nextWorkout(List<Object> templates, Map<String, String> query) {
        String personId = query.get("person_refid");
        if (personId == null || personId.isEmpty()) {
            return Reply.json(400, null);
        }
        Date now = new Date();
        Object next = null;
        Date nextBooking = null;
        for (Object template : templates) {
            Object debriefing = path(template, "trainingSessionDebriefingToReturn");
            Date booking = date(path(debriefing, "executedTraining", "bookingDate"));
            if (!personId.equals(str(path(debriefing, "executedBy"), "id")) || (booking != null && booking.before(now))) {
                continue;
            }
            // Templates booked in the past were skipped above. A template with no booking date is
            // taken only while nothing dated has been found, and a dated one then replaces it. For
            // example, bookings tomorrow and in three days pick tomorrow's template.
            if (next == null || (booking != null && (nextBooking == null || booking.before(nextBooking)))) {
                next = template;
                nextBooking = booking;
            }
        }
        return next == null ? new Reply(204, JSON, new byte[0]) : Reply.json(302, next);
    }

    /** The e-mail address a voucher was issued for. */
    Reply findEmailByVoucherCode(Map<String, String> query) {
        String code = query.get("code");
        if (code == null || code.isEmpty()) {
            return Reply.json(400, null);
        }
        String email = this.vouchers.get(code);
        return email == null ? Reply.json(404, null) : Reply.json(200, email);
    }

    /** Records an invitation and issues a voucher code for the invited address. */
    Reply invite(Map<String, String> query) {
        String email = query.get("email_address");
        String recipientType = query.get("recipient_type");
        if (email == null || !EMAIL.matcher(email).matches() || recipientType == null || recipientType.isEmpty()) {
            return Reply.json(400, null);
        }
        Map<String, Object> invitation = new LinkedHashMap<String, Object>();
        for (String name : new String[] { "email_address", "owner_iso3_language", "recipient_type", "recipient_firstname",
                "recipient_lastname", "sender_person_refid" }) {
            if (query.get(name) != null) {
                invitation.put(name, query.get(name));
            }
        }
        String code;
        synchronized (this.vouchers) {
            // Issued codes are numbered from the map size, so with two seeded vouchers the first
            // invitation gets VOUCHER-3. The same address may receive several codes.
            code = "VOUCHER-" + (this.vouchers.size() + 1);
            this.vouchers.put(code, email);
        }
        invitation.put("voucher_code", code);
        invitation.put("recorded_at", new SimpleDateFormat(DATE_PATTERN).format(new Date()));
        this.invitations.add(invitation);
        return Reply.json(202, email);
    }

    // ------------------------------------------------------------------ media and web pages

    /** A small PNG, its colour drawn from the requested path. */
    static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // The same path always gives the same colour. Masking with 0xBFBFBF and then setting
        // 0x404040 keeps every channel between 0x40 and 0xFF, so the fill is never dark. A 4-pixel
        // white border surrounds it.
        Color fill = new Color(0x404040 | (path.hashCode() & 0xBFBFBF));
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, (x < 4 || y < 4 || x > 59 || y > 59) ? 0xFFFFFF : fill.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    Reply offersCatalogPage(Map<String, String> query, String userAgent) {
        StringBuilder items = new StringBuilder();
        for (Object offer : this.offers) {
            boolean selected = str(offer, "id").equals(query.get("offer_id"));
            items.append("<li id=\"").append(html(str(offer, "id"))).append("\"").append(selected ? " class=\"selected\"" : "").append(">")
                 .append(selected ? "<strong>" : "").append(html(str(offer, "label"))).append(selected ? "</strong>" : "")
                 .append(" &ndash; ").append(html(str(offer, "price"))).append("</li>\n");
        }
        return page("Offers catalogue", "<h1>Offers catalogue</h1>\n<ul>\n" + items + "</ul>\n<p>Requested by: "
                + html(userAgent == null ? "a browser" : userAgent) + "</p>");
    }

    Reply interviewPage(Map<String, String> query) {
        String person = query.get("person_refid");
        String account = query.get("account_refid");
        if (person == null || account == null) {
            return new Reply(400, "text/html;charset=UTF-8", "<html><body>person_refid and account_refid are required</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        return page("Interview for your test workout", "<h1>Interview for your test workout</h1>\n<p id=\"person\">Person: " + html(person)
                + "</p>\n<p id=\"account\">Account: " + html(account) + "</p>\n<p id=\"locale\">Language: " + html(String.valueOf(query.get("locale")))
                + "</p>\n<ol><li>How often do you train each week?</li><li>Where do you usually train?</li><li>What is your main goal?</li></ol>"
                + (Boolean.parseBoolean(query.get("show_header_title")) ? "" : "\n<!-- header title hidden -->"));
    }

    Reply workoutTemplatePage(String id) {
        List<Object> all = new ArrayList<Object>(this.workouts);
        all.addAll(this.assessmentWorkouts);
        for (Object template : all) {
            if (id.equals(str(template, "id"))) {
                Object training = path(template, "trainingSessionDebriefingToReturn", "executedTraining");
                StringBuilder steps = new StringBuilder();
                Object trainingSteps = training == null ? null : ((Map<?, ?>) training).get("trainingSteps");
                for (Object step : list(trainingSteps)) {
                    steps.append("<li>").append(html(str(step, "label"))).append(" (").append(list(((Map<?, ?>) step).get("exercisesToExecute")).size())
                         .append(" exercises)</li>\n");
                }
                return page("Workout " + id, "<h1>Workout " + html(id) + "</h1>\n<p>Booked for: " + html(str(training, "bookingDate"))
                        + "</p>\n<p>Duration: " + html(str(training, "totalTimeDurationInMinutesToExecute")) + " min</p>\n<ol>\n" + steps + "</ol>");
            }
        }
        return new Reply(404, "text/html;charset=UTF-8", "<html><body>Unknown workout</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    static Reply page(String title, String content) {
        String text = "<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>" + html(title) + "</title></head>\n<body>\n" + content + "\n</body></html>\n";
        return new Reply(200, "text/html;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ helpers

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, JSON, Json.write(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> result = new LinkedHashMap<String, String>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                if (!name.isEmpty()) {
                    result.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> object(byte[] body) {
        try {
            Object parsed = Json.parse(new String(body, StandardCharsets.UTF_8));
            return parsed instanceof Map ? (Map<String, Object>) parsed : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<Object>();
    }

    static Object path(Object value, String... names) {
        for (String name : names) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
        }
        return value;
    }

    static String str(Object value, String name) {
        Object field = path(value, name);
        return field == null ? null : field instanceof BigDecimal ? ((BigDecimal) field).toPlainString() : field.toString();
    }

    static Date date(Object value) {
        if (!(value instanceof String)) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_PATTERN).parse((String) value);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A minimal JSON reader and writer: objects as LinkedHashMap, arrays as ArrayList, numbers as BigDecimal. */
    static final class Json {
        private final String text;
        private int at;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            Json reader = new Json(text);
            Object value = reader.value();
            reader.blanks();
            // Anything but whitespace after the first complete value is rejected. Through object()
            // that rejection turns into null, and the endpoints then answer 400.
            if (reader.at != text.length()) {
                throw new IllegalArgumentException("Trailing characters at " + reader.at);
            }
            return value;
        }

        static Map<String, Object> object(String name, Object value) {
            Map<String, Object> result = new LinkedHashMap<String, Object>();
            result.put(name, value);
            return result;
        }

        private void blanks() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }

        private Object value() {
            blanks();
            if (at >= text.length()) {
                throw new IllegalArgumentException("Unexpected end of JSON");
            }
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<String, Object>();
                at++;
                blanks();
                if (text.charAt(at) == '}') {
                    at++;
                    return map;
                }
                while (true) {
                    blanks();
                    String name = string();
                    blanks();
                    expect(':');
                    map.put(name, value());
                    blanks();
                    if (text.charAt(at) == ',') {
                        at++;
                    } else {
                        expect('}');
                        return map;
                    }
                }
            }
            if (c == '[') {
                List<Object> array = new ArrayList<Object>();
                at++;
                blanks();
                if (text.charAt(at) == ']') {
                    at++;
                    return array;
                }
                while (true) {
                    array.add(value());
                    blanks();
                    if (text.charAt(at) == ',') {
                        at++;
                    } else {
                        expect(']');
                        return array;
                    }
                }
            }
            if (c == '"') {
                return string();
            }
            if (text.startsWith("true", at)) {
                at += 4;
                return Boolean.TRUE;
            }
            if (text.startsWith("false", at)) {
                at += 5;
                return Boolean.FALSE;
            }
            if (text.startsWith("null", at)) {
                at += 4;
                return null;
            }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) {
                at++;
            }
            if (start == at) {
                throw new IllegalArgumentException("Unexpected character at " + at);
            }
            return new BigDecimal(text.substring(start, at));
        }

        private void expect(char c) {
            if (at >= text.length() || text.charAt(at) != c) {
                throw new IllegalArgumentException("Expected '" + c + "' at " + at);
            }
            at++;
        }

        private String string() {
            expect('"');
            StringBuilder result = new StringBuilder();
            while (true) {
                char c = text.charAt(at++);
                if (c == '"') {
                    return result.toString();
                }
                if (c != '\\') {
                    result.append(c);
                    continue;
                }
                char escaped = text.charAt(at++);
                switch (escaped) {
                    case 'b': result.append('\b'); break;
                    case 'f': result.append('\f'); break;
                    case 'n': result.append('\n'); break;
                    case 'r': result.append('\r'); break;
                    case 't': result.append('\t'); break;
                    case 'u': result.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
                    default: result.append(escaped);
                }
            }
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value == null) {
                out.append("null");
            } else if (value instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    // Map entries whose value is null are left out, matching the app's format
                    // described above, while null list items are still written as null.
                    if (entry.getValue() == null) {
                        continue;
                    }
                    out.append(first ? "" : ",");
                    first = false;
                    write(String.valueOf(entry.getKey()), out);
                    out.append(':');
                    write(entry.getValue(), out);
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                boolean first = true;
                for (Object item : (List<?>) value) {
                    out.append(first ? "" : ",");
                    first = false;
                    write(item, out);
                }
                out.append(']');
            } else if (value instanceof BigDecimal) {
                out.append(((BigDecimal) value).toPlainString());
            } else if (value instanceof Number || value instanceof Boolean) {
                out.append(value);
            } else {
                String text = value.toString();
                out.append('"');
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (c == '"' || c == '\\') {
                        out.append('\\').append(c);
                    } else if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
                out.append('"');
            }
        }
    }
}
