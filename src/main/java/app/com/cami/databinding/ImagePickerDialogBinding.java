/*
 * Binds the image_picker_dialog layout to final fields: three AppCompatImageView and three
 * AppCompatTextView children of a ConstraintLayout root. Callers get an instance from inflate,
 * which creates the tree and calls bind, or by calling bind on an existing tree. bind fetches the
 * six children one by one and constructs the binding only if none is missing. A layout edit that
 * drops or renames one of these ids therefore surfaces as an exception at bind time, not as a null
 * field later.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ImagePickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGallery;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvGallery;

  @NonNull
  public final AppCompatTextView tvSelectOption;

  /**
   * Private, and reached only after bind has found every argument, so no field is ever null.
   */
  private ImagePickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGallery, @NonNull AppCompatTextView tvCamera,
      @NonNull AppCompatTextView tvGallery, @NonNull AppCompatTextView tvSelectOption) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivGallery = ivGallery;
    this.tvCamera = tvCamera;
    this.tvGallery = tvGallery;
    this.tvSelectOption = tvSelectOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_picker_dialog, parent, false);
    if (attachToParent) {
      // parent is @Nullable in the signature, but this branch needs it to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Views are fetched in field order. For instance, a layout lacking tvGallery fails after
      // four successful lookups with id set to R.id.tvGallery, and tvSelectOption is never
      // searched.
      id = R.id.ivCamera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      AppCompatImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      AppCompatTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      AppCompatTextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvSelectOption;
      AppCompatTextView tvSelectOption = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOption == null) {
        break missingId;
      }

      return new ImagePickerDialogBinding((ConstraintLayout) rootView, ivCamera, ivClose, ivGallery,
          tvCamera, tvGallery, tvSelectOption);
    }
    // Throws NullPointerException instead of returning null, which keeps the @NonNull return type
    // of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
