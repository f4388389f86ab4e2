/*
 * Lets the user pick a tournament, venue, round, two teams, each team's last opponent and whether
 * each team won its last game, and keeps these choices in the "PREF_NZ_CO_CSX_HUB" preferences
 * file. onCreate reads a JSON tournament list from a separate preferences file, parses it into
 * mTournaments and fills the tournament spinner. getMddItems then restores saved selections,
 * rebuilding the venue and team spinners for the saved tournament first so that saved positions
 * land in filled lists. Later tournament picks rebuild those lists only while mUserIsInteracting
 * is set. The save and clear menu items write or remove the keys and show a toast.
 */
package nz.co.lorrovik;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Tournament;
import nz.co.lorrovik.datasource.request.GsonClient;
import nz.co.lorrovik.datasource.request.RetrofitServiceManager;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.SpinnerFromEnum;
import nz.co.lorrovik.widget.SpinnerWithHint;

public class MDDSetupActivity extends AppCompatActivity implements SpinnerFromEnum.UserInteraction {
    private final String TAG = getClass().getSimpleName();

    /**
     * Each round pairs a jsonId, which saveMddItems stores, with a string resource for display.
     * getMddItems hands the stored jsonId straight to the round spinner's setSelection, so the
     * saved number is read back as a spinner position; here the jsonIds run 0 to 4 in declaration
     * order.
     */
    public enum Round implements EnumWithResource {
        pool(0, R.string.pool),
        quarterfinal(1, R.string.quarterfinal),
        semifinal(2, R.string.semifinal),
        bronze(3, R.string.bronze),
        finalround(4, R.string.finalround)
        ;

        private @StringRes int resId;
        private int jsonId;

        Round(int jsonId, @StringRes int resId) {
            this.jsonId = jsonId;
            this.resId = resId;
        }
        @Override
        @StringRes
        public int getResId() {
            return resId;
        }
        public int getJsonId() {
            return jsonId;
        }
    }

    /**
     * Stays null when the stored tournament list string is empty, and saveMddItems returns without
     * saving while it is null; unparsable JSON leaves it as an empty array instead.
     */
    public Tournament mTournaments[];

    /**
     * Keys in the "PREF_NZ_CO_CSX_HUB" file. The tournament and venue _ID keys hold array indexes,
     * the _POS keys hold spinner positions, the team _ID keys hold teamInfo ids, and the
     * _WON_LAST_GAME keys hold booleans.
     */
    public static String PREFS_MDD_SETUP_TOURNAMENT = "PREFS_MDD_SETUP_TOURNAMENT";
    public static String PREFS_MDD_SETUP_TOURNAMENT_ID = "PREFS_MDD_SETUP_TOURNAMENT_ID";
    public static String PREFS_MDD_SETUP_VENUE = "PREFS_MDD_SETUP_VENUE";
    public static String PREFS_MDD_SETUP_VENUE_ID = "PREFS_MDD_SETUP_VENUE_ID";
    public static String PREFS_MDD_SETUP_ROUND = "PREFS_MDD_SETUP_ROUND";
    public static String PREFS_MDD_SETUP_TEAM_1 = "PREFS_MDD_SETUP_TEAM_1";
    public static String PREFS_MDD_SETUP_TEAM_2 = "PREFS_MDD_SETUP_TEAM_2";
    public static String PREFS_MDD_SETUP_TEAM_1_POS = "PREFS_MDD_SETUP_TEAM_1_POS";
    public static String PREFS_MDD_SETUP_TEAM_2_POS = "PREFS_MDD_SETUP_TEAM_2_POS";
    public static String PREFS_MDD_SETUP_TEAM_1_ID = "PREFS_MDD_SETUP_TEAM_1_ID";
    public static String PREFS_MDD_SETUP_TEAM_2_ID = "PREFS_MDD_SETUP_TEAM_2_ID";
    public static String PREFS_MDD_SETUP_TEAM_1_TEAM_LAST_PLAYED = "PREFS_MDD_SETUP_TEAM_1_TEAM_LAST_PLAYED";
    public static String PREFS_MDD_SETUP_TEAM_2_TEAM_LAST_PLAYED = "PREFS_MDD_SETUP_TEAM_2_TEAM_LAST_PLAYED";
    public static String PREFS_MDD_SETUP_TEAM_1_TEAM_LAST_PLAYED_POS = "PREFS_MDD_SETUP_TEAM_1_TEAM_LAST_PLAYED_POS";
    public static String PREFS_MDD_SETUP_TEAM_2_TEAM_LAST_PLAYED_POS = "PREFS_MDD_SETUP_TEAM_2_TEAM_LAST_PLAYED_POS";
    public static String PREFS_MDD_SETUP_TEAM_1_WON_LAST_GAME = "PREFS_MDD_SETUP_TEAM_1_WON_LAST_GAME";
    public static String PREFS_MDD_SETUP_TEAM_2_WON_LAST_GAME = "PREFS_MDD_SETUP_TEAM_2_WON_LAST_GAME";



