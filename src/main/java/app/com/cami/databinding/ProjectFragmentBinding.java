/*
 * Holds direct references to every view of the project_fragment layout so callers can reach them
 * without repeated lookups. The inflate overloads turn the layout into a view tree and pass its
 * root to bind. bind fetches each required child by id in a fixed order, then calls the private
 * constructor with all of them at once. If any lookup fails, bind stops at that view and throws
 * with its resource name, so a binding object exists only when every view was found. The two
 * nested layouts are kept as their own binding types rather than as plain views.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * Immutable holder: every field is final and assigned once in the constructor, and instances come
 * only from bind, because the constructor is private.
 */
public final class ProjectFragmentBinding implements ViewBinding {
  /**
   * The view that bind received, typed as ConstraintLayout by a cast in bind; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEditProject;

  @NonNull
  public final ProgressBar checklistProgress;

  @NonNull
  public final ConstraintLayout clEquipment;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clMobile;

  @NonNull
  public final ConstraintLayout clViewData;

  @NonNull
  public final CardView cvMaintenanceQueue;

  @NonNull
  public final CardView cvReport;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivEquipment;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivMobile;

  @NonNull
  public final AppCompatImageView ivRadioMaintenance;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivSpinnerDown;

  @NonNull
  public final NestedScrollView nsProject;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final AppCompatSpinner spinnerProject;

  /**
   * A binding for the included toolbar layout, not a view; its own fields give access to the views
   * inside it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarProject;

  /**
   * Like toolbarProject, a nested binding built from the view found under the topView id.
   */
  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final AppCompatTextView tvEquipment;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvMaintenance;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvNoProjectAssigned;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvRefresh;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvReportSubText;

