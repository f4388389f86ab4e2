/*
 * Collects the incident details for the AFL and RLWC protocols as a ViewPager of single-choice
 * radio-group pages, one for game event and one for contact, created only when the host activity
 * reports one of those protocols. Every page runs the shared CompletionChangeListener on each
 * change, which moves the pager forward and recomputes completion. When every page is complete,
 * fieldLogging calls populateAssessmentData to copy the chosen values into the current assessment,
 * then enables submit. pagerPosMap records each page's pager index, or -1 when the page was not
 * added, so reads skip absent pages. The host must implement AssessmentPartListener and be an
 * AssessmentNewActivity1.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.dashboard.fragment.OtherDetailsEditText;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public class AssessmentPartAFLIncidentDetailFragment extends AssessmentPart {

	private AssessmentPartListener assessmentPartListener;
	private Context mContext;
	private ViewPager mPager;
	private ScreenSlidePagerAdapter pagerAdapter;
	private final String TAG = this.getClass().getSimpleName();

	/**
	 * INVALID_VALUE marks a page that is not in the pager. GAME_EVENT and CONTACT are only keys
	 * into pagerPosMap, not pager positions.
	 */
	private final int INVALID_VALUE = -1;
	private final int GAME_EVENT = 0, CONTACT = 1;
	/**
	 * Both keys hold INVALID_VALUE until initViews replaces them with real pager indexes.
	 */
	private final Map<Integer, Integer> pagerPosMap = createMap();

	@Override
	protected void continueClicked(Integer step) {
		// The continue button passes 1, and the host decides how far to move.
		assessmentPartListener.onContinueClicked(step);
	}

	@Override
	public void updateCompletionBar() {
		// Starts true and any incomplete page clears it. With no pages, for example under another
		// protocol, the loop never runs and the part counts as complete.
		isComplete = true;
		for (Fragment frag : pagerAdapter.getFragmentList()) {
			if (!((RadioGroupFromEnumFragment) frag).completed()) {
				isComplete = false;
			}
		}
		if (isComplete) {
			// Only a fully complete part writes its values into the assessment and enables submit.
			fieldLogging(TAG);
		}
	}

	@Override
	public SummaryValue getSummaryValue() {
		// Baseline and change are always an em dash. The result is a checkmark once isComplete is
		// set and an em dash before that.
		String txtMatchHalfBaseline = AssessmentNewActivity1.EM_DASH;
		String txtMatchHalfResult = AssessmentNewActivity1.EM_DASH;
		String txtMatchHalfChange = AssessmentNewActivity1.EM_DASH;
		String txtPeriod = isComplete ? getString(R.string.generic_checkmark) : txtMatchHalfResult;
		return new SummaryValue(txtMatchHalfBaseline, txtPeriod, txtMatchHalfChange);
	}

	private ProtocolType mProtocolType;


	private Map<Integer, Integer> createMap() {
		// Both pages start as absent.
		Map<Integer, Integer> result = new HashMap<Integer, Integer>();
		result.put(GAME_EVENT, INVALID_VALUE);
		result.put(CONTACT, INVALID_VALUE);
		return result;
	}

	/**
	 * Simple runnable used together with isComplete to know when the part has been completed.
	 */
	private final Runnable mChangeListener = new CompletionChangeListener();

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// Rethrown with a message naming the host that lacks the listener.
			assessmentPartListener = (AssessmentPartListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context + " must implement AssessmentPartListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		super.onCreateView(inflater, container, savedInstanceState);

		View top = inflater.inflate(R.layout.asx_part_incident_detail_frag, container, false);

		// Kept for getPageTitle, which needs a Context for its strings.
		mContext = getActivity();
		initViews(top);
		return top;
	}

	private void initViews(View view) {

		TextView tv_continue = view.findViewById(R.id.tv_continue);
		tv_continue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				continueClicked(1);
			}
		});

		// The cast requires an AssessmentNewActivity1 host.
		mProtocolType = ((AssessmentNewActivity1) requireActivity()).getProtocolType();

		mPager = view.findViewById(R.id.pager);
		// Both pages stay within this limit, so neither page's view is destroyed on swipe, and
		// completed() and getItem() keep returning live radio groups.
		mPager.setOffscreenPageLimit(6);
		pagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());

		// Add the pages for the AFL and RLWC protocols.
		if (mProtocolType != null && (mProtocolType == ProtocolType.AFL_PROTOCOL || mProtocolType == ProtocolType.RLWC_PROTOCOL)) {
			//@formatter:off
			pagerPosMap.replace(GAME_EVENT, 0);
			// The index is recorded before the page is added, so populateAssessmentData reads the
			// same fragment. Only the contact page gets the free-text other-details field.
			pagerAdapter.addFrag(0, new RadioGroupFromEnumFragment<>(getActivity(), GameEventAFL.class, mChangeListener, R.string.player_details_game_event, false));

			pagerPosMap.replace(CONTACT, 1);
			pagerAdapter.addFrag(1, new RadioGroupFromEnumFragment<>(getActivity(), ContactAFL.class, mChangeListener, R.string.player_details_contact, true));
			//@formatter:on
		}

		mPager.setAdapter(pagerAdapter);
	}

	@Override
	public void populateAssessmentData(Assessment asx) {
		// Under any other protocol nothing is written to the assessment.
		if (mProtocolType == ProtocolType.AFL_PROTOCOL || mProtocolType == ProtocolType.RLWC_PROTOCOL) {
			// Reads only a page whose index is not -1. For example, under AFL the game event is at
			// index 0, so fragment 0's selected constant name goes into aflGameEvent.
			if (pagerPosMap.containsKey(GAME_EVENT) && pagerPosMap.get(GAME_EVENT) != null && Objects.requireNonNull(pagerPosMap.get(GAME_EVENT)).compareTo(INVALID_VALUE) != 0) {
				Integer pagerItem = pagerPosMap.get(GAME_EVENT);
				if (pagerItem != null) {
					asx.aflGameEvent = ((RadioGroupFromEnumFragment) pagerAdapter.getFragmentList().get(pagerItem)).getItem().getSingleValue().toString();
				}
			}

			if (pagerPosMap.containsKey(CONTACT) && pagerPosMap.get(CONTACT) != null && Objects.requireNonNull(pagerPosMap.get(CONTACT)).compareTo(INVALID_VALUE) != 0) {
				Integer pagerItem = pagerPosMap.get(CONTACT);
				if (pagerItem != null) {
					asx.aflContact = ((RadioGroupFromEnumFragment) pagerAdapter.getFragmentList().get(pagerItem)).getItem().getSingleValue().toString();
				}
			}
		}
	}

	/**
	 * Adapter for the ViewPager holding the fragments.
	 */
	private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

		/**
		 * List order is pager order. addFrag inserts at a position and shifts later pages along.
		 */
		private final List<RadioGroupFromEnumFragment<?>> mFragmentList = new ArrayList<>();

		ScreenSlidePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragmentList.get(position);
		}

		@Override
		public int getCount() {
			return mFragmentList.size();
		}

		// For the tab title.
		@Override
		public CharSequence getPageTitle(int position) {
			// Titles are fixed by position, 0 for game event and 1 for contact; any other position
			// has no title.
			switch (position) {
				case 1:
					return mContext.getString(R.string.player_details_contact);
				case 0:
					return mContext.getString(R.string.player_details_game_event);
				default:
					return null;
			}
		}


		/**
		 * List.add with an index throws if pos is greater than the current size, so pages must be
		 * added in ascending order.
		 */
		void addFrag(int pos , RadioGroupFromEnumFragment<?> fragment) {
			mFragmentList.add(pos, fragment);
		}

		List<RadioGroupFromEnumFragment<?>> getFragmentList() {
			return mFragmentList;
		}

	}


	/**
	 * The fragment manager recreates this fragment after process death with the no-argument
	 * constructor; its enum, header and other-details choice then come back from the arguments.
	 */
	public static class RadioGroupFromEnumFragment<T> extends Fragment implements FragData {
		/**
		 * Argument keys that let a fragment recreated without arguments to its constructor restore
		 * its enum class, header and other-details choice.
		 */
		private static final String KEY_ENUM_CLAZZ = "KEY_ENUM_CLAZZ";
		private static final String KEY_HEADER_RES_ID = "KEY_HEADER_RES_ID";
		private static final String KEY_USE_OTHER_DETAILS = "KEY_USE_OTHER_DETAILS";
		OtherDetailsEditText otherDetails;
		RadioGroupFromEnum<?> radioGroupFromEnum;
		Context context;
		Class<T> typeParameterClass;
		Runnable changeListener;
		int headerResId;
		boolean useOtherDetails;

		public RadioGroupFromEnumFragment() {
		}

		/**
		 * Used on first creation. The context and listener are kept only in fields, while the enum
		 * class, header and flag are also saved to the arguments.
		 */
		RadioGroupFromEnumFragment(Context context, Class<T> typeParameterClass, Runnable listener, int headerId, boolean useOtherDetails) {
			this.context = context;
			this.typeParameterClass = typeParameterClass;
			this.changeListener = listener;
			this.headerResId = headerId;
			this.useOtherDetails = useOtherDetails;
			Bundle arguments = new Bundle();
			arguments.putSerializable(KEY_ENUM_CLAZZ, typeParameterClass);
			arguments.putInt(KEY_HEADER_RES_ID, headerId);
			arguments.putBoolean(KEY_USE_OTHER_DETAILS, useOtherDetails);
			setArguments(arguments);
		}


		@Override
		@SuppressWarnings("unchecked")
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// A null class means the no-argument constructor ran, so the fields are restored from
			// the arguments and the context is taken from the activity.
			if (typeParameterClass == null) {
				context = getActivity();
				typeParameterClass = (Class<T>) requireArguments().getSerializable(KEY_ENUM_CLAZZ);
				headerResId = requireArguments().getInt(KEY_HEADER_RES_ID);
				useOtherDetails = requireArguments().getBoolean(KEY_USE_OTHER_DETAILS);
			}
			ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
			radioGroupFromEnum = rootView.findViewById(R.id.radio_group);
			// The buttons are built from the enum class, and changeListener is registered to run
			// on every selection change.
			radioGroupFromEnum.createRadioButtons(typeParameterClass).setChangedListener(changeListener);

			// A header is set only for a positive resource id.
			if (headerResId > 0) {
				TextView title_text = rootView.findViewById(R.id.title_text);
				title_text.setText(headerResId);
			}

			// The other-details text field is appended inside the radio group after its buttons.
			if (useOtherDetails) {
				otherDetails = new OtherDetailsEditText(context);
				radioGroupFromEnum.addView(otherDetails);
			}

			return rootView;
		}

		@Override
		public boolean completed() {
			// Reports incomplete until the view, and with it the radio group, has been created.
			if (radioGroupFromEnum == null) {
				return false;
			} else {
				return radioGroupFromEnum.completed();
			}
		}

		@Override
		public RadioGroupFromEnum<?> getItem() {
			return this.radioGroupFromEnum;
		}
	}

	interface FragData {
		boolean completed();

		RadioGroupFromEnum<?> getItem();
	}

	/**
	 * Every time a fragments completion state changes, this will be run to update the part completion state.
	 */
	protected class CompletionChangeListener implements Runnable {
		/**
		 * Runs on every selection change. On the last page, ViewPager clamps the index so the
		 * pager stays there.
		 */
		@Override
		public void run() {
			// Move the view to the next page
			mPager.setCurrentItem(mPager.getCurrentItem() + 1);
			updateCompletionBar();
		}
	}

	/**
	 * For AFL game event.
	 */
	enum GameEventAFL implements EnumWithResource {

		/**
		 * Constant order matters wherever a button is located by ordinal, as AssessmentPart's
		 * selection helpers do by adding the group's first-item index.
		 */
		TACKLING(R.string.player_details_tackling),
		BEING_TACKLED(R.string.player_details_being_tackled),
		MARKING_CONTEST(R.string.afl_game_event_marking_contest),
		CONTESTED_BALL(R.string.afl_game_event_contested_ball),
		BUMPING_OPPONENT(R.string.afl_game_event_bumping_opponent),
		BEING_BUMPED(R.string.afl_game_event_being_bumped),
		UNKNOWN(R.string.player_details_head_unknown),
		OTHER(R.string.player_details_other);

		/**
		 * String resource returned through EnumWithResource for this option.
		 */
		public int resId;

		@Override
		public int getResId() {
			return resId;
		}

		GameEventAFL(int resId) {
			this.resId = resId;
		}

	}

	/**
	 * For AFL Contact.
	 */
	enum ContactAFL implements EnumWithResource {

		HEAD_PLAYER(R.string.afl_contact_with_player),
		HEAD_GROUND(R.string.afl_contact_with_Ground),
		HEAD_OTHER(R.string.afl_contact_with_Other),
		UNKNOWN(R.string.afl_contact_unknown);

		public int resId;

		@Override
		public int getResId() {
			return resId;
		}

		ContactAFL(int resId) {
			this.resId = resId;
		}

	}

}
