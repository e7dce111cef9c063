/*
 * Binds the item_email_attachment layout, a ConstraintLayout root containing an image card, an
 * image and name and size text views, to final fields. Instances come only from bind, which both
 * inflate overloads call after creating the view tree. Lookups run in field order, and the first
 * absent view ends binding with an exception naming its id.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemEmailAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under the root's layout id name.
   */
  @NonNull
  public final ConstraintLayout clEmailAttachment;

  @NonNull
  public final CardView clImg;

  @NonNull
  public final AppCompatImageView imgEmail;

  @NonNull
  public final AppCompatTextView tvAttachmentName;

  @NonNull
  public final AppCompatTextView tvAttachmentSize;

  private ItemEmailAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmailAttachment, @NonNull CardView clImg,
      @NonNull AppCompatImageView imgEmail, @NonNull AppCompatTextView tvAttachmentName,
      @NonNull AppCompatTextView tvAttachmentSize) {
    this.rootView = rootView;
    this.clEmailAttachment = clEmailAttachment;
    this.clImg = clImg;
    this.imgEmail = imgEmail;
    this.tvAttachmentName = tvAttachmentName;
    this.tvAttachmentSize = tvAttachmentSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. The parent, when given,
    // only supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_email_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ConstraintLayout itself is the top-level view with an id
      ConstraintLayout clEmailAttachment = (ConstraintLayout) rootView;
      id = R.id.clImg;
      // The lookup searches the root's whole subtree, so clImg may sit at any depth below the
      // ConstraintLayout.
      CardView clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      // The layout id is img_email while the field is imgEmail, so searching layout XML for the
      // field name will not find this view.
      id = R.id.img_email;
      AppCompatImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.tvAttachmentName;
      AppCompatTextView tvAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      id = R.id.tvAttachmentSize;
      AppCompatTextView tvAttachmentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentSize == null) {
        break missingId;
      }

      return new ItemEmailAttachmentBinding((ConstraintLayout) rootView, clEmailAttachment, clImg,
          imgEmail, tvAttachmentName, tvAttachmentSize);
    }
    // Example: when tvAttachmentSize alone is absent, the three earlier lookups succeed and id
    // holds R.id.tvAttachmentSize. The thrown NullPointerException message then ends with
    // id/tvAttachmentSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
