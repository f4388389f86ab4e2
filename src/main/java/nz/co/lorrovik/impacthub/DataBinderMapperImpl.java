/*
 * Turns a layout resource id plus an inflated root view into the matching data-binding object, and
 * answers the related lookups: tag string to layout id, and binding-variable id to name. The
 * LAYOUT_ constants give each layout a dense local key from 1 to 77. INTERNAL_LAYOUT_ID_LOOKUP
 * turns a resource id into that key, the switch in getDataBinder turns the key into a binding
 * class once the view's tag matches, and InnerLayoutIdLookup maps a tag string back to a resource
 * id. Every table is static, filled once in a static initialiser and only read afterwards. An
 * unknown layout or tag yields null or 0, while a known layout whose root view has a missing or
 * mismatched tag throws. collectDependencies returns two further mappers from the libraries this
 * module binds with.
 */
package nz.co.lorrovik.impacthub;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nz.co.lorrovik.impacthub.databinding.ActivityAssessmentCloseCaseBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivityAssessmentVerticalBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivityMyMembersItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivityNzrTermsBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivityPlayerEcsBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivityPlayerEcsItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivitySelectPlayerBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivitySelectTeamBindingImpl;
import nz.co.lorrovik.impacthub.databinding.AssessmentBottomSheetItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.AsxPartAflOutcomeFragBindingImpl;
import nz.co.lorrovik.impacthub.databinding.AsxPartAssessmentModeListFragBindingImpl;
import nz.co.lorrovik.impacthub.databinding.AsxPartBottomContainerBindingImpl;
import nz.co.lorrovik.impacthub.databinding.AsxPartCheckInFragBindingImpl;
import nz.co.lorrovik.impacthub.databinding.AsxPartChildSymptomsOverallResultsAndCommentFragBindingImpl;
import nz.co.lorrovik.impacthub.databinding.AsxPartDayOfInjurySymptomsFragBindingImpl;
import nz.co.lorrovik.impacthub.databinding.AsxPartDayOfInjurySymptomsFragScaleBindingImpl;
import nz.co.lorrovik.impacthub.databinding.AsxPartDecisionMadeByFragBindingImpl;
import nz.co.lorrovik.impacthub.databinding.AsxPartGcsFragBindingImpl;
import nz.co.lorrovik.impacthub.databinding.AsxPartIndependentDoctorInitiatedInputFragBindingImpl;
import nz.co.lorrovik.impacthub.databinding.AsxPartNrlHiaDiagnosisFragBindingImpl;
import nz.co.lorrovik.impacthub.databinding.AsxPartOutcomeFragBindingImpl;
import nz.co.lorrovik.impacthub.databinding.AsxPartParentalAsxOfChildSymptomsOverallResultsFragBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardMembersFrgBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardMembersItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardOutOfPlayFrgBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardPlayerItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DefaultButtonItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DefaultCheckboxItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupExistingSubscriptionsSlidePageBindingImpl;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupLinkedGroupsSlidePageBindingImpl;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupLinkedTeamsSlidePageBindingImpl;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupOwnedGroupsSlidePageBindingImpl;
import nz.co.lorrovik.impacthub.databinding.FragmentLoggingRtpStageBindingImpl;
import nz.co.lorrovik.impacthub.databinding.GenericTwoOptionQuestionItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.HeadguardBottomSheetBindingImpl;
import nz.co.lorrovik.impacthub.databinding.LayoutNotificationContentBindingImpl;
import nz.co.lorrovik.impacthub.databinding.NwSettingsSaveBindingImpl;
import nz.co.lorrovik.impacthub.databinding.SelectCompetitionItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.SelectExistingEventItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.SelectOpenCaseListItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.SelectOppositionTeamItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.SelectRoundItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.SelectTeamItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.SelectTeamsItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.TeamFilterBottomSheetBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ToolbarWithTitleCancelBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivityGeneralAdviceDetailBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivityHomeExerciseListDetailBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivityInfoSectionsBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivityLoggingRtpStageBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivityMyMembersOpenCasesItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardBaselineFrgBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardBaselineMembersItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardGroupMemberHomeExerciseItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardGroupMemberHomeExerciseListItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardGroupVersionGeneralAdviceItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardHeadguardBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardHeadguardConcussionAdviceItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardHeadguardMemberBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardOutOfPlayItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardScheduleItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardScheduleListFrgBindingImpl;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupExistingSubscriptionsSlidePageItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupLinkedGroupsSlidePageItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupLinkedTeamsSlidePageItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupNewSubscriptionsSlidePageBindingImpl;
import nz.co.lorrovik.impacthub.databinding.FragmentGroupOwnedGroupsSlidePageItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.PlayerHeadshotListItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.SelectVenueItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivitySelectCompetitionBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivitySelectExistingEventBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivitySelectOppositionTeamBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivitySelectRoundBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivitySelectVenueBindingImpl;
import nz.co.lorrovik.impacthub.databinding.AssessmentHeadguardBottomSheetItemBindingImpl;
import nz.co.lorrovik.impacthub.databinding.DashboardContentGroupVersionBindingImpl;
import nz.co.lorrovik.impacthub.databinding.ActivitySelectOpenCaseBindingImpl;