    /**
     * Each list holds 0 to n-1 in the order the names were added to its spinner, so the value at
     * index k is k and maps a spinner position back to an index into mTournaments, its venues or
     * its teamInfo.
     */
    public List <Integer> mTournamentListIDs;
    public List <Integer> mVenueListIDs;
    public List <Integer> mTeamListIDs;

    /**
     * The separate "KEY_USER_TOURNAMENT_LIST" preferences file, whose key of the same name holds
     * the tournament list as JSON.
     */
    SharedPreferences mTournamentPrefs;
    SpinnerWithHint mTournamentSpinner;
    SpinnerWithHint mVenueSpinner;
    SpinnerFromEnum<Round> mRoundSpinner;
    SpinnerWithHint mTeam1Spinner;
    SpinnerWithHint mTeam2Spinner;
    SpinnerWithHint mTeam1LastPlayedSpinner;
    SpinnerWithHint mTeam2LastPlayedSpinner;
    RadioGroup mTeam1LastGameWasWin;
    RadioGroup mTeam2LastGameWasWin;
    /**
     * Starts false, so selections that getMddItems makes in code during onCreate do not make the
     * tournament listener rebuild the venue and team spinners. It becomes true only after
     * onUserInteraction reports a touch or key event.
     */
    private boolean mUserIsInteracting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.mdd_setup);
        super.onCreate(savedInstanceState);

        // The home button set up here arrives in onOptionsItemSelected as android.R.id.home, which
        // finishes the activity.
        Toolbar toolbar = (Toolbar) findViewById(R.id.base_tool_bar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setHomeButtonEnabled(true);
            }
        }

        // The ID lists must exist before populateTournamentsList adds to them and before
        // getMddItems calls the venue and team builders that clear them.
        mTournamentListIDs = new ArrayList<>();
        mVenueListIDs = new ArrayList<>();
        mTeamListIDs = new ArrayList<>();
        mTournamentSpinner = (SpinnerWithHint) findViewById(R.id.competition);
        mVenueSpinner = (SpinnerWithHint) findViewById(R.id.venue);
        mTeam1Spinner = (SpinnerWithHint) findViewById(R.id.team_1);
        mTeam2Spinner = (SpinnerWithHint) findViewById(R.id.team_2);
        mTeam1LastPlayedSpinner = (SpinnerWithHint) findViewById(R.id.team_last_played_1);
        mTeam2LastPlayedSpinner = (SpinnerWithHint) findViewById(R.id.team_last_played_2);

        initSpinners();

        mTeam1LastGameWasWin = (RadioGroup) findViewById(R.id.radioGroup1);
        mTeam2LastGameWasWin = (RadioGroup) findViewById(R.id.radioGroup2);

        // Mode 0 is MODE_PRIVATE.
        mTournamentPrefs = getSharedPreferences("KEY_USER_TOURNAMENT_LIST", 0);

        // This order is required: the tournament spinner and mTournaments must be filled before
        // getMddItems selects the saved tournament and rebuilds the lists that depend on it.
        populateTournamentsList();
        getMddItems();
    }

    /**
     * Gets the round spinner from the layout and uses the spinner that createSpinner returns,
     * leaving it on its first entry. clearMddItems calls this again to reset the round.
     */
    private void initSpinners() {
        SpinnerFromEnum<Round> e = (SpinnerFromEnum<Round>) findViewById(R.id.round);
        mRoundSpinner = e.createSpinner(Round.class, 0);
        mRoundSpinner.setSelection(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mdd_setup_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Home finishes and returns true at once. Save and clear break out instead, so the result
        // comes from the superclass.
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.save_button:
                saveMddItems();
                break;
            case R.id.clear_button:
                clearMddItems();
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    private void populateTournamentsList() {
        // If we don't have tournament info by this point then there is
        // not much we can do.
        String tournamentString = mTournamentPrefs.getString("KEY_USER_TOURNAMENT_LIST", "");
        // An empty string leaves mTournaments null and skips creating the tournament spinner.
        if (tournamentString != null && tournamentString.equals("")) {
            return;
        }

        mTournaments = stringToTournamentInfoArray(tournamentString);

        List<String> ls = new ArrayList<>();
        if (mTournaments != null) {
            for (int i = 0; i < mTournaments.length; i++) {
                String tournamentString2 = mTournaments[i].name;
                mTournamentListIDs.add(i);
                ls.add(tournamentString2);
            }
            mTournamentSpinner.createSpinner(getResources().getString(R.string.tournament_name_hint), ls);
            // On a user-driven pick, the position is used directly as the index into mTournaments.
            // For example, picking position 2 rebuilds the venues and teams from mTournaments[2];
            // picks made in code are ignored while mUserIsInteracting is false.
            mTournamentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (mUserIsInteracting) {
                        populateVenueList(position);
                        populateTeamLists(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }
    /**
     * Recreates the venue spinner on every call, so any earlier venue selection is lost. A null
     * mTournaments or an index at or past the array length gives an empty list, and the spinner
     * shows only its hint.
     */
    private void populateVenueList(int tournamentIndex) {
        List<String> ls = new ArrayList<>();
        mVenueListIDs.clear();

        if (mTournaments != null && tournamentIndex < mTournaments.length) {
            for (int i = 0; i < mTournaments[tournamentIndex].venues.length; i++) {
                String venueString = mTournaments[tournamentIndex].venues[i];
                mVenueListIDs.add(i);
                ls.add(venueString);
            }
        }
        mVenueSpinner.createSpinner(getResources().getString(R.string.tournament_venue_hint), ls);
    }

    /**
     * All four team spinners get the same list, built in teamInfo order. A position in any of them
     * is therefore an index into this tournament's teamInfo, which saveMddItems relies on. With no
     * tournament value selected, the lists are empty.
     */
    private void populateTeamLists(int tournamentIndex) {
        List<String> ls = new ArrayList<>();
        mTeamListIDs.clear();

        if (mTournamentSpinner.getValue() != null && mTournaments != null && tournamentIndex < mTournaments.length) {
            for (int i = 0; i < mTournaments[tournamentIndex].teamInfo.length; i++) {
                String venueString = mTournaments[tournamentIndex].teamInfo[i].teamName;
                mTeamListIDs.add(i);
                ls.add(venueString);
            }
        }
        mTeam1Spinner.createSpinner(getResources().getString(R.string.tournament_team_hint), ls);
        mTeam2Spinner.createSpinner(getResources().getString(R.string.tournament_team_hint), ls);
        mTeam1LastPlayedSpinner.createSpinner(getResources().getString(R.string.tournament_team_hint), ls);
        mTeam2LastPlayedSpinner.createSpinner(getResources().getString(R.string.tournament_team_hint), ls);
    }

    /**
     * Parses the JSON into a TournamentInfoContainer and returns its tournament array. On a
     * JsonSyntaxException it logs the error and returns an empty array, so populateTournamentsList
     * builds a spinner with no entries.
     */
    private Tournament[] stringToTournamentInfoArray(String jsonString) {
        try {
            RetrofitServiceManager.TournamentInfoContainer tic
                    = GsonClient.gson().fromJson(jsonString, RetrofitServiceManager.TournamentInfoContainer.class);
            return tic.tournament;
        } catch (JsonSyntaxException e) {
            Log.e("MDDSetupActivity", "", e);
            return new Tournament[0];
        }
    }

    /**
     * This removes every saved setup key and then reloads. With no tournament ID stored, the venue
     * and team lists are rebuilt for the tournament still selected, or tournament 0 if none is.
     */
    private void clearMddItems() {
        // This is the same preferences file that saveMddItems writes and getMddItems reads.
        SharedPreferences prefs = getSharedPreferences("PREF_NZ_CO_CSX_HUB", MODE_PRIVATE);

        prefs.edit().remove(PREFS_MDD_SETUP_VENUE).apply();
        prefs.edit().remove(PREFS_MDD_SETUP_VENUE_ID).apply();
        prefs.edit().remove(PREFS_MDD_SETUP_TOURNAMENT).apply();
        prefs.edit().remove(PREFS_MDD_SETUP_TOURNAMENT_ID).apply();
        prefs.edit().remove(PREFS_MDD_SETUP_ROUND).apply();

        prefs.edit().remove(PREFS_MDD_SETUP_TEAM_1_POS).apply();
        prefs.edit().remove(PREFS_MDD_SETUP_TEAM_2_POS).apply();
        prefs.edit().remove(PREFS_MDD_SETUP_TEAM_1_ID).apply();
        prefs.edit().remove(PREFS_MDD_SETUP_TEAM_2_ID).apply();
        prefs.edit().remove(PREFS_MDD_SETUP_TEAM_1_TEAM_LAST_PLAYED).apply();
        prefs.edit().remove(PREFS_MDD_SETUP_TEAM_2_TEAM_LAST_PLAYED).apply();
        prefs.edit().remove(PREFS_MDD_SETUP_TEAM_1_TEAM_LAST_PLAYED_POS).apply();
        prefs.edit().remove(PREFS_MDD_SETUP_TEAM_2_TEAM_LAST_PLAYED_POS).apply();
        prefs.edit().remove(PREFS_MDD_SETUP_TEAM_1_WON_LAST_GAME).apply();
        prefs.edit().remove(PREFS_MDD_SETUP_TEAM_2_WON_LAST_GAME).apply();

        getMddItems(); // reload the lists from the now empty preferences
        initSpinners(); // set the round spinner back to its first entry

        ((RadioButton)findViewById(R.id.team1_radio0)).setChecked(false);
        ((RadioButton)findViewById(R.id.team1_radio1)).setChecked(false);
        ((RadioButton)findViewById(R.id.team2_radio0)).setChecked(false);
        ((RadioButton)findViewById(R.id.team2_radio1)).setChecked(false);
        // Unchecking a button by hand leaves its group reporting it as checked, so a later save
        // would store it; clearCheck empties the groups.
        mTeam1LastGameWasWin.clearCheck();
        mTeam2LastGameWasWin.clearCheck();

        // The confirmation toast appears after the controls have been reset.
        Toast.makeText(this, getString(R.string.mdd_game_info_cleared), Toast.LENGTH_SHORT).show();
    }

    /*
    Saves the selected tournament, venue, round, teams and last game results
    to shared preferences.
    * */
    private void saveMddItems() {
        // Stays -1 unless a tournament is selected. The team id and name, and the last-played
        // names, are written only when it is 0 or more, because they index
        // mTournaments[tournamentIndex].
        int tournamentIndex = -1;

        // With no tournament data nothing is written and no toast is shown.
        if (mTournaments == null) {
            return;
        }

        SharedPreferences prefs = getSharedPreferences("PREF_NZ_CO_CSX_HUB", MODE_PRIVATE);

        //  venue and tournament
        if (mTournamentSpinner.getValue() != null) {
            // The position maps through mTournamentListIDs to the same number. For example,
            // position 1 gives ID 1, which is stored and also becomes tournamentIndex.
            int position = mTournamentSpinner.getSelectedItemPosition();
            int mTournamentID = mTournamentListIDs.get(position);
            tournamentIndex = mTournamentID;
            prefs.edit().putInt(PREFS_MDD_SETUP_TOURNAMENT_ID, mTournamentID).apply();
            // The visible tournament name is stored next to its index.
            prefs.edit().putString(PREFS_MDD_SETUP_TOURNAMENT, mTournamentSpinner.getSelectedItem().toString()).apply();
        }
        if (mVenueSpinner.getValue() != null) {
            int position = mVenueSpinner.getSelectedItemPosition();
            // The venue index is stored next to the venue's display text.
            int mVenueID= mVenueListIDs.get(position); // to get the venue ID if needed
            prefs.edit().putInt(PREFS_MDD_SETUP_VENUE_ID, mVenueID).apply();
            prefs.edit().putString(PREFS_MDD_SETUP_VENUE, mVenueSpinner.getSelectedItem().toString()).apply();
        }

        // game/round details
        if (mRoundSpinner.getValue() != null) {
            // The round is stored as its jsonId, not as a spinner position; getMddItems reads it
            // back as a position.
            prefs.edit().putInt(PREFS_MDD_SETUP_ROUND, mRoundSpinner.getValue().getJsonId()).apply();
        }


        if (mTeam1Spinner.getValue() != null) {
            // The position is used directly as a teamInfo index. For example, comp 3 in tournament
            // 1 stores teamInfo[3].id as PREFS_MDD_SETUP_TEAM_1_ID and teamInfo[3].teamName as
            // PREFS_MDD_SETUP_TEAM_1.
            int comp = mTeam1Spinner.getSelectedItemPosition(); // get the position of the item selected.
            prefs.edit().putInt(PREFS_MDD_SETUP_TEAM_1_POS, comp).apply();

            if (tournamentIndex > -1) {
                int id = mTournaments[tournamentIndex].teamInfo[comp].id;
                prefs.edit().putInt(PREFS_MDD_SETUP_TEAM_1_ID, id).apply();

                String homeTeamName = mTournaments[tournamentIndex].teamInfo[comp].teamName;
                prefs.edit().putString(PREFS_MDD_SETUP_TEAM_1, homeTeamName).apply();
            }
        }
        if (mTeam2Spinner.getValue() != null) {
            // Same as team 1, using the team 2 keys.
            int comp = mTeam2Spinner.getSelectedItemPosition();  // get the item selected.
            prefs.edit().putInt(PREFS_MDD_SETUP_TEAM_2_POS, comp).apply();

            if (tournamentIndex > -1) {
                int id = mTournaments[tournamentIndex].teamInfo[comp].id;
                prefs.edit().putInt(PREFS_MDD_SETUP_TEAM_2_ID, id).apply();

                String homeTeamName = mTournaments[tournamentIndex].teamInfo[comp].teamName;
                prefs.edit().putString(PREFS_MDD_SETUP_TEAM_2, homeTeamName).apply();
            }
        }

        // The position is always saved here. The opponent name is looked up in the selected
        // tournament's teamInfo by that same position.
        if (mTeam1LastPlayedSpinner.getValue() != null && tournamentIndex > -1) {
            int ndx = mTeam1LastPlayedSpinner.getSelectedItemPosition();  // get the item selected.
            prefs.edit().putInt(PREFS_MDD_SETUP_TEAM_1_TEAM_LAST_PLAYED_POS, ndx).apply();

            String homeTeamName = mTournaments[tournamentIndex].teamInfo[ndx].teamName;
            prefs.edit().putString(PREFS_MDD_SETUP_TEAM_1_TEAM_LAST_PLAYED, homeTeamName).apply();
        }

        if (mTeam2LastPlayedSpinner.getValue() != null && tournamentIndex > -1) {
            int ndx = mTeam2LastPlayedSpinner.getSelectedItemPosition();  // get the item selected.
            prefs.edit().putInt(PREFS_MDD_SETUP_TEAM_2_TEAM_LAST_PLAYED_POS, ndx).apply();

            String homeTeamName = mTournaments[tournamentIndex].teamInfo[ndx].teamName;
            prefs.edit().putString(PREFS_MDD_SETUP_TEAM_2_TEAM_LAST_PLAYED, homeTeamName).apply();
        }

        // If neither radio button is checked, getCheckedRadioButtonId returns -1, and no result
        // is saved for that team.
        if (mTeam1LastGameWasWin.getCheckedRadioButtonId() != -1) {
            // Stores true when the first radio button is checked, and false when the other one is.
            prefs.edit().putBoolean(PREFS_MDD_SETUP_TEAM_1_WON_LAST_GAME, mTeam1LastGameWasWin.getCheckedRadioButtonId() == R.id.team1_radio0).apply();
        }
        if (mTeam2LastGameWasWin.getCheckedRadioButtonId() != -1) {
            prefs.edit().putBoolean(PREFS_MDD_SETUP_TEAM_2_WON_LAST_GAME, mTeam2LastGameWasWin.getCheckedRadioButtonId() == R.id.team2_radio0).apply();
        }

        Toast.makeText(this, getString(R.string.mdd_game_info_saved), Toast.LENGTH_SHORT).show();
    }

    /*
     Restores the saved setup values from shared preferences into the controls.
     */
    private void getMddItems() {
        SharedPreferences prefs = getSharedPreferences("PREF_NZ_CO_CSX_HUB", MODE_PRIVATE);

        if (prefs.contains(PREFS_MDD_SETUP_TOURNAMENT_ID)) {
            // The stored tournament index selects the spinner entry and feeds both list builders.
            // The venue is selected only after populateVenueList, because that call replaces the
            // venue entries.
            int id = prefs.getInt(PREFS_MDD_SETUP_TOURNAMENT_ID, mTournamentListIDs.size());
            mTournamentSpinner.setSelection(id);

            populateVenueList(id);
            populateTeamLists(id);

            if (prefs.contains(PREFS_MDD_SETUP_VENUE_ID)) {
                id = prefs.getInt(PREFS_MDD_SETUP_VENUE_ID, mTournamentListIDs.size());
                mVenueSpinner.setSelection(id);
            }
        } else {
            int position = mTournamentSpinner.getValue() != null ? mTournamentSpinner.getSelectedItemPosition() : 0;
            populateVenueList(position);
            populateTeamLists(position);
        }

        // The stored jsonId is used as the round spinner position.
        if (prefs.contains(PREFS_MDD_SETUP_ROUND)) {
            int id = prefs.getInt(PREFS_MDD_SETUP_ROUND, 0);
            mRoundSpinner.setSelection(id);
        }
        // Team positions are restored only after populateTeamLists has filled the team spinners.
        // Otherwise a saved position would point into an empty list.
        if (prefs.contains(PREFS_MDD_SETUP_TEAM_1_POS)) {
            int comp = prefs.getInt(PREFS_MDD_SETUP_TEAM_1_POS, 0);  // get the item selected.
            mTeam1Spinner.setSelection(comp);
        }
        if (prefs.contains(PREFS_MDD_SETUP_TEAM_2_POS)) {
            int comp = prefs.getInt(PREFS_MDD_SETUP_TEAM_2_POS, 0);  // get the item selected.
            mTeam2Spinner.setSelection(comp);
        }
        if (prefs.contains(PREFS_MDD_SETUP_TEAM_1_TEAM_LAST_PLAYED_POS)) {
            int ndx = prefs.getInt(PREFS_MDD_SETUP_TEAM_1_TEAM_LAST_PLAYED_POS, 0);
            mTeam1LastPlayedSpinner.setSelection(ndx);
        }
        if (prefs.contains(PREFS_MDD_SETUP_TEAM_2_TEAM_LAST_PLAYED_POS)) {
            int ndx = prefs.getInt(PREFS_MDD_SETUP_TEAM_2_TEAM_LAST_PLAYED_POS, 0);
            mTeam2LastPlayedSpinner.setSelection(ndx);
        }

        // Stored true checks the first button and false checks the second. If the key is absent
        // the group is left as it is, which is why clearMddItems unchecks the buttons itself after
        // reloading.
        if (prefs.contains(PREFS_MDD_SETUP_TEAM_1_WON_LAST_GAME)) {
            Boolean team1Won = prefs.getBoolean(PREFS_MDD_SETUP_TEAM_1_WON_LAST_GAME, false);
            if (team1Won) {
                ((RadioButton)findViewById(R.id.team1_radio0)).setChecked(true);
            } else {
                ((RadioButton)findViewById(R.id.team1_radio1)).setChecked(true);
            }
        }
        if (prefs.contains(PREFS_MDD_SETUP_TEAM_2_WON_LAST_GAME)) {
            Boolean team2Won = prefs.getBoolean(PREFS_MDD_SETUP_TEAM_2_WON_LAST_GAME, false);
            if (team2Won) {
                ((RadioButton)findViewById(R.id.team2_radio0)).setChecked(true);
            } else {
                ((RadioButton)findViewById(R.id.team2_radio1)).setChecked(true);
            }
        }
    }



    /**
     * Android calls this before dispatching each touch, key or trackball event. Setting the flag
     * here makes the next tournament selection count as the user's.
     */
    @Override
    public void onUserInteraction(){
        super.onUserInteraction();

        mUserIsInteracting = true;
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        mUserIsInteracting = false;
    }

    @Override
    public boolean getUserIsInteracting() {
        return mUserIsInteracting;
    }
}
