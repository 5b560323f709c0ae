/*
 * Keeps typed references to the views of the item_course layout, a card whose root is a
 * MaterialCardView. The inflate overloads build the tree and pass it to bind, which finds each
 * required child by ID in order. When all are found it builds the instance; the first missing ID
 * ends the search and becomes a NullPointerException naming that resource. The fields are final
 * and non-null once the instance exists.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderex.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCourseBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a MaterialCardView, so callers get the card itself with no
   * cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvEnrollAction;

  @NonNull
  public final TextView tvInstructor;

  @NonNull
  public final TextView tvLevelBadge;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTitle;

  private ItemCourseBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvCategory, @NonNull TextView tvEnrollAction, @NonNull TextView tvInstructor,
      @NonNull TextView tvLevelBadge, @NonNull TextView tvPrice, @NonNull TextView tvRating,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvCategory = tvCategory;
    this.tvEnrollAction = tvEnrollAction;
    this.tvInstructor = tvInstructor;
    this.tvLevelBadge = tvLevelBadge;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the card gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the card is added by the next step when
    // attachToParent is true, and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      // Looks only below the root, never at the card itself; null means the layout has no
      // descendant with this ID.
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvEnrollAction;
      TextView tvEnrollAction = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollAction == null) {
        break missingId;
      }

      id = R.id.tvInstructor;
      TextView tvInstructor = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructor == null) {
        break missingId;
      }

      id = R.id.tvLevelBadge;
      TextView tvLevelBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelBadge == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The card cast happens only after all eight children are found, so a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new ItemCourseBinding((MaterialCardView) rootView, ivThumbnail, tvCategory,
          tvEnrollAction, tvInstructor, tvLevelBadge, tvPrice, tvRating, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name, not the raw number, so the failing ID can be read
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
