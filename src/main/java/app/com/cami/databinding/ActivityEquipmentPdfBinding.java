/*
 * Binds the equipment PDF screen layout, R.layout.activity_equipment_pdf, to typed fields: an add
 * button, a list, a progress bar, an empty-state text, and included toolbar and top-view
 * sub-layouts. inflate builds the tree and passes it to bind. bind resolves each required ID in a
 * fixed order and either builds the holder or throws, naming the first view that is absent.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ActivityEquipmentPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddPdf;

  /**
   * Included toolbar layout, exposed through its own binding rather than as a raw View.
   */
  @NonNull
  public final ToolbarLayoutBinding pdfToolbar;

  @NonNull
  public final TopViewBinding pdfTopView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final AppCompatTextView tvNoData;

  private ActivityEquipmentPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddPdf, @NonNull ToolbarLayoutBinding pdfToolbar,
      @NonNull TopViewBinding pdfTopView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPhotos, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.btnAddPdf = btnAddPdf;
    this.pdfToolbar = pdfToolbar;
    this.pdfTopView = pdfTopView;
    this.progressBar = progressBar;
    this.rvPhotos = rvPhotos;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to LayoutInflater; the root is added by hand below, so this
    // returns the layout root, not the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_equipment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentPdfBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the error path, leaving id at the ID that was being
    // looked up.
    missingId: {
      id = R.id.btnAddPdf;
      AppCompatButton btnAddPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPdf == null) {
        break missingId;
      }

      id = R.id.pdfToolbar;
      View pdfToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdfToolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar before continuing; if pdfTopView turns out to be missing later,
      // the whole bind still aborts.
      ToolbarLayoutBinding binding_pdfToolbar = ToolbarLayoutBinding.bind(pdfToolbar);

      id = R.id.pdfTopView;
      View pdfTopView = ViewBindings.findChildViewById(rootView, id);
      if (pdfTopView == null) {
        break missingId;
      }
      TopViewBinding binding_pdfTopView = TopViewBinding.bind(pdfTopView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityEquipmentPdfBinding((ConstraintLayout) rootView, btnAddPdf,
          binding_pdfToolbar, binding_pdfTopView, progressBar, rvPhotos, tvNoData);
    }
    // For example, if only rvPhotos is absent, id equals R.id.rvPhotos here, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
