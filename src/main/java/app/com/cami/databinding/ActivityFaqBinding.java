/*
 * Binds the FAQ screen layout, R.layout.activity_faq, to typed fields: a list, a progress bar, an
 * empty-state text, a plain View, and included toolbar and top-view sub-layouts. inflate builds
 * the tree and calls bind. bind resolves each required ID in order and either returns the holder
 * or throws, naming the first missing view.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * Included toolbar layout, exposed through its own binding.
   */
  @NonNull
  public final ToolbarLayoutBinding faqToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final AppCompatTextView tvNoData;

  private ActivityFaqBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ToolbarLayoutBinding faqToolbar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvFaq, @NonNull TopViewBinding topView,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.faqToolbar = faqToolbar;
    this.progressBar = progressBar;
    this.rvFaq = rvFaq;
    this.topView = topView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand, so the layout root is returned whatever the flag; a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the return and lands on the throw below, with id still set to the ID that
    // failed.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.faqToolbar;
      View faqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (faqToolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_faqToolbar = ToolbarLayoutBinding.bind(faqToolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      // This layout uses the ID R.id.top_view for the included top view; it is wrapped by
      // TopViewBinding once found.
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      TopViewBinding binding_topView = TopViewBinding.bind(topView);

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityFaqBinding((ConstraintLayout) rootView, bottomView, binding_faqToolbar,
          progressBar, rvFaq, binding_topView, tvNoData);
    }
    // For example, if rv_faq and tvNoData are both missing, the break at rv_faq leaves id equal to
    // R.id.rv_faq, so only that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
