/*
 * Looks up the views of the fragment_ayur_vault layout once and keeps them as fields: 23 cards,
 * four chips, a chip group and a linear layout, under a NestedScrollView root. Callers get an
 * instance either from an inflate overload, which inflates the layout and hands its root to bind,
 * or by calling bind on a view already inflated from that layout. bind finds every required view
 * by id before the private constructor runs, so a returned binding never holds a null field. The
 * first id that cannot be found ends the call with an exception naming it.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderex.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentAyurVaultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This and the other 22 card fields are set once by bind and never reassigned; each holds the
   * view found below the root with the matching id.
   */
  @NonNull
  public final MaterialCardView cardAyurDose;

  @NonNull
  public final MaterialCardView cardClinicalHub;

  @NonNull
  public final MaterialCardView cardComparative;

  @NonNull
  public final MaterialCardView cardCustomBuilder;

  @NonNull
  public final MaterialCardView cardDravyaguna;

  @NonNull
  public final MaterialCardView cardEmr;

  @NonNull
  public final MaterialCardView cardFlashcards;

  @NonNull
  public final MaterialCardView cardLeague;

  @NonNull
  public final MaterialCardView cardLiveRoom;

  @NonNull
  public final MaterialCardView cardMentorship;

  @NonNull
  public final MaterialCardView cardOfflineVault;

  @NonNull
  public final MaterialCardView cardOmrSheet;

  @NonNull
  public final MaterialCardView cardPrakriti;

  @NonNull
  public final MaterialCardView cardPredictor;

  @NonNull
  public final MaterialCardView cardPyqArchive;

  @NonNull
  public final MaterialCardView cardQuestionBank;

  @NonNull
  public final MaterialCardView cardQuizBot;

  @NonNull
  public final MaterialCardView cardQuizDuel;

  @NonNull
  public final MaterialCardView cardRituCharya;

  @NonNull
  public final MaterialCardView cardSamhitaPod;

  @NonNull
  public final MaterialCardView cardShlokaOcr;

  @NonNull
  public final MaterialCardView cardStudyCircles;

  @NonNull
  public final MaterialCardView cardTrendAnalysis;

  /**
   * The four Chip fields and the ChipGroup below are separate lookups, and the binding records no
   * link between a chip and the group.
   */
  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipClinical;

  @NonNull
  public final Chip chipExam;

  @NonNull
  public final ChipGroup chipGroupVault;

  @NonNull
  public final Chip chipSamhita;

  @NonNull
  public final LinearLayout layoutVaultCards;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked for null before it gets here.
   */
  private FragmentAyurVaultBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardAyurDose, @NonNull MaterialCardView cardClinicalHub,
      @NonNull MaterialCardView cardComparative, @NonNull MaterialCardView cardCustomBuilder,
      @NonNull MaterialCardView cardDravyaguna, @NonNull MaterialCardView cardEmr,
      @NonNull MaterialCardView cardFlashcards, @NonNull MaterialCardView cardLeague,
      @NonNull MaterialCardView cardLiveRoom, @NonNull MaterialCardView cardMentorship,
      @NonNull MaterialCardView cardOfflineVault, @NonNull MaterialCardView cardOmrSheet,
      @NonNull MaterialCardView cardPrakriti, @NonNull MaterialCardView cardPredictor,
      @NonNull MaterialCardView cardPyqArchive, @NonNull MaterialCardView cardQuestionBank,
      @NonNull MaterialCardView cardQuizBot, @NonNull MaterialCardView cardQuizDuel,
      @NonNull MaterialCardView cardRituCharya, @NonNull MaterialCardView cardSamhitaPod,
      @NonNull MaterialCardView cardShlokaOcr, @NonNull MaterialCardView cardStudyCircles,
      @NonNull MaterialCardView cardTrendAnalysis, @NonNull Chip chipAll, @NonNull Chip chipClinical,
      @NonNull Chip chipExam, @NonNull ChipGroup chipGroupVault, @NonNull Chip chipSamhita,
      @NonNull LinearLayout layoutVaultCards) {
    this.rootView = rootView;
    this.cardAyurDose = cardAyurDose;
    this.cardClinicalHub = cardClinicalHub;
    this.cardComparative = cardComparative;
    this.cardCustomBuilder = cardCustomBuilder;
    this.cardDravyaguna = cardDravyaguna;
    this.cardEmr = cardEmr;
    this.cardFlashcards = cardFlashcards;
    this.cardLeague = cardLeague;
    this.cardLiveRoom = cardLiveRoom;
    this.cardMentorship = cardMentorship;
    this.cardOfflineVault = cardOfflineVault;
    this.cardOmrSheet = cardOmrSheet;
    this.cardPrakriti = cardPrakriti;
    this.cardPredictor = cardPredictor;
    this.cardPyqArchive = cardPyqArchive;
    this.cardQuestionBank = cardQuestionBank;
    this.cardQuizBot = cardQuizBot;
    this.cardQuizDuel = cardQuizDuel;
    this.cardRituCharya = cardRituCharya;
    this.cardSamhitaPod = cardSamhitaPod;
    this.cardShlokaOcr = cardShlokaOcr;
    this.cardStudyCircles = cardStudyCircles;
    this.cardTrendAnalysis = cardTrendAnalysis;
    this.chipAll = chipAll;
    this.chipClinical = chipClinical;
    this.chipExam = chipExam;
    this.chipGroupVault = chipGroupVault;
    this.chipSamhita = chipSamhita;
    this.layoutVaultCards = layoutVaultCards;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll-view
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAyurVaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and is
    // not attached anywhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAyurVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than parent, which is what bind needs; parent, when given, still supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.fragment_ayur_vault, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAyurVaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block: each failed lookup breaks out of it to the throw at the end, and the only
    // normal exit is the return after the last lookup, so the exception is reached only when a
    // view is missing.
    missingId: {
      // id is set before every lookup so that, when a break happens, it still holds the id of the
      // view that was not found. Lookups run in field order, so if both cardEmr and chipExam were
      // missing, the message would name cardEmr and chipExam would never be checked.
      id = R.id.cardAyurDose;
      // findChildViewById searches the views below rootView for the id; a null result here or in
      // any later lookup aborts the whole sequence.
      MaterialCardView cardAyurDose = ViewBindings.findChildViewById(rootView, id);
      if (cardAyurDose == null) {
        break missingId;
      }

      id = R.id.cardClinicalHub;
      MaterialCardView cardClinicalHub = ViewBindings.findChildViewById(rootView, id);
      if (cardClinicalHub == null) {
        break missingId;
      }

      id = R.id.cardComparative;
      MaterialCardView cardComparative = ViewBindings.findChildViewById(rootView, id);
      if (cardComparative == null) {
        break missingId;
      }

      id = R.id.cardCustomBuilder;
      MaterialCardView cardCustomBuilder = ViewBindings.findChildViewById(rootView, id);
      if (cardCustomBuilder == null) {
        break missingId;
      }

      id = R.id.cardDravyaguna;
      MaterialCardView cardDravyaguna = ViewBindings.findChildViewById(rootView, id);
      if (cardDravyaguna == null) {
        break missingId;
      }

      id = R.id.cardEmr;
      MaterialCardView cardEmr = ViewBindings.findChildViewById(rootView, id);
      if (cardEmr == null) {
        break missingId;
      }

      id = R.id.cardFlashcards;
      MaterialCardView cardFlashcards = ViewBindings.findChildViewById(rootView, id);
      if (cardFlashcards == null) {
        break missingId;
      }

      id = R.id.cardLeague;
      MaterialCardView cardLeague = ViewBindings.findChildViewById(rootView, id);
      if (cardLeague == null) {
        break missingId;
      }

      id = R.id.cardLiveRoom;
      MaterialCardView cardLiveRoom = ViewBindings.findChildViewById(rootView, id);
      if (cardLiveRoom == null) {
        break missingId;
      }

      id = R.id.cardMentorship;
      MaterialCardView cardMentorship = ViewBindings.findChildViewById(rootView, id);
      if (cardMentorship == null) {
        break missingId;
      }

      id = R.id.cardOfflineVault;
      MaterialCardView cardOfflineVault = ViewBindings.findChildViewById(rootView, id);
      if (cardOfflineVault == null) {
        break missingId;
      }

      id = R.id.cardOmrSheet;
      MaterialCardView cardOmrSheet = ViewBindings.findChildViewById(rootView, id);
      if (cardOmrSheet == null) {
        break missingId;
      }

      id = R.id.cardPrakriti;
      MaterialCardView cardPrakriti = ViewBindings.findChildViewById(rootView, id);
      if (cardPrakriti == null) {
        break missingId;
      }

      id = R.id.cardPredictor;
      MaterialCardView cardPredictor = ViewBindings.findChildViewById(rootView, id);
      if (cardPredictor == null) {
        break missingId;
      }

      id = R.id.cardPyqArchive;
      MaterialCardView cardPyqArchive = ViewBindings.findChildViewById(rootView, id);
      if (cardPyqArchive == null) {
        break missingId;
      }

      id = R.id.cardQuestionBank;
      MaterialCardView cardQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (cardQuestionBank == null) {
        break missingId;
      }

      id = R.id.cardQuizBot;
      MaterialCardView cardQuizBot = ViewBindings.findChildViewById(rootView, id);
      if (cardQuizBot == null) {
        break missingId;
      }

      id = R.id.cardQuizDuel;
      MaterialCardView cardQuizDuel = ViewBindings.findChildViewById(rootView, id);
      if (cardQuizDuel == null) {
        break missingId;
      }

      id = R.id.cardRituCharya;
      MaterialCardView cardRituCharya = ViewBindings.findChildViewById(rootView, id);
      if (cardRituCharya == null) {
        break missingId;
      }

      id = R.id.cardSamhitaPod;
      MaterialCardView cardSamhitaPod = ViewBindings.findChildViewById(rootView, id);
      if (cardSamhitaPod == null) {
        break missingId;
      }

      id = R.id.cardShlokaOcr;
      MaterialCardView cardShlokaOcr = ViewBindings.findChildViewById(rootView, id);
      if (cardShlokaOcr == null) {
        break missingId;
      }

      id = R.id.cardStudyCircles;
      MaterialCardView cardStudyCircles = ViewBindings.findChildViewById(rootView, id);
      if (cardStudyCircles == null) {
        break missingId;
      }

      id = R.id.cardTrendAnalysis;
      MaterialCardView cardTrendAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cardTrendAnalysis == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipClinical;
      Chip chipClinical = ViewBindings.findChildViewById(rootView, id);
      if (chipClinical == null) {
        break missingId;
      }

      id = R.id.chipExam;
      Chip chipExam = ViewBindings.findChildViewById(rootView, id);
      if (chipExam == null) {
        break missingId;
      }

      // The found view is assigned as a ChipGroup, so a view with this id of another class would
      // fail with ClassCastException at this line rather than with the missing-view message.
      id = R.id.chipGroupVault;
      ChipGroup chipGroupVault = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupVault == null) {
        break missingId;
      }

      id = R.id.chipSamhita;
      Chip chipSamhita = ViewBindings.findChildViewById(rootView, id);
      if (chipSamhita == null) {
        break missingId;
      }

      id = R.id.layoutVaultCards;
      LinearLayout layoutVaultCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutVaultCards == null) {
        break missingId;
      }

      // The cast means bind also requires the view it is given to be a NestedScrollView; any other
      // root class passes every lookup and then fails here with ClassCastException instead of the
      // NullPointerException below.
      return new FragmentAyurVaultBinding((NestedScrollView) rootView, cardAyurDose,
          cardClinicalHub, cardComparative, cardCustomBuilder, cardDravyaguna, cardEmr,
          cardFlashcards, cardLeague, cardLiveRoom, cardMentorship, cardOfflineVault, cardOmrSheet,
          cardPrakriti, cardPredictor, cardPyqArchive, cardQuestionBank, cardQuizBot, cardQuizDuel,
          cardRituCharya, cardSamhitaPod, cardShlokaOcr, cardStudyCircles, cardTrendAnalysis,
          chipAll, chipClinical, chipExam, chipGroupVault, chipSamhita, layoutVaultCards);
    }
    // Turns the integer id into its resource name, in the form com.evderex.app:id/cardEmr, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull promise: a caller gets either a
    // fully populated binding or this exception, whose message is the fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
