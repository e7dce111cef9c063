/*
 * Binds the toolbar_layout sub-layout, whose root is a ConstraintLayout, to eight typed child
 * views: a Toolbar, five image views and two text views. inflate creates the layout, and bind
 * resolves every child by ID, throwing on the first one missing, so a binding never holds an
 * absent view. TestLayoutBinding calls bind directly on an included view. The same field set
 * therefore serves both a standalone inflation and an include inside another layout.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ToolbarLayoutBinding implements ViewBinding {
  /**
   * The root ConstraintLayout, exposed only through getRoot; the other fields are all found among
   * its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddProject;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivMaintenance;

  @NonNull
  public final AppCompatImageView ivSync;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddProject, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHome, @NonNull AppCompatImageView ivMaintenance,
      @NonNull AppCompatImageView ivSync, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAddProject = ivAddProject;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivMaintenance = ivMaintenance;
    this.ivSync = ivSync;
    this.toolbar = toolbar;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens below. When attachToParent
    // is true, the parent must not be null.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The lookups follow this fixed order, so when several IDs are absent the message names the
    // earliest one, for example ivAddProject rather than ivSync.
    missingId: {
      id = R.id.ivAddProject;
      AppCompatImageView ivAddProject = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProject == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivMaintenance;
      AppCompatImageView ivMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenance == null) {
        break missingId;
      }

      id = R.id.ivSync;
      AppCompatImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The variable is typed as the AndroidX Toolbar. A view with this ID of another class fails
      // with ClassCastException instead of the missing-view message.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; for an include, that means the
      // included layout's root must keep that type.
      return new ToolbarLayoutBinding((ConstraintLayout) rootView, ivAddProject, ivBack, ivHome,
          ivMaintenance, ivSync, toolbar, tvSubTitle, tvTitle);
    }
    // This is reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
