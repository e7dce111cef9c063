/*
 * Gives typed references to the views of the equipment list screen, taken from the layout
 * activity_equipment. Both inflate overloads end in bind, which looks up each required id in turn,
 * stops at the first absent one and throws a NullPointerException naming it. The included toolbar
 * and top view are wrapped in ToolbarLayoutBinding and TopViewBinding. All other fields hold the
 * found views directly.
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
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ActivityEquipmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so a layout whose top
   * view is of another class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnAddEquipment;

  @NonNull
  public final CardView cvSearchView;

  /**
   * Nested binding for the included toolbar, built from the view found under equipmentToolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding equipmentToolbar;

  @NonNull
  public final TopViewBinding equipmentTopView;

  /**
   * Despite the et prefix this is a SearchView, not an edit text, so text is read through its
   * query methods.
   */
  @NonNull
  public final SearchView etProjectItemSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvEquipment;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvSystemCheck;

  @NonNull
  public final AppCompatTextView tvSystemCheckTxt;

  /**
   * Stores the arguments as given. Only bind calls this, and only after every lookup has returned
   * a view.
   */
  private ActivityEquipmentBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull AppCompatButton btnAddEquipment, @NonNull CardView cvSearchView,
      @NonNull ToolbarLayoutBinding equipmentToolbar, @NonNull TopViewBinding equipmentTopView,
      @NonNull SearchView etProjectItemSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvEquipment, @NonNull AppCompatTextView tvNoData,
      @NonNull AppCompatTextView tvProjectName, @NonNull AppCompatTextView tvSystemCheck,
      @NonNull AppCompatTextView tvSystemCheckTxt) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnAddEquipment = btnAddEquipment;
    this.cvSearchView = cvSearchView;
    this.equipmentToolbar = equipmentToolbar;
    this.equipmentTopView = equipmentTopView;
    this.etProjectItemSearch = etProjectItemSearch;
    this.progressBar = progressBar;
    this.rvEquipment = rvEquipment;
    this.tvNoData = tvNoData;
    this.tvProjectName = tvProjectName;
    this.tvSystemCheck = tvSystemCheck;
    this.tvSystemCheckTxt = tvSystemCheckTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's top view. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_equipment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: when several ids are missing, the first one in this
      // sequence is the one reported.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnAddEquipment;
      AppCompatButton btnAddEquipment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEquipment == null) {
        break missingId;
      }

      id = R.id.cvSearchView;
      CardView cvSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchView == null) {
        break missingId;
      }

      id = R.id.equipmentToolbar;
      View equipmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (equipmentToolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check. The toolbar's own children are resolved inside
      // ToolbarLayoutBinding.bind.
      ToolbarLayoutBinding binding_equipmentToolbar = ToolbarLayoutBinding.bind(equipmentToolbar);

      id = R.id.equipmentTopView;
      View equipmentTopView = ViewBindings.findChildViewById(rootView, id);
      if (equipmentTopView == null) {
        break missingId;
      }
      TopViewBinding binding_equipmentTopView = TopViewBinding.bind(equipmentTopView);

      id = R.id.etProjectItemSearch;
      // The generic lookup is cast to SearchView on assignment. A view with this id of another
      // class throws ClassCastException rather than giving null.
      SearchView etProjectItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (etProjectItemSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvEquipment;
      RecyclerView rvEquipment = ViewBindings.findChildViewById(rootView, id);
      if (rvEquipment == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvSystemCheck;
      AppCompatTextView tvSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemCheck == null) {
        break missingId;
      }

      id = R.id.tvSystemCheckTxt;
      AppCompatTextView tvSystemCheckTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemCheckTxt == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The argument order must match the
      // constructor's parameters.
      return new ActivityEquipmentBinding((ConstraintLayout) rootView, bottomView, btnAddEquipment,
          cvSearchView, binding_equipmentToolbar, binding_equipmentTopView, etProjectItemSearch,
          progressBar, rvEquipment, tvNoData, tvProjectName, tvSystemCheck, tvSystemCheckTxt);
    }
    // id holds the value of the lookup that failed, so a missing rvEquipment gives a message
    // ending in id/rvEquipment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
