// Stand-in for the app's REST server, written from the app's calls: the in-memory state (seed data,
// stored changes, sync tokens, issued tokens). Callers hold the StubServer lock.
package nz.co.lorrovik.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StubData {

    static final String TEAM_PLAYER = "TEAM_PLAYER";
    static final String ASSESSMENT = "ASSESSMENT";
    static final String EVENT = "EVENT";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    record Session(String userId, long expiresAtMillis) {
    }

    // users: userId -> {userId, password, person:{id, fullName, userType, ...}, teamIds:[...]}
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Set<Integer>> userTeams = new HashMap<>();
    final Map<Integer, JsonObject> teams = new LinkedHashMap<>();
    final Map<Integer, Set<Integer>> rosters = new HashMap<>();
    final Map<Integer, JsonObject> players = new LinkedHashMap<>();
    final Map<Integer, JsonObject> assessments = new LinkedHashMap<>();
    final Map<Integer, JsonObject> events = new LinkedHashMap<>();
    final Map<Integer, JsonObject> fixtures = new LinkedHashMap<>();
    final List<JsonObject> baselineModeResults = new ArrayList<>();
    final Map<String, Integer> syncTokens = new HashMap<>();
    JsonArray protocols;
    JsonArray tournaments;
    List<JsonObject> documents;
    // sign-up: recovery questions and password rules
    JsonObject registration;

    // group admin, keyed by group code, licence key, join request id and verification code
    final Map<String, JsonObject> groupCodes = new LinkedHashMap<>();
    final Map<String, JsonObject> licenceKeys = new LinkedHashMap<>();
    final Map<Integer, JsonObject> joinRequests = new LinkedHashMap<>();
    final Map<String, JsonObject> verifications = new LinkedHashMap<>();

    // uploads and issued tokens
    final Map<Integer, String> photos = new HashMap<>();
    final Map<Integer, JsonArray> emergencyContacts = new HashMap<>();
    final Map<Integer, List<JsonElement>> legalConsents = new HashMap<>();
    final List<JsonElement> legalAcceptances = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<Integer, JsonObject> doctorRtpCodes = new HashMap<>();
    JsonArray doctorAccessWords;

    int nextAssessmentId = 1;
    int nextEventId = 1;
    int nextPlayerId = 1;
    int nextJoinRequestId = 1;

    static StubData load(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        StubData d = new StubData();
        for (JsonObject u : objects(seed, "users")) {
            Set<Integer> ids = new LinkedHashSet<>();
            array(u, "teamIds").forEach(id -> ids.add(id.getAsInt()));
            d.users.put(str(u, "userId"), u);
            d.userTeams.put(str(u, "userId"), ids);
        }
        for (JsonObject t : objects(seed, "teams")) {
            int id = t.get("id").getAsInt();
            d.teams.put(id, t);
            d.rosters.put(id, new LinkedHashSet<>());
        }
        for (JsonObject p : objects(seed, "players")) {
            int id = p.get("playerId").getAsInt();
            d.players.put(id, p);
            d.nextPlayerId = Math.max(d.nextPlayerId, id + 1);
            d.addToRoster(intOrNull(p, "teamId"), id);
            array(p, "teamIds").forEach(t -> d.addToRoster(t.getAsInt(), id));
        }
        objects(seed, "assessments").forEach(d::storeAssessment);
        objects(seed, "events").forEach(d::storeEvent);
        objects(seed, "fixtures").forEach(f -> d.fixtures.put(f.get("id").getAsInt(), f));
        d.baselineModeResults.addAll(objects(seed, "baselineAsxResults"));
        d.syncTokens.clear(); // seeding is not a change: every token starts at 1
        for (int id : d.teams.keySet()) {
            d.syncTokens.put(key(id, TEAM_PLAYER), 1);
            d.syncTokens.put(key(id, ASSESSMENT), 1);
            d.syncTokens.put(key(id, EVENT), 1);
        }
        d.protocols = array(seed, "protocols");
        d.tournaments = array(seed, "tournaments");
        d.documents = objects(seed, "documents");
        d.doctorAccessWords = array(seed, "doctorAccessWords");
        d.registration = seed.has("registration") ? seed.getAsJsonObject("registration") : new JsonObject();
        JsonObject groups = seed.has("groups") ? seed.getAsJsonObject("groups") : new JsonObject();
        objects(groups, "groupCodes").forEach(g -> d.groupCodes.put(str(g, "code"), g));
        objects(groups, "licenceKeys").forEach(k -> d.licenceKeys.put(str(k, "licenceKey"), k));
        objects(groups, "verificationCodes").forEach(v -> d.verifications.put(str(v, "code"), v));
        for (JsonObject r : objects(groups, "joinRequests")) {
            int id = r.get("id").getAsInt();
            d.joinRequests.put(id, r);
            d.nextJoinRequestId = Math.max(d.nextJoinRequestId, id + 1);
        }
        return d;
    }

    // ---- rosters and sync tokens ----

    static String key(int teamId, String recordType) {
        return teamId + "/" + recordType;
    }

    boolean addToRoster(Integer teamId, int playerId) {
        Set<Integer> roster = teamId == null ? null : rosters.get(teamId);
        return roster != null && roster.add(playerId);
    }

    Set<Integer> teamsOfPlayer(int playerId) {
        Set<Integer> result = new LinkedHashSet<>();
        rosters.forEach((team, roster) -> {
            if (roster.contains(playerId)) {
                result.add(team);
            }
        });
        return result;
    }

    void bump(Set<Integer> teamIds, String recordType) {
        teamIds.forEach(t -> syncTokens.merge(key(t, recordType), 1, Integer::sum));
    }

    boolean userHasTeam(String userId, int teamId) {
        return teams.containsKey(teamId) && userTeams.get(userId).contains(teamId);
    }

    // ---- stored changes ----

    /** Stores a copy, unknown fields kept; the same guid (or a known id) updates the stored copy. */
    int storeAssessment(JsonObject posted) {
        JsonObject a = posted.deepCopy();
        String guid = str(a, "guid");
        Integer id = intOrNull(a, "id");
        for (JsonObject old : assessments.values()) {
            if (guid != null && guid.equals(str(old, "guid"))) {
                id = old.get("id").getAsInt();
            }
        }
        if (id == null || id <= 0) {
            id = nextAssessmentId;
        }
        nextAssessmentId = Math.max(nextAssessmentId, id + 1);
        a.addProperty("id", id);
        assessments.put(id, a);
        Integer playerId = intOrNull(a, "playerID");
        Integer teamId = intOrNull(a, "teamID");
        Set<Integer> changed = playerId == null ? new LinkedHashSet<>() : teamsOfPlayer(playerId);
        if (teamId != null && teams.containsKey(teamId)) {
            changed.add(teamId);
        }
        bump(changed, ASSESSMENT);
        return id;
    }

    /**
     * Stores a copy of an event, unknown fields kept; the same guid (or a known id) updates the
     * stored copy. The EVENT token of its team and of its player's teams moves on.
     */
    JsonObject storeEvent(JsonObject posted) {
        JsonObject e = posted.deepCopy();
        String guid = str(e, "guid");
        Integer id = intOrNull(e, "id");
        for (JsonObject old : events.values()) {
            if (guid != null && guid.equals(str(old, "guid"))) {
                id = old.get("id").getAsInt();
            }
        }
        if (id == null || id <= 0) {
            id = nextEventId;
        }
        nextEventId = Math.max(nextEventId, id + 1);
        e.addProperty("id", id);
        events.put(id, e);
        bump(teamsOfEvent(e), EVENT);
        return e;
    }

    Set<Integer> teamsOfEvent(JsonObject event) {
        Integer playerId = intOrNull(event, "playerPersonId");
        Integer teamId = intOrNull(event, "homeTeamId");
        Set<Integer> result = playerId == null ? new LinkedHashSet<>() : teamsOfPlayer(playerId);
        if (teamId != null && teams.containsKey(teamId)) {
            result.add(teamId);
        }
        return result;
    }

    /** Merges the sent fields into the stored player (new id if none or unknown-and-zero). */
    JsonObject mergePlayer(JsonObject posted) {
        Integer id = intOrNull(posted, "playerId");
        JsonObject stored = id == null ? null : players.get(id);
        if (stored == null) {
            id = id == null || id <= 0 ? nextPlayerId : id;
            nextPlayerId = Math.max(nextPlayerId, id + 1);
            stored = obj("playerId", id, "firstName", "", "lastName", "");
            players.put(id, stored);
        }
        for (Map.Entry<String, JsonElement> e : posted.entrySet()) {
            if (!e.getValue().isJsonNull() && !e.getKey().equals("playerId")) {
                stored.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        addToRoster(intOrNull(stored, "teamId"), id);
        bump(teamsOfPlayer(id), TEAM_PLAYER);
        return stored;
    }

    // ---- answers ----

    JsonObject syncStatus(String userId) {
        JsonArray ids = new JsonArray();
        JsonArray tokens = new JsonArray();
        for (int teamId : userTeams.get(userId)) {
            if (teams.containsKey(teamId)) {
                ids.add(teamId);
                for (String kind : new String[] {TEAM_PLAYER, ASSESSMENT, EVENT}) {
                    tokens.add(obj("teamId", teamId, "recordType", kind, "token", syncTokens.get(key(teamId, kind))));
                }
            }
        }
        String userType = str(users.get(userId).getAsJsonObject("person"), "userType");
        return obj("userType", userType, "teamIds", ids, "syncTokens", tokens);
    }

    JsonObject teamInfo(int teamId) {
        JsonArray list = new JsonArray();
        rosters.get(teamId).forEach(pid -> list.add(players.get(pid).deepCopy()));
        return obj("team", teams.get(teamId).deepCopy(), "players", list);
    }

    /** Full history of every player on the roster. "status" is an int in the app's class. */
    JsonObject teamHistory(int teamId) {
        JsonArray history = new JsonArray();
        for (int pid : rosters.get(teamId)) {
            JsonArray list = new JsonArray();
            for (JsonObject a : assessments.values()) {
                if (Integer.valueOf(pid).equals(intOrNull(a, "playerID"))) {
                    list.add(a.deepCopy());
                }
            }
            JsonArray modeResults = new JsonArray();
            for (JsonObject r : baselineModeResults) {
                if (Integer.valueOf(pid).equals(intOrNull(r, "playerPersonId"))) {
                    modeResults.add(r.deepCopy());
                }
            }
            history.add(obj("playerId", pid, "sourceAsxId", null, "assessments", list,
                    "baselineAsxResults", modeResults, "completeNewBaseline", false));
        }
        return obj("status", 200, "teamPlayerHistory", history);
    }

    /** The events of the team or of a player on its roster. */
    JsonObject teamEvents(int teamId) {
        JsonArray list = new JsonArray();
        for (JsonObject e : events.values()) {
            if (teamsOfEvent(e).contains(teamId)) {
                list.add(e.deepCopy());
            }
        }
        return obj("events", list);
    }

    /** The fixtures in which one of the user's teams plays. */
    JsonObject fixtures(String userId) {
        JsonArray list = new JsonArray();
        Set<Integer> own = userTeams.get(userId);
        for (JsonObject f : fixtures.values()) {
            if (own.contains(intOrNull(f, "homeTeamId")) || own.contains(intOrNull(f, "oppositionTeamId"))) {
                list.add(f.deepCopy());
            }
        }
        return obj("fixtures", list);
    }

    /** The player's newest assessment whose type is an INJURY-stage component of its protocol, or null. */
    JsonObject latestInjuryAssessment(int playerId) {
        JsonObject latest = null;
        for (JsonObject a : assessments.values()) {
            if (Integer.valueOf(playerId).equals(intOrNull(a, "playerID")) && isInjuryStage(a)
                    && (latest == null || str(a, "assessmentDateTime").compareTo(str(latest, "assessmentDateTime")) > 0)) {
                latest = a;
            }
        }
        return latest;
    }

    private boolean isInjuryStage(JsonObject assessment) {
        for (JsonElement e : protocols) {
            JsonObject protocol = e.getAsJsonObject();
            if (String.valueOf(intOrNull(assessment, "protocolId")).equals(str(protocol, "protocolId"))) {
                for (JsonObject c : objects(protocol, "components")) {
                    if ("INJURY".equals(str(c, "seriesStage"))
                            && String.valueOf(intOrNull(c, "assessmentTypeId")).equals(String.valueOf(intOrNull(assessment, "assessmentTypeID")))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The highest docVersion of that docType, or null. */
    JsonObject newestDocument(String docType) {
        JsonObject best = null;
        for (JsonObject d : documents) {
            if (docType.equals(str(d, "docType"))
                    && (best == null || d.get("docVersion").getAsInt() > best.get("docVersion").getAsInt())) {
                best = d;
            }
        }
        return best;
    }

    /** The newest document of each docType. */
    JsonArray recentDocuments() {
        Set<String> types = new LinkedHashSet<>();
        documents.forEach(d -> types.add(str(d, "docType")));
        JsonArray out = new JsonArray();
        types.forEach(t -> out.add(newestDocument(t).deepCopy()));
        return out;
    }

    // ---- JSON helpers ----

    /** A JSON object from name/value pairs; values go through Gson, null becomes JSON null. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objects(JsonObject o, String name) {
        List<JsonObject> list = new ArrayList<>();
        array(o, name).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static Integer intOrNull(JsonObject o, String name) {
        try {
            String s = str(o, name);
            return s == null ? null : (int) Double.parseDouble(s);
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** Group administration: userId -> the userIds of the accounts linked to it. */
    final Map<String, Set<String>> linkedAccounts = new HashMap<>();
}
