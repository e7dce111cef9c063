/*
 * Turns the add_comment_layout view tree into typed fields for the comment input, the send icon
 * and an extra view. Both inflate overloads build the views from the layout and pass the root to
 * bind. bind looks up each required child and returns a new instance, or throws a
 * NullPointerException naming the first id it could not find. The root ConstraintLayout is exposed
 * twice, as getRoot and as cvMain.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * Instances come only from bind through the private constructor, so once one exists every public
 * field is non-null.
 */
public final class AddCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvMain;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final View view;

  private AddCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvMain, @NonNull AppCompatEditText etComment,
      @NonNull AppCompatImageView ivSend, @NonNull View view) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.etComment = etComment;
    this.ivSend = ivSend;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root and not the parent;
    // the step below does the attach. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.add_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCommentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // cvMain is the root itself, cast without any lookup, so it has no missing-id path. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout cvMain = (ConstraintLayout) rootView;

      id = R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AddCommentLayoutBinding((ConstraintLayout) rootView, cvMain, etComment, ivSend,
          view);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
