/*
 * Wraps the view tree of the activity_create_report layout and exposes its views as final fields,
 * so callers do not repeat lookups. Both inflate overloads build the tree and pass it to bind.
 * bind resolves each required child by ID, turns the two included layouts into their own binding
 * objects, and only then calls the private constructor. The first ID that cannot be found stops
 * bind with an exception naming that resource, so a returned instance has a non-null reference in
 * every field.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Keeps no state beyond the references captured in bind; every field points into the one tree
 * whose root getRoot returns.
 */
public final class ActivityCreateReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchMaterial switchPhoto;

  /**
   * A nested binding for an included layout rather than a plain view; its children come from
   * ToolbarLayoutBinding.bind.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarCreateReport;

  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final AppCompatTextView tvIncludePhoto;

  @NonNull
  public final RecyclerView userListAdapter;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityCreateReportBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull AppCompatButton btnSend, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ProgressBar progressBar,
      @NonNull SwitchMaterial switchPhoto, @NonNull ToolbarLayoutBinding toolbarCreateReport,
      @NonNull TopViewBinding topView, @NonNull AppCompatTextView tvIncludePhoto,
      @NonNull RecyclerView userListAdapter) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnSend = btnSend;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.progressBar = progressBar;
    this.switchPhoto = switchPhoto;
    this.toolbarCreateReport = toolbarCreateReport;
    this.topView = topView;
    this.tvIncludePhoto = tvIncludePhoto;
    this.userListAdapter = userListAdapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because attaching here would make inflate
    // return the parent instead of the new root. The parent only shapes the root's layout params,
    // and the explicit addView below does the attaching. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_create_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Each step assigns id before its lookup, so after a break id still names the view that was
    // missing. Lookups stop at the first failure, in this fixed order.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnSend;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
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

      id = R.id.switchPhoto;
      SwitchMaterial switchPhoto = ViewBindings.findChildViewById(rootView, id);
      if (switchPhoto == null) {
        break missingId;
      }

      id = R.id.toolbarCreateReport;
      View toolbarCreateReport = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateReport == null) {
        break missingId;
      }
      // If ToolbarLayoutBinding.bind throws, the exception leaves here before the remaining IDs
      // are checked.
      ToolbarLayoutBinding binding_toolbarCreateReport = ToolbarLayoutBinding.bind(toolbarCreateReport);

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      TopViewBinding binding_topView = TopViewBinding.bind(topView);

      id = R.id.tvIncludePhoto;
      AppCompatTextView tvIncludePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludePhoto == null) {
        break missingId;
      }

      id = R.id.userListAdapter;
      RecyclerView userListAdapter = ViewBindings.findChildViewById(rootView, id);
      if (userListAdapter == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top-level view to be a ConstraintLayout; any
      // other root type throws ClassCastException.
      return new ActivityCreateReportBinding((ConstraintLayout) rootView, bottomView, btnSend,
          guidelineLeft, guidelineRight, progressBar, switchPhoto, binding_toolbarCreateReport,
          binding_topView, tvIncludePhoto, userListAdapter);
    }
    // Reached only through a break. Example: if switchPhoto is absent, id is R.id.switchPhoto and
    // the message ends with a name of the form package:id/switchPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
