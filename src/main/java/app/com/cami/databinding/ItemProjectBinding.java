/*
 * Holds typed references to the views of the item_project layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind checks four child
 * ids in order and constructs the instance only when all of them are found. After that, getRoot
 * and the public fields give access to the views.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProjectItem;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivSync;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final View view;

  private ItemProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProjectItem, @NonNull AppCompatImageView ivDown,
      @NonNull AppCompatImageView ivSync, @NonNull AppCompatTextView tvProjectName,
      @NonNull View view) {
    this.rootView = rootView;
    this.clProjectItem = clProjectItem;
    this.ivDown = ivDown;
    this.ivSync = ivSync;
    this.tvProjectName = tvProjectName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the item is added by hand below. parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the item root even when it was attached, so a missing child throws after addView
    // has already run.
    return bind(root);
  }

  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    ConstraintLayout clProjectItem = (ConstraintLayout) rootView;

    int id;
    // Each step sets id before searching, so a break leaves id naming the view just found missing.
    // The ids are checked in the order ivDown, ivSync, tvProjectName, view.
    missingId: {
      id = R.id.ivDown;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivSync;
      AppCompatImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemProjectBinding((ConstraintLayout) rootView, clProjectItem, ivDown, ivSync,
          tvProjectName, view);
    }
    // getResourceName yields a package:type/entry string, which becomes the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
