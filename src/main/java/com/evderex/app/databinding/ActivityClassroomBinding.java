/*
 * Holds typed references to the eleven views of a layout whose root is a ConstraintLayout. inflate
 * always inflates unattached, optionally adds the root to a parent, and then passes that root to
 * bind. bind resolves each view by id in a fixed order and constructs the binding only if none is
 * missing. Otherwise it throws with the name of the first missing id, so callers can rely on every
 * public field being non-null.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderex.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityClassroomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor and is non-null for the
   * binding's lifetime, because bind refuses to build an instance otherwise.
   */
  @NonNull
  public final MaterialButton btnOpenPdf;

  @NonNull
  public final MaterialButton btnSaveNote;

  @NonNull
  public final MaterialButton btnToggleAudioMode;

  @NonNull
  public final MaterialButton btnToggleComplete;

  @NonNull
  public final TextInputEditText etLessonNote;

  @NonNull
  public final LinearLayout layoutAudioOverlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvOfflineBadge;

  @NonNull
  public final TextView tvWatermark;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Takes the root plus eleven views in the same alphabetical order in which bind looks them up.
   * Adding a view means adding a field, a parameter here, an assignment and a lookup block in
   * bind.
   */
  private ActivityClassroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOpenPdf, @NonNull MaterialButton btnSaveNote,
      @NonNull MaterialButton btnToggleAudioMode, @NonNull MaterialButton btnToggleComplete,
      @NonNull TextInputEditText etLessonNote, @NonNull LinearLayout layoutAudioOverlay,
      @NonNull PlayerView playerView, @NonNull TextView tvLessonTitle,
      @NonNull TextView tvOfflineBadge, @NonNull TextView tvWatermark,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.btnOpenPdf = btnOpenPdf;
    this.btnSaveNote = btnSaveNote;
    this.btnToggleAudioMode = btnToggleAudioMode;
    this.btnToggleComplete = btnToggleComplete;
    this.etLessonNote = etLessonNote;
    this.layoutAudioOverlay = layoutAudioOverlay;
    this.playerView = playerView;
    this.tvLessonTitle = tvLessonTitle;
    this.tvOfflineBadge = tvOfflineBadge;
    this.tvWatermark = tvWatermark;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false even when attachToParent is true, then adds the root itself. This
   * way bind always receives the layout's own root: inflating with attach true would return parent
   * instead.
   */
  @NonNull
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassroomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookups run in alphabetical field order and stop at the first miss. If etLessonNote and
    // tvWatermark were both absent, the first four lookups succeed, the fifth sets id to
    // R.id.etLessonNote and breaks, and tvWatermark is never checked or reported.
    missingId: {
      id = R.id.btnOpenPdf;
      MaterialButton btnOpenPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPdf == null) {
        break missingId;
      }

      id = R.id.btnSaveNote;
      MaterialButton btnSaveNote = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveNote == null) {
        break missingId;
      }

      id = R.id.btnToggleAudioMode;
      MaterialButton btnToggleAudioMode = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleAudioMode == null) {
        break missingId;
      }

      id = R.id.btnToggleComplete;
      MaterialButton btnToggleComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleComplete == null) {
        break missingId;
      }

      id = R.id.etLessonNote;
      TextInputEditText etLessonNote = ViewBindings.findChildViewById(rootView, id);
      if (etLessonNote == null) {
        break missingId;
      }

      id = R.id.layoutAudioOverlay;
      LinearLayout layoutAudioOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioOverlay == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvLessonTitle;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      id = R.id.tvOfflineBadge;
      TextView tvOfflineBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineBadge == null) {
        break missingId;
      }

      id = R.id.tvWatermark;
      TextView tvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityClassroomBinding((ConstraintLayout) rootView, btnOpenPdf, btnSaveNote,
          btnToggleAudioMode, btnToggleComplete, etLessonNote, layoutAudioOverlay, playerView,
          tvLessonTitle, tvOfflineBadge, tvWatermark, videoContainer);
    }
    // getResourceName gives "package:type/entry", e.g. "com.evderex.app:id/playerView".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException naming that view, raised at bind time
    // rather than at the first later use of its field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
