/*
 * Gives typed access to the views of the dialog_edit_checkout_detail layout: a save button, two
 * edit texts, a close icon, a history list and three text views. A caller gets an instance either
 * from inflate, which builds the layout and passes its root to bind, or by calling bind on a view
 * it has already inflated. The constructor is private, so bind is the only place instances are
 * made. The root must be a ConstraintLayout, and every listed id must be found under it; otherwise
 * bind throws instead of returning a partly filled object.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class DialogEditCheckoutDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are set once, by the constructor. Bind calls the constructor only after all
   * eight lookups succeed, so none of these fields is null on a returned instance.
   */
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText etEditChecklistValue;

  @NonNull
  public final AppCompatEditText etEditInputType;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvCheckListDetailsHistory;

  @NonNull
  public final AppCompatTextView tvCheckout;

  @NonNull
  public final AppCompatTextView tvEditMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogEditCheckoutDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatEditText etEditChecklistValue,
      @NonNull AppCompatEditText etEditInputType, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvCheckListDetailsHistory, @NonNull AppCompatTextView tvCheckout,
      @NonNull AppCompatTextView tvEditMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEditChecklistValue = etEditChecklistValue;
    this.etEditInputType = etEditInputType;
    this.ivClose = ivClose;
    this.rvCheckListDetailsHistory = rvCheckListDetailsHistory;
    this.tvCheckout = tvCheckout;
    this.tvEditMessage = tvEditMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCheckoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is built without layout params from any parent and
    // is not attached, so the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCheckoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make layout params for the root. Attaching is
    // done separately below, because inflating with attach set to true would return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_edit_checkout_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCheckoutDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEditChecklistValue;
      AppCompatEditText etEditChecklistValue = ViewBindings.findChildViewById(rootView, id);
      if (etEditChecklistValue == null) {
        break missingId;
      }

      id = R.id.etEditInputType;
      AppCompatEditText etEditInputType = ViewBindings.findChildViewById(rootView, id);
      if (etEditInputType == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvCheckListDetailsHistory;
      RecyclerView rvCheckListDetailsHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckListDetailsHistory == null) {
        break missingId;
      }

      id = R.id.tvCheckout;
      AppCompatTextView tvCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckout == null) {
        break missingId;
      }

      id = R.id.tvEditMessage;
      AppCompatTextView tvEditMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new DialogEditCheckoutDetailBinding((ConstraintLayout) rootView, btnSave,
          etEditChecklistValue, etEditInputType, ivClose, rvCheckListDetailsHistory, tvCheckout,
          tvEditMessage, tvTitle);
    }
    // Suppose btnSave is found but etEditChecklistValue is not. The break leaves id at
    // R.id.etEditChecklistValue, and getResourceName turns it into a name of the form
    // package:id/etEditChecklistValue, which ends the message. Views later in the order are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
