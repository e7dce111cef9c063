/*
 * Wraps an add_project_item_list row and exposes its checkbox and text view as fields. inflate
 * builds the hierarchy and hands it to bind. bind fetches both children by id and throws a
 * NullPointerException naming the first one that is absent. The ConstraintLayout root is reached
 * only through getRoot.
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

public final class AddProjectItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox equipmentCheckbox;

  @NonNull
  public final AppCompatTextView tvItem;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has found.
   */
  private AddProjectItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox equipmentCheckbox, @NonNull AppCompatTextView tvItem) {
    this.rootView = rootView;
    this.equipmentCheckbox = equipmentCheckbox;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProjectItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProjectItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets proper layout parameters. The
    // attach happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_project_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProjectItemListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The checkbox is searched before the text view, so when both are missing the error names
      // equipmentCheckbox and the second search never runs.
      id = R.id.equipmentCheckbox;
      AppCompatCheckBox equipmentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (equipmentCheckbox == null) {
        break missingId;
      }

      id = R.id.tvItem;
      AppCompatTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException rather than the missing-id error if the layout
      // root is not a ConstraintLayout.
      return new AddProjectItemListBinding((ConstraintLayout) rootView, equipmentCheckbox, tvItem);
    }
    // The message is built from whichever id was last assigned, which is why each id is set before
    // its own search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
