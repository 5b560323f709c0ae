/*
 * Binds the splash screen layout to typed fields. Its ConstraintLayout root holds an icon
 * container and logo, a glow view, branding, shloka and footer containers, a linear progress
 * indicator, and text views for titles, status, edition and version. Inflating
 * R.layout.activity_splash passes the root to bind, which looks up all thirteen children in a
 * fixed order. It calls the private constructor only once each child is found. Any missing ID ends
 * bind with a NullPointerException naming that resource, so a returned binding never holds a null
 * field.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderex.app.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flIconContainer;

  /**
   * Typed as plain View, so the lookup below accepts any view class under this ID, and callers get
   * only View methods on it.
   */
  @NonNull
  public final View glowTop;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final LinearLayout llCenterBranding;

  @NonNull
  public final LinearLayout llFooterContainer;

  @NonNull
  public final LinearLayout llShlokaBox;

  /**
   * LinearProgressIndicator comes from the Material components library; the layout must declare
   * that class or a subclass under splashProgressBar, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator splashProgressBar;

  @NonNull
  public final TextView tvEditionBadge;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSanskritShloka;

  @NonNull
  public final TextView tvSplashStatus;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvVersionDetails;

  /**
   * Private; every argument has passed a null check in bind before reaching here, and each field
   * is assigned exactly once.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flIconContainer, @NonNull View glowTop, @NonNull ImageView ivSplashLogo,
      @NonNull LinearLayout llCenterBranding, @NonNull LinearLayout llFooterContainer,
      @NonNull LinearLayout llShlokaBox, @NonNull LinearProgressIndicator splashProgressBar,
      @NonNull TextView tvEditionBadge, @NonNull TextView tvMainTitle,
      @NonNull TextView tvSanskritShloka, @NonNull TextView tvSplashStatus,
      @NonNull TextView tvSubTitle, @NonNull TextView tvVersionDetails) {
    this.rootView = rootView;
    this.flIconContainer = flIconContainer;
    this.glowTop = glowTop;
    this.ivSplashLogo = ivSplashLogo;
    this.llCenterBranding = llCenterBranding;
    this.llFooterContainer = llFooterContainer;
    this.llShlokaBox = llShlokaBox;
    this.splashProgressBar = splashProgressBar;
    this.tvEditionBadge = tvEditionBadge;
    this.tvMainTitle = tvMainTitle;
    this.tvSanskritShloka = tvSanskritShloka;
    this.tvSplashStatus = tvSplashStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvVersionDetails = tvVersionDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's root for bind's cast; addView attaches it only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The message names only the first absent view: if tvSplashStatus and tvVersionDetails are
    // both missing, id stops at R.id.tvSplashStatus and tvVersionDetails is never checked.
    missingId: {
      id = R.id.flIconContainer;
      FrameLayout flIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (flIconContainer == null) {
        break missingId;
      }

      id = R.id.glowTop;
      View glowTop = ViewBindings.findChildViewById(rootView, id);
      if (glowTop == null) {
        break missingId;
      }

      id = R.id.ivSplashLogo;
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.llCenterBranding;
      LinearLayout llCenterBranding = ViewBindings.findChildViewById(rootView, id);
      if (llCenterBranding == null) {
        break missingId;
      }

      id = R.id.llFooterContainer;
      LinearLayout llFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFooterContainer == null) {
        break missingId;
      }

      id = R.id.llShlokaBox;
      LinearLayout llShlokaBox = ViewBindings.findChildViewById(rootView, id);
      if (llShlokaBox == null) {
        break missingId;
      }

      id = R.id.splashProgressBar;
      LinearProgressIndicator splashProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressBar == null) {
        break missingId;
      }

      id = R.id.tvEditionBadge;
      TextView tvEditionBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvEditionBadge == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSanskritShloka;
      TextView tvSanskritShloka = ViewBindings.findChildViewById(rootView, id);
      if (tvSanskritShloka == null) {
        break missingId;
      }

      id = R.id.tvSplashStatus;
      TextView tvSplashStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashStatus == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionDetails;
      TextView tvVersionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionDetails == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException
      // even after every lookup has succeeded.
      return new ActivitySplashBinding((ConstraintLayout) rootView, flIconContainer, glowTop,
          ivSplashLogo, llCenterBranding, llFooterContainer, llShlokaBox, splashProgressBar,
          tvEditionBadge, tvMainTitle, tvSanskritShloka, tvSplashStatus, tvSubTitle,
          tvVersionDetails);
    }
    // getResourceName turns the numeric id into a "package:type/name" string, for example one
    // ending in "id/tvSplashStatus", which concat then appends to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
