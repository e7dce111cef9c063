/*
 * Holds the maintenance screen's assigned-items list, included toolbar and no-data text under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind looks up each view,
 * builds the nested toolbar binding, and then calls the private constructor.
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

/**
 * Typed view references for the activity_maintenance layout (today's maintenance list).
 * bind either returns a binding with every view or throws.
 */
public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAssigned;

  /**
   * The included toolbar is exposed as its own binding, so its inner views are reached through
   * this field.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView tvNoData;

  private ActivityMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAssigned, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.rvAssigned = rvAssigned;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The list is checked first, so a layout missing both the list and the toolbar reports only
      // the list.
      id = R.id.rvAssigned;
      RecyclerView rvAssigned = ViewBindings.findChildViewById(rootView, id);
      if (rvAssigned == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before tvNoData is looked up. An exception from it leaves this method
      // directly and skips the no-data text check.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityMaintenanceBinding((ConstraintLayout) rootView, rvAssigned,
          binding_toolbar, tvNoData);
    }
    // For example, with tvNoData missing, id is R.id.tvNoData and the message ends in id/tvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
