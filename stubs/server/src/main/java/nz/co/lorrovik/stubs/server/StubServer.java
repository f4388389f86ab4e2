// Stand-in for the app's REST server, written from the app's calls (CSxV1RetrofitService): serves
// /v1/ on 127.0.0.1, stores what the app sends and answers from what it holds (seed in seed.json).
package nz.co.lorrovik.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static nz.co.lorrovik.stubs.server.StubData.GSON;
import static nz.co.lorrovik.stubs.server.StubData.TEAM_PLAYER;
import static nz.co.lorrovik.stubs.server.StubData.array;
import static nz.co.lorrovik.stubs.server.StubData.intOrNull;
import static nz.co.lorrovik.stubs.server.StubData.obj;
import static nz.co.lorrovik.stubs.server.StubData.str;

public final class StubServer {

    static final long EXPIRES_IN_SECONDS = 36000;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One request: the signed-in user (null on open routes), path groups, query and body text. */
    record Req(String user, Matcher path, Map<String, String> query, String body) {
        int pathInt(int group) {
            return Integer.parseInt(path.group(group));
        }

        Integer queryInt(String name) {
            try {
                return query.containsKey(name) ? Integer.valueOf(query.get(name)) : null;
            } catch (NumberFormatException ex) {
                return null;
            }
        }

        /** The body as JSON; answers 400 at once if it is empty or not JSON. */
        JsonElement json() {
            JsonElement e;
            try {
                e = JsonParser.parseString(body);
            } catch (JsonParseException ex) {
                e = null;
            }
            if (e == null || e.isJsonNull()) {
                throw new Fail(StubServer.json(400, error("Body is not JSON")));
            }
            return e;
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            if (!e.isJsonObject()) {
                throw new Fail(StubServer.json(400, error("Body is not a JSON object")));
            }
            return e.getAsJsonObject();
        }
    }

    record Reply(int status, String contentType, byte[] body) {
    }

