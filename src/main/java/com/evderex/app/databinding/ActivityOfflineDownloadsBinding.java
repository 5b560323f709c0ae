/*
 * Binds the offline downloads screen: a LinearLayout root with a back button, a night-vision
 * toggle, an empty-state layout and a RecyclerView for offline videos. Inflation goes through
 * R.layout.activity_offline_downloads and then bind. bind fills all four fields or throws for the
 * first ID it cannot find.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderex.app.R;

public final class ActivityOfflineDownloadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNightVisionToggle;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final RecyclerView rvOfflineVideos;

  private ActivityOfflineDownloadsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnNightVisionToggle,
      @NonNull LinearLayout layoutEmptyState, @NonNull RecyclerView rvOfflineVideos) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNightVisionToggle = btnNightVisionToggle;
    this.layoutEmptyState = layoutEmptyState;
    this.rvOfflineVideos = rvOfflineVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, which bind casts to LinearLayout;
    // attaching, when requested, is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_offline_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineDownloadsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The layout IDs use underscores, such as btn_back, while the fields use camel case, such as
      // btnBack; a missing view is reported by its underscore resource name, for example
      // "com.evderex.app:id/btn_back".
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_night_vision_toggle;
      Button btnNightVisionToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnNightVisionToggle == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.rv_offline_videos;
      RecyclerView rvOfflineVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvOfflineVideos == null) {
        break missingId;
      }

      // The constructor runs only after all four checks pass, so every field is non-null; the cast
      // assumes the root is a LinearLayout.
      return new ActivityOfflineDownloadsBinding((LinearLayout) rootView, btnBack,
          btnNightVisionToggle, layoutEmptyState, rvOfflineVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
