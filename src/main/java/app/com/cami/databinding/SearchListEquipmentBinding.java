/*
 * Holds the search layout R.layout.search_list_equipment: its ConstraintLayout root, a divider
 * view, the etSearch edit text and the rvEquipment1 list. inflate builds the tree and passes it to
 * bind. bind resolves the three children by id in order and constructs the holder only when every
 * one is present. The root serves two roles, as rootView and as clSearchView.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class SearchListEquipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clSearchView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView rvEquipment1;

  private SearchListEquipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchView, @NonNull View divider,
      @NonNull AppCompatEditText etSearch, @NonNull RecyclerView rvEquipment1) {
    this.rootView = rootView;
    this.clSearchView = clSearchView;
    this.divider = divider;
    this.etSearch = etSearch;
    this.rvEquipment1 = rvEquipment1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_list_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListEquipmentBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so the missing one can be named.
    int id;
    missingId: {
      // No id is assigned before this cast, so a root of the wrong type throws ClassCastException
      // rather than the missing-view exception; a missing view can only be one of the three looked
      // up below.
      ConstraintLayout clSearchView = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvEquipment1;
      RecyclerView rvEquipment1 = ViewBindings.findChildViewById(rootView, id);
      if (rvEquipment1 == null) {
        break missingId;
      }

      return new SearchListEquipmentBinding((ConstraintLayout) rootView, clSearchView, divider,
          etSearch, rvEquipment1);
    }
    // Only divider, etSearch or rvEquipment1 can be named here, whichever was the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
