/*
 * Gives typed access to the views of the fragment_projects layout, so callers do not have to look
 * ids up themselves. A caller either calls inflate, which inflates the layout and passes the new
 * root to bind, or calls bind on a root it already has. bind looks up every required id in one
 * fixed order. It wraps the five option rows, the toolbar and the top view in their own binding
 * classes, then hands every result to the private constructor, which stores them in final fields.
 * If any lookup returns null, no binding is built and bind throws a NullPointerException naming
 * the first missing id.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Meets the ViewBinding contract by returning the stored root from getRoot. All view fields are
 * public and final and are set only by the private constructor, so an instance does not change
 * after bind returns. Each view field comes from a lookup under the same root.
 */
public final class FragmentProjectsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It holds the exact view passed to bind, cast to
   * ConstraintLayout, so bind fails with a ClassCastException if the layout's root element is
   * another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id bottom_view. Field names are camel case, while some ids use
   * underscores, so match a field to the layout by the id used in bind, not by the field name.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnEditProject;

  @NonNull
  public final AppCompatButton btnSendEmail;

  /**
   * One of four ProgressBar fields, with checklistProgress, progressBar, syncProgress and
   * syncProgressBar each found under its own id. Because they share a type, the compiler cannot
   * catch one being passed in another's constructor slot.
   */
  @NonNull
  public final ProgressBar checklistProgress;

  @NonNull
  public final ConstraintLayout clEquipment;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clMobile;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final ConstraintLayout clViewData;

  @NonNull
  public final CardView cvAdminInspectionReport;

  @NonNull
  public final CardView cvAttachment;

  @NonNull
  public final CardView cvDocuments;

  @NonNull
  public final CardView cvMaintenanceQueue;

  @NonNull
  public final CardView cvNotes;

  @NonNull
  public final CardView cvRFI;

  @NonNull
  public final CardView cvReport;

  @NonNull
  public final CardView cvTodoList;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Unlike the plain view fields, the five item fields hold ItemOptionsBinding objects. Each is
   * returned by ItemOptionsBinding.bind for the view found under that item's id, so the row's
   * contents are reached through this binding rather than through a View field here.
   */
  @NonNull
  public final ItemOptionsBinding itemFifth;

  @NonNull
  public final ItemOptionsBinding itemFirst;

  @NonNull
  public final ItemOptionsBinding itemForth;

  @NonNull
  public final ItemOptionsBinding itemSecond;

  @NonNull
  public final ItemOptionsBinding itemThird;

  @NonNull
  public final AppCompatImageView ivAdminInspectionReport;

  @NonNull
  public final AppCompatImageView ivAttachment;

  @NonNull
  public final AppCompatImageView ivDocuments;

  @NonNull
  public final AppCompatImageView ivEquipment;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivMobile;

  @NonNull
  public final AppCompatImageView ivNotes;

  @NonNull
  public final AppCompatImageView ivRadioMaintenance;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivRfi;

  @NonNull
  public final AppCompatImageView ivTodoList;

  @NonNull
  public final NestedScrollView nsProject;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * radioGroup, radioNo and radioYes come from three separate lookups on the root. The buttons are
   * found by their own ids anywhere under it, not through the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final View spacing;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerProject;

  @NonNull
  public final ProgressBar syncProgress;

  @NonNull
  public final ProgressBar syncProgressBar;

  @NonNull
  public final TextInputLayout textInputSpinner;

  /**
   * Holds the ToolbarLayoutBinding that ToolbarLayoutBinding.bind returns for the view under the
   * id toolbarProject, not that view itself. topView below works the same way with TopViewBinding.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarProject;

  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final AppCompatTextView tvAdminInspectionReport;

  @NonNull
  public final AppCompatTextView tvAdminInspectionReportSubText;

  @NonNull
  public final AppCompatTextView tvAttachment;

  @NonNull
  public final AppCompatTextView tvAttachmentSubText;

  @NonNull
  public final AppCompatTextView tvDocuments;

  @NonNull
  public final AppCompatTextView tvDocumentsSubText;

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
  public final AppCompatTextView tvNotes;

  @NonNull
  public final AppCompatTextView tvNotesSubText;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvRefresh;

  @NonNull
  public final AppCompatTextView tvRemainDays;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvReportSubText;

  @NonNull
  public final AppCompatTextView tvRfi;

  @NonNull
  public final AppCompatTextView tvRfiSubText;

  @NonNull
  public final AppCompatTextView tvSyncProgress;

  @NonNull
  public final AppCompatTextView tvTodoList;

  @NonNull
  public final AppCompatTextView tvTodoSubText;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind. Parameters are matched to fields purely by
   * position, and many neighbours share a type, such as radioNo and radioYes or the long run of
   * text views. Reordering this signature or the argument list in bind therefore still compiles
   * but wires views to the wrong fields, so the field list, this signature and the call in bind
   * must change together.
   */
  private FragmentProjectsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull AppCompatButton btnEditProject, @NonNull AppCompatButton btnSendEmail,
      @NonNull ProgressBar checklistProgress, @NonNull ConstraintLayout clEquipment,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clMobile,
      @NonNull ConstraintLayout clOptions, @NonNull ConstraintLayout clViewData,
      @NonNull CardView cvAdminInspectionReport, @NonNull CardView cvAttachment,
      @NonNull CardView cvDocuments, @NonNull CardView cvMaintenanceQueue, @NonNull CardView cvNotes,
      @NonNull CardView cvRFI, @NonNull CardView cvReport, @NonNull CardView cvTodoList,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ItemOptionsBinding itemFifth, @NonNull ItemOptionsBinding itemFirst,
      @NonNull ItemOptionsBinding itemForth, @NonNull ItemOptionsBinding itemSecond,
      @NonNull ItemOptionsBinding itemThird, @NonNull AppCompatImageView ivAdminInspectionReport,
      @NonNull AppCompatImageView ivAttachment, @NonNull AppCompatImageView ivDocuments,
      @NonNull AppCompatImageView ivEquipment, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivMobile, @NonNull AppCompatImageView ivNotes,
      @NonNull AppCompatImageView ivRadioMaintenance, @NonNull AppCompatImageView ivRefresh,
      @NonNull AppCompatImageView ivReport, @NonNull AppCompatImageView ivRfi,
      @NonNull AppCompatImageView ivTodoList, @NonNull NestedScrollView nsProject,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioNo, @NonNull RadioButton radioYes,
      @NonNull RecyclerView rvOptions, @NonNull View spacing,
      @NonNull AppCompatAutoCompleteTextView spinnerProject, @NonNull ProgressBar syncProgress,
      @NonNull ProgressBar syncProgressBar, @NonNull TextInputLayout textInputSpinner,
      @NonNull ToolbarLayoutBinding toolbarProject, @NonNull TopViewBinding topView,
      @NonNull AppCompatTextView tvAdminInspectionReport,
      @NonNull AppCompatTextView tvAdminInspectionReportSubText,
      @NonNull AppCompatTextView tvAttachment, @NonNull AppCompatTextView tvAttachmentSubText,
      @NonNull AppCompatTextView tvDocuments, @NonNull AppCompatTextView tvDocumentsSubText,
      @NonNull AppCompatTextView tvEquipment, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvMaintenance, @NonNull AppCompatTextView tvMobile,
      @NonNull AppCompatTextView tvNoProjectAssigned, @NonNull AppCompatTextView tvNotes,
      @NonNull AppCompatTextView tvNotesSubText, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvRefresh, @NonNull AppCompatTextView tvRemainDays,
      @NonNull AppCompatTextView tvReport, @NonNull AppCompatTextView tvReportSubText,
      @NonNull AppCompatTextView tvRfi, @NonNull AppCompatTextView tvRfiSubText,
      @NonNull AppCompatTextView tvSyncProgress, @NonNull AppCompatTextView tvTodoList,
      @NonNull AppCompatTextView tvTodoSubText, @NonNull View view1) {
    // Plain assignments with no null checks. bind calls this constructor only after every lookup
    // has returned a non-null view, which is what keeps the @NonNull annotations on the fields
    // true.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnEditProject = btnEditProject;
    this.btnSendEmail = btnSendEmail;
    this.checklistProgress = checklistProgress;
    this.clEquipment = clEquipment;
    this.clLocation = clLocation;
    this.clMobile = clMobile;
    this.clOptions = clOptions;
    this.clViewData = clViewData;
    this.cvAdminInspectionReport = cvAdminInspectionReport;
    this.cvAttachment = cvAttachment;
    this.cvDocuments = cvDocuments;
    this.cvMaintenanceQueue = cvMaintenanceQueue;
    this.cvNotes = cvNotes;
    this.cvRFI = cvRFI;
    this.cvReport = cvReport;
    this.cvTodoList = cvTodoList;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.itemFifth = itemFifth;
    this.itemFirst = itemFirst;
    this.itemForth = itemForth;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.ivAdminInspectionReport = ivAdminInspectionReport;
    this.ivAttachment = ivAttachment;
    this.ivDocuments = ivDocuments;
    this.ivEquipment = ivEquipment;
    this.ivLocation = ivLocation;
    this.ivMobile = ivMobile;
    this.ivNotes = ivNotes;
    this.ivRadioMaintenance = ivRadioMaintenance;
    this.ivRefresh = ivRefresh;
    this.ivReport = ivReport;
    this.ivRfi = ivRfi;
    this.ivTodoList = ivTodoList;
    this.nsProject = nsProject;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.rvOptions = rvOptions;
    this.spacing = spacing;
    this.spinnerProject = spinnerProject;
    this.syncProgress = syncProgress;
    this.syncProgressBar = syncProgressBar;
    this.textInputSpinner = textInputSpinner;
    this.toolbarProject = toolbarProject;
    this.topView = topView;
    this.tvAdminInspectionReport = tvAdminInspectionReport;
    this.tvAdminInspectionReportSubText = tvAdminInspectionReportSubText;
    this.tvAttachment = tvAttachment;
    this.tvAttachmentSubText = tvAttachmentSubText;
    this.tvDocuments = tvDocuments;
    this.tvDocumentsSubText = tvDocumentsSubText;
    this.tvEquipment = tvEquipment;
    this.tvLocation = tvLocation;
    this.tvMaintenance = tvMaintenance;
    this.tvMobile = tvMobile;
    this.tvNoProjectAssigned = tvNoProjectAssigned;
    this.tvNotes = tvNotes;
    this.tvNotesSubText = tvNotesSubText;
    this.tvProgress = tvProgress;
    this.tvRefresh = tvRefresh;
    this.tvRemainDays = tvRemainDays;
    this.tvReport = tvReport;
    this.tvReportSubText = tvReportSubText;
    this.tvRfi = tvRfi;
    this.tvRfiSubText = tvRfiSubText;
    this.tvSyncProgress = tvSyncProgress;
    this.tvTodoList = tvTodoList;
    this.tvTodoSubText = tvTodoSubText;
    this.view1 = view1;
  }

  /**
   * Returns the same root for the life of the binding. After inflate it is the freshly inflated
   * layout root; after bind it is the view the caller passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater so it can build the root's layout parameters, but
   * the view is always inflated detached and added by hand afterwards. When attachToParent is
   * true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false regardless of attachToParent makes the inflater return the layout's own root
    // rather than the parent. bind needs that root to search for ids under it and to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_projects, parent, false);
    // The root is added to parent before bind runs. If bind then throws for a missing id, the root
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding. rootView must be a ConstraintLayout and must
   * contain every id looked up below; none of them is optional, so the absence of any one makes
   * the whole call throw.
   */
  @NonNull
  public static FragmentProjectsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // The labeled block lets any failed lookup skip the return and jump to the error path with
    // break. The block ends in a return, so the code after it runs only through a break.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only that id is reported. For
      // example, if both cvNotes and tvNotes are absent, cvNotes is checked first and the break
      // fires there. id still holds R.id.cvNotes, and tvNotes is never looked up.
      id = R.id.bottom_view;
      // findChildViewById returns null when it finds no view with the id. Its result is assigned
      // straight to the declared type, so a view of a different class under the same id would fail
      // with a ClassCastException rather than the missing-view error.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnEditProject;
      AppCompatButton btnEditProject = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProject == null) {
        break missingId;
      }

      id = R.id.btnSendEmail;
      AppCompatButton btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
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

      id = R.id.clOptions;
      ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
      if (clOptions == null) {
        break missingId;
      }

      id = R.id.clViewData;
      ConstraintLayout clViewData = ViewBindings.findChildViewById(rootView, id);
      if (clViewData == null) {
        break missingId;
      }

      // The card lookups run from cvAdminInspectionReport to cvTodoList. Each card's image and
      // text views are separate lookups further down, found by their own ids under the root rather
      // than through the card.
      id = R.id.cvAdminInspectionReport;
      CardView cvAdminInspectionReport = ViewBindings.findChildViewById(rootView, id);
      if (cvAdminInspectionReport == null) {
        break missingId;
      }

      id = R.id.cvAttachment;
      CardView cvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (cvAttachment == null) {
        break missingId;
      }

      id = R.id.cvDocuments;
      CardView cvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (cvDocuments == null) {
        break missingId;
      }

      id = R.id.cvMaintenanceQueue;
      CardView cvMaintenanceQueue = ViewBindings.findChildViewById(rootView, id);
      if (cvMaintenanceQueue == null) {
        break missingId;
      }

      id = R.id.cvNotes;
      CardView cvNotes = ViewBindings.findChildViewById(rootView, id);
      if (cvNotes == null) {
        break missingId;
      }

      id = R.id.cvRFI;
      CardView cvRFI = ViewBindings.findChildViewById(rootView, id);
      if (cvRFI == null) {
        break missingId;
      }

      id = R.id.cvReport;
      CardView cvReport = ViewBindings.findChildViewById(rootView, id);
      if (cvReport == null) {
        break missingId;
      }

      id = R.id.cvTodoList;
      CardView cvTodoList = ViewBindings.findChildViewById(rootView, id);
      if (cvTodoList == null) {
        break missingId;
      }

      // Both guideline ids use underscores, guideline_left and guideline_right, while the locals
      // and fields are camel case. The id passed here, not the variable name, is what must exist
      // in the layout.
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

      id = R.id.itemFifth;
      // Found as a plain View because its contents are bound separately. After the null check,
      // ItemOptionsBinding.bind receives it, and any exception from that call propagates out of
      // this method directly rather than through the missingId path.
      View itemFifth = ViewBindings.findChildViewById(rootView, id);
      if (itemFifth == null) {
        break missingId;
      }
      // The nested binding, not the View, is what reaches the constructor in the itemFifth slot.
      ItemOptionsBinding binditemFifth = ItemOptionsBinding.bind(itemFifth);

      id = R.id.itemFirst;
      View itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }
      ItemOptionsBinding binditemFirst = ItemOptionsBinding.bind(itemFirst);

      id = R.id.itemForth;
      View itemForth = ViewBindings.findChildViewById(rootView, id);
      if (itemForth == null) {
        break missingId;
      }
      ItemOptionsBinding binditemForth = ItemOptionsBinding.bind(itemForth);

      id = R.id.itemSecond;
      View itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }
      ItemOptionsBinding binditemSecond = ItemOptionsBinding.bind(itemSecond);

      // The five item ids are checked in the order Fifth, First, Forth, Second, Third. That order
      // decides which one is reported when several are absent.
      id = R.id.itemThird;
      View itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }
      ItemOptionsBinding binditemThird = ItemOptionsBinding.bind(itemThird);

      // The image view lookups follow the same pattern as the cards. Each declared type is
      // AppCompatImageView, so the element under each id must be that class or a subclass.
      id = R.id.ivAdminInspectionReport;
      AppCompatImageView ivAdminInspectionReport = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminInspectionReport == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      AppCompatImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.ivDocuments;
      AppCompatImageView ivDocuments = ViewBindings.findChildViewById(rootView, id);
      if (ivDocuments == null) {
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

      id = R.id.ivNotes;
      AppCompatImageView ivNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivNotes == null) {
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

      id = R.id.ivRfi;
      AppCompatImageView ivRfi = ViewBindings.findChildViewById(rootView, id);
      if (ivRfi == null) {
        break missingId;
      }

      id = R.id.ivTodoList;
      AppCompatImageView ivTodoList = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoList == null) {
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

      // radioGroup is required even though the two buttons are looked up on their own. Removing
      // the group from the layout makes every bind fail at this step.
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

      // Plain View entries such as spacing and view1 are required too. Removing one from the
      // layout makes every bind fail, so its lookup, field and constructor slot must be deleted
      // together.
      id = R.id.spacing;
      View spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
        break missingId;
      }

      // The declared type here is AppCompatAutoCompleteTextView, so the element under the id
      // spinnerProject must be that class or a subclass for the assignment to succeed.
      id = R.id.spinnerProject;
      AppCompatAutoCompleteTextView spinnerProject = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProject == null) {
        break missingId;
      }

      id = R.id.syncProgress;
      ProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      id = R.id.syncProgressBar;
      ProgressBar syncProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (syncProgressBar == null) {
        break missingId;
      }

      id = R.id.textInputSpinner;
      TextInputLayout textInputSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textInputSpinner == null) {
        break missingId;
      }

      // Like the item rows, the toolbar is found as a View and then passed to
      // ToolbarLayoutBinding.bind. An exception from that call is not turned into the missing-view
      // message.
      id = R.id.toolbarProject;
      View toolbarProject = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProject == null) {
        break missingId;
      }
      ToolbarLayoutBinding bindtoolbarProject = ToolbarLayoutBinding.bind(toolbarProject);

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      TopViewBinding bindtopView = TopViewBinding.bind(topView);

      // The text view lookups make up the longest run of same-typed entries. Adding one means
      // placing its lookup, field, constructor parameter and argument in matching positions.
      id = R.id.tvAdminInspectionReport;
      AppCompatTextView tvAdminInspectionReport = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminInspectionReport == null) {
        break missingId;
      }

      id = R.id.tvAdminInspectionReportSubText;
      AppCompatTextView tvAdminInspectionReportSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminInspectionReportSubText == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      AppCompatTextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvAttachmentSubText;
      AppCompatTextView tvAttachmentSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentSubText == null) {
        break missingId;
      }

      id = R.id.tvDocuments;
      AppCompatTextView tvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvDocuments == null) {
        break missingId;
      }

      id = R.id.tvDocumentsSubText;
      AppCompatTextView tvDocumentsSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentsSubText == null) {
        break missingId;
      }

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

      id = R.id.tvNotes;
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvNotesSubText;
      AppCompatTextView tvNotesSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesSubText == null) {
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

      id = R.id.tvRemainDays;
      AppCompatTextView tvRemainDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainDays == null) {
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

      id = R.id.tvRfi;
      AppCompatTextView tvRfi = ViewBindings.findChildViewById(rootView, id);
      if (tvRfi == null) {
        break missingId;
      }

      id = R.id.tvRfiSubText;
      AppCompatTextView tvRfiSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvRfiSubText == null) {
        break missingId;
      }

      id = R.id.tvSyncProgress;
      AppCompatTextView tvSyncProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncProgress == null) {
        break missingId;
      }

      id = R.id.tvTodoList;
      AppCompatTextView tvTodoList = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoList == null) {
        break missingId;
      }

      id = R.id.tvTodoSubText;
      AppCompatTextView tvTodoSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoSubText == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local that reaches the constructor is non-null and id
      // is no longer used.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The argument order must match the constructor parameter order exactly. rootView is cast
      // only here, after every lookup has succeeded, so a root of the wrong type is reported only
      // when all ids exist.
      return new FragmentProjectsBinding((ConstraintLayout) rootView, bottomView, btnEditProject,
          btnSendEmail, checklistProgress, clEquipment, clLocation, clMobile, clOptions, clViewData,
          cvAdminInspectionReport, cvAttachment, cvDocuments, cvMaintenanceQueue, cvNotes, cvRFI,
          cvReport, cvTodoList, guidelineLeft, guidelineRight, binditemFifth, binditemFirst,
          binditemForth, binditemSecond, binditemThird, ivAdminInspectionReport, ivAttachment,
          ivDocuments, ivEquipment, ivLocation, ivMobile, ivNotes, ivRadioMaintenance, ivRefresh,
          ivReport, ivRfi, ivTodoList, nsProject, progressBar, radioGroup, radioNo, radioYes,
          rvOptions, spacing, spinnerProject, syncProgress, syncProgressBar, textInputSpinner,
          bindtoolbarProject, bindtopView, tvAdminInspectionReport, tvAdminInspectionReportSubText,
          tvAttachment, tvAttachmentSubText, tvDocuments, tvDocumentsSubText, tvEquipment,
          tvLocation, tvMaintenance, tvMobile, tvNoProjectAssigned, tvNotes, tvNotesSubText,
          tvProgress, tvRefresh, tvRemainDays, tvReport, tvReportSubText, tvRfi, tvRfiSubText,
          tvSyncProgress, tvTodoList, tvTodoSubText, view1);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    // getResourceName turns it into a readable package:type/entry name, for example
    // app.com.cami:id/tvRfi when tvRfi is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller gets either a fully populated binding or this
    // exception. A caller that wants to tolerate a missing view must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
