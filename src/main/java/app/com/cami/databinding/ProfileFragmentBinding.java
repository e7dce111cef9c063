/*
 * Holds typed references to the views code needs from the profile_fragment layout, including a
 * nested TopViewBinding for the included top view. Callers get an instance through inflate or
 * bind; inflate creates the layout and passes its root to bind. bind looks up 43 children by id in
 * a fixed order, builds the nested binding from the topView root, and passes everything to the
 * private constructor. If any lookup returns null, bind stops and throws a NullPointerException
 * naming that id, so an instance exists only when all required views were found.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and assigned once in the private constructor. Inflating the layout again
 * produces new views that only a new binding refers to.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * Private so the root is reachable only through getRoot, which returns it typed as
   * ConstraintLayout after the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout clChangePass;

  @NonNull
  public final ConstraintLayout clDeleteAccount;

  @NonNull
  public final ConstraintLayout clFaq;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ConstraintLayout clSupport;

  /**
   * Typed as CircleImageView from the de.hdodenhof circleimageview library, so the view with id
   * cv_profile must be of that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView cvProfile;

  /**
   * Two separate ProgressBar fields are bound, this one from the imageProgressBar id and
   * progressBar from the progressBar id, so each can be shown or hidden on its own.
   */
  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDepartmentIcon;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivEmpIcon;

  @NonNull
  public final AppCompatImageView ivFaq;

  @NonNull
  public final AppCompatImageView ivLogout;

  @NonNull
  public final AppCompatImageView ivPassword;

  @NonNull
  public final AppCompatImageView ivPrivacyPolicy;

  @NonNull
  public final AppCompatImageView ivSupport;

  @NonNull
  public final AppCompatImageView ivUserRoleIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbarProfile;

  /**
   * Unlike the other fields this is a binding, not a view; the included layout's root and children
   * are reached through it rather than through this class.
   */
  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  @NonNull
  public final AppCompatTextView tvDeleteAccount;

  @NonNull
  public final AppCompatTextView tvDepartment;

  @NonNull
  public final AppCompatTextView tvDepartmentTxt;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvEmpId;

  @NonNull
  public final AppCompatTextView tvEmpIdTxt;

  @NonNull
  public final AppCompatTextView tvFaq;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvPasswordExpire;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSettings;

  @NonNull
  public final AppCompatTextView tvSupport;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserRole;

  @NonNull
  public final AppCompatTextView tvUserRoleTxt;

  /**
   * Declared as plain View, so the view with id view may be of any view class.
   */
  @NonNull
  public final View view;

  /**
   * Takes the root plus one argument per field, in the same order bind collects them; it is
   * private so no instance can skip the null checks in bind.
   */
  private ProfileFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ConstraintLayout clChangePass, @NonNull ConstraintLayout clDeleteAccount,
      @NonNull ConstraintLayout clFaq, @NonNull ConstraintLayout clLogout,
      @NonNull ConstraintLayout clPrivacyPolicy, @NonNull ConstraintLayout clProfile,
      @NonNull ConstraintLayout clSupport, @NonNull CircleImageView cvProfile,
      @NonNull ProgressBar imageProgressBar, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivDepartmentIcon, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivEmpIcon, @NonNull AppCompatImageView ivFaq,
      @NonNull AppCompatImageView ivLogout, @NonNull AppCompatImageView ivPassword,
      @NonNull AppCompatImageView ivPrivacyPolicy, @NonNull AppCompatImageView ivSupport,
      @NonNull AppCompatImageView ivUserRoleIcon, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbarProfile,
      @NonNull TopViewBinding topView, @NonNull AppCompatTextView tvChangePassword,
      @NonNull AppCompatTextView tvDeleteAccount, @NonNull AppCompatTextView tvDepartment,
      @NonNull AppCompatTextView tvDepartmentTxt, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvEmpId, @NonNull AppCompatTextView tvEmpIdTxt,
      @NonNull AppCompatTextView tvFaq, @NonNull AppCompatTextView tvLogout,
      @NonNull AppCompatTextView tvMobile, @NonNull AppCompatTextView tvPasswordExpire,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvSettings,
      @NonNull AppCompatTextView tvSupport, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvUserRole,
      @NonNull AppCompatTextView tvUserRoleTxt, @NonNull View view) {
    // Each assignment keeps the reference bind found; no view is looked up again after
    // construction.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.clChangePass = clChangePass;
    this.clDeleteAccount = clDeleteAccount;
    this.clFaq = clFaq;
    this.clLogout = clLogout;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clProfile = clProfile;
    this.clSupport = clSupport;
    this.cvProfile = cvProfile;
    this.imageProgressBar = imageProgressBar;
    this.ivDelete = ivDelete;
    this.ivDepartmentIcon = ivDepartmentIcon;
    this.ivEdit = ivEdit;
    this.ivEmpIcon = ivEmpIcon;
    this.ivFaq = ivFaq;
    this.ivLogout = ivLogout;
    this.ivPassword = ivPassword;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivSupport = ivSupport;
    this.ivUserRoleIcon = ivUserRoleIcon;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.toolbarProfile = toolbarProfile;
    this.topView = topView;
    this.tvChangePassword = tvChangePassword;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentTxt = tvDepartmentTxt;
    this.tvEmail = tvEmail;
    this.tvEmpId = tvEmpId;
    this.tvEmpIdTxt = tvEmpIdTxt;
    this.tvFaq = tvFaq;
    this.tvLogout = tvLogout;
    this.tvMobile = tvMobile;
    this.tvPasswordExpire = tvPasswordExpire;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSettings = tvSettings;
    this.tvSupport = tvSupport;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
    this.tvUserRoleTxt = tvUserRoleTxt;
    this.view = view;
  }

  /**
   * Returns the exact view bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can still generate layout params
    // for parent while returning the inflated root itself. Attaching with true would instead
    // return parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, before any
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the missing-view check applies both to inflated layouts and
    // to views passed straight to bind.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; rootView must be a ConstraintLayout and hold
   * each required id among its descendants.
   */
  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a null check breaks out of this block id still
    // holds the id that failed. The search stops at the first absence, so only one missing id is
    // reported even if several are gone.
    missingId: {
      // ViewBindings.findChildViewById searches only the descendants of rootView, so a view with
      // this id on the root itself would not be found.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cl_change_pass;
      ConstraintLayout clChangePass = ViewBindings.findChildViewById(rootView, id);
      if (clChangePass == null) {
        break missingId;
      }

      id = R.id.cl_delete_account;
      ConstraintLayout clDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteAccount == null) {
        break missingId;
      }

      id = R.id.cl_faq;
      ConstraintLayout clFaq = ViewBindings.findChildViewById(rootView, id);
      if (clFaq == null) {
        break missingId;
      }

      id = R.id.cl_logout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.cl_privacy_policy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.clProfile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.cl_support;
      ConstraintLayout clSupport = ViewBindings.findChildViewById(rootView, id);
      if (clSupport == null) {
        break missingId;
      }

      // The lookup is generic, so the cast to CircleImageView happens at this assignment. A view
      // with this id but of another class throws ClassCastException instead of reaching the null
      // check.
      id = R.id.cv_profile;
      CircleImageView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_department_icon;
      AppCompatImageView ivDepartmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartmentIcon == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_emp_icon;
      AppCompatImageView ivEmpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpIcon == null) {
        break missingId;
      }

      id = R.id.iv_faq;
      AppCompatImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      AppCompatImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_password;
      AppCompatImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy;
      AppCompatImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_support;
      AppCompatImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.iv_userRole_icon;
      AppCompatImageView ivUserRoleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserRoleIcon == null) {
        break missingId;
      }

      // The same holds for every typed lookup, such as this NestedScrollView, whereas bottomView
      // and view are declared as plain View and accept any class.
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

      id = R.id.toolbar_profile;
      Toolbar toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }

      // The included top view is first found as a plain View, so its absence is reported by this
      // block with the topView id.
      id = R.id.topView;
      View topViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (topViewRoot == null) {
        break missingId;
      }
      // The nested binding is built from the found root before the remaining lookups run, so
      // anything TopViewBinding.bind throws surfaces here, ahead of any later missing id.
      TopViewBinding topView = TopViewBinding.bind(topViewRoot);

      id = R.id.tv_change_password;
      AppCompatTextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      AppCompatTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_department;
      AppCompatTextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department_txt;
      AppCompatTextView tvDepartmentTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentTxt == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_emp_id;
      AppCompatTextView tvEmpId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpId == null) {
        break missingId;
      }

      id = R.id.tv_emp_id_txt;
      AppCompatTextView tvEmpIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpIdTxt == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      AppCompatTextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      AppCompatTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_password_expire;
      AppCompatTextView tvPasswordExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordExpire == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      AppCompatTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_support;
      AppCompatTextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userRole;
      AppCompatTextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      id = R.id.tv_userRole_txt;
      AppCompatTextView tvUserRoleTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRoleTxt == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 43 lookups succeeded.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root's type is not checked until here, so a root that is not a ConstraintLayout passes
      // every lookup and then fails with ClassCastException at this point.
      return new ProfileFragmentBinding((ConstraintLayout) rootView, bottomView, clChangePass,
          clDeleteAccount, clFaq, clLogout, clPrivacyPolicy, clProfile, clSupport, cvProfile,
          imageProgressBar, ivDelete, ivDepartmentIcon, ivEdit, ivEmpIcon, ivFaq, ivLogout,
          ivPassword, ivPrivacyPolicy, ivSupport, ivUserRoleIcon, nestedScrollView, progressBar,
          toolbarProfile, topView, tvChangePassword, tvDeleteAccount, tvDepartment, tvDepartmentTxt,
          tvEmail, tvEmpId, tvEmpIdTxt, tvFaq, tvLogout, tvMobile, tvPasswordExpire,
          tvPrivacyPolicy, tvSettings, tvSupport, tvTitle, tvUserName, tvUserRole, tvUserRoleTxt,
          view);
    }
    // getResourceName turns the numeric id into a package:id/name string; for example, a missing
    // tv_email yields a message ending in id/tv_email. An id with no matching resource would make
    // this call itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported as a NullPointerException; the message, not the exception
    // type, identifies which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
