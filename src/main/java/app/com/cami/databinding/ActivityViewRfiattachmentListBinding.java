/*
 * Binds the RFI attachment list layout to typed fields. inflate builds the tree from
 * R.layout.activity_view_rfiattachment_list and passes its root to bind. bind finds the
 * RecyclerView and the included toolbar by ID, wraps the toolbar in its own binding and builds the
 * instance. bind can also be called on a root that was inflated elsewhere.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * Typed view references for the activity_view_rfiattachment_list layout (the RFI attachment list).
 * bind either returns a binding with every view or throws.
 */
public final class ActivityViewRfiattachmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRFIAttachmentList;

  @NonNull
  public final SystemCheckToolbarBinding toolbarRFIList;

  private ActivityViewRfiattachmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRFIAttachmentList,
      @NonNull SystemCheckToolbarBinding toolbarRFIList) {
    this.rootView = rootView;
    this.rvRFIAttachmentList = rvRFIAttachmentList;
    this.toolbarRFIList = toolbarRFIList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewRfiattachmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewRfiattachmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and inflate returns the root itself. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_rfiattachment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewRfiattachmentListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On a failed lookup, control breaks out of this block with id holding the missing view's ID.
    missingId: {
      id = R.id.rvRFIAttachmentList;
      RecyclerView rvRFIAttachmentList = ViewBindings.findChildViewById(rootView, id);
      if (rvRFIAttachmentList == null) {
        break missingId;
      }

      id = R.id.toolbarRFIList;
      View toolbarRFIList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRFIList == null) {
        break missingId;
      }
      // This is reached only when the included toolbar view exists, so the nested bind never sees
      // null.
      SystemCheckToolbarBinding binding_toolbarRFIList = SystemCheckToolbarBinding.bind(toolbarRFIList);

      return new ActivityViewRfiattachmentListBinding((ConstraintLayout) rootView,
          rvRFIAttachmentList, binding_toolbarRFIList);
    }
    // The message names the first missing view. For example, if the list is found but the toolbar
    // is not, it ends in id/toolbarRFIList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
