/*
 * Binds delete_system_check, a ConstraintLayout with a remove button, a progress bar, close and
 * delete icons and four text views. inflate produces the hierarchy and hands it to bind. bind
 * resolves the eight children one by one in the order they are declared. It throws a
 * NullPointerException naming the first missing one, and builds the binding only when all eight
 * are found. getRoot returns the ConstraintLayout root.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * Every public field is final and set once by the private constructor, so a binding never switches
 * to different views.
 */
public final class DeleteSystemCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRemove;

  @NonNull
  public final ProgressBar dialogProgressBar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvConfirmText;

  @NonNull
  public final AppCompatTextView tvSubText;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvViewProjectItem;

  /**
   * Parameter order must match the argument order in bind. Two image views and four text views
   * share a type, so a swapped pair would still compile but bind the wrong view.
   */
  private DeleteSystemCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRemove, @NonNull ProgressBar dialogProgressBar,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatTextView tvConfirmText, @NonNull AppCompatTextView tvSubText,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvViewProjectItem) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.dialogProgressBar = dialogProgressBar;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.tvConfirmText = tvConfirmText;
    this.tvSubText = tvSubText;
    this.tvText = tvText;
    this.tvViewProjectItem = tvViewProjectItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteSystemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteSystemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.delete_system_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteSystemCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Every lookup follows the same pattern: set id, search, break on null. A break skips all
      // later searches, so only the first missing view is ever reported.
      id = R.id.btnRemove;
      AppCompatButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.dialogProgressBar;
      ProgressBar dialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The four text lookups run in field order, tvConfirmText through tvViewProjectItem, after
      // all the non-text views have been found.
      id = R.id.tvConfirmText;
      AppCompatTextView tvConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmText == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      AppCompatTextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvViewProjectItem;
      AppCompatTextView tvViewProjectItem = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProjectItem == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so no field is null. The root cast still
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new DeleteSystemCheckBinding((ConstraintLayout) rootView, btnRemove, dialogProgressBar,
          ivClose, ivDelete, tvConfirmText, tvSubText, tvText, tvViewProjectItem);
    }
    // id holds the last assigned id, the one whose lookup returned null. getResourceName converts
    // it to package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
