/*
 * Holds the views of the add system check layout as typed fields, and is built only through
 * inflate or bind. inflate inflates without attaching, adds the root to parent itself when
 * attachToParent is true, and then calls bind. bind finds the toolbar include, the button, the
 * text field and its input layout by ID.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed view references for the activity_add_system_check layout (the add system check screen).
 * bind either returns a binding with every view or throws.
 */
public final class ActivityAddSystemCheckBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included toolbar, built by ToolbarLayoutBinding.bind from the child view
   * found by ID.
   */
  @NonNull
  public final ToolbarLayoutBinding addSystemCheckToolbar;

  @NonNull
  public final AppCompatButton btnAddSystemCheck;

  @NonNull
  public final TextInputEditText etAddSystemCheck;

  @NonNull
  public final TextInputLayout textInputAddSystemCheck;

  private ActivityAddSystemCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding addSystemCheckToolbar,
      @NonNull AppCompatButton btnAddSystemCheck, @NonNull TextInputEditText etAddSystemCheck,
      @NonNull TextInputLayout textInputAddSystemCheck) {
    this.rootView = rootView;
    this.addSystemCheckToolbar = addSystemCheckToolbar;
    this.btnAddSystemCheck = btnAddSystemCheck;
    this.etAddSystemCheck = etAddSystemCheck;
    this.textInputAddSystemCheck = textInputAddSystemCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSystemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSystemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind always receives the layout root. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_system_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSystemCheckBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.addSystemCheckToolbar;
      View addSystemCheckToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addSystemCheckToolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_addSystemCheckToolbar = ToolbarLayoutBinding.bind(addSystemCheckToolbar);

      id = R.id.btnAddSystemCheck;
      AppCompatButton btnAddSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSystemCheck == null) {
        break missingId;
      }

      id = R.id.etAddSystemCheck;
      TextInputEditText etAddSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (etAddSystemCheck == null) {
        break missingId;
      }

      id = R.id.textInputAddSystemCheck;
      TextInputLayout textInputAddSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (textInputAddSystemCheck == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityAddSystemCheckBinding((ConstraintLayout) rootView,
          binding_addSystemCheckToolbar, btnAddSystemCheck, etAddSystemCheck,
          textInputAddSystemCheck);
    }
    // id still holds the ID that failed the lookup. If btnAddSystemCheck is absent, for example,
    // the message names its resource in the form app.com.cami:id/btnAddSystemCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
