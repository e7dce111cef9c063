/*
 * Binds the item_equipment layout to final public fields. Its CardView root holds a progress bar,
 * three image views, a plain marker view and seven text views. Both inflate overloads create the
 * view tree and pass its root to bind, and bind can also take a root inflated by other means. bind
 * checks twelve children one after another, and the constructor runs only once all are found, so
 * every field is non-null. clEquipment and the value returned by getRoot are the same CardView.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemEquipmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is android.widget.ProgressBar, not an AppCompat class, so the layout's view under this id
   * must be a ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar checklistProgress;

  @NonNull
  public final CardView clEquipment;

  @NonNull
  public final AppCompatImageView ivDefective;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivMaintenance;

  /**
   * Typed as plain View, so the lookup accepts any widget type under this id.
   */
  @NonNull
  public final View notificationView;

  @NonNull
  public final AppCompatTextView tvAddDate;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvEquipmentName;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvQrCode;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTagNumber;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ItemEquipmentBinding(@NonNull CardView rootView,
      @NonNull ProgressBar checklistProgress, @NonNull CardView clEquipment,
      @NonNull AppCompatImageView ivDefective, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivMaintenance, @NonNull View notificationView,
      @NonNull AppCompatTextView tvAddDate, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvEquipmentName, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvQrCode, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTagNumber) {
    this.rootView = rootView;
    this.checklistProgress = checklistProgress;
    this.clEquipment = clEquipment;
    this.ivDefective = ivDefective;
    this.ivDelete = ivDelete;
    this.ivMaintenance = ivMaintenance;
    this.notificationView = notificationView;
    this.tvAddDate = tvAddDate;
    this.tvDate = tvDate;
    this.tvEquipmentName = tvEquipmentName;
    this.tvProgress = tvProgress;
    this.tvQrCode = tvQrCode;
    this.tvTag = tvTag;
    this.tvTagNumber = tvTagNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by the addView below, so root stays the
    // inflated layout root and bind never receives the parent.
    View root = inflater.inflate(R.layout.item_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is found before the root is cast, so a missing checklistProgress is
      // reported even if the root is not a CardView.
      id = R.id.checklistProgress;
      ProgressBar checklistProgress = ViewBindings.findChildViewById(rootView, id);
      if (checklistProgress == null) {
        break missingId;
      }

      // CardView itself is the top-level view with an id
      CardView clEquipment = (CardView) rootView;
      id = R.id.ivDefective;
      AppCompatImageView ivDefective = ViewBindings.findChildViewById(rootView, id);
      if (ivDefective == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMaintenance;
      AppCompatImageView ivMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenance == null) {
        break missingId;
      }

      id = R.id.notificationView;
      View notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.tvAddDate;
      AppCompatTextView tvAddDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEquipmentName;
      AppCompatTextView tvEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvQrCode;
      AppCompatTextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTagNumber;
      AppCompatTextView tvTagNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNumber == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The argument order must match the
      // constructor's parameter list, which mirrors the field order.
      return new ItemEquipmentBinding((CardView) rootView, checklistProgress, clEquipment,
          ivDefective, ivDelete, ivMaintenance, notificationView, tvAddDate, tvDate,
          tvEquipmentName, tvProgress, tvQrCode, tvTag, tvTagNumber);
    }
    // id holds the last id assigned before the break. For example, if tvQrCode is absent, the
    // lookups for tvTag and tvTagNumber never run and the message names id/tvQrCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
