/*
 * Gives typed, non-null handles to the views of the add-equipment screen's layout, so callers need
 * no lookups of their own. Both inflate variants inflate the layout and hand its root to bind.
 * bind looks up each required child by resource id in a fixed order, wraps two of the found views
 * in their own binding objects, and only then calls the private constructor. A binding exists only
 * if every lookup succeeded; the first absent view stops binding with an exception naming its id.
 * The root is stored twice, once behind getRoot and once as the public rootView field.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one final reference per required view; none is reassigned after construction, so a binding
 * stays tied to the view tree it was built from.
 */
public final class ActivityAddEquipmentBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind sets it to the same ConstraintLayout it passes for the
   * public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ToolbarLayoutBinding addEquipmentToolbar;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView btnAddSystemCheck;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clSearchView;

  @NonNull
  public final ConstraintLayout clSystemChecksSearchView;

  @NonNull
  public final ConstraintLayout cvContent;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etManufacturer;

  @NonNull
  public final AppCompatEditText etModelNumber;

  @NonNull
  public final SearchView etSearch;

  @NonNull
  public final AppCompatEditText etSerialNumber;

  @NonNull
  public final SearchView etSystemChecksSearch;

  @NonNull
  public final AppCompatEditText etTagPrefix;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final NestedScrollView nsAddEquipment;

  /**
   * Same object as rootView_, because bind passes rootLayout for both parameters, so this field
   * and getRoot give an identical reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEquipment1;

  @NonNull
  public final RecyclerView rvSystemChecks;

  @NonNull
  public final View systemChecksDivider;

  @NonNull
  public final TextInputLayout textInputManufacturer;

  @NonNull
  public final TextInputLayout textInputModelNumber;

  @NonNull
  public final TextInputLayout textInputProjectItem;

  @NonNull
  public final TextInputLayout textInputSerialNumber;

  @NonNull
  public final TextInputLayout textInputTagPrefix;

  /**
   * A wrapper binding made with TopViewBinding.bind from the view found under R.id.topView.
   */
  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final AppCompatAutoCompleteTextView tvEquipment;

  @NonNull
  public final TextInputLayout tvEquipmentText;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatAutoCompleteTextView tvProjectItem;

  @NonNull
  public final AppCompatTextView tvProjectName;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The parameter order must match the argument order of the constructor call in bind,
   * because several neighbours share a type (the AppCompatEditText and TextInputLayout groups),
   * and a swap would still compile.
   */
  private ActivityAddEquipmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ToolbarLayoutBinding addEquipmentToolbar, @NonNull View bottomView,
      @NonNull AppCompatImageView btnAddSystemCheck, @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout clSearchView, @NonNull ConstraintLayout clSystemChecksSearchView,
      @NonNull ConstraintLayout cvContent, @NonNull View divider,
      @NonNull AppCompatEditText etManufacturer, @NonNull AppCompatEditText etModelNumber,
      @NonNull SearchView etSearch, @NonNull AppCompatEditText etSerialNumber,
      @NonNull SearchView etSystemChecksSearch, @NonNull AppCompatEditText etTagPrefix,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull NestedScrollView nsAddEquipment, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEquipment1,
      @NonNull RecyclerView rvSystemChecks, @NonNull View systemChecksDivider,
      @NonNull TextInputLayout textInputManufacturer, @NonNull TextInputLayout textInputModelNumber,
      @NonNull TextInputLayout textInputProjectItem, @NonNull TextInputLayout textInputSerialNumber,
      @NonNull TextInputLayout textInputTagPrefix, @NonNull TopViewBinding topView,
      @NonNull AppCompatAutoCompleteTextView tvEquipment,
      @NonNull TextInputLayout tvEquipmentText, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvMobile, @NonNull AppCompatAutoCompleteTextView tvProjectItem,
      @NonNull AppCompatTextView tvProjectName) {
    this.rootView_ = rootView_;
    this.addEquipmentToolbar = addEquipmentToolbar;
    this.bottomView = bottomView;
    this.btnAddSystemCheck = btnAddSystemCheck;
    this.btnSave = btnSave;
    this.clSearchView = clSearchView;
    this.clSystemChecksSearchView = clSystemChecksSearchView;
    this.cvContent = cvContent;
    this.divider = divider;
    this.etManufacturer = etManufacturer;
    this.etModelNumber = etModelNumber;
    this.etSearch = etSearch;
    this.etSerialNumber = etSerialNumber;
    this.etSystemChecksSearch = etSystemChecksSearch;
    this.etTagPrefix = etTagPrefix;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.nsAddEquipment = nsAddEquipment;
    this.rootView = rootView;
    this.rvEquipment1 = rvEquipment1;
    this.rvSystemChecks = rvSystemChecks;
    this.systemChecksDivider = systemChecksDivider;
    this.textInputManufacturer = textInputManufacturer;
    this.textInputModelNumber = textInputModelNumber;
    this.textInputProjectItem = textInputProjectItem;
    this.textInputSerialNumber = textInputSerialNumber;
    this.textInputTagPrefix = textInputTagPrefix;
    this.topView = topView;
    this.tvEquipment = tvEquipment;
    this.tvEquipmentText = tvEquipmentText;
    this.tvLocation = tvLocation;
    this.tvMobile = tvMobile;
    this.tvProjectItem = tvProjectItem;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top-level layout for a caller to display or attach; it is the view that bind
    // received.
    return rootView_;
  }

  @NonNull
  public static ActivityAddEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout params here. The explicit addView below does the attaching, and bind always
    // receives the inflated root rather than the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.activity_add_equipment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and calls a method on parent, so that case expects a
      // parent to be given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEquipmentBinding bind(@NonNull View rootView) {
    // Holds the resource id currently being looked up. It is assigned before each lookup, so after
    // a break it still names the view that was not found.
    int id;
    // Labeled block: every break missingId jumps past the return to the throw at the end, so only
    // a full pass through all lookups reaches the constructor.
    missingId: {
      id = R.id.addEquipmentToolbar;
      View addEquipmentToolbar = ViewBindings.findChildViewById(rootView, id);
      // The first view is checked the other way round. When it is null, the if body is skipped,
      // the block ends normally, and control falls through to the same throw with id still equal
      // to R.id.addEquipmentToolbar.
      if (addEquipmentToolbar != null) {
        // The toolbar view is wrapped right away, before the later lookups run, so this binding is
        // built even when a later view turns out to be missing.
        ToolbarLayoutBinding binding_addEquipmentToolbar = ToolbarLayoutBinding.bind(addEquipmentToolbar);
        id = R.id.bottom_view;
        View bottomView = ViewBindings.findChildViewById(rootView, id);
        if (bottomView == null) {
          break missingId;
        }

        // Lookups run in a fixed order, so when several views are absent, the exception reports
        // only the first one in this sequence.
        id = R.id.btnAddSystemCheck;
        AppCompatImageView btnAddSystemCheck = ViewBindings.findChildViewById(rootView, id);
        if (btnAddSystemCheck == null) {
          break missingId;
        }

        id = R.id.btnSave;
        AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
        if (btnSave == null) {
          break missingId;
        }

        id = R.id.clSearchView;
        ConstraintLayout clSearchView = ViewBindings.findChildViewById(rootView, id);
        if (clSearchView == null) {
          break missingId;
        }

        id = R.id.clSystemChecksSearchView;
        ConstraintLayout clSystemChecksSearchView = ViewBindings.findChildViewById(rootView, id);
        if (clSystemChecksSearchView == null) {
          break missingId;
        }

        id = R.id.cvContent;
        ConstraintLayout cvContent = ViewBindings.findChildViewById(rootView, id);
        if (cvContent == null) {
          break missingId;
        }

        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        id = R.id.etManufacturer;
        AppCompatEditText etManufacturer = ViewBindings.findChildViewById(rootView, id);
        if (etManufacturer == null) {
          break missingId;
        }

        id = R.id.etModelNumber;
        AppCompatEditText etModelNumber = ViewBindings.findChildViewById(rootView, id);
        if (etModelNumber == null) {
          break missingId;
        }

        id = R.id.etSearch;
        SearchView etSearch = ViewBindings.findChildViewById(rootView, id);
        if (etSearch == null) {
          break missingId;
        }

        id = R.id.etSerialNumber;
        AppCompatEditText etSerialNumber = ViewBindings.findChildViewById(rootView, id);
        if (etSerialNumber == null) {
          break missingId;
        }

        id = R.id.etSystemChecksSearch;
        SearchView etSystemChecksSearch = ViewBindings.findChildViewById(rootView, id);
        if (etSystemChecksSearch == null) {
          break missingId;
        }

        id = R.id.etTagPrefix;
        AppCompatEditText etTagPrefix = ViewBindings.findChildViewById(rootView, id);
        if (etTagPrefix == null) {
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

        id = R.id.nsAddEquipment;
        NestedScrollView nsAddEquipment = ViewBindings.findChildViewById(rootView, id);
        if (nsAddEquipment == null) {
          break missingId;
        }

        // The root itself is cast, not looked up. A root that is not a ConstraintLayout raises
        // ClassCastException here instead of the missing-view exception, and this step leaves id
        // unchanged.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        id = R.id.rvEquipment1;
        RecyclerView rvEquipment1 = ViewBindings.findChildViewById(rootView, id);
        if (rvEquipment1 == null) {
          break missingId;
        }

        id = R.id.rvSystemChecks;
        RecyclerView rvSystemChecks = ViewBindings.findChildViewById(rootView, id);
        if (rvSystemChecks == null) {
          break missingId;
        }

        id = R.id.systemChecksDivider;
        View systemChecksDivider = ViewBindings.findChildViewById(rootView, id);
        if (systemChecksDivider == null) {
          break missingId;
        }

        id = R.id.textInputManufacturer;
        TextInputLayout textInputManufacturer = ViewBindings.findChildViewById(rootView, id);
        if (textInputManufacturer == null) {
          break missingId;
        }

        id = R.id.textInputModelNumber;
        TextInputLayout textInputModelNumber = ViewBindings.findChildViewById(rootView, id);
        if (textInputModelNumber == null) {
          break missingId;
        }

        id = R.id.textInputProjectItem;
        TextInputLayout textInputProjectItem = ViewBindings.findChildViewById(rootView, id);
        if (textInputProjectItem == null) {
          break missingId;
        }

        id = R.id.textInputSerialNumber;
        TextInputLayout textInputSerialNumber = ViewBindings.findChildViewById(rootView, id);
        if (textInputSerialNumber == null) {
          break missingId;
        }

        id = R.id.textInputTagPrefix;
        TextInputLayout textInputTagPrefix = ViewBindings.findChildViewById(rootView, id);
        if (textInputTagPrefix == null) {
          break missingId;
        }

        id = R.id.topView;
        View topView = ViewBindings.findChildViewById(rootView, id);
        if (topView == null) {
          break missingId;
        }
        // Wrapped only after the null check above, so TopViewBinding.bind never receives null.
        TopViewBinding binding_topView = TopViewBinding.bind(topView);

        id = R.id.tvEquipment;
        AppCompatAutoCompleteTextView tvEquipment = ViewBindings.findChildViewById(rootView, id);
        if (tvEquipment == null) {
          break missingId;
        }

        id = R.id.tvEquipmentText;
        TextInputLayout tvEquipmentText = ViewBindings.findChildViewById(rootView, id);
        if (tvEquipmentText == null) {
          break missingId;
        }

        id = R.id.tvLocation;
        AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
        if (tvLocation == null) {
          break missingId;
        }

        id = R.id.tvMobile;
        AppCompatTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
        if (tvMobile == null) {
          break missingId;
        }

        id = R.id.tvProjectItem;
        AppCompatAutoCompleteTextView tvProjectItem = ViewBindings.findChildViewById(rootView, id);
        if (tvProjectItem == null) {
          break missingId;
        }

        id = R.id.tvProjectName;
        AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
        if (tvProjectName == null) {
          break missingId;
        }

        // rootLayout appears twice, once for rootView_ and once for rootView; the other arguments
        // follow the constructor's parameter order exactly.
        return new ActivityAddEquipmentBinding(rootLayout,
            binding_addEquipmentToolbar, bottomView, btnAddSystemCheck, btnSave, clSearchView,
            clSystemChecksSearchView, cvContent, divider, etManufacturer, etModelNumber, etSearch,
            etSerialNumber, etSystemChecksSearch, etTagPrefix, guidelineLeft, guidelineRight,
            nsAddEquipment, rootLayout, rvEquipment1, rvSystemChecks, systemChecksDivider,
            textInputManufacturer, textInputModelNumber, textInputProjectItem, textInputSerialNumber,
            textInputTagPrefix, binding_topView, tvEquipment, tvEquipmentText, tvLocation, tvMobile,
            tvProjectItem, tvProjectName);
      }
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry. For
    // example, if every view up to btnSave is present but btnSave is not, id equals R.id.btnSave
    // and the message ends with a name of the form package:id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised at bind time for a view this binding requires, rather than surfacing
    // later as a null field when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
