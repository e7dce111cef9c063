/*
 * Holds typed references to the views of one maintenance list row: a checkbox, three images, three
 * plain text views and three checked text views, all inside a card root. inflate loads the layout
 * and defers to bind. bind resolves each child in field order and stops at the first one absent,
 * reporting it by resource name; otherwise it returns an immutable holder. Callers then read the
 * public fields directly, and getRoot and itemMaintenanceList return the same card.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemMaintenanceListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox checkboxApplyForSimilar;

  /**
   * Set from the root cast in bind, so it is the very instance getRoot returns, not a nested card.
   */
  @NonNull
  public final CardView itemMaintenanceList;

  @NonNull
  public final AppCompatImageView ivFirstDivider;

  @NonNull
  public final AppCompatImageView ivMandatory;

  @NonNull
  public final AppCompatImageView ivSecondDivider;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvFrequency;

  @NonNull
  public final AppCompatCheckedTextView tvMaintenanceListItem;

  @NonNull
  public final AppCompatCheckedTextView tvMaintenanceType;

  @NonNull
  public final AppCompatCheckedTextView tvMaintenanceTypeValue;

  private ItemMaintenanceListBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox checkboxApplyForSimilar, @NonNull CardView itemMaintenanceList,
      @NonNull AppCompatImageView ivFirstDivider, @NonNull AppCompatImageView ivMandatory,
      @NonNull AppCompatImageView ivSecondDivider, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvFrequency,
      @NonNull AppCompatCheckedTextView tvMaintenanceListItem,
      @NonNull AppCompatCheckedTextView tvMaintenanceType,
      @NonNull AppCompatCheckedTextView tvMaintenanceTypeValue) {
    this.rootView = rootView;
    this.checkboxApplyForSimilar = checkboxApplyForSimilar;
    this.itemMaintenanceList = itemMaintenanceList;
    this.ivFirstDivider = ivFirstDivider;
    this.ivMandatory = ivMandatory;
    this.ivSecondDivider = ivSecondDivider;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvFrequency = tvFrequency;
    this.tvMaintenanceListItem = tvMaintenanceListItem;
    this.tvMaintenanceType = tvMaintenanceType;
    this.tvMaintenanceTypeValue = tvMaintenanceTypeValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied. The three-argument form with a parent avoids that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and attaching happens in the next step, so bind runs
    // on the same root either way. attachToParent true requires a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_maintenance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The checkbox is checked first. If it and a later view are both absent, only the checkbox
      // id is reported.
      id = R.id.checkboxApplyForSimilar;
      AppCompatCheckBox checkboxApplyForSimilar = ViewBindings.findChildViewById(rootView, id);
      if (checkboxApplyForSimilar == null) {
        break missingId;
      }

      // Taken by cast, not lookup. The layout root must be a CardView, or this throws
      // ClassCastException even though the checkbox lookup above succeeded.
      CardView itemMaintenanceList = (CardView) rootView;

      id = R.id.ivFirstDivider;
      AppCompatImageView ivFirstDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstDivider == null) {
        break missingId;
      }

      id = R.id.ivMandatory;
      AppCompatImageView ivMandatory = ViewBindings.findChildViewById(rootView, id);
      if (ivMandatory == null) {
        break missingId;
      }

      id = R.id.ivSecondDivider;
      AppCompatImageView ivSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondDivider == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      AppCompatTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceListItem;
      AppCompatCheckedTextView tvMaintenanceListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceListItem == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceType;
      AppCompatCheckedTextView tvMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceType == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceTypeValue;
      AppCompatCheckedTextView tvMaintenanceTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceTypeValue == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned non-null, so every @NonNull field really
      // holds a view. The root is passed twice, once as rootView and once as itemMaintenanceList.
      return new ItemMaintenanceListBinding((CardView) rootView, checkboxApplyForSimilar,
          itemMaintenanceList, ivFirstDivider, ivMandatory, ivSecondDivider, tvDelete, tvEdit,
          tvFrequency, tvMaintenanceListItem, tvMaintenanceType, tvMaintenanceTypeValue);
    }
    // For example, if only tvEdit is absent, id holds R.id.tvEdit here and the exception message
    // names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
