/*
 * Binds assigned_fragment, whose ConstraintLayout root holds a RecyclerView and a no-data text
 * view. inflate builds the tree and passes it to bind. bind looks up both children by id and
 * returns the binding, or throws a NullPointerException naming the first id not found.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class AssignedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAssigned;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Private, so bind is the only way to create an instance, and every field it receives is a
   * non-null view.
   */
  private AssignedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAssigned, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.rvAssigned = rvAssigned;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns this layout's root; parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.assigned_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignedFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The search is scoped to this rootView, so ids that share names with other layouts'
      // children resolve only within this tree.
      id = R.id.rvAssigned;
      RecyclerView rvAssigned = ViewBindings.findChildViewById(rootView, id);
      if (rvAssigned == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AssignedFragmentBinding((ConstraintLayout) rootView, rvAssigned, tvNoData);
    }
    // id still holds the id whose lookup returned null, and getResourceName converts it into the
    // readable form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
