/*
 * Collects the player, team, date, time, competition, opposition, round and venue for an event,
 * either by editing a form or by loading an existing event, then starts AssessmentNewActivity1
 * with the result. Each form row launches a picker activity with its own request code, and
 * onActivityResult routes the returned extras into fields and row texts. Picking a player loads
 * that player's teams; a single team loads its fixtures, and a fixture on the chosen day (today by
 * default) pre-fills the remaining rows, with a tournament lookup resolving the opposition name.
 * All steps share the mutable fields and the single event object. The create button either saves
 * that object as a new event or, once an existing event has been chosen and the form locked, just
 * passes that event's identifiers on.
 */
package nz.co.lorrovik.dashboard.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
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
import nz.co.lorrovik.datasource.task.LoadTournamentsTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.dialogfragments.DatePickerFragment;
import nz.co.lorrovik.dialogfragments.TimePickerFragment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.impacthub.databinding.SelectOppositionTeamItemBinding;
import nz.co.lorrovik.model.OpenCaseEvent;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.util.PrettyDate;

public class NewEventActivity extends FragmentActivity {
    /**
     * Sent as the event id for an event created here, and used as the default when a returned
     * result carries no event id.
     */
    public static final int INSTANCE_EXTRA_NEW_EVENT_ID = -1;
    public static final String INSTANCE_EXTRA_EVENT_ID = "INSTANCE_EXTRA_EVENT_ID";
    public static final String INSTANCE_EXTRA_GUID = "INSTANCE_EXTRA_GUID";
    /**
     * Extra key under which the competition picker returns its id; the venue branch of
     * onActivityResult also reads its value under this key.
     */
    public static final String RESULT_COMP_ID = "RESULT_COMP_ID";
    public static final String INTENT_EXTRA_COMP_ID = "INTENT_EXTRA_COMP_ID";
    public static final String RESULT_VENUE_NAME = "RESULT_COMP_ID";
    public static final String RESULT_EVENT_ID = "RESULT_EVENT_ID";
    public static final String RESULT_EVENT_GUID = "RESULT_EVENT_GUID";
    public static final String RESULT_COMP_NAME = "RESULT_COMP_NAME";
    public static final String INTENT_EXTRA_TEAM_ID = "INTENT_EXTRA_TEAM_ID";
    public static final String RESULT_TEAM_ID = "RESULT_TEAM_ID";
    public static final String RESULT_TEAM_NAME = "RESULT_TEAM_NAME";
    public static final String RESULT_PLAYER_ID = "RESULT_PLAYER_ID";
    public static final String RESULT_PLAYER_NAME = "RESULT_PLAYER_NAME";
    public static final String RESULT_ROUND_NAME = "RESULT_ROUND_NAME";
    private final String TAG = getClass().getSimpleName();
    /**
     * Request codes passed to startActivityForResult; each value is distinct so onActivityResult
     * can tell which picker answered.
     */
    private final int REQUEST_FOR_ROUND = 121;
    public final int REQUEST_FOR_OPPOSITION = 122;
    public final int REQUEST_FOR_PLAYER = 123;
    public final int REQUEST_FOR_TEAM = 124;
    public final int REQUEST_FOR_COMPETITION = 125;
    public final int REQUEST_FOR_VENUE = 126;
    public final int REQUEST_FOR_EVENT = 127;
    /**
     * Holds the fixture-choice dialog so the list's click handler can dismiss it; reassigned each
     * time that dialog is built.
     */
    public AlertDialog alertDialog;
    private TextView tv_practice;
    private TextView tv_game;
    private TextView event_select_player;
    /**
     * Each selectable row has a text view, a clickable container and an arrow image; enableInputs
     * toggles the container and the image together.
     */
    private TextView event_select_team;
    private RelativeLayout event_select_team_container;
    private ImageView event_select_team_narrow;
    private TextView event_select_date;
    private RelativeLayout event_select_date_container;
    private ImageView event_select_date_narrow;
    private TextView event_select_comp;
    private RelativeLayout event_select_comp_container;
    private ImageView event_select_comp_narrow;
    private TextView event_select_opposition;
    private RelativeLayout event_select_opposition_container;
    private ImageView event_select_opposition_narrow;
    private TextView event_select_round;
    private RelativeLayout event_select_round_container;
    private ImageView event_select_round_narrow;
    private TextView event_select_venue;
    private RelativeLayout event_select_venue_container;
    private ImageView event_select_venue_narrow;
    private TextView event_select_start_time;
    private RelativeLayout event_select_start_time_container;
    private ImageView event_select_start_time_narrow;
    private TextView tv_create_event;

