/*
 * Builds the incident-detail step of an assessment as a ViewPager of single-choice pages. Each
 * page is a RadioGroupFromEnumFragment driven by one enum, and the set and order of pages come
 * from the host activity's protocol type and assessment type. While pages are added, pagerPosMap
 * records which pager position holds each section, and populateAssessmentData later uses those
 * positions to copy each shown page's selection and free text into an Assessment. Every page
 * shares one change listener that moves the pager to the next page and recomputes whether all
 * pages are answered. getSummaryValue turns that completion flag into a checkmark, and the
 * continue button hands control back to the host through AssessmentPartListener.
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
import nz.co.lorrovik.assessment.RadioGroupFromEnumFragment;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.GameEvent;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithJsonData;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

/**
 * Assessment step whose pages and section-to-position map are built in initViews. The host must be
 * an AssessmentNewActivity1 that also implements AssessmentPartListener, since both casts are made
 * on it.
 */
public class AssessmentPartIncidentDetailFragment extends AssessmentPart {

    /**
     * Simple class name, passed to fieldLogging once every page is complete.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * INVALID_VALUE marks a section that has no page. The seven keys from SPECIFIC_INCIDENT (0) to
     * FOUL_PLAY (6) identify sections in pagerPosMap and are also the positions that
     * ScreenSlidePagerAdapter.getPageTitle switches on.
     */
    private final int INVALID_VALUE = -1;
    private final int SPECIFIC_INCIDENT = 0;
    private final int MATCH_INJURY_QUARTER = 1;
    private final int GAME_EVENT = 2;
    private final int COLLISION = 3;
    private final int CONTACT = 4;
    private final int TECHNIQUE = 5;
    private final int FOUL_PLAY = 6;
    /**
     * Page positions used by ScreenSlidePagerForNZRAdapter, whose pager holds at most a game-event
     * page at 0 and a contact page at 1.
     */
    private final int NZR_GAME_EVENT = 0;
    private final int NZR_CONTACT = 1;

    // Section key -> position in the pager, INVALID_VALUE when the section is not shown
    private final Map<Integer, Integer> pagerPosMap = createMap();
    /**
     * Host activity, taken in onCreateView before the pages are built; both adapters read their
     * titles from it.
     */
    private Context mContext;
    /**
     * Static, so it is shared by every instance of this fragment; CompletionChangeListener
     * advances whichever pager initViews assigned last.
     */
    private static ViewPager mPager;
    /**
     * Protocol read from the host activity; in initViews it picks the adapter type, the offscreen
     * limit and the page order.
     */
    private ProtocolType mProtocolType;
    /**
     * Holds the page fragments in position order; populateAssessmentData and updateCompletionBar
     * read them through getFragmentList.
     */
    private ScreenSlidePagerAdapterAbstract pagerAdapter;
    /**
     * The attaching context, cast in onAttach; it receives the field id sent by the continue
     * button.
     */
    private AssessmentPartListener assessmentPartListener;

    /**
     * The three calls this class makes on a page: its selection group, its free "other" text, and
     * whether it has been answered.
     */
    public interface FragData {
        RadioGroupFromEnum<?> getItem();
        String getOtherTextVal();
        boolean completed();
    }

    /**
     * One instance is registered on every page, so a change on any page triggers the same
     * advance-and-recheck.
     */
    private final CompletionChangeListener mChangeListener = new CompletionChangeListener();

    /**
     * Runs when a page reports a changed answer: it moves to the following page, then recomputes
     * completion. On the last page the requested index equals the page count, which ViewPager
     * clamps back to the last page, so the pager stays put and only the completion check takes
     * effect.
     */
    protected class CompletionChangeListener implements Runnable {
        @Override
        public void run() {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            // Recomputed after every change, so isComplete and the summary checkmark follow the
            // latest answers.
            updateCompletionBar();
        }
    }

    /**
     * Starts every section at INVALID_VALUE; the init methods overwrite an entry with a real
     * position only for sections the chosen protocol shows, and a section left at -1 is skipped by
     * populateAssessmentData. Map.replace only updates keys already present, so all seven keys
     * must be put here first.
     */
    private Map<Integer, Integer> createMap() {
        Map<Integer, Integer> theMap = new HashMap<>();
        theMap.put(SPECIFIC_INCIDENT, INVALID_VALUE);
        theMap.put(MATCH_INJURY_QUARTER, INVALID_VALUE);
        theMap.put(GAME_EVENT, INVALID_VALUE);
        theMap.put(COLLISION, INVALID_VALUE);
        theMap.put(CONTACT, INVALID_VALUE);
        theMap.put(TECHNIQUE, INVALID_VALUE);
        theMap.put(FOUL_PLAY, INVALID_VALUE);
        return theMap;
    }

