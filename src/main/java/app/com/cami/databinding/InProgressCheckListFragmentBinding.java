/*
 * Binds the in_progress_check_list_fragment layout to a RecyclerView and an AppCompatTextView
 * under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind resolves both
 * children and returns the binding only when both exist.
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

public final class InProgressCheckListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInProgress;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Private; every instance comes out of bind with both children already checked.
   */
  private InProgressCheckListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInProgress, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.rvInProgress = rvInProgress;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InProgressCheckListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InProgressCheckListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns this layout's root even when a parent is given;
    // addView below attaches it if asked.
    View root = inflater.inflate(R.layout.in_progress_check_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InProgressCheckListFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The RecyclerView is checked first, so a tree missing both children reports rvInProgress,
      // not tvNoData.
      id = R.id.rvInProgress;
      RecyclerView rvInProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvInProgress == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new InProgressCheckListFragmentBinding((ConstraintLayout) rootView, rvInProgress,
          tvNoData);
    }
    // getResourceName gives the id in its package:type/entry form, so the message names the view
    // rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
