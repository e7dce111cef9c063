/*
 * Gives typed access to the views of the maintenance_queue_item layout, whose root is a CardView.
 * inflate builds the view tree and hands it to bind, which checks ten child ids one by one and
 * reuses the root itself as itemMaintenanceQueueList. The first id it fails to find ends the
 * checks with a NullPointerException carrying that id's resource name. A binding is made through
 * the private constructor only when every lookup has passed, so none of its fields is null.
 * getRoot returns the card for display.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class MaintenanceQueueItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same CardView that bind stores in itemMaintenanceQueueList.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout inside the card, located by id rather than being the root.
   */
  @NonNull
  public final ConstraintLayout clRightView;

  /**
   * Not a child lookup: bind fills it with the root view cast to CardView.
   */
  @NonNull
  public final CardView itemMaintenanceQueueList;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvFrequencyType;

  @NonNull
  public final AppCompatTextView tvFrequencyTypeData;

  @NonNull
  public final AppCompatTextView tvFrequencyValue;

  @NonNull
  public final AppCompatTextView tvFrequencyValueData;

  @NonNull
  public final AppCompatTextView tvMaintenanceListItem;

  @NonNull
  public final AppCompatTextView tvMaintenanceType;

  @NonNull
  public final AppCompatTextView tvMaintenanceTypeData;

  @NonNull
  public final AppCompatTextView tvPendingMaintenance;

  /**
   * Eight parameters share the AppCompatTextView type, so the call in bind must keep this exact
   * order; swapping two would compile and silently bind the wrong views.
   */
  private MaintenanceQueueItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clRightView, @NonNull CardView itemMaintenanceQueueList,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatTextView tvFrequencyType,
      @NonNull AppCompatTextView tvFrequencyTypeData,
      @NonNull AppCompatTextView tvFrequencyValue,
      @NonNull AppCompatTextView tvFrequencyValueData,
      @NonNull AppCompatTextView tvMaintenanceListItem,
      @NonNull AppCompatTextView tvMaintenanceType,
      @NonNull AppCompatTextView tvMaintenanceTypeData,
      @NonNull AppCompatTextView tvPendingMaintenance) {
    this.rootView = rootView;
    this.clRightView = clRightView;
    this.itemMaintenanceQueueList = itemMaintenanceQueueList;
    this.ivRight = ivRight;
    this.tvFrequencyType = tvFrequencyType;
    this.tvFrequencyTypeData = tvFrequencyTypeData;
    this.tvFrequencyValue = tvFrequencyValue;
    this.tvFrequencyValueData = tvFrequencyValueData;
    this.tvMaintenanceListItem = tvMaintenanceListItem;
    this.tvMaintenanceType = tvMaintenanceType;
    this.tvMaintenanceTypeData = tvMaintenanceTypeData;
    this.tvPendingMaintenance = tvPendingMaintenance;
  }

  /**
   * Hands out the root card, the same object as itemMaintenanceQueueList.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root has no container layout params.
   */
  @NonNull
  public static MaintenanceQueueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceQueueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.maintenance_queue_item, parent, false);
    // Attaching requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view inflated elsewhere if it is a CardView holding all ten required ids.
   */
  @NonNull
  public static MaintenanceQueueItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing child view.
    int id;
    missingId: {
      // Looked up before the root is cast, so its absence is reported even if the root has the
      // wrong type.
      id = R.id.clRightView;
      ConstraintLayout clRightView = ViewBindings.findChildViewById(rootView, id);
      if (clRightView == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after clRightView was found
      // but before the other nine lookups.
      CardView itemMaintenanceQueueList = (CardView) rootView;

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvFrequencyType;
      AppCompatTextView tvFrequencyType = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyType == null) {
        break missingId;
      }

      id = R.id.tvFrequencyTypeData;
      AppCompatTextView tvFrequencyTypeData = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyTypeData == null) {
        break missingId;
      }

      id = R.id.tvFrequencyValue;
      AppCompatTextView tvFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyValue == null) {
        break missingId;
      }

      id = R.id.tvFrequencyValueData;
      AppCompatTextView tvFrequencyValueData = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyValueData == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceListItem;
      AppCompatTextView tvMaintenanceListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceListItem == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceType;
      AppCompatTextView tvMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceType == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceTypeData;
      AppCompatTextView tvMaintenanceTypeData = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceTypeData == null) {
        break missingId;
      }

      id = R.id.tvPendingMaintenance;
      AppCompatTextView tvPendingMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingMaintenance == null) {
        break missingId;
      }

      // Arguments are in constructor order; eight text views of one type lie between ivRight and
      // the end, so their order cannot be checked by the compiler.
      return new MaintenanceQueueItemBinding((CardView) rootView, clRightView,
          itemMaintenanceQueueList, ivRight, tvFrequencyType, tvFrequencyTypeData,
          tvFrequencyValue, tvFrequencyValueData, tvMaintenanceListItem, tvMaintenanceType,
          tvMaintenanceTypeData, tvPendingMaintenance);
    }
    // Reached only through a break, with id at the failed lookup. For example, if
    // tvMaintenanceType is absent, six lookups have passed before it and the message names
    // R.id.tvMaintenanceType in "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
