/*
 * Binds the dialog_add_rfi layout: a text field, attachment, delete and close icons, a
 * RecyclerView for selected attachments with its title text, a text view named as an attachment
 * thumbnail, a dialog title and a save button. inflate builds the tree and hands it to bind. bind
 * finds all nine children in a fixed order before the private constructor runs, so every public
 * field is non-null. getRoot returns the ConstraintLayout to use as the dialog content.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class DialogAddRfiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText edtAddRfi;

  @NonNull
  public final AppCompatImageView ivAttachmentIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Only the reference is held here; no adapter is attached. Setting an adapter, and a layout
   * manager unless the layout declares one, is left to the caller before any items appear.
   */
  @NonNull
  public final RecyclerView rvSelectedAttachments;

  @NonNull
  public final AppCompatTextView tvAttachmentListTitle;

  @NonNull
  public final AppCompatTextView tvRFIAttachmentThumb;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind; all ten views are required non-null and fixed for
   * the life of the binding.
   */
  private DialogAddRfiBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatEditText edtAddRfi, @NonNull AppCompatImageView ivAttachmentIcon,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDelete,
      @NonNull RecyclerView rvSelectedAttachments, @NonNull AppCompatTextView tvAttachmentListTitle,
      @NonNull AppCompatTextView tvRFIAttachmentThumb, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtAddRfi = edtAddRfi;
    this.ivAttachmentIcon = ivAttachmentIcon;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.rvSelectedAttachments = rvSelectedAttachments;
    this.tvAttachmentListTitle = tvAttachmentListTitle;
    this.tvRFIAttachmentThumb = tvRFIAttachmentThumb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddRfiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root stays detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddRfiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned View is the layout root. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_rfi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddRfiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out with id still set to the ID that failed. For example, with the
    // first five views present but rvSelectedAttachments absent, id is R.id.rvSelectedAttachments
    // at the break. A view found under an ID but of an incompatible class instead throws
    // ClassCastException at its typed assignment.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtAddRfi;
      AppCompatEditText edtAddRfi = ViewBindings.findChildViewById(rootView, id);
      if (edtAddRfi == null) {
        break missingId;
      }

      id = R.id.ivAttachmentIcon;
      AppCompatImageView ivAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rvSelectedAttachments;
      RecyclerView rvSelectedAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedAttachments == null) {
        break missingId;
      }

      id = R.id.tvAttachmentListTitle;
      AppCompatTextView tvAttachmentListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentListTitle == null) {
        break missingId;
      }

      id = R.id.tvRFIAttachmentThumb;
      AppCompatTextView tvRFIAttachmentThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvRFIAttachmentThumb == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new DialogAddRfiBinding((ConstraintLayout) rootView, btnSave, edtAddRfi,
          ivAttachmentIcon, ivClose, ivDelete, rvSelectedAttachments, tvAttachmentListTitle,
          tvRFIAttachmentThumb, tvTitle);
    }
    // getResourceName turns the int ID into a readable package:id/entry name. In the example
    // above, the message ends in id/rvSelectedAttachments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