    /** Thrown by a handler to answer at once with the given reply. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient Reply reply;

        Fail(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    record Route(String method, Pattern path, boolean open, Function<Req, Reply> handler) {
    }

    private final Path seedFile;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;
    private StubData data;

    private StubServer(Path seedFile) throws IOException {
        this.seedFile = seedFile;
        this.data = StubData.load(seedFile);
        route("POST", "oauth", true, this::oauth);
        route("GET", "oauth/user", false, q -> json(200, data.users.get(q.user()).get("person")));
        route("GET", "user/(\\d+)/asx/([^/]+)", false, this::pdf);
        route("POST", "tournaments", true, q -> json(200, obj("tournament", data.tournaments)));
        route("GET", "sync/status", false, q -> json(200, data.syncStatus(q.user())));
        route("GET", "sync/protocol/component", false, q -> json(200, data.protocols));
        route("GET", "sync/team/(\\d+)", false, q -> ownTeam(q) ? json(200, data.teamInfo(q.pathInt(1))) : noTeam());
        route("GET", "sync/teamhistory/(\\d+)", false,
                q -> ownTeam(q) ? json(200, data.teamHistory(q.pathInt(1))) : noTeam());
        route("GET", "sync/events/(\\d+)", false,
                q -> ownTeam(q) ? json(200, data.teamEvents(q.pathInt(1))) : noTeam());
        route("GET", "sync/fixtures", false, q -> json(200, data.fixtures(q.user())));
        route("POST", "sync/event", false, q -> json(200, data.storeEvent(q.jsonObject())));
        route("POST", "sync/assessment", false, q -> json(200, obj("id", data.storeAssessment(q.jsonObject()))));
        route("POST", "user/profile", false, q -> json(200, data.mergePlayer(q.jsonObject())));
        route("POST", "sync/fitForPlayStatus", false, this::fitForPlay);
        route("GET", "recentdocstore", false, q -> json(200, data.recentDocuments()));
        route("GET", "documents/mostRecent/([^/]+)", false, q -> {
            JsonObject d = data.newestDocument(q.path().group(1));
            return d == null ? json(404, error("No such document")) : json(200, d);
        });
        route("POST", "player/(\\d+)/addLegalConsent", false, q -> {
            data.legalConsents.computeIfAbsent(q.pathInt(1), k -> new ArrayList<>()).add(q.json());
            return json(200, new JsonObject());
        });
        route("POST", "addLegalAcceptance", false, q -> {
            data.legalAcceptances.add(q.json());
            return json(200, new JsonObject());
        });
        route("POST", "player/(\\d+)/ecs/update", false, this::saveEmergencyContacts);
        route("GET", "player/(\\d+)/ecs", false,
                q -> json(200, data.emergencyContacts.getOrDefault(q.pathInt(1), new JsonArray())));
        route("GET", "player/(\\d+)/doctorRtp", false, this::doctorRtp);
        route("POST", "upload", false, this::upload);
        route("POST", "group/verify", true, this::verify);
        route("POST", "group/verify/resendVerificationCode", true, this::resendVerification);
        route("POST", "group/join/request", false, this::joinRequest);
        route("POST", "group/joinSubscription", false, this::joinSubscription);
        route("POST", "group/joinGroup", false, this::joinGroup);
        route("GET", "register/supportInfo", true, q -> json(200, obj("recoveryQuestions", array(data.registration, "recoveryQuestions"),
                "documents", data.recentDocuments(), "passwordSpec", data.registration.get("passwordSpec"))));
        route("POST", "register", true, this::register);
        route("GET", "group/owned", false, q -> json(200, ownedGroups(q.user())));
        route("GET", "group/linked", false, q -> json(200, linkedGroups(q.user())));
        route("GET", "group/linkedTeams", false, q -> json(200, linkedTeams(q.user())));
        route("GET", "group/members", false, q -> json(200, members(q.user(), false)));
        route("GET", "group/members/inactive", false, q -> json(200, members(q.user(), true)));
        route("GET", "group/subscriptions", false, q -> json(200, subscriptions()));
        route("POST", "group/linkAccount", false, this::linkAccount);
        route("POST", "group/addPerson", false, this::addPerson);
    }

    // ---- lifecycle ----

    public static StubServer start(int port, Path seedFile) throws IOException {
        StubServer s = new StubServer(seedFile);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.executor = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/v1/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public synchronized void reset() {
        try {
            data = StubData.load(seedFile);
        } catch (IOException ex) {
            throw new IllegalStateException("Cannot reload " + seedFile, ex);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer s = start(port, Path.of(args.length > 1 ? args[1] : "stubs/server/seed.json"));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.baseUrl());
    }

    // ---- helpers for tests ----

    public synchronized void addPlayer(int teamId, JsonObject playerData) {
        if (!data.teams.containsKey(teamId)) {
            throw new IllegalArgumentException("Unknown team " + teamId);
        }
        JsonObject p = playerData.deepCopy();
        if (intOrNull(p, "teamId") == null) {
            p.addProperty("teamId", teamId);
        }
        data.addToRoster(teamId, data.mergePlayer(p).get("playerId").getAsInt());
        data.bump(Set.of(teamId), TEAM_PLAYER);
    }

    public synchronized void addAssessment(JsonObject assessment) {
        data.storeAssessment(assessment);
    }

    public synchronized void removeTeamFromUser(String userId, int teamId) {
        data.userTeams.get(userId).remove(teamId);
    }

    public synchronized JsonObject player(int playerId) {
        JsonObject p = data.players.get(playerId);
        return p == null ? null : p.deepCopy();
    }

    public synchronized List<JsonObject> assessments() {
        List<JsonObject> list = new ArrayList<>();
        data.assessments.values().forEach(a -> list.add(a.deepCopy()));
        return list;
    }

    public synchronized List<JsonObject> events() {
        List<JsonObject> list = new ArrayList<>();
        data.events.values().forEach(e -> list.add(e.deepCopy()));
        return list;
    }

    /** What was posted to player/{id}/addLegalConsent, oldest first. */
    public synchronized List<JsonElement> legalConsents(int playerId) {
        List<JsonElement> list = new ArrayList<>();
        data.legalConsents.getOrDefault(playerId, new ArrayList<>()).forEach(c -> list.add(c.deepCopy()));
        return list;
    }

    /** The emergency contacts the server holds for the player. */
    public synchronized JsonArray emergencyContacts(int playerId) {
        return data.emergencyContacts.getOrDefault(playerId, new JsonArray()).deepCopy();
    }

    /** The doctor code the server issued for the player, or null. */
    public synchronized JsonObject doctorRtpCode(int playerId) {
        JsonObject code = data.doctorRtpCodes.get(playerId);
        return code == null ? null : code.deepCopy();
    }

