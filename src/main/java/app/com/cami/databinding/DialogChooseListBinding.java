/*
 * Wraps the dialog_choose_list layout: two action buttons, a close icon and a title. inflate
 * creates the view tree and calls bind. bind finds each of the four children under the root, in
 * order, and either builds the binding or throws a NullPointerException naming the first absent
 * id. A returned instance therefore never has a null field.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Instances come only from bind, because the constructor is private.
 */
public final class DialogChooseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGotoChecklist;

  @NonNull
  public final AppCompatButton btnVerifyQR;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogChooseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGotoChecklist, @NonNull AppCompatButton btnVerifyQR,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnGotoChecklist = btnGotoChecklist;
    this.btnVerifyQR = btnVerifyQR;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only combination where a
    // null parent is safe to pass.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets the next step add the root to the parent, so attaching
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If btnVerifyQR and ivClose are both absent, the block exits at the second check, and the
    // message names btnVerifyQR.
    missingId: {
      // Lookup order decides which id is reported when several are missing.
      id = R.id.btnGotoChecklist;
      AppCompatButton btnGotoChecklist = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoChecklist == null) {
        break missingId;
      }

      id = R.id.btnVerifyQR;
      AppCompatButton btnVerifyQR = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyQR == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogChooseListBinding((ConstraintLayout) rootView, btnGotoChecklist, btnVerifyQR,
          ivClose, tvTitle);
    }
    // Resolves the failed id to a name of the form package:id/entry, so the message below points
    // at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
