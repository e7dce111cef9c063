/*
 * Wraps the views of the activity_check_lists layout in one object of typed, non-null references,
 * so callers need no findViewById calls. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or by calling bind directly on a root that is already
 * inflated. bind resolves every required id beneath that root and wraps the toolbar and top-view
 * includes in their own binding objects. It then hands everything to the private constructor. If
 * any view is absent, bind throws instead of returning a partial binding, and once built the
 * fields never change.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * bind, directly or through inflate. All thirty-nine public fields are marked non-null because
 * bind refuses to build an instance while any of them is missing.
 */
public final class ActivityCheckListsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind receives it as a plain View and casts it,
   * so it is the same object the lookups searched beneath.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * A binding object for the included toolbar layout, not a raw view: bind finds the include's
   * root under checkListToolbar and wraps it with ToolbarLayoutBinding.bind, so the toolbar's own
   * children are reached through this field.
   */
  @NonNull
  public final ToolbarLayoutBinding checkListToolbar;

  /**
   * Built the same way as checkListToolbar, from the view found under checkListTopView and wrapped
   * by TopViewBinding.bind.
   */
  @NonNull
  public final TopViewBinding checkListTopView;

  @NonNull
  public final HorizontalScrollView checklistItem;

  @NonNull
  public final CardView cvAddCheckOut;

  @NonNull
  public final CardView cvAttachment;

  @NonNull
  public final CardView cvMaintenanceQueue;

  @NonNull
  public final CardView cvNotes;

  @NonNull
  public final CardView cvPhotos;

  @NonNull
  public final CardView cvSendEmail;

  @NonNull
  public final CardView cvToDo;

  /**
   * Guidelines are looked up and required like any visible view, so removing either one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivAddAttachment;

  @NonNull
  public final AppCompatImageView ivAddNotes;

  @NonNull
  public final AppCompatImageView ivAddToDo;

  @NonNull
  public final AppCompatImageView ivCheckout;

  @NonNull
  public final AppCompatImageView ivEditMaintenanceQueue;

  @NonNull
  public final AppCompatImageView ivPhotos;

  @NonNull
  public final AppCompatImageView ivSendMail;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCheckList;

  @NonNull
  public final AppCompatTextView tvAddAttachment;

  @NonNull
  public final AppCompatTextView tvAddCheckout;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvCategoryText;

  @NonNull
  public final AppCompatTextView tvInstrumentName;

  @NonNull
  public final AppCompatTextView tvMaintenanceQueue;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvNotes;

  @NonNull
  public final AppCompatTextView tvPhotos;

  @NonNull
  public final AppCompatTextView tvProject;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvSendMail;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTagText;

  @NonNull
  public final AppCompatTextView tvToDo;

  /**
   * Only assigns; it performs no checks of its own and relies on bind having found every view
   * already. Fifteen parameters are AppCompatTextView and seven each are AppCompatImageView and
   * CardView, so swapping two same-typed arguments in the call in bind still compiles but wires
   * the wrong view to a field; keep that call's order matched to this list.
   */
  private ActivityCheckListsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull AppCompatButton btnSave, @NonNull ToolbarLayoutBinding checkListToolbar,
      @NonNull TopViewBinding checkListTopView, @NonNull HorizontalScrollView checklistItem,
      @NonNull CardView cvAddCheckOut, @NonNull CardView cvAttachment,
      @NonNull CardView cvMaintenanceQueue, @NonNull CardView cvNotes, @NonNull CardView cvPhotos,
      @NonNull CardView cvSendEmail, @NonNull CardView cvToDo, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull AppCompatImageView ivAddAttachment,
      @NonNull AppCompatImageView ivAddNotes, @NonNull AppCompatImageView ivAddToDo,
      @NonNull AppCompatImageView ivCheckout, @NonNull AppCompatImageView ivEditMaintenanceQueue,
      @NonNull AppCompatImageView ivPhotos, @NonNull AppCompatImageView ivSendMail,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCheckList, @NonNull AppCompatTextView tvAddAttachment,
      @NonNull AppCompatTextView tvAddCheckout, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvCategoryText, @NonNull AppCompatTextView tvInstrumentName,
      @NonNull AppCompatTextView tvMaintenanceQueue, @NonNull AppCompatTextView tvNoData,
      @NonNull AppCompatTextView tvNotes, @NonNull AppCompatTextView tvPhotos,
      @NonNull AppCompatTextView tvProject, @NonNull AppCompatTextView tvProjectName,
      @NonNull AppCompatTextView tvSendMail, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTagText, @NonNull AppCompatTextView tvToDo) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnSave = btnSave;
    this.checkListToolbar = checkListToolbar;
    this.checkListTopView = checkListTopView;
    this.checklistItem = checklistItem;
    this.cvAddCheckOut = cvAddCheckOut;
    this.cvAttachment = cvAttachment;
    this.cvMaintenanceQueue = cvMaintenanceQueue;
    this.cvNotes = cvNotes;
    this.cvPhotos = cvPhotos;
    this.cvSendEmail = cvSendEmail;
    this.cvToDo = cvToDo;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivAddAttachment = ivAddAttachment;
    this.ivAddNotes = ivAddNotes;
    this.ivAddToDo = ivAddToDo;
    this.ivCheckout = ivCheckout;
    this.ivEditMaintenanceQueue = ivEditMaintenanceQueue;
    this.ivPhotos = ivPhotos;
    this.ivSendMail = ivSendMail;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvCheckList = rvCheckList;
    this.tvAddAttachment = tvAddAttachment;
    this.tvAddCheckout = tvAddCheckout;
    this.tvCategory = tvCategory;
    this.tvCategoryText = tvCategoryText;
    this.tvInstrumentName = tvInstrumentName;
    this.tvMaintenanceQueue = tvMaintenanceQueue;
    this.tvNoData = tvNoData;
    this.tvNotes = tvNotes;
    this.tvPhotos = tvPhotos;
    this.tvProject = tvProject;
    this.tvProjectName = tvProjectName;
    this.tvSendMail = tvSendMail;
    this.tvTag = tvTag;
    this.tvTagText = tvTagText;
    this.tvToDo = tvToDo;
  }

  /**
   * Returns the root this instance was bound to; every other field points to a view inside its
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, no parent-generated layout params are
   * applied to the inflated root.
   */
  @NonNull
  public static ActivityCheckListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because
    // attaching through it would return the parent instead of the layout root. The parent is used
    // only to build layout params, and attaching is done by hand below so bind runs on the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_check_lists, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an inflated activity_check_lists root into a binding. The root must be a
   * ConstraintLayout or the cast in the return statement throws ClassCastException. Each id is
   * searched for among the root's descendants, and the found view is checked against the type of
   * the local it is assigned to, so a view of another class under a matching id also throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityCheckListsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it still holds the id that was not found.
      // For example, if cvNotes is absent, the block exits with id equal to R.id.cvNotes and none
      // of the later lookups run.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkListToolbar;
      View checkListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checkListToolbar == null) {
        break missingId;
      }
      // The included toolbar's root is wrapped only after it is known to exist; an exception
      // raised inside ToolbarLayoutBinding.bind leaves this method uncaught rather than being
      // reported through missingId.
      ToolbarLayoutBinding binding_checkListToolbar = ToolbarLayoutBinding.bind(checkListToolbar);

      id = R.id.checkListTopView;
      View checkListTopView = ViewBindings.findChildViewById(rootView, id);
      if (checkListTopView == null) {
        break missingId;
      }
      // Same wrapping for the top-view include, under the same rule: only after its root was
      // found, and with nothing caught.
      TopViewBinding binding_checkListTopView = TopViewBinding.bind(checkListTopView);

      id = R.id.checklistItem;
      HorizontalScrollView checklistItem = ViewBindings.findChildViewById(rootView, id);
      if (checklistItem == null) {
        break missingId;
      }

      id = R.id.cvAddCheckOut;
      CardView cvAddCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (cvAddCheckOut == null) {
        break missingId;
      }

      id = R.id.cvAttachment;
      CardView cvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (cvAttachment == null) {
        break missingId;
      }

      id = R.id.cvMaintenanceQueue;
      CardView cvMaintenanceQueue = ViewBindings.findChildViewById(rootView, id);
      if (cvMaintenanceQueue == null) {
        break missingId;
      }

      id = R.id.cvNotes;
      CardView cvNotes = ViewBindings.findChildViewById(rootView, id);
      if (cvNotes == null) {
        break missingId;
      }

      id = R.id.cvPhotos;
      CardView cvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotos == null) {
        break missingId;
      }

      id = R.id.cvSendEmail;
      CardView cvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvSendEmail == null) {
        break missingId;
      }

      id = R.id.cvToDo;
      CardView cvToDo = ViewBindings.findChildViewById(rootView, id);
      if (cvToDo == null) {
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

      id = R.id.ivAddAttachment;
      AppCompatImageView ivAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAttachment == null) {
        break missingId;
      }

      id = R.id.ivAddNotes;
      AppCompatImageView ivAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNotes == null) {
        break missingId;
      }

      id = R.id.ivAddToDo;
      AppCompatImageView ivAddToDo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToDo == null) {
        break missingId;
      }

      id = R.id.ivCheckout;
      AppCompatImageView ivCheckout = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckout == null) {
        break missingId;
      }

      id = R.id.ivEditMaintenanceQueue;
      AppCompatImageView ivEditMaintenanceQueue = ViewBindings.findChildViewById(rootView, id);
      if (ivEditMaintenanceQueue == null) {
        break missingId;
      }

      id = R.id.ivPhotos;
      AppCompatImageView ivPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.ivSendMail;
      AppCompatImageView ivSendMail = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMail == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCheckList;
      RecyclerView rvCheckList = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckList == null) {
        break missingId;
      }

      id = R.id.tvAddAttachment;
      AppCompatTextView tvAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttachment == null) {
        break missingId;
      }

      id = R.id.tvAddCheckout;
      AppCompatTextView tvAddCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCheckout == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryText;
      AppCompatTextView tvCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryText == null) {
        break missingId;
      }

      id = R.id.tvInstrumentName;
      AppCompatTextView tvInstrumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstrumentName == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceQueue;
      AppCompatTextView tvMaintenanceQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceQueue == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvPhotos;
      AppCompatTextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      id = R.id.tvProject;
      AppCompatTextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvSendMail;
      AppCompatTextView tvSendMail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMail == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTagText;
      AppCompatTextView tvTagText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagText == null) {
        break missingId;
      }

      id = R.id.tvToDo;
      AppCompatTextView tvToDo = ViewBindings.findChildViewById(rootView, id);
      if (tvToDo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments follow the constructor's parameter
      // order exactly, with the two nested binding objects passed in place of the raw include
      // views.
      return new ActivityCheckListsBinding((ConstraintLayout) rootView, bottomView, btnSave,
          binding_checkListToolbar, binding_checkListTopView, checklistItem, cvAddCheckOut,
          cvAttachment, cvMaintenanceQueue, cvNotes, cvPhotos, cvSendEmail, cvToDo, guidelineLeft,
          guidelineRight, ivAddAttachment, ivAddNotes, ivAddToDo, ivCheckout,
          ivEditMaintenanceQueue, ivPhotos, ivSendMail, nestedScrollView, progressBar, rvCheckList,
          tvAddAttachment, tvAddCheckout, tvCategory, tvCategoryText, tvInstrumentName,
          tvMaintenanceQueue, tvNoData, tvNotes, tvPhotos, tvProject, tvProjectName, tvSendMail,
          tvTag, tvTagText, tvToDo);
    }
    // Resolves the failed id to its resource name for the message, so the exception names the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with gaps, which
    // is what lets every field be declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
