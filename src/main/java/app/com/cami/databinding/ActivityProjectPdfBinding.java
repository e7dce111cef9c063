/*
 * Binds the activity_project_pdf layout to typed final fields, with the included top view held as
 * a nested TopViewBinding. inflate builds the tree without attaching it and then calls bind. bind
 * resolves eight ids in a fixed order, builds the nested binding, and calls the private
 * constructor only when every lookup succeeds. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * Instances exist only through bind, so every public field is set and non-null.
 */
public final class ActivityProjectPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddPdf;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Nested binding for the included top view rather than the View itself.
   */
  @NonNull
  public final TopViewBinding pdfTopView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPdf;

  @NonNull
  public final Toolbar toolbarPhotos;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityProjectPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddPdf, @NonNull AppCompatImageView ivBack,
      @NonNull TopViewBinding pdfTopView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPdf, @NonNull Toolbar toolbarPhotos,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddPdf = btnAddPdf;
    this.ivBack = ivBack;
    this.pdfTopView = pdfTopView;
    this.progressBar = progressBar;
    this.rvPdf = rvPdf;
    this.toolbarPhotos = toolbarPhotos;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, because attach is false; the optional
    // attach happens separately so the method can still return the layout's own root.
    View root = inflater.inflate(R.layout.activity_project_pdf, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Checks run in this order, and the first null breaks to the error code below, so later ids
    // are not looked up at all.
    missingId: {
      id = R.id.btnAddPdf;
      AppCompatButton btnAddPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPdf == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pdfTopView;
      // Resolved as a plain View and checked for null before TopViewBinding.bind wraps it.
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

      id = R.id.rvPdf;
      RecyclerView rvPdf = ViewBindings.findChildViewById(rootView, id);
      if (rvPdf == null) {
        break missingId;
      }

      id = R.id.toolbarPhotos;
      Toolbar toolbarPhotos = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPhotos == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight views are found; the cast requires the root given to bind to
      // be a ConstraintLayout.
      return new ActivityProjectPdfBinding((ConstraintLayout) rootView, btnAddPdf, ivBack,
          binding_pdfTopView, progressBar, rvPdf, toolbarPhotos, tvNoData, tvTitle);
    }
    // Example: if btnAddPdf is absent, id still holds R.id.btnAddPdf, and the message ends with
    // that resource's name, ending in id/btnAddPdf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
