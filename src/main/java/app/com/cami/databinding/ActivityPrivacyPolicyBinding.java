/*
 * Binds the views of the activity_privacy_policy layout: a WebView, a progress bar, a plain bottom
 * view and two included layouts held as nested bindings. inflate builds the tree from
 * R.layout.activity_privacy_policy and hands the root to bind. bind looks up the five required
 * children in order and builds the instance only when all of them exist. Otherwise it throws,
 * naming the first absent id.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * Nested binding built by ToolbarLayoutBinding.bind from the container found under
   * privacyPolicyToolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding privacyPolicyToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final WebView webView;

  /**
   * Private and reached only from bind once every view is found, so each field is set exactly once
   * and none of the looked-up views is null.
   */
  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ToolbarLayoutBinding privacyPolicyToolbar,
      @NonNull ProgressBar progressBar, @NonNull TopViewBinding topView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.privacyPolicyToolbar = privacyPolicyToolbar;
    this.progressBar = progressBar;
    this.topView = topView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. The root is added with the layout params the
      // inflater derived from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Lookup order is bottom_view, privacyPolicyToolbar, progressBar, top_view, web_view. If two
    // are missing, only the earlier one is reported; for example, progressBar is named before
    // web_view.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyToolbar;
      View privacyPolicyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyToolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_privacyPolicyToolbar = ToolbarLayoutBinding.bind(privacyPolicyToolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      TopViewBinding binding_topView = TopViewBinding.bind(topView);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Otherwise ClassCastException
      // is thrown here, after all lookups have succeeded.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, bottomView,
          binding_privacyPolicyToolbar, progressBar, binding_topView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
