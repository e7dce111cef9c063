/*
 * Wraps the item_system_checks layout, whose root is a CardView, in an object with one typed field
 * per view. Both inflate overloads end in bind, which looks up seven child ids in a fixed order
 * and stops at the first one it cannot find. In that case bind throws a NullPointerException
 * carrying that id's resource name. Objects come only from bind through the private constructor,
 * so a returned binding never holds a null field. Callers read the public fields directly and pass
 * getRoot to whatever container shows the card.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemSystemChecksBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same CardView here and in clSystemChecks.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not a child lookup: bind fills it with the root itself, cast to CardView.
   */
  @NonNull
  public final CardView clSystemChecks;

  @NonNull
  public final AppCompatImageView ivEditSystemCheck;

  @NonNull
  public final View notificationView;

  @NonNull
  public final ProgressBar systemCheckChecklistProgress;

  @NonNull
  public final AppCompatTextView tvEquipment;

  @NonNull
  public final AppCompatTextView tvSystemCheck;

  @NonNull
  public final AppCompatTextView tvSystemCheckProgress;

  @NonNull
  public final AppCompatTextView tvTotalEquipment;

  /**
   * Private so that the only way to get an instance is bind, after every lookup has succeeded.
   */
  private ItemSystemChecksBinding(@NonNull CardView rootView, @NonNull CardView clSystemChecks,
      @NonNull AppCompatImageView ivEditSystemCheck, @NonNull View notificationView,
      @NonNull ProgressBar systemCheckChecklistProgress, @NonNull AppCompatTextView tvEquipment,
      @NonNull AppCompatTextView tvSystemCheck, @NonNull AppCompatTextView tvSystemCheckProgress,
      @NonNull AppCompatTextView tvTotalEquipment) {
    this.rootView = rootView;
    this.clSystemChecks = clSystemChecks;
    this.ivEditSystemCheck = ivEditSystemCheck;
    this.notificationView = notificationView;
    this.systemCheckChecklistProgress = systemCheckChecklistProgress;
    this.tvEquipment = tvEquipment;
    this.tvSystemCheck = tvSystemCheck;
    this.tvSystemCheckProgress = tvSystemCheckProgress;
    this.tvTotalEquipment = tvTotalEquipment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemSystemChecksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemChecksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.item_system_checks, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view, provided it is a CardView that holds all seven child ids.
   */
  @NonNull
  public static ItemSystemChecksBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing child view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type fails with ClassCastException
      // and never reaches the missing-id message.
      CardView clSystemChecks = (CardView) rootView;

      id = R.id.ivEditSystemCheck;
      AppCompatImageView ivEditSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivEditSystemCheck == null) {
        break missingId;
      }

      id = R.id.notificationView;
      View notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.systemCheckChecklistProgress;
      ProgressBar systemCheckChecklistProgress = ViewBindings.findChildViewById(rootView, id);
      if (systemCheckChecklistProgress == null) {
        break missingId;
      }

      id = R.id.tvEquipment;
      AppCompatTextView tvEquipment = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipment == null) {
        break missingId;
      }

      id = R.id.tvSystemCheck;
      AppCompatTextView tvSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemCheck == null) {
        break missingId;
      }

      id = R.id.tvSystemCheckProgress;
      AppCompatTextView tvSystemCheckProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemCheckProgress == null) {
        break missingId;
      }

      id = R.id.tvTotalEquipment;
      AppCompatTextView tvTotalEquipment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEquipment == null) {
        break missingId;
      }

      // The parameter order must match the constructor; several arguments share AppCompatTextView,
      // so swapping two would still compile but bind the wrong views.
      return new ItemSystemChecksBinding((CardView) rootView, clSystemChecks, ivEditSystemCheck,
          notificationView, systemCheckChecklistProgress, tvEquipment, tvSystemCheck,
          tvSystemCheckProgress, tvTotalEquipment);
    }
    // Reached only through a break, with id left at the failed lookup. For example, if tvEquipment
    // is absent, the first three lookups have passed and id is R.id.tvEquipment. getResourceName
    // then gives its full "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
