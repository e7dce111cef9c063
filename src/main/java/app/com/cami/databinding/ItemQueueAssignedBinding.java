/*
 * Holds typed references to the views of the item_queue_assigned layout: a CardView root with a
 * check box, six image views, a plain View and two text views. inflate creates the tree and passes
 * its root to bind. bind finds each child by id in a fixed order and constructs the binding only
 * when all ten are present. The root itself is exposed twice: as the private rootView returned by
 * getRoot, and as the public cvQueueAssignedItem.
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

public final class ItemQueueAssignedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxQueueAssigned;

  @NonNull
  public final CardView cvQueueAssignedItem;

  @NonNull
  public final AppCompatImageView ivAttachment;

  @NonNull
  public final AppCompatImageView ivFirstDivider;

  @NonNull
  public final AppCompatImageView ivNotes;

  @NonNull
  public final AppCompatImageView ivSecondDivider;

  @NonNull
  public final AppCompatImageView ivSendEmail;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final View notificationView;

  @NonNull
  public final AppCompatTextView tvMaintenanceTitle;

  @NonNull
  public final AppCompatTextView tvSendEmail;

  /**
   * Private: instances come only from bind, after each argument has been checked for null.
   */
  private ItemQueueAssignedBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox checkBoxQueueAssigned, @NonNull CardView cvQueueAssignedItem,
      @NonNull AppCompatImageView ivAttachment, @NonNull AppCompatImageView ivFirstDivider,
      @NonNull AppCompatImageView ivNotes, @NonNull AppCompatImageView ivSecondDivider,
      @NonNull AppCompatImageView ivSendEmail, @NonNull AppCompatImageView ivUser,
      @NonNull View notificationView, @NonNull AppCompatTextView tvMaintenanceTitle,
      @NonNull AppCompatTextView tvSendEmail) {
    this.rootView = rootView;
    this.checkBoxQueueAssigned = checkBoxQueueAssigned;
    this.cvQueueAssignedItem = cvQueueAssignedItem;
    this.ivAttachment = ivAttachment;
    this.ivFirstDivider = ivFirstDivider;
    this.ivNotes = ivNotes;
    this.ivSecondDivider = ivSecondDivider;
    this.ivSendEmail = ivSendEmail;
    this.ivUser = ivUser;
    this.notificationView = notificationView;
    this.tvMaintenanceTitle = tvMaintenanceTitle;
    this.tvSendEmail = tvSendEmail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueueAssignedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueueAssignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root. When attachToParent is true,
    // the parent must be non-null because addView is invoked on it.
    View root = inflater.inflate(R.layout.item_queue_assigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws with the item already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemQueueAssignedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The check box is looked up before the root is cast. A missing check box is therefore
      // reported by the NullPointerException below even when the root is not a CardView.
      id = R.id.checkBoxQueueAssigned;
      AppCompatCheckBox checkBoxQueueAssigned = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxQueueAssigned == null) {
        break missingId;
      }

      // The cast happens here, inside the block and after the first lookup. A non-CardView root
      // that does have the check box fails with ClassCastException at this point.
      CardView cvQueueAssignedItem = (CardView) rootView;

      id = R.id.ivAttachment;
      AppCompatImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.ivFirstDivider;
      AppCompatImageView ivFirstDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstDivider == null) {
        break missingId;
      }

      id = R.id.ivNotes;
      AppCompatImageView ivNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivNotes == null) {
        break missingId;
      }

      id = R.id.ivSecondDivider;
      AppCompatImageView ivSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondDivider == null) {
        break missingId;
      }

      id = R.id.ivSendEmail;
      AppCompatImageView ivSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivSendEmail == null) {
        break missingId;
      }

      id = R.id.ivUser;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // The resource entry here is notification_view, so that is the name a missing-view message
      // would carry.
      id = R.id.notification_view;
      View notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceTitle;
      AppCompatTextView tvMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceTitle == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      AppCompatTextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cvQueueAssignedItem, so both fields refer to
      // the same CardView.
      return new ItemQueueAssignedBinding((CardView) rootView, checkBoxQueueAssigned,
          cvQueueAssignedItem, ivAttachment, ivFirstDivider, ivNotes, ivSecondDivider, ivSendEmail,
          ivUser, notificationView, tvMaintenanceTitle, tvSendEmail);
    }
    // Example: if ivNotes is the first absent view in lookup order, id still equals R.id.ivNotes
    // here and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
