/*
 * Gives typed access to the views of the item_system_check_equipment_list layout: a CardView root
 * and three required text views below it. inflate builds the tree and passes the root to bind.
 * bind looks each ID up in order and either returns a binding or throws naming the first missing
 * one.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemSystemCheckEquipmentListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView and getRoot(). bind fills it by casting the root.
   */
  @NonNull
  public final CardView clEquipment;

  @NonNull
  public final AppCompatTextView tvEquipmentName;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTagNumber;

  private ItemSystemCheckEquipmentListBinding(@NonNull CardView rootView,
      @NonNull CardView clEquipment, @NonNull AppCompatTextView tvEquipmentName,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTagNumber) {
    this.rootView = rootView;
    this.clEquipment = clEquipment;
    this.tvEquipmentName = tvEquipmentName;
    this.tvTag = tvTag;
    this.tvTagNumber = tvTagNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemCheckEquipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemCheckEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_system_check_equipment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemCheckEquipmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a CardView.
      CardView clEquipment = (CardView) rootView;

      id = R.id.tvEquipmentName;
      AppCompatTextView tvEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentName == null) {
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

      return new ItemSystemCheckEquipmentListBinding((CardView) rootView, clEquipment,
          tvEquipmentName, tvTag, tvTagNumber);
    }
    // For example, if tvTag is missing, tvEquipmentName passes, the second lookup breaks with id
    // holding R.id.tvTag, tvTagNumber is never checked, and the message names tvTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
