/*
 * Gives typed access to the twenty-one views of the dialog_edit_maintenance_item layout. These are
 * grouped under several ConstraintLayout sections and include edit texts, a radio group with two
 * radio buttons, a switch, text input layouts and an autocomplete field. Inflate builds the layout
 * and hands its root to bind. Bind looks each id up in a fixed order and passes the results to the
 * private constructor only when all are present. A single missing view ends the call with an
 * exception that names it, so a returned binding never holds a null field.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds no state besides the root and the view references, which are set once at construction.
 */
public final class DialogEditMaintenanceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All these fields are public final and are filled by the constructor from lookups that bind has
   * already checked for null.
   */
  @NonNull
  public final AppCompatButton btnSave;

  /**
   * These four sections are declared as ConstraintLayout, so the views with these ids in the
   * layout must be ConstraintLayouts as well.
   */
  @NonNull
  public final ConstraintLayout clItemDetails;

  @NonNull
  public final ConstraintLayout clMarkAsDefective;

  @NonNull
  public final ConstraintLayout clMarkDetails;

  @NonNull
  public final ConstraintLayout clPowerLocation;

  @NonNull
  public final AppCompatEditText etItemDefectiveDetails;

  @NonNull
  public final AppCompatEditText etLocationDetails;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivScanQRPower;

  /**
   * The group and its two buttons are each found by their own id. Bind does not check that the
   * buttons sit inside radioGroup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioPowerDown;

  @NonNull
  public final RadioButton radioPowerUp;

  @NonNull
  public final SwitchCompat swMarkDefective;

  @NonNull
  public final TextInputLayout textItemDetails;

  @NonNull
  public final TextInputLayout textLocationName;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final AppCompatTextView tvPowerStatus;

  @NonNull
  public final AppCompatTextView tvPowerTitle;

  /**
   * Typed as AppCompatAutoCompleteTextView, unlike tvSelectItemDefectiveDetailsBox just below,
   * which is bound as a TextInputLayout.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView tvSelectItemDefectiveDetails;

  @NonNull
  public final TextInputLayout tvSelectItemDefectiveDetailsBox;

  @NonNull
  public final AppCompatTextView tvTagTitle;

  /**
   * Takes the root followed by the 21 views, in the same order as the fields. Only bind calls it,
   * and only with arguments already checked for null.
   */
  private DialogEditMaintenanceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ConstraintLayout clItemDetails,
      @NonNull ConstraintLayout clMarkAsDefective, @NonNull ConstraintLayout clMarkDetails,
      @NonNull ConstraintLayout clPowerLocation,
      @NonNull AppCompatEditText etItemDefectiveDetails,
      @NonNull AppCompatEditText etLocationDetails, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivScanQRPower, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioPowerDown, @NonNull RadioButton radioPowerUp,
      @NonNull SwitchCompat swMarkDefective, @NonNull TextInputLayout textItemDetails,
      @NonNull TextInputLayout textLocationName, @NonNull AppCompatTextView tvDialogTitle,
      @NonNull AppCompatTextView tvPowerStatus, @NonNull AppCompatTextView tvPowerTitle,
      @NonNull AppCompatAutoCompleteTextView tvSelectItemDefectiveDetails,
      @NonNull TextInputLayout tvSelectItemDefectiveDetailsBox,
      @NonNull AppCompatTextView tvTagTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clItemDetails = clItemDetails;
    this.clMarkAsDefective = clMarkAsDefective;
    this.clMarkDetails = clMarkDetails;
    this.clPowerLocation = clPowerLocation;
    this.etItemDefectiveDetails = etItemDefectiveDetails;
    this.etLocationDetails = etLocationDetails;
    this.ivClose = ivClose;
    this.ivScanQRPower = ivScanQRPower;
    this.radioGroup = radioGroup;
    this.radioPowerDown = radioPowerDown;
    this.radioPowerUp = radioPowerUp;
    this.swMarkDefective = swMarkDefective;
    this.textItemDetails = textItemDetails;
    this.textLocationName = textLocationName;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPowerStatus = tvPowerStatus;
    this.tvPowerTitle = tvPowerTitle;
    this.tvSelectItemDefectiveDetails = tvSelectItemDefectiveDetails;
    this.tvSelectItemDefectiveDetailsBox = tvSelectItemDefectiveDetailsBox;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditMaintenanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The returned root has no layout params from a parent,
    // and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditMaintenanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the layout root as the returned view. The parent only shapes the
    // root's layout params; attaching happens in the step below.
    View root = inflater.inflate(R.layout.dialog_edit_maintenance_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditMaintenanceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the throw below. Leaving the block this way is
    // the only route to that code.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clItemDetails;
      // findChildViewById returns a generic type, so the cast happens at this assignment. If the
      // view with this id exists but is not a ConstraintLayout, a ClassCastException is thrown
      // instead of taking the null path.
      ConstraintLayout clItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (clItemDetails == null) {
        break missingId;
      }

      id = R.id.clMarkAsDefective;
      ConstraintLayout clMarkAsDefective = ViewBindings.findChildViewById(rootView, id);
      if (clMarkAsDefective == null) {
        break missingId;
      }

      id = R.id.clMarkDetails;
      ConstraintLayout clMarkDetails = ViewBindings.findChildViewById(rootView, id);
      if (clMarkDetails == null) {
        break missingId;
      }

      id = R.id.clPowerLocation;
      ConstraintLayout clPowerLocation = ViewBindings.findChildViewById(rootView, id);
      if (clPowerLocation == null) {
        break missingId;
      }

      id = R.id.etItemDefectiveDetails;
      AppCompatEditText etItemDefectiveDetails = ViewBindings.findChildViewById(rootView, id);
      if (etItemDefectiveDetails == null) {
        break missingId;
      }

      id = R.id.etLocationDetails;
      AppCompatEditText etLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (etLocationDetails == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivScanQRPower;
      AppCompatImageView ivScanQRPower = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQRPower == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioPowerDown;
      RadioButton radioPowerDown = ViewBindings.findChildViewById(rootView, id);
      if (radioPowerDown == null) {
        break missingId;
      }

      id = R.id.radioPowerUp;
      RadioButton radioPowerUp = ViewBindings.findChildViewById(rootView, id);
      if (radioPowerUp == null) {
        break missingId;
      }

      id = R.id.swMarkDefective;
      SwitchCompat swMarkDefective = ViewBindings.findChildViewById(rootView, id);
      if (swMarkDefective == null) {
        break missingId;
      }

      id = R.id.textItemDetails;
      TextInputLayout textItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (textItemDetails == null) {
        break missingId;
      }

      id = R.id.textLocationName;
      TextInputLayout textLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textLocationName == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvPowerStatus;
      AppCompatTextView tvPowerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerStatus == null) {
        break missingId;
      }

      id = R.id.tvPowerTitle;
      AppCompatTextView tvPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectItemDefectiveDetails;
      // The view with this id must be an AppCompatAutoCompleteTextView or a subclass, or the
      // assignment throws ClassCastException.
      AppCompatAutoCompleteTextView tvSelectItemDefectiveDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItemDefectiveDetails == null) {
        break missingId;
      }

      id = R.id.tvSelectItemDefectiveDetailsBox;
      TextInputLayout tvSelectItemDefectiveDetailsBox = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItemDefectiveDetailsBox == null) {
        break missingId;
      }

      id = R.id.tvTagTitle;
      AppCompatTextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed. The cast of rootView throws ClassCastException
      // if the bound root is not a ConstraintLayout.
      return new DialogEditMaintenanceItemBinding((ConstraintLayout) rootView, btnSave,
          clItemDetails, clMarkAsDefective, clMarkDetails, clPowerLocation, etItemDefectiveDetails,
          etLocationDetails, ivClose, ivScanQRPower, radioGroup, radioPowerDown, radioPowerUp,
          swMarkDefective, textItemDetails, textLocationName, tvDialogTitle, tvPowerStatus,
          tvPowerTitle, tvSelectItemDefectiveDetails, tvSelectItemDefectiveDetailsBox, tvTagTitle);
    }
    // Suppose btnSave through clItemDetails are found but clMarkAsDefective is not. Then id still
    // holds R.id.clMarkAsDefective, and its full resource name, of the form
    // package:id/clMarkAsDefective, is added to the message. Any later missing views are not
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The local named missingId does not clash with the block label, because Java keeps labels and
    // variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
