/*
 * Wraps one inflated checklist row, a card holding an image and a checkbox, in typed fields so
 * callers skip repeated view lookups. Either inflate overload loads the layout and hands its root
 * to bind, which checks that each required child exists and then builds an immutable holder. bind
 * can also be called directly on a view inflated elsewhere. getRoot and itemCheckList return the
 * same card.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemMaintenanceChecklistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemCheckList;

  @NonNull
  public final AppCompatImageView ivAst;

  @NonNull
  public final AppCompatCheckBox maintenanceCheckBoxList;

  private ItemMaintenanceChecklistBinding(@NonNull CardView rootView,
      @NonNull CardView itemCheckList, @NonNull AppCompatImageView ivAst,
      @NonNull AppCompatCheckBox maintenanceCheckBoxList) {
    this.rootView = rootView;
    this.itemCheckList = itemCheckList;
    this.ivAst = ivAst;
    this.maintenanceCheckBoxList = maintenanceCheckBoxList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params suited to that
    // parent. The view is attached separately below, only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_maintenance_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceChecklistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is the card itself, so it is cast rather than searched for. A root of any other
      // type throws ClassCastException here, before any child is checked.
      CardView itemCheckList = (CardView) rootView;

      id = R.id.ivAst;
      AppCompatImageView ivAst = ViewBindings.findChildViewById(rootView, id);
      if (ivAst == null) {
        break missingId;
      }

      id = R.id.maintenanceCheckBoxList;
      AppCompatCheckBox maintenanceCheckBoxList = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceCheckBoxList == null) {
        break missingId;
      }

      return new ItemMaintenanceChecklistBinding((CardView) rootView, itemCheckList, ivAst,
          maintenanceCheckBoxList);
    }
    // Reached only through a break. For example, if ivAst is present and the checkbox is absent,
    // id still holds R.id.maintenanceCheckBoxList, and the message ends with that id's resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
