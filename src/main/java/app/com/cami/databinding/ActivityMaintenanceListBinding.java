/*
 * Gives typed access to every view of the maintenance list screen and is built only through bind.
 * The two inflate methods create the layout from a LayoutInflater, optionally add it to a parent,
 * and then pass the root to bind. bind finds each required child by id in a fixed order, binds the
 * toolbar and top sections through their own binding classes, and stores everything in final
 * fields. A missing id stops the process with a NullPointerException that carries that view's
 * resource name.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ActivityMaintenanceListBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another top element fails with a
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMaintenanceList;

  /**
   * Toolbar and top sections are held as nested bindings, so their inner views are read through
   * these two objects.
   */
  @NonNull
  public final ToolbarLayoutBinding toolBarMaintenanceList;

  @NonNull
  public final TopViewBinding topViewMaintenanceList;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvEndDateText;

  @NonNull
  public final AppCompatTextView tvEquipmentName;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvProject;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvStartDateText;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTagNumber;

  /**
   * Private, so every instance comes from bind with all nineteen non-root references already found
   * and non-null.
   */
  private ActivityMaintenanceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull AppCompatButton btnSave, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMaintenanceList, @NonNull ToolbarLayoutBinding toolBarMaintenanceList,
      @NonNull TopViewBinding topViewMaintenanceList, @NonNull AppCompatTextView tvEndDate,
      @NonNull AppCompatTextView tvEndDateText, @NonNull AppCompatTextView tvEquipmentName,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvProject,
      @NonNull AppCompatTextView tvProjectName, @NonNull AppCompatTextView tvStartDate,
      @NonNull AppCompatTextView tvStartDateText, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTagNumber) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnSave = btnSave;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.progressBar = progressBar;
    this.rvMaintenanceList = rvMaintenanceList;
    this.toolBarMaintenanceList = toolBarMaintenanceList;
    this.topViewMaintenanceList = topViewMaintenanceList;
    this.tvEndDate = tvEndDate;
    this.tvEndDateText = tvEndDateText;
    this.tvEquipmentName = tvEquipmentName;
    this.tvNoData = tvNoData;
    this.tvProject = tvProject;
    this.tvProjectName = tvProjectName;
    this.tvStartDate = tvStartDate;
    this.tvStartDateText = tvStartDateText;
    this.tvTag = tvTag;
    this.tvTagNumber = tvTagNumber;
  }

  /**
   * Used by the screen to install the whole layout, for example through setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityMaintenanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply its layout params, while false keeps the attach
    // step separate. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_maintenance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through the same checked lookup as a root the caller supplies.
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and reaching the
    // error path below.
    missingId: {
      id = R.id.bottom_view;
      // Returns null when no descendant has this id, which is why each result is tested before
      // going on.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMaintenanceList;
      RecyclerView rvMaintenanceList = ViewBindings.findChildViewById(rootView, id);
      if (rvMaintenanceList == null) {
        break missingId;
      }

      id = R.id.toolBarMaintenanceList;
      // Found as a plain view because the toolbar is a separate layout whose children are bound by
      // ToolbarLayoutBinding.
      View toolBarMaintenanceList = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMaintenanceList == null) {
        break missingId;
      }
      // Checks inside the toolbar layout happen at this point, so an error there surfaces before
      // the remaining ids in this layout are tried.
      ToolbarLayoutBinding binding_toolBarMaintenanceList = ToolbarLayoutBinding.bind(toolBarMaintenanceList);

      id = R.id.topViewMaintenanceList;
      View topViewMaintenanceList = ViewBindings.findChildViewById(rootView, id);
      if (topViewMaintenanceList == null) {
        break missingId;
      }
      // TopViewBinding.bind does the same for the included top section, which must therefore
      // contain all of its own required views.
      TopViewBinding binding_topViewMaintenanceList = TopViewBinding.bind(topViewMaintenanceList);

      id = R.id.tvEndDate;
      AppCompatTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateText;
      AppCompatTextView tvEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateText == null) {
        break missingId;
      }

      id = R.id.tvEquipmentName;
      AppCompatTextView tvEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentName == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvProject;
      AppCompatTextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateText;
      AppCompatTextView tvStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateText == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Last required view; if this lookup fails, id is R.id.tvTagNumber when the throw runs.
      id = R.id.tvTagNumber;
      AppCompatTextView tvTagNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNumber == null) {
        break missingId;
      }

      // The argument order must follow the constructor parameters, since several of them share the
      // same type and a swap would still compile.
      return new ActivityMaintenanceListBinding((ConstraintLayout) rootView, bottomView, btnSave,
          guidelineLeft, guidelineRight, progressBar, rvMaintenanceList, binding_toolBarMaintenanceList,
          binding_topViewMaintenanceList, tvEndDate, tvEndDateText, tvEquipmentName, tvNoData,
          tvProject, tvProjectName, tvStartDate, tvStartDateText, tvTag, tvTagNumber);
    }
    // Converts the saved id to its resource name. For example, a missing progressBar leaves id at
    // R.id.progressBar, and the message ends with id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
