/*
 * Keeps a typed reference to the single image view of the item_pdf_page layout, whose root is a
 * MaterialCardView. The inflate overloads build the tree and pass it to bind, which finds the
 * image by ID and throws NullPointerException with its resource name if it is absent.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderex.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPdfPageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivPdfPage;

  private ItemPdfPageBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivPdfPage) {
    this.rootView = rootView;
    this.ivPdfPage = ivPdfPage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdf_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfPageBinding bind(@NonNull View rootView) {
    // With only one required view, a single check does the work of the labeled block used for
    // larger layouts.
    int id = R.id.ivPdfPage;
    ImageView ivPdfPage = ViewBindings.findChildViewById(rootView, id);
    if (ivPdfPage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The card cast runs only after the image is found, so a root of another type fails with
    // ClassCastException rather than the missing-view error.
    return new ItemPdfPageBinding((MaterialCardView) rootView, ivPdfPage);
  }
}
