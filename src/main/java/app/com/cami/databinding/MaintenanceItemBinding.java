/*
 * Wraps the maintenance_item layout, whose root is a CardView, in typed fields. inflate creates
 * the view and calls bind, which looks up seven child ids in turn and also reuses the root as
 * cvCheckListItem. If any id is not found, bind stops there and throws a NullPointerException with
 * that id's resource name. Instances come only from bind, so all fields of a returned binding are
 * non-null. getRoot supplies the card to the container that shows it.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class MaintenanceItemBinding implements ViewBinding {
  /**
   * Same object as cvCheckListItem; bind passes the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clMaintenance;

  /**
   * Refers to the root card itself, not a child found by id.
   */
  @NonNull
  public final CardView cvCheckListItem;

  /**
   * Found under the layout id notification_view, whose spelling differs from this field's;
   * renaming that id means changing the lookup in bind.
   */
  @NonNull
  public final View notificationView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvEquipmentName;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * Private, so a binding is made only after bind has found every view.
   */
  private MaintenanceItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clMaintenance, @NonNull CardView cvCheckListItem,
      @NonNull View notificationView, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvEquipmentName,
      @NonNull AppCompatTextView tvProjectName, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.clMaintenance = clMaintenance;
    this.cvCheckListItem = cvCheckListItem;
    this.notificationView = notificationView;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvEquipmentName = tvEquipmentName;
    this.tvProjectName = tvProjectName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static MaintenanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; whether to add the view is decided just below.
    View root = inflater.inflate(R.layout.maintenance_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view inflated elsewhere, provided it is a CardView holding every required id.
   */
  @NonNull
  public static MaintenanceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing child view.
    int id;
    missingId: {
      id = R.id.clMaintenance;
      ConstraintLayout clMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenance == null) {
        break missingId;
      }

      // Cast after the first lookup, so a missing clMaintenance is reported before a root of the
      // wrong type fails with ClassCastException.
      CardView cvCheckListItem = (CardView) rootView;

      id = R.id.notification_view;
      View notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Five arguments are AppCompatTextView, so their order must follow the constructor or fields
      // get the wrong views.
      return new MaintenanceItemBinding((CardView) rootView, clMaintenance, cvCheckListItem,
          notificationView, tvAddress, tvDate, tvEquipmentName, tvProjectName, tvTag);
    }
    // id is the lookup that failed; if tvDate were missing, id would be R.id.tvDate and its full
    // resource name would go into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
