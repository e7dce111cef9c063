/*
 * Binds the views of the activity_checklist_maintennace_photo layout into one immutable object,
 * along the same route as the check-list binding. inflate inflates the layout and hands its root
 * to bind. bind looks up each required id beneath that root and wraps the top-view and toolbar
 * includes in their own bindings, then the private constructor stores the results. A missing view
 * makes bind throw with that view's resource name instead of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * Ten public final fields plus the private root, all non-null; the two includes are held as
 * TopViewBinding and ToolbarLayoutBinding objects rather than as views.
 */
public final class ActivityChecklistMaintennacePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnAddPhoto;

  @NonNull
  public final TopViewBinding checklistPhotoTopView;

  @NonNull
  public final ToolbarLayoutBinding checklistPhotosToolbar;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCheckoutPhotos;

  @NonNull
  public final AppCompatTextView tvCheckoutDetails;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Assigns only; three parameters are AppCompatTextView, so the argument order in bind must match
   * this list or texts land in the wrong fields without any compile error.
   */
  private ActivityChecklistMaintennacePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull AppCompatButton btnAddPhoto,
      @NonNull TopViewBinding checklistPhotoTopView,
      @NonNull ToolbarLayoutBinding checklistPhotosToolbar, @NonNull AppCompatImageView ivDownload,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCheckoutPhotos,
      @NonNull AppCompatTextView tvCheckoutDetails, @NonNull AppCompatTextView tvDetails,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnAddPhoto = btnAddPhoto;
    this.checklistPhotoTopView = checklistPhotoTopView;
    this.checklistPhotosToolbar = checklistPhotosToolbar;
    this.ivDownload = ivDownload;
    this.progressBar = progressBar;
    this.rvCheckoutPhotos = rvCheckoutPhotos;
    this.tvCheckoutDetails = tvCheckoutDetails;
    this.tvDetails = tvDetails;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChecklistMaintennacePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Delegated to by the one-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static ActivityChecklistMaintennacePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root, not the parent. When
    // attachToParent is true, a non-null parent is then needed for the addView call below.
    View root = inflater.inflate(R.layout.activity_checklist_maintennace_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast. Each id is looked up among the root's
   * descendants in field order, and a view of another class under a matching id throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityChecklistMaintennacePhotoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnAddPhoto;
      AppCompatButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.checklistPhotoTopView;
      View checklistPhotoTopView = ViewBindings.findChildViewById(rootView, id);
      if (checklistPhotoTopView == null) {
        break missingId;
      }
      // The include is wrapped only after its root is found; any exception from
      // TopViewBinding.bind leaves this method directly and is not reported through missingId.
      TopViewBinding binding_checklistPhotoTopView = TopViewBinding.bind(checklistPhotoTopView);

      id = R.id.checklistPhotosToolbar;
      View checklistPhotosToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checklistPhotosToolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_checklistPhotosToolbar = ToolbarLayoutBinding.bind(checklistPhotosToolbar);

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCheckoutPhotos;
      RecyclerView rvCheckoutPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckoutPhotos == null) {
        break missingId;
      }

      id = R.id.tvCheckoutDetails;
      AppCompatTextView tvCheckoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutDetails == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the two nested binding objects take the
      // places of the raw include views.
      return new ActivityChecklistMaintennacePhotoBinding((ConstraintLayout) rootView, bottomView,
          btnAddPhoto, binding_checklistPhotoTopView, binding_checklistPhotosToolbar, ivDownload,
          progressBar, rvCheckoutPhotos, tvCheckoutDetails, tvDetails, tvNoData);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null; for
    // example, a layout without tvDetails yields a message naming tvDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
