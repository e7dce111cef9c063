/*
 * Wraps the dialog_edit_attachment layout: three buttons, a text field for the attachment name
 * together with its TextInputLayout, a close icon and a title. inflate creates the view tree and
 * calls bind. bind looks up the seven children in a fixed order. It throws a NullPointerException
 * naming the first id it cannot find, or passes every view to the private constructor. Callers
 * then read the name from etAttachmentName and wire the buttons through the public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind creates instances, so every field here is non-null once the object exists.
 */
public final class DialogEditAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEditImage;

  @NonNull
  public final AppCompatButton btnRemoveAttachment;

  @NonNull
  public final AppCompatButton btnSaveAttachment;

  /**
   * Checked separately from textInputAttachmentName, so both ids must be present; bind does not
   * derive one view from the other.
   */
  @NonNull
  public final AppCompatEditText etAttachmentName;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as the Material TextInputLayout, so the view under this id must be that class or a
   * subclass, or the lookup's cast fails.
   */
  @NonNull
  public final TextInputLayout textInputAttachmentName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogEditAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditImage, @NonNull AppCompatButton btnRemoveAttachment,
      @NonNull AppCompatButton btnSaveAttachment, @NonNull AppCompatEditText etAttachmentName,
      @NonNull AppCompatImageView ivClose, @NonNull TextInputLayout textInputAttachmentName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnEditImage = btnEditImage;
    this.btnRemoveAttachment = btnRemoveAttachment;
    this.btnSaveAttachment = btnSaveAttachment;
    this.etAttachmentName = etAttachmentName;
    this.ivClose = ivClose;
    this.textInputAttachmentName = textInputAttachmentName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added in the next step when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAttachmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in the order below. If both btnSaveAttachment and tvTitle are absent, the block
    // exits at the third check and the message names btnSaveAttachment.
    missingId: {
      id = R.id.btnEditImage;
      AppCompatButton btnEditImage = ViewBindings.findChildViewById(rootView, id);
      if (btnEditImage == null) {
        break missingId;
      }

      id = R.id.btnRemoveAttachment;
      AppCompatButton btnRemoveAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAttachment == null) {
        break missingId;
      }

      id = R.id.btnSaveAttachment;
      AppCompatButton btnSaveAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAttachment == null) {
        break missingId;
      }

      id = R.id.etAttachmentName;
      // Found even when it sits inside the TextInputLayout, because the search covers the subtrees
      // below the root rather than only its direct children.
      AppCompatEditText etAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (etAttachmentName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textInputAttachmentName;
      TextInputLayout textInputAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (textInputAttachmentName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast needs the layout root to be a
      // ConstraintLayout.
      return new DialogEditAttachmentBinding((ConstraintLayout) rootView, btnEditImage,
          btnRemoveAttachment, btnSaveAttachment, etAttachmentName, ivClose,
          textInputAttachmentName, tvTitle);
    }
    // Turns the failed id into its full resource name, for example ending in id/tvTitle, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so a caller never gets a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