    public synchronized void expireAccessTokens() {
        data.sessions.clear();
    }

    // ---- HTTP plumbing ----

    private void route(String method, String regex, boolean open, Function<Req, Reply> handler) {
        routes.add(new Route(method, Pattern.compile(regex), open, handler));
    }

    private void exchange(HttpExchange ex) {
        try (OutputStream out = ex.getResponseBody()) {
            Reply reply;
            try {
                reply = dispatch(ex);
            } catch (Fail f) {
                reply = f.reply;
            } catch (RuntimeException e) {
                reply = json(500, error(String.valueOf(e)));
            }
            ex.getResponseHeaders().set("Content-Type", reply.contentType());
            ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            out.write(reply.body());
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.path().matcher(path.startsWith("/v1/") ? path.substring(4) : "");
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (r.method().equals(ex.getRequestMethod())) {
                synchronized (this) {
                    String user = r.open() ? null : userOf(ex.getRequestHeaders().getFirst("Authorization"));
                    if (!r.open() && user == null) {
                        return json(401, new JsonObject());
                    }
                    return r.handler().apply(new Req(user, m, query(ex.getRequestURI().getRawQuery()), body));
                }
            }
        }
        return pathKnown ? json(405, error("Method not allowed")) : json(404, error("Not found"));
    }

