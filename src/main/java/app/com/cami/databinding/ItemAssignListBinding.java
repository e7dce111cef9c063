/*
 * Wraps one inflated item_assign_list layout as a ViewBinding that holds typed references to its
 * checkbox, image view, text view and CardView root. Both inflate methods end in bind, which is
 * also the entry point for a view that already exists. bind resolves each child by id and throws
 * if any is absent, so the private constructor only ever receives a complete set of views.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemAssignListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox checkboxAssign;

  @NonNull
  public final CardView itemMaintenanceList;

  @NonNull
  public final AppCompatImageView ivAst;

  @NonNull
  public final AppCompatTextView tvEmail;

  private ItemAssignListBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox checkboxAssign, @NonNull CardView itemMaintenanceList,
      @NonNull AppCompatImageView ivAst, @NonNull AppCompatTextView tvEmail) {
    this.rootView = rootView;
    this.checkboxAssign = checkboxAssign;
    this.itemMaintenanceList = itemMaintenanceList;
    this.ivAst = ivAst;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params. Attaching afterwards with
    // addView keeps root as the inflated view, not the parent that LayoutInflater returns when it
    // attaches. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_assign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    missingId: {
      id = R.id.checkboxAssign;
      AppCompatCheckBox checkboxAssign = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAssign == null) {
        break missingId;
      }

      // The root is not looked up by id, so it needs no null check. A root that is not a CardView
      // fails this cast with ClassCastException.
      CardView itemMaintenanceList = (CardView) rootView;

      id = R.id.ivAst;
      AppCompatImageView ivAst = ViewBindings.findChildViewById(rootView, id);
      if (ivAst == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      return new ItemAssignListBinding((CardView) rootView, checkboxAssign, itemMaintenanceList,
          ivAst, tvEmail);
    }
    // This line is reached only through a break, so id still holds the lookup that returned null.
    // For example, if only tvEmail is absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