    /**
     * teamId and playerId start null, which checkAllFieldsFilled treats as unselected, while the
     * chained assignment starts both oppositionTeamId and competitionId at 0, so the first
     * competition pick is compared against 0.
     */
    Integer teamId, oppositionTeamId, competitionId = oppositionTeamId = 0, playerId;
    String playerName;
    AssessmentType assessmentType;
    ProtocolType protocolType;
    String venueName;
    /**
     * eventDate holds yyyy-MM-dd text and is set to today in initView; eventTime holds HH:mm:ss
     * from the time picker or a fixture's kick-off text, and stays null until one of those sets
     * it.
     */
    String eventDate, eventTime;
    Integer eventId;
    String eventGuid;
    /**
     * isNewEvent is true while the form is editable and the create button should save a new event;
     * eventDateSet marks that the user picked a date, so the next fixture load filters on that
     * date instead of today.
     */
    Boolean isNewEvent = true, eventDateSet = false;
    /**
     * Comes from the SELECT_ANOTHER_PLAYER extra; it is null when the extra is absent, which
     * onResume treats as false.
     */
    Boolean isSelectAnotherPlayer;
    /**
     * Single event object filled step by step by the fixture, practice/game and create-button code
     * and then handed to saveEvent; being final, every listener writes into the same instance.
     */
    final Event event = new Event();

    public NewEventActivity() {
    }

    /**
     * Receives the teams loaded for the chosen player and passes them to setTeam.
     */
    PostTaskListener<List<TeamInfo>> teamPostTaskListener = new PostTaskListener<List<TeamInfo>>() {
        @Override
        public void onPostTask(List<TeamInfo> teamInfos) {
            setTeam(teamInfos);
        }
    };

    /**
     * Receives fixtures loaded for a team, whether from a team choice, an automatic single-team
     * choice or a date pick, and passes them to processFixture.
     */
    PostTaskListener<List<Fixture>> fixturePostTaskListener = new PostTaskListener<List<Fixture>>() {
        @Override
        public void onPostTask(List<Fixture> santiNBAFixtures) {

            processFixture(santiNBAFixtures);
        }
    };

    /**
     * With exactly one team, selects it and chains a fixture load for it; with several, clears
     * teamId so validation fails until the user picks one from the team row. An empty list changes
     * nothing, so any earlier teamId and label remain.
     */
    private void setTeam(List<TeamInfo> teamInfos) {
        if (teamInfos.size() == 1) {
            //automatically selected
            teamId = teamInfos.get(0).team.id;
            event_select_team.setText(teamInfos.get(0).team.teamName);
            new LoadFixturesByTeamTask(fixturePostTaskListener, teamId).execute();

        } else if (teamInfos.size() > 1) {
            teamId = null;
            event_select_team.setText(R.string.event_section_select_team);
        }
    }

    /**
     * Resolves oppositionTeamId to a display name by scanning the team entries of every loaded
     * tournament; a team listed in several tournaments is set once per match, ending on the last
     * one. The id is read when the result arrives, so an opposition choice made in the meantime is
     * the one matched.
     */
    PostTaskListener<List<Tournament>> postTaskListener = new PostTaskListener<List<Tournament>>() {
        @Override
        public void onPostTask(List<Tournament> competitions) {
            for (Tournament comp : competitions) {
                if (comp.teamInfo.length > 0) {
                    for (Tournament.TeamInfo info : comp.teamInfo) {
                        // equals compares the boxed Integer values, so ids match by value rather
                        // than by object identity.
                        if (info.id.equals(oppositionTeamId)) {
                            setOppositionTeam(info.teamName);
                        }
                    }
                }
            }
        }
    };

    private void setOppositionTeam(String teamName) {
        event_select_opposition.setText(teamName);
    }

    /**
     * Formats today as yyyy-MM-dd text and compares it as a string; with fixed-width year, month
     * and day fields, string order matches calendar order and 0 means the same day. Fixture dates
     * must use the same pattern for equality to hold.
     */
    private int compareFixtureDateWithToday(String fixtureDate) {
        String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(new Date());
        return fixtureDate.compareTo(todayDate);
    }

