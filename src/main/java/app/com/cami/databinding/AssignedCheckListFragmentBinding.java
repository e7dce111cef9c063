/*
 * Binds assigned_check_list_fragment, a ConstraintLayout holding a RecyclerView and a no-data text
 * view. inflate creates the hierarchy and forwards it to bind. bind fetches both children and
 * either returns the binding or throws a NullPointerException naming the missing id. Instances
 * only hold references; they create no views themselves.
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

public final class AssignedCheckListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAssigned;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Stores references only; no view is created or changed here, and bind is the sole caller.
   */
  private AssignedCheckListFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static AssignedCheckListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are not resolved against a container, and the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignedCheckListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; the manual add below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.assigned_check_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignedCheckListFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // rvAssigned is searched first. If it is absent, tvNoData is never searched and the error
      // names rvAssigned.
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-id error.
      return new AssignedCheckListFragmentBinding((ConstraintLayout) rootView, rvAssigned,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
