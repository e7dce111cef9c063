/*
 * Binds the fragment_project_rfi layout to typed fields: a ConstraintLayout root, a CardView, a
 * SearchView, a RecyclerView and an AppCompatTextView. The search card and search field use the
 * same id constants that FragmentProjectItemToDoBinding looks up. Lookups are scoped to the root
 * passed to bind, so both layouts can reuse those ids. inflate always delegates to bind, which
 * either returns a fully populated instance or throws.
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

public final class FragmentProjectRfiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvProjectItemToDoSearchView;

  @NonNull
  public final SearchView etProjectItemToDoSearch;

  @NonNull
  public final RecyclerView rvRfiList;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Private: instances come only from bind, after all four lookups have succeeded.
   */
  private FragmentProjectRfiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvProjectItemToDoSearchView, @NonNull SearchView etProjectItemToDoSearch,
      @NonNull RecyclerView rvRfiList, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.cvProjectItemToDoSearchView = cvProjectItemToDoSearchView;
    this.etProjectItemToDoSearch = etProjectItemToDoSearch;
    this.rvRfiList = rvRfiList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentProjectRfiBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attaching, so the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectRfiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_rfi, parent, false);
    // Requires a non-null parent when attachToParent is true, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectRfiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.cvProjectItemToDoSearchView;
      CardView cvProjectItemToDoSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cvProjectItemToDoSearchView == null) {
        break missingId;
      }

      id = R.id.etProjectItemToDoSearch;
      SearchView etProjectItemToDoSearch = ViewBindings.findChildViewById(rootView, id);
      if (etProjectItemToDoSearch == null) {
        break missingId;
      }

      id = R.id.rvRfiList;
      RecyclerView rvRfiList = ViewBindings.findChildViewById(rootView, id);
      if (rvRfiList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentProjectRfiBinding((ConstraintLayout) rootView, cvProjectItemToDoSearchView,
          etProjectItemToDoSearch, rvRfiList, tvNoData);
    }
    // Reached only through a break, so id names the first view that was not found. getResourceName
    // turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
