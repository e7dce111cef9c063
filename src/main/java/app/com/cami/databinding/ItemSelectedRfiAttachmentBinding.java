/*
 * Gives typed access to the views of the item_selected_rfi_attachment layout: a ConstraintLayout
 * root and four required views below it, one of them a separator typed as a plain View. inflate
 * builds the tree and hands the root to bind. bind checks the IDs in order and either returns a
 * binding or throws naming the first one it could not find.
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

public final class ItemSelectedRfiAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot(). bind fills it by casting the root rather than by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clEmailAttachment;

  @NonNull
  public final AppCompatImageView ivAttachmentThumb;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Typed as plain View, so any class of view with this ID is accepted; bind checks only that the
   * ID is present.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvAttachmentPath;

  private ItemSelectedRfiAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmailAttachment, @NonNull AppCompatImageView ivAttachmentThumb,
      @NonNull AppCompatImageView ivDelete, @NonNull View separator,
      @NonNull AppCompatTextView tvAttachmentPath) {
    this.rootView = rootView;
    this.clEmailAttachment = clEmailAttachment;
    this.ivAttachmentThumb = ivAttachmentThumb;
    this.ivDelete = ivDelete;
    this.separator = separator;
    this.tvAttachmentPath = tvAttachmentPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedRfiAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedRfiAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater returns the layout root and not the parent, and the
    // attach is done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_selected_rfi_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedRfiAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout. No ID lookup has run at
      // that point.
      ConstraintLayout clEmailAttachment = (ConstraintLayout) rootView;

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

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvAttachmentPath;
      AppCompatTextView tvAttachmentPath = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentPath == null) {
        break missingId;
      }

      return new ItemSelectedRfiAttachmentBinding((ConstraintLayout) rootView, clEmailAttachment,
          ivAttachmentThumb, ivDelete, separator, tvAttachmentPath);
    }
    // For example, if only tvAttachmentPath is missing, the first three lookups pass, the fourth
    // breaks with id holding R.id.tvAttachmentPath, and getResourceName puts its full name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
