/*
 * Binds the to-do list screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_todo_list and passes its root to bind. bind looks up seven child views by ID,
 * wraps the included toolbar in its own binding and hands everything to the private constructor. A
 * caller that already has an inflated root can call bind directly. Every field is final, so a
 * binding stays tied to the view tree it was built from.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.com.cami.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Typed view references for the activity_todo_list layout (the to-do list screen).
 * bind either returns a binding with every view or throws.
 */
public final class ActivityTodoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddTodo;

  @NonNull
  public final ViewPager2 pagerToDo;

  @NonNull
  public final RecyclerView rvTodoList;

  @NonNull
  public final TabLayout tabToDo;

  /**
   * This is a nested binding for the included toolbar, not a raw view; bind builds it from the
   * view found under toolbarTodoList.
   */
  @NonNull
  public final SystemCheckToolbarBinding toolbarTodoList;

  @NonNull
  public final AppCompatTextView tvFilterType;

  @NonNull
  public final AppCompatTextView tvStatusValue;

  private ActivityTodoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddTodo, @NonNull ViewPager2 pagerToDo,
      @NonNull RecyclerView rvTodoList, @NonNull TabLayout tabToDo,
      @NonNull SystemCheckToolbarBinding toolbarTodoList, @NonNull AppCompatTextView tvFilterType,
      @NonNull AppCompatTextView tvStatusValue) {
    this.rootView = rootView;
    this.btnAddTodo = btnAddTodo;
    this.pagerToDo = pagerToDo;
    this.rvTodoList = rvTodoList;
    this.tabToDo = tabToDo;
    this.toolbarTodoList = toolbarTodoList;
    this.tvFilterType = tvFilterType;
    this.tvStatusValue = tvStatusValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent: the root gets no layout params from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root is inflated with layout params that suit it. Passing false
    // makes inflate return the root itself rather than the parent; attaching is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_todo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets every failed lookup jump to the same error path. At that point id
    // holds the ID of the last lookup, which is the one that failed.
    missingId: {
      id = R.id.btnAddTodo;
      AppCompatButton btnAddTodo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTodo == null) {
        break missingId;
      }

      id = R.id.pagerToDo;
      ViewPager2 pagerToDo = ViewBindings.findChildViewById(rootView, id);
      if (pagerToDo == null) {
        break missingId;
      }

      id = R.id.rvTodoList;
      RecyclerView rvTodoList = ViewBindings.findChildViewById(rootView, id);
      if (rvTodoList == null) {
        break missingId;
      }

      id = R.id.tabToDo;
      TabLayout tabToDo = ViewBindings.findChildViewById(rootView, id);
      if (tabToDo == null) {
        break missingId;
      }

      id = R.id.toolbarTodoList;
      View toolbarTodoList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTodoList == null) {
        break missingId;
      }
      // This is reached only after the included view was found, so the nested bind never receives
      // null.
      SystemCheckToolbarBinding binding_toolbarTodoList = SystemCheckToolbarBinding.bind(toolbarTodoList);

      id = R.id.tvFilterType;
      AppCompatTextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      AppCompatTextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded.
      return new ActivityTodoListBinding((ConstraintLayout) rootView, btnAddTodo, pagerToDo,
          rvTodoList, tabToDo, binding_toolbarTodoList, tvFilterType, tvStatusValue);
    }
    // getResourceName gives the missing ID in package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
