/*
 * Binds the views of the project_item_checklist_attachment layout, whose root is a CardView.
 * inflate turns the layout into views and passes the root to bind, which looks up each required
 * child by id in order and constructs the binding only when all are found. The first missing one
 * makes bind throw with its resource name. The root itself fills two slots, rootView and
 * clChecklistPhotoItem, instead of being searched for.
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

/**
 * Fields are final and set once by the private constructor, so instances come only from bind.
 */
public final class ProjectItemChecklistAttachmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView; it is taken from the root, not looked up by id.
   */
  @NonNull
  public final CardView clChecklistPhotoItem;

  @NonNull
  public final CardView cvPhotos;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final AppCompatImageView ivPhoto;

  /**
   * Declared as a plain View, so bind accepts whatever view class sits under notification_view.
   */
  @NonNull
  public final View notificationView;

  @NonNull
  public final AppCompatTextView tvAttachmentAddedDate;

  @NonNull
  public final AppCompatTextView tvAttachmentAddedDateValue;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  @NonNull
  public final AppCompatTextView tvCategoryNameValue;

  @NonNull
  public final AppCompatTextView tvChecklistAddedDate;

  @NonNull
  public final AppCompatTextView tvChecklistAddedDateValue;

  @NonNull
  public final AppCompatTextView tvChecklistDetails;

  /**
   * Stores its arguments as given; bind has already checked each one for null.
   */
  private ProjectItemChecklistAttachmentBinding(@NonNull CardView rootView,
      @NonNull CardView clChecklistPhotoItem, @NonNull CardView cvPhotos,
      @NonNull ProgressBar imageProgressBar, @NonNull AppCompatImageView ivPhoto,
      @NonNull View notificationView, @NonNull AppCompatTextView tvAttachmentAddedDate,
      @NonNull AppCompatTextView tvAttachmentAddedDateValue,
      @NonNull AppCompatTextView tvCategoryName, @NonNull AppCompatTextView tvCategoryNameValue,
      @NonNull AppCompatTextView tvChecklistAddedDate,
      @NonNull AppCompatTextView tvChecklistAddedDateValue,
      @NonNull AppCompatTextView tvChecklistDetails) {
    this.rootView = rootView;
    this.clChecklistPhotoItem = clChecklistPhotoItem;
    this.cvPhotos = cvPhotos;
    this.imageProgressBar = imageProgressBar;
    this.ivPhoto = ivPhoto;
    this.notificationView = notificationView;
    this.tvAttachmentAddedDate = tvAttachmentAddedDate;
    this.tvAttachmentAddedDateValue = tvAttachmentAddedDateValue;
    this.tvCategoryName = tvCategoryName;
    this.tvCategoryNameValue = tvCategoryNameValue;
    this.tvChecklistAddedDate = tvChecklistAddedDate;
    this.tvChecklistAddedDateValue = tvChecklistAddedDateValue;
    this.tvChecklistDetails = tvChecklistDetails;
  }

  /**
   * Returns the CardView root, the same object held in clChecklistPhotoItem.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectItemChecklistAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed to LayoutInflater so it returns the inflated root instead of parent; the root
   * is added by hand when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ProjectItemChecklistAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.project_item_checklist_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in declaration order and stops at the first that is absent, so only that one
   * is reported.
   */
  @NonNull
  public static ProjectItemChecklistAttachmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The root is cast rather than looked up; a root that is not a CardView throws
      // ClassCastException before any child lookup runs.
      CardView clChecklistPhotoItem = (CardView) rootView;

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

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The resource id is in underscore form and the field in camel case; both name the same
      // view.
      id = R.id.notification_view;
      View notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.tvAttachmentAddedDate;
      AppCompatTextView tvAttachmentAddedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentAddedDate == null) {
        break missingId;
      }

      id = R.id.tvAttachmentAddedDateValue;
      AppCompatTextView tvAttachmentAddedDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentAddedDateValue == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCategoryNameValue;
      AppCompatTextView tvCategoryNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryNameValue == null) {
        break missingId;
      }

      id = R.id.tvChecklistAddedDate;
      AppCompatTextView tvChecklistAddedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChecklistAddedDate == null) {
        break missingId;
      }

      id = R.id.tvChecklistAddedDateValue;
      AppCompatTextView tvChecklistAddedDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChecklistAddedDateValue == null) {
        break missingId;
      }

      id = R.id.tvChecklistDetails;
      AppCompatTextView tvChecklistDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvChecklistDetails == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clChecklistPhotoItem.
      return new ProjectItemChecklistAttachmentBinding((CardView) rootView, clChecklistPhotoItem,
          cvPhotos, imageProgressBar, ivPhoto, notificationView, tvAttachmentAddedDate,
          tvAttachmentAddedDateValue, tvCategoryName, tvCategoryNameValue, tvChecklistAddedDate,
          tvChecklistAddedDateValue, tvChecklistDetails);
    }
    // Converts the id from the failed lookup into its "package:id/name" form; for example, if
    // cvPhotos and imageProgressBar were found but ivPhoto was not, the message names ivPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
