/*
 * Holds the forgot password screen's reset button, email field, included toolbar and back-to-login
 * text under a ConstraintLayout root. inflate creates the tree and defers to bind. bind resolves
 * the views in layout order, builds the nested toolbar binding midway, and passes everything to
 * the private constructor.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * Typed view references for the activity_forgot_password layout (the forgot password screen).
 * bind either returns a binding with every view or throws.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatEditText etEmail;

  /**
   * Wraps the included toolbar layout as its own binding; its inner views are reached through this
   * field.
   */
  @NonNull
  public final ToolbarLayoutBinding forgotPasswordToolbar;

  @NonNull
  public final AppCompatTextView tvBackToLoginText;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReset, @NonNull AppCompatEditText etEmail,
      @NonNull ToolbarLayoutBinding forgotPasswordToolbar,
      @NonNull AppCompatTextView tvBackToLoginText) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.etEmail = etEmail;
    this.forgotPasswordToolbar = forgotPasswordToolbar;
    this.tvBackToLoginText = tvBackToLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The snake case ID btn_reset backs the camel case field btnReset.
      id = R.id.btn_reset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.forgotPasswordToolbar;
      View forgotPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordToolbar == null) {
        break missingId;
      }
      // The nested bind runs before tvBackToLoginText is looked up. If that bind throws, the
      // back-to-login text is never checked, and the exception leaves this method directly.
      ToolbarLayoutBinding binding_forgotPasswordToolbar = ToolbarLayoutBinding.bind(forgotPasswordToolbar);

      id = R.id.tv_back_to_login_text;
      AppCompatTextView tvBackToLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLoginText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException after
      // all lookups succeed.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, btnReset, etEmail,
          binding_forgotPasswordToolbar, tvBackToLoginText);
    }
    // For example, if tv_back_to_login_text is missing, id still holds that constant and the
    // message ends in id/tv_back_to_login_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