    /** The user behind a "Bearer <token>" (or bare token) header, or null. */
    private String userOf(String header) {
        String token = header == null ? "" : header.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = token.substring(7).trim();
        }
        StubData.Session s = data.sessions.get(token);
        boolean valid = s != null && s.expiresAtMillis() > System.currentTimeMillis();
        return valid && data.users.containsKey(s.userId()) ? s.userId() : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(int status, String body) {
        return new Reply(status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject error(String message) {
        return obj("error", message);
    }

    /** CsxResponse {name, result}, used by the group calls on success and on errors. */
    static Reply csx(int status, String result) {
        return csx(status, status == 200 ? "success" : "error", result);
    }

    /** CsxResponse {name, result} with the name a call gives its replies. */
    static Reply csx(int status, String name, String result) {
        return json(status, obj("name", name, "result", result));
    }

    private static String newToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- handlers ----

    private Reply oauth(Req q) {
        JsonObject b = q.jsonObject();
        String grant = str(b, "grant_type");
        String userId;
        String refresh;
        if ("password".equals(grant)) {
            userId = str(b, "userId");
            JsonObject u = userId == null ? null : data.users.get(userId);
            if (u == null || !String.valueOf(str(u, "password")).equals(str(b, "password"))) {
                return json(401, new JsonObject());
            }
            refresh = newToken();
            data.refreshTokens.put(refresh, userId);
        } else if ("refresh_token".equals(grant)) {
            refresh = str(b, "refresh_token");
            userId = refresh == null ? null : data.refreshTokens.get(refresh);
            if (userId == null) {
                return json(401, new JsonObject());
            }
        } else {
            return json(400, new JsonObject());
        }
        String access = newToken();
        data.sessions.put(access, new StubData.Session(userId, System.currentTimeMillis() + EXPIRES_IN_SECONDS * 1000));
        return json(200, obj("access_token", access, "refresh_token", refresh, "expires_in", EXPIRES_IN_SECONDS));
    }

    private boolean ownTeam(Req q) {
        return data.userHasTeam(q.user(), q.pathInt(1));
    }

    private static Reply noTeam() {
        return json(404, error("No such team"));
    }

    private Reply fitForPlay(Req q) {
        JsonObject b = q.jsonObject();
        Integer personId = intOrNull(b, "personId");
        String status = str(b, "fitForPlayStatus");
        JsonObject player = personId == null ? null : data.players.get(personId);
        if (personId == null || status == null || player == null) {
            String why = player == null && personId != null ? "Unknown person " + personId
                    : "personId and fitForPlayStatus are required";
            return json(personId != null && status != null ? 404 : 400,
                    obj("error", why, "id", personId, "fitForPlayStatus", null));
        }
        player.addProperty("fitForPlayStatus", status);
        data.bump(data.teamsOfPlayer(personId), TEAM_PLAYER);
        return json(200, obj("error", null, "id", personId,
                "fitForPlayStatus", obj("personId", personId, "fitForPlayStatus", status)));
    }

    private Reply saveEmergencyContacts(Req q) {
        JsonElement list = q.json();
        if (!list.isJsonArray()) {
            return json(400, error("Body must be a JSON array"));
        }
        data.emergencyContacts.put(q.pathInt(1), list.getAsJsonArray());
        return json(200, new JsonObject());
    }

    /** The player's doctor code, issued once per suspected concussion (newest injury-stage assessment). */
    private Reply doctorRtp(Req q) {
        int personId = q.pathInt(1);
        boolean ownPlayer = data.teamsOfPlayer(personId).stream().anyMatch(t -> data.userHasTeam(q.user(), t));
        if (!data.players.containsKey(personId) || !ownPlayer) {
            return json(404, error("Unknown player " + personId));
        }
        JsonObject injury = data.latestInjuryAssessment(personId);
        if (injury == null) {
            return json(404, error("No suspected concussion logged for player " + personId));
        }
        String logged = str(injury, "assessmentDateTime");
        JsonObject code = data.doctorRtpCodes.get(personId);
        if (code == null || !logged.equals(str(code, "createdDateTime"))) {
            String word = data.doctorAccessWords.get(RANDOM.nextInt(data.doctorAccessWords.size())).getAsString();
            code = obj("createdDateTime", logged, "accessWord", word,
                    "accessCode", String.format("%06d", RANDOM.nextInt(1_000_000)));
            data.doctorRtpCodes.put(personId, code);
        }
        return json(200, code);
    }

    private Reply upload(Req q) {
        Integer personId = q.queryInt("playerPersonId");
        if (personId == null || q.body().isEmpty()) {
            return text(400, "playerPersonId and a body are required");
        }
        data.photos.put(personId, q.body());
        String name = q.query().get("fileName");
        return text(200, name == null || name.isEmpty() ? "photo-" + personId : name);
    }

    private Reply pdf(Req q) {
        int personId = q.pathInt(1);
        String uuid = q.path().group(2);
        for (JsonObject a : data.assessments.values()) {
            if (uuid.equals(str(a, "uuid")) && Integer.valueOf(personId).equals(intOrNull(a, "playerID"))) {
                JsonObject p = data.players.get(personId);
                String name = p == null ? "Unknown player" : str(p, "firstName") + " " + str(p, "lastName");
                return new Reply(200, "application/pdf", StubPdf.page(List.of(
                        "Assessment report",
                        "Player: " + name + " (id " + personId + ")",
                        "Assessment type: " + str(a, "assessmentTypeID"),
                        "Date: " + str(a, "assessmentDateTime"),
                        "Assessment id: " + str(a, "id"),
                        "UUID: " + uuid)));
            }
        }
        return json(404, error("No such assessment"));
    }

    // ---- groups, licence keys, verification codes ----

    private Reply verify(Req q) {
        JsonObject v = data.verifications.get(q.query().getOrDefault("verificationCode", ""));
        if (v == null || v.get("verified").getAsBoolean()) {
            return csx(400, "Invalid or already used verification code");
        }
        v.addProperty("verified", true);
        return csx(200, "Your account is verified");
    }

    private Reply resendVerification(Req q) {
        String email = q.query().get("email");
        for (JsonObject v : data.verifications.values()) {
            if (email != null && email.equalsIgnoreCase(str(v, "email"))) {
                if (v.get("verified").getAsBoolean()) {
                    return csx(409, "This account is already verified");
                }
                v.addProperty("resent", v.has("resent") ? v.get("resent").getAsInt() + 1 : 1);
                return csx(200, "A verification code was sent to " + email);
            }
        }
        return csx(404, "No pending verification for that email");
    }

    private Reply joinRequest(Req q) {
        String code = q.query().get("c");
        // No "u": the signed-in user asks to join (JoinAGroupActivity sends none).
        Integer personId = q.queryInt("u") != null ? q.queryInt("u")
                : intOrNull(data.users.get(q.user()).getAsJsonObject("person"), "id");
        JsonObject group = code == null ? null : data.groupCodes.get(code);
        if (code == null || personId == null) {
            return csx(400, "A group code and a person id are required");
        } else if (group == null) {
            return csx(404, "Unknown group code");
        } else if (data.teamsOfPlayer(personId).contains(intOrNull(group, "teamId"))) {
            return csx(409, "Already a member of " + str(group, "name"));
        }
        for (JsonObject r : data.joinRequests.values()) {
            if (code.equals(str(r, "groupCode")) && personId.equals(intOrNull(r, "personId"))
                    && "PENDING".equals(str(r, "status"))) {
                return csx(409, "A join request is already pending");
            }
        }
        int id = data.nextJoinRequestId++;
        data.joinRequests.put(id, obj("id", id, "personId", personId, "groupCode", code, "status", "PENDING"));
        return csx(200, "Join request sent to " + str(group, "name"));
    }

    private Reply joinSubscription(Req q) {
        Integer personId = q.queryInt("personId");
        String key = q.query().get("licenceKey");
        JsonObject licence = key == null ? null : data.licenceKeys.get(key);
        Integer holder = intOrNull(licence, "personId");
        if (personId == null || key == null) {
            return csx(400, "A person id and a licence key are required");
        } else if (licence == null) {
            return csx(404, "Unknown licence key");
        } else if (holder != null && !holder.equals(personId)) {
            return csx(409, "This licence key is already assigned");
        }
        licence.addProperty("personId", personId);
        return csx(200, "Licence key " + key + " assigned");
    }

    private Reply joinGroup(Req q) {
        Integer reqId = q.queryInt("reqId");
        String target = q.query().get("targetJoinStatus");
        Integer personId = q.queryInt("personId");
        JsonObject r = reqId == null ? null : data.joinRequests.get(reqId);
        Integer requester = intOrNull(r, "personId");
        if (r == null) {
            return csx(404, "Unknown join request");
        } else if (!"JOINED".equals(target) && !"REJECTED".equals(target)) {
            return csx(400, "targetJoinStatus must be JOINED or REJECTED");
        } else if (personId != null && !personId.equals(requester)) {
            return csx(400, "The person does not match the join request");
        } else if (!"PENDING".equals(str(r, "status"))) {
            return csx(409, "The join request is already " + str(r, "status"));
        }
        r.addProperty("status", target);
        Integer teamId = intOrNull(data.groupCodes.get(str(r, "groupCode")), "teamId");
        if ("JOINED".equals(target) && requester != null && data.players.containsKey(requester)
                && data.addToRoster(teamId, requester)) {
            data.bump(Set.of(teamId), TEAM_PLAYER);
        }
        return csx(200, "Join request " + reqId + " " + target);
    }

    // ---- sign-up ----

    /**
     * Checks the form as the password spec and the recovery rules say, then stores the user (who
     * can sign in with the email and password) and a verification code for the email.
     */
    private Reply register(Req q) {
        JsonObject b = q.jsonObject();
        String firstName = str(b, "firstName");
        String lastName = str(b, "lastName");
        String email = str(b, "email");
        String password = str(b, "password");
        String answer = str(b, "recoveryAnswer");
        for (String field : new String[] {firstName, lastName, email, password, str(b, "recoveryQuestion"), answer}) {
            if (field == null || field.isBlank()) {
                return csx(400, "registrationData", "MISSING_FIELDS");
            }
        }
        if (!passwordFitsSpec(password, data.registration.getAsJsonObject("passwordSpec"))) {
            return csx(400, "registrationData", "INVALID_PASSWORD");
        } else if (answer.length() < 4) {
            return csx(400, "registrationData", "RECOVERY_ANSWER_TOO_SHORT");
        }
        for (String userId : data.users.keySet()) {
            if (userId.equalsIgnoreCase(email)) {
                return csx(400, "registrationData", "BAD_REQUEST");
            }
        }
        int personId = data.nextPlayerId++;
        JsonObject person = obj("id", personId, "fullName", firstName + " " + lastName, "userType", "GROUP",
                "firstName", firstName, "lastName", lastName, "email", email);
        data.users.put(email, obj("userId", email, "password", password, "person", person, "teamIds", new JsonArray(),
                "recoveryQuestion", str(b, "recoveryQuestion"), "recoveryAnswer", answer));
        data.userTeams.put(email, new java.util.LinkedHashSet<>());
        String code;
        do {
            code = String.valueOf(100000 + RANDOM.nextInt(900000));
        } while (data.verifications.containsKey(code));
        data.verifications.put(code, obj("code", code, "email", email, "verified", false));
        return csx(200, "registrationData", "OK");
    }

    private static boolean passwordFitsSpec(String password, JsonObject spec) {
        Integer minLength = intOrNull(spec, "minLength");
        Integer minLower = intOrNull(spec, "minLowerCase");
        Integer minUpper = intOrNull(spec, "minUpperCase");
        Integer minDigits = intOrNull(spec, "minDigits");
        long lower = password.chars().filter(Character::isLowerCase).count();
        long upper = password.chars().filter(Character::isUpperCase).count();
        long digits = password.chars().filter(Character::isDigit).count();
        boolean spaces = spec != null && spec.has("spacesAllowed") && spec.get("spacesAllowed").getAsBoolean();
        boolean special = spec != null && spec.has("specialCharsAllowed") && spec.get("specialCharsAllowed").getAsBoolean();
        return (minLength == null || password.length() >= minLength)
                && (minLower == null || lower >= minLower)
                && (minUpper == null || upper >= minUpper)
                && (minDigits == null || digits >= minDigits)
                && (spaces || !password.contains(" "))
                && (special || password.matches("[a-zA-Z0-9_ ]*"));
    }

    /** The stored user (sign-up result) for tests, or null. */
    public synchronized JsonObject user(String userId) {
        JsonObject u = data.users.get(userId);
        return u == null ? null : u.deepCopy();
    }

    /** The verification code sent to an email, for tests, or null. */
    public synchronized String verificationCodeFor(String email) {
        for (JsonObject v : data.verifications.values()) {
            if (email.equalsIgnoreCase(str(v, "email"))) {
                return str(v, "code");
            }
        }
        return null;
    }

    // ---- group administration: owned and linked groups, members, licence keys ----

    /** The groups whose ownerUserId is the user. */
    private List<JsonObject> groupsOwnedBy(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : data.groupCodes.values()) {
            if (userId.equals(str(g, "ownerUserId"))) {
                list.add(g);
            }
        }
        return list;
    }

    /** OwnedUserGroup / LinkedUserGroup: teamName, teamCode, numberOfMembers. */
    private JsonObject groupJson(JsonObject g) {
        Integer teamId = intOrNull(g, "teamId");
        int members = teamId == null || !data.rosters.containsKey(teamId) ? 0 : data.rosters.get(teamId).size();
        return obj("teamName", str(g, "name"), "teamCode", str(g, "code"), "numberOfMembers", members);
    }

    private JsonArray ownedGroups(String userId) {
        JsonArray out = new JsonArray();
        groupsOwnedBy(userId).forEach(g -> out.add(groupJson(g)));
        return out;
    }

    /** Groups of the user's teams that someone else owns. */
    private JsonArray linkedGroups(String userId) {
        JsonArray out = new JsonArray();
        for (JsonObject g : data.groupCodes.values()) {
            if (!userId.equals(str(g, "ownerUserId")) && data.userTeams.get(userId).contains(intOrNull(g, "teamId"))) {
                out.add(groupJson(g));
            }
        }
        return out;
    }

    /** The user's teams and the teams of the accounts linked to the user. */
    private JsonArray linkedTeams(String userId) {
        Set<Integer> ids = new LinkedHashSet<>(data.userTeams.get(userId));
        data.linkedAccounts.getOrDefault(userId, Set.of()).forEach(u -> ids.addAll(data.userTeams.get(u)));
        JsonArray out = new JsonArray();
        ids.stream().filter(data.teams::containsKey).forEach(id -> out.add(data.teams.get(id).deepCopy()));
        return out;
    }

    private static JsonObject personJson(JsonObject p, Integer joinRequestId) {
        return obj("id", intOrNull(p, "playerId"), "fullName", str(p, "firstName") + " " + str(p, "lastName"),
                "firstName", str(p, "firstName"), "lastName", str(p, "lastName"), "email", str(p, "email"),
                "phoneNumber", str(p, "phoneNumber"), "fitForPlayStatus", str(p, "fitForPlayStatus"),
                "rtpStageNumber", intOrNull(p, "rtpStageNumber"), "joinRequestId", joinRequestId);
    }

    /**
     * The members of the user's owned groups, then the people whose request to join one of them
     * is pending (with joinRequestId). Inactive: the members that hold no licence key.
     */
    private JsonArray members(String userId, boolean inactiveOnly) {
        Map<Integer, Integer> pending = new LinkedHashMap<>();
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject g : groupsOwnedBy(userId)) {
            Integer teamId = intOrNull(g, "teamId");
            if (teamId != null && data.rosters.containsKey(teamId)) {
                ids.addAll(data.rosters.get(teamId));
            }
            for (JsonObject r : data.joinRequests.values()) {
                if (str(g, "code").equals(str(r, "groupCode")) && "PENDING".equals(str(r, "status"))) {
                    pending.put(intOrNull(r, "personId"), intOrNull(r, "id"));
                }
            }
        }
        Set<Integer> holders = new LinkedHashSet<>();
        data.licenceKeys.values().forEach(k -> holders.add(intOrNull(k, "personId")));
        JsonArray out = new JsonArray();
        for (int id : ids) {
            if (!inactiveOnly || !holders.contains(id)) {
                out.add(personJson(data.players.get(id), inactiveOnly ? null : pending.remove(id)));
            }
        }
        if (!inactiveOnly) {
            pending.forEach((pid, reqId) -> {
                if (data.players.containsKey(pid)) {
                    out.add(personJson(data.players.get(pid), reqId));
                }
            });
        }
        return out;
    }

