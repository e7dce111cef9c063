/*
 * Holds the ConstraintLayout root of R.layout.simple_loader and the ContentLoadingProgressBar
 * loaderView inside it. Both inflate overloads finish in bind, which returns a holder only when
 * loaderView is found under the root. Otherwise bind throws a NullPointerException with its
 * resource name.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class SimpleLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ContentLoadingProgressBar, so the view with id loaderView must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ContentLoadingProgressBar loaderView;

  private SimpleLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar loaderView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleLoaderBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so the missing one can be named.
    int id;
    missingId: {
      id = R.id.loaderView;
      ContentLoadingProgressBar loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      return new SimpleLoaderBinding((ConstraintLayout) rootView, loaderView);
    }
    // id still holds R.id.loaderView here, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
