/*
 * Binds the send-mail screen layout, R.layout.activity_send_mail, to typed final fields. These
 * cover subject and message inputs, two RecyclerViews, the send and attachment controls, a
 * progress bar, and two included layouts exposed as their own binding objects. Both inflate
 * overloads end in bind, which looks up sixteen children of the root by ID in a fixed order and
 * builds the instance only when every lookup succeeded. The included toolbar and top view are
 * found as plain Views and then wrapped by ToolbarLayoutBinding.bind and TopViewBinding.bind, so
 * callers reach their inner views through those nested bindings.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySendMailBinding implements ViewBinding {
  /**
   * Root given to bind, where it is cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up through R.id.bottom_view, so the field name and the layout ID are not spelled the
   * same.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView btnEmailAttachment;

  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final AppCompatEditText etSubject;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvEmailAttachment;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextInputLayout textInputMessage;

  @NonNull
  public final TextInputLayout textInputSubject;

  /**
   * Holds a nested binding, not a View: bind wraps the included toolbar's root with
   * ToolbarLayoutBinding.bind before storing it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarSendMail;

  /**
   * Likewise a nested TopViewBinding, built from the root view of the included top view.
   */
  @NonNull
  public final TopViewBinding topViewSendMail;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvEmailAttachment;

  private ActivitySendMailBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull AppCompatImageView btnEmailAttachment, @NonNull AppCompatTextView btnSend,
      @NonNull ConstraintLayout clBottom, @NonNull View divider,
      @NonNull AppCompatEditText etMessage, @NonNull AppCompatEditText etSubject,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvEmailAttachment,
      @NonNull RecyclerView rvUserList, @NonNull TextInputLayout textInputMessage,
      @NonNull TextInputLayout textInputSubject, @NonNull ToolbarLayoutBinding toolbarSendMail,
      @NonNull TopViewBinding topViewSendMail, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvEmailAttachment) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnEmailAttachment = btnEmailAttachment;
    this.btnSend = btnSend;
    this.clBottom = clBottom;
    this.divider = divider;
    this.etMessage = etMessage;
    this.etSubject = etSubject;
    this.progressBar = progressBar;
    this.rvEmailAttachment = rvEmailAttachment;
    this.rvUserList = rvUserList;
    this.textInputMessage = textInputMessage;
    this.textInputSubject = textInputSubject;
    this.toolbarSendMail = toolbarSendMail;
    this.topViewSendMail = topViewSendMail;
    this.tvEmail = tvEmail;
    this.tvEmailAttachment = tvEmailAttachment;
  }

  /**
   * Returns the ConstraintLayout itself, narrowing ViewBinding's View return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_send_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // After any break, id still holds the lookup that failed. For example, if the first eleven
    // views resolve but textInputSubject does not, id is R.id.textInputSubject when control
    // reaches the name lookup below.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnEmailAttachment;
      AppCompatImageView btnEmailAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailAttachment == null) {
        break missingId;
      }

      id = R.id.btnSend;
      AppCompatTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etMessage;
      AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etSubject;
      AppCompatEditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvEmailAttachment;
      RecyclerView rvEmailAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvEmailAttachment == null) {
        break missingId;
      }

      id = R.id.rvUserList;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.textInputMessage;
      TextInputLayout textInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (textInputMessage == null) {
        break missingId;
      }

      id = R.id.textInputSubject;
      TextInputLayout textInputSubject = ViewBindings.findChildViewById(rootView, id);
      if (textInputSubject == null) {
        break missingId;
      }

      id = R.id.toolbarSendMail;
      View toolbarSendMail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSendMail == null) {
        break missingId;
      }
      // Only reached when the include's root exists; the views inside it are resolved by
      // ToolbarLayoutBinding.bind rather than here.
      ToolbarLayoutBinding binding_toolbarSendMail = ToolbarLayoutBinding.bind(toolbarSendMail);

      id = R.id.topViewSendMail;
      View topViewSendMail = ViewBindings.findChildViewById(rootView, id);
      if (topViewSendMail == null) {
        break missingId;
      }
      // Same pattern for the second include: the found View is replaced by its TopViewBinding,
      // which is what the constructor takes.
      TopViewBinding binding_topViewSendMail = TopViewBinding.bind(topViewSendMail);

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailAttachment;
      AppCompatTextView tvEmailAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAttachment == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups passed.
      return new ActivitySendMailBinding((ConstraintLayout) rootView, bottomView,
          btnEmailAttachment, btnSend, clBottom, divider, etMessage, etSubject, progressBar,
          rvEmailAttachment, rvUserList, textInputMessage, textInputSubject,
          binding_toolbarSendMail, binding_topViewSendMail, tvEmail, tvEmailAttachment);
    }
    // getResourceName maps the numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
