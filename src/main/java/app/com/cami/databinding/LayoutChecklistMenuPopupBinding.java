/*
 * Gives typed access to the views of the layout_checklist_menu_popup layout, whose root is a
 * ConstraintLayout. Unlike a card item, the root has no public field of its own; all thirteen
 * public fields are children found by id. inflate builds the tree and passes it to bind, which
 * runs the thirteen lookups in order and throws a NullPointerException naming the first id it
 * cannot find. Only when every lookup passes does bind cast the root and call the private
 * constructor. getRoot returns that ConstraintLayout for display.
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

public final class LayoutChecklistMenuPopupBinding implements ViewBinding {
  /**
   * The popup's root, reachable only through getRoot since no public field points at it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCheckedByInfo;

  @NonNull
  public final CardView cvCheckoutDetails;

  @NonNull
  public final AppCompatImageView ivCheckoutDetails;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivPhoto;

  /**
   * Held as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Also a plain View, found by id like the others.
   */
  @NonNull
  public final View topBar;

  @NonNull
  public final AppCompatTextView tvCheckedBy;

  @NonNull
  public final AppCompatTextView tvCheckoutDetailsTitle;

  @NonNull
  public final AppCompatTextView tvDeleteTitle;

  /**
   * Its type is AppCompatImageView, so image calls apply to it, not text calls.
   */
  @NonNull
  public final AppCompatImageView tvEdit;

  @NonNull
  public final AppCompatTextView tvEditTitle;

  @NonNull
  public final AppCompatTextView tvPhotoTitle;

  /**
   * Private; bind is the only caller and passes arguments already checked for null.
   */
  private LayoutChecklistMenuPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheckedByInfo, @NonNull CardView cvCheckoutDetails,
      @NonNull AppCompatImageView ivCheckoutDetails, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivPhoto, @NonNull View separator, @NonNull View topBar,
      @NonNull AppCompatTextView tvCheckedBy, @NonNull AppCompatTextView tvCheckoutDetailsTitle,
      @NonNull AppCompatTextView tvDeleteTitle, @NonNull AppCompatImageView tvEdit,
      @NonNull AppCompatTextView tvEditTitle, @NonNull AppCompatTextView tvPhotoTitle) {
    this.rootView = rootView;
    this.clCheckedByInfo = clCheckedByInfo;
    this.cvCheckoutDetails = cvCheckoutDetails;
    this.ivCheckoutDetails = ivCheckoutDetails;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.separator = separator;
    this.topBar = topBar;
    this.tvCheckedBy = tvCheckedBy;
    this.tvCheckoutDetailsTitle = tvCheckoutDetailsTitle;
    this.tvDeleteTitle = tvDeleteTitle;
    this.tvEdit = tvEdit;
    this.tvEditTitle = tvEditTitle;
    this.tvPhotoTitle = tvPhotoTitle;
  }

  /**
   * The return type is ConstraintLayout, so callers get the layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the root without container layout
   * params.
   */
  @NonNull
  public static LayoutChecklistMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChecklistMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_checklist_menu_popup, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers attaching must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * May be used on any view already inflated from this layout, as long as its root is a
   * ConstraintLayout.
   */
  @NonNull
  public static LayoutChecklistMenuPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing child view.
    int id;
    // Every field here is a child lookup; none is filled from the root, so thirteen ids must all
    // resolve.
    missingId: {
      id = R.id.clCheckedByInfo;
      ConstraintLayout clCheckedByInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCheckedByInfo == null) {
        break missingId;
      }

      id = R.id.cvCheckoutDetails;
      CardView cvCheckoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvCheckoutDetails == null) {
        break missingId;
      }

      id = R.id.ivCheckoutDetails;
      AppCompatImageView ivCheckoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckoutDetails == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCheckedBy;
      AppCompatTextView tvCheckedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedBy == null) {
        break missingId;
      }

      id = R.id.tvCheckoutDetailsTitle;
      AppCompatTextView tvCheckoutDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvDeleteTitle;
      AppCompatTextView tvDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatImageView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvEditTitle;
      AppCompatTextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitle;
      AppCompatTextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another type passes the id
      // checks and then fails with ClassCastException. Eight arguments share AppCompatTextView or
      // AppCompatImageView types, so their order must follow the constructor.
      return new LayoutChecklistMenuPopupBinding((ConstraintLayout) rootView, clCheckedByInfo,
          cvCheckoutDetails, ivCheckoutDetails, ivDelete, ivPhoto, separator, topBar, tvCheckedBy,
          tvCheckoutDetailsTitle, tvDeleteTitle, tvEdit, tvEditTitle, tvPhotoTitle);
    }
    // id names the lookup that broke out; for instance, a missing topBar leaves id at R.id.topBar
    // after the first six lookups passed, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
