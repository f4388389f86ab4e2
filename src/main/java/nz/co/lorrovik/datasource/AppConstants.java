/*
 * Holds string constants, grouped in nested interfaces, for filter keys, result keys, preference
 * names and keys, and relative API paths. Fields of an interface are implicitly public, static and
 * final, so each group is read as AppConstants.Filters.FILTER_TEAMS and so on, with no instance
 * needed. No methods or state are shared.
 */
package nz.co.lorrovik.datasource;

public class AppConstants {

    /**
     * Each filter and result key's value equals its own constant name, so a key stays readable
     * wherever it is stored or logged.
     */
    public interface Filters {

        String FILTER_TEAMS = "FILTER_TEAMS";
        String FILTER_RTP_INCOMPLETE = "FILTER_RTP_INCOMPLETE";
        String FILTER_OPEN_CASES = "FILTER_OPEN_CASES";
        String FILTER_BASELINE_INCOMPLETE = "FILTER_BASELINE_INCOMPLETE";
    }

    public interface Result {

        String RESULT_PLAYER_ID = "RESULT_PLAYER_ID";
        String RESULT_TEAM_ID = "RESULT_TEAM_ID";
        String RESULT_TEAM_NAME = "RESULT_TEAM_NAME";

    }

    public interface Prefs {

        String PREF_NZ_CO_CSX_HUB = "PREF_NZ_CO_CSX_HUB";
        String PREF_DASHBOARD_FILTERS = "PREF_DASHBOARD_FILTERS";

        String KEY_SELECTED_TEAM_IDS = "KEY_SELECTED_TEAM_IDS";

        String KEY_CHIP_FILTERS = "KEY_CHIP_FILTERS";

        String KEY_AUTH_DETAILS = "KEY_AUTH_DETAILS";
        String KEY_AUTH_DETAILS_POOL = "KEY_AUTH_DETAILS_POOL";
        String KEY_USER_TYPE = "KEY_USER_TYPE";
        String KEY_USER_NAME = "KEY_USER_NAME";
        String KEY_FIRST_TIME_LOGIN = "KEY_FIRST_TIME_LOGIN";
        String KEY_USER_TOURNAMENT_LIST = "KEY_USER_TOURNAMENT_LIST";
        /**
         * The only non-string member in the file; the modifiers repeat what the interface already
         * implies.
         */
        public static final boolean IS_FIRST_TIME_LOGIN = true;

        String KEY_PROTOCOL_COMPONENTS = "KEY_PROTOCOL_COMPONENTS";
        String PREF_PROTOCOL_COMPONENTS = "PREF_PROTOCOL_COMPONENTS";

        public static final String APP_VERSION_NUMBER = "APP_VERSION_NUMBER";

    }

    /**
     * Paths carry no leading slash, so they are meant to be resolved against a base address.
     * Segments in braces, such as {teamId}, are placeholders that must be replaced with a value
     * before the path is requested.
     */
    public interface ApiUri {

        String OAUTH_URI = "oauth";
        String OAUTH_USER_URI = "oauth/user";

        String SYNC_TEAM_URI = "sync/team/{teamId}";
        String SYNC_TEAM_HISTORY_URI = "sync/teamhistory/{teamId}";
        String SYNC_STATUS_URI = "sync/status";
        String SYNC_PROTOCOL_COMPONENT = "sync/protocol/component";

        String POST_FIT_FOR_PLAY_STATUS = "sync/fitForPlayStatus";

        String TOURNAMENTS_URI = "tournaments";

        String USER_PROFILE_URI = "user/profile";
        String USER_AVATAR_URI = "upload";
        String RECENT_DOC_STORE = "recentdocstore";
        String ADD_LEGAL_ACCEPTANCE = "addLegalAcceptance";
        String DOC_STORE_AND_CONSENT_UPDATE = "player/{playerPersonId}/addLegalConsent";


        /**
         * Takes two placeholders, playerPersonId and uuid, and both must be filled.
         */
        String ASSESSMENT_URI = "user/{playerPersonId}/asx/{uuid}";
        String SAVE_ASSESSMENT_URI = "sync/assessment";

        String PLAYER_ECs = "player/{personId}/ecs";
        String PLAYER_ECs_UPDATE = "player/{personId}/ecs/update";


        String WR_MOST_RECENT_TC = "documents/mostRecent/{documentType}";

        String GROUP_JOIN_A_GROUP = "group/join/request";
        String GROUP_SEND_VERIFICATION_CODE = "group/verify";
        String GROUP_APPROVE_JOIN_REQUEST = "group/joinGroup";
        String GROUP_JOIN_SUBSCRIPTION = "group/joinSubscription";
        String GROUP_RESEND_VERIFICATION_CODE = "group/verify/resendVerificationCode";

    }

}