    /** LicenceKeyPersonDetail of every licence key; assigned ones carry their holder's name. */
    private JsonArray subscriptions() {
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonObject k : data.licenceKeys.values()) {
            Integer holder = intOrNull(k, "personId");
            JsonObject p = holder == null ? null : data.players.get(holder);
            out.add(obj("id", ++n, "licenceKeyPersonId", holder, "licenceKey", str(k, "licenceKey"),
                    "firstName", p == null ? "" : str(p, "firstName"), "lastName", p == null ? "" : str(p, "lastName"),
                    "startDate", str(k, "startDate"), "endDate", str(k, "endDate"), "assigned", holder != null));
        }
        return out;
    }

    /** Links the account whose email is given to the user's; its teams show as linked teams. */
    private Reply linkAccount(Req q) {
        String email = q.query().get("email");
        if (email == null || email.isBlank()) {
            return csx(400, "An email address is required");
        }
        for (JsonObject u : data.users.values()) {
            JsonObject person = u.getAsJsonObject("person");
            if (email.trim().equalsIgnoreCase(str(person, "email"))) {
                String other = str(u, "userId");
                if (other.equals(q.user())) {
                    return csx(400, "This is your own account");
                } else if (!data.linkedAccounts.computeIfAbsent(q.user(), k -> new LinkedHashSet<>()).add(other)) {
                    return csx(409, "Already linked to " + str(person, "fullName"));
                }
                return csx(200, "Linked to " + str(person, "fullName"));
            }
        }
        return csx(404, "No account uses " + email.trim());
    }

    /** AddPersonActivity.NewGroupUser {groupCode, groupMemberData}: a new player on the group's team. */
    private Reply addPerson(Req q) {
        JsonObject body = q.jsonObject();
        JsonObject member = body.has("groupMemberData") && body.get("groupMemberData").isJsonObject()
                ? body.getAsJsonObject("groupMemberData").deepCopy() : null;
        JsonObject group = data.groupCodes.get(String.valueOf(str(body, "groupCode")));
        if (member == null || isBlank(str(member, "firstName")) || isBlank(str(member, "lastName"))
                || isBlank(str(member, "dateOfBirth"))) {
            return csx(400, "addPerson", "MISSING_FIELDS");
        } else if (group == null || !q.user().equals(str(group, "ownerUserId"))) {
            return csx(400, "addPerson", "BAD_REQUEST");
        }
        member.remove("playerId");
        member.addProperty("teamId", intOrNull(group, "teamId"));
        if (!member.has("fitForPlayStatus")) {
            member.addProperty("fitForPlayStatus", "IN_PLAY");
        }
        data.mergePlayer(member);
        return csx(200, "addPerson", "OK");
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    // ---- helpers for tests (group administration) ----

    public synchronized List<Integer> roster(int teamId) {
        return new ArrayList<>(data.rosters.get(teamId));
    }

    public synchronized JsonObject joinRequest(int id) {
        JsonObject r = data.joinRequests.get(id);
        return r == null ? null : r.deepCopy();
    }

    public synchronized JsonObject licenceKey(String key) {
        JsonObject k = data.licenceKeys.get(key);
        return k == null ? null : k.deepCopy();
    }

    public synchronized Set<String> linkedAccounts(String userId) {
        return new LinkedHashSet<>(data.linkedAccounts.getOrDefault(userId, Set.of()));
    }
}
