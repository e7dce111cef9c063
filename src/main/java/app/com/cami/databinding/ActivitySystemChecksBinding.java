/*
 * Holds the system checks screen's add button, search card, search view, progress bar, results
 * list, custom toolbar and no-data text under a ConstraintLayout root. inflate builds the tree and
 * hands it to bind. bind resolves the views in a fixed order, builds a nested
 * SystemCheckToolbarBinding for the toolbar, and then calls the private constructor. Activities
 * drive loading, searching and empty states through these public final fields.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * Typed view references for the activity_system_checks layout (the system checks list).
 * bind either returns a binding with every view or throws.
 */
public final class ActivitySystemChecksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddSystemChecks;

  /**
   * The CardView that contains the search box; it is a separate field from the SearchView itself.
   */
  @NonNull
  public final CardView cvSystemCheckSearchView;

  /**
   * Typed as the AppCompat SearchView despite the et prefix, so it offers query listeners rather
   * than EditText methods.
   */
  @NonNull
  public final SearchView etSystemCheckSearch;

  /**
   * A platform ProgressBar, not an AppCompat widget.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSystemChecks;

  /**
   * Uses SystemCheckToolbarBinding, not the ToolbarLayoutBinding used by other screens, so its
   * fields follow that other layout.
   */
  @NonNull
  public final SystemCheckToolbarBinding systemChecksToolbar;

  @NonNull
  public final AppCompatTextView tvNoData;

  private ActivitySystemChecksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddSystemChecks, @NonNull CardView cvSystemCheckSearchView,
      @NonNull SearchView etSystemCheckSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvSystemChecks, @NonNull SystemCheckToolbarBinding systemChecksToolbar,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.btnAddSystemChecks = btnAddSystemChecks;
    this.cvSystemCheckSearchView = cvSystemCheckSearchView;
    this.etSystemCheckSearch = etSystemCheckSearch;
    this.progressBar = progressBar;
    this.rvSystemChecks = rvSystemChecks;
    this.systemChecksToolbar = systemChecksToolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemChecksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemChecksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.activity_system_checks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemChecksBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnAddSystemChecks;
      AppCompatButton btnAddSystemChecks = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSystemChecks == null) {
        break missingId;
      }

      // The card is checked before the SearchView. If both are absent, only the card's ID is
      // reported.
      id = R.id.cvSystemCheckSearchView;
      CardView cvSystemCheckSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cvSystemCheckSearchView == null) {
        break missingId;
      }

      id = R.id.etSystemCheckSearch;
      SearchView etSystemCheckSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSystemCheckSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSystemChecks;
      RecyclerView rvSystemChecks = ViewBindings.findChildViewById(rootView, id);
      if (rvSystemChecks == null) {
        break missingId;
      }

      id = R.id.systemChecksToolbar;
      View systemChecksToolbar = ViewBindings.findChildViewById(rootView, id);
      if (systemChecksToolbar == null) {
        break missingId;
      }
      // The nested bind runs before tvNoData is checked. Any exception from it leaves this method
      // directly and skips the no-data text lookup.
      SystemCheckToolbarBinding binding_systemChecksToolbar = SystemCheckToolbarBinding.bind(systemChecksToolbar);

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The cast requires a
      // ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivitySystemChecksBinding((ConstraintLayout) rootView, btnAddSystemChecks,
          cvSystemCheckSearchView, etSystemCheckSearch, progressBar, rvSystemChecks,
          binding_systemChecksToolbar, tvNoData);
    }
    // For example, if progressBar is absent, the button, card and SearchView resolve, id holds
    // R.id.progressBar, and the message ends in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
