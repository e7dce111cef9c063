/*
 * Holds the views of R.layout.system_check_toolbar: a ConstraintLayout root plus a Spinner, three
 * image views, a Toolbar and four text views, each as a public final field. Callers get an
 * instance from either inflate overload or from bind on an existing tree, and every path ends in
 * bind. bind finds the nine children by id in a fixed order and constructs only after every lookup
 * succeeds, so each field of a returned instance is non-null. A missing child stops the lookups
 * and raises a NullPointerException carrying that child's resource name.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class SystemCheckToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id filter_systemCheck, whose resource name differs from the field name.
   */
  @NonNull
  public final Spinner filterSystemCheck;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivMaintenance;

  /**
   * Bound from the id systemCheck_toolbar; the Toolbar sits below the root rather than being the
   * root itself.
   */
  @NonNull
  public final Toolbar systemCheckToolbar;

  @NonNull
  public final AppCompatTextView tvFilterText;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvSystemCheck;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SystemCheckToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner filterSystemCheck, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHome, @NonNull AppCompatImageView ivMaintenance,
      @NonNull Toolbar systemCheckToolbar, @NonNull AppCompatTextView tvFilterText,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvSystemCheck,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.filterSystemCheck = filterSystemCheck;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivMaintenance = ivMaintenance;
    this.systemCheckToolbar = systemCheckToolbar;
    this.tvFilterText = tvFilterText;
    this.tvSubTitle = tvSubTitle;
    this.tvSystemCheck = tvSystemCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemCheckToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemCheckToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the inflater never attaches, and attachToParent
    // true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.system_check_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores an id and then looks it up, so a failed lookup leaves id at that view's id
   * when control leaves the labeled block. For example, if ivHome is absent, filter_systemCheck
   * and ivBack resolve, id stays R.id.ivHome, the message ends in id/ivHome, and later children
   * are not searched.
   */
  @NonNull
  public static SystemCheckToolbarBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so the missing one can be named.
    int id;
    missingId: {
      id = R.id.filter_systemCheck;
      Spinner filterSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (filterSystemCheck == null) {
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

      id = R.id.systemCheck_toolbar;
      Toolbar systemCheckToolbar = ViewBindings.findChildViewById(rootView, id);
      if (systemCheckToolbar == null) {
        break missingId;
      }

      id = R.id.tvFilterText;
      AppCompatTextView tvFilterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterText == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSystemCheck;
      AppCompatTextView tvSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemCheck == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; it runs only after all nine lookups succeed.
      return new SystemCheckToolbarBinding((ConstraintLayout) rootView, filterSystemCheck, ivBack,
          ivHome, ivMaintenance, systemCheckToolbar, tvFilterText, tvSubTitle, tvSystemCheck,
          tvTitle);
    }
    // Converts the numeric id to its package:type/entry name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
