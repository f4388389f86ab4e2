/*
 * Builds a new event, either a practice or a game, for a chosen player and then opens the
 * assessment screen for it. Picking a player loads that player's teams. A single team is chosen
 * automatically and its fixtures are loaded. Fixtures are then filtered to today or to the picked
 * date, and either one fills in the draft event or a dialog lists several to choose from. An
 * existing event can be picked instead, which fills in the screen and locks the team, date and
 * type inputs. The create button checks the selections, saves the draft through ServerAggregator
 * only for a new event, and passes the player, team and event ids on to AssessmentNewActivity1.
 */
package nz.co.lorrovik.dashboard.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreno.genericadapter.GenericAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Event;
import nz.co.lorrovik.datasource.json.Fixture;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.json.Tournament;
import nz.co.lorrovik.datasource.task.LoadFixturesByTeamTask;
import nz.co.lorrovik.datasource.task.LoadTeamsByPlayerTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.dialogfragments.DatePickerFragment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.impacthub.databinding.SelectOppositionTeamItemBinding;
import nz.co.lorrovik.model.OpenCaseEvent;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.util.PrettyDate;

/**
 * The draft event and the current selections live in fields that the activity-result branches, the
 * task listeners and the click handlers all read and write, so changing one path can affect the
 * others.
 */
public class NewEventForNonEliteActivity extends FragmentActivity {
    private final String TAG = getClass().getSimpleName();
    /**
     * onActivityResult branches on these request codes, so each must stay distinct.
     */
    public final int REQUEST_FOR_PLAYER = 123, REQUEST_FOR_TEAM = 124, REQUEST_FOR_EVENT = 127;

    private TextView tv_practice, tv_game, event_select_player, event_select_team, event_select_date, tv_create_event,
            tv_events_notes;

    private RelativeLayout event_select_team_container, event_select_date_container, layout_event_notes;

    private ImageView event_select_team_narrow, event_select_date_narrow;

    /**
     * These are the extra names that onActivityResult reads back from the picker activities;
     * RESULT_PLAYER_ID is also sent to SelectTeamActivity as the player to list teams for.
     */
    public static final String RESULT_PLAYER_ID = "RESULT_PLAYER_ID";
    public static final String RESULT_PLAYER_NAME = "RESULT_PLAYER_NAME";
    public static final String RESULT_TEAM_ID = "RESULT_TEAM_ID";
    public static final String RESULT_TEAM_NAME = "RESULT_TEAM_NAME";
    public static final String RESULT_EVENT_ID = "RESULT_EVENT_ID";
    public static final String RESULT_EVENT_GUID = "RESULT_EVENT_GUID";
    public static final String INTENT_EXTRA_TEAM_ID = "INTENT_EXTRA_TEAM_ID";
    public static final String INTENT_EXTRA_COMP_ID = "INTENT_EXTRA_COMP_ID";
    /**
     * These keys carry the event guid and id to AssessmentNewActivity1 when the create button is
     * pressed.
     */
    public static final String INSTANCE_EXTRA_GUID = "INSTANCE_EXTRA_GUID";
    public static final String INSTANCE_EXTRA_EVENT_ID = "INSTANCE_EXTRA_EVENT_ID";

    Integer playerId;
    Integer eventId;
    String eventGuid;
    String playerName;
    Integer teamId;
    /**
     * Defaults to midnight and is replaced by a fixture's kick-off time; it is joined with
     * eventDate through PrettyDate.eventDateTime when a new event is saved.
     */
    String eventTime = "00:00:00";
    /**
     * Always kept as a "yyyy-MM-dd" string, so it can be compared directly with fixture dates. It
     * starts as today in initView and is replaced by the date picker or by a chosen fixture.
     */
    String eventDate;
    AssessmentType assessmentType;
    ProtocolType protocolType;
    /**
     * Becomes false once an existing event is loaded. It decides whether the create button saves a
     * new event and whether checkAllFieldsFilled checks the date and time.
     */
    Boolean isNewEvent = true;

    /**
     * True only from a date-picker choice until the next processFixture run with a non-empty list,
     * so that run matches fixtures against the chosen day instead of today.
     */
    Boolean eventDateSet = false;
    /**
     * Taken from the launching intent; it stays null when the extra is absent.
     */
    Boolean isSelectAnotherPlayer;

