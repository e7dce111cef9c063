/*
 * Holds the image preview screen's two image views, ivCancle and ivPreview, under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind resolves both views in
 * order before calling the private constructor, so a binding object always has both.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * Typed view references for the activity_image_preview layout (the full screen image preview).
 * bind either returns a binding with every view or throws.
 */
public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancle;

  @NonNull
  public final AppCompatImageView ivPreview;

  private ActivityImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancle, @NonNull AppCompatImageView ivPreview) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Leaving the block by break skips the return, so the throw after it runs only on a failed
    // lookup.
    missingId: {
      id = R.id.ivCancle;
      AppCompatImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, ivCancle, ivPreview);
    }
    // For example, if ivCancle exists but ivPreview does not, id is R.id.ivPreview and the message
    // ends in id/ivPreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
