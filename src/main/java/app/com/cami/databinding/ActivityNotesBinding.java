/*
 * Binds the activity_notes layout to typed fields: a RecyclerView, a ProgressBar, text views and
 * three included sub-layouts, each wrapped in its own binding class. inflate creates the tree and
 * hands its root to bind. bind checks each ID in a fixed order and constructs the object only when
 * all of them are present. If one is missing, the search stops at once and a NullPointerException
 * names that view's resource ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ActivityNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the name, holds an AddCommentLayoutBinding built from R.id.bottomView. The plain view
   * under the separate ID R.id.bottom_view is kept in bottomView1.
   */
  @NonNull
  public final AddCommentLayoutBinding bottomView;

  @NonNull
  public final View bottomView1;

  /**
   * A nested binding over the child under R.id.notesTopView, so its inner views are reached
   * through it.
   */
  @NonNull
  public final TopViewBinding notesTopView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNotes;

  /**
   * A nested binding over the child under R.id.toolbarNotes.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarNotes;

  @NonNull
  public final AppCompatTextView tvEquipmentName;

  @NonNull
  public final AppCompatTextView tvEquipmentNameTxt;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvProjectName;

  /**
   * Parameters follow the order of the final call in bind. Several share the type
   * AppCompatTextView, so reordering them would swap fields without any error.
   */
  private ActivityNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddCommentLayoutBinding bottomView, @NonNull View bottomView1,
      @NonNull TopViewBinding notesTopView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvNotes, @NonNull ToolbarLayoutBinding toolbarNotes,
      @NonNull AppCompatTextView tvEquipmentName, @NonNull AppCompatTextView tvEquipmentNameTxt,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvProjectName) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomView1 = bottomView1;
    this.notesTopView = notesTopView;
    this.progressBar = progressBar;
    this.rvNotes = rvNotes;
    this.toolbarNotes = toolbarNotes;
    this.tvEquipmentName = tvEquipmentName;
    this.tvEquipmentNameTxt = tvEquipmentNameTxt;
    this.tvNoData = tvNoData;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching is done by the explicit addView, which throws
    // a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Each ID is written to id before its lookup, so a break leaves the ID that failed.
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the remaining IDs are looked up.
      AddCommentLayoutBinding binding_bottomView = AddCommentLayoutBinding.bind(bottomView);

      // R.id.bottom_view and R.id.bottomView are different IDs; swapping them would bind the
      // comment layout to the wrong view.
      id = R.id.bottom_view;
      View bottomView1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomView1 == null) {
        break missingId;
      }

      id = R.id.notesTopView;
      View notesTopView = ViewBindings.findChildViewById(rootView, id);
      if (notesTopView == null) {
        break missingId;
      }
      // Like the other included layouts, this child is found as a plain View and then wrapped.
      TopViewBinding binding_notesTopView = TopViewBinding.bind(notesTopView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvNotes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.toolbarNotes;
      View toolbarNotes = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotes == null) {
        break missingId;
      }
      // The last nested binding; the lookups after it are plain text views.
      ToolbarLayoutBinding binding_toolbarNotes = ToolbarLayoutBinding.bind(toolbarNotes);

      id = R.id.tvEquipmentName;
      AppCompatTextView tvEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentName == null) {
        break missingId;
      }

      id = R.id.tvEquipmentNameTxt;
      AppCompatTextView tvEquipmentNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentNameTxt == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new ActivityNotesBinding((ConstraintLayout) rootView, binding_bottomView, bottomView1,
          binding_notesTopView, progressBar, rvNotes, binding_toolbarNotes, tvEquipmentName,
          tvEquipmentNameTxt, tvNoData, tvProjectName);
    }
    // For example, a missing tvEquipmentNameTxt stops the search with id set to
    // R.id.tvEquipmentNameTxt, and the message ends with id/tvEquipmentNameTxt.
    String missingId = rootView.getResources().getResourceName(id);
    // Later IDs are never checked, so fixing one missing view can expose the next on the following
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
