/*
 * Bundles the attachment filter screen's views into one object, with public final fields for the
 * result button, back and home images, result list, no-data text and reset text. Both inflate
 * overloads build the view tree and pass it to bind, so every instance comes through the same
 * lookups. The private constructor only stores what bind found. Callers use getRoot for
 * setContentView and the fields for listeners and adapters.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * Typed view references for the activity_attachment_filter layout (the attachment filter screen).
 * bind either returns a binding with every view or throws.
 */
public final class ActivityAttachmentFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShowResult;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvReset;

  private ActivityAttachmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShowResult, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHome, @NonNull RecyclerView rvResult,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvReset) {
    this.rootView = rootView;
    this.btnShowResult = btnShowResult;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.rvResult = rvResult;
    this.tvNoData = tvNoData;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but attach=false, so it can build layout params from parent without
   * adding the view. The view is added below only on request. A true attachToParent needs a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityAttachmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attachment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentFilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the throw after the block, so that throw runs only when
    // a lookup comes back null. At that point id still holds the ID that failed.
    missingId: {
      id = R.id.btnShowResult;
      AppCompatButton btnShowResult = ViewBindings.findChildViewById(rootView, id);
      if (btnShowResult == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvReset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root fails
      // here with ClassCastException even when every child was found.
      return new ActivityAttachmentFilterBinding((ConstraintLayout) rootView, btnShowResult, ivBack,
          ivHome, rvResult, tvNoData, tvReset);
    }
    // For example, if rvResult is absent, the first three lookups pass and id is R.id.rvResult.
    // getResourceName then gives a name ending in id/rvResult, so the message names the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
