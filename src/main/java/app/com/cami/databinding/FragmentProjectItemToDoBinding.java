/*
 * Binds the fragment_project_item_to_do layout: a ConstraintLayout root holding a CardView, a
 * SearchView, a RecyclerView and an AppCompatTextView. Both inflate overloads lead into bind. bind
 * does one lookup per child in field order and builds the instance only when all four are found.
 * The binding keeps no state beyond these final references.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class FragmentProjectItemToDoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvProjectItemToDoSearchView;

  @NonNull
  public final SearchView etProjectItemToDoSearch;

  @NonNull
  public final RecyclerView rvTodoList;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Only bind calls this, so every argument has passed a null check before it arrives.
   */
  private FragmentProjectItemToDoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvProjectItemToDoSearchView, @NonNull SearchView etProjectItemToDoSearch,
      @NonNull RecyclerView rvTodoList, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.cvProjectItemToDoSearchView = cvProjectItemToDoSearchView;
    this.etProjectItemToDoSearch = etProjectItemToDoSearch;
    this.rvTodoList = rvTodoList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectItemToDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectItemToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing the parent still lets the inflater apply the
    // root's layout attributes, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_project_item_to_do, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectItemToDoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.cvProjectItemToDoSearchView;
      // Lookups run in a fixed order and stop at the first miss. If the SearchView is absent, id
      // still holds R.id.etProjectItemToDoSearch when the block exits, and rvTodoList and tvNoData
      // are never searched.
      CardView cvProjectItemToDoSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cvProjectItemToDoSearchView == null) {
        break missingId;
      }

      id = R.id.etProjectItemToDoSearch;
      SearchView etProjectItemToDoSearch = ViewBindings.findChildViewById(rootView, id);
      if (etProjectItemToDoSearch == null) {
        break missingId;
      }

      id = R.id.rvTodoList;
      RecyclerView rvTodoList = ViewBindings.findChildViewById(rootView, id);
      if (rvTodoList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type would
      // throw ClassCastException here.
      return new FragmentProjectItemToDoBinding((ConstraintLayout) rootView,
          cvProjectItemToDoSearchView, etProjectItemToDoSearch, rvTodoList, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
