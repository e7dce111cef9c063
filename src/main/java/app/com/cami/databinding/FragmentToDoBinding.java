/*
 * Holds typed references into the fragment_to_do layout: a CardView, a SearchView, a RecyclerView
 * and an AppCompatTextView under a ConstraintLayout root. inflate creates the view tree and passes
 * it to bind. bind can also be used on a tree inflated elsewhere, as long as that tree contains
 * all four ids. Each bind call constructs one new binding, and its fields are final.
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

public final class FragmentToDoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvProjectToDoSearchView;

  @NonNull
  public final SearchView etProjectToDoSearch;

  @NonNull
  public final RecyclerView rvTodoList;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Private; bind is the only caller.
   */
  private FragmentToDoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvProjectToDoSearchView, @NonNull SearchView etProjectToDoSearch,
      @NonNull RecyclerView rvTodoList, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.cvProjectToDoSearchView = cvProjectToDoSearchView;
    this.etProjectToDoSearch = etProjectToDoSearch;
    this.rvTodoList = rvTodoList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The root is attached
    // separately below, so bind always receives the inflated root rather than the parent, which
    // inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.fragment_to_do, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToDoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.cvProjectToDoSearchView;
      // Each lookup is checked right away. For example, with rvTodoList missing, the first two
      // lookups succeed, id is left at R.id.rvTodoList, and the exception names that view.
      CardView cvProjectToDoSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cvProjectToDoSearchView == null) {
        break missingId;
      }

      id = R.id.etProjectToDoSearch;
      SearchView etProjectToDoSearch = ViewBindings.findChildViewById(rootView, id);
      if (etProjectToDoSearch == null) {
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

      // Reached only when all four lookups returned non-null, which matches the @NonNull contract
      // on every field.
      return new FragmentToDoBinding((ConstraintLayout) rootView, cvProjectToDoSearchView,
          etProjectToDoSearch, rvTodoList, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
