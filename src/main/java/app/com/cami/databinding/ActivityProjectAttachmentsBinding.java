/*
 * Holds typed references to the views of the activity_project_attachments layout, so callers reach
 * each one as a final field instead of calling findViewById. An instance comes from inflate, which
 * builds the view tree and passes its root to bind, or from bind called directly on a tree that is
 * already inflated. bind looks up each id under the root in a fixed order and wraps the included
 * top view in its own TopViewBinding. It calls the private constructor only when every lookup
 * succeeds, so a returned object never holds a null field. The first id that is not found ends the
 * walk and is reported by name in a NullPointerException.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * Immutable holder: every field is final and is assigned once by the private constructor, which
 * only bind calls.
 */
public final class ActivityProjectAttachmentsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * typed as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotes;

  @NonNull
  public final ConstraintLayout clPdf;

  @NonNull
  public final ConstraintLayout clPhotos;

  @NonNull
  public final AppCompatImageView cvNotes;

  @NonNull
  public final AppCompatImageView cvPdf;

  @NonNull
  public final AppCompatImageView cvPhotos;

  @NonNull
  public final CardView cvmNotes;

  @NonNull
  public final CardView cvmPdf;

  @NonNull
  public final CardView cvmPhotos;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Holds the nested binding rather than the included View, so the included layout's own views are
   * reached through this field's fields.
   */
  @NonNull
  public final TopViewBinding include3;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final Toolbar toolbarProjectAttachment;

  @NonNull
  public final AppCompatTextView tvNotes;

  @NonNull
  public final AppCompatTextView tvNotesCount;

  @NonNull
  public final AppCompatTextView tvPdf;

  @NonNull
  public final AppCompatTextView tvPdfCount;

  @NonNull
  public final AppCompatTextView tvPhotos;

  @NonNull
  public final AppCompatTextView tvPhotosCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind, after every reference has been found; the
   * constructor copies references and does no checks of its own.
   */
  private ActivityProjectAttachmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotes, @NonNull ConstraintLayout clPdf,
      @NonNull ConstraintLayout clPhotos, @NonNull AppCompatImageView cvNotes,
      @NonNull AppCompatImageView cvPdf, @NonNull AppCompatImageView cvPhotos,
      @NonNull CardView cvmNotes, @NonNull CardView cvmPdf, @NonNull CardView cvmPhotos,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TopViewBinding include3, @NonNull AppCompatImageView ivBack,
      @NonNull Toolbar toolbarProjectAttachment, @NonNull AppCompatTextView tvNotes,
      @NonNull AppCompatTextView tvNotesCount, @NonNull AppCompatTextView tvPdf,
      @NonNull AppCompatTextView tvPdfCount, @NonNull AppCompatTextView tvPhotos,
      @NonNull AppCompatTextView tvPhotosCount, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clNotes = clNotes;
    this.clPdf = clPdf;
    this.clPhotos = clPhotos;
    this.cvNotes = cvNotes;
    this.cvPdf = cvPdf;
    this.cvPhotos = cvPhotos;
    this.cvmNotes = cvmNotes;
    this.cvmPdf = cvmPdf;
    this.cvmPhotos = cvmPhotos;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.include3 = include3;
    this.ivBack = ivBack;
    this.toolbarProjectAttachment = toolbarProjectAttachment;
    this.tvNotes = tvNotes;
    this.tvNotesCount = tvNotesCount;
    this.tvPdf = tvPdf;
    this.tvPdfCount = tvPdfCount;
    this.tvPhotos = tvPhotos;
    this.tvPhotosCount = tvPhotosCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received; when inflate was used, that is the inflated layout's
    // root, never the parent.
    return rootView;
  }

  @NonNull
  public static ActivityProjectAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is built without a parent's layout
    // parameters and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent with attach set to false, so the parent only supplies layout
    // parameters and the call returns the layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_project_attachments, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent set to true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws while the root is already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProjectAttachmentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out past the return and falls through to the error
    // code after the block, with id still holding the failing id.
    missingId: {
      id = R.id.clNotes;
      // The result is cast to the declared type when it is assigned, so a view that has this id
      // but a different class throws ClassCastException instead of being reported as missing.
      ConstraintLayout clNotes = ViewBindings.findChildViewById(rootView, id);
      if (clNotes == null) {
        break missingId;
      }

      id = R.id.clPdf;
      ConstraintLayout clPdf = ViewBindings.findChildViewById(rootView, id);
      if (clPdf == null) {
        break missingId;
      }

      id = R.id.clPhotos;
      ConstraintLayout clPhotos = ViewBindings.findChildViewById(rootView, id);
      if (clPhotos == null) {
        break missingId;
      }

      id = R.id.cvNotes;
      AppCompatImageView cvNotes = ViewBindings.findChildViewById(rootView, id);
      if (cvNotes == null) {
        break missingId;
      }

      id = R.id.cvPdf;
      AppCompatImageView cvPdf = ViewBindings.findChildViewById(rootView, id);
      if (cvPdf == null) {
        break missingId;
      }

      id = R.id.cvPhotos;
      AppCompatImageView cvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotos == null) {
        break missingId;
      }

      id = R.id.cvmNotes;
      CardView cvmNotes = ViewBindings.findChildViewById(rootView, id);
      if (cvmNotes == null) {
        break missingId;
      }

      id = R.id.cvmPdf;
      CardView cvmPdf = ViewBindings.findChildViewById(rootView, id);
      if (cvmPdf == null) {
        break missingId;
      }

      id = R.id.cvmPhotos;
      CardView cvmPhotos = ViewBindings.findChildViewById(rootView, id);
      if (cvmPhotos == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.include3;
      // Looked up as a plain View because it is the root of an included layout, and
      // TopViewBinding.bind then resolves that layout's own views.
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // Runs only after the null check, so TopViewBinding.bind never receives a null root.
      TopViewBinding binding_include3 = TopViewBinding.bind(include3);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbarProjectAttachment;
      Toolbar toolbarProjectAttachment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProjectAttachment == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvNotesCount;
      AppCompatTextView tvNotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesCount == null) {
        break missingId;
      }

      id = R.id.tvPdf;
      AppCompatTextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tvPdfCount;
      AppCompatTextView tvPdfCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfCount == null) {
        break missingId;
      }

      id = R.id.tvPhotos;
      AppCompatTextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      id = R.id.tvPhotosCount;
      AppCompatTextView tvPhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 21 lookups have succeeded; the cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new ActivityProjectAttachmentsBinding((ConstraintLayout) rootView, clNotes, clPdf,
          clPhotos, cvNotes, cvPdf, cvPhotos, cvmNotes, cvmPdf, cvmPhotos, guidelineLeft,
          guidelineRight, binding_include3, ivBack, toolbarProjectAttachment, tvNotes, tvNotesCount,
          tvPdf, tvPdfCount, tvPhotos, tvPhotosCount, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing clPdf appears as a name
    // ending in id/clPdf. If both clPdf and tv_title were absent, only clPdf would be named,
    // because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists at this point, because the constructor was never reached, so a
    // caller that catches this exception holds no partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
