/*
 * Binds the home_bottom_view layout: five AppCompatImageView children and a plain View under a
 * ConstraintLayout root. inflate turns the layout into a view tree and hands it to bind. bind
 * checks the six ids in declaration order and throws on the first one that is absent. The
 * resulting object only carries final references to those views.
 */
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

public final class HomeBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatImageView ivUser;

  /**
   * Typed only as View, so the layout may use any view class for it; callers get no subclass
   * methods without a cast.
   */
  @NonNull
  public final View view2;

  private HomeBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBottom, @NonNull AppCompatImageView ivHome,
      @NonNull AppCompatImageView ivScan, @NonNull AppCompatImageView ivTop,
      @NonNull AppCompatImageView ivUser, @NonNull View view2) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivHome = ivHome;
    this.ivScan = ivScan;
    this.ivTop = ivTop;
    this.ivUser = ivUser;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's own root, which bind
    // expects; attaching is done separately.
    View root = inflater.inflate(R.layout.home_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The snake_case resource ids, such as iv_bottom, map onto camelCase fields, such as
      // ivBottom.
      id = R.id.iv_bottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_home;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_user;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.view2;
      // This is the last lookup. If only this view is missing, all five image views were found,
      // yet the exception names view2, since id was updated just before the lookup.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new HomeBottomViewBinding((ConstraintLayout) rootView, ivBottom, ivHome, ivScan, ivTop,
          ivUser, view2);
    }
    // Resolves the failing id to its resource name, so the message identifies the view by name
    // rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
