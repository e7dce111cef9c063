/*
 * Gives typed access to the views of the dialog_emial_attachment layout: two buttons and four text
 * views. Inflate builds the layout and hands its root to bind. Bind finds each of the six ids in
 * order and creates the object through the private constructor only when all of them are present.
 * A missing view produces a NullPointerException naming the first one absent, so a returned
 * instance has no null fields.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class DialogEmialAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor. Bind checks it for null before constructing.
   */
  @NonNull
  public final AppCompatButton btnRemove;

  @NonNull
  public final AppCompatButton btnView;

  @NonNull
  public final AppCompatTextView tvFileSize;

  @NonNull
  public final AppCompatTextView tvFileSizeValue;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogEmialAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRemove, @NonNull AppCompatButton btnView,
      @NonNull AppCompatTextView tvFileSize, @NonNull AppCompatTextView tvFileSizeValue,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnView = btnView;
    this.tvFileSize = tvFileSize;
    this.tvFileSizeValue = tvFileSizeValue;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmialAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied and nothing is attached, so layout params from a parent are not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmialAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done by hand so that bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.dialog_emial_attachment, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmialAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRemove;
      AppCompatButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnView;
      AppCompatButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      AppCompatTextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvFileSizeValue;
      AppCompatTextView tvFileSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeValue == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the bound root is not a ConstraintLayout.
      return new DialogEmialAttachmentBinding((ConstraintLayout) rootView, btnRemove, btnView,
          tvFileSize, tvFileSizeValue, tvText, tvTitle);
    }
    // Suppose btnRemove and btnView are found but tvFileSize is not. The exception message then
    // ends with the resource name for R.id.tvFileSize, of the form package:id/tvFileSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
