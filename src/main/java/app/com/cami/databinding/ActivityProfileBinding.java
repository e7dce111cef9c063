/*
 * Binds the views of the activity_profile layout into final fields: several ConstraintLayout
 * containers, image and text views, a scroll view, a toolbar and two included layouts. inflate
 * creates the tree and passes its root to bind. bind looks up thirty-two children by id in a fixed
 * order and wraps the two include containers in TopViewBinding and HomeBottomViewBinding. It calls
 * the private constructor only when every lookup succeeds. A missing id stops the walk at once and
 * is reported by name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root view of the layout, exposed only through getRoot. bind fills it by casting the view it
   * was given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangePass;

  @NonNull
  public final ConstraintLayout clFaq;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clSupport;

  /**
   * ConstraintLayout found under id cvProfile; it is not the same view as cvProfile1, which comes
   * from id cv_profile. The two ids differ only in letter case and an underscore, so swapping them
   * here would give a ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout cvProfile;

  /**
   * CircleImageView from id cv_profile, a class from the de.hdodenhof circleimageview library
   * rather than from AppCompat.
   */
  @NonNull
  public final CircleImageView cvProfile1;

  /**
   * Nested binding for the layout included under id include, built by TopViewBinding.bind.
   */
  @NonNull
  public final TopViewBinding include;

  /**
   * Nested binding for the layout included under id include2, built by HomeBottomViewBinding.bind,
   * a different binding class from the one used for include.
   */
  @NonNull
  public final HomeBottomViewBinding include2;

  @NonNull
  public final AppCompatImageView ivDepartmentIcon;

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
  public final AppCompatImageView ivUserIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolbarProfile;

  @NonNull
  public final AppCompatTextView tvChangePassword;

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
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSettings;

  @NonNull
  public final AppCompatTextView tvSupport;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Plain View from id view. It is bound with no more specific class, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, with one parameter per field in declaration order. bind is its only caller and passes
   * arguments in that same order, so adding a view means changing the field list, this signature
   * and the call in bind together.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangePass, @NonNull ConstraintLayout clFaq,
      @NonNull ConstraintLayout clLogout, @NonNull ConstraintLayout clPrivacyPolicy,
      @NonNull ConstraintLayout clSupport, @NonNull ConstraintLayout cvProfile,
      @NonNull CircleImageView cvProfile1, @NonNull TopViewBinding include,
      @NonNull HomeBottomViewBinding include2, @NonNull AppCompatImageView ivDepartmentIcon,
      @NonNull AppCompatImageView ivFaq, @NonNull AppCompatImageView ivLogout,
      @NonNull AppCompatImageView ivPassword, @NonNull AppCompatImageView ivPrivacyPolicy,
      @NonNull AppCompatImageView ivSupport, @NonNull AppCompatImageView ivUserIcon,
      @NonNull NestedScrollView nestedScrollView, @NonNull Toolbar toolbarProfile,
      @NonNull AppCompatTextView tvChangePassword, @NonNull AppCompatTextView tvDepartment,
      @NonNull AppCompatTextView tvDepartmentTxt, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvEmpId, @NonNull AppCompatTextView tvEmpIdTxt,
      @NonNull AppCompatTextView tvFaq, @NonNull AppCompatTextView tvLogout,
      @NonNull AppCompatTextView tvMobile, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvSettings, @NonNull AppCompatTextView tvSupport,
      @NonNull AppCompatTextView tvUserName, @NonNull View view) {
    this.rootView = rootView;
    this.clChangePass = clChangePass;
    this.clFaq = clFaq;
    this.clLogout = clLogout;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clSupport = clSupport;
    this.cvProfile = cvProfile;
    this.cvProfile1 = cvProfile1;
    this.include = include;
    this.include2 = include2;
    this.ivDepartmentIcon = ivDepartmentIcon;
    this.ivFaq = ivFaq;
    this.ivLogout = ivLogout;
    this.ivPassword = ivPassword;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivSupport = ivSupport;
    this.ivUserIcon = ivUserIcon;
    this.nestedScrollView = nestedScrollView;
    this.toolbarProfile = toolbarProfile;
    this.tvChangePassword = tvChangePassword;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentTxt = tvDepartmentTxt;
    this.tvEmail = tvEmail;
    this.tvEmpId = tvEmpId;
    this.tvEmpIdTxt = tvEmpIdTxt;
    this.tvFaq = tvFaq;
    this.tvLogout = tvLogout;
    this.tvMobile = tvMobile;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSettings = tvSettings;
    this.tvSupport = tvSupport;
    this.tvUserName = tvUserName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance bind received; it is never null because bind only constructs
    // after the cast succeeds.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout params on the layout root that depend on a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens on the next line, so
    // the root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block runs the thirty-two lookups in order, and the first null breaks out with
    // id still set to that lookup's id. Example: with every view present except tv_email, the
    // first twenty-one lookups succeed, the twenty-second breaks, and the remaining ten are never
    // tried.
    missingId: {
      id = R.id.cl_change_pass;
      ConstraintLayout clChangePass = ViewBindings.findChildViewById(rootView, id);
      if (clChangePass == null) {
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

      id = R.id.cl_support;
      ConstraintLayout clSupport = ViewBindings.findChildViewById(rootView, id);
      if (clSupport == null) {
        break missingId;
      }

      // Both this id and cv_profile below must exist, and each fills a different field.
      id = R.id.cvProfile;
      ConstraintLayout cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.cv_profile;
      CircleImageView cvProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile1 == null) {
        break missingId;
      }

      // Include containers are looked up as plain View because only the nested binding built from
      // them is stored, not the container itself.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // An exception from TopViewBinding.bind escapes here before include2 and the later ids are
      // checked.
      TopViewBinding binding_include = TopViewBinding.bind(include);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Likewise, a failure in HomeBottomViewBinding.bind ends bind before iv_department_icon is
      // looked up.
      HomeBottomViewBinding binding_include2 = HomeBottomViewBinding.bind(include2);

      id = R.id.iv_department_icon;
      AppCompatImageView ivDepartmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartmentIcon == null) {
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

      id = R.id.iv_user_icon;
      AppCompatImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      // The search covers the descendants of rootView, so views nested inside this scroll view are
      // found the same way as its siblings.
      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_profile;
      Toolbar toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      AppCompatTextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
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

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last lookup. Passing it means all thirty-two required views exist and construction can
      // proceed.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast assumes the layout
      // root is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityProfileBinding((ConstraintLayout) rootView, clChangePass, clFaq, clLogout,
          clPrivacyPolicy, clSupport, cvProfile, cvProfile1, binding_include, binding_include2,
          ivDepartmentIcon, ivFaq, ivLogout, ivPassword, ivPrivacyPolicy, ivSupport, ivUserIcon,
          nestedScrollView, toolbarProfile, tvChangePassword, tvDepartment, tvDepartmentTxt,
          tvEmail, tvEmpId, tvEmpIdTxt, tvFaq, tvLogout, tvMobile, tvPrivacyPolicy, tvSettings,
          tvSupport, tvUserName, view);
    }
    // Converts the numeric id that failed into its resource name, ending in id/tv_email for the
    // example above, so the message points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
