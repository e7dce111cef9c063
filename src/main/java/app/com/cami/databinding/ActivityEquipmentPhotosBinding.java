/*
 * Binds the equipment photos screen, R.layout.activity_equipment_photos, to typed fields. These
 * cover a photo list, an add button, a checklist attachment card with its text and icons,
 * equipment and project name labels, an empty-state text, two plain View fields, and included
 * toolbar and top-view sub-layouts. An instance comes from inflate, which inflates the layout and
 * calls bind, or from bind on an existing tree. bind looks up every required ID in a fixed order
 * and throws, naming the first missing one, instead of returning a partial holder.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

public final class ActivityEquipmentPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnAddPhoto;

  @NonNull
  public final AppCompatTextView checklistAttachment;

  /**
   * The attachment text and icon fields are each looked up from the root on their own, so nothing
   * in this class records that they sit inside this card.
   */
  @NonNull
  public final CardView cvChecklistAttachment;

  /**
   * Included toolbar layout, wrapped in its own binding, so its children are reached through this
   * field.
   */
  @NonNull
  public final ToolbarLayoutBinding equipmentPhotosToolbar;

  @NonNull
  public final AppCompatImageView ivAttachmentIcon;

  @NonNull
  public final AppCompatImageView ivOpenChecklistAttachment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final View tabView;

  /**
   * Included top-view layout wrapped by TopViewBinding; on this screen it is found under
   * R.id.topView.
   */
  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final AppCompatTextView tvEquipmentName;

  @NonNull
  public final AppCompatTextView tvEquipmentNameTxt;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvProjectName;

  /**
   * Only assigns fields; every argument has already been found non-null by bind.
   */
  private ActivityEquipmentPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull AppCompatButton btnAddPhoto,
      @NonNull AppCompatTextView checklistAttachment, @NonNull CardView cvChecklistAttachment,
      @NonNull ToolbarLayoutBinding equipmentPhotosToolbar,
      @NonNull AppCompatImageView ivAttachmentIcon,
      @NonNull AppCompatImageView ivOpenChecklistAttachment, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPhotos, @NonNull View tabView, @NonNull TopViewBinding topView,
      @NonNull AppCompatTextView tvEquipmentName, @NonNull AppCompatTextView tvEquipmentNameTxt,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvProjectName) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnAddPhoto = btnAddPhoto;
    this.checklistAttachment = checklistAttachment;
    this.cvChecklistAttachment = cvChecklistAttachment;
    this.equipmentPhotosToolbar = equipmentPhotosToolbar;
    this.ivAttachmentIcon = ivAttachmentIcon;
    this.ivOpenChecklistAttachment = ivOpenChecklistAttachment;
    this.progressBar = progressBar;
    this.rvPhotos = rvPhotos;
    this.tabView = tabView;
    this.topView = topView;
    this.tvEquipmentName = tvEquipmentName;
    this.tvEquipmentNameTxt = tvEquipmentNameTxt;
    this.tvNoData = tvNoData;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is kept away from LayoutInflater, so the returned view is always the layout root.
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_equipment_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentPhotosBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // set to the failing ID.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnAddPhoto;
      AppCompatButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.checklistAttachment;
      AppCompatTextView checklistAttachment = ViewBindings.findChildViewById(rootView, id);
      if (checklistAttachment == null) {
        break missingId;
      }

      id = R.id.cvChecklistAttachment;
      CardView cvChecklistAttachment = ViewBindings.findChildViewById(rootView, id);
      if (cvChecklistAttachment == null) {
        break missingId;
      }

      id = R.id.equipmentPhotosToolbar;
      View equipmentPhotosToolbar = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhotosToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped right after it is found; later failures still discard this work and
      // throw.
      ToolbarLayoutBinding binding_equipmentPhotosToolbar = ToolbarLayoutBinding.bind(equipmentPhotosToolbar);

      id = R.id.ivAttachmentIcon;
      AppCompatImageView ivAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.ivOpenChecklistAttachment;
      AppCompatImageView ivOpenChecklistAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenChecklistAttachment == null) {
        break missingId;
      }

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

      id = R.id.tabView;
      View tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The top view is wrapped only after all earlier lookups have passed.
      TopViewBinding binding_topView = TopViewBinding.bind(topView);

      id = R.id.tvEquipmentName;
      AppCompatTextView tvEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentName == null) {
        break missingId;
      }

      id = R.id.tvEquipmentNameTxt;
      AppCompatTextView tvEquipmentNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentNameTxt == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityEquipmentPhotosBinding((ConstraintLayout) rootView, bottomView, btnAddPhoto,
          checklistAttachment, cvChecklistAttachment, binding_equipmentPhotosToolbar,
          ivAttachmentIcon, ivOpenChecklistAttachment, progressBar, rvPhotos, tabView,
          binding_topView, tvEquipmentName, tvEquipmentNameTxt, tvNoData, tvProjectName);
    }
    // Checks run in declaration order. For example, if cvChecklistAttachment and ivAttachmentIcon
    // are both missing, cvChecklistAttachment is checked first, so its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
