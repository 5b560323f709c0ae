/*
 * Wraps the login screen's inflated layout in an object holding typed, non-null references to its
 * ScrollView root and to each named child: the sign-in fields and their input layouts, the login,
 * biometric and demo buttons, the containers, the progress bar and the text labels. Both inflate
 * overloads load R.layout.activity_login and pass its root to bind. bind finds each child by ID
 * and only then calls the private constructor; it can also be called on a view tree inflated
 * elsewhere. Every reference is fixed once built, so callers read the public fields instead of
 * calling findViewById again.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderex.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed as ScrollView because bind casts the layout's top element to
   * that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnBiometricUnlock;

  @NonNull
  public final MaterialButton btnDemoInstructor;

  @NonNull
  public final MaterialButton btnDemoStudent;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final LinearLayout llBrandBadge;

  @NonNull
  public final LinearLayout llDemoButtons;

  @NonNull
  public final LinearLayout llGlassCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvDemoHeader;

  @NonNull
  public final TextView tvLoginSubtitle;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvMentorName;

  @NonNull
  public final TextView tvMentorSubtitle;

  @NonNull
  public final TextView tvRegisterLink;

  /**
   * Private, so instances only come from bind, which has checked every argument against null
   * first; each field is assigned once here and never changes.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnBiometricUnlock, @NonNull MaterialButton btnDemoInstructor,
      @NonNull MaterialButton btnDemoStudent, @NonNull MaterialButton btnLogin,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword,
      @NonNull LinearLayout llBrandBadge, @NonNull LinearLayout llDemoButtons,
      @NonNull LinearLayout llGlassCard, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvDemoHeader, @NonNull TextView tvLoginSubtitle,
      @NonNull TextView tvLoginTitle, @NonNull TextView tvMentorName,
      @NonNull TextView tvMentorSubtitle, @NonNull TextView tvRegisterLink) {
    this.rootView = rootView;
    this.btnBiometricUnlock = btnBiometricUnlock;
    this.btnDemoInstructor = btnDemoInstructor;
    this.btnDemoStudent = btnDemoStudent;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.llBrandBadge = llBrandBadge;
    this.llDemoButtons = llDemoButtons;
    this.llGlassCard = llGlassCard;
    this.progressBar = progressBar;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvDemoHeader = tvDemoHeader;
    this.tvLoginSubtitle = tvLoginSubtitle;
    this.tvLoginTitle = tvLoginTitle;
    this.tvMentorName = tvMentorName;
    this.tvMentorSubtitle = tvMentorSubtitle;
    this.tvRegisterLink = tvRegisterLink;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build the root's layout params; attaching is done separately
   * by addView, and only when attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs in order to cast it to ScrollView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // May throw NullPointerException if the inflated layout lacks one of the required IDs.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break out of this labeled block skips the return at its end and falls through to the throw
    // below, with id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.btnBiometricUnlock;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // ID; the result type comes from the variable, so a view of another class under this ID
      // throws ClassCastException here.
      MaterialButton btnBiometricUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBiometricUnlock == null) {
        break missingId;
      }

      id = R.id.btnDemoInstructor;
      MaterialButton btnDemoInstructor = ViewBindings.findChildViewById(rootView, id);
      if (btnDemoInstructor == null) {
        break missingId;
      }

      id = R.id.btnDemoStudent;
      MaterialButton btnDemoStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnDemoStudent == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Example: if the layout had all four buttons but no etEmail, the button lookups succeed, id
      // is set to R.id.etEmail, the null check breaks out, and the message names etEmail.
      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.llBrandBadge;
      LinearLayout llBrandBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBrandBadge == null) {
        break missingId;
      }

      id = R.id.llDemoButtons;
      LinearLayout llDemoButtons = ViewBindings.findChildViewById(rootView, id);
      if (llDemoButtons == null) {
        break missingId;
      }

      id = R.id.llGlassCard;
      LinearLayout llGlassCard = ViewBindings.findChildViewById(rootView, id);
      if (llGlassCard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvDemoHeader;
      TextView tvDemoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoHeader == null) {
        break missingId;
      }

      id = R.id.tvLoginSubtitle;
      TextView tvLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.tvLoginTitle;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tvMentorName;
      TextView tvMentorName = ViewBindings.findChildViewById(rootView, id);
      if (tvMentorName == null) {
        break missingId;
      }

      id = R.id.tvMentorSubtitle;
      TextView tvMentorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMentorSubtitle == null) {
        break missingId;
      }

      id = R.id.tvRegisterLink;
      TextView tvRegisterLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterLink == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast needs the layout's top element to be
      // a ScrollView.
      return new ActivityLoginBinding((ScrollView) rootView, btnBiometricUnlock, btnDemoInstructor,
          btnDemoStudent, btnLogin, etEmail, etPassword, llBrandBadge, llDemoButtons, llGlassCard,
          progressBar, tilEmail, tilPassword, tvDemoHeader, tvLoginSubtitle, tvLoginTitle,
          tvMentorName, tvMentorSubtitle, tvRegisterLink);
    }
    // Turns the numeric ID into its resource name, such as "com.evderex.app:id/btnLogin", so the
    // message names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so a binding is either complete or absent, which is what
    // lets every public field be marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
