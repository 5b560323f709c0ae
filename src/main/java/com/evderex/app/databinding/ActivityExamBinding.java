/*
 * Holds typed references to the nineteen views of a layout whose root is a ConstraintLayout. The
 * flow is inflate, then bind, then the constructor. inflate produces a detached root and
 * optionally adds it to a parent. bind looks up each view beneath that root by id and stops at the
 * first one it cannot find. Only a fully resolved set reaches the private constructor, so every
 * public field is non-null and the instance can be used as soon as bind returns.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderex.app.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityExamBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once by the constructor and never changes. Its non-null
   * guarantee rests entirely on the checks in bind.
   */
  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnMarkReview;

  @NonNull
  public final MaterialButton btnSaveNext;

  @NonNull
  public final MaterialButton btnSubmitExam;

  @NonNull
  public final MaterialButton btnToggleLanguage;

  @NonNull
  public final LinearLayout cockpitFooter;

  @NonNull
  public final LinearLayout cockpitHeader;

  @NonNull
  public final ImageView ivQuestionImage;

  @NonNull
  public final ImageView ivQuestionOptionsImage;

  /**
   * The four radio buttons and rgOptions are looked up independently of one another. bind does not
   * check that the buttons sit inside the group, only that each id resolves under the root.
   */
  @NonNull
  public final RadioButton rbOptionA;

  @NonNull
  public final RadioButton rbOptionB;

  @NonNull
  public final RadioButton rbOptionC;

  @NonNull
  public final RadioButton rbOptionD;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final ScrollView svQuestion;

  @NonNull
  public final TextView tvQuestionMarks;

  @NonNull
  public final TextView tvQuestionNumber;

  @NonNull
  public final TextView tvQuestionPrompt;

  @NonNull
  public final TextView tvTimer;

  /**
   * Receives the root and nineteen views in lookup order. This argument list and the return
   * statement in bind must stay in step: several parameters share a type, so swapping two of them
   * would still compile and silently bind the wrong view.
   */
  private ActivityExamBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClear,
      @NonNull MaterialButton btnMarkReview, @NonNull MaterialButton btnSaveNext,
      @NonNull MaterialButton btnSubmitExam, @NonNull MaterialButton btnToggleLanguage,
      @NonNull LinearLayout cockpitFooter, @NonNull LinearLayout cockpitHeader,
      @NonNull ImageView ivQuestionImage, @NonNull ImageView ivQuestionOptionsImage,
      @NonNull RadioButton rbOptionA, @NonNull RadioButton rbOptionB,
      @NonNull RadioButton rbOptionC, @NonNull RadioButton rbOptionD,
      @NonNull RadioGroup rgOptions, @NonNull ScrollView svQuestion,
      @NonNull TextView tvQuestionMarks, @NonNull TextView tvQuestionNumber,
      @NonNull TextView tvQuestionPrompt, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnMarkReview = btnMarkReview;
    this.btnSaveNext = btnSaveNext;
    this.btnSubmitExam = btnSubmitExam;
    this.btnToggleLanguage = btnToggleLanguage;
    this.cockpitFooter = cockpitFooter;
    this.cockpitHeader = cockpitHeader;
    this.ivQuestionImage = ivQuestionImage;
    this.ivQuestionOptionsImage = ivQuestionOptionsImage;
    this.rbOptionA = rbOptionA;
    this.rbOptionB = rbOptionB;
    this.rbOptionC = rbOptionC;
    this.rbOptionD = rbOptionD;
    this.rgOptions = rgOptions;
    this.svQuestion = svQuestion;
    this.tvQuestionMarks = tvQuestionMarks;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvQuestionPrompt = tvQuestionPrompt;
    this.tvTimer = tvTimer;
  }

  /**
   * Returns the view that was passed to bind, not any parent it was added to, and returns the same
   * instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without a parent to take layout params from.
   */
  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size the layout params, and attach stays false so that bind
    // receives the layout root. If attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Only the first missing view is reported. With btnClear and tvTimer both absent, the very
    // first lookup breaks with id set to R.id.btnClear. tvTimer is named only after btnClear
    // exists and the seventeen lookups between them pass.
    missingId: {
      id = R.id.btnClear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnMarkReview;
      MaterialButton btnMarkReview = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkReview == null) {
        break missingId;
      }

      id = R.id.btnSaveNext;
      MaterialButton btnSaveNext = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveNext == null) {
        break missingId;
      }

      id = R.id.btnSubmitExam;
      MaterialButton btnSubmitExam = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitExam == null) {
        break missingId;
      }

      id = R.id.btnToggleLanguage;
      MaterialButton btnToggleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleLanguage == null) {
        break missingId;
      }

      id = R.id.cockpitFooter;
      LinearLayout cockpitFooter = ViewBindings.findChildViewById(rootView, id);
      if (cockpitFooter == null) {
        break missingId;
      }

      id = R.id.cockpitHeader;
      LinearLayout cockpitHeader = ViewBindings.findChildViewById(rootView, id);
      if (cockpitHeader == null) {
        break missingId;
      }

      id = R.id.ivQuestionImage;
      ImageView ivQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionImage == null) {
        break missingId;
      }

      id = R.id.ivQuestionOptionsImage;
      ImageView ivQuestionOptionsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionOptionsImage == null) {
        break missingId;
      }

      id = R.id.rbOptionA;
      RadioButton rbOptionA = ViewBindings.findChildViewById(rootView, id);
      if (rbOptionA == null) {
        break missingId;
      }

      id = R.id.rbOptionB;
      RadioButton rbOptionB = ViewBindings.findChildViewById(rootView, id);
      if (rbOptionB == null) {
        break missingId;
      }

      id = R.id.rbOptionC;
      RadioButton rbOptionC = ViewBindings.findChildViewById(rootView, id);
      if (rbOptionC == null) {
        break missingId;
      }

      id = R.id.rbOptionD;
      RadioButton rbOptionD = ViewBindings.findChildViewById(rootView, id);
      if (rbOptionD == null) {
        break missingId;
      }

      id = R.id.rgOptions;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.svQuestion;
      ScrollView svQuestion = ViewBindings.findChildViewById(rootView, id);
      if (svQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionMarks;
      TextView tvQuestionMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionMarks == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tvQuestionPrompt;
      TextView tvQuestionPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPrompt == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityExamBinding((ConstraintLayout) rootView, btnClear, btnMarkReview,
          btnSaveNext, btnSubmitExam, btnToggleLanguage, cockpitFooter, cockpitHeader,
          ivQuestionImage, ivQuestionOptionsImage, rbOptionA, rbOptionB, rbOptionC, rbOptionD,
          rgOptions, svQuestion, tvQuestionMarks, tvQuestionNumber, tvQuestionPrompt, tvTimer);
    }
    // For the last lookup this yields "com.evderex.app:id/tvTimer".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into a readable name, so the exception names the view
    // instead of showing a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
