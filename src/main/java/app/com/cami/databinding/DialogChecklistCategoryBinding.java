/*
 * Wraps the dialog_checklist_category layout, giving typed access to its close icon, its list and
 * its category text. inflate builds the view tree and passes the root to bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first id it cannot find, so
 * a returned binding always holds all three views.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * Built only through bind because the constructor is private; the three view fields are non-null
 * once it exists.
 */
public final class DialogChecklistCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvChecklistCategory;

  @NonNull
  public final AppCompatTextView tvCategoryText;

  private DialogChecklistCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvChecklistCategory,
      @NonNull AppCompatTextView tvCategoryText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvChecklistCategory = rvChecklistCategory;
    this.tvCategoryText = tvCategoryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChecklistCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container; it is up to the
    // caller to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChecklistCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. addView runs afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_checklist_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChecklistCategoryBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If ivClose and tvCategoryText are both absent, the block exits at the first check and the
    // message names ivClose.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvChecklistCategory;
      // The list is only located here; this code sets no adapter on it.
      RecyclerView rvChecklistCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvChecklistCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryText;
      AppCompatTextView tvCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogChecklistCategoryBinding((ConstraintLayout) rootView, ivClose,
          rvChecklistCategory, tvCategoryText);
    }
    // The message ends in the full resource name, for example package:id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
