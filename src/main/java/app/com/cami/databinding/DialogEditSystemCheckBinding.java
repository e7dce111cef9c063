/*
 * Gives typed access to the views of the dialog_edit_system_check layout: two buttons, an edit
 * text, a close icon, a text input layout and a title. The entry points are inflate, which builds
 * the layout and passes its root on, and bind, which finds the six views in a fixed order and
 * builds the object through the private constructor. If any view is missing, bind throws a
 * NullPointerException naming the first one not found. If the root is not a ConstraintLayout, bind
 * throws a ClassCastException.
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

public final class DialogEditSystemCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Neither button field can be null on a returned instance, because bind constructs only after
   * every lookup has succeeded.
   */
  @NonNull
  public final AppCompatButton btnEditSystemCheck;

  @NonNull
  public final AppCompatButton btnRemoveSystemCheck;

  @NonNull
  public final AppCompatEditText etSystemCheckName;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextInputLayout textInputAttachmentName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogEditSystemCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditSystemCheck,
      @NonNull AppCompatButton btnRemoveSystemCheck,
      @NonNull AppCompatEditText etSystemCheckName, @NonNull AppCompatImageView ivClose,
      @NonNull TextInputLayout textInputAttachmentName, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnEditSystemCheck = btnEditSystemCheck;
    this.btnRemoveSystemCheck = btnRemoveSystemCheck;
    this.etSystemCheckName = etSystemCheckName;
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
  public static DialogEditSystemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets a free-standing root and must add it to
    // a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSystemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated layout root as the returned view. If attaching were left to the
    // inflater, it would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_edit_system_check, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSystemCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each break skips the return and falls to the throw, with id still set to the view that was
    // not found.
    missingId: {
      id = R.id.btnEditSystemCheck;
      AppCompatButton btnEditSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSystemCheck == null) {
        break missingId;
      }

      id = R.id.btnRemoveSystemCheck;
      AppCompatButton btnRemoveSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveSystemCheck == null) {
        break missingId;
      }

      id = R.id.etSystemCheckName;
      AppCompatEditText etSystemCheckName = ViewBindings.findChildViewById(rootView, id);
      if (etSystemCheckName == null) {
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

      // Only reached once all six views were found. The cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogEditSystemCheckBinding((ConstraintLayout) rootView, btnEditSystemCheck,
          btnRemoveSystemCheck, etSystemCheckName, ivClose, textInputAttachmentName, tvTitle);
    }
    // Suppose the two buttons and etSystemCheckName are found but ivClose is not. The message then
    // ends with the resource name for R.id.ivClose, of the form package:id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
