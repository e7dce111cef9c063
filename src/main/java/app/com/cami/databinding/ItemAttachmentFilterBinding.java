/*
 * Wraps one inflated item_attachment_filter layout as a ViewBinding with a ConstraintLayout root
 * and three children. A checkbox, a CardView and a plain divider View are each found by id. Both
 * inflate methods funnel into bind, which builds the instance only after every lookup succeeds and
 * otherwise throws, naming the first absent id.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemAttachmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox CBEquipment;

  @NonNull
  public final CardView clFilterItem;

  @NonNull
  public final View projectDivider;

  private ItemAttachmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox CBEquipment, @NonNull CardView clFilterItem,
      @NonNull View projectDivider) {
    this.rootView = rootView;
    this.CBEquipment = CBEquipment;
    this.clFilterItem = clFilterItem;
    this.projectDivider = projectDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent keeps parent's layout params on root. The optional
    // addView then attaches it, and root stays the inflated view that bind receives. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_attachment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    missingId: {
      // The field CBEquipment is filled from the id CB_equipment. The lookups run in this order,
      // so if several views are absent only the earliest one is reported.
      id = R.id.CB_equipment;
      AppCompatCheckBox CBEquipment = ViewBindings.findChildViewById(rootView, id);
      if (CBEquipment == null) {
        break missingId;
      }

      id = R.id.clFilterItem;
      CardView clFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (clFilterItem == null) {
        break missingId;
      }

      id = R.id.projectDivider;
      View projectDivider = ViewBindings.findChildViewById(rootView, id);
      if (projectDivider == null) {
        break missingId;
      }

      // No child here is the root itself, so the root is used only through this cast. A root that
      // is not a ConstraintLayout throws ClassCastException.
      return new ItemAttachmentFilterBinding((ConstraintLayout) rootView, CBEquipment,
          clFilterItem, projectDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
