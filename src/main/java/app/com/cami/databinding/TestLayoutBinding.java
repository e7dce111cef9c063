/*
 * Binds the test_layout screen, rooted in a NestedScrollView, to typed fields for its twelve
 * views. Two of those fields are bindings for included sub-layouts rather than plain views.
 * inflate inflates the layout and passes its root to bind, which looks up each ID in a fixed order
 * and throws on the first one missing. The two included views are passed to
 * ToolbarLayoutBinding.bind and TopViewBinding.bind, so their inner views are checked as well. A
 * failure in either of those aborts this bind too.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import com.google.android.material.textfield.TextInputLayout;

public final class TestLayoutBinding implements ViewBinding {
  /**
   * The scroll container itself, reachable only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final TextInputLayout emailTextInput;

  @NonNull
  public final AppCompatEditText etEmail;

  /**
   * Holds a nested binding rather than a View, so the included toolbar's children are reached as
   * forgotPasswordToolbar.tvTitle and so on.
   */
  @NonNull
  public final ToolbarLayoutBinding forgotPasswordToolbar;

  /**
   * Nested binding for the included top view; its root is the same view that was found under the
   * forgotPasswordTopView ID.
   */
  @NonNull
  public final TopViewBinding forgotPasswordTopView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvBackToLoginText;

  @NonNull
  public final AppCompatTextView tvForgotTxt;

  @NonNull
  public final AppCompatTextView tvSubText;

  /**
   * Private so that bind is the only way in, which guarantees every field was found before an
   * instance exists.
   */
  private TestLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnReset, @NonNull TextInputLayout emailTextInput,
      @NonNull AppCompatEditText etEmail, @NonNull ToolbarLayoutBinding forgotPasswordToolbar,
      @NonNull TopViewBinding forgotPasswordTopView, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull AppCompatImageView ivAppLogo,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvBackToLoginText,
      @NonNull AppCompatTextView tvForgotTxt, @NonNull AppCompatTextView tvSubText) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.emailTextInput = emailTextInput;
    this.etEmail = etEmail;
    this.forgotPasswordToolbar = forgotPasswordToolbar;
    this.forgotPasswordTopView = forgotPasswordTopView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivAppLogo = ivAppLogo;
    this.progressBar = progressBar;
    this.tvBackToLoginText = tvBackToLoginText;
    this.tvForgotTxt = tvForgotTxt;
    this.tvSubText = tvSubText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below by addView. A null
    // parent with attachToParent true therefore throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The lookups run in declaration order, and the first null breaks out with id still set to
    // that ID. If both btn_reset and et_email were missing, only btn_reset would be reported.
    missingId: {
      id = R.id.btn_reset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.email_text_input;
      TextInputLayout emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.forgotPasswordToolbar;
      View forgotPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordToolbar == null) {
        break missingId;
      }
      // Binding the include at once checks its inner views. If one is missing,
      // ToolbarLayoutBinding.bind throws with that inner ID, and the remaining lookups here never
      // run.
      ToolbarLayoutBinding binding_forgotPasswordToolbar = ToolbarLayoutBinding.bind(forgotPasswordToolbar);

      id = R.id.forgotPasswordTopView;
      View forgotPasswordTopView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTopView == null) {
        break missingId;
      }
      // As with the toolbar, TopViewBinding.bind needs this view to be a ConstraintLayout holding
      // bottom_view, iv_bottom, iv_top and mainTopView, or it throws.
      TopViewBinding binding_forgotPasswordTopView = TopViewBinding.bind(forgotPasswordTopView);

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

      id = R.id.ivAppLogo;
      AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_back_to_login_text;
      AppCompatTextView tvBackToLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLoginText == null) {
        break missingId;
      }

      id = R.id.tv_forgot_txt;
      AppCompatTextView tvForgotTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotTxt == null) {
        break missingId;
      }

      id = R.id.tv_sub_text;
      AppCompatTextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's NestedScrollView. The two nested bindings
      // are stored, not the raw include views found above.
      return new TestLayoutBinding((NestedScrollView) rootView, btnReset, emailTextInput, etEmail,
          binding_forgotPasswordToolbar, binding_forgotPasswordTopView, guidelineLeft,
          guidelineRight, ivAppLogo, progressBar, tvBackToLoginText, tvForgotTxt, tvSubText);
    }
    // The ID left in id is the first one that failed. That may be one of the two include IDs, but
    // never an ID inside an include, because those throw earlier from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
