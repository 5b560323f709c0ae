/*
 * Keeps typed references to the views of the fragment_profile layout so callers can reach each one
 * without searching the tree again. An instance comes from one of the inflate overloads, which
 * build the view tree and pass it to bind, or from calling bind on a tree that already exists.
 * bind looks up each required child by ID in a fixed order and, only if all are found, hands them
 * with the ScrollView root to the private constructor. The first ID that is not found ends the
 * search and is reported in a NullPointerException. The references never change after
 * construction, so one instance stays tied to one inflated tree.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderex.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Every public field is final and is set only from a lookup that bind has already checked for
 * null, so code holding an instance can use any field without a null check.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each button, switch and text view below holds the view with the matching ID in the layout;
   * this class sets no text, state or listeners on them.
   */
  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnOpenAmbassador;

  @NonNull
  public final MaterialButton btnOpenAyurPass;

  @NonNull
  public final MaterialButton btnOpenCertificates;

  @NonNull
  public final MaterialButton btnOpenCockpit;

  @NonNull
  public final MaterialButton btnOpenInstitutional;

  @NonNull
  public final MaterialButton btnOpenInstructorStudio;

  @NonNull
  public final MaterialButton btnOpenLeaderboard;

  @NonNull
  public final MaterialSwitch switchBiometric;

  @NonNull
  public final MaterialSwitch switchDarkMode;

  @NonNull
  public final TextView tvAvatarCircle;

  @NonNull
  public final TextView tvEnrolledCount;

  @NonNull
  public final TextView tvStreakCount;

  @NonNull
  public final TextView tvThemeTitle;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRoleBadge;

  @NonNull
  public final TextView tvXpPoints;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * passed its null check first.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnLogout,
      @NonNull MaterialButton btnOpenAmbassador, @NonNull MaterialButton btnOpenAyurPass,
      @NonNull MaterialButton btnOpenCertificates, @NonNull MaterialButton btnOpenCockpit,
      @NonNull MaterialButton btnOpenInstitutional,
      @NonNull MaterialButton btnOpenInstructorStudio,
      @NonNull MaterialButton btnOpenLeaderboard, @NonNull MaterialSwitch switchBiometric,
      @NonNull MaterialSwitch switchDarkMode, @NonNull TextView tvAvatarCircle,
      @NonNull TextView tvEnrolledCount, @NonNull TextView tvStreakCount,
      @NonNull TextView tvThemeTitle, @NonNull TextView tvUserEmail, @NonNull TextView tvUserName,
      @NonNull TextView tvUserRoleBadge, @NonNull TextView tvXpPoints) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnOpenAmbassador = btnOpenAmbassador;
    this.btnOpenAyurPass = btnOpenAyurPass;
    this.btnOpenCertificates = btnOpenCertificates;
    this.btnOpenCockpit = btnOpenCockpit;
    this.btnOpenInstitutional = btnOpenInstitutional;
    this.btnOpenInstructorStudio = btnOpenInstructorStudio;
    this.btnOpenLeaderboard = btnOpenLeaderboard;
    this.switchBiometric = switchBiometric;
    this.switchDarkMode = switchDarkMode;
    this.tvAvatarCircle = tvAvatarCircle;
    this.tvEnrolledCount = tvEnrolledCount;
    this.tvStreakCount = tvStreakCount;
    this.tvThemeTitle = tvThemeTitle;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.tvUserRoleBadge = tvUserRoleBadge;
    this.tvXpPoints = tvXpPoints;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same root on every call, the view that callers place on screen.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root layout
    // parameters suited to that parent while leaving the attach to the next step. Passing true
    // with a null parent reaches parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout with a missing view throws only after its root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the ID tried most recently, so when a break leaves the block it still names the view
    // that was not found.
    int id;
    // Any break skips the return at the end of this block and continues to the error code that
    // follows it.
    missingId: {
      id = R.id.btnLogout;
      // findChildViewById searches below the root but not the root itself. A null result means no
      // descendant has this ID; a view with this ID but of another type would fail the assignment
      // with ClassCastException instead.
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnOpenAmbassador;
      MaterialButton btnOpenAmbassador = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAmbassador == null) {
        break missingId;
      }

      id = R.id.btnOpenAyurPass;
      MaterialButton btnOpenAyurPass = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAyurPass == null) {
        break missingId;
      }

      id = R.id.btnOpenCertificates;
      MaterialButton btnOpenCertificates = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCertificates == null) {
        break missingId;
      }

      id = R.id.btnOpenCockpit;
      MaterialButton btnOpenCockpit = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCockpit == null) {
        break missingId;
      }

      id = R.id.btnOpenInstitutional;
      MaterialButton btnOpenInstitutional = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenInstitutional == null) {
        break missingId;
      }

      id = R.id.btnOpenInstructorStudio;
      MaterialButton btnOpenInstructorStudio = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenInstructorStudio == null) {
        break missingId;
      }

      id = R.id.btnOpenLeaderboard;
      MaterialButton btnOpenLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLeaderboard == null) {
        break missingId;
      }

      // The checks run in a fixed order and stop at the first miss; if both switchBiometric and
      // tvXpPoints were absent, the message would name switchBiometric only.
      id = R.id.switchBiometric;
      MaterialSwitch switchBiometric = ViewBindings.findChildViewById(rootView, id);
      if (switchBiometric == null) {
        break missingId;
      }

      id = R.id.switchDarkMode;
      MaterialSwitch switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      id = R.id.tvAvatarCircle;
      TextView tvAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarCircle == null) {
        break missingId;
      }

      id = R.id.tvEnrolledCount;
      TextView tvEnrolledCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrolledCount == null) {
        break missingId;
      }

      id = R.id.tvStreakCount;
      TextView tvStreakCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakCount == null) {
        break missingId;
      }

      id = R.id.tvThemeTitle;
      TextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserRoleBadge;
      TextView tvUserRoleBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRoleBadge == null) {
        break missingId;
      }

      id = R.id.tvXpPoints;
      TextView tvXpPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvXpPoints == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ScrollView
      // throws ClassCastException here, not the missing-view error.
      return new FragmentProfileBinding((ScrollView) rootView, btnLogout, btnOpenAmbassador,
          btnOpenAyurPass, btnOpenCertificates, btnOpenCockpit, btnOpenInstitutional,
          btnOpenInstructorStudio, btnOpenLeaderboard, switchBiometric, switchDarkMode,
          tvAvatarCircle, tvEnrolledCount, tvStreakCount, tvThemeTitle, tvUserEmail, tvUserName,
          tvUserRoleBadge, tvXpPoints);
    }
    // Reached only through a break above. The resource name, in the form
    // com.evderex.app:id/btnLogout, gives a readable message where the raw integer would not.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a broken layout and reported with the resource name, so the
    // failure points at the ID to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
