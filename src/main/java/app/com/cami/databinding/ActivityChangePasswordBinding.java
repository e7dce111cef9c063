/*
 * Holds the change password screen's update button, its current, new and confirm password fields
 * and its included toolbar, all under a ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind resolves each view, wraps the toolbar in its own binding, and only then
 * calls the private constructor. Activities read the three edit texts and hook btnUpdate through
 * these public final fields.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * Typed view references for the activity_change_password layout (the change password screen).
 * bind either returns a binding with every view or throws.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final AppCompatEditText etConfirmNewPassword;

  @NonNull
  public final AppCompatEditText etCurrentPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  /**
   * This is a binding, not a raw view, so the toolbar's inner views are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarChangePassword;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull AppCompatEditText etConfirmNewPassword,
      @NonNull AppCompatEditText etCurrentPassword, @NonNull AppCompatEditText etNewPassword,
      @NonNull ToolbarLayoutBinding toolbarChangePassword) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.toolbarChangePassword = toolbarChangePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the other inflate paths: parent only supplies layout params unless
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The layout ID is snake case (btn_update) while the field is btnUpdate. A rename in the
      // layout XML changes this constant, not the field name.
      id = R.id.btn_update;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etConfirmNewPassword;
      AppCompatEditText etConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      AppCompatEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      AppCompatEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.toolbarChangePassword;
      // Fetched as a plain View; its concrete type is left to ToolbarLayoutBinding.bind on the
      // next step.
      View toolbarChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChangePassword == null) {
        break missingId;
      }
      // The toolbar is bound before the constructor call. Any exception from
      // ToolbarLayoutBinding.bind passes straight out of this method rather than through the throw
      // below.
      ToolbarLayoutBinding binding_toolbarChangePassword = ToolbarLayoutBinding.bind(toolbarChangePassword);

      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnUpdate,
          etConfirmNewPassword, etCurrentPassword, etNewPassword, binding_toolbarChangePassword);
    }
    // For example, with etNewPassword absent, the button and the two earlier fields resolve, id
    // holds R.id.etNewPassword, and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
