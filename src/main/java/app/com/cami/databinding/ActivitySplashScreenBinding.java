package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * A view binding class for the layout
 * {@code res/layout/activity_splash_screen.xml}.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSplash;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSplash) {
    this.rootView = rootView;
    this.imgSplash = imgSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this class binding the inflated view hierarchy.
   * 
   * @param inflater The layout inflater to use to inflate the view hierarchy.
   * @return A new instance of this class binding the inflated view hierarchy.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class binding the inflated view hierarchy,
   * optionally adding it to {@code parent}.
   * 
   * @param inflater The layout inflater to use to inflate the view hierarchy.
   * @param parent The parent used for layout parameters and, if requested, attachment.
   * @param attachToParent Whether the inflated view is added to {@code parent}.
   * @return A new instance of this class binding the inflated view hierarchy.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent supplies layout params only. Attaching happens below,
    // so bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already-inflated splash layout. rootView must be a ConstraintLayout with img_splash
   * below it.
   */
  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing, its ID is reported.
    int id;
    missingId: {
      id = R.id.img_splash;
      AppCompatImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, imgSplash);
    }
    // img_splash is the only lookup, so id here is always R.id.img_splash. Its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
