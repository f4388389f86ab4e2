/*
 * Binds the views of the layout asx_part_premier_league_video_review_removal_frag to typed,
 * non-null fields in one pass. Callers use either inflate, which builds the view tree and hands
 * its root to bind, or bind alone on a tree that already exists. bind looks up each required id in
 * a fixed order and calls the private constructor only when every lookup succeeds. If any view is
 * missing, no binding is made and a NullPointerException names the first id not found. After
 * construction the object holds only final references, so its fields stay fixed for the life of
 * that view tree.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

/**
 * Instances come only from bind, directly or through inflate, so every public field is a view
 * found under one root.
 */
public final class AsxPartPremierLeagueVideoReviewRemovalFragBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed as RelativeLayout because bind casts the passed root to that
   * class, and a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a View: bind wraps the view found at container_bottom with that
   * part's own bind, so its inner views are reached through this object.
   */
  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  /**
   * Found by the id content and typed as GridLayout; a view with that id of another class would
   * fail at the assignment in bind.
   */
  @NonNull
  public final GridLayout content;

  /**
   * The LinearLayout fields hold section and group containers found by id; the binding only keeps
   * references and sets no visibility or content on them.
   */
  @NonNull
  public final LinearLayout plCodeAmberSection;

  @NonNull
  public final LinearLayout plCodeGreenSection;

  @NonNull
  public final LinearLayout plGroupReasonNotCommunicatedAsCodeRed;

  @NonNull
  public final LinearLayout plGroupReasonsVideoReviewRemovalGeneralComments;

  @NonNull
  public final LinearLayout plGroupWhatWereTheCodeAmberSigns;

  @NonNull
  public final LinearLayout plReasonGroupNotCommunicatedAsCodeAmber;

  /**
   * The RegularTextView fields are kept separately from the RegularEditText fields with similar
   * names, for example plReasonNotCommunicatedAsCodeRed and tvPlReasonNotCommunicatedAsCodeRed,
   * because each has its own id in the layout.
   */
  @NonNull
  public final RegularTextView plReasonNotCommunicatedAsCodeRed;

  /**
   * The TwoOptionQuestionLine fields use the custom widget from nz.co.lorrovik.widget; this
   * binding neither reads nor sets their state.
   */
  @NonNull
  public final TwoOptionQuestionLine plReasonsVideoReviewDeemedToBeCodeGreen;

  @NonNull
  public final TwoOptionQuestionLine plReasonsVideoReviewRemovalConsensus;

  /**
   * Unlike its neighbours with the pl prefix, this one is an editable RegularEditText and not a
   * TextView or question line.
   */
  @NonNull
  public final RegularEditText plReasonsVideoReviewRemovalConsensusNotReached;

  @NonNull
  public final RegularTextView plReasonsVideoReviewRemovalGeneralComments;

  @NonNull
  public final TwoOptionQuestionLine plVidReviewRemovalCommunicatedAsCodeAmber;

  @NonNull
  public final TwoOptionQuestionLine plVidReviewRemovalCommunicatedAsCodeRed;

  /**
   * Que1 to Que6 map one to one onto the ids pl_vid_review_removal_que_1 to
   * pl_vid_review_removal_que_6, so renumbering ids in the layout means changing these fields in
   * the same way.
   */
  @NonNull
  public final TwoOptionQuestionLine plVidReviewRemovalQue1;

  @NonNull
  public final TwoOptionQuestionLine plVidReviewRemovalQue2;

  @NonNull
  public final TwoOptionQuestionLine plVidReviewRemovalQue3;

  @NonNull
  public final TwoOptionQuestionLine plVidReviewRemovalQue4;

  @NonNull
  public final TwoOptionQuestionLine plVidReviewRemovalQue5;

  @NonNull
  public final TwoOptionQuestionLine plVidReviewRemovalQue6;

  @NonNull
  public final TwoOptionQuestionLine plVideoReviewRemovalCodeAmberSignsEvident;

  @NonNull
  public final RegularTextView premierLeagueReasonsVideoReviewRemovalCodeRedFindings;

  /**
   * Found by id like the other containers; nothing here adds children to it.
   */
  @NonNull
  public final LinearLayout questionContainer;

  /**
   * The tv-prefixed fields are the editable text inputs; callers read any entered text straight
   * from these references.
   */
  @NonNull
  public final RegularEditText tvPlReasonNotCommunicatedAsCodeAmber;

  @NonNull
  public final RegularEditText tvPlReasonNotCommunicatedAsCodeRed;

  @NonNull
  public final RegularEditText tvPlReasonsVideoReviewRemovalGeneralComments;

  @NonNull
  public final RegularEditText tvPlWhatWereTheCodeAmberSigns;

  @NonNull
  public final RegularEditText tvPremierLeagueReasonsVideoReviewRemovalCodeRedFindings;

  private AsxPartPremierLeagueVideoReviewRemovalFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom, @NonNull GridLayout content,
      @NonNull LinearLayout plCodeAmberSection, @NonNull LinearLayout plCodeGreenSection,
      @NonNull LinearLayout plGroupReasonNotCommunicatedAsCodeRed,
      @NonNull LinearLayout plGroupReasonsVideoReviewRemovalGeneralComments,
      @NonNull LinearLayout plGroupWhatWereTheCodeAmberSigns,
      @NonNull LinearLayout plReasonGroupNotCommunicatedAsCodeAmber,
      @NonNull RegularTextView plReasonNotCommunicatedAsCodeRed,
      @NonNull TwoOptionQuestionLine plReasonsVideoReviewDeemedToBeCodeGreen,
      @NonNull TwoOptionQuestionLine plReasonsVideoReviewRemovalConsensus,
      @NonNull RegularEditText plReasonsVideoReviewRemovalConsensusNotReached,
      @NonNull RegularTextView plReasonsVideoReviewRemovalGeneralComments,
      @NonNull TwoOptionQuestionLine plVidReviewRemovalCommunicatedAsCodeAmber,
      @NonNull TwoOptionQuestionLine plVidReviewRemovalCommunicatedAsCodeRed,
      @NonNull TwoOptionQuestionLine plVidReviewRemovalQue1,
      @NonNull TwoOptionQuestionLine plVidReviewRemovalQue2,
      @NonNull TwoOptionQuestionLine plVidReviewRemovalQue3,
      @NonNull TwoOptionQuestionLine plVidReviewRemovalQue4,
      @NonNull TwoOptionQuestionLine plVidReviewRemovalQue5,
      @NonNull TwoOptionQuestionLine plVidReviewRemovalQue6,
      @NonNull TwoOptionQuestionLine plVideoReviewRemovalCodeAmberSignsEvident,
      @NonNull RegularTextView premierLeagueReasonsVideoReviewRemovalCodeRedFindings,
      @NonNull LinearLayout questionContainer,
      @NonNull RegularEditText tvPlReasonNotCommunicatedAsCodeAmber,
      @NonNull RegularEditText tvPlReasonNotCommunicatedAsCodeRed,
      @NonNull RegularEditText tvPlReasonsVideoReviewRemovalGeneralComments,
      @NonNull RegularEditText tvPlWhatWereTheCodeAmberSigns,
      @NonNull RegularEditText tvPremierLeagueReasonsVideoReviewRemovalCodeRedFindings) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.content = content;
    this.plCodeAmberSection = plCodeAmberSection;
    this.plCodeGreenSection = plCodeGreenSection;
    this.plGroupReasonNotCommunicatedAsCodeRed = plGroupReasonNotCommunicatedAsCodeRed;
    this.plGroupReasonsVideoReviewRemovalGeneralComments = plGroupReasonsVideoReviewRemovalGeneralComments;
    this.plGroupWhatWereTheCodeAmberSigns = plGroupWhatWereTheCodeAmberSigns;
    this.plReasonGroupNotCommunicatedAsCodeAmber = plReasonGroupNotCommunicatedAsCodeAmber;
    this.plReasonNotCommunicatedAsCodeRed = plReasonNotCommunicatedAsCodeRed;
    this.plReasonsVideoReviewDeemedToBeCodeGreen = plReasonsVideoReviewDeemedToBeCodeGreen;
    this.plReasonsVideoReviewRemovalConsensus = plReasonsVideoReviewRemovalConsensus;
    this.plReasonsVideoReviewRemovalConsensusNotReached = plReasonsVideoReviewRemovalConsensusNotReached;
    this.plReasonsVideoReviewRemovalGeneralComments = plReasonsVideoReviewRemovalGeneralComments;
    this.plVidReviewRemovalCommunicatedAsCodeAmber = plVidReviewRemovalCommunicatedAsCodeAmber;
    this.plVidReviewRemovalCommunicatedAsCodeRed = plVidReviewRemovalCommunicatedAsCodeRed;
    this.plVidReviewRemovalQue1 = plVidReviewRemovalQue1;
    this.plVidReviewRemovalQue2 = plVidReviewRemovalQue2;
    this.plVidReviewRemovalQue3 = plVidReviewRemovalQue3;
    this.plVidReviewRemovalQue4 = plVidReviewRemovalQue4;
    this.plVidReviewRemovalQue5 = plVidReviewRemovalQue5;
    this.plVidReviewRemovalQue6 = plVidReviewRemovalQue6;
    this.plVideoReviewRemovalCodeAmberSignsEvident = plVideoReviewRemovalCodeAmberSignsEvident;
    this.premierLeagueReasonsVideoReviewRemovalCodeRedFindings = premierLeagueReasonsVideoReviewRemovalCodeRedFindings;
    this.questionContainer = questionContainer;
    this.tvPlReasonNotCommunicatedAsCodeAmber = tvPlReasonNotCommunicatedAsCodeAmber;
    this.tvPlReasonNotCommunicatedAsCodeRed = tvPlReasonNotCommunicatedAsCodeRed;
    this.tvPlReasonsVideoReviewRemovalGeneralComments = tvPlReasonsVideoReviewRemovalGeneralComments;
    this.tvPlWhatWereTheCodeAmberSigns = tvPlWhatWereTheCodeAmberSigns;
    this.tvPremierLeagueReasonsVideoReviewRemovalCodeRedFindings = tvPremierLeagueReasonsVideoReviewRemovalCodeRedFindings;
  }

  /**
   * Returns the same root that was passed to bind, not a copy, so attaching or removing it affects
   * the live tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached tree with no parent layout params; the caller must add the root somewhere
   * itself.
   */
  @NonNull
  public static AsxPartPremierLeagueVideoReviewRemovalFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false is the one combination that never reaches parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since it is dereferenced in addView;
   * with false, parent may be null and is used only for layout params.
   */
  @NonNull
  public static AsxPartPremierLeagueVideoReviewRemovalFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout's own root rather than the parent,
    // which is what bind needs; a non-null parent still supplies the right LayoutParams.
    View root = inflater.inflate(R.layout.asx_part_premier_league_video_review_removal_frag, parent, false);
    // Attaching by hand after inflation gives the same end result as attachToRoot true, while
    // keeping the returned view as the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout missing an id fails here at
    // inflation time.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout holding all the required
   * ids, for example one inflated by a fragment or an adapter.
   */
  @NonNull
  public static AsxPartPremierLeagueVideoReviewRemovalFragBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and the first absent id ends the block; for example, if
    // container_bottom exists but content does not, id still holds R.id.content when the break
    // happens, so the error names content.
    missingId: {
      // id is assigned before each lookup so that, at any break, it always names the view that was
      // just searched for.
      id = R.id.container_bottom;
      // findChildViewById searches below rootView, so the root itself is never matched even if it
      // carries one of these ids.
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // The nested part is bound as soon as its view is found, so any failure inside that part's
      // own bind comes before the remaining lookups here.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.content;
      // The result type comes from the assignment target, so a view found under this id but of
      // another class fails on assignment rather than returning null.
      GridLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pl_code_amber_section;
      LinearLayout plCodeAmberSection = ViewBindings.findChildViewById(rootView, id);
      if (plCodeAmberSection == null) {
        break missingId;
      }

      id = R.id.pl_code_green_section;
      LinearLayout plCodeGreenSection = ViewBindings.findChildViewById(rootView, id);
      if (plCodeGreenSection == null) {
        break missingId;
      }

      id = R.id.pl_group_reason_not_communicated_as_code_red;
      LinearLayout plGroupReasonNotCommunicatedAsCodeRed = ViewBindings.findChildViewById(rootView, id);
      if (plGroupReasonNotCommunicatedAsCodeRed == null) {
        break missingId;
      }

      id = R.id.pl_group_reasons_video_review_removal_general_comments;
      LinearLayout plGroupReasonsVideoReviewRemovalGeneralComments = ViewBindings.findChildViewById(rootView, id);
      if (plGroupReasonsVideoReviewRemovalGeneralComments == null) {
        break missingId;
      }

      id = R.id.pl_group_what_were_the_code_amber_signs;
      LinearLayout plGroupWhatWereTheCodeAmberSigns = ViewBindings.findChildViewById(rootView, id);
      if (plGroupWhatWereTheCodeAmberSigns == null) {
        break missingId;
      }

      id = R.id.pl_reason_group_not_communicated_as_code_amber;
      LinearLayout plReasonGroupNotCommunicatedAsCodeAmber = ViewBindings.findChildViewById(rootView, id);
      if (plReasonGroupNotCommunicatedAsCodeAmber == null) {
        break missingId;
      }

      id = R.id.pl_reason_not_communicated_as_code_red;
      RegularTextView plReasonNotCommunicatedAsCodeRed = ViewBindings.findChildViewById(rootView, id);
      if (plReasonNotCommunicatedAsCodeRed == null) {
        break missingId;
      }

      id = R.id.pl_reasons_video_review_deemed_to_be_code_green;
      TwoOptionQuestionLine plReasonsVideoReviewDeemedToBeCodeGreen = ViewBindings.findChildViewById(rootView, id);
      if (plReasonsVideoReviewDeemedToBeCodeGreen == null) {
        break missingId;
      }

      id = R.id.pl_reasons_video_review_removal_consensus;
      TwoOptionQuestionLine plReasonsVideoReviewRemovalConsensus = ViewBindings.findChildViewById(rootView, id);
      if (plReasonsVideoReviewRemovalConsensus == null) {
        break missingId;
      }

      id = R.id.pl_reasons_video_review_removal_consensus_not_reached;
      RegularEditText plReasonsVideoReviewRemovalConsensusNotReached = ViewBindings.findChildViewById(rootView, id);
      if (plReasonsVideoReviewRemovalConsensusNotReached == null) {
        break missingId;
      }

      id = R.id.pl_reasons_video_review_removal_general_comments;
      RegularTextView plReasonsVideoReviewRemovalGeneralComments = ViewBindings.findChildViewById(rootView, id);
      if (plReasonsVideoReviewRemovalGeneralComments == null) {
        break missingId;
      }

      id = R.id.pl_vid_review_removal_communicated_as_code_amber;
      TwoOptionQuestionLine plVidReviewRemovalCommunicatedAsCodeAmber = ViewBindings.findChildViewById(rootView, id);
      if (plVidReviewRemovalCommunicatedAsCodeAmber == null) {
        break missingId;
      }

      id = R.id.pl_vid_review_removal_communicated_as_code_red;
      TwoOptionQuestionLine plVidReviewRemovalCommunicatedAsCodeRed = ViewBindings.findChildViewById(rootView, id);
      if (plVidReviewRemovalCommunicatedAsCodeRed == null) {
        break missingId;
      }

      id = R.id.pl_vid_review_removal_que_1;
      TwoOptionQuestionLine plVidReviewRemovalQue1 = ViewBindings.findChildViewById(rootView, id);
      if (plVidReviewRemovalQue1 == null) {
        break missingId;
      }

      id = R.id.pl_vid_review_removal_que_2;
      TwoOptionQuestionLine plVidReviewRemovalQue2 = ViewBindings.findChildViewById(rootView, id);
      if (plVidReviewRemovalQue2 == null) {
        break missingId;
      }

      id = R.id.pl_vid_review_removal_que_3;
      TwoOptionQuestionLine plVidReviewRemovalQue3 = ViewBindings.findChildViewById(rootView, id);
      if (plVidReviewRemovalQue3 == null) {
        break missingId;
      }

      id = R.id.pl_vid_review_removal_que_4;
      TwoOptionQuestionLine plVidReviewRemovalQue4 = ViewBindings.findChildViewById(rootView, id);
      if (plVidReviewRemovalQue4 == null) {
        break missingId;
      }

      id = R.id.pl_vid_review_removal_que_5;
      TwoOptionQuestionLine plVidReviewRemovalQue5 = ViewBindings.findChildViewById(rootView, id);
      if (plVidReviewRemovalQue5 == null) {
        break missingId;
      }

      id = R.id.pl_vid_review_removal_que_6;
      TwoOptionQuestionLine plVidReviewRemovalQue6 = ViewBindings.findChildViewById(rootView, id);
      if (plVidReviewRemovalQue6 == null) {
        break missingId;
      }

      id = R.id.pl_video_review_removal_code_amber_signs_evident;
      TwoOptionQuestionLine plVideoReviewRemovalCodeAmberSignsEvident = ViewBindings.findChildViewById(rootView, id);
      if (plVideoReviewRemovalCodeAmberSignsEvident == null) {
        break missingId;
      }

      id = R.id.premier_league_reasons_video_review_removal_code_red_findings;
      RegularTextView premierLeagueReasonsVideoReviewRemovalCodeRedFindings = ViewBindings.findChildViewById(rootView, id);
      if (premierLeagueReasonsVideoReviewRemovalCodeRedFindings == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.tv_pl_reason_not_communicated_as_code_amber;
      RegularEditText tvPlReasonNotCommunicatedAsCodeAmber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlReasonNotCommunicatedAsCodeAmber == null) {
        break missingId;
      }

      id = R.id.tv_pl_reason_not_communicated_as_code_red;
      RegularEditText tvPlReasonNotCommunicatedAsCodeRed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlReasonNotCommunicatedAsCodeRed == null) {
        break missingId;
      }

      id = R.id.tv_pl_reasons_video_review_removal_general_comments;
      RegularEditText tvPlReasonsVideoReviewRemovalGeneralComments = ViewBindings.findChildViewById(rootView, id);
      if (tvPlReasonsVideoReviewRemovalGeneralComments == null) {
        break missingId;
      }

      id = R.id.tv_pl_what_were_the_code_amber_signs;
      RegularEditText tvPlWhatWereTheCodeAmberSigns = ViewBindings.findChildViewById(rootView, id);
      if (tvPlWhatWereTheCodeAmberSigns == null) {
        break missingId;
      }

      id = R.id.tv_premier_league_reasons_video_review_removal_code_red_findings;
      RegularEditText tvPremierLeagueReasonsVideoReviewRemovalCodeRedFindings = ViewBindings.findChildViewById(rootView, id);
      if (tvPremierLeagueReasonsVideoReviewRemovalCodeRedFindings == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast puts the RelativeLayout requirement on the
      // caller's root.
      return new AsxPartPremierLeagueVideoReviewRemovalFragBinding((RelativeLayout) rootView,
          binding_containerBottom, content, plCodeAmberSection, plCodeGreenSection,
          plGroupReasonNotCommunicatedAsCodeRed, plGroupReasonsVideoReviewRemovalGeneralComments,
          plGroupWhatWereTheCodeAmberSigns, plReasonGroupNotCommunicatedAsCodeAmber,
          plReasonNotCommunicatedAsCodeRed, plReasonsVideoReviewDeemedToBeCodeGreen,
          plReasonsVideoReviewRemovalConsensus, plReasonsVideoReviewRemovalConsensusNotReached,
          plReasonsVideoReviewRemovalGeneralComments, plVidReviewRemovalCommunicatedAsCodeAmber,
          plVidReviewRemovalCommunicatedAsCodeRed, plVidReviewRemovalQue1, plVidReviewRemovalQue2,
          plVidReviewRemovalQue3, plVidReviewRemovalQue4, plVidReviewRemovalQue5,
          plVidReviewRemovalQue6, plVideoReviewRemovalCodeAmberSignsEvident,
          premierLeagueReasonsVideoReviewRemovalCodeRedFindings, questionContainer,
          tvPlReasonNotCommunicatedAsCodeAmber, tvPlReasonNotCommunicatedAsCodeRed,
          tvPlReasonsVideoReviewRemovalGeneralComments, tvPlWhatWereTheCodeAmberSigns,
          tvPremierLeagueReasonsVideoReviewRemovalCodeRedFindings);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/name form,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a missing view fails at bind time, not at a later
    // field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
