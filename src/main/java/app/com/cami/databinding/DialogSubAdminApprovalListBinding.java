/*
 * Wraps the dialog_sub_admin_approval_list layout, exposing its close button, list and title as
 * typed fields. inflate builds the tree from the layout and delegates to bind, which resolves the
 * three children and constructs the binding only when all are present. The root stays private and
 * is read through getRoot.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class DialogSubAdminApprovalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final RecyclerView rvSubAdminList;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogSubAdminApprovalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull RecyclerView rvSubAdminList,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvSubAdminList = rvSubAdminList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubAdminApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubAdminApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated layout itself, whatever parent is;
    // the later addView is the only attaching step.
    View root = inflater.inflate(R.layout.dialog_sub_admin_approval_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubAdminApprovalListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks btnClose, then rvSubAdminList, then tvTitle; the first null leaves its id in id and
    // jumps past the return to the throw.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvSubAdminList;
      RecyclerView rvSubAdminList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubAdminList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSubAdminApprovalListBinding((ConstraintLayout) rootView, btnClose,
          rvSubAdminList, tvTitle);
    }
    // The thrown message names the missing view, e.g. package:id/rvSubAdminList when only the list
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
