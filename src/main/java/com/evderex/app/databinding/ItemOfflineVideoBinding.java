/*
 * Keeps typed references to the views of the item_offline_video layout, a card whose root is a
 * MaterialCardView. The inflate overloads build the tree and pass it to bind. bind resolves each
 * required child by ID in a fixed order and builds the instance only when none is missing.
 * Otherwise the first missing ID ends the search and is reported in a NullPointerException with
 * its resource name.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderex.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemOfflineVideoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The layout IDs are in snake_case, such as btn_delete_video; bind maps each one to the
   * camelCase field here.
   */
  @NonNull
  public final ImageButton btnDeleteVideo;

  @NonNull
  public final Button btnPlayOffline;

  @NonNull
  public final TextView tvBadgeSec;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final TextView tvVideoTitle;

  private ItemOfflineVideoBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnDeleteVideo, @NonNull Button btnPlayOffline,
      @NonNull TextView tvBadgeSec, @NonNull TextView tvCourseTitle, @NonNull TextView tvVideoSize,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.btnDeleteVideo = btnDeleteVideo;
    this.btnPlayOffline = btnPlayOffline;
    this.tvBadgeSec = tvBadgeSec;
    this.tvCourseTitle = tvCourseTitle;
    this.tvVideoSize = tvVideoSize;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; attaching is done below, and attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_offline_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineVideoBinding bind(@NonNull View rootView) {
    // Holds the ID last tried, so after a break it names the first view that was not found.
    int id;
    missingId: {
      // This snake_case ID fills btnDeleteVideo; renaming the ID in the layout changes which
      // constant this line must use.
      id = R.id.btn_delete_video;
      ImageButton btnDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVideo == null) {
        break missingId;
      }

      id = R.id.btn_play_offline;
      Button btnPlayOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayOffline == null) {
        break missingId;
      }

      id = R.id.tv_badge_sec;
      TextView tvBadgeSec = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeSec == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_size;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Runs only once all six lookups have succeeded; the card cast comes last, so a root of
      // another type throws ClassCastException instead.
      return new ItemOfflineVideoBinding((MaterialCardView) rootView, btnDeleteVideo, btnPlayOffline,
          tvBadgeSec, tvCourseTitle, tvVideoSize, tvVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the number, goes into the message so the missing snake_case ID can be
    // read directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
