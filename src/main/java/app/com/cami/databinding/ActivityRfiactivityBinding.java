/*
 * Binds the activity_rfiactivity layout to typed final fields for its pager, tabs, list, filter
 * texts and button. Two included layouts become nested bindings: SystemCheckToolbarBinding for the
 * toolbar and TopViewBinding for the top view. inflate builds the tree and passes its root to
 * bind. bind resolves fourteen ids one by one and reaches the private constructor only when all
 * are found. The first missing id stops the walk and is reported by resource name in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.com.cami.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and is assigned once, so the references stay fixed for the life of the
 * binding; nothing here rebinds them if the view tree later changes.
 */
public final class ActivityRfiactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View because the lookup below assigns it as View, so callers get no subclass
   * methods through this field.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnAddRfi;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ViewPager2 pagerToDo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTodoList;

  @NonNull
  public final TabLayout tabToDo;

  /**
   * Typed as a plain View in the same way as bottomView.
   */
  @NonNull
  public final View tabView;

  /**
   * Nested binding for the included toolbar; its inner views are reached through this object, not
   * through lookups on this root.
   */
  @NonNull
  public final SystemCheckToolbarBinding toolbarTodoList;

  /**
   * Nested binding for the included top view, built by TopViewBinding.bind during bind.
   */
  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final AppCompatTextView tvFilterType;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStatusValue;

  private ActivityRfiactivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull AppCompatButton btnAddRfi, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ViewPager2 pagerToDo,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTodoList, @NonNull TabLayout tabToDo,
      @NonNull View tabView, @NonNull SystemCheckToolbarBinding toolbarTodoList,
      @NonNull TopViewBinding topView, @NonNull AppCompatTextView tvFilterType,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvStatusValue) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnAddRfi = btnAddRfi;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.pagerToDo = pagerToDo;
    this.progressBar = progressBar;
    this.rvTodoList = rvTodoList;
    this.tabToDo = tabToDo;
    this.tabView = tabView;
    this.toolbarTodoList = toolbarTodoList;
    this.topView = topView;
    this.tvFilterType = tvFilterType;
    this.tvStatus = tvStatus;
    this.tvStatusValue = tvStatusValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRfiactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfiactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the layout's own root is returned
    // and the attach step below stays optional.
    View root = inflater.inflate(R.layout.activity_rfiactivity, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here, before any
      // binding is done.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfiactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: each failed check breaks straight to the error code below, leaving id set to
    // the failing id; the return inside the block is the only way out that succeeds.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnAddRfi;
      AppCompatButton btnAddRfi = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRfi == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.pagerToDo;
      // The cast to ViewPager2 happens at assignment, so a view with this id but another class
      // throws ClassCastException rather than reaching the missing-view path.
      ViewPager2 pagerToDo = ViewBindings.findChildViewById(rootView, id);
      if (pagerToDo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tabView;
      View tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.toolbarTodoList;
      // Found as a plain View because it is an included layout's root; after the null check it is
      // wrapped by SystemCheckToolbarBinding.bind.
      View toolbarTodoList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTodoList == null) {
        break missingId;
      }
      SystemCheckToolbarBinding binding_toolbarTodoList = SystemCheckToolbarBinding.bind(toolbarTodoList);

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // Built only after the null check above, so TopViewBinding.bind never receives null.
      TopViewBinding binding_topView = TopViewBinding.bind(topView);

      id = R.id.tvFilterType;
      AppCompatTextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      AppCompatTextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups have succeeded; the root is cast to ConstraintLayout,
      // which throws ClassCastException for a root of any other class.
      return new ActivityRfiactivityBinding((ConstraintLayout) rootView, bottomView, btnAddRfi,
          guidelineLeft, guidelineRight, pagerToDo, progressBar, rvTodoList, tabToDo, tabView,
          binding_toolbarTodoList, binding_topView, tvFilterType, tvStatus, tvStatusValue);
    }
    // Example: if both tvFilterType and tvStatus are absent, tvFilterType is looked up first, so
    // only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
