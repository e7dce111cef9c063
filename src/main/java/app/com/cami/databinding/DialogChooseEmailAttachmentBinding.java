/*
 * Wraps the dialog_choose_email_attachment layout, which holds two divider views and five text
 * views. The text views include entries that read as photo, pdf, text, from-app and from-device
 * choices. Either inflate overload inflates the layout and calls bind. bind looks up the seven
 * children in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first missing id. The class sets no listeners or text; callers
 * use the public fields for that.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and it checks every view
 * first.
 */
public final class DialogChooseEmailAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id; only its presence is
   * checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View photoDivider;

  @NonNull
  public final AppCompatTextView tvFromApp;

  @NonNull
  public final AppCompatTextView tvFromDevice;

  @NonNull
  public final AppCompatTextView tvPdf;

  @NonNull
  public final AppCompatTextView tvPhoto;

  @NonNull
  public final AppCompatTextView tvText;

  private DialogChooseEmailAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View photoDivider, @NonNull AppCompatTextView tvFromApp,
      @NonNull AppCompatTextView tvFromDevice, @NonNull AppCompatTextView tvPdf,
      @NonNull AppCompatTextView tvPhoto, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.divider = divider;
    this.photoDivider = photoDivider;
    this.tvFromApp = tvFromApp;
    this.tvFromDevice = tvFromDevice;
    this.tvPdf = tvPdf;
    this.tvPhoto = tvPhoto;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseEmailAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; the root is left for the caller to place, for example as
    // a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseEmailAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is added to in the next step when
    // attachToParent is true, which then requires the parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_email_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseEmailAttachmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Seven lookups run in order. A missing photoDivider stops the block at the second check, so
    // tvFromApp and the later views are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.photoDivider;
      View photoDivider = ViewBindings.findChildViewById(rootView, id);
      if (photoDivider == null) {
        break missingId;
      }

      id = R.id.tvFromApp;
      AppCompatTextView tvFromApp = ViewBindings.findChildViewById(rootView, id);
      if (tvFromApp == null) {
        break missingId;
      }

      id = R.id.tvFromDevice;
      AppCompatTextView tvFromDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDevice == null) {
        break missingId;
      }

      id = R.id.tvPdf;
      AppCompatTextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      AppCompatTextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast needs the layout root to be a
      // ConstraintLayout.
      return new DialogChooseEmailAttachmentBinding((ConstraintLayout) rootView, divider,
          photoDivider, tvFromApp, tvFromDevice, tvPdf, tvPhoto, tvText);
    }
    // Converts the id of the failed lookup into a name of the form package:id/entry for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
