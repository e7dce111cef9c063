/*
 * Binds the mark-as-defective row layout, a card whose only required child is one text view, to
 * typed fields. inflate loads the layout and defers to bind. bind casts the root to the card and
 * looks up the text view, throwing with that id's resource name if it is absent.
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

public final class ItemMaintenanceMarkDefectiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView clEquipment;

  @NonNull
  public final AppCompatTextView tvMarkasDefectiveName;

  private ItemMaintenanceMarkDefectiveBinding(@NonNull CardView rootView,
      @NonNull CardView clEquipment, @NonNull AppCompatTextView tvMarkasDefectiveName) {
    this.rootView = rootView;
    this.clEquipment = clEquipment;
    this.tvMarkasDefectiveName = tvMarkasDefectiveName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceMarkDefectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceMarkDefectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so here parent only supplies layout params. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_maintenance_mark_defective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceMarkDefectiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The card field and rootView are the same object. A root that is not a CardView throws
      // ClassCastException here.
      CardView clEquipment = (CardView) rootView;

      id = R.id.tvMarkasDefectiveName;
      AppCompatTextView tvMarkasDefectiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkasDefectiveName == null) {
        break missingId;
      }

      return new ItemMaintenanceMarkDefectiveBinding((CardView) rootView, clEquipment,
          tvMarkasDefectiveName);
    }
    // Only R.id.tvMarkasDefectiveName can be in id at this point, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
