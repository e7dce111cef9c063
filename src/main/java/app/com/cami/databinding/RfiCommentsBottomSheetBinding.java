/*
 * Wraps one inflated comments bottom-sheet layout and gives direct references to its views: the
 * root and twelve public view fields, one of which, clMain, is the root itself. Either inflate
 * overload builds the tree from R.layout.rfi_comments_bottom_sheet and hands it to bind. bind
 * resolves each child by id and constructs the holder only when all of them are found. bind also
 * accepts a tree inflated elsewhere, provided its root is a ConstraintLayout.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class RfiCommentsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetHandle;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout cvCommentBar;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final AppCompatImageView ivAddAttachment;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvNewCommentAttachments;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes each view after confirming it is
   * non-null.
   */
  private RfiCommentsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetHandle, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout cvCommentBar, @NonNull AppCompatEditText etComment,
      @NonNull AppCompatImageView ivAddAttachment, @NonNull AppCompatImageView ivSend,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvComments,
      @NonNull RecyclerView rvNewCommentAttachments, @NonNull AppCompatTextView tvNoData,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.clMain = clMain;
    this.cvCommentBar = cvCommentBar;
    this.etComment = etComment;
    this.ivAddAttachment = ivAddAttachment;
    this.ivSend = ivSend;
    this.progressBar = progressBar;
    this.rvComments = rvComments;
    this.rvNewCommentAttachments = rvNewCommentAttachments;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Returns the same root that bind received and cast; for a tree from inflate this is the newly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * unattached.
   */
  @NonNull
  public static RfiCommentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfiCommentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be generated for it; the
    // inflater never attaches, and any attaching is done separately below.
    View root = inflater.inflate(R.layout.rfi_comments_bottom_sheet, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called directly;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order, storing its id in id before the lookup; the
   * first null breaks out of the labeled block, so the code after it sees the id that failed. For
   * example, if etComment is absent, bottomSheetHandle and cvCommentBar resolve, id is left at
   * R.id.etComment, and the message ends in id/etComment.
   */
  @NonNull
  public static RfiCommentsBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so the missing one can be named.
    int id;
    missingId: {
      id = R.id.bottomSheetHandle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      // Casts the root rather than searching for it; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any later lookup runs.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.cvCommentBar;
      ConstraintLayout cvCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (cvCommentBar == null) {
        break missingId;
      }

      id = R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivAddAttachment;
      AppCompatImageView ivAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAttachment == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rvNewCommentAttachments;
      RecyclerView rvNewCommentAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvNewCommentAttachments == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RfiCommentsBottomSheetBinding((ConstraintLayout) rootView, bottomSheetHandle,
          clMain, cvCommentBar, etComment, ivAddAttachment, ivSend, progressBar, rvComments,
          rvNewCommentAttachments, tvNoData, tvTitle, view);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
