/*
 * Wraps one inflated item_cehcklist_completed layout as a ViewBinding with a ConstraintLayout
 * root, a checkbox and a text view. The inflate methods delegate to bind. bind looks up the two
 * children by id, reuses the root itself as itemCheckList, and throws as soon as a lookup returns
 * null.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemCehcklistCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxList;

  /**
   * This is the same object as rootView, taken from the root by a cast.
   */
  @NonNull
  public final ConstraintLayout itemCheckList;

  @NonNull
  public final AppCompatTextView tvAst;

  private ItemCehcklistCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBoxList, @NonNull ConstraintLayout itemCheckList,
      @NonNull AppCompatTextView tvAst) {
    this.rootView = rootView;
    this.checkBoxList = checkBoxList;
    this.itemCheckList = itemCheckList;
    this.tvAst = tvAst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCehcklistCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCehcklistCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that parent only supplies layout params. When
    // attachToParent is true, the result is added to parent by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_cehcklist_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCehcklistCompletedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    missingId: {
      id = R.id.checkBoxList;
      AppCompatCheckBox checkBoxList = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxList == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is the item view. A root of another
      // type fails with ClassCastException.
      ConstraintLayout itemCheckList = (ConstraintLayout) rootView;

      id = R.id.tvAst;
      AppCompatTextView tvAst = ViewBindings.findChildViewById(rootView, id);
      if (tvAst == null) {
        break missingId;
      }

      return new ItemCehcklistCompletedBinding((ConstraintLayout) rootView, checkBoxList,
          itemCheckList, tvAst);
    }
    // id is the lookup that broke out, either checkBoxList or tvAst. Its resource name, in
    // package:type/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
