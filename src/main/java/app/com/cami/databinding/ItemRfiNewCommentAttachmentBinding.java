/*
 * Gives typed access to the views of the item_rfi_new_comment_attachment layout: a
 * ConstraintLayout root with three required views below it. The inflate overloads inflate the
 * layout and pass it to bind. bind looks the views up in order and either returns a binding or
 * throws with the name of the first missing ID.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemRfiNewCommentAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot(). bind fills it by casting the root, not by ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clEmailAttachment;

  @NonNull
  public final CardView cvPhotos;

  @NonNull
  public final AppCompatImageView ivAttachmentThumb;

  @NonNull
  public final AppCompatImageView ivDelete;

  private ItemRfiNewCommentAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmailAttachment, @NonNull CardView cvPhotos,
      @NonNull AppCompatImageView ivAttachmentThumb, @NonNull AppCompatImageView ivDelete) {
    this.rootView = rootView;
    this.clEmailAttachment = clEmailAttachment;
    this.cvPhotos = cvPhotos;
    this.ivAttachmentThumb = ivAttachmentThumb;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRfiNewCommentAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRfiNewCommentAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always receives the layout root rather than
    // the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_rfi_new_comment_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRfiNewCommentAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any ID is checked.
      ConstraintLayout clEmailAttachment = (ConstraintLayout) rootView;

      id = R.id.cvPhotos;
      CardView cvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotos == null) {
        break missingId;
      }

      id = R.id.ivAttachmentThumb;
      AppCompatImageView ivAttachmentThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentThumb == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ItemRfiNewCommentAttachmentBinding((ConstraintLayout) rootView,
          clEmailAttachment, cvPhotos, ivAttachmentThumb, ivDelete);
    }
    // For example, if cvPhotos is present but ivAttachmentThumb is absent, id holds
    // R.id.ivAttachmentThumb at the break, ivDelete is never looked up, and the message names
    // ivAttachmentThumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
