/*
 * Maps the dialog_todo_user_dept layout onto typed fields: assign and close buttons, a search card
 * with its SearchView, a list and two title texts. Either inflate overload creates the tree and
 * passes its root to bind; bind may also be called on a tree built elsewhere. All seven children
 * are required, and bind throws before construction if any is absent, so every field of an
 * instance is set.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class DialogTodoUserDeptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAssign;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final CardView cvSearchView;

  /**
   * Typed as the AppCompat SearchView, so the view under this id must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView etSearch;

  @NonNull
  public final RecyclerView rvUserDeptList;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvToDoTitle;

  private DialogTodoUserDeptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAssign, @NonNull AppCompatButton btnClose,
      @NonNull CardView cvSearchView, @NonNull SearchView etSearch,
      @NonNull RecyclerView rvUserDeptList, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvToDoTitle) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnClose = btnClose;
    this.cvSearchView = cvSearchView;
    this.etSearch = etSearch;
    this.rvUserDeptList = rvUserDeptList;
    this.tvTitle = tvTitle;
    this.tvToDoTitle = tvToDoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTodoUserDeptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTodoUserDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout params here; attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_todo_user_dept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTodoUserDeptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in field order; id always names the view being sought, so a break carries
    // the first missing one to the throw below. For example, a missing cvSearchView means etSearch
    // and the later views are never looked up.
    missingId: {
      id = R.id.btnAssign;
      AppCompatButton btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cvSearchView;
      CardView cvSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      SearchView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvUserDeptList;
      RecyclerView rvUserDeptList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserDeptList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id name differs from the field name tvToDoTitle, so an error for this view reads
      // package:id/tv_ToDoTitle.
      id = R.id.tv_ToDoTitle;
      AppCompatTextView tvToDoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToDoTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new DialogTodoUserDeptBinding((ConstraintLayout) rootView, btnAssign, btnClose,
          cvSearchView, etSearch, rvUserDeptList, tvTitle, tvToDoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
