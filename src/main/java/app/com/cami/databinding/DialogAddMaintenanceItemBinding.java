/*
 * Binds the dialog_add_maintenance_item layout: a maintenance item text field, two auto-complete
 * inputs for maintenance type and frequency, an hours field, a key-task switch with its own nested
 * ConstraintLayout, a close icon, a title and a save button. inflate produces the view tree and
 * passes it to bind. bind looks up all twelve children in a fixed order and calls the private
 * constructor only when every one is found. Callers read and write the dialog through the public
 * final fields and show getRoot as its content.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogAddMaintenanceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMaintenanceSave;

  /**
   * A nested ConstraintLayout found among the root's descendants; it is distinct from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clIsKeyTask;

  @NonNull
  public final AppCompatEditText etMaintenanceItem;

  @NonNull
  public final TextInputEditText etNoOfHours;

  @NonNull
  public final TextInputLayout frequencyTextInput;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextInputLayout maintenanceTypeTextInput;

  @NonNull
  public final TextInputLayout noOfHourTextInput;

  /**
   * Typed as AppCompatAutoCompleteTextView. A view with this ID of an incompatible class makes the
   * typed assignment in bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView spFrequency;

  @NonNull
  public final AppCompatAutoCompleteTextView spMaintenanceType;

  @NonNull
  public final SwitchCompat swIsKeyTask;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, with all thirteen views required non-null. It is filled only from bind, after every
   * lookup has succeeded.
   */
  private DialogAddMaintenanceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMaintenanceSave, @NonNull ConstraintLayout clIsKeyTask,
      @NonNull AppCompatEditText etMaintenanceItem, @NonNull TextInputEditText etNoOfHours,
      @NonNull TextInputLayout frequencyTextInput, @NonNull AppCompatImageView ivClose,
      @NonNull TextInputLayout maintenanceTypeTextInput,
      @NonNull TextInputLayout noOfHourTextInput,
      @NonNull AppCompatAutoCompleteTextView spFrequency,
      @NonNull AppCompatAutoCompleteTextView spMaintenanceType, @NonNull SwitchCompat swIsKeyTask,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnMaintenanceSave = btnMaintenanceSave;
    this.clIsKeyTask = clIsKeyTask;
    this.etMaintenanceItem = etMaintenanceItem;
    this.etNoOfHours = etNoOfHours;
    this.frequencyTextInput = frequencyTextInput;
    this.ivClose = ivClose;
    this.maintenanceTypeTextInput = maintenanceTypeTextInput;
    this.noOfHourTextInput = noOfHourTextInput;
    this.spFrequency = spFrequency;
    this.spMaintenanceType = spMaintenanceType;
    this.swIsKeyTask = swIsKeyTask;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMaintenanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMaintenanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the result is the layout root, not the parent.
    // attachToParent true with a null parent makes addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_maintenance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMaintenanceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any null lookup jump straight to the error path with id holding the
    // ID that failed. For example, if the first five views are found but ivClose is absent, id is
    // R.id.ivClose when the block is left, and the exception names that ID.
    missingId: {
      id = R.id.btnMaintenanceSave;
      AppCompatButton btnMaintenanceSave = ViewBindings.findChildViewById(rootView, id);
      if (btnMaintenanceSave == null) {
        break missingId;
      }

      id = R.id.clIsKeyTask;
      ConstraintLayout clIsKeyTask = ViewBindings.findChildViewById(rootView, id);
      if (clIsKeyTask == null) {
        break missingId;
      }

      id = R.id.etMaintenanceItem;
      AppCompatEditText etMaintenanceItem = ViewBindings.findChildViewById(rootView, id);
      if (etMaintenanceItem == null) {
        break missingId;
      }

      id = R.id.etNoOfHours;
      TextInputEditText etNoOfHours = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfHours == null) {
        break missingId;
      }

      // This ID is snake_case (frequency_text_input), unlike the field frequencyTextInput. The
      // same mismatch holds for maintenance_type_text_input and noOfHour_text_input, so search the
      // layout by these IDs, not by the field names.
      id = R.id.frequency_text_input;
      TextInputLayout frequencyTextInput = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.maintenance_type_text_input;
      TextInputLayout maintenanceTypeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceTypeTextInput == null) {
        break missingId;
      }

      id = R.id.noOfHour_text_input;
      TextInputLayout noOfHourTextInput = ViewBindings.findChildViewById(rootView, id);
      if (noOfHourTextInput == null) {
        break missingId;
      }

      id = R.id.spFrequency;
      AppCompatAutoCompleteTextView spFrequency = ViewBindings.findChildViewById(rootView, id);
      if (spFrequency == null) {
        break missingId;
      }

      id = R.id.spMaintenanceType;
      AppCompatAutoCompleteTextView spMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (spMaintenanceType == null) {
        break missingId;
      }

      id = R.id.swIsKeyTask;
      SwitchCompat swIsKeyTask = ViewBindings.findChildViewById(rootView, id);
      if (swIsKeyTask == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed. A root of
      // another type therefore passes every lookup and then fails here with ClassCastException,
      // not with the missing-view message.
      return new DialogAddMaintenanceItemBinding((ConstraintLayout) rootView, btnMaintenanceSave,
          clIsKeyTask, etMaintenanceItem, etNoOfHours, frequencyTextInput, ivClose,
          maintenanceTypeTextInput, noOfHourTextInput, spFrequency, spMaintenanceType, swIsKeyTask,
          tvTitle);
    }
    // getResourceName gives a readable package:id/entry name. In the example above, that name ends
    // in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