    /**
     * Kept in a field so the fixture adapter's item click can dismiss the dialog that shows it.
     */
    public AlertDialog alertDialog;

    /**
     * The single draft event, filled in step by step and saved only when the create button is
     * pressed for a new event.
     */
    final Event event = new Event();

    @Override
    protected void onResume() {
        super.onResume();
        if (isSelectAnotherPlayer != null && isSelectAnotherPlayer) {
            Intent intent = new Intent(getApplicationContext(), SelectPlayerActivity.class);
            startActivityForResult(intent, REQUEST_FOR_PLAYER);
            isSelectAnotherPlayer = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_event_for_non_elite);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing extras leave assessmentType and protocolType null.
            assessmentType = (AssessmentType) extras.getSerializable("AssessmentType");
            protocolType = (ProtocolType) extras.getSerializable("ProtocolType");

            isSelectAnotherPlayer = (Boolean) extras.getSerializable("SELECT_ANOTHER_PLAYER");
            extras.remove("SELECT_ANOTHER_PLAYER");

            event.setProtocolType(protocolType);
        }

        // New drafts start as games (in competition) until practiceSelect switches them.
        event.setOutOfCompetition(false); //We're making the events for non-elite

        // initView reads protocolType and assessmentType, so they must be set before it runs.
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker that returns no data leaves every selection unchanged.
        if (data == null)
            return;

