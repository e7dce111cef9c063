/*
 * Binds the item_checklist_history layout, a ConstraintLayout root with a divider view and a text
 * view, to typed fields. inflate creates the view tree and hands its root to bind. bind can also
 * be called on a root inflated elsewhere. Both paths yield a binding whose rootView and
 * clPhotoItem are the same object.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemChecklistHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhotoItem;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvHistory;

  private ItemChecklistHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhotoItem, @NonNull View divider,
      @NonNull AppCompatTextView tvHistory) {
    this.rootView = rootView;
    this.clPhotoItem = clPhotoItem;
    this.divider = divider;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checklist_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up because ViewBindings.findChildViewById searches
      // descendants only. A root that is not a ConstraintLayout fails here with ClassCastException
      // before any child check.
      ConstraintLayout clPhotoItem = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      return new ItemChecklistHistoryBinding((ConstraintLayout) rootView, clPhotoItem, divider,
          tvHistory);
    }
    // Reached only via break. If divider is absent, id still holds R.id.divider and the message
    // ends with its resource name, of the form package:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
