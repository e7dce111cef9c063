/*
 * Holds the support screen's submit button, description field and included toolbar under a
 * ConstraintLayout root. Both inflate paths finish in bind, which resolves the button and field,
 * wraps the toolbar in its own binding, and then calls the private constructor.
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
 * Typed view references for the activity_support layout (the support request screen).
 * bind either returns a binding with every view or throws.
 */
public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etDescription;

  /**
   * This is a binding for the included toolbar, not a raw view.
   */
  @NonNull
  public final ToolbarLayoutBinding supportToolbar;

  private ActivitySupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etDescription,
      @NonNull ToolbarLayoutBinding supportToolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.supportToolbar = supportToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The snake case ID btn_submit backs the field btnSubmit.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etDescription;
      AppCompatEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.supportToolbar;
      View supportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (supportToolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup. An exception from ToolbarLayoutBinding.bind passes
      // straight out instead of reaching the throw below.
      ToolbarLayoutBinding binding_supportToolbar = ToolbarLayoutBinding.bind(supportToolbar);

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivitySupportBinding((ConstraintLayout) rootView, btnSubmit, etDescription,
          binding_supportToolbar);
    }
    // For example, if etDescription is absent, id holds R.id.etDescription and the message ends in
    // id/etDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
