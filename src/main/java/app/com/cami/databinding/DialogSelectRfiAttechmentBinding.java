/*
 * Gives typed access to the views of the dialog_select_rfi_attechment layout: four buttons, a
 * close image and a title. An inflate overload builds the view tree and hands its root to bind, or
 * a caller passes an existing tree to bind directly. bind finds all six children before it calls
 * the private constructor, so an instance never exists with a missing view.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class DialogSelectRfiAttechmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCamiAttachments;

  @NonNull
  public final AppCompatButton btnCamiImages;

  @NonNull
  public final AppCompatButton btnFromDocuments;

  @NonNull
  public final AppCompatButton btnFromGallery;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them.
   */
  private DialogSelectRfiAttechmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCamiAttachments, @NonNull AppCompatButton btnCamiImages,
      @NonNull AppCompatButton btnFromDocuments, @NonNull AppCompatButton btnFromGallery,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCamiAttachments = btnCamiAttachments;
    this.btnCamiImages = btnCamiImages;
    this.btnFromDocuments = btnFromDocuments;
    this.btnFromGallery = btnFromGallery;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRfiAttechmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRfiAttechmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view; parent
    // only supplies layout params, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_select_rfi_attechment, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRfiAttechmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id is set before each one, so breaking out leaves id holding
    // the first missing view; for example, a missing btnFromDocuments stops the search before
    // btnFromGallery is checked.
    missingId: {
      id = R.id.btnCamiAttachments;
      AppCompatButton btnCamiAttachments = ViewBindings.findChildViewById(rootView, id);
      if (btnCamiAttachments == null) {
        break missingId;
      }

      id = R.id.btnCamiImages;
      AppCompatButton btnCamiImages = ViewBindings.findChildViewById(rootView, id);
      if (btnCamiImages == null) {
        break missingId;
      }

      id = R.id.btnFromDocuments;
      AppCompatButton btnFromDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnFromDocuments == null) {
        break missingId;
      }

      id = R.id.btnFromGallery;
      AppCompatButton btnFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnFromGallery == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogSelectRfiAttechmentBinding((ConstraintLayout) rootView, btnCamiAttachments,
          btnCamiImages, btnFromDocuments, btnFromGallery, ivClose, tvTitle);
    }
    // Runs only after a failed lookup; the numeric id becomes a name of the form
    // package:id/ivClose for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
