/*
 * Gives typed access to every required view of the edit-profile layout, so callers don't look
 * views up by ID themselves. Callers enter through an inflate overload or through bind on a view
 * tree that is already inflated. inflate builds the tree from R.layout.activity_edit_profile and
 * passes its root to bind. bind finds each required ID in a fixed order and returns a holder whose
 * fields are all final and non-null, or throws naming the first ID it could not find. The holder
 * keeps only references to the views; getRoot hands back the layout root for the caller to display
 * or attach.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private, so no instance exists with a
 * missing view.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot rather than as a public field like the
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnEditSave;

  @NonNull
  public final CircleImageView cvEditProfile;

  @NonNull
  public final ConstraintLayout cvProfile;

  @NonNull
  public final TextInputLayout departmentTextInput;

  @NonNull
  public final TextInputLayout editEmpIdTextInput;

  @NonNull
  public final TextInputLayout editNameTextInput;

  @NonNull
  public final TextInputLayout editPhoneTextInput;

  /**
   * Holds a TopViewBinding instead of a raw view, so the included top bar's own children are
   * reached through that object.
   */
  @NonNull
  public final TopViewBinding editProfileTopView;

  @NonNull
  public final AppCompatEditText etEditEmpId;

  @NonNull
  public final AppCompatEditText etEditName;

  @NonNull
  public final AppCompatEditText etEditPhoneNumber;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEditProfile;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatAutoCompleteTextView spDepartment;

  @NonNull
  public final Toolbar toolbarEditProfile;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only stores references; every null check has already happened in bind, which is the sole
   * caller.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull AppCompatButton btnEditSave, @NonNull CircleImageView cvEditProfile,
      @NonNull ConstraintLayout cvProfile, @NonNull TextInputLayout departmentTextInput,
      @NonNull TextInputLayout editEmpIdTextInput, @NonNull TextInputLayout editNameTextInput,
      @NonNull TextInputLayout editPhoneTextInput, @NonNull TopViewBinding editProfileTopView,
      @NonNull AppCompatEditText etEditEmpId, @NonNull AppCompatEditText etEditName,
      @NonNull AppCompatEditText etEditPhoneNumber, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ProgressBar imageProgressBar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivEditProfile,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatAutoCompleteTextView spDepartment, @NonNull Toolbar toolbarEditProfile,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnEditSave = btnEditSave;
    this.cvEditProfile = cvEditProfile;
    this.cvProfile = cvProfile;
    this.departmentTextInput = departmentTextInput;
    this.editEmpIdTextInput = editEmpIdTextInput;
    this.editNameTextInput = editNameTextInput;
    this.editPhoneTextInput = editPhoneTextInput;
    this.editProfileTopView = editProfileTopView;
    this.etEditEmpId = etEditEmpId;
    this.etEditName = etEditName;
    this.etEditPhoneNumber = etEditPhoneNumber;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageProgressBar = imageProgressBar;
    this.ivBack = ivBack;
    this.ivEditProfile = ivEditProfile;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.spDepartment = spDepartment;
    this.toolbarEditProfile = toolbarEditProfile;
    this.tvEmail = tvEmail;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind cast, so callers get the concrete layout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller then decides where the
   * root goes.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. The parent is
    // still passed so the root gets layout params suited to that container. Attaching is then done
    // by hand below, so inflating and attaching follow one path either way.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, such as one inflated elsewhere, as long as the root
   * is a ConstraintLayout and every listed ID is present under it.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being checked, so after a break it names exactly the view
    // that was not found.
    int id;
    // Each lookup below breaks out of this labeled block on null, skipping the return and falling
    // through to the throw. The order of checks decides which ID is reported when several are
    // absent. For example, if both tv_email and tv_title are missing, tv_email is checked first
    // and is the one named.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_edit_save;
      AppCompatButton btnEditSave = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSave == null) {
        break missingId;
      }

      id = R.id.cv_editProfile;
      CircleImageView cvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvEditProfile == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      ConstraintLayout cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.department_text_input;
      TextInputLayout departmentTextInput = ViewBindings.findChildViewById(rootView, id);
      if (departmentTextInput == null) {
        break missingId;
      }

      id = R.id.edit_empId_text_input;
      TextInputLayout editEmpIdTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editEmpIdTextInput == null) {
        break missingId;
      }

      id = R.id.edit_name_text_input;
      TextInputLayout editNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editNameTextInput == null) {
        break missingId;
      }

      id = R.id.edit_phone_text_input;
      TextInputLayout editPhoneTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneTextInput == null) {
        break missingId;
      }

      // This view is found as a plain View rather than a specific widget type, because it is
      // handed whole to the nested binding below.
      id = R.id.editProfileTopView;
      View editProfileTopView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileTopView == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it never receives a null view.
      // Any lookups it does inside the included layout are its own.
      TopViewBinding binding_editProfileTopView = TopViewBinding.bind(editProfileTopView);

      id = R.id.et_edit_empId;
      AppCompatEditText etEditEmpId = ViewBindings.findChildViewById(rootView, id);
      if (etEditEmpId == null) {
        break missingId;
      }

      id = R.id.et_edit_name;
      AppCompatEditText etEditName = ViewBindings.findChildViewById(rootView, id);
      if (etEditName == null) {
        break missingId;
      }

      id = R.id.et_edit_phone_number;
      AppCompatEditText etEditPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etEditPhoneNumber == null) {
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

      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_editProfile;
      AppCompatImageView ivEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sp_department;
      AppCompatAutoCompleteTextView spDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spDepartment == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_profile;
      Toolbar toolbarEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root that is not a ConstraintLayout
      // therefore fails here with a ClassCastException, not with the missing-ID message.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, bottomView, btnEditSave,
          cvEditProfile, cvProfile, departmentTextInput, editEmpIdTextInput, editNameTextInput,
          editPhoneTextInput, binding_editProfileTopView, etEditEmpId, etEditName, etEditPhoneNumber,
          guidelineLeft, guidelineRight, imageProgressBar, ivBack, ivEditProfile, nestedScrollView,
          progressBar, spDepartment, toolbarEditProfile, tvEmail, tvTitle);
    }
    // getResourceName turns the numeric ID into its readable "package:type/entry" name, such as
    // one ending in id/tv_email, so the error names the view. It is reached only through a break,
    // never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this class, not a null argument. A caller catching this
    // exception gets the missing ID's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
