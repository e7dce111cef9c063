/*
 * Binds the item_create_daily_report CardView layout, which holds an email checkbox, two divider
 * images and three text views, to final public fields. The inflate overloads build the view tree
 * and pass its root to bind. bind looks up six children in declaration order and stops at the
 * first one that is missing. The root is exposed twice, through getRoot and itemMaintenanceList,
 * which refer to the same CardView.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemCreateDailyReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox checkboxEmail;

  @NonNull
  public final CardView itemMaintenanceList;

  @NonNull
  public final AppCompatImageView ivFirstDivider;

  @NonNull
  public final AppCompatImageView ivSecondDivider;

  @NonNull
  public final AppCompatTextView tvDesignation;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * The constructor is private, so bind is the only place instances are made, after every argument
   * has been checked non-null.
   */
  private ItemCreateDailyReportBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox checkboxEmail, @NonNull CardView itemMaintenanceList,
      @NonNull AppCompatImageView ivFirstDivider, @NonNull AppCompatImageView ivSecondDivider,
      @NonNull AppCompatTextView tvDesignation, @NonNull AppCompatTextView tvPhoneNumber,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.checkboxEmail = checkboxEmail;
    this.itemMaintenanceList = itemMaintenanceList;
    this.ivFirstDivider = ivFirstDivider;
    this.ivSecondDivider = ivSecondDivider;
    this.tvDesignation = tvDesignation;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_daily_report, parent, false);
    // Attaching happens here, after inflating with attachToRoot false. That way root stays the
    // layout's own top view, and bind receives it rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateDailyReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is looked up before the root is cast, so a layout missing checkboxEmail
      // reports that id even when the root is also not a CardView.
      id = R.id.checkboxEmail;
      // findChildViewById infers its return type from this variable. A view with this id that is
      // not an AppCompatCheckBox fails with ClassCastException instead of returning null.
      AppCompatCheckBox checkboxEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEmail == null) {
        break missingId;
      }

      // CardView itself is the top-level view with an id
      CardView itemMaintenanceList = (CardView) rootView;
      id = R.id.ivFirstDivider;
      AppCompatImageView ivFirstDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstDivider == null) {
        break missingId;
      }

      id = R.id.ivSecondDivider;
      AppCompatImageView ivSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondDivider == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      AppCompatTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemCreateDailyReportBinding((CardView) rootView, checkboxEmail,
          itemMaintenanceList, ivFirstDivider, ivSecondDivider, tvDesignation, tvPhoneNumber,
          tvUserName);
    }
    // Example: if the first five lookups succeed and tvUserName is absent, id equals
    // R.id.tvUserName, and getResourceName yields a name ending in id/tvUserName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
