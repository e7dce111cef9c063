/*
 * Gives typed references to every view the project-detail editing screen uses, taken from the
 * layout activity_edit_project_detail. Both inflate overloads end in bind, and bind is the only
 * way to get an instance because the constructor is private. bind searches the root's descendants
 * for each required id in a fixed order. It stops at the first id that is absent and throws a
 * NullPointerException naming it. Two children, toolbarEditProject and topView, are not stored as
 * raw views but wrapped in their own ToolbarLayoutBinding and TopViewBinding, so their inner views
 * are reached through those objects.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEditProjectDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the searched view to
   * ConstraintLayout only after every child has been found, so a root of another class fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods. It is looked up by the id
   * bottom_view, whose spelling differs from the field name.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clServicingContainer;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etContactEmail;

  @NonNull
  public final AppCompatEditText etContactName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etProjectEndDate;

  @NonNull
  public final AppCompatEditText etProjectName;

  @NonNull
  public final AppCompatEditText etProjectStartDate;

  /**
   * Guidelines only position other views inside a ConstraintLayout and draw nothing, yet bind
   * still treats them as required: a layout without them fails to bind.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final NestedScrollView nsDetails;

  /**
   * Required like every other field, so a layout variant without a progress bar cannot be bound by
   * this class.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchMaterial swCVServicing;

  @NonNull
  public final SwitchMaterial swMaintenanceServicing;

  @NonNull
  public final SwitchMaterial swReportingOnly;

  @NonNull
  public final TextInputLayout textInputAddress;

  @NonNull
  public final TextInputLayout textInputContactEmail;

  @NonNull
  public final TextInputLayout textInputContactName;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputLayout textInputProjectEndDate;

  @NonNull
  public final TextInputLayout textInputProjectName;

  @NonNull
  public final TextInputLayout textInputProjectStartDate;

  /**
   * Holds the binding of the included toolbar rather than its top view; the toolbar's own children
   * are reached as fields of this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarEditProject;

  /**
   * Like toolbarEditProject, a nested binding built from the view found under the id topView.
   */
  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final AppCompatTextView tvAddEquipment;

  @NonNull
  public final AppCompatTextView tvCVServicing;

  @NonNull
  public final AppCompatTextView tvEquipment;

  @NonNull
  public final AppCompatTextView tvMaintenanceServicing;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvReportingOnly;

  /**
   * Stores the views it is given without checking them. The non-null promise on every field rests
   * on bind, which calls this only after every lookup has succeeded.
   */
  private ActivityEditProjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout clServicingContainer, @NonNull AppCompatEditText etAddress,
      @NonNull AppCompatEditText etContactEmail, @NonNull AppCompatEditText etContactName,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etProjectEndDate,
      @NonNull AppCompatEditText etProjectName, @NonNull AppCompatEditText etProjectStartDate,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull NestedScrollView nsDetails, @NonNull ProgressBar progressBar,
      @NonNull SwitchMaterial swCVServicing, @NonNull SwitchMaterial swMaintenanceServicing,
      @NonNull SwitchMaterial swReportingOnly, @NonNull TextInputLayout textInputAddress,
      @NonNull TextInputLayout textInputContactEmail, @NonNull TextInputLayout textInputContactName,
      @NonNull TextInputLayout textInputPhone, @NonNull TextInputLayout textInputProjectEndDate,
      @NonNull TextInputLayout textInputProjectName, @NonNull TextInputLayout textInputProjectStartDate,
      @NonNull ToolbarLayoutBinding toolbarEditProject, @NonNull TopViewBinding topView,
      @NonNull AppCompatTextView tvAddEquipment, @NonNull AppCompatTextView tvCVServicing,
      @NonNull AppCompatTextView tvEquipment, @NonNull AppCompatTextView tvMaintenanceServicing,
      @NonNull AppCompatTextView tvProjectName, @NonNull AppCompatTextView tvReportingOnly) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnSave = btnSave;
    this.clServicingContainer = clServicingContainer;
    this.etAddress = etAddress;
    this.etContactEmail = etContactEmail;
    this.etContactName = etContactName;
    this.etPhone = etPhone;
    this.etProjectEndDate = etProjectEndDate;
    this.etProjectName = etProjectName;
    this.etProjectStartDate = etProjectStartDate;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.nsDetails = nsDetails;
    this.progressBar = progressBar;
    this.swCVServicing = swCVServicing;
    this.swMaintenanceServicing = swMaintenanceServicing;
    this.swReportingOnly = swReportingOnly;
    this.textInputAddress = textInputAddress;
    this.textInputContactEmail = textInputContactEmail;
    this.textInputContactName = textInputContactName;
    this.textInputPhone = textInputPhone;
    this.textInputProjectEndDate = textInputProjectEndDate;
    this.textInputProjectName = textInputProjectName;
    this.textInputProjectStartDate = textInputProjectStartDate;
    this.toolbarEditProject = toolbarEditProject;
    this.topView = topView;
    this.tvAddEquipment = tvAddEquipment;
    this.tvCVServicing = tvCVServicing;
    this.tvEquipment = tvEquipment;
    this.tvMaintenanceServicing = tvMaintenanceServicing;
    this.tvProjectName = tvProjectName;
    this.tvReportingOnly = tvReportingOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, so it is the view that inflate added to the parent
    // when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityEditProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's XML layout params are therefore
    // not resolved against any container, and the caller must add the root itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout's own top view and not the
    // parent. The parent is still passed because its type decides which layout params root gets.
    View root = inflater.inflate(R.layout.activity_edit_project_detail, parent, false);
    if (attachToParent) {
      // Attached by hand only when asked. If attachToParent is true, parent must not be null, or
      // this call throws a NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths share the same lookups and error, so a missing view fails the same way
    // whether the layout was inflated here or by other code.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProjectDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. If btnSave and etPhone are both absent, btnSave is
      // checked first, so the exception names btnSave and etPhone is never searched.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // findChildViewById is generic, so its result is cast to AppCompatButton on assignment. A
      // view with this id but of another class throws ClassCastException here instead of giving
      // null.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clServicingContainer;
      ConstraintLayout clServicingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clServicingContainer == null) {
        break missingId;
      }

      id = R.id.etAddress;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etContactEmail;
      AppCompatEditText etContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (etContactEmail == null) {
        break missingId;
      }

      id = R.id.etContactName;
      AppCompatEditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etProjectEndDate;
      AppCompatEditText etProjectEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etProjectEndDate == null) {
        break missingId;
      }

      id = R.id.etProjectName;
      AppCompatEditText etProjectName = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName == null) {
        break missingId;
      }

      id = R.id.etProjectStartDate;
      AppCompatEditText etProjectStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etProjectStartDate == null) {
        break missingId;
      }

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

      id = R.id.nsDetails;
      NestedScrollView nsDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsDetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swCVServicing;
      SwitchMaterial swCVServicing = ViewBindings.findChildViewById(rootView, id);
      if (swCVServicing == null) {
        break missingId;
      }

      id = R.id.swMaintenanceServicing;
      SwitchMaterial swMaintenanceServicing = ViewBindings.findChildViewById(rootView, id);
      if (swMaintenanceServicing == null) {
        break missingId;
      }

      id = R.id.swReportingOnly;
      SwitchMaterial swReportingOnly = ViewBindings.findChildViewById(rootView, id);
      if (swReportingOnly == null) {
        break missingId;
      }

      id = R.id.textInputAddress;
      TextInputLayout textInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputAddress == null) {
        break missingId;
      }

      id = R.id.textInputContactEmail;
      TextInputLayout textInputContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputContactEmail == null) {
        break missingId;
      }

      id = R.id.textInputContactName;
      TextInputLayout textInputContactName = ViewBindings.findChildViewById(rootView, id);
      if (textInputContactName == null) {
        break missingId;
      }

      id = R.id.textInputPhone;
      TextInputLayout textInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.textInputProjectEndDate;
      TextInputLayout textInputProjectEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputProjectEndDate == null) {
        break missingId;
      }

      id = R.id.textInputProjectName;
      TextInputLayout textInputProjectName = ViewBindings.findChildViewById(rootView, id);
      if (textInputProjectName == null) {
        break missingId;
      }

      id = R.id.textInputProjectStartDate;
      TextInputLayout textInputProjectStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputProjectStartDate == null) {
        break missingId;
      }

      id = R.id.toolbarEditProject;
      // Searched as a plain View because it is handed whole to the nested binding rather than used
      // directly.
      View toolbarEditProject = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditProject == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always gets a found view. The
      // toolbar's inner children are resolved by ToolbarLayoutBinding.bind, not by this method.
      ToolbarLayoutBinding binding_toolbarEditProject = ToolbarLayoutBinding.bind(toolbarEditProject);

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // Built the same way as the toolbar binding, from the view found under topView.
      TopViewBinding binding_topView = TopViewBinding.bind(topView);

      id = R.id.tvAddEquipment;
      AppCompatTextView tvAddEquipment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEquipment == null) {
        break missingId;
      }

      id = R.id.tvCVServicing;
      AppCompatTextView tvCVServicing = ViewBindings.findChildViewById(rootView, id);
      if (tvCVServicing == null) {
        break missingId;
      }

      id = R.id.tvEquipment;
      AppCompatTextView tvEquipment = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipment == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceServicing;
      AppCompatTextView tvMaintenanceServicing = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceServicing == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvReportingOnly;
      AppCompatTextView tvReportingOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvReportingOnly == null) {
        break missingId;
      }

      // Reached only when no lookup failed, so every argument is non-null. Arguments follow the
      // constructor's parameter order, so adding a view means updating the fields, the constructor
      // and this call together.
      return new ActivityEditProjectDetailBinding((ConstraintLayout) rootView, bottomView, btnSave,
          clServicingContainer, etAddress, etContactEmail, etContactName, etPhone, etProjectEndDate,
          etProjectName, etProjectStartDate, guidelineLeft, guidelineRight, nsDetails, progressBar,
          swCVServicing, swMaintenanceServicing, swReportingOnly, textInputAddress,
          textInputContactEmail, textInputContactName, textInputPhone, textInputProjectEndDate,
          textInputProjectName, textInputProjectStartDate, binding_toolbarEditProject,
          binding_topView, tvAddEquipment, tvCVServicing, tvEquipment, tvMaintenanceServicing,
          tvProjectName, tvReportingOnly);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form, so a missing etPhone gives a message ending in id/etPhone.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this class. Callers of bind or inflate get no partly
    // filled binding, only this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
