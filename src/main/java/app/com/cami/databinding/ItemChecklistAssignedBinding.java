/*
 * Wraps one inflated item_checklist_assigned layout as a ViewBinding with a CardView root. It
 * exposes a delete button, a checkbox, a progress bar, a Barrier, an image and several text views.
 * The inflate methods delegate to bind. bind runs thirteen id lookups in a fixed order, reuses the
 * root as cvCheckListItem, and throws at the first absent view. Otherwise it passes every
 * reference to the private constructor, so each public field is non-null once built.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemChecklistAssignedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatCheckBox checkBoxAssigned;

  @NonNull
  public final ProgressBar checklistProgress;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CardView cvCheckListItem;

  /**
   * The field guidline is typed as Barrier, so the layout view with that id must be a Barrier.
   */
  @NonNull
  public final Barrier guidline;

  @NonNull
  public final AppCompatImageView ivUser;

  /**
   * The field notificationView is a plain View, so only generic View methods apply to it without a
   * cast.
   */
  @NonNull
  public final View notificationView;

  @NonNull
  public final AppCompatTextView tvAddedDate;

  @NonNull
  public final AppCompatTextView tvAddedDateText;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvCategoryText;

  @NonNull
  public final AppCompatTextView tvChecklistText;

  @NonNull
  public final AppCompatTextView tvProgress;

  /**
   * The fifteen parameters are matched by position to the bind call. Several are
   * AppCompatTextView, so reordering one list without the other would still compile but would mix
   * up fields.
   */
  private ItemChecklistAssignedBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatCheckBox checkBoxAssigned,
      @NonNull ProgressBar checklistProgress, @NonNull ConstraintLayout clMain,
      @NonNull CardView cvCheckListItem, @NonNull Barrier guidline,
      @NonNull AppCompatImageView ivUser, @NonNull View notificationView,
      @NonNull AppCompatTextView tvAddedDate, @NonNull AppCompatTextView tvAddedDateText,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvCategoryText,
      @NonNull AppCompatTextView tvChecklistText, @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.checkBoxAssigned = checkBoxAssigned;
    this.checklistProgress = checklistProgress;
    this.clMain = clMain;
    this.cvCheckListItem = cvCheckListItem;
    this.guidline = guidline;
    this.ivUser = ivUser;
    this.notificationView = notificationView;
    this.tvAddedDate = tvAddedDate;
    this.tvAddedDateText = tvAddedDateText;
    this.tvCategory = tvCategory;
    this.tvCategoryText = tvCategoryText;
    this.tvChecklistText = tvChecklistText;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistAssignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistAssignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated CardView as root while parent still supplies
    // layout params. addView then attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_checklist_assigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistAssignedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    // The lookups run in this order and break at the first null. For example, if btnDelete and
    // tvProgress are both absent, only btnDelete is named.
    missingId: {
      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.checkBoxAssigned;
      AppCompatCheckBox checkBoxAssigned = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAssigned == null) {
        break missingId;
      }

      id = R.id.checklistProgress;
      ProgressBar checklistProgress = ViewBindings.findChildViewById(rootView, id);
      if (checklistProgress == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      // The root stands in for cvCheckListItem without a lookup or a null check. A non-CardView
      // root throws ClassCastException at this point.
      CardView cvCheckListItem = (CardView) rootView;

      id = R.id.guidline;
      Barrier guidline = ViewBindings.findChildViewById(rootView, id);
      if (guidline == null) {
        break missingId;
      }

      id = R.id.ivUser;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // The id notification_view fills the field notificationView.
      id = R.id.notification_view;
      View notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.tvAddedDate;
      AppCompatTextView tvAddedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedDate == null) {
        break missingId;
      }

      id = R.id.tvAddedDateText;
      AppCompatTextView tvAddedDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedDateText == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryText;
      AppCompatTextView tvCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryText == null) {
        break missingId;
      }

      id = R.id.tvChecklistText;
      AppCompatTextView tvChecklistText = ViewBindings.findChildViewById(rootView, id);
      if (tvChecklistText == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as cvCheckListItem, so both refer to the same
      // CardView.
      return new ItemChecklistAssignedBinding((CardView) rootView, btnDelete, checkBoxAssigned,
          checklistProgress, clMain, cvCheckListItem, guidline, ivUser, notificationView,
          tvAddedDate, tvAddedDateText, tvCategory, tvCategoryText, tvChecklistText, tvProgress);
    }
    // id still holds the lookup that broke out of the block. The thrown NullPointerException
    // carries its resource name and prevents any binding from being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
