/*
 * Binds the views of the activity_maintenance_queue layout to typed final fields, so callers reach
 * them without doing their own ID lookups. Either inflate overload creates the view tree and hands
 * its root to bind; a caller can also pass an existing tree straight to bind. bind looks up every
 * required child by resource ID in a fixed order and builds the object only when all of them are
 * found. The first absent view ends the search with a NullPointerException that names its ID. Two
 * included sub-layouts are wrapped in their own binding classes, so their inner views are reached
 * through toolBarQueue and topViewQueue.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.com.cami.R;

import com.google.android.material.tabs.TabLayout;

/**
 * The constructor is private, so instances come only from bind, and each field is set once to a
 * non-null view that was present in the tree.
 */
public final class ActivityMaintenanceQueueBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the root it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ViewPager2 pagerMaintenance;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabMaintenance;

  @NonNull
  public final View tabView;

  /**
   * A nested binding rather than a view, built by ToolbarLayoutBinding.bind on the child found
   * under R.id.toolBarQueue.
   */
  @NonNull
  public final ToolbarLayoutBinding toolBarQueue;

  /**
   * A nested binding built the same way from the child found under R.id.topViewQueue.
   */
  @NonNull
  public final TopViewBinding topViewQueue;

  @NonNull
  public final AppCompatTextView tvEquipmentName;

  @NonNull
  public final AppCompatTextView tvFrequencyType;

  @NonNull
  public final AppCompatTextView tvFrequencyTypeData;

  @NonNull
  public final AppCompatTextView tvFrequencyValue;

  @NonNull
  public final AppCompatTextView tvFrequencyValueData;

  @NonNull
  public final AppCompatTextView tvMaintenanceTitle;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvProject;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTagNumber;

  /**
   * Takes the already-checked views in the order bind passes them. The argument order must match
   * that call, because neighbouring parameters of the same type would be swapped without any
   * error.
   */
  private ActivityMaintenanceQueueBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ViewPager2 pagerMaintenance,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabMaintenance, @NonNull View tabView,
      @NonNull ToolbarLayoutBinding toolBarQueue, @NonNull TopViewBinding topViewQueue,
      @NonNull AppCompatTextView tvEquipmentName, @NonNull AppCompatTextView tvFrequencyType,
      @NonNull AppCompatTextView tvFrequencyTypeData, @NonNull AppCompatTextView tvFrequencyValue,
      @NonNull AppCompatTextView tvFrequencyValueData,
      @NonNull AppCompatTextView tvMaintenanceTitle, @NonNull AppCompatTextView tvNoData,
      @NonNull AppCompatTextView tvProject, @NonNull AppCompatTextView tvProjectName,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTagNumber) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.pagerMaintenance = pagerMaintenance;
    this.progressBar = progressBar;
    this.tabMaintenance = tabMaintenance;
    this.tabView = tabView;
    this.toolBarQueue = toolBarQueue;
    this.topViewQueue = topViewQueue;
    this.tvEquipmentName = tvEquipmentName;
    this.tvFrequencyType = tvFrequencyType;
    this.tvFrequencyTypeData = tvFrequencyTypeData;
    this.tvFrequencyValue = tvFrequencyValue;
    this.tvFrequencyValueData = tvFrequencyValueData;
    this.tvMaintenanceTitle = tvMaintenanceTitle;
    this.tvNoData = tvNoData;
    this.tvProject = tvProject;
    this.tvProjectName = tvProjectName;
    this.tvTag = tvTag;
    this.tvTagNumber = tvTagNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and ignores layout params that need a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with false so the inflater can build the root's layout params from parent,
    // while attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_maintenance_queue, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceQueueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The labeled block is left either by the return at its end or by a break. Reaching the code
    // after the block means id holds the ID of the first missing view.
    missingId: {
      // Each step stores the ID before its lookup, so a break leaves the failing ID in id.
      id = R.id.bottom_view;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has the ID.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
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

      id = R.id.pagerMaintenance;
      ViewPager2 pagerMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (pagerMaintenance == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabMaintenance;
      TabLayout tabMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tabMaintenance == null) {
        break missingId;
      }

      id = R.id.tabView;
      View tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View and wrapped only after the null check passes.
      id = R.id.toolBarQueue;
      View toolBarQueue = ViewBindings.findChildViewById(rootView, id);
      if (toolBarQueue == null) {
        break missingId;
      }
      // The nested bind runs at once, so whatever it does with its own views happens before the
      // remaining IDs here are checked.
      ToolbarLayoutBinding binding_toolBarQueue = ToolbarLayoutBinding.bind(toolBarQueue);

      id = R.id.topViewQueue;
      View topViewQueue = ViewBindings.findChildViewById(rootView, id);
      if (topViewQueue == null) {
        break missingId;
      }
      TopViewBinding binding_topViewQueue = TopViewBinding.bind(topViewQueue);

      id = R.id.tvEquipmentName;
      AppCompatTextView tvEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentName == null) {
        break missingId;
      }

      id = R.id.tvFrequencyType;
      AppCompatTextView tvFrequencyType = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyType == null) {
        break missingId;
      }

      id = R.id.tvFrequencyTypeData;
      AppCompatTextView tvFrequencyTypeData = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyTypeData == null) {
        break missingId;
      }

      id = R.id.tvFrequencyValue;
      AppCompatTextView tvFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyValue == null) {
        break missingId;
      }

      id = R.id.tvFrequencyValueData;
      AppCompatTextView tvFrequencyValueData = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyValueData == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceTitle;
      AppCompatTextView tvMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceTitle == null) {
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

      // The cast runs only after all lookups succeed; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ActivityMaintenanceQueueBinding((ConstraintLayout) rootView, bottomView,
          guidelineLeft, guidelineRight, pagerMaintenance, progressBar, tabMaintenance, tabView,
          binding_toolBarQueue, binding_topViewQueue, tvEquipmentName, tvFrequencyType,
          tvFrequencyTypeData, tvFrequencyValue, tvFrequencyValueData, tvMaintenanceTitle,
          tvNoData, tvProject, tvProjectName, tvTag, tvTagNumber);
    }
    // getResourceName returns the full name in the form package:id/entry. For example, a missing
    // tvNoData leaves id equal to R.id.tvNoData, and the message ends with id/tvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, because the IDs after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
