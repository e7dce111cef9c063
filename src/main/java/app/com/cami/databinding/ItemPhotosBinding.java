/*
 * Holds typed references to the views of the item_photos layout, whose root is a CardView. The
 * inflate overloads build the view tree from that layout and pass the root to bind. bind resolves
 * every child id and only then calls the private constructor, so an instance exists only once all
 * seven children are found. bind can also be called on its own, for a view inflated elsewhere.
 * Callers reach the root through getRoot and the children through the public final fields, which
 * are fixed at construction.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemPhotosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView clPhotoItem;

  @NonNull
  public final CardView cvPhotos;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final AppCompatImageView ivEditAttachment;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final View notificationView;

  @NonNull
  public final AppCompatTextView tvPhotosName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so every instance goes through bind, which has already checked each argument for
   * null.
   */
  private ItemPhotosBinding(@NonNull CardView rootView, @NonNull CardView clPhotoItem,
      @NonNull CardView cvPhotos, @NonNull ProgressBar imageProgressBar,
      @NonNull AppCompatImageView ivEditAttachment, @NonNull AppCompatImageView ivPhoto,
      @NonNull View notificationView, @NonNull AppCompatTextView tvPhotosName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clPhotoItem = clPhotoItem;
    this.cvPhotos = cvPhotos;
    this.imageProgressBar = imageProgressBar;
    this.ivEditAttachment = ivEditAttachment;
    this.ivPhoto = ivPhoto;
    this.notificationView = notificationView;
    this.tvPhotosName = tvPhotosName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent while leaving the add to the lines below, so the returned view is always the item
    // root, not the parent. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws after the item may already be inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemPhotosBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    CardView clPhotoItem = (CardView) rootView;

    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.cvPhotos;
      CardView cvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotos == null) {
        break missingId;
      }

      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.ivEditAttachment;
      AppCompatImageView ivEditAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAttachment == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.notification_view;
      View notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.tvPhotosName;
      AppCompatTextView tvPhotosName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemPhotosBinding((CardView) rootView, clPhotoItem, cvPhotos, imageProgressBar,
          ivEditAttachment, ivPhoto, notificationView, tvPhotosName, tvTime);
    }
    // Example: if neither ivPhoto nor tvTime is present, the break at ivPhoto leaves id at
    // R.id.ivPhoto, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
