/*
 * Gives the QR-scan screen typed access to its back, flash and scan images, its progress bar and
 * its ZXingScannerView. Both inflate overloads build the tree from
 * R.layout.activity_scan_qractivity and hand it to bind. bind resolves each child by ID and calls
 * the private constructor only once all five are found, so no instance holds a null view.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityScanQractivityBinding implements ViewBinding {
  /**
   * Outer layout of the screen. bind casts the given view to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgFlash;

  @NonNull
  public final AppCompatImageView imgScan;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZXingScannerView zxscan;

  private ActivityScanQractivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgFlash,
      @NonNull AppCompatImageView imgScan, @NonNull ProgressBar progressBar,
      @NonNull ZXingScannerView zxscan) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgFlash = imgFlash;
    this.imgScan = imgScan;
    this.progressBar = progressBar;
    this.zxscan = zxscan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQractivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while
    // parent still supplies layout parameters; attachment is then done by hand.
    View root = inflater.inflate(R.layout.activity_scan_qractivity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQractivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The break leaves id holding the ID just tried. For example, if imgBack and imgFlash resolve
    // but imgScan does not, id stays R.id.imgScan and the exception names it.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgFlash;
      AppCompatImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.imgScan;
      AppCompatImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.zxscan;
      ZXingScannerView zxscan = ViewBindings.findChildViewById(rootView, id);
      if (zxscan == null) {
        break missingId;
      }

      return new ActivityScanQractivityBinding((ConstraintLayout) rootView, imgBack, imgFlash,
          imgScan, progressBar, zxscan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
