/*
 * Wraps the dialog_add_maintenance layout so callers reach its close icon, title, start and end
 * date fields with their input layouts, and save button as typed fields instead of repeated
 * findViewById calls. inflate builds the view tree and hands it to bind. bind resolves every child
 * and only then calls the private constructor, so an instance never exists with a null field.
 * getRoot returns the ConstraintLayout that callers use as the dialog's content view.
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

public final class DialogAddMaintenanceBinding implements ViewBinding {
  /**
   * Set only from bind, which casts the passed view to ConstraintLayout; a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText etEndDate;

  @NonNull
  public final AppCompatEditText etStartDate;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextInputLayout textInputEndDate;

  @NonNull
  public final TextInputLayout textInputStartDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; each field is assigned once here and
   * never changes.
   */
  private DialogAddMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatEditText etEndDate,
      @NonNull AppCompatEditText etStartDate, @NonNull AppCompatImageView ivClose,
      @NonNull TextInputLayout textInputEndDate, @NonNull TextInputLayout textInputStartDate,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.ivClose = ivClose;
    this.textInputEndDate = textInputEndDate;
    this.textInputStartDate = textInputStartDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned View is the layout root itself
    // rather than the parent. When attachToParent is true the root is added by hand below, and
    // parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMaintenanceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block with id still holding the ID just tried, so the code
    // after it knows which view was absent. For example, with btnSave and etEndDate present but
    // etStartDate absent, id is R.id.etStartDate at the break.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      AppCompatEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      AppCompatEditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textInputEndDate;
      TextInputLayout textInputEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputEndDate == null) {
        break missingId;
      }

      id = R.id.textInputStartDate;
      TextInputLayout textInputStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputStartDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddMaintenanceBinding((ConstraintLayout) rootView, btnSave, etEndDate,
          etStartDate, ivClose, textInputEndDate, textInputStartDate, tvTitle);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry, so in
    // the example above the message ends in id/etStartDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
