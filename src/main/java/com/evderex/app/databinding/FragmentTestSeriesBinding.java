/*
 * Keeps typed references to the views of the fragment_test_series layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass it to bind; bind can also be
 * called on a tree that already exists. bind checks each required child by ID in order and builds
 * the instance only when all are found. The first missing ID is turned into a NullPointerException
 * that carries its resource name. The fields are final, so an instance stays tied to the tree it
 * was made from.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderex.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * None of the public fields can be null, because the only constructor is reached after bind has
 * checked each lookup.
 */
public final class FragmentTestSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerSamhitaTests;

  @NonNull
  public final MaterialButton btnOpenSamhitaTests;

  @NonNull
  public final TextInputEditText etSearchTest;

  @NonNull
  public final ExtendedFloatingActionButton fabCustomBuilder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTestSeries;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmpty;

  private FragmentTestSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerSamhitaTests, @NonNull MaterialButton btnOpenSamhitaTests,
      @NonNull TextInputEditText etSearchTest,
      @NonNull ExtendedFloatingActionButton fabCustomBuilder, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvTestSeries, @NonNull TextInputLayout searchLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.bannerSamhitaTests = bannerSamhitaTests;
    this.btnOpenSamhitaTests = btnOpenSamhitaTests;
    this.etSearchTest = etSearchTest;
    this.fabCustomBuilder = fabCustomBuilder;
    this.progressBar = progressBar;
    this.rvTestSeries = rvTestSeries;
    this.searchLayout = searchLayout;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // done below, and asking to attach with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_test_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the attach means that a failed lookup leaves the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTestSeriesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the first ID that had no matching view.
    int id;
    missingId: {
      id = R.id.bannerSamhitaTests;
      // Returns null when no descendant of the root has this ID; the root itself is not searched.
      LinearLayout bannerSamhitaTests = ViewBindings.findChildViewById(rootView, id);
      if (bannerSamhitaTests == null) {
        break missingId;
      }

      id = R.id.btnOpenSamhitaTests;
      MaterialButton btnOpenSamhitaTests = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSamhitaTests == null) {
        break missingId;
      }

      id = R.id.etSearchTest;
      TextInputEditText etSearchTest = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTest == null) {
        break missingId;
      }

      id = R.id.fabCustomBuilder;
      // The assignment needs the found view to be an ExtendedFloatingActionButton or a subclass; a
      // view of another type under this ID throws ClassCastException.
      ExtendedFloatingActionButton fabCustomBuilder = ViewBindings.findChildViewById(rootView, id);
      if (fabCustomBuilder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvTestSeries;
      RecyclerView rvTestSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvTestSeries == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast runs last, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      return new FragmentTestSeriesBinding((ConstraintLayout) rootView, bannerSamhitaTests,
          btnOpenSamhitaTests, etSearchTest, fabCustomBuilder, progressBar, rvTestSeries,
          searchLayout, swipeRefresh, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
