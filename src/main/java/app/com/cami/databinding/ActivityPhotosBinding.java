/*
 * Holds typed references to the views of the activity_photos layout so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree from
 * R.layout.activity_photos and hands its root to bind. bind finds each required child by id in a
 * fixed order and calls the private constructor only when all of them are present. The included
 * photos_topView is kept as its own TopViewBinding rather than as a raw View. The instance keeps
 * the layout root as private state and exposes it through getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ActivityPhotosBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind fills it by casting the view it was given, so a root of any
   * other class fails with ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddPhoto;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Nested binding for the layout included under photos_topView, built by TopViewBinding.bind from
   * the container view found there.
   */
  @NonNull
  public final TopViewBinding photosTopView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final Toolbar toolbarPhotos;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup returned a non-null view.
   */
  private ActivityPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddPhoto, @NonNull AppCompatImageView ivBack,
      @NonNull TopViewBinding photosTopView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPhotos, @NonNull Toolbar toolbarPhotos,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.ivBack = ivBack;
    this.photosTopView = photosTopView;
    this.progressBar = progressBar;
    this.rvPhotos = rvPhotos;
    this.toolbarPhotos = toolbarPhotos;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated with no parent to supply layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root itself rather
    // than the parent. Attaching is done separately by addView, which keeps the view handed to
    // bind equal to the layout root.
    View root = inflater.inflate(R.layout.activity_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A labeled block: any missing view jumps past the return straight to the throw below, with id
    // still holding the id that failed. Example: if btnAddPhoto is found but iv_back is not, id
    // equals R.id.iv_back when the break happens.
    missingId: {
      id = R.id.btnAddPhoto;
      AppCompatButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.photos_topView;
      View photosTopView = ViewBindings.findChildViewById(rootView, id);
      if (photosTopView == null) {
        break missingId;
      }
      // An exception from TopViewBinding.bind propagates out of this method before progressBar and
      // the later ids are checked.
      TopViewBinding binding_photosTopView = TopViewBinding.bind(photosTopView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.toolbarPhotos;
      Toolbar toolbarPhotos = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPhotos == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPhotosBinding((ConstraintLayout) rootView, btnAddPhoto, ivBack,
          binding_photosTopView, progressBar, rvPhotos, toolbarPhotos, tvNoData, tvTitle);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name, ending in
    // id/iv_back for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
