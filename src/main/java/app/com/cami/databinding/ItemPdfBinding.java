/*
 * Binds one PDF row to typed fields: a card root holding an inner photo card, a delete icon, a
 * thumbnail image and a name label. inflate loads the row layout and passes its root to bind. bind
 * checks the four children in field order and builds an immutable holder, or throws naming the
 * first one absent. clPdfItem is the root itself, while cvPhotos is a separate card found by id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemPdfBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView clPdfItem;

  @NonNull
  public final CardView cvPhotos;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatTextView tvPdfName;

  private ItemPdfBinding(@NonNull CardView rootView, @NonNull CardView clPdfItem,
      @NonNull CardView cvPhotos, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivPhoto, @NonNull AppCompatTextView tvPdfName) {
    this.rootView = rootView;
    this.clPdfItem = clPdfItem;
    this.cvPhotos = cvPhotos;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.tvPdfName = tvPdfName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root, so its layout_ attributes from the
    // layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attached by the inflater itself. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Cast, not lookup, so clPdfItem and getRoot return the same card. Any other root type
      // throws ClassCastException here.
      CardView clPdfItem = (CardView) rootView;

      id = R.id.cvPhotos;
      // Although cvPhotos has the same type as the root, it is a nested view and must exist under
      // its own id.
      CardView cvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotos == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvPdfName;
      AppCompatTextView tvPdfName = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfName == null) {
        break missingId;
      }

      return new ItemPdfBinding((CardView) rootView, clPdfItem, cvPhotos, ivDelete, ivPhoto,
          tvPdfName);
    }
    // For example, if cvPhotos is present but ivDelete is absent, id holds R.id.ivDelete and the
    // message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
