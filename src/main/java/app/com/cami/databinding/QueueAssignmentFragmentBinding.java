/*
 * Binds the four required children of the queue_assignment_fragment layout under a
 * ConstraintLayout root. inflate builds the view tree and calls bind, which looks up btnSave,
 * progressBar, rvAssigned and tvNoData in that order. It throws with the first missing id's
 * resource name, so a returned binding always holds all four.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class QueueAssignmentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAssigned;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Only stores references; the null checks happen in bind.
   */
  private QueueAssignmentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAssigned, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.progressBar = progressBar;
    this.rvAssigned = rvAssigned;
    this.tvNoData = tvNoData;
  }

  /**
   * Returns the root that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueueAssignmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueueAssignmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching afterwards by hand requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.queue_assignment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueueAssignmentFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run in field order; if rvAssigned were absent, btnSave and progressBar would already
    // be found, id would hold R.id.rvAssigned, and tvNoData would never be searched.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      // The cast to ConstraintLayout throws ClassCastException for a root of another type.
      return new QueueAssignmentFragmentBinding((ConstraintLayout) rootView, btnSave, progressBar,
          rvAssigned, tvNoData);
    }
    // getResourceName yields the full "package:id/name" string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
