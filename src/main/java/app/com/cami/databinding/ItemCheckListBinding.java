/*
 * Wraps one inflated item_check_list layout as a ViewBinding that exposes twenty child views plus
 * the CardView root. The children include yes, no and NA text views, photo and divider images,
 * edit and delete images, and nested layouts. The inflate methods delegate to bind. bind runs
 * twenty id lookups in a fixed order, reuses the root as itemCheckList, and only then calls the
 * private constructor. Callers therefore get either a binding with every field non-null or a
 * NullPointerException that names the first absent id.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemCheckListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxList;

  @NonNull
  public final AppCompatTextView checklistText;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final CardView cvCheckoutDetails;

  @NonNull
  public final AppCompatTextView inputValue;

  /**
   * This refers to the same CardView as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final CardView itemCheckList;

  @NonNull
  public final AppCompatImageView ivAst;

  @NonNull
  public final AppCompatImageView ivCheckoutDetails;

  @NonNull
  public final AppCompatImageView ivDivider;

  @NonNull
  public final AppCompatImageView ivImgDivider;

  @NonNull
  public final AppCompatImageView ivMoreMenu;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivPhotoDivider;

  @NonNull
  public final LinearLayout llYesNoNAView;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final AppCompatTextView tvCheckUserNameDate;

  /**
   * Despite the tv prefix, tvDelete and tvEdit are typed as AppCompatImageView, so code using them
   * must treat them as images, not text.
   */
  @NonNull
  public final AppCompatImageView tvDelete;

  @NonNull
  public final AppCompatImageView tvEdit;

  @NonNull
  public final AppCompatTextView tvNA;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final AppCompatTextView tvYes;

  /**
   * The parameters are positional, and many share a type. If a swap is made here or in the bind
   * call, it compiles silently and points a field at the wrong view, so both lists must keep the
   * same order.
   */
  private ItemCheckListBinding(@NonNull CardView rootView, @NonNull AppCompatCheckBox checkBoxList,
      @NonNull AppCompatTextView checklistText, @NonNull ConstraintLayout clBottomView,
      @NonNull CardView cvCheckoutDetails, @NonNull AppCompatTextView inputValue,
      @NonNull CardView itemCheckList, @NonNull AppCompatImageView ivAst,
      @NonNull AppCompatImageView ivCheckoutDetails, @NonNull AppCompatImageView ivDivider,
      @NonNull AppCompatImageView ivImgDivider, @NonNull AppCompatImageView ivMoreMenu,
      @NonNull AppCompatImageView ivPhoto, @NonNull AppCompatImageView ivPhotoDivider,
      @NonNull LinearLayout llYesNoNAView, @NonNull ConstraintLayout mainView,
      @NonNull AppCompatTextView tvCheckUserNameDate, @NonNull AppCompatImageView tvDelete,
      @NonNull AppCompatImageView tvEdit, @NonNull AppCompatTextView tvNA,
      @NonNull AppCompatTextView tvNo, @NonNull AppCompatTextView tvYes) {
    this.rootView = rootView;
    this.checkBoxList = checkBoxList;
    this.checklistText = checklistText;
    this.clBottomView = clBottomView;
    this.cvCheckoutDetails = cvCheckoutDetails;
    this.inputValue = inputValue;
    this.itemCheckList = itemCheckList;
    this.ivAst = ivAst;
    this.ivCheckoutDetails = ivCheckoutDetails;
    this.ivDivider = ivDivider;
    this.ivImgDivider = ivImgDivider;
    this.ivMoreMenu = ivMoreMenu;
    this.ivPhoto = ivPhoto;
    this.ivPhotoDivider = ivPhotoDivider;
    this.llYesNoNAView = llYesNoNAView;
    this.mainView = mainView;
    this.tvCheckUserNameDate = tvCheckUserNameDate;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvNA = tvNA;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps parent's layout params but returns the inflated CardView itself. That
    // view is what bind needs as its root. Attaching is left to addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    // The lookups run top to bottom and stop at the first null. If both ivPhoto and tvYes are
    // absent, only ivPhoto is reported.
    missingId: {
      id = R.id.checkBoxList;
      AppCompatCheckBox checkBoxList = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxList == null) {
        break missingId;
      }

      // The id is checklist_text, while the field is checklistText.
      id = R.id.checklist_text;
      AppCompatTextView checklistText = ViewBindings.findChildViewById(rootView, id);
      if (checklistText == null) {
        break missingId;
      }

      id = R.id.clBottomView;
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.cvCheckoutDetails;
      CardView cvCheckoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvCheckoutDetails == null) {
        break missingId;
      }

      id = R.id.inputValue;
      AppCompatTextView inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      // The root is not searched by id, so it has no null check. A root that is not a CardView
      // throws ClassCastException here, before the remaining lookups run.
      CardView itemCheckList = (CardView) rootView;

      id = R.id.ivAst;
      AppCompatImageView ivAst = ViewBindings.findChildViewById(rootView, id);
      if (ivAst == null) {
        break missingId;
      }

      id = R.id.ivCheckoutDetails;
      AppCompatImageView ivCheckoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckoutDetails == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      AppCompatImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivImgDivider;
      AppCompatImageView ivImgDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivImgDivider == null) {
        break missingId;
      }

      id = R.id.ivMoreMenu;
      AppCompatImageView ivMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMenu == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhotoDivider;
      AppCompatImageView ivPhotoDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoDivider == null) {
        break missingId;
      }

      id = R.id.llYesNoNAView;
      // This expects a LinearLayout. Changing that view's type in the layout also needs a matching
      // change to the field and constructor types.
      LinearLayout llYesNoNAView = ViewBindings.findChildViewById(rootView, id);
      if (llYesNoNAView == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.tvCheckUserNameDate;
      AppCompatTextView tvCheckUserNameDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUserNameDate == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatImageView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatImageView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvNA;
      AppCompatTextView tvNA = ViewBindings.findChildViewById(rootView, id);
      if (tvNA == null) {
        break missingId;
      }

      id = R.id.tvNo;
      AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as itemCheckList.
      return new ItemCheckListBinding((CardView) rootView, checkBoxList, checklistText,
          clBottomView, cvCheckoutDetails, inputValue, itemCheckList, ivAst, ivCheckoutDetails,
          ivDivider, ivImgDivider, ivMoreMenu, ivPhoto, ivPhotoDivider, llYesNoNAView, mainView,
          tvCheckUserNameDate, tvDelete, tvEdit, tvNA, tvNo, tvYes);
    }
    // Only a break reaches this line, with id set to the failed lookup. getResourceName turns it
    // into a readable package:type/entry name, and the NullPointerException stops construction, so
    // no partly filled binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