    /**
     * Plain string comparison; both arguments are expected in the yyyy-MM-dd form that eventDate
     * and fixture dates use here.
     */
    private int compareFixtureDateWithSelectedDate(String fixtureDate, String selectedDate) {
        return fixtureDate.compareTo(selectedDate);
    }

    /**
     * Copies one fixture into both the event object and the form rows, showing a row's hint
     * wherever the fixture lacks a value. The date is kept raw in eventDate and shown reformatted
     * as dd MMM yyyy. Competition, round and venue written here are overwritten from the row texts
     * when a new event is created, so the views are what get saved.
     */
    private void fillInEventAboutFixture(Fixture fixture) {
        if (fixture.getFixtureDate() != null) {
            if (fixture.getFixtureDate() != null) {
                String date = fixture.getFixtureDate();
                String dateString = PrettyDate.reformatDate(date, new SimpleDateFormat("yyyy-MM-dd", Locale.UK), "dd MMM yyyy", null);
                eventDate = date;
                event_select_date.setText(dateString);
            }
            if (fixture.getCompetition() != null) {
                event.setCompetition(fixture.getCompetition());
                event_select_comp.setText(fixture.getCompetition());
            } else {
                event_select_comp.setHint(R.string.event_section_select_competition);
            }

            if (fixture.getOppositionTeamId() != null) {
                event.setOppositionTeamId(fixture.getOppositionTeamId());
                oppositionTeamId = fixture.getOppositionTeamId();
                // A positive id starts a tournament load whose listener fills in the opposition
                // name; 0 or less leaves only the hint.
                if (oppositionTeamId > 0) {
                    LoadTournamentsTask listSantiNBACompetitions = new LoadTournamentsTask(postTaskListener, oppositionTeamId);
                    listSantiNBACompetitions.execute();
                } else {
                    event_select_opposition.setHint(R.string.event_section_select_opposition);
                }
            } else {
                event_select_opposition.setHint(R.string.event_section_select_opposition);
            }

            if (fixture.getRound() != null) {
                event.setRound(fixture.getRound());
                event_select_round.setText(fixture.getRound());
            } else {
                event_select_round.setHint(R.string.event_section_select_round);
            }
            if (fixture.getVenue() != null) {
                event.setVenue(fixture.getVenue());
                event_select_venue.setText(fixture.getVenue());
            } else {
                event_select_venue.setHint(R.string.event_section_select_venue);
            }
            if (fixture.getKickOffTime() != null) {
                // The kick-off text is stored unchanged as eventTime, so it satisfies the time
                // check in checkAllFieldsFilled without the time picker being opened.
                eventTime = fixture.getKickOffTime();
                event.setKickOffTime(fixture.getKickOffTime());
                event_select_start_time.setText(fixture.getKickOffTime());
            } else {
                event_select_start_time.setHint(R.string.event_section_select_start_time);
            }
        } else {
            event_select_comp.setHint(R.string.event_section_select_competition);
            event_select_opposition.setHint(R.string.event_section_select_opposition);
            event_select_round.setHint(R.string.event_section_select_round);
            event_select_venue.setHint(R.string.event_section_select_venue);
            event_select_start_time.setHint(R.string.event_section_select_start_time);
        }
    }

