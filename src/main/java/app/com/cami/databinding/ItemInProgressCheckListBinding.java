/*
 * Binds the item_in_progress_check_list layout, a CardView root with a checkbox, a scan image and
 * four date text views, to final public fields. inflate creates the view tree and bind resolves
 * its children, and bind also accepts roots inflated elsewhere. Six child ids are checked in field
 * order. The private constructor is called only when all are present, so no field is null
 * afterwards.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemInProgressCheckListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as android.widget.CheckBox, so the view under this id may be a CheckBox or any
   * subclass such as AppCompatCheckBox.
   */
  @NonNull
  public final CheckBox checkBoxInProgress;

  /**
   * Same CardView as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final CardView cvInProgressItem;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvEndDateText;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvStartDateText;

  private ItemInProgressCheckListBinding(@NonNull CardView rootView,
      @NonNull CheckBox checkBoxInProgress, @NonNull CardView cvInProgressItem,
      @NonNull AppCompatImageView ivScan, @NonNull AppCompatTextView tvEndDate,
      @NonNull AppCompatTextView tvEndDateText, @NonNull AppCompatTextView tvStartDate,
      @NonNull AppCompatTextView tvStartDateText) {
    this.rootView = rootView;
    this.checkBoxInProgress = checkBoxInProgress;
    this.cvInProgressItem = cvInProgressItem;
    this.ivScan = ivScan;
    this.tvEndDate = tvEndDate;
    this.tvEndDateText = tvEndDateText;
    this.tvStartDate = tvStartDate;
    this.tvStartDateText = tvStartDateText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInProgressCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInProgressCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the CardView itself. Passing a
    // parent still gives it that parent's layout params.
    View root = inflater.inflate(R.layout.item_in_progress_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInProgressCheckListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the root cast, so if checkBoxInProgress is absent the exception names it
      // even when the root is not a CardView.
      id = R.id.checkBoxInProgress;
      CheckBox checkBoxInProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInProgress == null) {
        break missingId;
      }

      // CardView itself is the top-level view with an id
      CardView cvInProgressItem = (CardView) rootView;
      id = R.id.ivScan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // Each id is assigned before its lookup so that, after a break, id names the view just
      // searched for.
      id = R.id.tvEndDate;
      AppCompatTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateText;
      AppCompatTextView tvEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateText == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateText;
      AppCompatTextView tvStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateText == null) {
        break missingId;
      }

      return new ItemInProgressCheckListBinding((CardView) rootView, checkBoxInProgress,
          cvInProgressItem, ivScan, tvEndDate, tvEndDateText, tvStartDate, tvStartDateText);
    }
    // Example: if ivScan and tvEndDate exist but tvEndDateText does not, id is R.id.tvEndDateText
    // and the message ends with id/tvEndDateText. The later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
