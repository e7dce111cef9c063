/*
 * Binds completed_check_list_fragment, a ConstraintLayout with a RecyclerView and a no-data text
 * view. inflate produces the tree and hands it to bind. bind resolves the list first, then the
 * text. The binding is built only when both are present; otherwise a NullPointerException names
 * the first missing id.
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

public final class CompletedCheckListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCompleted;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * located.
   */
  private CompletedCheckListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCompleted, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.rvCompleted = rvCompleted;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedCheckListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left unattached and its layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedCheckListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the root itself comes back; the addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.completed_check_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedCheckListFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // If rvCompleted is missing, the search for tvNoData is skipped and the error names
      // rvCompleted.
      id = R.id.rvCompleted;
      RecyclerView rvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (rvCompleted == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type fails with ClassCastException
      // rather than the missing-id message.
      return new CompletedCheckListFragmentBinding((ConstraintLayout) rootView, rvCompleted,
          tvNoData);
    }
    // Each id is assigned before its search, so id names exactly the child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
