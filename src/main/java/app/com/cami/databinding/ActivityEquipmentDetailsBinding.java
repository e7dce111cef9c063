/*
 * Gives typed, ready-made references to the views of the equipment details screen, so callers
 * never search the view tree themselves. Control runs from either inflate overload, which builds
 * the tree from R.layout.activity_equipment_details and may attach it to a parent, into bind. bind
 * walks the tree once, checks each required id in a fixed order, and builds nested bindings for
 * the toolbar and top-view includes. It then hands every result to the private constructor, which
 * stores them in final fields. A layout lacking any required id makes bind throw rather than
 * return a partly filled binding, so every field of a returned instance is set.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * All view fields are final and are set once in the constructor, so an instance is a fixed
 * snapshot of one inflated tree. Binding the same layout again gives a new instance rather than
 * updating this one.
 */
public final class ActivityEquipmentDetailsBinding implements ViewBinding {
  /**
   * The top of the inflated layout. getRoot returns it, and bind fills it by casting the view it
   * was given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held like any other view, although a Barrier only positions siblings and draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnAddMaintenanceQueue;

  /**
   * A separate view from btnAddMaintenanceQueue with its own id, and it is looked up and checked
   * on its own. Treat the two names as distinct views when wiring listeners.
   */
  @NonNull
  public final AppCompatButton btnAddMaintenanceQueue1;

  @NonNull
  public final AppCompatButton btnManualChecklist;

  @NonNull
  public final AppCompatButton btnManualChecklist1;

  @NonNull
  public final ConstraintLayout clAttachment;

  @NonNull
  public final ConstraintLayout clChecklist;

  @NonNull
  public final ConstraintLayout clDownloadQR;

  @NonNull
  public final ConstraintLayout clMaintenance;

  @NonNull
  public final ConstraintLayout clNotes;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ConstraintLayout clRfi;

  @NonNull
  public final ConstraintLayout clToDo;

  /**
   * Not a view but the binding of an included layout. Its own views are reached through it, and
   * its root is the view found under R.id.equipmentDetailsToolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding equipmentDetailsToolbar;

  /**
   * Guidelines are layout helpers kept only because they carry ids. They need not be touched at
   * run time.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivAttachment;

  @NonNull
  public final AppCompatImageView ivAttachmentArrow;

  @NonNull
  public final AppCompatImageView ivChecklist;

  @NonNull
  public final AppCompatImageView ivChecklistArrow;

  @NonNull
  public final AppCompatImageView ivDefective;

  @NonNull
  public final AppCompatImageView ivDownloadArrow;

  @NonNull
  public final AppCompatImageView ivDownloadQr;

  @NonNull
  public final AppCompatImageView ivEquipmentMaintenance;

  @NonNull
  public final AppCompatImageView ivMaintenanceArrow;

  @NonNull
  public final AppCompatImageView ivNoteArrow;

  @NonNull
  public final AppCompatImageView ivNotes;

  @NonNull
  public final AppCompatImageView ivPhotoArrow;

  @NonNull
  public final AppCompatImageView ivPhotos;

  @NonNull
  public final AppCompatImageView ivRfi;

  @NonNull
  public final AppCompatImageView ivRfiArrow;

  @NonNull
  public final AppCompatImageView ivToDo;

  @NonNull
  public final AppCompatImageView ivToDoArrow;

  /**
   * The scrolling container for the details content. Its children are looked up from the layout
   * root too, because the lookup searches all descendants rather than only direct children.
   */
  @NonNull
  public final NestedScrollView nsDetails;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Also a nested binding of an included layout, built the same way as equipmentDetailsToolbar.
   */
  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final AppCompatTextView tvAddDate;

  @NonNull
  public final AppCompatTextView tvAddDateText;

  @NonNull
  public final AppCompatTextView tvAttachment;

  @NonNull
  public final AppCompatTextView tvCheckList;

  @NonNull
  public final AppCompatTextView tvDownloadQrCode;

  @NonNull
  public final AppCompatTextView tvEquipmentName;

  @NonNull
  public final AppCompatTextView tvMaintenanceQueue;

  @NonNull
  public final AppCompatTextView tvManufacturer;

