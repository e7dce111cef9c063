/*
 * Wraps the equipment check-list screen layout and holds typed references to its required child
 * views, including two included sub-layouts wrapped by ToolbarLayoutBinding and TopViewBinding.
 * Callers get an instance from inflate, which builds the tree from
 * R.layout.activity_equipment_check_list and hands it to bind, or by calling bind on a tree that
 * is already inflated. bind resolves every ID once, so the public fields can then be read without
 * further lookups. If a required view is absent, bind throws rather than returning a partly filled
 * object.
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

public final class ActivityEquipmentCheckListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * Included toolbar layout, exposed through its own binding, so its children are reached through
   * this field rather than through a plain View.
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
  public final ViewPager2 pagerCheckList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final View tabView;

  @NonNull
  public final AppCompatTextView tvAddDate;

  @NonNull
  public final AppCompatTextView tvAddDateText;

  @NonNull
  public final AppCompatTextView tvEquipmentName;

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
   * Stores views that are already resolved and checks nothing itself; the non-null guarantee comes
   * from bind, the only caller, having verified every lookup first.
   */
  private ActivityEquipmentCheckListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ToolbarLayoutBinding checkListToolbar,
      @NonNull TopViewBinding checkListTopView, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ViewPager2 pagerCheckList,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabHome, @NonNull View tabView,
      @NonNull AppCompatTextView tvAddDate, @NonNull AppCompatTextView tvAddDateText,
      @NonNull AppCompatTextView tvEquipmentName, @NonNull AppCompatTextView tvNoData,
      @NonNull AppCompatTextView tvProject, @NonNull AppCompatTextView tvProjectName,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTagNumber) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.checkListToolbar = checkListToolbar;
    this.checkListTopView = checkListTopView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.pagerCheckList = pagerCheckList;
    this.progressBar = progressBar;
    this.tabHome = tabHome;
    this.tabView = tabView;
    this.tvAddDate = tvAddDate;
    this.tvAddDateText = tvAddDateText;
    this.tvEquipmentName = tvEquipmentName;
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
  public static ActivityEquipmentCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to LayoutInflater, and the view is added by hand below, so this
    // always returns the layout root rather than the parent; a non-null parent is still used to
    // build layout parameters.
    View root = inflater.inflate(R.layout.activity_equipment_check_list, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentCheckListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return, so control falls
    // through to the throw below with id still holding the ID that failed.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.checkListToolbar;
      View checkListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checkListToolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped as soon as it is found, before the remaining lookups run;
      // a later missing view still aborts the whole bind.
      ToolbarLayoutBinding binding_checkListToolbar = ToolbarLayoutBinding.bind(checkListToolbar);

      id = R.id.checkListTopView;
      View checkListTopView = ViewBindings.findChildViewById(rootView, id);
      if (checkListTopView == null) {
        break missingId;
      }
      TopViewBinding binding_checkListTopView = TopViewBinding.bind(checkListTopView);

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

      id = R.id.pagerCheckList;
      ViewPager2 pagerCheckList = ViewBindings.findChildViewById(rootView, id);
      if (pagerCheckList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabHome;
      TabLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tabView;
      View tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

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

      // Reached only when every lookup above succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityEquipmentCheckListBinding((ConstraintLayout) rootView, bottomView,
          binding_checkListToolbar, binding_checkListTopView, guidelineLeft, guidelineRight,
          pagerCheckList, progressBar, tabHome, tabView, tvAddDate, tvAddDateText,
          tvEquipmentName, tvNoData, tvProject, tvProjectName, tvTag, tvTagNumber);
    }
    // id holds the ID assigned just before the failing lookup. For example, if tvTag and
    // tvTagNumber are both missing, the break at the tvTag check leaves id equal to R.id.tvTag, so
    // only that name appears in the message; getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
