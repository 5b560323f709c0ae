/*
 * Holds typed references to the eight views of a layout whose root is a ConstraintLayout. inflate
 * creates the tree detached, optionally adds it to a parent, and passes the root to bind. bind
 * resolves each view by id in alphabetical order. A single missing view aborts binding with an
 * exception that names it; otherwise the private constructor stores all eight views as non-null
 * fields.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderex.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityFlashcardsDeckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned once in the constructor, like the other public fields, and guaranteed non-null
   * because bind constructs an instance only after every lookup succeeds.
   */
  @NonNull
  public final MaterialButton btnMastered;

  @NonNull
  public final MaterialButton btnNeedsWork;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final LinearProgressIndicator deckProgress;

  @NonNull
  public final TextView tvCardContent;

  @NonNull
  public final TextView tvCardCounter;

  @NonNull
  public final TextView tvCardSideTag;

  @NonNull
  public final TextView tvDeckTitle;

  /**
   * Takes the root and eight views in the same order as the lookups in bind. Any new view needs a
   * field, a parameter here and a matching lookup block there.
   */
  private ActivityFlashcardsDeckBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMastered, @NonNull MaterialButton btnNeedsWork,
      @NonNull MaterialCardView cardContainer, @NonNull LinearProgressIndicator deckProgress,
      @NonNull TextView tvCardContent, @NonNull TextView tvCardCounter,
      @NonNull TextView tvCardSideTag, @NonNull TextView tvDeckTitle) {
    this.rootView = rootView;
    this.btnMastered = btnMastered;
    this.btnNeedsWork = btnNeedsWork;
    this.cardContainer = cardContainer;
    this.deckProgress = deckProgress;
    this.tvCardContent = tvCardContent;
    this.tvCardCounter = tvCardCounter;
    this.tvCardSideTag = tvCardSideTag;
    this.tvDeckTitle = tvDeckTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashcardsDeckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false, so the returned view is the layout root rather than parent.
   * When attachToParent is true, the root is added afterwards, and a null parent then throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityFlashcardsDeckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flashcards_deck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashcardsDeckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Eight lookups run in order, and the first miss ends them. If only deckProgress is missing,
    // btnMastered, btnNeedsWork and cardContainer resolve, the fourth lookup breaks with id
    // holding R.id.deckProgress, and the last four are skipped.
    missingId: {
      id = R.id.btnMastered;
      MaterialButton btnMastered = ViewBindings.findChildViewById(rootView, id);
      if (btnMastered == null) {
        break missingId;
      }

      id = R.id.btnNeedsWork;
      MaterialButton btnNeedsWork = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedsWork == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.deckProgress;
      LinearProgressIndicator deckProgress = ViewBindings.findChildViewById(rootView, id);
      if (deckProgress == null) {
        break missingId;
      }

      id = R.id.tvCardContent;
      TextView tvCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCardContent == null) {
        break missingId;
      }

      id = R.id.tvCardCounter;
      TextView tvCardCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCounter == null) {
        break missingId;
      }

      id = R.id.tvCardSideTag;
      TextView tvCardSideTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSideTag == null) {
        break missingId;
      }

      id = R.id.tvDeckTitle;
      TextView tvDeckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeckTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityFlashcardsDeckBinding((ConstraintLayout) rootView, btnMastered,
          btnNeedsWork, cardContainer, deckProgress, tvCardContent, tvCardCounter, tvCardSideTag,
          tvDeckTitle);
    }
    // Turns the numeric id into a readable name such as "com.evderex.app:id/deckProgress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