        if (requestCode == REQUEST_FOR_PLAYER) {
            // A missing id extra gives 0 rather than null.
            this.playerId = data.getIntExtra(RESULT_PLAYER_ID, 0);
            this.playerName = data.getStringExtra(RESULT_PLAYER_NAME);
            event_select_player.setText(this.playerName);

            if (this.playerId != null) {
                event.setPlayerPersonId(playerId);

                // The teams arrive in teamPostTaskListener, and setTeam decides whether a team can
                // be chosen automatically.
                LoadTeamsByPlayerTask loadTeamsByPlayerTask = new LoadTeamsByPlayerTask(teamPostTaskListener, this.playerId);
                loadTeamsByPlayerTask.execute();
            }

            // Choosing a player reopens the team, date and type inputs and sets isNewEvent back to
            // true, so a screen filled from an existing event becomes a new draft again.
            enableInputs(true);
        } else if (requestCode == REQUEST_FOR_TEAM) {
            this.teamId = data.getIntExtra(RESULT_TEAM_ID, 0);
            String teamName = data.getStringExtra(RESULT_TEAM_NAME);
            event_select_team.setText(teamName);

            // The chosen team's fixtures are loaded so that a fixture on the target day can fill
            // in the date, opposition and kick-off time.
            LoadFixturesByTeamTask loadFixturesByTeamTask = new LoadFixturesByTeamTask(fixturePostTaskListener, teamId);
            loadFixturesByTeamTask.execute();

        } else if (requestCode == REQUEST_FOR_EVENT) {
            // The id defaults to -1 when absent. The lookup below tries open cases by id first and
            // then unsaved events by guid.
            this.eventId = data.getIntExtra(RESULT_EVENT_ID, -1);
            this.eventGuid = data.getStringExtra(RESULT_EVENT_GUID);

            ServerAggregator agg = ServerAggregator.get();

            if (agg != null) {
                Event e = null;
                PlayerData pd = null;

                OpenCaseEvent oce = agg.getOpenCaseEventByEventId(eventId);
                if (oce != null) {
                    e = oce.getEvent();
                    pd = oce.getPlayerData();
                } else {
                    oce = agg.getUnsavedEventByEventGuid(eventGuid);
                    if (oce != null) {
                        e = oce.getEvent();
                        pd = oce.getPlayerData();
                    }
                }

                // The names start empty, so a team that cannot be found is shown with a blank
                // name.
                String finalTeamName = "";
                String finalOppoName = "";

                if (e != null && pd != null) {
                    if (pd != null){
                        this.playerId = pd.playerId;
                        this.playerName = pd.getName();
                    }

                    if (e.getGuid() != null) eventGuid = e.getGuid();

                    // The home team's name comes from tournament data when available, otherwise
                    // from general team info.
                    if (e.getHomeTeamId() != null) {
                        teamId = e.getHomeTeamId();

                        Tournament.TeamInfo ti = agg.getTournamentTeamInfoByTeamId(e.getHomeTeamId());
                        if (ti != null) {
                            finalTeamName = ti.teamName;
                        } else {
                            TeamInfo teamInfo = agg.getTeamInfo(e.getHomeTeamId(), true);
                            if (teamInfo != null && teamInfo.team != null) {
                                finalTeamName = teamInfo.team.teamName;
                            }
                        }
                    }

                    if (e.getOppositionTeamId() != null) {
                        Tournament.TeamInfo ti = agg.getTournamentTeamInfoByTeamId(e.getOppositionTeamId());
                        if (ti != null) {
                            finalOppoName = ti.teamName;
                        } else {
                            TeamInfo teamInfo = agg.getTeamInfo(e.getOppositionTeamId(), true);
                            if (teamInfo != null && teamInfo.team != null)
                                finalOppoName = teamInfo.team.teamName;
                        }
                    }
                }

                // If no event or player data was found, the screen is left as it was.
                if (e == null || pd == null)
                    return;

                event_select_player.setText(pd.getName() != null ? pd.getName() : "");
                event_select_team.setText(finalTeamName);

                // Mirrors the stored event's type on the toggle; a null value is treated as a
                // game.
                if (e.getOutOfCompetition() != null && e.getOutOfCompetition()) {
                    practiceSelect();
                } else {
                    gameSelect();
                }

                // Shown as "dd MMM yyyy", unlike the "MMM dd, yyyy" used for new drafts.
                event_select_date.setText(PrettyDate.reformatDate(e.getEventDate(), "dd MMM yyyy"));

                // Locks the team, date and type inputs and relabels the button as continue. With
                // isNewEvent false, the create button does not save a second copy.
                enableInputs(false);
            }
        }
    }

    /**
     * The isNew flag both records whether the draft is new and switches the inputs, the arrow
     * icons and the button label between editable and locked.
     */
    private void enableInputs(boolean isNew) {
        isNewEvent = isNew;

        event_select_team_container.setEnabled(isNew);
        event_select_date_container.setEnabled(isNew);

        tv_game.setEnabled(isNew);
        tv_practice.setEnabled(isNew);

        if (isNew) {
            event_select_team_narrow.setVisibility(View.VISIBLE);
            event_select_date_narrow.setVisibility(View.VISIBLE);
            tv_create_event.setText(R.string.create_event);
        } else {
            event_select_team_narrow.setVisibility(View.GONE);
            event_select_date_narrow.setVisibility(View.GONE);
            tv_create_event.setText(R.string.continue_button);
        }
    }

    /**
     * Receives the player's teams from LoadTeamsByPlayerTask and hands them to setTeam.
     */
    PostTaskListener<List<TeamInfo>> teamPostTaskListener = new PostTaskListener<List<TeamInfo>>() {
        @Override
        public void onPostTask(final List<TeamInfo> data) {
            setTeam(data);
        }
    };

    /**
     * One team is selected and its fixtures are loaded. For several teams, teamId is cleared so
     * the user must pick one; for example, with two teams checkAllFieldsFilled fails until a team
     * comes back from the picker. An empty list changes nothing, so any earlier teamId is kept.
     */
    private void setTeam(final List<TeamInfo> teamInfo) {
        if (teamInfo.size() == 1) {
            this.teamId = teamInfo.get(0).team.id;
            event_select_team.setText(teamInfo.get(0).team.teamName);
            LoadFixturesByTeamTask loadFixturesByTeamTask = new LoadFixturesByTeamTask(fixturePostTaskListener, teamId);
            loadFixturesByTeamTask.execute();
        } else if (teamInfo.size() > 1) {
            this.teamId = null;
            event_select_team.setText(R.string.event_section_select_team);
        }
    }

    /**
     * Receives the team's fixtures from LoadFixturesByTeamTask and hands them to processFixture.
     */
    PostTaskListener<List<Fixture>> fixturePostTaskListener = new PostTaskListener<List<Fixture>>() {
        @Override
        public void onPostTask(final List<Fixture> data) {
            processFixture(data);
        }
    };

    /**
     * Today is formatted as "yyyy-MM-dd" in the device's default time zone. Because both strings
     * are zero-padded, comparing the text matches comparing the dates, and the result is 0 only
     * when the fixture string is exactly today's string. A fixture a day later gives a positive
     * result.
     */
    private int compareFixtureDateWithToday(String fixtureDate) {
        Date today = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        String todayDate = format.format(today);

        return fixtureDate.compareTo(todayDate);
    }

    /**
     * Both strings must be in "yyyy-MM-dd" form; the result is 0 only for the same day.
     */
    private int compareFixtureDateWithSelectedDate(String fixtureDate, String selectedDate) {
        return fixtureDate.compareTo(selectedDate);
    }

    /**
     * Only the fixture's non-null fields are copied, so values already on the draft survive where
     * the fixture has none. The date is stored raw in eventDate for saving and shown reformatted.
     * The kick-off time also goes into eventTime, so the saved date-time uses it.
     */
    private void fillInEventAboutFixture(Fixture fixture) {
        if (fixture.getFixtureDate() != null) {

            if (fixture.getFixtureDate() != null) {
                String raw = fixture.getFixtureDate();
                String toShow = PrettyDate.reformatDate(raw, new SimpleDateFormat("yyyy-MM-dd", Locale.UK), "dd MMM yyyy", null);
                eventDate = raw;
                event_select_date.setText(toShow);
            }

            if (fixture.getCompetition() != null) {
                event.setCompetition(fixture.getCompetition());
            }

            if (fixture.getOppositionTeamId() != null) {
                event.setOppositionTeamId(fixture.getOppositionTeamId());
            }

            if (fixture.getRound() != null) {
                event.setRound(fixture.getRound());
            }

            if (fixture.getVenue() != null) {
                event.setVenue(fixture.getVenue());
            }

            if (fixture.getKickOffTime() != null) {
                eventTime = fixture.getKickOffTime();
                event.setKickOffTime(fixture.getKickOffTime());
            }
        }
    }

    /**
     * Keeps only the fixtures on the target day. One match fills the draft directly, several
     * matches open a dialog naming each opposition team, and no match leaves the draft unchanged.
     */
    private void processFixture(List<Fixture> data) {
        List<Fixture> fixtureList = new ArrayList<>();

        // An empty list skips everything, including the reset of eventDateSet at the end, so the
        // picked date stays the target for the next fixture load.
        if (data.size() > 0) {


            for (Fixture fixture : data) {
                Boolean result = false;

                // Both sides are zero-padded "yyyy-MM-dd" strings, so string equality means the
                // same calendar day. Fixtures without a date are skipped.
                if (fixture.getFixtureDate() == null)
                    continue;

                // The target is the picked date right after the date picker, otherwise today.
                if (eventDateSet) {
                    result = compareFixtureDateWithSelectedDate(fixture.getFixtureDate(), eventDate) == 0;

                } else {
                    result = compareFixtureDateWithToday(fixture.getFixtureDate()) == 0;

                }

                if (result)
                    fixtureList.add(fixture);
            }

            // Exactly one fixture on that day is taken without asking.
            if (fixtureList.size() == 1) {
                Fixture fixture = fixtureList.get(0);
                fillInEventAboutFixture(fixture);
            } else if (fixtureList.size() > 1) {
                //Show pickup list
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                alertDialogBuilder.setTitle(R.string.lblOppositeTeam);
                // Lists the candidate fixtures inside the dialog, one row per fixture.
                RecyclerView rvListView = new RecyclerView(this);
                rvListView.setLayoutManager(new LinearLayoutManager(this));

                // Each row shows the fixture's opposition team name, and a tap fills the draft
                // from that fixture.
                GenericAdapter<Fixture, SelectOppositionTeamItemBinding> genericAdapter = new GenericAdapter<Fixture, SelectOppositionTeamItemBinding>(this, fixtureList) {

                    @Override
                    public void onBindData(final Fixture model, final int position, final SelectOppositionTeamItemBinding dataBinding) {
                        // An opposition team missing from the tournament data is shown with an
                        // empty name.
                        Tournament.TeamInfo oppInfo = ServerAggregator.get().getTournamentTeamInfoByTeamId(model.getOppositionTeamId());
                        String oppName = oppInfo != null ? oppInfo.teamName : "";
                        dataBinding.tvName.setText(oppName);
                    }

                    @Override
                    public void onItemClick(final Fixture model, final int position) {
                        // alertDialog is assigned before the dialog is shown, so it is set by the
                        // time a row can be tapped.
                        fillInEventAboutFixture(model);
                        alertDialog.dismiss();
                    }

                    @Override
                    public int getLayoutResId() {
                        return R.layout.select_opposition_team_item;
                    }
                };
                rvListView.setAdapter(genericAdapter);

                alertDialogBuilder.setView(rvListView);
                alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }

            //to reset the flag
            eventDateSet = false;
        }
    }

    /**
     * Wires every control on the screen and sets the date to today, both for display and in the
     * stored format.
     */
    private void initView() {

        TextView textView = (TextView) findViewById(R.id.tv_title_stage);
        textView.setText(R.string.title_new_event);

        TextView description = (TextView) findViewById(R.id.tv_summary);
        description.setVisibility(View.GONE);

        TextView cancelButton = (TextView) findViewById(R.id.cancel_button);

        // Leaves without saving anything.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        // The existing-event picker gets the protocol type, and its choice comes back under
        // REQUEST_FOR_EVENT.
        RelativeLayout tv_choose_existing_event = (RelativeLayout) findViewById(R.id.tv_choose_existing_event);
        tv_choose_existing_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SelectExistingEventActivity.class);
                intent.putExtra("ProtocolType", protocolType);
                startActivityForResult(intent, REQUEST_FOR_EVENT);
            }
        });

        tv_practice = (TextView) findViewById(R.id.tv_practice);
        tv_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                practiceSelect();
            }
        });

        tv_game = (TextView) findViewById(R.id.tv_game);
        tv_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gameSelect();
            }
        });

        layout_event_notes = (RelativeLayout) findViewById(R.id.layout_event_notes);

        // The notes section is hidden for RS2 suspected-concussion assessments, so no notes are
        // attached to those drafts.
        if (protocolType.equals(ProtocolType.RS2) && assessmentType.equals(AssessmentType.SUSPECTED_CONCUSSION)) {
            layout_event_notes.setVisibility(View.GONE);
        }
        event_select_player = (TextView) findViewById(R.id.event_select_player);
        RelativeLayout event_select_player_container = (RelativeLayout) findViewById(R.id.event_select_player_container);
        event_select_player_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SelectPlayerActivity.class);
                startActivityForResult(intent, REQUEST_FOR_PLAYER);
            }
        });

        event_select_team = (TextView) findViewById(R.id.event_select_team);
        event_select_team_container = (RelativeLayout) findViewById(R.id.event_select_team_container);
        // The team picker gets the current playerId, which is null until a player has been chosen.
        event_select_team_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SelectTeamActivity.class);
                intent.putExtra(RESULT_PLAYER_ID, playerId);
                startActivityForResult(intent, REQUEST_FOR_TEAM);
            }
        });

        event_select_date = (TextView) findViewById(R.id.event_select_date);

        // The "MMM dd, yyyy" format is for display; the "yyyy-MM-dd" format is what eventDate
        // stores and what fixture matching compares.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        eventDate = PrettyDate.getFormattedDateToday(sdf2);

        event_select_date.setText(PrettyDate.getFormattedDateToday(sdf));
        event_select_date_container = (RelativeLayout) findViewById(R.id.event_select_date_container);
        event_select_date_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog();
            }
        });

        tv_events_notes = (TextView) findViewById(R.id.tv_event_notes);

        tv_create_event = (TextView) findViewById(R.id.tv_create_event);
        tv_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows a toast instead of moving on when a required selection is missing.
                boolean oknow = checkAllFieldsFilled();
                if (oknow) {
                    Intent intent = new Intent(getApplicationContext(), AssessmentNewActivity1.class);

                    // Only new drafts are completed and saved. An existing event keeps the guid
                    // and id it was loaded with.
                    if (isNewEvent) {

                        event.setHomeTeamId(teamId);
                        // Joins the stored day with eventTime, which is either midnight or a
                        // fixture's kick-off time.
                        event.setEventDate(PrettyDate.eventDateTime(eventDate, eventTime));
                        event.setCreatedByPersonId(ServerAggregator.get().getAuthDetails().getUserPersonId());

                        if (!TextUtils.isEmpty(tv_events_notes.getText()))
                            event.setEventNotes(tv_events_notes.getText().toString());

                        // saveEvent returns the guid the next screen uses to find the event; the
                        // id is set to -1, the same value an existing event gets when no id extra
                        // comes back.
                        eventGuid = ServerAggregator.get().saveEvent(event);
                        eventId = -1;
                    }

                    intent.putExtra("AssessmentType", assessmentType);
                    intent.putExtra("ProtocolType", protocolType);
                    intent.putExtra("playerId", playerId);
                    intent.putExtra("playerName", playerName);
                    intent.putExtra("teamId", teamId);
                    intent.putExtra(INSTANCE_EXTRA_GUID, eventGuid);
                    intent.putExtra(INSTANCE_EXTRA_EVENT_ID, eventId);
                    startActivity(intent);
                    // Finishing means Back from the assessment does not return to this form.
                    finish();
                } else {
                    Toast.makeText(NewEventForNonEliteActivity.this, R.string.error_event_details_empty, Toast.LENGTH_LONG).show();
                }
            }
        });

        event_select_team_narrow = (ImageView) findViewById(R.id.event_select_team_narrow);
        event_select_date_narrow = (ImageView) findViewById(R.id.event_select_date_narrow);
    }

    /**
     * For new drafts, a practice needs a date and a game needs both a date and a time. Every
     * draft, new or existing, also needs a team id, a player id and a player name. For example, an
     * existing event loaded without a home team fails here.
     */
    private boolean checkAllFieldsFilled() {
        Boolean filled = false;

        if (isNewEvent) {
            if (event.getOutOfCompetition() != null && event.getOutOfCompetition()) {
                if (eventDate == null) //Out of comp/practice event
                    return filled;
            } else {
                if (eventDate == null || eventTime == null) //In comp/game
                    return filled;
            }
        }

        if (teamId != null && playerId != null && playerName != null)
            filled = true;

        return filled;
    }

    /**
     * Marks the draft as a practice and styles the practice half as active.
     */
    private void practiceSelect() {
        event.setOutOfCompetition(true);

        tv_practice.setTextColor(ContextCompat.getColor(this, R.color.white));
        tv_game.setTextColor(ContextCompat.getColor(this, R.color.oil));
        tv_practice.setBackgroundResource(R.drawable.bg_red_active_right_rounded);
        tv_game.setBackgroundResource(R.drawable.bg_white_inactive_left_rounded);
    }

    /**
     * Marks the draft as a game and styles the game half as active.
     */
    private void gameSelect() {
        event.setOutOfCompetition(false);

        tv_practice.setTextColor(ContextCompat.getColor(this, R.color.oil));
        tv_game.setTextColor(ContextCompat.getColor(this, R.color.white));
        tv_practice.setBackgroundResource(R.drawable.bg_white_inactive_right_rounded);
        tv_game.setBackgroundResource(R.drawable.bg_red_active_left_rounded);
    }


    /**
     * A picked date replaces eventDate and the shown date, clears the details of any fixture from
     * a previously chosen day, and reloads the team's fixtures so a fixture on the new day can
     * fill them in again.
     */
    private void showDatePickerDialog() {
        DatePickerFragment datePickerFragment = new DatePickerFragment();

        final DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                //SQL date string for either saving or quering
                eventDate = PrettyDate.Date.of(year, month, dayOfMonth, "yyyy-MM-dd");
                //User-friendly format
                event_select_date.setText(PrettyDate.Date.of(year, month, dayOfMonth, "MMM dd, yyyy"));

                // Details from a fixture on a previously chosen day no longer apply.
                eventTime = "00:00:00";
                // The competition set by an earlier fixture is not cleared here, only the
                // opposition, round, venue and kick-off time.
                event.setOppositionTeamId(null);
                event.setRound(null);
                event.setVenue(null);
                event.setKickOffTime(null);

                // Tells the next processFixture run to match fixtures against the picked date
                // instead of today.
                eventDateSet = true;

                LoadFixturesByTeamTask loadFixturesByTeamTask = new LoadFixturesByTeamTask(fixturePostTaskListener, teamId);
                loadFixturesByTeamTask.execute();
            }
        };

        datePickerFragment.setDateSetListener(listener);
        datePickerFragment.show(getSupportFragmentManager(), "datePicker");
    }
}
