/*
 * Lets the user close a player's cleared-to-return-to-play case by showing the player, a team and
 * a cleared date, then returning the chosen outcome to the calling activity. onCreate reads the
 * player from the launching intent, preselects the team when the player has exactly one, and wires
 * the views in initViews. The team choice comes back from SelectTeamActivity through
 * onActivityResult, and the date comes from a DatePickerFragment. Both land in fields that
 * sendClearedToRtpResultBack packs into the result intent. A team id of 0 means no team is chosen
 * yet and blocks returning a result.
 */
package nz.co.lorrovik.dashboard.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.dialogfragments.DatePickerFragment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.ClearedToRtpResult;
import nz.co.lorrovik.impacthub.databinding.ActivityAssessmentCloseCaseBinding;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.util.PrettyDate;

public class AssessmentCloseCaseActivity extends AppCompatActivity {

	/**
	 * Extra keys shared with the caller: INSTANCE_CURRENT_PLAYER is read from the launching intent
	 * and echoed back in the result, and the RESULT_ keys name the other result extras.
	 */
	public static final String INSTANCE_CURRENT_PLAYER = "INSTANCE_CURRENT_PLAYER";
	public static final String RESULT_CLOSE_CASE_ASSESSMENT_CLEARED_DATE = "RESULT_CLOSE_CASE_ASSESSMENT_CLEARED_DATE";
	public static final String RESULT_CLOSE_CASE_ASSESSMENT_CLEARED_RESULT = "RESULT_CLOSE_CASE_ASSESSMENT_CLEARED_RESULT";
	public static final String RESULT_CLOSE_CASE_TEAM_ID = "RESULT_CLOSE_CASE_TEAM_ID";
	private Context mContext;

	private String clearedDateForDisplay;
	private String clearedDate;
	private PlayerData currentPlayer;
	private ClearedToRtpResult clearedToRtpResult;
	private ActivityAssessmentCloseCaseBinding binding;
	/**
	 * Id of the chosen team; it stays 0 until onCreate or onActivityResult sets it, and the
	 * outcome buttons treat 0 as unset.
	 */
	private int mTeamId;

	/**
	 * Request code that onActivityResult matches to recognise results coming back from team
	 * selection.
	 */
	private static final int REQUEST_FOR_TEAM = 3265;



	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		binding = ActivityAssessmentCloseCaseBinding.inflate(getLayoutInflater());
		View view = binding.getRoot();
		setContentView(view);

		Bundle b = getIntent().getExtras();
		if(b != null) {
			currentPlayer = (PlayerData) b.getSerializable(INSTANCE_CURRENT_PLAYER);
		}

		// With exactly one team the choice is made for the user; with none or several, mTeamId
		// stays 0 and the label keeps its layout text.
		List<TeamInfo> mTeamInfoList = ServerAggregator.get().getTeamsByPlayer(currentPlayer.playerId);
		if(mTeamInfoList.size() == 1) {
			mTeamId = mTeamInfoList.get(0).team.id;
			binding.teamSelect.setText(mTeamInfoList.get(0).team.teamName);
		}

		initViews();
	}

	private void initViews() {
		final TextView cancel = findViewById(R.id.cancel_button);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});

		binding.teamSelect.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				startTeamSelectActivityForResult();
			}
		});


		final TextView pageTitle = findViewById(R.id.tv_title_stage);
		pageTitle.setText(AssessmentType.RS2_CLEARED_TO_RTP.getResId());

		final TextView tvSummary = findViewById(R.id.tv_summary);
		tvSummary.setVisibility(View.GONE);

		// The cleared date defaults to now until the user picks one; clearedDate is the value
		// returned to the caller, while clearedDateForDisplay only feeds the label.
		clearedDate = PrettyDate.now();
		clearedDateForDisplay = PrettyDate.reformatLocalDateTime(clearedDate, "MMM dd, yyyy");


		binding.tvClearedToRtpDate.setOnClickListener(view -> showDatePickerDialog());
		binding.tvClearedToRtpDate.setText(clearedDateForDisplay);

		if(currentPlayer != null) {
			binding.tvCloseCaseDesc.setText(String.format(getString(R.string.close_case_desc), currentPlayer.firstName + " " + currentPlayer.lastName));
		}


		// Both outcome buttons need a team first: with none chosen, a tap opens team selection,
		// and the user must tap again after picking one to return the result.
		binding.tvYesRtpCompleted.setOnClickListener(view -> {
			if(mTeamId == 0) { // Open team selection activity
				startTeamSelectActivityForResult();
			} else {
				clearedToRtpResult = ClearedToRtpResult.RTP_COMPLETED_AND_CASE_CLOSED;
				sendClearedToRtpResultBack();
			}
		});

		binding.tvNoRtpNotCompleted.setOnClickListener(view -> {
			if(mTeamId == 0) { // Open team selection activity
				startTeamSelectActivityForResult();
			} else {
				clearedToRtpResult = ClearedToRtpResult.RTP_NOT_COMPLETED_AND_CASE_CLOSED;
				sendClearedToRtpResultBack();
			}
		});
	}

	private void startTeamSelectActivityForResult() {
		Intent mIntent = new Intent(mContext, SelectTeamActivity.class);
		mIntent.putExtra("RESULT_PLAYER_ID", currentPlayer.playerId);
		startActivityForResult(mIntent, REQUEST_FOR_TEAM);
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null intent, as when team selection ends without setting a result, leaves the current
		// team untouched.
		if(data == null) {
			return;
		}
		if(requestCode == REQUEST_FOR_TEAM) {
			// A missing team id falls back to 0, so the outcome buttons keep routing back to team
			// selection.
			mTeamId = data.getIntExtra("RESULT_TEAM_ID", 0);
			String mTeamName = data.getStringExtra("RESULT_TEAM_NAME");
			binding.teamSelect.setText(mTeamName);
		}
	}

	private void sendClearedToRtpResultBack() {
		// Packs the date string, the outcome, the player passed in and the team id, then finishes
		// with RESULT_OK so the caller can read them under these keys.
		final Intent intent = new Intent();
		intent.putExtra(RESULT_CLOSE_CASE_ASSESSMENT_CLEARED_DATE, clearedDate);
		intent.putExtra(RESULT_CLOSE_CASE_ASSESSMENT_CLEARED_RESULT, clearedToRtpResult);
		intent.putExtra(INSTANCE_CURRENT_PLAYER, currentPlayer);
		intent.putExtra(RESULT_CLOSE_CASE_TEAM_ID, mTeamId);
		setResult(RESULT_OK, intent);
		finish();
	}


	private void showDatePickerDialog() {
		DatePickerFragment newFragment = new DatePickerFragment();
		newFragment.setDateSetListener(new DatePickerDialog.OnDateSetListener() {
			@Override public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
				// A picked date replaces the default: clearedDate is stored with the yyyy-MM-dd
				// pattern, while the label shows the longer weekday, day, month name and year
				// form.
				clearedDate = PrettyDate.Date.of(year, month, dayOfMonth, "yyyy-MM-dd");
				clearedDateForDisplay = PrettyDate.Date.of(year, month, dayOfMonth, "EEE dd MMMM, yyyy");
				binding.tvClearedToRtpDate.setText(clearedDateForDisplay);
			}
		});
		newFragment.show(getSupportFragmentManager(), "datePicker");
	}
}
