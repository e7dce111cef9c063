/*
 * Binds the activity_photo_and_pdfalbum layout to typed fields: a RecyclerView, a button, a nested
 * ConstraintLayout, text views, plain views and two included sub-layouts wrapped in their own
 * binding classes. Callers get an instance from inflate, which builds the tree and passes its root
 * to bind, or they call bind on an existing tree. bind checks each required ID in a fixed order
 * and throws a NullPointerException naming the first one that is absent. Otherwise it builds the
 * object with every field set.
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

public final class ActivityPhotoAndPdfalbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view under R.id.bottom_view. This is the reverse of ActivityNotesBinding, where the
   * field bottomView is the wrapped R.id.bottomView.
   */
  @NonNull
  public final View bottomView;

  /**
   * The view under R.id.bottomView, kept here as a plain View rather than a nested binding.
   */
  @NonNull
  public final View bottomView1;

  @NonNull
  public final AppCompatButton btnCreateNewDoc;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * A nested binding over the child found under R.id.equipmentPhotosToolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding equipmentPhotosToolbar;

  @NonNull
  public final View messageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Argument order must match the final call in bind. Several View and text-view parameters share
   * a type, so a swap would compile and misassign the fields.
   */
  private ActivityPhotoAndPdfalbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull View bottomView1,
      @NonNull AppCompatButton btnCreateNewDoc, @NonNull ConstraintLayout clBottom,
      @NonNull ToolbarLayoutBinding equipmentPhotosToolbar, @NonNull View messageView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAlbum,
      @NonNull TopViewBinding topView, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomView1 = bottomView1;
    this.btnCreateNewDoc = btnCreateNewDoc;
    this.clBottom = clBottom;
    this.equipmentPhotosToolbar = equipmentPhotosToolbar;
    this.messageView = messageView;
    this.progressBar = progressBar;
    this.rvAlbum = rvAlbum;
    this.topView = topView;
    this.tvMessage = tvMessage;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAndPdfalbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAndPdfalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and leaves attaching to addView below. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_photo_and_pdfalbum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAndPdfalbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // bottom_view is looked up first and bottomView second; each result goes to the field named
      // after the other pattern.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomView1 == null) {
        break missingId;
      }

      id = R.id.btnCreateNewDoc;
      AppCompatButton btnCreateNewDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewDoc == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.equipmentPhotosToolbar;
      View equipmentPhotosToolbar = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotosToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining IDs are checked.
      ToolbarLayoutBinding binding_equipmentPhotosToolbar = ToolbarLayoutBinding.bind(equipmentPhotosToolbar);

      // The snake_case ID message_view maps to the camelCase field messageView.
      id = R.id.message_view;
      View messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAlbum;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The child under R.id.topView is wrapped only after it is found.
      TopViewBinding binding_topView = TopViewBinding.bind(topView);

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all eleven lookups succeed; a root of
      // another type throws a ClassCastException here.
      return new ActivityPhotoAndPdfalbumBinding((ConstraintLayout) rootView, bottomView,
          bottomView1, btnCreateNewDoc, clBottom, binding_equipmentPhotosToolbar, messageView,
          progressBar, rvAlbum, binding_topView, tvMessage, tvNoData);
    }
    // For example, if clBottom is missing, id is left as R.id.clBottom, and the message ends with
    // id/clBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
