/*
 * Gives typed access to the views of the item_sub_admin_approval layout: a CardView root and six
 * required views below it, five of them text views. The inflate overloads inflate the layout and
 * hand the root to bind. bind resolves the IDs in a fixed order, then either calls the private
 * constructor or throws with the resource name of the first ID it could not find. The fields are
 * final, so each binding stays tied to one view tree.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemSubAdminApprovalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView and getRoot(). bind takes it from the root by cast rather than by
   * ID.
   */
  @NonNull
  public final CardView clAlbumItem;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final AppCompatTextView tvApprovalStatus;

  @NonNull
  public final AppCompatTextView tvPriority;

  @NonNull
  public final AppCompatTextView tvSendEmail;

  @NonNull
  public final AppCompatTextView tvSubAdminEmail;

  @NonNull
  public final AppCompatTextView tvSubAdminName;

  private ItemSubAdminApprovalBinding(@NonNull CardView rootView, @NonNull CardView clAlbumItem,
      @NonNull ConstraintLayout clDetails, @NonNull AppCompatTextView tvApprovalStatus,
      @NonNull AppCompatTextView tvPriority, @NonNull AppCompatTextView tvSendEmail,
      @NonNull AppCompatTextView tvSubAdminEmail, @NonNull AppCompatTextView tvSubAdminName) {
    this.rootView = rootView;
    this.clAlbumItem = clAlbumItem;
    this.clDetails = clDetails;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvPriority = tvPriority;
    this.tvSendEmail = tvSendEmail;
    this.tvSubAdminEmail = tvSubAdminEmail;
    this.tvSubAdminName = tvSubAdminName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubAdminApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no LayoutParams. Prefer the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubAdminApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind. The manual addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_admin_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubAdminApprovalBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw below with id still set. Only a full pass reaches
    // the return.
    missingId: {
      // Throws ClassCastException if the root is not a CardView, before any ID is checked.
      CardView clAlbumItem = (CardView) rootView;

      id = R.id.clDetails;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      id = R.id.tvApprovalStatus;
      AppCompatTextView tvApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tvPriority;
      AppCompatTextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      AppCompatTextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      id = R.id.tvSubAdminEmail;
      AppCompatTextView tvSubAdminEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAdminEmail == null) {
        break missingId;
      }

      id = R.id.tvSubAdminName;
      AppCompatTextView tvSubAdminName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAdminName == null) {
        break missingId;
      }

      return new ItemSubAdminApprovalBinding((CardView) rootView, clAlbumItem, clDetails,
          tvApprovalStatus, tvPriority, tvSendEmail, tvSubAdminEmail, tvSubAdminName);
    }
    // For example, if clDetails is missing, the very first lookup breaks, none of the five text
    // views are searched for, and the message names clDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