    /**
     * Keeps only fixtures dated on the picked day, or on today when no date was picked since the
     * last load, and drops fixtures with no date. One match fills the form directly, several open
     * a dialog listing each one's opposition, and none leaves the form as it was. An empty input
     * list instead clears the competition, opposition, round, venue and time rows and shows their
     * hints.
     */
    private void processFixture(List<Fixture> fixtures) {
        List<Fixture> listFixture = new ArrayList<>();
        if (fixtures.size() > 0) {
            for (Fixture fixture : fixtures) {
                boolean isValid;
                if (fixture.getFixtureDate() == null) {
                    isValid = false;
                } else if (eventDateSet) {
                    isValid = compareFixtureDateWithSelectedDate(fixture.getFixtureDate(), eventDate) == 0;
                } else {
                    isValid = compareFixtureDateWithToday(fixture.getFixtureDate()) == 0;
                }
                if (isValid) {
                    listFixture.add(fixture);
                }
            }

            if (listFixture.size() == 1) {
                //automatically selected
                fillInEventAboutFixture(listFixture.get(0));
            } else if (listFixture.size() > 1) {
                // Builds the dialog around a RecyclerView, with the generic adapter binding each
                // fixture to the opposition item layout.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.lblOppositeTeam);
                RecyclerView recyclerView = new RecyclerView(this);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(new GenericAdapter<Fixture, SelectOppositionTeamItemBinding>(this, listFixture) {
                    @Override
                    public int getLayoutResId() {
                        return R.layout.select_opposition_team_item;
                    }

                    @Override
                    public void onBindData(Fixture item, int position, SelectOppositionTeamItemBinding dataBinding) {
                        // Looks the opposition name up in the aggregator's tournament data; an
                        // unknown id shows an empty row.
                        Tournament.TeamInfo info = ServerAggregator.get().getTournamentTeamInfoByTeamId(item.getOppositionTeamId());
                        String teamName = (info != null) ? info.teamName : "";
                        dataBinding.tvName.setText(teamName);
                    }

                    @Override
                    public void onItemClick(Fixture item, int position) {
                        // Fills the form from the tapped fixture, then closes the dialog held in
                        // alertDialog, which is assigned below before the dialog is shown and can
                        // be tapped.
                        fillInEventAboutFixture(item);
                        alertDialog.dismiss();
                    }
                });
                builder.setView(recyclerView);
                alertDialog = builder.create();
                alertDialog.show();
            }
            // Resets the date flag after each non-empty load, so a later reload, such as after
            // picking a team, filters against today again unless a new date is picked.
            eventDateSet = false;
        } else {
            // No fixtures for the team: the texts are emptied first so that the hints become
            // visible.
            event_select_comp.setText("");
            event_select_opposition.setText("");
            event_select_round.setText("");
            event_select_venue.setText("");
            event_select_start_time.setText("");

            event_select_comp.setHint(R.string.event_section_select_competition);
            event_select_opposition.setHint(R.string.event_section_select_opposition);
            event_select_round.setHint(R.string.event_section_select_round);
            event_select_venue.setHint(R.string.event_section_select_venue);
            event_select_start_time.setHint(R.string.event_section_select_start_time);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ((isSelectAnotherPlayer != null) && isSelectAnotherPlayer) {
            startActivityForResult(new Intent(getApplicationContext(), SelectPlayerActivity.class), REQUEST_FOR_PLAYER);
            isSelectAnotherPlayer = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_event);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            assessmentType = (AssessmentType) extras.getSerializable("AssessmentType");
            protocolType = (ProtocolType) extras.getSerializable("ProtocolType");
            isSelectAnotherPlayer = (Boolean) extras.getSerializable("SELECT_ANOTHER_PLAYER");
            extras.remove("SELECT_ANOTHER_PLAYER");
            event.setProtocolType(protocolType);
        }
        event.setOutOfCompetition(false);
        initView();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_FOR_PLAYER) {
            // getIntExtra returns 0 when the extra is missing, so playerId becomes 0 rather than
            // null.
            playerId = data.getIntExtra(RESULT_PLAYER_ID, 0);
            playerName = data.getStringExtra(RESULT_PLAYER_NAME);
            event_select_player.setText(playerName);
            if (playerId != null) {
                //prepare event
                event.setPlayerPersonId(playerId);
                // The player's teams are passed to setTeam, which may in turn load fixtures, so
                // picking a player can fill the whole form.
                LoadTeamsByPlayerTask task = new LoadTeamsByPlayerTask(teamPostTaskListener, playerId);
                task.execute();
            }
            // Picking a player unlocks the form even after an existing event was loaded, returning
            // it to new-event mode.
            enableInputs(true);
        } else if (requestCode == REQUEST_FOR_TEAM) {
            teamId = data.getIntExtra(RESULT_TEAM_ID, 0);
            String teamName = data.getStringExtra(RESULT_TEAM_NAME);
            event_select_team.setText(teamName);
            // A manual team choice reloads fixtures so that ones matching the current day can
            // pre-fill the rows.
            LoadFixturesByTeamTask listSantiNBAFixtures = new LoadFixturesByTeamTask(fixturePostTaskListener, teamId);
            listSantiNBAFixtures.execute();

        } else if (requestCode == REQUEST_FOR_COMPETITION) {
            Integer resultCompId = data.getIntExtra(RESULT_COMP_ID, 0);
            // Example: competitionId starts at 0; returning id 5 clears opposition and venue,
            // since both depend on the competition, while returning 5 again keeps them.
            if (!resultCompId.equals(competitionId)) {
                competitionId = resultCompId;
                event_select_opposition.setText("");
                event_select_opposition.setHint(R.string.event_section_select_opposition);
                oppositionTeamId = 0;
                event_select_venue.setText("");
                event_select_venue.setHint(R.string.event_section_select_venue);
            }
            String competitionName = data.getStringExtra(RESULT_COMP_NAME);
            event_select_comp.setText(competitionName);
        } else if (requestCode == REQUEST_FOR_OPPOSITION) {
            oppositionTeamId = data.getIntExtra(RESULT_TEAM_ID, 0);
            String oppositionTeamName = data.getStringExtra(RESULT_TEAM_NAME);
            event_select_opposition.setText(oppositionTeamName);
        } else if (requestCode == REQUEST_FOR_ROUND) {
            String roundName = data.getStringExtra(RESULT_ROUND_NAME);
            event_select_round.setText(roundName);
        } else if (requestCode == REQUEST_FOR_VENUE) {
            venueName = data.getStringExtra(RESULT_COMP_ID);
            event_select_venue.setText(venueName);
        } else if (requestCode == REQUEST_FOR_EVENT) {
            // Loads an existing event by looking first among open case events by id, then among
            // unsaved events by guid, and copies its player, teams and details into the fields and
            // rows before locking the form.
            eventId = data.getIntExtra(RESULT_EVENT_ID, INSTANCE_EXTRA_NEW_EVENT_ID);
            eventGuid = data.getStringExtra(RESULT_EVENT_GUID);
            ServerAggregator aggregator = ServerAggregator.get();
            if (aggregator != null) {
                OpenCaseEvent openCaseEvent = aggregator.getOpenCaseEventByEventId(eventId);
                Event evt = null;
                PlayerData playerData = null;
                if (openCaseEvent != null) {
                    evt = openCaseEvent.getEvent();
                    playerData = openCaseEvent.getPlayerData();
                } else {
                    final OpenCaseEvent ce = aggregator.getUnsavedEventByEventGuid(eventGuid);
                    if (ce != null) {
                        evt = ce.getEvent();
                        playerData = ce.getPlayerData();
                    }
                }
                // Names default to empty strings, so the rows are cleared when no name can be
                // found.
                String teamName = "";
                String homeTeamName = "";
                if (evt != null && playerData != null) {
                    playerId = playerData.playerId;
                    playerName = playerData.getName();
                    if (evt.getGuid() != null) {
                        eventGuid = evt.getGuid();
                    }
                    // Team names are looked up in tournament data first, falling back to the
                    // aggregator's team info.
                    if (evt.getHomeTeamId() != null) {
                        teamId = evt.getHomeTeamId();
                        Tournament.TeamInfo ti = aggregator.getTournamentTeamInfoByTeamId(evt.getHomeTeamId());
                        if (ti != null) {
                            homeTeamName = ti.teamName;
                        } else {
                            TeamInfo info = aggregator.getTeamInfo(evt.getHomeTeamId(), true);
                            if (info != null && info.team != null) {
                                homeTeamName = info.team.teamName;
                            }
                        }
                    }
                    if (evt.getOppositionTeamId() != null) {
                        Tournament.TeamInfo ti = aggregator.getTournamentTeamInfoByTeamId(evt.getOppositionTeamId());
                        if (ti != null) {
                            teamName = ti.teamName;
                        } else {
                            TeamInfo info = aggregator.getTeamInfo(evt.getOppositionTeamId(), true);
                            if (info != null && info.team != null) {
                                teamName = info.team.teamName;
                            }
                        }
                    }
                }

                if (playerData != null && playerData.getName() != null) {
                    event_select_player.setText(playerData.getName());
                }

                if (teamName != null) {
                    event_select_opposition.setText(teamName);
                }

                if (homeTeamName != null) {
                    event_select_team.setText(homeTeamName);
                }
                // Mirrors the event's practice or game flag on the toggle; a missing flag is shown
                // as a game.
                if (evt != null && evt.getOutOfCompetition() != null && evt.getOutOfCompetition()) {
                    practiceSelect();
                } else {
                    gameSelect();
                }
                if (evt != null) {
                    event_select_date.setText(PrettyDate.reformatDate(evt.getEventDate(), "dd MMM yyyy"));
                    // The stored event date also carries the time, so the start time row is
                    // derived from it as HH:mm.
                    event_select_start_time.setText(PrettyDate.reformatDate(evt.getEventDate(), PrettyDate.ISO_FORMATTER, "HH:mm", null));
                    event_select_comp.setText((evt.getCompetition() != null) ? evt.getCompetition() : "");
                    event_select_round.setText((evt.getRound() != null) ? evt.getRound() : "");
                    event_select_venue.setText((evt.getVenue() != null) ? evt.getVenue() : "");
                }
                // Locking the form sets isNewEvent to false, so the create button passes the
                // loaded guid and id on instead of saving a new event.
                enableInputs(false);
            }
        }
    }

    /**
     * Locks or unlocks every detail row and the practice/game toggle, hides or shows their arrow
     * images and relabels the main button; the player row stays clickable in both states. The same
     * flag sets isNewEvent, which decides whether validation checks date and time and whether a
     * new event is saved.
     */
    private void enableInputs(boolean enable) {
        isNewEvent = enable;
        event_select_team_container.setEnabled(enable);
        event_select_date_container.setEnabled(enable);
        event_select_start_time_container.setEnabled(enable);
        event_select_comp_container.setEnabled(enable);
        event_select_opposition_container.setEnabled(enable);
        event_select_round_container.setEnabled(enable);
        event_select_venue_container.setEnabled(enable);
        tv_game.setEnabled(enable);
        tv_practice.setEnabled(enable);
        if (enable) {
            event_select_team_narrow.setVisibility(View.VISIBLE);
            event_select_date_narrow.setVisibility(View.VISIBLE);
            event_select_comp_narrow.setVisibility(View.VISIBLE);
            event_select_opposition_narrow.setVisibility(View.VISIBLE);
            event_select_round_narrow.setVisibility(View.VISIBLE);
            event_select_venue_narrow.setVisibility(View.VISIBLE);
            event_select_start_time_narrow.setVisibility(View.VISIBLE);
            tv_create_event.setText(R.string.create_event);
        } else {
            event_select_team_narrow.setVisibility(View.GONE);
            event_select_date_narrow.setVisibility(View.GONE);
            event_select_comp_narrow.setVisibility(View.GONE);
            event_select_opposition_narrow.setVisibility(View.GONE);
            event_select_round_narrow.setVisibility(View.GONE);
            event_select_venue_narrow.setVisibility(View.GONE);
            event_select_start_time_narrow.setVisibility(View.GONE);
            tv_create_event.setText(R.string.continue_button);
        }
    }

    /**
     * Looks up every view, sets the static title texts and attaches a click handler to each row.
     * The player, team, competition, opposition, round, venue and existing-event rows open picker
     * activities whose results arrive in onActivityResult, while the date and time rows open
     * picker dialogs.
     */
    private void initView() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title_stage);
        tv_title.setText(R.string.title_new_event);

        TextView tv_summary = (TextView) findViewById(R.id.tv_summary);
        tv_summary.setVisibility(View.GONE);

        TextView cancel_button = (TextView) findViewById(R.id.cancel_button);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RelativeLayout tv_choose_existing_event = (RelativeLayout) findViewById(R.id.tv_choose_existing_event);
        tv_choose_existing_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SelectExistingEventActivity.class);
                intent.putExtra("ProtocolType", protocolType);
                startActivityForResult(intent, REQUEST_FOR_EVENT);
            }
        });

        tv_practice = (TextView) findViewById(R.id.tv_practice);
        tv_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                practiceSelect();
            }
        });
        tv_game = (TextView) findViewById(R.id.tv_game);
        tv_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSelect();
            }
        });

        event_select_player = (TextView) findViewById(R.id.event_select_player);
        RelativeLayout event_select_player_container = (RelativeLayout) findViewById(R.id.event_select_player_container);
        event_select_player_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getApplicationContext(), SelectPlayerActivity.class), REQUEST_FOR_PLAYER);
            }
        });

        event_select_team = (TextView) findViewById(R.id.event_select_team);
        event_select_team_container = (RelativeLayout) findViewById(R.id.event_select_team_container);
        event_select_team_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SelectTeamActivity.class);
                // Passes the current player id, which is still null if no player has been picked.
                intent.putExtra(RESULT_PLAYER_ID, playerId);
                startActivityForResult(intent, REQUEST_FOR_TEAM);
            }
        });

        event_select_date = (TextView) findViewById(R.id.event_select_date);
        // The date row starts on today, shown as MMM dd, yyyy, while eventDate keeps the
        // yyyy-MM-dd form used for fixture matching and saving.
        final SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        eventDate = PrettyDate.getFormattedDateToday(new SimpleDateFormat("yyyy-MM-dd", Locale.UK));
        event_select_date.setText(PrettyDate.getFormattedDateToday(sdf));
        event_select_date_container = (RelativeLayout) findViewById(R.id.event_select_date_container);
        event_select_date_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog();
            }
        });

        event_select_comp = (TextView) findViewById(R.id.event_select_comp);
        event_select_comp_container = (RelativeLayout) findViewById(R.id.event_select_comp_container);
        event_select_comp_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SelectCompetitionActivity.class);
                intent.putExtra(INTENT_EXTRA_TEAM_ID, teamId);
                startActivityForResult(intent, REQUEST_FOR_COMPETITION);
            }
        });

        event_select_opposition = (TextView) findViewById(R.id.event_select_opposition);
        event_select_opposition_container = (RelativeLayout) findViewById(R.id.event_select_opposition_container);
        event_select_opposition_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SelectOppositionTeamActivity.class);
                // Opposition choices are narrowed by the current competition and team ids;
                // competitionId is 0 until a competition is picked.
                intent.putExtra(INTENT_EXTRA_COMP_ID, competitionId);
                intent.putExtra(INTENT_EXTRA_TEAM_ID, teamId);
                startActivityForResult(intent, REQUEST_FOR_OPPOSITION);
            }
        });

        event_select_round = (TextView) findViewById(R.id.event_select_round);
        event_select_round_container = (RelativeLayout) findViewById(R.id.event_select_round_container);
        event_select_round_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getApplicationContext(), SelectRoundActivity.class), REQUEST_FOR_ROUND);
            }
        });


        event_select_venue = (TextView) findViewById(R.id.event_select_venue);
        event_select_venue_container = (RelativeLayout) findViewById(R.id.event_select_venue_container);
        event_select_venue_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SelectVenueActivity.class);
                intent.putExtra(INTENT_EXTRA_COMP_ID, competitionId);
                startActivityForResult(intent, REQUEST_FOR_VENUE);
            }
        });

        event_select_start_time = (TextView) findViewById(R.id.event_select_start_time);
        event_select_start_time_container = (RelativeLayout) findViewById(R.id.event_select_start_time_container);
        event_select_start_time_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePickerDialog();
            }
        });

        tv_create_event = (TextView) findViewById(R.id.tv_create_event);
        tv_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed check only shows a toast; nothing is saved and the form stays open.
                if (!checkAllFieldsFilled()) {
                    Toast.makeText(NewEventActivity.this, R.string.error_event_details_empty, Toast.LENGTH_LONG).show();
                } else {
                    final Intent intent = new Intent(getApplicationContext(), AssessmentNewActivity1.class);
                    // A new event is built and saved only here: the home team, opposition, row
                    // texts and combined date and time go into the event object, and the guid
                    // returned by saveEvent identifies it to the next screen.
                    if (isNewEvent) {
                        event.setHomeTeamId(teamId);
                        event.setOppositionTeamId(oppositionTeamId);
                        event.setCompetition(event_select_comp.getText().toString());
                        event.setVenue(event_select_venue.getText().toString());
                        event.setRound(event_select_round.getText().toString());
                        // eventTime may still be null for a practice event, since validation only
                        // demands a date in that case.
                        event.setEventDate(PrettyDate.eventDateTime(eventDate, eventTime));
                        event.setCreatedByPersonId(ServerAggregator.get().getAuthDetails().getUserPersonId());
                        eventGuid = ServerAggregator.get().saveEvent(event);
                        // The -1 id marks the event as newly created rather than one chosen from
                        // the existing list.
                        eventId = INSTANCE_EXTRA_NEW_EVENT_ID;
                    }
                    intent.putExtra("AssessmentType", assessmentType);
                    intent.putExtra("ProtocolType", protocolType);
                    intent.putExtra("playerId", playerId);
                    intent.putExtra("playerName", playerName);
                    intent.putExtra("teamId", teamId);
                    intent.putExtra(INSTANCE_EXTRA_GUID, eventGuid);
                    intent.putExtra(INSTANCE_EXTRA_EVENT_ID, eventId);
                    startActivity(intent);
                    // finish removes this screen, so going back from the assessment does not
                    // return to the event form.
                    finish();
                }
            }
        });

        // The arrow images are looked up last; enableInputs uses them and is only called from
        // result handlers, which run after this point.
        event_select_team_narrow = (ImageView) findViewById(R.id.event_select_team_narrow);
        event_select_date_narrow = (ImageView) findViewById(R.id.event_select_date_narrow);
        event_select_comp_narrow = (ImageView) findViewById(R.id.event_select_comp_narrow);
        event_select_opposition_narrow = (ImageView) findViewById(R.id.event_select_opposition_narrow);
        event_select_round_narrow = (ImageView) findViewById(R.id.event_select_round_narrow);
        event_select_venue_narrow = (ImageView) findViewById(R.id.event_select_venue_narrow);
        event_select_start_time_narrow = (ImageView) findViewById(R.id.event_select_start_time_narrow);
    }

    /**
     * For a new event, a practice needs only a date and a game needs both date and time; a loaded
     * existing event skips these checks. Every case needs a team, a player id and a player name.
     * Example: a game with a player and team picked fails while eventTime is still null, that is,
     * until a time is chosen or taken from a fixture.
     */
    private boolean checkAllFieldsFilled() {
        if (isNewEvent) {
            if (event.getOutOfCompetition() != null && event.getOutOfCompetition()) {
                if (eventDate == null) {
                    return false;
                }
            } else {
                if (eventDate == null || eventTime == null) {
                    return false;
                }
            }
        }
        if (teamId == null || playerId == null || playerName == null) {
            return false;
        }
        return true;
    }

    /**
     * Marks the event as practice and swaps the two toggle styles so the practice side is
     * highlighted.
     */
    private void practiceSelect() {
        event.setOutOfCompetition(true);
        tv_practice.setTextColor(ContextCompat.getColor(NewEventActivity.this, R.color.white));
        tv_game.setTextColor(ContextCompat.getColor(NewEventActivity.this, R.color.oil));
        tv_practice.setBackgroundResource(R.drawable.bg_red_active_right_rounded);
        tv_game.setBackgroundResource(R.drawable.bg_white_inactive_left_rounded);
    }

    /**
     * Mirror of practiceSelect for the game side, matching the flag that onCreate sets by default.
     */
    private void gameSelect() {
        event.setOutOfCompetition(false);
        tv_practice.setTextColor(ContextCompat.getColor(NewEventActivity.this, R.color.oil));
        tv_game.setTextColor(ContextCompat.getColor(NewEventActivity.this, R.color.white));
        tv_practice.setBackgroundResource(R.drawable.bg_white_inactive_right_rounded);
        tv_game.setBackgroundResource(R.drawable.bg_red_active_left_rounded);
    }

    /**
     * Stores the picked day in both storage and display formats, flags the pick for processFixture
     * and reloads fixtures for the current team, so a fixture on that day can pre-fill the form.
     */
    private void showDatePickerDialog() {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                eventDate = PrettyDate.Date.of(year, month, day, "yyyy-MM-dd");
                event_select_date.setText(PrettyDate.Date.of(year, month, day, "MMM dd, yyyy"));
                eventDateSet = true;

                //automatically load fixtures
                LoadFixturesByTeamTask listSantiNBAFixtures = new LoadFixturesByTeamTask(fixturePostTaskListener, teamId);
                listSantiNBAFixtures.execute();
            }
        });
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Stores the time with seconds for building the event date-time but shows only hours and
     * minutes; for example, picking 14:30 stores 14:30:00 and shows 14:30.
     */
    private void showTimePickerDialog() {
        TimePickerFragment newFragment = new TimePickerFragment();
        newFragment.setTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                eventTime = PrettyDate.Time.of(hourOfDay, minute, "HH:mm:ss");
                event_select_start_time.setText(PrettyDate.Time.of(hourOfDay, minute, "HH:mm"));
            }
        });
        newFragment.show(getSupportFragmentManager(), "timePicker");
    }
}
