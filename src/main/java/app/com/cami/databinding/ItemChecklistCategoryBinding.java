/*
 * Wraps the item_checklist_category layout, a CardView root holding one text view, in an object
 * whose public fields point straight at its views. Callers either use one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind. bind resolves each
 * required child once and throws if one is absent, so the fields stay non-null for the binding's
 * lifetime.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemChecklistCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView clChecklistCategory;

  @NonNull
  public final AppCompatTextView tvCategory;

  private ItemChecklistCategoryBinding(@NonNull CardView rootView,
      @NonNull CardView clChecklistCategory, @NonNull AppCompatTextView tvCategory) {
    this.rootView = rootView;
    this.clChecklistCategory = clChecklistCategory;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout root
    // and not the parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_checklist_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // CardView itself is the top-level view with an id
      CardView clChecklistCategory = (CardView) rootView;
      // id is stored before the lookup so that, after the break, it names the view that was not
      // found.
      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemChecklistCategoryBinding((CardView) rootView, clChecklistCategory, tvCategory
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