  private ProjectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditProject, @NonNull ProgressBar checklistProgress,
      @NonNull ConstraintLayout clEquipment, @NonNull ConstraintLayout clLocation,
      @NonNull ConstraintLayout clMobile, @NonNull ConstraintLayout clViewData,
      @NonNull CardView cvMaintenanceQueue, @NonNull CardView cvReport,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView ivEquipment, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivMobile, @NonNull AppCompatImageView ivRadioMaintenance,
      @NonNull AppCompatImageView ivRefresh, @NonNull AppCompatImageView ivReport,
      @NonNull AppCompatImageView ivSpinnerDown, @NonNull NestedScrollView nsProject,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioNo, @NonNull RadioButton radioYes, @NonNull RecyclerView rvOptions,
      @NonNull AppCompatSpinner spinnerProject, @NonNull ToolbarLayoutBinding toolbarProject,
      @NonNull TopViewBinding topView, @NonNull AppCompatTextView tvEquipment,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvMaintenance,
      @NonNull AppCompatTextView tvMobile, @NonNull AppCompatTextView tvNoProjectAssigned,
      @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvRefresh,
      @NonNull AppCompatTextView tvReport, @NonNull AppCompatTextView tvReportSubText) {
    this.rootView = rootView;
    this.btnEditProject = btnEditProject;
    this.checklistProgress = checklistProgress;
    this.clEquipment = clEquipment;
    this.clLocation = clLocation;
    this.clMobile = clMobile;
    this.clViewData = clViewData;
    this.cvMaintenanceQueue = cvMaintenanceQueue;
    this.cvReport = cvReport;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivEquipment = ivEquipment;
    this.ivLocation = ivLocation;
    this.ivMobile = ivMobile;
    this.ivRadioMaintenance = ivRadioMaintenance;
    this.ivRefresh = ivRefresh;
    this.ivReport = ivReport;
    this.ivSpinnerDown = ivSpinnerDown;
    this.nsProject = nsProject;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.rvOptions = rvOptions;
    this.spinnerProject = spinnerProject;
    this.toolbarProject = toolbarProject;
    this.topView = topView;
    this.tvEquipment = tvEquipment;
    this.tvLocation = tvLocation;
    this.tvMaintenance = tvMaintenance;
    this.tvMobile = tvMobile;
    this.tvNoProjectAssigned = tvNoProjectAssigned;
    this.tvProgress = tvProgress;
    this.tvRefresh = tvRefresh;
    this.tvReport = tvReport;
    this.tvReportSubText = tvReportSubText;
  }

  /**
   * Returns the same root view that was passed to bind, so a fragment can hand it back as its
   * content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static ProjectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates project_fragment and binds it; parent, if given, supplies layout params, and
   * attachToParent decides whether the root is added to it.
   */
  @NonNull
  public static ProjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root; with true, LayoutInflater
    // would return parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.project_fragment, parent, false);
    // Attaching is done by hand after inflation so the root is already in the parent before bind
    // runs; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing root, for example one inflated elsewhere. Each required id
   * is looked up among the root's descendants in declaration order; the first null ends the
   * search, so only one missing view is ever reported even when several are absent.
   */
  @NonNull
  public static ProjectFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // The labelled block lets every failed lookup jump straight to the shared error code after it,
    // while a full pass ends in the return inside the block.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.btnEditProject;
      // findChildViewById is generic, so its result is cast to the declared local type; a view
      // with this id but of another class throws ClassCastException here instead of breaking out.
      AppCompatButton btnEditProject = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProject == null) {
        break missingId;
      }

      id = R.id.checklistProgress;
      ProgressBar checklistProgress = ViewBindings.findChildViewById(rootView, id);
      if (checklistProgress == null) {
        break missingId;
      }

      id = R.id.clEquipment;
      ConstraintLayout clEquipment = ViewBindings.findChildViewById(rootView, id);
      if (clEquipment == null) {
        break missingId;
      }

      id = R.id.clLocation;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.clMobile;
      ConstraintLayout clMobile = ViewBindings.findChildViewById(rootView, id);
      if (clMobile == null) {
        break missingId;
      }

      id = R.id.clViewData;
      ConstraintLayout clViewData = ViewBindings.findChildViewById(rootView, id);
      if (clViewData == null) {
        break missingId;
      }

      id = R.id.cvMaintenanceQueue;
      CardView cvMaintenanceQueue = ViewBindings.findChildViewById(rootView, id);
      if (cvMaintenanceQueue == null) {
        break missingId;
      }

      id = R.id.cvReport;
      CardView cvReport = ViewBindings.findChildViewById(rootView, id);
      if (cvReport == null) {
        break missingId;
      }

      // The resource id uses the underscore form while the local and the field use camel case;
      // both refer to the same view.
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ivEquipment;
      AppCompatImageView ivEquipment = ViewBindings.findChildViewById(rootView, id);
      if (ivEquipment == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivMobile;
      AppCompatImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.ivRadioMaintenance;
      AppCompatImageView ivRadioMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioMaintenance == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivReport;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivSpinnerDown;
      AppCompatImageView ivSpinnerDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinnerDown == null) {
        break missingId;
      }

      id = R.id.nsProject;
      NestedScrollView nsProject = ViewBindings.findChildViewById(rootView, id);
      if (nsProject == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioNo;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radioYes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.spinnerProject;
      AppCompatSpinner spinnerProject = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProject == null) {
        break missingId;
      }

      // The toolbar is found as a plain View, since only its nested binding is kept; the null
      // check must come before ToolbarLayoutBinding.bind is called on it.
      id = R.id.toolbarProject;
      View toolbarProject = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProject == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarProject = ToolbarLayoutBinding.bind(toolbarProject);

      // Same pattern as the toolbar: the view is checked for null, then wrapped by
      // TopViewBinding.bind.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      TopViewBinding binding_topView = TopViewBinding.bind(topView);

      id = R.id.tvEquipment;
      AppCompatTextView tvEquipment = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipment == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMaintenance;
      AppCompatTextView tvMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenance == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      AppCompatTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvNoProjectAssigned;
      AppCompatTextView tvNoProjectAssigned = ViewBindings.findChildViewById(rootView, id);
      if (tvNoProjectAssigned == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      AppCompatTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvReport;
      AppCompatTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvReportSubText;
      AppCompatTextView tvReportSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSubText == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. The root is cast to ConstraintLayout here, so a
      // root of any other type throws ClassCastException instead of the missing-view error.
      return new ProjectFragmentBinding((ConstraintLayout) rootView, btnEditProject,
          checklistProgress, clEquipment, clLocation, clMobile, clViewData, cvMaintenanceQueue,
          cvReport, guidelineLeft, guidelineRight, ivEquipment, ivLocation, ivMobile,
          ivRadioMaintenance, ivRefresh, ivReport, ivSpinnerDown, nsProject, progressBar,
          radioGroup, radioNo, radioYes, rvOptions, spinnerProject, binding_toolbarProject,
          binding_topView, tvEquipment, tvLocation, tvMaintenance, tvMobile, tvNoProjectAssigned,
          tvProgress, tvRefresh, tvReport, tvReportSubText);
    }
    // Turns the numeric id left by the break into its full "package:id/name" resource name for a
    // readable message; for example, if checklistProgress were absent, btnEditProject would
    // already have been found, id would hold R.id.checklistProgress, and the message would end
    // with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
