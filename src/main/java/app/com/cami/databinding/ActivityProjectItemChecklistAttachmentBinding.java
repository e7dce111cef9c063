/*
 * Binds the activity_project_item_checklist_attachment layout to typed final fields. inflate
 * builds the tree and hands its root to bind, and bind resolves seven ids in order. The two
 * included layouts become nested TopViewBinding and ToolbarLayoutBinding objects. The constructor
 * runs only after every lookup succeeds; otherwise the first missing id is named in a
 * NullPointerException.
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

/**
 * Every field is final and non-null once constructed, because bind creates an instance only after
 * each view has been found.
 */
public final class ActivityProjectItemChecklistAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding for an included layout: the included root is resolved here, and that layout's
   * own children are reached through this object.
   */
  @NonNull
  public final TopViewBinding projectItemChecklistPhotoTopView;

  @NonNull
  public final ToolbarLayoutBinding projectItemChecklistPhotosToolbar;

  @NonNull
  public final RecyclerView rvCheckoutPhotos;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvProjectItemTag;

  private ActivityProjectItemChecklistAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ProgressBar progressBar,
      @NonNull TopViewBinding projectItemChecklistPhotoTopView,
      @NonNull ToolbarLayoutBinding projectItemChecklistPhotosToolbar,
      @NonNull RecyclerView rvCheckoutPhotos, @NonNull AppCompatTextView tvNoData,
      @NonNull AppCompatTextView tvProjectItemTag) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.progressBar = progressBar;
    this.projectItemChecklistPhotoTopView = projectItemChecklistPhotoTopView;
    this.projectItemChecklistPhotosToolbar = projectItemChecklistPhotosToolbar;
    this.rvCheckoutPhotos = rvCheckoutPhotos;
    this.tvNoData = tvNoData;
    this.tvProjectItemTag = tvProjectItemTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectItemChecklistAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectItemChecklistAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the returned root is always the
    // layout's own root; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_project_item_checklist_attachment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectItemChecklistAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup leaves the block by break, skipping the constructor, and id keeps the value
    // that failed for the error message.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.projectItemChecklistPhotoTopView;
      // Fetched as a plain View because it is an included layout's root; its nested binding is
      // built right after the null check.
      View projectItemChecklistPhotoTopView = ViewBindings.findChildViewById(rootView, id);
      if (projectItemChecklistPhotoTopView == null) {
        break missingId;
      }
      TopViewBinding binding_projectItemChecklistPhotoTopView = TopViewBinding.bind(projectItemChecklistPhotoTopView);

      id = R.id.projectItemChecklistPhotosToolbar;
      View projectItemChecklistPhotosToolbar = ViewBindings.findChildViewById(rootView, id);
      if (projectItemChecklistPhotosToolbar == null) {
        break missingId;
      }
      // The included toolbar gets its own nested binding in the same way, so its inner views are
      // never looked up directly from this root.
      ToolbarLayoutBinding binding_projectItemChecklistPhotosToolbar = ToolbarLayoutBinding.bind(projectItemChecklistPhotosToolbar);

      id = R.id.rvCheckoutPhotos;
      RecyclerView rvCheckoutPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckoutPhotos == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvProjectItemTag;
      AppCompatTextView tvProjectItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectItemTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups pass, so a root of
      // another class throws ClassCastException here rather than an earlier missing-view error.
      return new ActivityProjectItemChecklistAttachmentBinding((ConstraintLayout) rootView,
          bottomView, progressBar, binding_projectItemChecklistPhotoTopView,
          binding_projectItemChecklistPhotosToolbar, rvCheckoutPhotos, tvNoData, tvProjectItemTag);
    }
    // Turns the failing numeric id into its resource name, such as one ending in
    // id/rvCheckoutPhotos, so the message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
