/*
 * Holds typed references to the views of the item_project_report layout, whose root is a CardView.
 * inflate creates the view tree and hands it to bind. bind resolves seven children under the root
 * in a fixed order and constructs the instance only if all are present. Otherwise it throws with
 * the name of the first absent id. Once built, the fields and getRoot return the same views for
 * the binding's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ItemProjectReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView clAlbumItem;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatTextView tvApprovalCount;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvReportStatus;

  @NonNull
  public final AppCompatTextView tvReportType;

  private ItemProjectReportBinding(@NonNull CardView rootView, @NonNull CardView clAlbumItem,
      @NonNull ConstraintLayout clDetails, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatTextView tvApprovalCount,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvReportStatus,
      @NonNull AppCompatTextView tvReportType) {
    this.rootView = rootView;
    this.clAlbumItem = clAlbumItem;
    this.clDetails = clDetails;
    this.ivDownload = ivDownload;
    this.ivInfo = ivInfo;
    this.tvApprovalCount = tvApprovalCount;
    this.tvDateTime = tvDateTime;
    this.tvReportStatus = tvReportStatus;
    this.tvReportType = tvReportType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent there are no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, so bind always
    // receives the inflated CardView, not the parent.
    View root = inflater.inflate(R.layout.item_project_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the item is already in parent before bind can throw for a
    // missing view.
    return bind(root);
  }

  @NonNull
  public static ItemProjectReportBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    CardView clAlbumItem = (CardView) rootView;

    int id;
    // A break skips the constructor and falls through to the resource-name lookup for the id
    // assigned last.
    missingId: {
      id = R.id.clDetails;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvApprovalCount;
      AppCompatTextView tvApprovalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalCount == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvReportStatus;
      AppCompatTextView tvReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReportStatus == null) {
        break missingId;
      }

      id = R.id.tvReportType;
      AppCompatTextView tvReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      return new ItemProjectReportBinding((CardView) rootView, clAlbumItem, clDetails, ivDownload,
          ivInfo, tvApprovalCount, tvDateTime, tvReportStatus, tvReportType);
    }
    // Example: with tvDateTime absent and every earlier view present, id is R.id.tvDateTime and
    // the exception names it, even if tvReportStatus is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
