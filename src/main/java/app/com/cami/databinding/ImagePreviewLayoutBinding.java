/*
 * Binds the image_preview_layout layout, exposing its two AppCompatImageView children and its
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which looks up both ids
 * and throws if either one is absent.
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

public final class ImagePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Spelled like the id iv_cancle that bind looks it up by; the field and the id must stay in
   * step.
   */
  @NonNull
  public final AppCompatImageView ivCancle;

  @NonNull
  public final AppCompatImageView ivPreview;

  private ImagePreviewLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ImagePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller places getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_preview_layout, parent, false);
    // The root is added to parent only after inflation and only on request; parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_cancle;
      AppCompatImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast requires the layout root to be a ConstraintLayout;
      // otherwise it throws ClassCastException.
      return new ImagePreviewLayoutBinding((ConstraintLayout) rootView, ivCancle, ivPreview);
    }
    // If ivCancle is absent, id is still R.id.iv_cancle here and ivPreview was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
