/*
 * Binds one album entry row inside a card root to typed fields. The row shows a photo, an
 * equipment name, a tag, edit and menu icons, and a plain View marker. inflate loads the layout
 * and passes its root to bind. bind looks up the seven children in field order and either builds
 * an immutable holder or throws naming the first one absent. Only the card root is taken by cast;
 * the inner ConstraintLayout clDetails is a separate child.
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

public final class ItemPhotoPdfAlbumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView clAlbumItem;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivPhoto;

  /**
   * Typed as plain View, so any widget at R.id.notification_view satisfies bind. Callers needing
   * widget-specific methods must cast it themselves.
   */
  @NonNull
  public final View notificationView;

  @NonNull
  public final AppCompatTextView tvEquipmentName;

  @NonNull
  public final AppCompatTextView tvTag;

  private ItemPhotoPdfAlbumBinding(@NonNull CardView rootView, @NonNull CardView clAlbumItem,
      @NonNull ConstraintLayout clDetails, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivMenu, @NonNull AppCompatImageView ivPhoto,
      @NonNull View notificationView, @NonNull AppCompatTextView tvEquipmentName,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.clAlbumItem = clAlbumItem;
    this.clDetails = clDetails;
    this.ivEdit = ivEdit;
    this.ivMenu = ivMenu;
    this.ivPhoto = ivPhoto;
    this.notificationView = notificationView;
    this.tvEquipmentName = tvEquipmentName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoPdfAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoPdfAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, with parent used only for layout params. A true
    // attachToParent requires a non-null parent, since the view is added to it below.
    View root = inflater.inflate(R.layout.item_photo_pdf_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoPdfAlbumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root must be a CardView. It is cast rather than looked up, so clAlbumItem and getRoot
      // share one instance.
      CardView clAlbumItem = (CardView) rootView;

      id = R.id.clDetails;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // This lookup uses R.id.notification_view, whose spelling differs from the field name, so
      // the layout must keep that exact id.
      id = R.id.notification_view;
      View notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.tvEquipmentName;
      AppCompatTextView tvEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // All seven lookups returned non-null, and the root card fills both rootView and
      // clAlbumItem.
      return new ItemPhotoPdfAlbumBinding((CardView) rootView, clAlbumItem, clDetails, ivEdit,
          ivMenu, ivPhoto, notificationView, tvEquipmentName, tvTag);
    }
    // For example, if the four views before it are found but notification_view is absent, id holds
    // R.id.notification_view and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
