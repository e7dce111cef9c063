/*
 * Gives typed access to every view of the maintenance item list screen, so screen code does not
 * repeat id lookups. A caller either inflates the layout with one of the two inflate methods,
 * which both finish in bind, or hands an already inflated root straight to bind. bind looks up
 * each required child by id in a fixed order and wraps the toolbar and top sections in their own
 * binding objects. If any id is absent, bind throws a NullPointerException that names the first
 * missing view, so a half-filled object is never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ActivityMaintenanceItemListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to this type, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Holds a binding for an included section rather than a raw view, so that section's own children
   * are reached through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding checkListToolbar;

  @NonNull
  public final TopViewBinding checkListTopView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivDefective;

  @NonNull
  public final AppCompatImageView ivPowerUpDown;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMaintenanceList;

  @NonNull
  public final AppCompatTextView tvAddMaintenanceItem;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvEndDateText;

  @NonNull
  public final AppCompatTextView tvInstrumentName;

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
  public final AppCompatTextView tvTagText;

  /**
   * Only bind calls this, after every lookup has succeeded, so each public field of a built object
   * is non-null and never changes.
   */
  private ActivityMaintenanceItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull AppCompatButton btnSave,
      @NonNull ToolbarLayoutBinding checkListToolbar, @NonNull TopViewBinding checkListTopView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView ivDefective, @NonNull AppCompatImageView ivPowerUpDown,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMaintenanceList,
      @NonNull AppCompatTextView tvAddMaintenanceItem, @NonNull AppCompatTextView tvEndDate,
      @NonNull AppCompatTextView tvEndDateText, @NonNull AppCompatTextView tvInstrumentName,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvProject,
      @NonNull AppCompatTextView tvProjectName, @NonNull AppCompatTextView tvStartDate,
      @NonNull AppCompatTextView tvStartDateText, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTagText) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnSave = btnSave;
    this.checkListToolbar = checkListToolbar;
    this.checkListTopView = checkListTopView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivDefective = ivDefective;
    this.ivPowerUpDown = ivPowerUpDown;
    this.progressBar = progressBar;
    this.rvMaintenanceList = rvMaintenanceList;
    this.tvAddMaintenanceItem = tvAddMaintenanceItem;
    this.tvEndDate = tvEndDate;
    this.tvEndDateText = tvEndDateText;
    this.tvInstrumentName = tvInstrumentName;
    this.tvNoData = tvNoData;
    this.tvProject = tvProject;
    this.tvProjectName = tvProjectName;
    this.tvStartDate = tvStartDate;
    this.tvStartDateText = tvStartDateText;
    this.tvTag = tvTag;
    this.tvTagText = tvTagText;
  }

  /**
   * Hands back the outer view, which is what an activity passes to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ActivityMaintenanceItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // done separately below. When attachToParent is true the parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_maintenance_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required id fails in the same way however
    // the binding was made.
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceItemListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block works like a single error exit: each failed lookup jumps past the return
    // to the throw at the end.
    missingId: {
      id = R.id.bottom_view;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view carries the id, rather than throwing.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkListToolbar;
      // The included toolbar is first found as a plain view, then bound through its own class.
      View checkListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checkListToolbar == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups, so a view missing inside the toolbar
      // layout is reported before any later views here are checked.
      ToolbarLayoutBinding binding_checkListToolbar = ToolbarLayoutBinding.bind(checkListToolbar);

      id = R.id.checkListTopView;
      View checkListTopView = ViewBindings.findChildViewById(rootView, id);
      if (checkListTopView == null) {
        break missingId;
      }
      // Same two-step pattern as the toolbar: find the included root, then bind its children
      // through TopViewBinding.
      TopViewBinding binding_checkListTopView = TopViewBinding.bind(checkListTopView);

      // Guidelines are checked like any other view; a layout without them fails here even though
      // nothing reads their fields in this class.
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

      id = R.id.ivDefective;
      AppCompatImageView ivDefective = ViewBindings.findChildViewById(rootView, id);
      if (ivDefective == null) {
        break missingId;
      }

      id = R.id.ivPowerUpDown;
      AppCompatImageView ivPowerUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerUpDown == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The list widget is only looked up here; setting its adapter and layout manager is left to
      // the screen code.
      id = R.id.rvMaintenanceList;
      RecyclerView rvMaintenanceList = ViewBindings.findChildViewById(rootView, id);
      if (rvMaintenanceList == null) {
        break missingId;
      }

      id = R.id.tvAddMaintenanceItem;
      AppCompatTextView tvAddMaintenanceItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMaintenanceItem == null) {
        break missingId;
      }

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

      id = R.id.tvInstrumentName;
      AppCompatTextView tvInstrumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstrumentName == null) {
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

      id = R.id.tvTagText;
      AppCompatTextView tvTagText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagText == null) {
        break missingId;
      }

      // Reached only when all nineteen direct lookups succeeded; the argument order must match the
      // constructor's parameter list exactly.
      return new ActivityMaintenanceItemListBinding((ConstraintLayout) rootView, bottomView,
          btnSave, binding_checkListToolbar, binding_checkListTopView, guidelineLeft,
          guidelineRight, ivDefective, ivPowerUpDown, progressBar, rvMaintenanceList,
          tvAddMaintenanceItem, tvEndDate, tvEndDateText, tvInstrumentName, tvNoData, tvProject,
          tvProjectName, tvStartDate, tvStartDateText, tvTag, tvTagText);
    }
    // id still holds the last id tried, which is the missing one. For example, if btnSave is
    // absent the loop stops at the second lookup, and getResourceName gives a name ending in
    // id/btnSave for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
