/*
 * Binds the activity_edit_image layout and exposes its views as final fields. These include the
 * PhotoEditorView, the toolbar ImageViews, three RecyclerViews and a done label. inflate builds
 * the tree and passes it to bind, which looks up each child ID in a fixed order and stops at the
 * first one missing with an exception naming it. The root is taken by casting rather than by ID
 * lookup and is stored in two fields, rootView_ for getRoot and the public rootView.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;
import app.com.cami.photoEditing.editor.PhotoEditorView;

public final class ActivityEditImageBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final PhotoEditorView photoEditorView;

  /**
   * The same object as rootView_, because bind passes the cast root for both, so this field and
   * getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView shapeColors;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final TextView txtCurrentTool;

  @NonNull
  public final RecyclerView rvConstraintTools;

  @NonNull
  public final RecyclerView rvFilterView;

  /**
   * The parameter order differs from the field declaration order: rvConstraintTools and
   * rvFilterView come before shapeColors here. Three adjacent RecyclerView parameters mean a
   * swapped argument still compiles, so match the call in bind exactly.
   */
  private ActivityEditImageBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Guideline guideline, @NonNull ImageView imgCamera, @NonNull ImageView imgClose,
      @NonNull ImageView imgGallery, @NonNull ImageView imgRedo, @NonNull ImageView imgShare,
      @NonNull ImageView imgUndo, @NonNull PhotoEditorView photoEditorView,
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvConstraintTools, @NonNull RecyclerView rvFilterView,
      @NonNull RecyclerView shapeColors, @NonNull AppCompatTextView tvDone,
      @NonNull TextView txtCurrentTool) {
    this.rootView_ = rootView_;
    this.guideline = guideline;
    this.imgCamera = imgCamera;
    this.imgClose = imgClose;
    this.imgGallery = imgGallery;
    this.imgRedo = imgRedo;
    this.imgShare = imgShare;
    this.imgUndo = imgUndo;
    this.photoEditorView = photoEditorView;
    this.rootView = rootView;
    this.shapeColors = shapeColors;
    this.tvDone = tvDone;
    this.txtCurrentTool = txtCurrentTool;
    this.rvConstraintTools = rvConstraintTools;
    this.rvFilterView = rvFilterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is the inflated top view rather than
    // the parent; attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is declared outside the labeled block so it keeps the failing ID after a break. Lookups
    // run in this order and stop at the first miss.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.imgRedo;
      ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.photoEditorView;
      // PhotoEditorView is checked only by the implicit cast of this assignment; a view of another
      // class under this ID throws ClassCastException.
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up by ID. A root that is not a
      // ConstraintLayout fails here, only after the eight lookups above have succeeded.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rvConstraintTools;
      RecyclerView rvConstraintTools = ViewBindings.findChildViewById(rootView, id);
      if (rvConstraintTools == null) {
        break missingId;
      }

      id = R.id.rvFilterView;
      RecyclerView rvFilterView = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterView == null) {
        break missingId;
      }

      id = R.id.shapeColors;
      RecyclerView shapeColors = ViewBindings.findChildViewById(rootView, id);
      if (shapeColors == null) {
        break missingId;
      }

      id = R.id.tvDone;
      AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.txtCurrentTool;
      TextView txtCurrentTool = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTool == null) {
        break missingId;
      }

      // rootView_ is passed twice, once for getRoot and once for the public rootView field.
      return new ActivityEditImageBinding(rootView_, guideline, imgCamera,
          imgClose, imgGallery, imgRedo, imgShare, imgUndo, photoEditorView, rootView_,
          rvConstraintTools, rvFilterView, shapeColors, tvDone, txtCurrentTool);
    }
    // Reached only through a break. Example: if shapeColors is missing, the eleven earlier lookups
    // passed, id is R.id.shapeColors, and the message ends with a name of the form
    // package:id/shapeColors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
