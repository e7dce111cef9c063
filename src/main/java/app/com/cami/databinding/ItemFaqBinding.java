/*
 * Binds the item_faq layout, a ConstraintLayout root with two image views and title and
 * description text views, to final fields. inflate builds the tree and defers to bind. bind
 * resolves the four children in order and throws on the first one missing. clFaq and rootView
 * refer to the same root.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFaq;

  @NonNull
  public final AppCompatImageView ivFaq;

  @NonNull
  public final AppCompatImageView ivFaqUp;

  @NonNull
  public final AppCompatTextView tvFaqDescription;

  @NonNull
  public final AppCompatTextView tvFaqTitle;

  private ItemFaqBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFaq,
      @NonNull AppCompatImageView ivFaq, @NonNull AppCompatImageView ivFaqUp,
      @NonNull AppCompatTextView tvFaqDescription, @NonNull AppCompatTextView tvFaqTitle) {
    this.rootView = rootView;
    this.clFaq = clFaq;
    this.ivFaq = ivFaq;
    this.ivFaqUp = ivFaqUp;
    this.tvFaqDescription = tvFaqDescription;
    this.tvFaqTitle = tvFaqTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot false makes the call return the
    // layout root, which bind expects.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ConstraintLayout itself is the top-level view with an id
      ConstraintLayout clFaq = (ConstraintLayout) rootView;
      // The layout uses snake_case ids while the fields are camelCase, so ivFaq maps to
      // R.id.iv_faq and ivFaqUp to R.id.iv_faq_up.
      id = R.id.iv_faq;
      AppCompatImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.iv_faq_up;
      AppCompatImageView ivFaqUp = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqUp == null) {
        break missingId;
      }

      id = R.id.tv_faq_description;
      AppCompatTextView tvFaqDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqDescription == null) {
        break missingId;
      }

      id = R.id.tv_faq_title;
      AppCompatTextView tvFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      return new ItemFaqBinding((ConstraintLayout) rootView, clFaq, ivFaq, ivFaqUp,
          tvFaqDescription, tvFaqTitle);
    }
    // Example: with tv_faq_description absent, id is R.id.tv_faq_description, the title lookup
    // never runs, and the message ends with id/tv_faq_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
