/*
 * Binds the PDF viewer layout to typed fields. Its ConstraintLayout root holds a toolbar layout,
 * back and night-mode buttons, a title, a page indicator, a progress bar and a RecyclerView of
 * pages. Inflating R.layout.activity_pdf_viewer feeds bind, which fills every field or throws for
 * the first missing ID. The root is exposed twice, through getRoot() and through the pdfRoot
 * field, and both refer to one object.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderex.app.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnNightMode;

  @NonNull
  public final ProgressBar pdfProgressBar;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout pdfRoot;

  @NonNull
  public final LinearLayout pdfToolbar;

  @NonNull
  public final RecyclerView rvPdfPages;

  @NonNull
  public final TextView tvPageIndicator;

  @NonNull
  public final TextView tvPdfTitle;

  private ActivityPdfViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull MaterialButton btnNightMode, @NonNull ProgressBar pdfProgressBar,
      @NonNull ConstraintLayout pdfRoot, @NonNull LinearLayout pdfToolbar,
      @NonNull RecyclerView rvPdfPages, @NonNull TextView tvPageIndicator,
      @NonNull TextView tvPdfTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNightMode = btnNightMode;
    this.pdfProgressBar = pdfProgressBar;
    this.pdfRoot = pdfRoot;
    this.pdfToolbar = pdfToolbar;
    this.rvPdfPages = rvPdfPages;
    this.tvPageIndicator = tvPageIndicator;
    this.tvPdfTitle = tvPdfTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's root for bind's ConstraintLayout cast; addView
    // attaches it only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNightMode;
      MaterialButton btnNightMode = ViewBindings.findChildViewById(rootView, id);
      if (btnNightMode == null) {
        break missingId;
      }

      id = R.id.pdfProgressBar;
      ProgressBar pdfProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pdfProgressBar == null) {
        break missingId;
      }

      // findChildViewById searches only the views below rootView, never rootView itself, so a
      // lookup could not find the root's own ID. The root is cast directly instead. This step
      // never breaks out of the block, so id is left unchanged.
      ConstraintLayout pdfRoot = (ConstraintLayout) rootView;

      id = R.id.pdfToolbar;
      LinearLayout pdfToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdfToolbar == null) {
        break missingId;
      }

      id = R.id.rvPdfPages;
      RecyclerView rvPdfPages = ViewBindings.findChildViewById(rootView, id);
      if (rvPdfPages == null) {
        break missingId;
      }

      id = R.id.tvPageIndicator;
      TextView tvPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndicator == null) {
        break missingId;
      }

      id = R.id.tvPdfTitle;
      TextView tvPdfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfTitle == null) {
        break missingId;
      }

      // Reached only after all seven child lookups succeed; a root that is not a ConstraintLayout
      // would already have thrown ClassCastException at the pdfRoot cast above.
      return new ActivityPdfViewerBinding((ConstraintLayout) rootView, btnBack, btnNightMode,
          pdfProgressBar, pdfRoot, pdfToolbar, rvPdfPages, tvPageIndicator, tvPdfTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
