/*
 * Binds the sign-up screen layout, R.layout.activity_sign_up, to twenty-five typed final fields.
 * These include text inputs with their TextInputLayout wrappers, two auto-complete fields, two
 * guidelines, a button, a progress bar, plain text views and two included layouts. Both inflate
 * overloads create the tree and pass its root to bind, which resolves each child by ID in one
 * fixed sequence and calls the private constructor only after all succeed. The included toolbar
 * and top view are kept as ToolbarLayoutBinding and TopViewBinding objects built from the root
 * views found for them, so their inner views are reached through those nested bindings.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Root received by bind and cast to ConstraintLayout there; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved through R.id.bottom_view, so the field and the ID are spelled differently.
   */
  @NonNull
  public final View bottomView;

  /**
   * Resolved through R.id.btn_Sign_Up; the field name alone does not give the ID's spelling.
   */
  @NonNull
  public final AppCompatButton btnSignUp;

  @NonNull
  public final TextInputLayout departmentTextInput;

  @NonNull
  public final TextInputLayout employeeIdTextInput;

  @NonNull
  public final AppCompatEditText etEmpId;

  /**
   * etName and etSignUpPassword are TextInputEditText, while the other edit fields are
   * AppCompatEditText. findChildViewById takes its type from the receiving variable, so a layout
   * whose widget class no longer fits fails with ClassCastException in bind.
   */
  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatEditText etSignUpConfirmPassword;

  @NonNull
  public final AppCompatEditText etSignUpEmail;

  @NonNull
  public final TextInputEditText etSignUpPassword;

  /**
   * Guidelines only position other views, yet bind treats them as required like any other child.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final TextInputLayout phoneNumberTextInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout signUpConfirmPasswordTextInput;

  @NonNull
  public final TextInputLayout signUpEmailTextInput;

  @NonNull
  public final TextInputLayout signUpPasswordTextInput;

  /**
   * A nested binding rather than a View, produced by ToolbarLayoutBinding.bind from the included
   * toolbar's root.
   */
  @NonNull
  public final ToolbarLayoutBinding signUpToolbar;

  /**
   * Nested TopViewBinding, built the same way from the root found under R.id.top_view.
   */
  @NonNull
  public final TopViewBinding topView;

  /**
   * tvDepartment and tvUserRole are the screen's two AppCompatAutoCompleteTextView children,
   * looked up like any other view.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView tvDepartment;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatAutoCompleteTextView tvUserRole;

  @NonNull
  public final TextInputLayout userRoleTextInput;

  /**
   * Private, so instances only come from bind, which passes each argument after a null check. The
   * fields are assigned once here and never again.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull AppCompatButton btnSignUp, @NonNull TextInputLayout departmentTextInput,
      @NonNull TextInputLayout employeeIdTextInput, @NonNull AppCompatEditText etEmpId,
      @NonNull TextInputEditText etName, @NonNull AppCompatEditText etPhoneNumber,
      @NonNull AppCompatEditText etSignUpConfirmPassword, @NonNull AppCompatEditText etSignUpEmail,
      @NonNull TextInputEditText etSignUpPassword, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TextInputLayout nameTextInput,
      @NonNull TextInputLayout phoneNumberTextInput, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout signUpConfirmPasswordTextInput,
      @NonNull TextInputLayout signUpEmailTextInput,
      @NonNull TextInputLayout signUpPasswordTextInput, @NonNull ToolbarLayoutBinding signUpToolbar,
      @NonNull TopViewBinding topView, @NonNull AppCompatAutoCompleteTextView tvDepartment,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvSignIn,
      @NonNull AppCompatAutoCompleteTextView tvUserRole,
      @NonNull TextInputLayout userRoleTextInput) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnSignUp = btnSignUp;
    this.departmentTextInput = departmentTextInput;
    this.employeeIdTextInput = employeeIdTextInput;
    this.etEmpId = etEmpId;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etSignUpConfirmPassword = etSignUpConfirmPassword;
    this.etSignUpEmail = etSignUpEmail;
    this.etSignUpPassword = etSignUpPassword;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.nameTextInput = nameTextInput;
    this.phoneNumberTextInput = phoneNumberTextInput;
    this.progressBar = progressBar;
    this.signUpConfirmPasswordTextInput = signUpConfirmPasswordTextInput;
    this.signUpEmailTextInput = signUpEmailTextInput;
    this.signUpPasswordTextInput = signUpPasswordTextInput;
    this.signUpToolbar = signUpToolbar;
    this.topView = topView;
    this.tvDepartment = tvDepartment;
    this.tvMessage = tvMessage;
    this.tvSignIn = tvSignIn;
    this.tvUserRole = tvUserRole;
    this.userRoleTextInput = userRoleTextInput;
  }

  /**
   * Returns the ConstraintLayout itself, narrowing the View return type of ViewBinding.getRoot so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind expects. parent,
    // if given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // Attaching needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Every lookup writes its ID into id before testing, so a break carries out exactly the ID
    // that failed. For example, if the first eleven views resolve but the right guideline is
    // absent, id equals R.id.guideline_right when the name lookup below runs.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_Sign_Up;
      AppCompatButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.department_text_input;
      TextInputLayout departmentTextInput = ViewBindings.findChildViewById(rootView, id);
      if (departmentTextInput == null) {
        break missingId;
      }

      id = R.id.employee_id_text_input;
      TextInputLayout employeeIdTextInput = ViewBindings.findChildViewById(rootView, id);
      if (employeeIdTextInput == null) {
        break missingId;
      }

      id = R.id.et_emp_id;
      AppCompatEditText etEmpId = ViewBindings.findChildViewById(rootView, id);
      if (etEmpId == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_sign_up_confirm_password;
      AppCompatEditText etSignUpConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_sign_up_email;
      AppCompatEditText etSignUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpEmail == null) {
        break missingId;
      }

      id = R.id.et_sign_up_password;
      TextInputEditText etSignUpPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpPassword == null) {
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

      id = R.id.name_text_input;
      TextInputLayout nameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInput == null) {
        break missingId;
      }

      id = R.id.phone_number_text_input;
      TextInputLayout phoneNumberTextInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInput == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sign_up_confirm_password_text_input;
      TextInputLayout signUpConfirmPasswordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpConfirmPasswordTextInput == null) {
        break missingId;
      }

      id = R.id.sign_up_email_text_input;
      TextInputLayout signUpEmailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailTextInput == null) {
        break missingId;
      }

      id = R.id.sign_up_password_text_input;
      TextInputLayout signUpPasswordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordTextInput == null) {
        break missingId;
      }

      // The included layout's root is fetched as a plain View; ToolbarLayoutBinding.bind below
      // resolves the views inside it.
      id = R.id.signUpToolbar;
      View signUpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (signUpToolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_signUpToolbar = ToolbarLayoutBinding.bind(signUpToolbar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The second include follows the same steps, its found View replaced by a TopViewBinding
      // before construction.
      TopViewBinding binding_topView = TopViewBinding.bind(topView);

      id = R.id.tvDepartment;
      AppCompatAutoCompleteTextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      AppCompatTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvUserRole;
      AppCompatAutoCompleteTextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      // Last lookup in the sequence, so a missing user_role_text_input is reported only when every
      // earlier view was found.
      id = R.id.user_role_text_input;
      TextInputLayout userRoleTextInput = ViewBindings.findChildViewById(rootView, id);
      if (userRoleTextInput == null) {
        break missingId;
      }

      // The root cast happens only here, after all twenty-five lookups passed; a root that is not
      // a ConstraintLayout throws ClassCastException at this point.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, bottomView, btnSignUp,
          departmentTextInput, employeeIdTextInput, etEmpId, etName, etPhoneNumber,
          etSignUpConfirmPassword, etSignUpEmail, etSignUpPassword, guidelineLeft, guidelineRight,
          nameTextInput, phoneNumberTextInput, progressBar, signUpConfirmPasswordTextInput,
          signUpEmailTextInput, signUpPasswordTextInput, binding_signUpToolbar, binding_topView,
          tvDepartment, tvMessage, tvSignIn, tvUserRole, userRoleTextInput);
    }
    // getResourceName converts the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
