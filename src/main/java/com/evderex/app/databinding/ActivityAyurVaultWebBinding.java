/*
 * Holds typed references to the four views of a layout whose root is a LinearLayout. inflate
 * builds the view tree and passes its root to bind, which finds each required child by id and
 * builds the binding only when every lookup returns a view. Callers read the views through the
 * public final fields and the root through getRoot. The private constructor makes bind the only
 * way to create an instance, so a binding never holds a null view.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderex.app.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAyurVaultWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarWeb;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshWeb;

  @NonNull
  public final MaterialToolbar toolbarWeb;

  @NonNull
  public final WebView webViewTool;

  /**
   * Called only from bind after all four lookups returned non-null views, so the stored references
   * match their NonNull markings.
   */
  private ActivityAyurVaultWebBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarWeb, @NonNull SwipeRefreshLayout swipeRefreshWeb,
      @NonNull MaterialToolbar toolbarWeb, @NonNull WebView webViewTool) {
    this.rootView = rootView;
    this.progressBarWeb = progressBarWeb;
    this.swipeRefreshWeb = swipeRefreshWeb;
    this.toolbarWeb = toolbarWeb;
    this.webViewTool = webViewTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so the root comes
   * back detached and has no parent to take layout params from.
   */
  @NonNull
  public static ActivityAyurVaultWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyurVaultWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that suit parent, and
    // the explicit addView does the attaching. Calling with attachToParent true and a null parent
    // ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ayur_vault_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAyurVaultWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.progressBarWeb;
      ProgressBar progressBarWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWeb == null) {
        break missingId;
      }

      id = R.id.swipeRefreshWeb;
      SwipeRefreshLayout swipeRefreshWeb = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshWeb == null) {
        break missingId;
      }

      id = R.id.toolbarWeb;
      MaterialToolbar toolbarWeb = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWeb == null) {
        break missingId;
      }

      id = R.id.webViewTool;
      WebView webViewTool = ViewBindings.findChildViewById(rootView, id);
      if (webViewTool == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of any other type throws
      // ClassCastException here, even though every child was found.
      return new ActivityAyurVaultWebBinding((LinearLayout) rootView, progressBarWeb,
          swipeRefreshWeb, toolbarWeb, webViewTool);
    }
    // Reports the first missing view by name, e.g. "com.evderex.app:id/webViewTool".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
