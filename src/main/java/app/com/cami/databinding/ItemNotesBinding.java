/*
 * Gives typed access to one note row under a ConstraintLayout root: a user section with a circular
 * avatar, a progress bar, a delete icon, a divider and five text views. The inflate overloads load
 * the layout and pass its root to bind. bind looks up each child in field order, stops at the
 * first one absent and throws with that id's resource name; otherwise it returns an immutable
 * holder. Unlike the card rows, the root here is a ConstraintLayout, exposed both by getRoot and
 * by parentView.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested layout found by id, distinct from the root that parentView exposes.
   */
  @NonNull
  public final ConstraintLayout clUser;

  /**
   * Typed with a third-party circular image view class, so the element with id cvUser must be that
   * class for the assignment in bind to hold.
   */
  @NonNull
  public final CircleImageView cvUser;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivFirstDivider;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final AppCompatTextView tvEquipment;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserNote;

  private ItemNotesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clUser,
      @NonNull CircleImageView cvUser, @NonNull ProgressBar imageProgressBar,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivFirstDivider,
      @NonNull ConstraintLayout parentView, @NonNull AppCompatTextView tvEquipment,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvUserNote) {
    this.rootView = rootView;
    this.clUser = clUser;
    this.cvUser = cvUser;
    this.imageProgressBar = imageProgressBar;
    this.ivDelete = ivDelete;
    this.ivFirstDivider = ivFirstDivider;
    this.parentView = parentView;
    this.tvEquipment = tvEquipment;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvUserNote = tvUserNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent only supplying layout params. The view is added below only
    // when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.clUser;
      // clUser is looked up like any other child even though it is itself a layout, because only
      // the root is obtained by cast.
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.cvUser;
      CircleImageView cvUser = ViewBindings.findChildViewById(rootView, id);
      if (cvUser == null) {
        break missingId;
      }

      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivFirstDivider;
      AppCompatImageView ivFirstDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstDivider == null) {
        break missingId;
      }

      // parentView is the root cast, placed in field order among the lookups. A root that is not a
      // ConstraintLayout throws ClassCastException here, after five lookups have already
      // succeeded.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.tvEquipment;
      AppCompatTextView tvEquipment = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipment == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNote;
      AppCompatTextView tvUserNote = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNote == null) {
        break missingId;
      }

      // All ten lookups succeeded, so every field is non-null. The root is passed twice, as
      // rootView and as parentView, and both name one object.
      return new ItemNotesBinding((ConstraintLayout) rootView, clUser, cvUser, imageProgressBar,
          ivDelete, ivFirstDivider, parentView, tvEquipment, tvTag, tvTime, tvUserName, tvUserNote);
    }
    // For example, if only tvTime is absent, the five lookups before it pass, id holds
    // R.id.tvTime, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