    /**
     * Fails at attach time if the host does not implement AssessmentPartListener, replacing the
     * bare cast error with one that names the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement AssessmentPartListener");
        }
    }

    /**
     * Inflates the layout, keeps the activity as mContext, then builds the pager; mContext is set
     * before initViews so the adapters can read titles from it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.asx_part_incident_detail_frag, container, false);

        mContext = getActivity();

        initViews(rootView);
        return rootView;
    }

    /**
     * Packs the arguments for one page: the enum class whose constants become the choices, the
     * header string resource, and whether the page offers an "other" free-text entry. Game event,
     * collision, contact and technique pages pass true; specific incident, match quarter and foul
     * play pass false.
     */
    private Bundle createBundle(Class clss, int titleRes, boolean hasOther) {
        Bundle b = new Bundle();
        b.putSerializable("KEY_ENUM_CLAZZ", clss);
        b.putInt("KEY_HEADER_RES_ID", titleRes);
        b.putBoolean("KEY_USE_OTHER_DETAILS", hasOther);
        return b;
    }

    /**
     * Wires the continue button, then picks the adapter and page list from the protocol. Each init
     * call adds one page at the position it is given and returns the next free one, so pagerPos
     * threads through the calls and the call order is the page order. For PL_PROTOCOL this gives
     * specific incident 0, match quarter 1, game event 2, collision 3, contact 4 and technique 5,
     * leaving FOUL_PLAY at -1.
     */
    private void initViews(View rootView) {
        TextView mTextViewContinue = rootView.findViewById(R.id.tv_continue);
        mTextViewContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always reports MATCH_INJURY_QUARTER (1) as the logged field, whichever page is
                // showing.
                continueClicked(MATCH_INJURY_QUARTER);
            }
        });

        // With no protocol type the method returns here, before the pager is looked up, so no
        // adapter is created or set and pagerPosMap keeps every section at -1.
        if(getActivity() != null && ((AssessmentNewActivity1)getActivity()).
                getProtocolType() == null){
            return;
        }
        mProtocolType = ((AssessmentNewActivity1)getActivity()).getProtocolType();
        // May be null; the two-page branches below then add no pages.
        AssessmentType assessmentType = ((AssessmentNewActivity1)getActivity()).getAssessmentType();

        mPager = rootView.findViewById(R.id.pager);

        // Next free position: it starts at 0 and ends equal to the number of pages added.
        int pagerPos = 0;

        //NRL
        if(mProtocolType == ProtocolType.NRL_PROTOCOL){
            // NRL gets four pages: game event 0, collision 1, contact 2, technique 3. Specific
            // incident, match quarter and foul play stay at -1. With at most seven pages, an
            // offscreen limit of 6 keeps every page within reach of the current one attached.
            pagerAdapter =	new AssessmentPartIncidentDetailFragment.ScreenSlidePagerAdapter(getChildFragmentManager());
            mPager.setOffscreenPageLimit(6);
            pagerPos = initNrlGameEvent(pagerPos, pagerAdapter);
            pagerPos = initCollision(pagerPos, pagerAdapter);
            pagerPos = initContact(pagerPos, pagerAdapter);
            pagerPos = initTechnique(pagerPos, pagerAdapter);
        } else if(mProtocolType == ProtocolType.PL_PROTOCOL){
            // Uses GameEventEPL and ContactEPL in place of the generic enums; six pages at
            // positions 0 to 5, and foul play is left out.
            pagerAdapter =	new AssessmentPartIncidentDetailFragment.ScreenSlidePagerAdapter(getChildFragmentManager());
            mPager.setOffscreenPageLimit(6);
            pagerPos = initSpecificIncident(pagerPos, pagerAdapter);
            pagerPos = initMatchQuarter(pagerPos, pagerAdapter);
            pagerPos = initEplGameEvent(pagerPos, pagerAdapter);
            pagerPos = initCollision(pagerPos, pagerAdapter);
            pagerPos = initEplContact(pagerPos, pagerAdapter);
            pagerPos = initTechnique(pagerPos, pagerAdapter);
        } else if(mProtocolType == ProtocolType.RS2) {
            // Uses the two-page adapter. Pages are added only for SUSPECTED_CONCUSSION: game event
            // at 0 and contact at 1, matching NZR_GAME_EVENT and NZR_CONTACT. For any other or
            // null assessment type the adapter ends with zero pages.
            pagerAdapter =	new AssessmentPartIncidentDetailFragment.ScreenSlidePagerForNZRAdapter(getChildFragmentManager());
            mPager.setOffscreenPageLimit(2);
            if(assessmentType!=null && assessmentType.equals(AssessmentType.SUSPECTED_CONCUSSION)) {
                pagerPos = initRs2GameEvent(pagerPos, pagerAdapter);
                pagerPos = initContact(pagerPos, pagerAdapter);
            }
        }
        else if(mProtocolType == ProtocolType.ACC_PROTOCOL) {
            // Builds the same two pages as RS2, including the GameEventRS2 choices.
            pagerAdapter =	new AssessmentPartIncidentDetailFragment.ScreenSlidePagerForNZRAdapter(getChildFragmentManager());
            mPager.setOffscreenPageLimit(2);
            if(assessmentType!=null && assessmentType.equals(AssessmentType.SUSPECTED_CONCUSSION)) {
                pagerPos = initRs2GameEvent(pagerPos, pagerAdapter);
                pagerPos = initContact(pagerPos, pagerAdapter);
            }
        }

        else if(mProtocolType == ProtocolType.CSX) {
            // Differs from RS2 only in using GameEventCSX, which adds more game-event choices.
            pagerAdapter =	new AssessmentPartIncidentDetailFragment.ScreenSlidePagerForNZRAdapter(getChildFragmentManager());
            mPager.setOffscreenPageLimit(2);
            if(assessmentType!=null && assessmentType.equals(AssessmentType.SUSPECTED_CONCUSSION)) {
                pagerPos = initCsxGameEvent(pagerPos, pagerAdapter);
                pagerPos = initContact(pagerPos, pagerAdapter);
            }
        }

        else if(mProtocolType == ProtocolType.SOCCER) {
            // Builds the same two pages as RS2, with GameEventRS2 choices.
            pagerAdapter =	new AssessmentPartIncidentDetailFragment.ScreenSlidePagerForNZRAdapter(getChildFragmentManager());
            mPager.setOffscreenPageLimit(2);
            if(assessmentType!=null && assessmentType.equals(AssessmentType.SUSPECTED_CONCUSSION)) {
                pagerPos = initRs2GameEvent(pagerPos, pagerAdapter);
                pagerPos = initContact(pagerPos, pagerAdapter);
            }
        }

        else {
            // Any other protocol gets all seven sections in key order, so each page's position
            // equals its section key.
            pagerAdapter =	new AssessmentPartIncidentDetailFragment.ScreenSlidePagerAdapter(getChildFragmentManager());
            mPager.setOffscreenPageLimit(6);
            pagerPos = initSpecificIncident(pagerPos, pagerAdapter);
            pagerPos = initMatchQuarter(pagerPos, pagerAdapter);
            pagerPos = initGameEvent(pagerPos, pagerAdapter);
            pagerPos = initCollision(pagerPos, pagerAdapter);
            pagerPos = initContact(pagerPos, pagerAdapter);
            pagerPos = initTechnique(pagerPos, pagerAdapter);
            pagerPos = initFoulPlay(pagerPos, pagerAdapter);
        }

        // Set last, so the pager sees the full page list the first time it asks the adapter for
        // its count.
        mPager.setAdapter(pagerAdapter);
    }

    /**
     * Every init method has this shape. It stores pagerPos as the section's position, builds the
     * page from createBundle, registers mChangeListener, appends the page and returns pagerPos + 1
     * as the next free position. Only the enum class, header string and other-text flag differ
     * between them.
     */
    private int initGameEvent(int pagerPos, ScreenSlidePagerAdapterAbstract pagerAdapter) {
        pagerPosMap.replace(GAME_EVENT, pagerPos);
        RadioGroupFromEnumFragment frag = RadioGroupFromEnumFragment.newInstance(createBundle(nz.co.lorrovik.enums.GameEvent.class, R.string.player_details_game_event, true));
        frag.setOnChangedListener(mChangeListener);
        // List.add at an index requires pos to be no larger than the current page count, so pages
        // must be added at 0, 1, 2 and so on in order; a gap throws IndexOutOfBoundsException.
        pagerAdapter.addFrag(pagerPos, frag);
        return pagerPos+1;
    }

    /**
     * Game-event page using GameEventNRL, whose ids skip 3.
     */
    private int initNrlGameEvent(int pagerPos, ScreenSlidePagerAdapterAbstract pagerAdapter) {
        pagerPosMap.replace(GAME_EVENT, pagerPos);
        RadioGroupFromEnumFragment frag = RadioGroupFromEnumFragment.newInstance(createBundle(GameEventNRL.class, R.string.player_details_game_event, true));
        frag.setOnChangedListener(mChangeListener);
        pagerAdapter.addFrag(pagerPos, frag);
        return pagerPos+1;
    }

    /**
     * Game-event page using GameEventEPL; only the PL_PROTOCOL branch calls it.
     */
    private int initEplGameEvent(int pagerPos, ScreenSlidePagerAdapterAbstract pagerAdapter) {
        pagerPosMap.replace(GAME_EVENT, pagerPos);
        RadioGroupFromEnumFragment frag = RadioGroupFromEnumFragment.newInstance(createBundle(GameEventEPL.class, R.string.player_details_game_event, true));
        frag.setOnChangedListener(mChangeListener);
        pagerAdapter.addFrag(pagerPos, frag);
        return pagerPos+1;
    }

    /**
     * Game-event page using GameEventRS2; the RS2, ACC_PROTOCOL and SOCCER branches use it.
     */
    private int initRs2GameEvent(int pagerPos, ScreenSlidePagerAdapterAbstract pagerAdapter) {
        pagerPosMap.replace(GAME_EVENT, pagerPos);
        RadioGroupFromEnumFragment frag = RadioGroupFromEnumFragment.newInstance(createBundle(GameEventRS2.class, R.string.player_details_game_event, true));
        frag.setOnChangedListener(mChangeListener);
        pagerAdapter.addFrag(pagerPos, frag);
        return pagerPos+1;
    }

    /**
     * Game-event page using GameEventCSX; only the CSX branch calls it.
     */
    private int initCsxGameEvent(int pagerPos, ScreenSlidePagerAdapterAbstract pagerAdapter) {
        pagerPosMap.replace(GAME_EVENT, pagerPos);
        RadioGroupFromEnumFragment frag = RadioGroupFromEnumFragment.newInstance(createBundle(GameEventCSX.class, R.string.player_details_game_event, true));
        frag.setOnChangedListener(mChangeListener);
        pagerAdapter.addFrag(pagerPos, frag);
        return pagerPos+1;
    }

    /**
     * Collision page with an "other" text entry, read back into collisionOther.
     */
    private int initCollision(int pagerPos, ScreenSlidePagerAdapterAbstract pagerAdapter) {
        pagerPosMap.replace(COLLISION, pagerPos);
        RadioGroupFromEnumFragment frag = RadioGroupFromEnumFragment.newInstance(createBundle(Collision.class, R.string.player_details_collision, true));
        frag.setOnChangedListener(mChangeListener);
        pagerAdapter.addFrag(pagerPos, frag);
        return pagerPos+1;
    }

    /**
     * Contact page using the generic Contact enum; every branch except PL_PROTOCOL uses it.
     */
    private int initContact(int pagerPos, ScreenSlidePagerAdapterAbstract pagerAdapter) {
        pagerPosMap.replace(CONTACT, pagerPos);
        RadioGroupFromEnumFragment frag = RadioGroupFromEnumFragment.newInstance(createBundle(Contact.class, R.string.player_details_contact, true));
        frag.setOnChangedListener(mChangeListener);
        pagerAdapter.addFrag(pagerPos, frag);
        return pagerPos+1;
    }

    /**
     * Contact page using ContactEPL; only PL_PROTOCOL uses it.
     */
    private int initEplContact(int pagerPos, ScreenSlidePagerAdapterAbstract pagerAdapter) {
        pagerPosMap.replace(CONTACT, pagerPos);
        RadioGroupFromEnumFragment frag = RadioGroupFromEnumFragment.newInstance(createBundle(ContactEPL.class, R.string.player_details_contact, true));
        frag.setOnChangedListener(mChangeListener);
        pagerAdapter.addFrag(pagerPos, frag);
        return pagerPos+1;
    }

    /**
     * Technique page with an "other" text entry, read back into playerTechniqueOther.
     */
    private int initTechnique(int pagerPos, ScreenSlidePagerAdapterAbstract pagerAdapter) {
        pagerPosMap.replace(TECHNIQUE, pagerPos);
        RadioGroupFromEnumFragment frag = RadioGroupFromEnumFragment.newInstance(createBundle(Technique.class, R.string.player_details_player_technique, true));
        frag.setOnChangedListener(mChangeListener);
        pagerAdapter.addFrag(pagerPos, frag);
        return pagerPos+1;
    }

    /**
     * Yes, no or not-relevant page, with no other-text entry.
     */
    private int initSpecificIncident(int pagerPos, ScreenSlidePagerAdapterAbstract pagerAdapter) {
        pagerPosMap.replace(SPECIFIC_INCIDENT, pagerPos);
        RadioGroupFromEnumFragment frag =  RadioGroupFromEnumFragment.newInstance(createBundle(SpecificIncident.class, R.string.assessment_hia_specific_incident_precipitated_hia_process_post_game, false));
        frag.setOnChangedListener(mChangeListener);
        pagerAdapter.addFrag(pagerPos, frag);
        return pagerPos+1;
    }

    /**
     * Four-choice match-quarter page, with no other-text entry.
     */
    private int initMatchQuarter(int pagerPos, ScreenSlidePagerAdapterAbstract pagerAdapter) {
        pagerPosMap.replace(MATCH_INJURY_QUARTER, pagerPos);
        RadioGroupFromEnumFragment frag =  RadioGroupFromEnumFragment.newInstance(createBundle(MatchInjuryQuarter.class, R.string.assessment_hia_match_injury_quarter, false));
        frag.setOnChangedListener(mChangeListener);
        pagerAdapter.addFrag(pagerPos, frag);
        return pagerPos+1;
    }

    /**
     * Foul-play page; only the fallback branch builds it.
     */
    private int initFoulPlay(int pagerPos, ScreenSlidePagerAdapterAbstract pagerAdapter) {
        pagerPosMap.replace(FOUL_PLAY, pagerPos);
        RadioGroupFromEnumFragment frag =  RadioGroupFromEnumFragment.newInstance(createBundle(FoulPlay.class, R.string.player_details_foul_play, false));
        frag.setOnChangedListener(mChangeListener);
        pagerAdapter.addFrag(pagerPos, frag);
        return pagerPos+1;
    }

    /**
     * Copies the answers of every shown section into the Assessment. A section is read only when
     * its map entry is present, non-null and not INVALID_VALUE, and the stored position indexes
     * the adapter's fragment list. Fields for sections without a page are left untouched: under
     * NRL, for example, the specific-incident, match-quarter and foul-play fields keep whatever
     * value a already had.
     */
    @Override
    public void populateAssessmentData(Assessment a) {
        if(pagerPosMap.containsKey(SPECIFIC_INCIDENT) && pagerPosMap.get(SPECIFIC_INCIDENT) != null
                && Objects.requireNonNull(pagerPosMap.get(SPECIFIC_INCIDENT)).compareTo(INVALID_VALUE) != 0
                ) {
            // SpecificIncident carries no json id, so the selection is stored through
            // getStringValue rather than as a number.
            RadioGroupFromEnumFragment mSpecificIncidentFrag = pagerAdapter.getFragmentList().get(pagerPosMap.get(SPECIFIC_INCIDENT));
            a.specificIncidentPrecipitatedHIAProcessPostGame = mSpecificIncidentFrag.getItem().getStringValue();
        }
        if(pagerPosMap.containsKey(MATCH_INJURY_QUARTER) && pagerPosMap.get(MATCH_INJURY_QUARTER) != null
                && Objects.requireNonNull(pagerPosMap.get(MATCH_INJURY_QUARTER)).compareTo(INVALID_VALUE) != 0
                ) {
            RadioGroupFromEnumFragment f = pagerAdapter.getFragmentList().get(pagerPosMap.get(MATCH_INJURY_QUARTER));
            // MatchInjuryQuarter also has no json id, so it is stored as a string value as well.
            a.matchInjuryQuarter = f.getItem().getStringValue();
        }
        if(pagerPosMap.containsKey(COLLISION) && pagerPosMap.get(COLLISION) != null
                && Objects.requireNonNull(pagerPosMap.get(COLLISION)).compareTo(INVALID_VALUE) != 0
        ){
            // A collision page only ever holds Collision constants, so the cast yields the numeric
            // jsonId; GROUND, for example, stores 3.
            a.collisionID= ((Collision) pagerAdapter.getFragmentList().get(pagerPosMap.get(COLLISION)).getItem().getSingleValue()).getJsonIntData();
            a.collisionOther = pagerAdapter.getFragmentList().get(pagerPosMap.get(COLLISION)).getOtherTextVal();
        }
        if(pagerPosMap.containsKey(TECHNIQUE) && pagerPosMap.get(TECHNIQUE) != null
                && Objects.requireNonNull(pagerPosMap.get(TECHNIQUE)).compareTo(INVALID_VALUE) != 0
        ){
            // Technique ids are stored the same way; NOT_APPLICABLE, for example, stores 5.
            a.playerTechniqueID = ((Technique) pagerAdapter.getFragmentList().get(pagerPosMap.get(TECHNIQUE)).getItem().getSingleValue()).getJsonIntData();
            a.playerTechniqueOther = pagerAdapter.getFragmentList().get(pagerPosMap.get(TECHNIQUE)).getOtherTextVal();
        }
        if(pagerPosMap.containsKey(FOUL_PLAY) && pagerPosMap.get(FOUL_PLAY) != null
                && Objects.requireNonNull(pagerPosMap.get(FOUL_PLAY)).compareTo(INVALID_VALUE) != 0
        ){
            // Stored as toString of the selected value; for a FoulPlay constant that is its
            // constant name, such as NOT_APPLICABLE.
            a.foulPlaySanction = pagerAdapter.getFragmentList().get(pagerPosMap.get(FOUL_PLAY)).getItem().getSingleValue().toString();
        }
        // Depending on protocol, the game-event page can hold any of five enum types, so the id is
        // taken after testing the selected value's type.
        if(pagerPosMap.containsKey(GAME_EVENT) && pagerPosMap.get(GAME_EVENT) != null
                && Objects.requireNonNull(pagerPosMap.get(GAME_EVENT)).compareTo(INVALID_VALUE) != 0
                && pagerPosMap.get(GAME_EVENT) != null
        ) {
            RadioGroupFromEnumFragment f = pagerAdapter.getFragmentList().get(pagerPosMap.get(GAME_EVENT));
            a.gameEventOther = f.getOtherTextVal();

            // The five enums are distinct types, so at most one test matches. If none matches, for
            // example when the selection is null, gameEventID keeps its earlier value while
            // gameEventOther has still been written.
            if (f.getRadioGroupFromEnum().getSingleValue() instanceof GameEventRS2) {
                a.gameEventID = ((GameEventRS2) f.getItem().getSingleValue()).getJsonIntData();
            } else if (f.getRadioGroupFromEnum().getSingleValue() instanceof GameEventEPL) {
                a.gameEventID = ((GameEventEPL) f.getItem().getSingleValue()).getJsonIntData();
            } else if (f.getRadioGroupFromEnum().getSingleValue() instanceof GameEventNRL) {
                a.gameEventID = ((GameEventNRL) f.getItem().getSingleValue()).getJsonIntData();
            } else if (f.getRadioGroupFromEnum().getSingleValue() instanceof GameEventCSX) {
                a.gameEventID = ((GameEventCSX) f.getItem().getSingleValue()).getJsonIntData();
            } else if (f.getRadioGroupFromEnum().getSingleValue() instanceof GameEvent) {
                // The generic GameEvent from the enums package, which the fallback branch uses.
                a.gameEventID = ((nz.co.lorrovik.enums.GameEvent) f.getItem().getSingleValue()).getJsonIntData();
            }
        }
        // The CONTACT block checks GAME_EVENT for null rather than CONTACT.
        if(pagerPosMap.containsKey(CONTACT) && pagerPosMap.get(GAME_EVENT) != null
                && Objects.requireNonNull(pagerPosMap.get(CONTACT)).compareTo(INVALID_VALUE) != 0
                && pagerPosMap.get(CONTACT) != null
        ) {
            // Contact pages hold either Contact or ContactEPL. Both number their choices 1 to 9,
            // so contactID alone does not show which enum produced it: 5 is HEAD_FOOT in Contact
            // but HEAD_TO_BALL in ContactEPL.
            RadioGroupFromEnumFragment f = (RadioGroupFromEnumFragment) pagerAdapter.getFragmentList().get(pagerPosMap.get(CONTACT));
            a.contactOther = f.getOtherTextVal();

            // As with game events, a null or unmatched selection leaves contactID unchanged.
            if (f.getRadioGroupFromEnum().getSingleValue() instanceof Contact) {
                a.contactID = ((Contact) f.getItem().getSingleValue()).getJsonIntData();
            } else if (f.getRadioGroupFromEnum().getSingleValue() instanceof ContactEPL) {
                a.contactID = ((ContactEPL) f.getItem().getSingleValue()).getJsonIntData();
            }
        }
    }

    /**
     * Forwards the field id to the host's listener unchanged.
     */
    @Override
    protected void continueClicked(Integer fieldLogged) {
        assessmentPartListener.onContinueClicked(fieldLogged);
    }

    /**
     * Sets isComplete only if every page reports completed, and logs under TAG when it does. With
     * zero pages, as in the two-page branches outside SUSPECTED_CONCUSSION, the loop does not run
     * and the step counts as complete.
     */
    @Override
    public void updateCompletionBar() {
        isComplete = true;
        for (RadioGroupFromEnumFragment f : pagerAdapter.getFragmentList()) {
            if (!f.completed()) isComplete = false;
        }


        if (isComplete) {
            fieldLogging(TAG);
        }

    }

    /**
     * Only the middle cell varies: a checkmark if isComplete was true at the last
     * updateCompletionBar, otherwise an em dash. Top and bottom are always em dashes.
     */
    @Override
    public SummaryValue getSummaryValue() {
        String topString = AssessmentNewActivity1.EM_DASH;
        String middleString = isComplete ? getString(R.string.generic_checkmark) : AssessmentNewActivity1.EM_DASH;
        String bottomString = AssessmentNewActivity1.EM_DASH;

        return new SummaryValue(topString, middleString, bottomString);
    }

    /**
     * Titles pages by matching the position against the section keys, so a page gets the title of
     * the section whose key equals its position. Only in the fallback order do position and key
     * coincide for every page.
     */
    private class ScreenSlidePagerAdapter extends AssessmentPartIncidentDetailFragment.ScreenSlidePagerAdapterAbstract {

        ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions past FOUL_PLAY (6) get a null title.
            switch (position) {
                case SPECIFIC_INCIDENT:
                    return mContext.getString(R.string.assessment_hia_specific_incident);
                case MATCH_INJURY_QUARTER:
                    return mContext.getString(R.string.assessment_hia_match_injury);
                case GAME_EVENT:
                    return mContext.getString(R.string.player_details_game_event);
                case COLLISION:
                    return mContext.getString(R.string.player_details_collision);
                case CONTACT:
                    return mContext.getString(R.string.player_details_contact);
                case TECHNIQUE:
                    return mContext.getString(R.string.player_details_player_technique);
                case FOUL_PLAY:
                    return mContext.getString(R.string.player_details_foul_play);
                default:
                    return null;
            }
        }
    }

    /**
     * Titles for the two-page layout; positions beyond 1 get a null title.
     */
    private class ScreenSlidePagerForNZRAdapter extends AssessmentPartIncidentDetailFragment.ScreenSlidePagerAdapterAbstract {

        ScreenSlidePagerForNZRAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case NZR_GAME_EVENT:
                    return mContext.getString(R.string.player_details_game_event);
                case NZR_CONTACT:
                    return mContext.getString(R.string.player_details_contact);
                default:
                    return null;
            }
        }
    }

    /**
     * Serves pages from its own list by position. getItem returns the instance added by addFrag
     * rather than building a new one, so this list is what populateAssessmentData and
     * updateCompletionBar read.
     */
    private abstract static class ScreenSlidePagerAdapterAbstract extends FragmentStatePagerAdapter {
        private final List<RadioGroupFromEnumFragment> mFragmentList = new ArrayList<>();

        ScreenSlidePagerAdapterAbstract(FragmentManager fm) {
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

        void addFrag(int pos, RadioGroupFromEnumFragment fragment) {
            mFragmentList.add(pos, fragment);
        }

        /**
         * Returns the live list, not a copy.
         */
        List<RadioGroupFromEnumFragment> getFragmentList(){
            return mFragmentList;
        }
    }

    /**
     * Choices for the specific-incident page; each carries only a label resource.
     */
    enum SpecificIncident implements EnumWithResource {
        YES(R.string.generic_option_yes), NO(R.string.generic_option_no), NOT_RELEVANT(R.string.generic_option_not_relevant);

        public final int resId;

        SpecificIncident(int res) {
            resId = res;
        }

        @Override
        public int getResId() {
            return resId;
        }
    }

    /**
     * Four choices, Q1 to Q4, each with only a label resource; the selection is stored as a string
     * value.
     */
    enum MatchInjuryQuarter implements EnumWithResource {
        Q1(R.string.assessment_hia_time_of_event_mins0to20),
        Q2(R.string.assessment_hia_time_of_event_mins21to40),
        Q3(R.string.assessment_hia_time_of_event_mins41to60),
        Q4(R.string.assessment_hia_time_of_event_mins61to80);

        public final int resId;

        MatchInjuryQuarter(int res) {
            resId = res;
        }

        @Override
        public int getResId() {
            return resId;
        }
    }

    /**
     * NRL game-event choices. The stored value is jsonId, which is set separately from declaration
     * order: SCRUM is the third constant but stores 4, and no constant uses 3. getJsonData returns
     * the constant name.
     */
    enum GameEventNRL implements EnumWithResource, EnumWithJsonData {
        TACKLING(1, R.string.player_details_tackling),
        BEING_TACKLED(2, R.string.player_details_being_tackled),
        SCRUM(4, R.string.player_details_scrum),
        ACCIDENTAL_COLLISION(5, R.string.player_details_accidental_collision),
        UNKNOWN(6, R.string.player_details_unknown),
        OTHER(7, R.string.player_details_other);

        public final int resId;
        public final int jsonId;

        GameEventNRL(int intData, int res) {
            jsonId = intData;
            resId = res;
        }

        @Override
        public int getResId() {
            return resId;
        }

        @Override
        public String getJsonData() {
            return name();
        }

        @Override
        public Integer getJsonIntData() {
            return jsonId;
        }
    }

    /**
     * Ids run from 1 to 7 in declaration order.
     */
    enum GameEventEPL implements EnumWithResource, EnumWithJsonData {
        EPL_CONTESTING_AERIAL_BALL(1, R.string.player_details_epl_contesting_aerial_ball),
        EPL_CONTESTING_BALL_ON_THE_GROUND(2, R.string.player_details_epl_contesting_ball_on_the_ground),
        EPL_OFF_THE_BALL_COLLISION(3, R.string.player_details_epl_off_the_ball_collision),
        EPL_ACCIDENTAL_BALL_TO_HEAD_CONTACT(4, R.string.player_details_epl_accidental_ball_to_head_contact),
        EPL_ACCIDENTAL_COLLISION_WITH_STRUCTURE(5, R.string.player_details_epl_accidental_collision_with_structure),
        EPL_UNKNOWN(6, R.string.player_details_epl_unknown),
        EPL_OTHER(7, R.string.player_details_epl_other);

        public final int resId;
        public final int jsonId;

        GameEventEPL(int intData, int res) {
            jsonId = intData;
            resId = res;
        }

        @Override
        public int getResId() {
            return resId;
        }

        @Override
        public String getJsonData() {
            return name();
        }

        @Override
        public Integer getJsonIntData() {
            return jsonId;
        }
    }

    /**
     * jsonId does not follow declaration order: LINEOUT is fourth but stores 8, and SCRUM, fifth,
     * stores 4. populateAssessmentData never uses the ordinal, but changing a jsonId changes the
     * stored gameEventID.
     */
    enum GameEventRS2 implements EnumWithResource, EnumWithJsonData {
        TACKLING(1, R.string.player_details_tackling),
        BEING_TACKLED(2, R.string.player_details_being_tackled),
        RUCK_OR_MAUL(3, R.string.player_details_ruck_or_maul),
        LINEOUT(8, R.string.player_details_lineout),
        SCRUM(4, R.string.player_details_scrum),
        ACCIDENTAL_COLLISION(5, R.string.player_details_accidental_collision),
        UNKNOWN(6, R.string.player_details_unknown),
        OTHER(7, R.string.player_details_other)
        ;

        public final int resId;
        public final int jsonId;

        GameEventRS2(int intData, int res) {
            jsonId = intData;
            resId = res;
        }

        @Override
        public int getResId() {
            return resId;
        }

        @Override
        public String getJsonData() {
            return name();
        }

        @Override
        public Integer getJsonIntData() {
            return jsonId;
        }
    }
    /**
     * Extends the RS2 list with ids 9 to 13 placed among the existing choices. Shared choices keep
     * their RS2 ids; ACCIDENTAL_COLLISION, for example, is 5 in both.
     */
    enum GameEventCSX implements EnumWithResource, EnumWithJsonData {
        TACKLING(1, R.string.player_details_tackling),
        BEING_TACKLED(2, R.string.player_details_being_tackled),
        RUCK_OR_MAUL(3, R.string.player_details_ruck_or_maul),
        LINEOUT(8, R.string.player_details_Lineout),
        SCRUM(4, R.string.player_details_scrum),
        MARKING_CONTEST(9, R.string.player_details_marking_contest),
        CONTESTED_BALL(10, R.string.player_details_contested_ball),
        ACCIDENTAL_COLLISION(5, R.string.player_details_accidental_collision),
        FALL(11, R.string.player_details_fall),
        HELMET_STRIKE(12, R.string.player_details_helmet_strike),
        STRUCK_BY_OBJECT(13, R.string.player_details_struck_by_object),
        UNKNOWN(6, R.string.player_details_unknown),
        OTHER(7, R.string.player_details_other)
        ;

        public final int resId;
        public final int jsonId;

        GameEventCSX(int intData, int res) {
            jsonId = intData;
            resId = res;
        }

        @Override
        public int getResId() {
            return resId;
        }

        @Override
        public String getJsonData() {
            return name();
        }

        @Override
        public Integer getJsonIntData() {
            return jsonId;
        }
    }

    /**
     * Ids run from 1 to 5 in declaration order and are stored in collisionID.
     */
    enum Collision implements EnumWithResource, EnumWithJsonData {
        OPPONENT(1, R.string.player_details_opponent),
        CO_PLAYER(2, R.string.player_details_co_player),
        GROUND(3, R.string.player_details_ground),
        UNKNOWN(4, R.string.player_details_unknown),
        OTHER(5, R.string.player_details_other);

        public final int resId;
        public final int jsonId;

        Collision(int intData, int res) {
            jsonId = intData;
            resId = res;
        }

        @Override
        public int getResId() {
            return resId;
        }

        @Override
        public String getJsonData() {
            return name();
        }

        @Override
        public Integer getJsonIntData() {
            return jsonId;
        }
    }

    /**
     * Ids run from 1 to 9 in declaration order and are stored in contactID.
     */
    enum Contact implements EnumWithResource, EnumWithJsonData {
        HEAD_HEAD(1, R.string.player_details_head_head),
        HEAD_SHOULDER(2, R.string.player_details_head_shoulder),
        HEAD_UPPER(3, R.string.player_details_head_upper),
        HEAD_KNEE_OR_HIP(4, R.string.player_details_head_knee_or_hip),
        HEAD_FOOT(5, R.string.player_details_head_foot),
        HEAD_GROUND(6, R.string.player_details_head_ground),
        INDIRECT_HIT_TO_HEAD(7, R.string.player_details_indirect_hit_to_head_nzr),
        UNKNOWN(8, R.string.player_details_unknown),
        OTHER(9, R.string.player_details_other);

        public final int resId;
        public final int jsonId;

        Contact(int intData, int res) {
            jsonId = intData;
            resId = res;
        }

        @Override
        public int getResId() {
            return resId;
        }

        @Override
        public String getJsonData() {
            return name();
        }

        @Override
        public Integer getJsonIntData() {
            return jsonId;
        }
    }

    /**
     * Uses the same 1 to 9 range as Contact, with different meanings for each number.
     */
    enum ContactEPL implements EnumWithResource, EnumWithJsonData {
        HEAD_TO_HEAD(1, R.string.player_details_epl_contact_head_to_head),
        HEAD_TO_UPPER_LIMB(2, R.string.player_details_epl_contact_head_to_upper_limb),
        HEAD_TO_LOWER_LIMB(3, R.string.player_details_epl_contact_head_to_lower_limb),
        HEAD_TO_TORSO(4, R.string.player_details_epl_contact_head_to_torso),
        HEAD_TO_BALL(5, R.string.player_details_epl_contact_head_to_ball),
        HEAD_TO_GROUND(6, R.string.player_details_epl_contact_head_to_ground),
        HEAD_TO_GOAL_POST(7, R.string.player_details_epl_contact_head_to_goal_post),
        UNKNOWN(8, R.string.player_details_epl_contact_unknown),
        OTHER(9, R.string.player_details_epl_contact_other);

        public final int resId;
        public final int jsonId;

        ContactEPL(int intData, int res) {
            jsonId = intData;
            resId = res;
        }

        @Override
        public int getResId() {
            return resId;
        }

        @Override
        public String getJsonData() {
            return name();
        }

        @Override
        public Integer getJsonIntData() {
            return jsonId;

        }
    }

    /**
     * Ids run from 1 to 6 in declaration order and are stored in playerTechniqueID.
     */
    enum Technique implements EnumWithResource, EnumWithJsonData {
        CORRECT(1, R.string.player_details_correct_technique),
        INCORRECT_POSITION(2, R.string.player_details_head_incorrect_position),
        OTHER_INCORRECT(3, R.string.player_details_other_incorrect_technique),
        UNKNOWN(4, R.string.player_details_unknown),
        NOT_APPLICABLE(5, R.string.player_details_not_applicable),
        OTHER(6, R.string.player_details_other);

        public final int resId;
        public final int jsonId;

        Technique(int intData, int res) {
            jsonId = intData;
            resId = res;
        }

        @Override
        public int getResId() {
            return resId;
        }

        @Override
        public String getJsonData() {
            return name();
        }

        @Override
        public Integer getJsonIntData() {
            return jsonId;
        }
    }

    /**
     * Label only. The selection is stored through toString, so renaming a constant changes the
     * stored foulPlaySanction text.
     */
    enum FoulPlay implements EnumWithResource {
        BALL_TACKLER_SANCTIONED(R.string.player_details_foul_play_sanction_given_to_tackler),
        BALL_CARRIER_SANCTIONED(R.string.player_details_foul_play_sanction_given_to_ball_carrier),
        NOT_APPLICABLE(R.string.generic_option_not_applicable);

        public final int resId;

        FoulPlay(int res) {
            resId = res;
        }

        @Override
        public int getResId() {
            return resId;
        }
    }
}