  @NonNull
  public final AppCompatTextView tvManufacturerText;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvModelText;

  @NonNull
  public final AppCompatTextView tvNotes;

  @NonNull
  public final AppCompatTextView tvPhotos;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvProjectNameTxt;

  @NonNull
  public final AppCompatTextView tvRfi;

  @NonNull
  public final AppCompatTextView tvSerialNumber;

  @NonNull
  public final AppCompatTextView tvSerialNumberText;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTagNumber;

  @NonNull
  public final AppCompatTextView tvToDo;

  private ActivityEquipmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View bottomView,
      @NonNull AppCompatButton btnAddMaintenanceQueue,
      @NonNull AppCompatButton btnAddMaintenanceQueue1,
      @NonNull AppCompatButton btnManualChecklist,
      @NonNull AppCompatButton btnManualChecklist1, @NonNull ConstraintLayout clAttachment,
      @NonNull ConstraintLayout clChecklist, @NonNull ConstraintLayout clDownloadQR,
      @NonNull ConstraintLayout clMaintenance, @NonNull ConstraintLayout clNotes,
      @NonNull ConstraintLayout clPhoto, @NonNull ConstraintLayout clRfi,
      @NonNull ConstraintLayout clToDo, @NonNull ToolbarLayoutBinding equipmentDetailsToolbar,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView ivAttachment, @NonNull AppCompatImageView ivAttachmentArrow,
      @NonNull AppCompatImageView ivChecklist, @NonNull AppCompatImageView ivChecklistArrow,
      @NonNull AppCompatImageView ivDefective, @NonNull AppCompatImageView ivDownloadArrow,
      @NonNull AppCompatImageView ivDownloadQr, @NonNull AppCompatImageView ivEquipmentMaintenance,
      @NonNull AppCompatImageView ivMaintenanceArrow, @NonNull AppCompatImageView ivNoteArrow,
      @NonNull AppCompatImageView ivNotes, @NonNull AppCompatImageView ivPhotoArrow,
      @NonNull AppCompatImageView ivPhotos, @NonNull AppCompatImageView ivRfi,
      @NonNull AppCompatImageView ivRfiArrow, @NonNull AppCompatImageView ivToDo,
      @NonNull AppCompatImageView ivToDoArrow, @NonNull NestedScrollView nsDetails,
      @NonNull ProgressBar progressBar, @NonNull TopViewBinding topView,
      @NonNull AppCompatTextView tvAddDate, @NonNull AppCompatTextView tvAddDateText,
      @NonNull AppCompatTextView tvAttachment, @NonNull AppCompatTextView tvCheckList,
      @NonNull AppCompatTextView tvDownloadQrCode, @NonNull AppCompatTextView tvEquipmentName,
      @NonNull AppCompatTextView tvMaintenanceQueue, @NonNull AppCompatTextView tvManufacturer,
      @NonNull AppCompatTextView tvManufacturerText, @NonNull AppCompatTextView tvModel,
      @NonNull AppCompatTextView tvModelText, @NonNull AppCompatTextView tvNotes,
      @NonNull AppCompatTextView tvPhotos, @NonNull AppCompatTextView tvProjectName,
      @NonNull AppCompatTextView tvProjectNameTxt, @NonNull AppCompatTextView tvRfi,
      @NonNull AppCompatTextView tvSerialNumber, @NonNull AppCompatTextView tvSerialNumberText,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTagNumber,
      @NonNull AppCompatTextView tvToDo) {
    // Each assignment stores the matching parameter unchanged. Adding a view takes a field, a
    // parameter, an assignment here, a lookup in bind and an argument in the same position in
    // bind's constructor call.
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomView = bottomView;
    this.btnAddMaintenanceQueue = btnAddMaintenanceQueue;
    this.btnAddMaintenanceQueue1 = btnAddMaintenanceQueue1;
    this.btnManualChecklist = btnManualChecklist;
    this.btnManualChecklist1 = btnManualChecklist1;
    this.clAttachment = clAttachment;
    this.clChecklist = clChecklist;
    this.clDownloadQR = clDownloadQR;
    this.clMaintenance = clMaintenance;
    this.clNotes = clNotes;
    this.clPhoto = clPhoto;
    this.clRfi = clRfi;
    this.clToDo = clToDo;
    this.equipmentDetailsToolbar = equipmentDetailsToolbar;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivAttachment = ivAttachment;
    this.ivAttachmentArrow = ivAttachmentArrow;
    this.ivChecklist = ivChecklist;
    this.ivChecklistArrow = ivChecklistArrow;
    this.ivDefective = ivDefective;
    this.ivDownloadArrow = ivDownloadArrow;
    this.ivDownloadQr = ivDownloadQr;
    this.ivEquipmentMaintenance = ivEquipmentMaintenance;
    this.ivMaintenanceArrow = ivMaintenanceArrow;
    this.ivNoteArrow = ivNoteArrow;
    this.ivNotes = ivNotes;
    this.ivPhotoArrow = ivPhotoArrow;
    this.ivPhotos = ivPhotos;
    this.ivRfi = ivRfi;
    this.ivRfiArrow = ivRfiArrow;
    this.ivToDo = ivToDo;
    this.ivToDoArrow = ivToDoArrow;
    this.nsDetails = nsDetails;
    this.progressBar = progressBar;
    this.topView = topView;
    this.tvAddDate = tvAddDate;
    this.tvAddDateText = tvAddDateText;
    this.tvAttachment = tvAttachment;
    this.tvCheckList = tvCheckList;
    this.tvDownloadQrCode = tvDownloadQrCode;
    this.tvEquipmentName = tvEquipmentName;
    this.tvMaintenanceQueue = tvMaintenanceQueue;
    this.tvManufacturer = tvManufacturer;
    this.tvManufacturerText = tvManufacturerText;
    this.tvModel = tvModel;
    this.tvModelText = tvModelText;
    this.tvNotes = tvNotes;
    this.tvPhotos = tvPhotos;
    this.tvProjectName = tvProjectName;
    this.tvProjectNameTxt = tvProjectNameTxt;
    this.tvRfi = tvRfi;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSerialNumberText = tvSerialNumberText;
    this.tvTag = tvTag;
    this.tvTagNumber = tvTagNumber;
    this.tvToDo = tvToDo;
  }

  /**
   * Returns the same ConstraintLayout instance every time, the one that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached. LayoutInflater also ignores the root's layout_*
   * attributes when there is no parent to create layout params.
   */
  @NonNull
  public static ActivityEquipmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise the addView call below throws
   * a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityEquipmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, because inflate with attach set to
    // true returns the parent rather than the layout root. bind needs the layout root itself.
    // Given the parent, it would search the parent's children and then fail to cast the parent to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_equipment_details, parent, false);
    // Attaching here, after inflating with the parent, keeps the layout params built from the
    // parent while still handing the new root to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // May throw if the inflated layout lacks a required id. When attachToParent was true, the root
    // has already been added to parent at that point.
    return bind(root);
  }

  /**
   * Expects the root of an activity_equipment_details tree. Every id checked below must exist
   * somewhere beneath it with a compatible class, or the call throws. Lookups run in a fixed order
   * and stop at the first miss, so only one missing id is ever reported even if several are
   * absent.
   */
  @NonNull
  public static ActivityEquipmentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A labeled block used as a jump target. Any break leaves it and falls to the throw after it,
    // and the only normal exit is the return at its end.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches beneath rootView but not rootView itself, and returns null when
      // the id is absent. The result is cast to the declared type on assignment. An id that exists
      // on a view of another class therefore fails with a ClassCastException here, not with the
      // missing-view exception.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnAddMaintenanceQueue;
      AppCompatButton btnAddMaintenanceQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMaintenanceQueue == null) {
        break missingId;
      }

      // Checked separately from btnAddMaintenanceQueue. The layout must contain both ids, or the
      // break fires on this one.
      id = R.id.btnAddMaintenanceQueue1;
      AppCompatButton btnAddMaintenanceQueue1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMaintenanceQueue1 == null) {
        break missingId;
      }

      id = R.id.btnManualChecklist;
      AppCompatButton btnManualChecklist = ViewBindings.findChildViewById(rootView, id);
      if (btnManualChecklist == null) {
        break missingId;
      }

      id = R.id.btnManualChecklist1;
      AppCompatButton btnManualChecklist1 = ViewBindings.findChildViewById(rootView, id);
      if (btnManualChecklist1 == null) {
        break missingId;
      }

      id = R.id.clAttachment;
      ConstraintLayout clAttachment = ViewBindings.findChildViewById(rootView, id);
      if (clAttachment == null) {
        break missingId;
      }

      id = R.id.clChecklist;
      ConstraintLayout clChecklist = ViewBindings.findChildViewById(rootView, id);
      if (clChecklist == null) {
        break missingId;
      }

      id = R.id.clDownloadQR;
      ConstraintLayout clDownloadQR = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadQR == null) {
        break missingId;
      }

      id = R.id.clMaintenance;
      ConstraintLayout clMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenance == null) {
        break missingId;
      }

      id = R.id.clNotes;
      ConstraintLayout clNotes = ViewBindings.findChildViewById(rootView, id);
      if (clNotes == null) {
        break missingId;
      }

      id = R.id.clPhoto;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.clRfi;
      ConstraintLayout clRfi = ViewBindings.findChildViewById(rootView, id);
      if (clRfi == null) {
        break missingId;
      }

      id = R.id.clToDo;
      ConstraintLayout clToDo = ViewBindings.findChildViewById(rootView, id);
      if (clToDo == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout. The typed access
      // comes from the nested binding built just below.
      id = R.id.equipmentDetailsToolbar;
      View equipmentDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDetailsToolbar == null) {
        break missingId;
      }
      // Built only after the null check, so ToolbarLayoutBinding.bind always receives a real view.
      // Any checks of the included layout's own views are done inside that call.
      ToolbarLayoutBinding binding_equipmentDetailsToolbar = ToolbarLayoutBinding.bind(equipmentDetailsToolbar);

      // Guidelines are still required. Removing one from the layout makes bind throw even though
      // no code may read it.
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

      id = R.id.ivAttachment;
      AppCompatImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.ivAttachmentArrow;
      AppCompatImageView ivAttachmentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentArrow == null) {
        break missingId;
      }

      id = R.id.ivChecklist;
      AppCompatImageView ivChecklist = ViewBindings.findChildViewById(rootView, id);
      if (ivChecklist == null) {
        break missingId;
      }

      id = R.id.ivChecklistArrow;
      AppCompatImageView ivChecklistArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChecklistArrow == null) {
        break missingId;
      }

      // Like every image view here, this must be an AppCompatImageView or a subclass in the layout
      // for the assignment's cast to succeed.
      id = R.id.ivDefective;
      AppCompatImageView ivDefective = ViewBindings.findChildViewById(rootView, id);
      if (ivDefective == null) {
        break missingId;
      }

      id = R.id.ivDownloadArrow;
      AppCompatImageView ivDownloadArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadArrow == null) {
        break missingId;
      }

      id = R.id.ivDownloadQr;
      AppCompatImageView ivDownloadQr = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadQr == null) {
        break missingId;
      }

      id = R.id.ivEquipmentMaintenance;
      AppCompatImageView ivEquipmentMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (ivEquipmentMaintenance == null) {
        break missingId;
      }

      id = R.id.ivMaintenanceArrow;
      AppCompatImageView ivMaintenanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenanceArrow == null) {
        break missingId;
      }

      id = R.id.ivNoteArrow;
      AppCompatImageView ivNoteArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteArrow == null) {
        break missingId;
      }

      id = R.id.ivNotes;
      AppCompatImageView ivNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivNotes == null) {
        break missingId;
      }

      id = R.id.ivPhotoArrow;
      AppCompatImageView ivPhotoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoArrow == null) {
        break missingId;
      }

      id = R.id.ivPhotos;
      AppCompatImageView ivPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.ivRfi;
      AppCompatImageView ivRfi = ViewBindings.findChildViewById(rootView, id);
      if (ivRfi == null) {
        break missingId;
      }

      id = R.id.ivRfiArrow;
      AppCompatImageView ivRfiArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRfiArrow == null) {
        break missingId;
      }

      id = R.id.ivToDo;
      AppCompatImageView ivToDo = ViewBindings.findChildViewById(rootView, id);
      if (ivToDo == null) {
        break missingId;
      }

      id = R.id.ivToDoArrow;
      AppCompatImageView ivToDoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivToDoArrow == null) {
        break missingId;
      }

      id = R.id.nsDetails;
      NestedScrollView nsDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsDetails == null) {
        break missingId;
      }

      // Required like the rest, so a layout that drops the progress bar fails at bind time rather
      // than at first use.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // Built the same way as the toolbar binding, and it must stay after the null check above for
      // the same reason.
      TopViewBinding binding_topView = TopViewBinding.bind(topView);

      id = R.id.tvAddDate;
      AppCompatTextView tvAddDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDate == null) {
        break missingId;
      }

      id = R.id.tvAddDateText;
      AppCompatTextView tvAddDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDateText == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      AppCompatTextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvCheckList;
      AppCompatTextView tvCheckList = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckList == null) {
        break missingId;
      }

      id = R.id.tvDownloadQrCode;
      AppCompatTextView tvDownloadQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadQrCode == null) {
        break missingId;
      }

      id = R.id.tvEquipmentName;
      AppCompatTextView tvEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentName == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceQueue;
      AppCompatTextView tvMaintenanceQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceQueue == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      AppCompatTextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvManufacturerText;
      AppCompatTextView tvManufacturerText = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturerText == null) {
        break missingId;
      }

      id = R.id.tvModel;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvModelText;
      AppCompatTextView tvModelText = ViewBindings.findChildViewById(rootView, id);
      if (tvModelText == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvPhotos;
      AppCompatTextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvProjectNameTxt;
      AppCompatTextView tvProjectNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNameTxt == null) {
        break missingId;
      }

      id = R.id.tvRfi;
      AppCompatTextView tvRfi = ViewBindings.findChildViewById(rootView, id);
      if (tvRfi == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      AppCompatTextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvSerialNumberText;
      AppCompatTextView tvSerialNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumberText == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTagNumber;
      AppCompatTextView tvTagNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNumber == null) {
        break missingId;
      }

      // The last check. Reaching the return below means every required id was found.
      id = R.id.tvToDo;
      AppCompatTextView tvToDo = ViewBindings.findChildViewById(rootView, id);
      if (tvToDo == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a ConstraintLayout
      // then fails with a ClassCastException here, not with the missing-view message. The two
      // nested bindings are passed in place of their raw root views.
      return new ActivityEquipmentDetailsBinding((ConstraintLayout) rootView, barrier, bottomView,
          btnAddMaintenanceQueue, btnAddMaintenanceQueue1, btnManualChecklist, btnManualChecklist1,
          clAttachment, clChecklist, clDownloadQR, clMaintenance, clNotes, clPhoto, clRfi, clToDo,
          binding_equipmentDetailsToolbar, guidelineLeft, guidelineRight, ivAttachment,
          ivAttachmentArrow, ivChecklist, ivChecklistArrow, ivDefective, ivDownloadArrow,
          ivDownloadQr, ivEquipmentMaintenance, ivMaintenanceArrow, ivNoteArrow, ivNotes,
          ivPhotoArrow, ivPhotos, ivRfi, ivRfiArrow, ivToDo, ivToDoArrow, nsDetails, progressBar,
          binding_topView, tvAddDate, tvAddDateText, tvAttachment, tvCheckList, tvDownloadQrCode,
          tvEquipmentName, tvMaintenanceQueue, tvManufacturer, tvManufacturerText, tvModel,
          tvModelText, tvNotes, tvPhotos, tvProjectName, tvProjectNameTxt, tvRfi, tvSerialNumber,
          tvSerialNumberText, tvTag, tvTagNumber, tvToDo);
    }
    // Reached only through a break, so id still holds the id of the failing lookup. For example,
    // if clRfi is absent, id equals R.id.clRfi when the block is left, and getResourceName turns
    // it into a full name such as app.com.cami:id/clRfi. Resources.getResourceName throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name tells a missing view apart from other
    // failures. Callers of bind and inflate receive it unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