/**
 * Extends DataBinderMapper, so each override answers one of the base mapper's queries. No override
 * touches per-instance fields, so every instance reads the same static tables and gives the same
 * answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1, not 0, because SparseIntArray.get returns 0 for a resource id it does
   * not hold, and getDataBinder reads 0 as "not one of these layouts". A constant equal to 0 could
   * therefore never reach its case. Each key must be unique, because the switch chooses its branch
   * by this value alone.
   */
  private static final int LAYOUT_ACTIVITYASSESSMENTCLOSECASE = 1;

  /**
   * A key has no meaning beyond identity. Any constant can be renumbered to another unused
   * positive int, provided the put and the case label keep using the constant by name rather than
   * a literal number.
   */
  private static final int LAYOUT_ACTIVITYASSESSMENTVERTICAL = 2;

  private static final int LAYOUT_ACTIVITYMYMEMBERSITEM = 3;

  /**
   * Worked chain for one layout: the static block puts R.layout.activity_nzr_terms with value 4.
   * getDataBinder then reads 4 for that resource id and enters this constant's case. It builds
   * ActivityNzrTermsBindingImpl only if the root view's tag equals layout/activity_nzr_terms_0;
   * any other non-null tag raises IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYNZRTERMS = 4;

  private static final int LAYOUT_ACTIVITYPLAYERECS = 5;

  private static final int LAYOUT_ACTIVITYPLAYERECSITEM = 6;

  private static final int LAYOUT_ACTIVITYSELECTPLAYER = 7;

  private static final int LAYOUT_ACTIVITYSELECTTEAM = 8;

  private static final int LAYOUT_ASSESSMENTBOTTOMSHEETITEM = 9;

  private static final int LAYOUT_ASXPARTAFLOUTCOMEFRAG = 10;

  private static final int LAYOUT_ASXPARTASSESSMENTMODELISTFRAG = 11;

  private static final int LAYOUT_ASXPARTBOTTOMCONTAINER = 12;

  private static final int LAYOUT_ASXPARTCHECKINFRAG = 13;

  private static final int LAYOUT_ASXPARTCHILDSYMPTOMSOVERALLRESULTSANDCOMMENTFRAG = 14;

  private static final int LAYOUT_ASXPARTDAYOFINJURYSYMPTOMSFRAG = 15;

  /**
   * Keys 15 and 16 belong to two distinct layouts whose names share the prefix
   * asx_part_day_of_injury_symptoms_frag. Each has its own put, case, tag literal and binding
   * class, and neither lookup treats one name as a prefix of the other.
   */
  private static final int LAYOUT_ASXPARTDAYOFINJURYSYMPTOMSFRAGSCALE = 16;

  private static final int LAYOUT_ASXPARTDECISIONMADEBYFRAG = 17;

  private static final int LAYOUT_ASXPARTGCSFRAG = 18;

  private static final int LAYOUT_ASXPARTINDEPENDENTDOCTORINITIATEDINPUTFRAG = 19;

  private static final int LAYOUT_ASXPARTNRLHIADIAGNOSISFRAG = 20;

  private static final int LAYOUT_ASXPARTOUTCOMEFRAG = 21;

  private static final int LAYOUT_ASXPARTPARENTALASXOFCHILDSYMPTOMSOVERALLRESULTSFRAG = 22;

  /**
   * Several dashboard layouts come in pairs, such as dashboard_members_frg (23) and
   * dashboard_members_item (24). Each member of a pair is a separate layout with its own key and
   * tag, so a list row and its host screen never share a binding class here.
   */
  private static final int LAYOUT_DASHBOARDMEMBERSFRG = 23;

  private static final int LAYOUT_DASHBOARDMEMBERSITEM = 24;

  private static final int LAYOUT_DASHBOARDOUTOFPLAYFRG = 25;

  private static final int LAYOUT_DASHBOARDPLAYERITEM = 26;

  private static final int LAYOUT_DEFAULTBUTTONITEM = 27;

  private static final int LAYOUT_DEFAULTCHECKBOXITEM = 28;

  private static final int LAYOUT_FRAGMENTGROUPEXISTINGSUBSCRIPTIONSSLIDEPAGE = 29;

  private static final int LAYOUT_FRAGMENTGROUPLINKEDGROUPSSLIDEPAGE = 30;

  private static final int LAYOUT_FRAGMENTGROUPLINKEDTEAMSSLIDEPAGE = 31;

  private static final int LAYOUT_FRAGMENTGROUPOWNEDGROUPSSLIDEPAGE = 32;

  private static final int LAYOUT_FRAGMENTLOGGINGRTPSTAGE = 33;

  private static final int LAYOUT_GENERICTWOOPTIONQUESTIONITEM = 34;

  private static final int LAYOUT_HEADGUARDBOTTOMSHEET = 35;

  private static final int LAYOUT_LAYOUTNOTIFICATIONCONTENT = 36;

  private static final int LAYOUT_NWSETTINGSSAVE = 37;

  private static final int LAYOUT_SELECTCOMPETITIONITEM = 38;

  private static final int LAYOUT_SELECTEXISTINGEVENTITEM = 39;

  private static final int LAYOUT_SELECTOPENCASELISTITEM = 40;

  private static final int LAYOUT_SELECTOPPOSITIONTEAMITEM = 41;

  private static final int LAYOUT_SELECTROUNDITEM = 42;

  /**
   * select_team_item (43) and select_teams_item (44) differ by a single letter. When editing
   * either one, check that the put, the case label, the tag literal and the InnerLayoutIdLookup
   * entry all use the same spelling, because mixing them up would build the wrong binding class or
   * throw.
   */
  private static final int LAYOUT_SELECTTEAMITEM = 43;

  private static final int LAYOUT_SELECTTEAMSITEM = 44;

  private static final int LAYOUT_TEAMFILTERBOTTOMSHEET = 45;

  private static final int LAYOUT_TOOLBARWITHTITLECANCEL = 46;

  /**
   * Keys from 47 onward continue the same sequence without grouping by screen. A new layout can
   * therefore take the next free number, 78, without renumbering anything above.
   */
  private static final int LAYOUT_ACTIVITYGENERALADVICEDETAIL = 47;

  private static final int LAYOUT_ACTIVITYHOMEEXERCISELISTDETAIL = 48;

  private static final int LAYOUT_ACTIVITYINFOSECTIONS = 49;

  private static final int LAYOUT_ACTIVITYLOGGINGRTPSTAGE = 50;

  private static final int LAYOUT_ACTIVITYMYMEMBERSOPENCASESITEM = 51;

  private static final int LAYOUT_DASHBOARDBASELINEFRG = 52;

  private static final int LAYOUT_DASHBOARDBASELINEMEMBERSITEM = 53;

  private static final int LAYOUT_DASHBOARDGROUPMEMBERHOMEEXERCISEITEM = 54;

  private static final int LAYOUT_DASHBOARDGROUPMEMBERHOMEEXERCISELISTITEM = 55;

  private static final int LAYOUT_DASHBOARDGROUPVERSIONGENERALADVICEITEM = 56;

  private static final int LAYOUT_DASHBOARDHEADGUARD = 57;

  private static final int LAYOUT_DASHBOARDHEADGUARDCONCUSSIONADVICEITEM = 58;

  private static final int LAYOUT_DASHBOARDHEADGUARDMEMBER = 59;

  private static final int LAYOUT_DASHBOARDOUTOFPLAYITEM = 60;

  private static final int LAYOUT_DASHBOARDSCHEDULEITEM = 61;

  private static final int LAYOUT_DASHBOARDSCHEDULELISTFRG = 62;

  private static final int LAYOUT_FRAGMENTGROUPEXISTINGSUBSCRIPTIONSSLIDEPAGEITEM = 63;

  private static final int LAYOUT_FRAGMENTGROUPLINKEDGROUPSSLIDEPAGEITEM = 64;

  private static final int LAYOUT_FRAGMENTGROUPLINKEDTEAMSSLIDEPAGEITEM = 65;

  private static final int LAYOUT_FRAGMENTGROUPNEWSUBSCRIPTIONSSLIDEPAGE = 66;

  private static final int LAYOUT_FRAGMENTGROUPOWNEDGROUPSSLIDEPAGEITEM = 67;

  private static final int LAYOUT_PLAYERHEADSHOTLISTITEM = 68;

  private static final int LAYOUT_SELECTVENUEITEM = 69;

  private static final int LAYOUT_ACTIVITYSELECTCOMPETITION = 70;

  private static final int LAYOUT_ACTIVITYSELECTEXISTINGEVENT = 71;

  private static final int LAYOUT_ACTIVITYSELECTOPPOSITIONTEAM = 72;

  private static final int LAYOUT_ACTIVITYSELECTROUND = 73;

  private static final int LAYOUT_ACTIVITYSELECTVENUE = 74;

  private static final int LAYOUT_ASSESSMENTHEADGUARDBOTTOMSHEETITEM = 75;

  private static final int LAYOUT_DASHBOARDCONTENTGROUPVERSION = 76;

  /**
   * 77 is the highest key. Each of the 77 constants has one put in the static block below and one
   * case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYSELECTOPENCASE = 77;

  /**
   * The initial capacity of 75 equals the number of entries put below. If a layout is added, raise
   * it along with the constant, the put, the switch case and the tag entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Keys are R.layout resource ids and values are the dense local keys 1..75. Every layout
    // listed here needs a matching case in getDataBinder, or the lookup succeeds but the switch
    // falls through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assessment_close_case, LAYOUT_ACTIVITYASSESSMENTCLOSECASE);
    // Each put pairs an R.layout id with a fixed local key. No code compares R.layout values
    // directly; the resource id is used only as the key of this table, and the local key is used
    // only as the switch selector.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assessment_vertical, LAYOUT_ACTIVITYASSESSMENTVERTICAL);
    // SparseIntArray keeps one value per key, so if two puts used the same resource id the later
    // one would replace the earlier. The layout from the first put would then reach the other
    // layout's case and fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_members_item, LAYOUT_ACTIVITYMYMEMBERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nzr_terms, LAYOUT_ACTIVITYNZRTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_ecs, LAYOUT_ACTIVITYPLAYERECS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_ecs_item, LAYOUT_ACTIVITYPLAYERECSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_player, LAYOUT_ACTIVITYSELECTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_team, LAYOUT_ACTIVITYSELECTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_bottom_sheet_item, LAYOUT_ASSESSMENTBOTTOMSHEETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asx_part_afl_outcome_frag, LAYOUT_ASXPARTAFLOUTCOMEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asx_part_assessment_mode_list_frag, LAYOUT_ASXPARTASSESSMENTMODELISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asx_part_bottom_container, LAYOUT_ASXPARTBOTTOMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asx_part_check_in_frag, LAYOUT_ASXPARTCHECKINFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asx_part_child_symptoms_overall_results_and_comment_frag, LAYOUT_ASXPARTCHILDSYMPTOMSOVERALLRESULTSANDCOMMENTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asx_part_day_of_injury_symptoms_frag, LAYOUT_ASXPARTDAYOFINJURYSYMPTOMSFRAG);
    // The resource name here contains three underscores before scale. The put must use the
    // identifier exactly as it appears in R.layout, or it refers to a different field or fails to
    // compile.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asx_part_day_of_injury_symptoms_frag___scale, LAYOUT_ASXPARTDAYOFINJURYSYMPTOMSFRAGSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asx_part_decision_made_by_frag, LAYOUT_ASXPARTDECISIONMADEBYFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asx_part_gcs_frag, LAYOUT_ASXPARTGCSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asx_part_independent_doctor_initiated_input_frag, LAYOUT_ASXPARTINDEPENDENTDOCTORINITIATEDINPUTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asx_part_nrl_hia_diagnosis_frag, LAYOUT_ASXPARTNRLHIADIAGNOSISFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asx_part_outcome_frag, LAYOUT_ASXPARTOUTCOMEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asx_part_parental_asx_of_child_symptoms_overall_results_frag, LAYOUT_ASXPARTPARENTALASXOFCHILDSYMPTOMSOVERALLRESULTSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_members_frg, LAYOUT_DASHBOARDMEMBERSFRG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_members_item, LAYOUT_DASHBOARDMEMBERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_out_of_play_frg, LAYOUT_DASHBOARDOUTOFPLAYFRG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_player_item, LAYOUT_DASHBOARDPLAYERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_button_item, LAYOUT_DEFAULTBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_checkbox_item, LAYOUT_DEFAULTCHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_existing_subscriptions_slide_page, LAYOUT_FRAGMENTGROUPEXISTINGSUBSCRIPTIONSSLIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_linked_groups_slide_page, LAYOUT_FRAGMENTGROUPLINKEDGROUPSSLIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_linked_teams_slide_page, LAYOUT_FRAGMENTGROUPLINKEDTEAMSSLIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_owned_groups_slide_page, LAYOUT_FRAGMENTGROUPOWNEDGROUPSSLIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logging_rtp_stage, LAYOUT_FRAGMENTLOGGINGRTPSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_two_option_question_item, LAYOUT_GENERICTWOOPTIONQUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.headguard_bottom_sheet, LAYOUT_HEADGUARDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_content, LAYOUT_LAYOUTNOTIFICATIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nw_settings_save, LAYOUT_NWSETTINGSSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_competition_item, LAYOUT_SELECTCOMPETITIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_existing_event_item, LAYOUT_SELECTEXISTINGEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_open_case_list_item, LAYOUT_SELECTOPENCASELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_opposition_team_item, LAYOUT_SELECTOPPOSITIONTEAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_round_item, LAYOUT_SELECTROUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_team_item, LAYOUT_SELECTTEAMITEM);
    // Compare with the put for select_team_item just above. Swapping the two R.layout ids between
    // these lines would send each layout to the other's case, where the tag check would then
    // throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_teams_item, LAYOUT_SELECTTEAMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_filter_bottom_sheet, LAYOUT_TEAMFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_with_title_cancel, LAYOUT_TOOLBARWITHTITLECANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_general_advice_detail, LAYOUT_ACTIVITYGENERALADVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_exercise_list_detail, LAYOUT_ACTIVITYHOMEEXERCISELISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info_sections, LAYOUT_ACTIVITYINFOSECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logging_rtp_stage, LAYOUT_ACTIVITYLOGGINGRTPSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_members_open_cases_item, LAYOUT_ACTIVITYMYMEMBERSOPENCASESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_baseline_frg, LAYOUT_DASHBOARDBASELINEFRG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_baseline_members_item, LAYOUT_DASHBOARDBASELINEMEMBERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_group_member_home_exercise_item, LAYOUT_DASHBOARDGROUPMEMBERHOMEEXERCISEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_group_member_home_exercise_list_item, LAYOUT_DASHBOARDGROUPMEMBERHOMEEXERCISELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_group_version_general_advice_item, LAYOUT_DASHBOARDGROUPVERSIONGENERALADVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_headguard, LAYOUT_DASHBOARDHEADGUARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_headguard_concussion_advice_item, LAYOUT_DASHBOARDHEADGUARDCONCUSSIONADVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_headguard_member, LAYOUT_DASHBOARDHEADGUARDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_out_of_play_item, LAYOUT_DASHBOARDOUTOFPLAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_schedule_item, LAYOUT_DASHBOARDSCHEDULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_schedule_list_frg, LAYOUT_DASHBOARDSCHEDULELISTFRG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_existing_subscriptions_slide_page_item, LAYOUT_FRAGMENTGROUPEXISTINGSUBSCRIPTIONSSLIDEPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_linked_groups_slide_page_item, LAYOUT_FRAGMENTGROUPLINKEDGROUPSSLIDEPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_linked_teams_slide_page_item, LAYOUT_FRAGMENTGROUPLINKEDTEAMSSLIDEPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_new_subscriptions_slide_page, LAYOUT_FRAGMENTGROUPNEWSUBSCRIPTIONSSLIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_owned_groups_slide_page_item, LAYOUT_FRAGMENTGROUPOWNEDGROUPSSLIDEPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_headshot_list_item, LAYOUT_PLAYERHEADSHOTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_venue_item, LAYOUT_SELECTVENUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_competition, LAYOUT_ACTIVITYSELECTCOMPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_existing_event, LAYOUT_ACTIVITYSELECTEXISTINGEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_opposition_team, LAYOUT_ACTIVITYSELECTOPPOSITIONTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_round, LAYOUT_ACTIVITYSELECTROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_venue, LAYOUT_ACTIVITYSELECTVENUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_headguard_bottom_sheet_item, LAYOUT_ASSESSMENTHEADGUARDBOTTOMSHEETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_content_group_version, LAYOUT_DASHBOARDCONTENTGROUPVERSION);
    // All writes happen inside this static initialiser. Once class initialisation has finished,
    // every call only reads the table, so concurrent callers see the complete set of entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_open_case, LAYOUT_ACTIVITYSELECTOPENCASE);
  }

  /**
   * Builds the binding for a single root view. Worked example: layoutId R.layout.asx_part_gcs_frag
   * maps to local key 18. The view's tag must be non-null and equal layout/asx_part_gcs_frag_0, in
   * which case a new AsxPartGcsFragBindingImpl is constructed from the given component and view. A
   * layoutId absent from the table skips the whole block, so a null result means the layout has no
   * entry in this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for absent keys. Since every local key is at
    // least 1, the test below splits known layouts from unknown ones with no separate containsKey
    // call.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these. A view from another
      // layout, tagged or not, therefore reaches the null return rather than the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout, a missing tag throws rather than returning null. The caller stops
        // here instead of going on with a null binding, and the message names the missing tag as
        // the cause.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its String literal with the tag through equals, so a tag that is not a
      // String, such as an Integer set by other code, never matches. It reaches that case's
      // IllegalArgumentException, whose message includes the tag through string concatenation.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYASSESSMENTCLOSECASE: {
          // equals is called on the literal, not on the tag, so the comparison cannot throw
          // whatever object the tag is. Each literal is layout/ followed by the resource name and
          // _0, and it must match the whole string.
          if ("layout/activity_assessment_close_case_0".equals(tag)) {
            return new ActivityAssessmentCloseCaseBindingImpl(component, view);
          }
          // This throw means the layout id was recognised but the tag names something else. For
          // example, passing R.layout.activity_assessment_close_case with a view tagged
          // layout/activity_assessment_vertical_0 lands here, and no binding of either kind is
          // built.
          throw new IllegalArgumentException("The tag for activity_assessment_close_case is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSESSMENTVERTICAL: {
          if ("layout/activity_assessment_vertical_0".equals(tag)) {
            return new ActivityAssessmentVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assessment_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMEMBERSITEM: {
          if ("layout/activity_my_members_item_0".equals(tag)) {
            return new ActivityMyMembersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_members_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNZRTERMS: {
          if ("layout/activity_nzr_terms_0".equals(tag)) {
            return new ActivityNzrTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nzr_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERECS: {
          // The literal for activity_player_ecs and the one for activity_player_ecs_item are
          // separate. Because equals compares whole strings, a view tagged
          // layout/activity_player_ecs_item_0 is rejected in this case and does not match by
          // prefix.
          if ("layout/activity_player_ecs_0".equals(tag)) {
            return new ActivityPlayerEcsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_ecs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERECSITEM: {
          if ("layout/activity_player_ecs_item_0".equals(tag)) {
            return new ActivityPlayerEcsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_ecs_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPLAYER: {
          if ("layout/activity_select_player_0".equals(tag)) {
            return new ActivitySelectPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTEAM: {
          if ("layout/activity_select_team_0".equals(tag)) {
            return new ActivitySelectTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSESSMENTBOTTOMSHEETITEM: {
          if ("layout/assessment_bottom_sheet_item_0".equals(tag)) {
            return new AssessmentBottomSheetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assessment_bottom_sheet_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ASXPARTAFLOUTCOMEFRAG: {
          if ("layout/asx_part_afl_outcome_frag_0".equals(tag)) {
            return new AsxPartAflOutcomeFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asx_part_afl_outcome_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ASXPARTASSESSMENTMODELISTFRAG: {
          if ("layout/asx_part_assessment_mode_list_frag_0".equals(tag)) {
            return new AsxPartAssessmentModeListFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asx_part_assessment_mode_list_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ASXPARTBOTTOMCONTAINER: {
          if ("layout/asx_part_bottom_container_0".equals(tag)) {
            return new AsxPartBottomContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asx_part_bottom_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ASXPARTCHECKINFRAG: {
          if ("layout/asx_part_check_in_frag_0".equals(tag)) {
            return new AsxPartCheckInFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asx_part_check_in_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ASXPARTCHILDSYMPTOMSOVERALLRESULTSANDCOMMENTFRAG: {
          // Long tag literals such as this one must match their InnerLayoutIdLookup key character
          // for character. getDataBinder checks the literal and getLayoutId reads the key, so a
          // typo in either breaks only one of the two directions.
          if ("layout/asx_part_child_symptoms_overall_results_and_comment_frag_0".equals(tag)) {
            return new AsxPartChildSymptomsOverallResultsAndCommentFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asx_part_child_symptoms_overall_results_and_comment_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ASXPARTDAYOFINJURYSYMPTOMSFRAG: {
          if ("layout/asx_part_day_of_injury_symptoms_frag_0".equals(tag)) {
            return new AsxPartDayOfInjurySymptomsFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asx_part_day_of_injury_symptoms_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ASXPARTDAYOFINJURYSYMPTOMSFRAGSCALE: {
          // The tag literal and the thrown message keep the three underscores of the resource
          // name, while the binding class name drops them. Matching depends only on the tag
          // spelling, never on the class name.
          if ("layout/asx_part_day_of_injury_symptoms_frag___scale_0".equals(tag)) {
            return new AsxPartDayOfInjurySymptomsFragScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asx_part_day_of_injury_symptoms_frag___scale is invalid. Received: " + tag);
        }
        case  LAYOUT_ASXPARTDECISIONMADEBYFRAG: {
          if ("layout/asx_part_decision_made_by_frag_0".equals(tag)) {
            return new AsxPartDecisionMadeByFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asx_part_decision_made_by_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ASXPARTGCSFRAG: {
          if ("layout/asx_part_gcs_frag_0".equals(tag)) {
            return new AsxPartGcsFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asx_part_gcs_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ASXPARTINDEPENDENTDOCTORINITIATEDINPUTFRAG: {
          if ("layout/asx_part_independent_doctor_initiated_input_frag_0".equals(tag)) {
            return new AsxPartIndependentDoctorInitiatedInputFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asx_part_independent_doctor_initiated_input_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ASXPARTNRLHIADIAGNOSISFRAG: {
          if ("layout/asx_part_nrl_hia_diagnosis_frag_0".equals(tag)) {
            return new AsxPartNrlHiaDiagnosisFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asx_part_nrl_hia_diagnosis_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ASXPARTOUTCOMEFRAG: {
          if ("layout/asx_part_outcome_frag_0".equals(tag)) {
            return new AsxPartOutcomeFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asx_part_outcome_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ASXPARTPARENTALASXOFCHILDSYMPTOMSOVERALLRESULTSFRAG: {
          if ("layout/asx_part_parental_asx_of_child_symptoms_overall_results_frag_0".equals(tag)) {
            return new AsxPartParentalAsxOfChildSymptomsOverallResultsFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asx_part_parental_asx_of_child_symptoms_overall_results_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDMEMBERSFRG: {
          // dashboard_members_frg and dashboard_members_item (next case) each need their own tag.
          // A list-row view passed with the screen's layout id would carry the item tag and throw
          // here.
          if ("layout/dashboard_members_frg_0".equals(tag)) {
            return new DashboardMembersFrgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_members_frg is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDMEMBERSITEM: {
          if ("layout/dashboard_members_item_0".equals(tag)) {
            return new DashboardMembersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_members_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDOUTOFPLAYFRG: {
          if ("layout/dashboard_out_of_play_frg_0".equals(tag)) {
            return new DashboardOutOfPlayFrgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_out_of_play_frg is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDPLAYERITEM: {
          if ("layout/dashboard_player_item_0".equals(tag)) {
            return new DashboardPlayerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_player_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEFAULTBUTTONITEM: {
          if ("layout/default_button_item_0".equals(tag)) {
            return new DefaultButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEFAULTCHECKBOXITEM: {
          if ("layout/default_checkbox_item_0".equals(tag)) {
            return new DefaultCheckboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_checkbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPEXISTINGSUBSCRIPTIONSSLIDEPAGE: {
          if ("layout/fragment_group_existing_subscriptions_slide_page_0".equals(tag)) {
            return new FragmentGroupExistingSubscriptionsSlidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_existing_subscriptions_slide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPLINKEDGROUPSSLIDEPAGE: {
          if ("layout/fragment_group_linked_groups_slide_page_0".equals(tag)) {
            return new FragmentGroupLinkedGroupsSlidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_linked_groups_slide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPLINKEDTEAMSSLIDEPAGE: {
          if ("layout/fragment_group_linked_teams_slide_page_0".equals(tag)) {
            return new FragmentGroupLinkedTeamsSlidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_linked_teams_slide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPOWNEDGROUPSSLIDEPAGE: {
          if ("layout/fragment_group_owned_groups_slide_page_0".equals(tag)) {
            return new FragmentGroupOwnedGroupsSlidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_owned_groups_slide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGGINGRTPSTAGE: {
          if ("layout/fragment_logging_rtp_stage_0".equals(tag)) {
            return new FragmentLoggingRtpStageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logging_rtp_stage is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICTWOOPTIONQUESTIONITEM: {
          // This case, like the others, builds a new binding object on every call. Nothing is
          // cached, so calling twice for the same view constructs two bindings.
          if ("layout/generic_two_option_question_item_0".equals(tag)) {
            return new GenericTwoOptionQuestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_two_option_question_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADGUARDBOTTOMSHEET: {
          if ("layout/headguard_bottom_sheet_0".equals(tag)) {
            return new HeadguardBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headguard_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFICATIONCONTENT: {
          if ("layout/layout_notification_content_0".equals(tag)) {
            return new LayoutNotificationContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_content is invalid. Received: " + tag);
        }
        case  LAYOUT_NWSETTINGSSAVE: {
          if ("layout/nw_settings_save_0".equals(tag)) {
            return new NwSettingsSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nw_settings_save is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCOMPETITIONITEM: {
          if ("layout/select_competition_item_0".equals(tag)) {
            return new SelectCompetitionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_competition_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTEXISTINGEVENTITEM: {
          if ("layout/select_existing_event_item_0".equals(tag)) {
            return new SelectExistingEventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_existing_event_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTOPENCASELISTITEM: {
          if ("layout/select_open_case_list_item_0".equals(tag)) {
            return new SelectOpenCaseListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_open_case_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTOPPOSITIONTEAMITEM: {
          if ("layout/select_opposition_team_item_0".equals(tag)) {
            return new SelectOppositionTeamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_opposition_team_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTROUNDITEM: {
          if ("layout/select_round_item_0".equals(tag)) {
            return new SelectRoundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_round_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTTEAMITEM: {
          // Tag literal for select_team_item, with no s. The next case checks select_teams_item,
          // and a view passed with the wrong one of these two layout ids fails its tag check and
          // throws.
          if ("layout/select_team_item_0".equals(tag)) {
            return new SelectTeamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_team_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTTEAMSITEM: {
          if ("layout/select_teams_item_0".equals(tag)) {
            return new SelectTeamsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_teams_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMFILTERBOTTOMSHEET: {
          if ("layout/team_filter_bottom_sheet_0".equals(tag)) {
            return new TeamFilterBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_filter_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARWITHTITLECANCEL: {
          if ("layout/toolbar_with_title_cancel_0".equals(tag)) {
            return new ToolbarWithTitleCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_with_title_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERALADVICEDETAIL: {
          if ("layout/activity_general_advice_detail_0".equals(tag)) {
            return new ActivityGeneralAdviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_general_advice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEEXERCISELISTDETAIL: {
          if ("layout/activity_home_exercise_list_detail_0".equals(tag)) {
            return new ActivityHomeExerciseListDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_exercise_list_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOSECTIONS: {
          if ("layout/activity_info_sections_0".equals(tag)) {
            return new ActivityInfoSectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_sections is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGGINGRTPSTAGE: {
          if ("layout/activity_logging_rtp_stage_0".equals(tag)) {
            return new ActivityLoggingRtpStageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logging_rtp_stage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMEMBERSOPENCASESITEM: {
          if ("layout/activity_my_members_open_cases_item_0".equals(tag)) {
            return new ActivityMyMembersOpenCasesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_members_open_cases_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDBASELINEFRG: {
          if ("layout/dashboard_baseline_frg_0".equals(tag)) {
            return new DashboardBaselineFrgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_baseline_frg is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDBASELINEMEMBERSITEM: {
          if ("layout/dashboard_baseline_members_item_0".equals(tag)) {
            return new DashboardBaselineMembersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_baseline_members_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDGROUPMEMBERHOMEEXERCISEITEM: {
          if ("layout/dashboard_group_member_home_exercise_item_0".equals(tag)) {
            return new DashboardGroupMemberHomeExerciseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_group_member_home_exercise_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDGROUPMEMBERHOMEEXERCISELISTITEM: {
          if ("layout/dashboard_group_member_home_exercise_list_item_0".equals(tag)) {
            return new DashboardGroupMemberHomeExerciseListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_group_member_home_exercise_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDGROUPVERSIONGENERALADVICEITEM: {
          if ("layout/dashboard_group_version_general_advice_item_0".equals(tag)) {
            return new DashboardGroupVersionGeneralAdviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_group_version_general_advice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDHEADGUARD: {
          if ("layout/dashboard_headguard_0".equals(tag)) {
            return new DashboardHeadguardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_headguard is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDHEADGUARDCONCUSSIONADVICEITEM: {
          if ("layout/dashboard_headguard_concussion_advice_item_0".equals(tag)) {
            return new DashboardHeadguardConcussionAdviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_headguard_concussion_advice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDHEADGUARDMEMBER: {
          if ("layout/dashboard_headguard_member_0".equals(tag)) {
            return new DashboardHeadguardMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_headguard_member is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDOUTOFPLAYITEM: {
          if ("layout/dashboard_out_of_play_item_0".equals(tag)) {
            return new DashboardOutOfPlayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_out_of_play_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDSCHEDULEITEM: {
          if ("layout/dashboard_schedule_item_0".equals(tag)) {
            return new DashboardScheduleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_schedule_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDSCHEDULELISTFRG: {
          if ("layout/dashboard_schedule_list_frg_0".equals(tag)) {
            return new DashboardScheduleListFrgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_schedule_list_frg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPEXISTINGSUBSCRIPTIONSSLIDEPAGEITEM: {
          // The slide_page_item layouts (keys 63, 64, 65 and 67) are separate from the slide_page
          // layouts with keys 29 to 32. An item view passed with its page's layout id has a tag
          // ending in _item_0 and is rejected by the page case.
          if ("layout/fragment_group_existing_subscriptions_slide_page_item_0".equals(tag)) {
            return new FragmentGroupExistingSubscriptionsSlidePageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_existing_subscriptions_slide_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPLINKEDGROUPSSLIDEPAGEITEM: {
          if ("layout/fragment_group_linked_groups_slide_page_item_0".equals(tag)) {
            return new FragmentGroupLinkedGroupsSlidePageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_linked_groups_slide_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPLINKEDTEAMSSLIDEPAGEITEM: {
          if ("layout/fragment_group_linked_teams_slide_page_item_0".equals(tag)) {
            return new FragmentGroupLinkedTeamsSlidePageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_linked_teams_slide_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPNEWSUBSCRIPTIONSSLIDEPAGE: {
          // fragment_group_new_subscriptions_slide_page has key 66, and no matching _item layout
          // is registered here. Rows inside it are bound only if they use one of the layouts
          // listed in this mapper.
          if ("layout/fragment_group_new_subscriptions_slide_page_0".equals(tag)) {
            return new FragmentGroupNewSubscriptionsSlidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_new_subscriptions_slide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPOWNEDGROUPSSLIDEPAGEITEM: {
          if ("layout/fragment_group_owned_groups_slide_page_item_0".equals(tag)) {
            return new FragmentGroupOwnedGroupsSlidePageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_owned_groups_slide_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERHEADSHOTLISTITEM: {
          if ("layout/player_headshot_list_item_0".equals(tag)) {
            return new PlayerHeadshotListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_headshot_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTVENUEITEM: {
          if ("layout/select_venue_item_0".equals(tag)) {
            return new SelectVenueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_venue_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCOMPETITION: {
          if ("layout/activity_select_competition_0".equals(tag)) {
            return new ActivitySelectCompetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_competition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTEXISTINGEVENT: {
          if ("layout/activity_select_existing_event_0".equals(tag)) {
            return new ActivitySelectExistingEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_existing_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTOPPOSITIONTEAM: {
          if ("layout/activity_select_opposition_team_0".equals(tag)) {
            return new ActivitySelectOppositionTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_opposition_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTROUND: {
          if ("layout/activity_select_round_0".equals(tag)) {
            return new ActivitySelectRoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_round is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTVENUE: {
          if ("layout/activity_select_venue_0".equals(tag)) {
            return new ActivitySelectVenueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_venue is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSESSMENTHEADGUARDBOTTOMSHEETITEM: {
          if ("layout/assessment_headguard_bottom_sheet_item_0".equals(tag)) {
            return new AssessmentHeadguardBottomSheetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assessment_headguard_bottom_sheet_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDCONTENTGROUPVERSION: {
          if ("layout/dashboard_content_group_version_0".equals(tag)) {
            return new DashboardContentGroupVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_content_group_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTOPENCASE: {
          if ("layout/activity_select_open_case_0".equals(tag)) {
            // The final case follows the same shape as every other: return on an exact tag match,
            // throw otherwise. A new layout's case can copy it, changing the constant, the
            // literal, the class and the message together.
            return new ActivitySelectOpenCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_open_case is invalid. Received: " + tag);
        }
      }
    }
    // Reached when localizedLayoutId is 0, meaning the resource id is absent from
    // INTERNAL_LAYOUT_ID_LOOKUP. For every one of the 77 keys in the table, the matching case
    // either returns a binding or throws, so no registered layout falls through to here.
    return null;
  }

  /**
   * Overload for a layout whose root yields several views. It returns null or throws and never
   * builds a binding: null or empty input gives null, an unknown layout gives null, and a known
   * layout gives null once the first view is found to carry a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check comes first, so the views[0] read below cannot fail with a NullPointerException
    // or an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining entries in the array are not examined. A
      // missing tag on a known layout still throws, matching the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both a known layout with a tagged first view and an unknown layout end here with null. A
    // caller cannot tell the two apart from the result.
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id and returns 0 when nothing matches. Example:
   * layout/select_round_item_0 returns R.layout.select_round_item. Both layout/select_round_item_1
   * and select_round_item_0 without the layout/ prefix return 0, because HashMap lookup needs the
   * exact string.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, so without this early return a null tag would still be looked up
    // and then yield 0. Returning here also avoids initialising InnerLayoutIdLookup just to reject
    // a null.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys starts that class's static initialiser, so the
    // table is built during the first call with a non-null tag and reused afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer. It is mapped to 0 explicitly, because unboxing null
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding-variable id in InnerBrLookup. Only id 0 is present, giving _all; any other
   * id returns null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with two new mapper instances on each call: the data binding library's base
   * adapters mapper and the mapper from com.lanreno.genericadapter. The list is created per call,
   * so a caller that changes it affects no other caller. Its capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified names are needed because both dependency classes share the simple name
    // DataBinderMapperImpl with this class. An import would clash with the class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanreno.genericadapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the variable-id names. Because it is a separate class, its table is built
   * only when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry, id 0 mapped to _all, which is the capacity of 1 given above. Adding
      // variable names would mean more puts here, and convertBrIdToString would return them with
      // no other change.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-layout table. Loading it on first access defers building 75
   * entries until getLayoutId is first called. Class initialisation in Java runs once and is
   * thread safe, so no locking is needed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 75 equals the entry count. With HashMap's default load factor the
     * table still resizes once while being filled, which affects only speed and not correctness.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      // Each key is the exact tag that the getDataBinder case for the same layout compares
      // against, and each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key.
      // Together they take a tag to a resource id, then to a local key, then to a binding class.
      // Example: layout/dashboard_headguard_0 gives R.layout.dashboard_headguard, which the other
      // table maps to 57.
      sKeys.put("layout/activity_assessment_close_case_0", R.layout.activity_assessment_close_case);
      sKeys.put("layout/activity_assessment_vertical_0", R.layout.activity_assessment_vertical);
      sKeys.put("layout/activity_my_members_item_0", R.layout.activity_my_members_item);
      sKeys.put("layout/activity_nzr_terms_0", R.layout.activity_nzr_terms);
      sKeys.put("layout/activity_player_ecs_0", R.layout.activity_player_ecs);
      sKeys.put("layout/activity_player_ecs_item_0", R.layout.activity_player_ecs_item);
      sKeys.put("layout/activity_select_player_0", R.layout.activity_select_player);
      sKeys.put("layout/activity_select_team_0", R.layout.activity_select_team);
      sKeys.put("layout/assessment_bottom_sheet_item_0", R.layout.assessment_bottom_sheet_item);
      sKeys.put("layout/asx_part_afl_outcome_frag_0", R.layout.asx_part_afl_outcome_frag);
      sKeys.put("layout/asx_part_assessment_mode_list_frag_0", R.layout.asx_part_assessment_mode_list_frag);
      sKeys.put("layout/asx_part_bottom_container_0", R.layout.asx_part_bottom_container);
      sKeys.put("layout/asx_part_check_in_frag_0", R.layout.asx_part_check_in_frag);
      sKeys.put("layout/asx_part_child_symptoms_overall_results_and_comment_frag_0", R.layout.asx_part_child_symptoms_overall_results_and_comment_frag);
      sKeys.put("layout/asx_part_day_of_injury_symptoms_frag_0", R.layout.asx_part_day_of_injury_symptoms_frag);
      // The key string and the R.layout name both keep three underscores, as the case for key 16
      // does. A tag written with a single underscore would make getLayoutId return 0.
      sKeys.put("layout/asx_part_day_of_injury_symptoms_frag___scale_0", R.layout.asx_part_day_of_injury_symptoms_frag___scale);
      sKeys.put("layout/asx_part_decision_made_by_frag_0", R.layout.asx_part_decision_made_by_frag);
      sKeys.put("layout/asx_part_gcs_frag_0", R.layout.asx_part_gcs_frag);
      sKeys.put("layout/asx_part_independent_doctor_initiated_input_frag_0", R.layout.asx_part_independent_doctor_initiated_input_frag);
      sKeys.put("layout/asx_part_nrl_hia_diagnosis_frag_0", R.layout.asx_part_nrl_hia_diagnosis_frag);
      sKeys.put("layout/asx_part_outcome_frag_0", R.layout.asx_part_outcome_frag);
      sKeys.put("layout/asx_part_parental_asx_of_child_symptoms_overall_results_frag_0", R.layout.asx_part_parental_asx_of_child_symptoms_overall_results_frag);
      sKeys.put("layout/dashboard_members_frg_0", R.layout.dashboard_members_frg);
      sKeys.put("layout/dashboard_members_item_0", R.layout.dashboard_members_item);
      sKeys.put("layout/dashboard_out_of_play_frg_0", R.layout.dashboard_out_of_play_frg);
      sKeys.put("layout/dashboard_player_item_0", R.layout.dashboard_player_item);
      sKeys.put("layout/default_button_item_0", R.layout.default_button_item);
      sKeys.put("layout/default_checkbox_item_0", R.layout.default_checkbox_item);
      sKeys.put("layout/fragment_group_existing_subscriptions_slide_page_0", R.layout.fragment_group_existing_subscriptions_slide_page);
      sKeys.put("layout/fragment_group_linked_groups_slide_page_0", R.layout.fragment_group_linked_groups_slide_page);
      sKeys.put("layout/fragment_group_linked_teams_slide_page_0", R.layout.fragment_group_linked_teams_slide_page);
      sKeys.put("layout/fragment_group_owned_groups_slide_page_0", R.layout.fragment_group_owned_groups_slide_page);
      sKeys.put("layout/fragment_logging_rtp_stage_0", R.layout.fragment_logging_rtp_stage);
      sKeys.put("layout/generic_two_option_question_item_0", R.layout.generic_two_option_question_item);
      sKeys.put("layout/headguard_bottom_sheet_0", R.layout.headguard_bottom_sheet);
      sKeys.put("layout/layout_notification_content_0", R.layout.layout_notification_content);
      sKeys.put("layout/nw_settings_save_0", R.layout.nw_settings_save);
      sKeys.put("layout/select_competition_item_0", R.layout.select_competition_item);
      sKeys.put("layout/select_existing_event_item_0", R.layout.select_existing_event_item);
      sKeys.put("layout/select_open_case_list_item_0", R.layout.select_open_case_list_item);
      sKeys.put("layout/select_opposition_team_item_0", R.layout.select_opposition_team_item);
      sKeys.put("layout/select_round_item_0", R.layout.select_round_item);
      // The select_team_item and select_teams_item entries have distinct keys, so both survive in
      // the map. Swapping their values would make getLayoutId report the other layout for each
      // tag.
      sKeys.put("layout/select_team_item_0", R.layout.select_team_item);
      sKeys.put("layout/select_teams_item_0", R.layout.select_teams_item);
      sKeys.put("layout/team_filter_bottom_sheet_0", R.layout.team_filter_bottom_sheet);
      sKeys.put("layout/toolbar_with_title_cancel_0", R.layout.toolbar_with_title_cancel);
      sKeys.put("layout/activity_general_advice_detail_0", R.layout.activity_general_advice_detail);
      sKeys.put("layout/activity_home_exercise_list_detail_0", R.layout.activity_home_exercise_list_detail);
      sKeys.put("layout/activity_info_sections_0", R.layout.activity_info_sections);
      sKeys.put("layout/activity_logging_rtp_stage_0", R.layout.activity_logging_rtp_stage);
      sKeys.put("layout/activity_my_members_open_cases_item_0", R.layout.activity_my_members_open_cases_item);
      sKeys.put("layout/dashboard_baseline_frg_0", R.layout.dashboard_baseline_frg);
      sKeys.put("layout/dashboard_baseline_members_item_0", R.layout.dashboard_baseline_members_item);
      sKeys.put("layout/dashboard_group_member_home_exercise_item_0", R.layout.dashboard_group_member_home_exercise_item);
      sKeys.put("layout/dashboard_group_member_home_exercise_list_item_0", R.layout.dashboard_group_member_home_exercise_list_item);
      sKeys.put("layout/dashboard_group_version_general_advice_item_0", R.layout.dashboard_group_version_general_advice_item);
      sKeys.put("layout/dashboard_headguard_0", R.layout.dashboard_headguard);
      sKeys.put("layout/dashboard_headguard_concussion_advice_item_0", R.layout.dashboard_headguard_concussion_advice_item);
      sKeys.put("layout/dashboard_headguard_member_0", R.layout.dashboard_headguard_member);
      sKeys.put("layout/dashboard_out_of_play_item_0", R.layout.dashboard_out_of_play_item);
      sKeys.put("layout/dashboard_schedule_item_0", R.layout.dashboard_schedule_item);
      sKeys.put("layout/dashboard_schedule_list_frg_0", R.layout.dashboard_schedule_list_frg);
      sKeys.put("layout/fragment_group_existing_subscriptions_slide_page_item_0", R.layout.fragment_group_existing_subscriptions_slide_page_item);
      sKeys.put("layout/fragment_group_linked_groups_slide_page_item_0", R.layout.fragment_group_linked_groups_slide_page_item);
      sKeys.put("layout/fragment_group_linked_teams_slide_page_item_0", R.layout.fragment_group_linked_teams_slide_page_item);
      sKeys.put("layout/fragment_group_new_subscriptions_slide_page_0", R.layout.fragment_group_new_subscriptions_slide_page);
      sKeys.put("layout/fragment_group_owned_groups_slide_page_item_0", R.layout.fragment_group_owned_groups_slide_page_item);
      sKeys.put("layout/player_headshot_list_item_0", R.layout.player_headshot_list_item);
      sKeys.put("layout/select_venue_item_0", R.layout.select_venue_item);
      sKeys.put("layout/activity_select_competition_0", R.layout.activity_select_competition);
      sKeys.put("layout/activity_select_existing_event_0", R.layout.activity_select_existing_event);
      sKeys.put("layout/activity_select_opposition_team_0", R.layout.activity_select_opposition_team);
      sKeys.put("layout/activity_select_round_0", R.layout.activity_select_round);
      sKeys.put("layout/activity_select_venue_0", R.layout.activity_select_venue);
      sKeys.put("layout/assessment_headguard_bottom_sheet_item_0", R.layout.assessment_headguard_bottom_sheet_item);
      sKeys.put("layout/dashboard_content_group_version_0", R.layout.dashboard_content_group_version);
      // HashMap.put with an existing key replaces its value, so a duplicated tag string anywhere
      // in this block would leave the earlier layout unreachable through getLayoutId, with no
      // error at load time.
      sKeys.put("layout/activity_select_open_case_0", R.layout.activity_select_open_case);
    }
  }
}
