/*
 * Binds one option tile, a card with an icon and a label, to typed fields. inflate loads the
 * layout and hands its root to bind. bind casts the root to the card, looks up the icon and then
 * the label, and throws naming the first one absent. getRoot and cvOption return the same card.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvOption;

  @NonNull
  public final AppCompatImageView ivOption;

  @NonNull
  public final AppCompatTextView tvOption;

  private ItemOptionsBinding(@NonNull CardView rootView, @NonNull CardView cvOption,
      @NonNull AppCompatImageView ivOption, @NonNull AppCompatTextView tvOption) {
    this.rootView = rootView;
    this.cvOption = cvOption;
    this.ivOption = ivOption;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, since attaching is done below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The card is the root itself, taken by cast. Any other root type throws ClassCastException
      // before either lookup runs.
      CardView cvOption = (CardView) rootView;

      id = R.id.ivOption;
      AppCompatImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.tvOption;
      AppCompatTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ItemOptionsBinding((CardView) rootView, cvOption, ivOption, tvOption);
    }
    // If both children are absent, only R.id.ivOption is named, because the icon is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
