/*
 * Gives typed access to the views of the item_rfi_list layout: a CardView root plus nineteen
 * required views found below it by ID. Both inflate overloads end in bind, and bind can also be
 * called on a view that is already inflated. bind resolves the IDs in a fixed order. It then
 * either builds an instance through the private constructor or throws with the name of the first
 * ID it could not find, so a returned binding never holds a null view. All fields are final and
 * set once, so a binding stays tied to the view tree it was built from.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRfiListBinding implements ViewBinding {
  /**
   * The same object as itemCheckList. It is kept private and exposed through getRoot, which
   * narrows the ViewBinding return type to CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final CardView cvRFIThumb;

  /**
   * Filled in bind from the root view itself rather than by lookup, so it and getRoot() return the
   * same CardView.
   */
  @NonNull
  public final CardView itemCheckList;

  @NonNull
  public final AppCompatImageView ivAssign;

  @NonNull
  public final AppCompatImageView ivAst;

  @NonNull
  public final AppCompatImageView ivComments;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivMarkAsComplete;

  @NonNull
  public final ShapeableImageView ivRfiThumbnail;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final AppCompatTextView tvCommentCount;

  @NonNull
  public final AppCompatTextView tvCompletedBy;

  @NonNull
  public final AppCompatTextView tvCreatedBy;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvRfiAttachmentCount;

  @NonNull
  public final AppCompatTextView tvRfiDetail;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTagValue;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private ItemRfiListBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clBottomView,
      @NonNull CardView cvRFIThumb, @NonNull CardView itemCheckList,
      @NonNull AppCompatImageView ivAssign, @NonNull AppCompatImageView ivAst,
      @NonNull AppCompatImageView ivComments, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivMarkAsComplete,
      @NonNull ShapeableImageView ivRfiThumbnail, @NonNull ConstraintLayout mainView,
      @NonNull AppCompatTextView tvCommentCount, @NonNull AppCompatTextView tvCompletedBy,
      @NonNull AppCompatTextView tvCreatedBy, @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvRfiAttachmentCount, @NonNull AppCompatTextView tvRfiDetail,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTagValue) {
    this.rootView = rootView;
    this.clBottomView = clBottomView;
    this.cvRFIThumb = cvRFIThumb;
    this.itemCheckList = itemCheckList;
    this.ivAssign = ivAssign;
    this.ivAst = ivAst;
    this.ivComments = ivComments;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivMarkAsComplete = ivMarkAsComplete;
    this.ivRfiThumbnail = ivRfiThumbnail;
    this.mainView = mainView;
    this.tvCommentCount = tvCommentCount;
    this.tvCompletedBy = tvCompletedBy;
    this.tvCreatedBy = tvCreatedBy;
    this.tvDateTime = tvDateTime;
    this.tvRfiAttachmentCount = tvRfiAttachmentCount;
    this.tvRfiDetail = tvRfiDetail;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvTagValue = tvTagValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to build LayoutParams from and the
   * root's layout_ attributes are dropped. Use the three-argument form when the view will go into
   * a known container.
   */
  @NonNull
  public static ItemRfiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRfiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater uses parent only to create matching LayoutParams and
    // returns the layout root. If it attached, it would return the parent instead, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.item_rfi_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRfiListBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so after a break this holds the ID that failed. Java
    // requires it to be assigned before the code after the block; that holds because every break
    // follows an assignment.
    int id;
    // Any failed lookup breaks to the single error path after this block. Only a pass in which all
    // lookups succeed reaches the return.
    missingId: {
      id = R.id.clBottomView;
      // findChildViewById searches below the root, not the root itself. The result type comes from
      // the variable, so a view with this ID but another class throws ClassCastException instead
      // of yielding null.
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.cvRFIThumb;
      CardView cvRFIThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvRFIThumb == null) {
        break missingId;
      }

      // The root stands in for itemCheckList. The cast throws ClassCastException if bind is handed
      // a view that is not a CardView.
      CardView itemCheckList = (CardView) rootView;

      id = R.id.ivAssign;
      AppCompatImageView ivAssign = ViewBindings.findChildViewById(rootView, id);
      if (ivAssign == null) {
        break missingId;
      }

      id = R.id.ivAst;
      AppCompatImageView ivAst = ViewBindings.findChildViewById(rootView, id);
      if (ivAst == null) {
        break missingId;
      }

      id = R.id.ivComments;
      AppCompatImageView ivComments = ViewBindings.findChildViewById(rootView, id);
      if (ivComments == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivMarkAsComplete;
      AppCompatImageView ivMarkAsComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkAsComplete == null) {
        break missingId;
      }

      id = R.id.ivRfiThumbnail;
      ShapeableImageView ivRfiThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivRfiThumbnail == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      AppCompatTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvCompletedBy;
      AppCompatTextView tvCompletedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedBy == null) {
        break missingId;
      }

      id = R.id.tvCreatedBy;
      AppCompatTextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvRfiAttachmentCount;
      AppCompatTextView tvRfiAttachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRfiAttachmentCount == null) {
        break missingId;
      }

      id = R.id.tvRfiDetail;
      AppCompatTextView tvRfiDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRfiDetail == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTagValue;
      AppCompatTextView tvTagValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTagValue == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the same view appears twice among the
      // arguments.
      return new ItemRfiListBinding((CardView) rootView, clBottomView, cvRFIThumb, itemCheckList,
          ivAssign, ivAst, ivComments, ivDelete, ivEdit, ivMarkAsComplete, ivRfiThumbnail,
          mainView, tvCommentCount, tvCompletedBy, tvCreatedBy, tvDateTime, tvRfiAttachmentCount,
          tvRfiDetail, tvStatus, tvTag, tvTagValue);
    }
    // Only the first missing ID is reported. For example, if tvDateTime and tvTag are both absent,
    // thirteen lookups pass, the fourteenth breaks with id set to R.id.tvDateTime, and tvTag is
    // never checked. getResourceName turns that ID into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
