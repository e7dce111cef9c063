/*
 * Holds typed references to the views of the item_rfi_comment layout, whose root is a
 * ConstraintLayout. The children include a Material ShapeableImageView and a CircleImageView from
 * the circleimageview library. inflate builds the tree and passes the root to bind. bind looks up
 * nine children in a fixed order and constructs the binding only when each is present. The root is
 * stored twice, as rootView for getRoot and as the public parentView.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRfiCommentBinding implements ViewBinding {
  /**
   * Same object as parentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final CardView cvRFIThumb;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final ShapeableImageView ivRfiThumbnail;

  /**
   * Typed as CircleImageView, so the element with this id must be of that class, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUserProfileImg;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvRfiAttachmentCount;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserNote;

  private ItemRfiCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUser, @NonNull CardView cvRFIThumb,
      @NonNull ProgressBar imageProgressBar, @NonNull ShapeableImageView ivRfiThumbnail,
      @NonNull CircleImageView ivUserProfileImg, @NonNull ConstraintLayout parentView,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvRfiAttachmentCount,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvUserNote) {
    this.rootView = rootView;
    this.clUser = clUser;
    this.cvRFIThumb = cvRFIThumb;
    this.imageProgressBar = imageProgressBar;
    this.ivRfiThumbnail = ivRfiThumbnail;
    this.ivUserProfileImg = ivUserProfileImg;
    this.parentView = parentView;
    this.tvDate = tvDate;
    this.tvRfiAttachmentCount = tvRfiAttachmentCount;
    this.tvUserName = tvUserName;
    this.tvUserNote = tvUserNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRfiCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRfiCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root is returned and added by hand below. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rfi_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the item already attached.
    return bind(root);
  }

  @NonNull
  public static ItemRfiCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Five lookups run before the root cast at parentView. If any of these views is missing, the
      // NullPointerException below reports it even when the root is not a ConstraintLayout.
      id = R.id.clUser;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.cvRFIThumb;
      CardView cvRFIThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvRFIThumb == null) {
        break missingId;
      }

      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.ivRfiThumbnail;
      ShapeableImageView ivRfiThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivRfiThumbnail == null) {
        break missingId;
      }

      id = R.id.ivUserProfileImg;
      CircleImageView ivUserProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileImg == null) {
        break missingId;
      }

      // Unlike the lookups around it, this step does not search by id: the root itself becomes
      // parentView, and a root of another type throws ClassCastException here.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRfiAttachmentCount;
      AppCompatTextView tvRfiAttachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRfiAttachmentCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNote;
      AppCompatTextView tvUserNote = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNote == null) {
        break missingId;
      }

      // rootView and parentView receive the same cast root.
      return new ItemRfiCommentBinding((ConstraintLayout) rootView, clUser, cvRFIThumb,
          imageProgressBar, ivRfiThumbnail, ivUserProfileImg, parentView, tvDate,
          tvRfiAttachmentCount, tvUserName, tvUserNote);
    }
    // Example: with tvUserName absent and all earlier views present, id holds R.id.tvUserName, so
    // that name ends the message whether or not tvUserNote exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
