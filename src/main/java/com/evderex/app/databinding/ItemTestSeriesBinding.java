/*
 * Binds the test-series card layout, a MaterialCardView root with a start button and three text
 * views, and exposes those views as public final fields. Inflation and binding run in a fixed
 * order: an inflate overload builds the view tree, bind checks each required child in turn and
 * throws on the first one missing, and the private constructor stores the results. Callers can
 * also skip inflation and pass an already inflated root straight to bind.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemTestSeriesBinding implements ViewBinding {

    /**
     * The view returned by getRoot; it is the same object bind received, cast to MaterialCardView.
     */
    private final com.google.android.material.card.MaterialCardView rootView;

    public final com.google.android.material.button.MaterialButton btnStartTest;
    public final android.widget.TextView tvMetaInfo;
    public final android.widget.TextView tvTestDescription;
    public final android.widget.TextView tvTestTitle;

    private ItemTestSeriesBinding(
            com.google.android.material.card.MaterialCardView rootView,
            com.google.android.material.button.MaterialButton btnStartTest,
            android.widget.TextView tvMetaInfo,
            android.widget.TextView tvTestDescription,
            android.widget.TextView tvTestTitle) {
        this.rootView = rootView;
        this.btnStartTest = btnStartTest;
        this.tvMetaInfo = tvMetaInfo;
        this.tvTestDescription = tvTestDescription;
        this.tvTestTitle = tvTestTitle;
    }

    @NonNull
    @Override
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTestSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating a standalone card: no parent is supplied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTestSeriesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attachToParent is true, so the inflater returns
        // the card itself rather than the parent; parent is used only for layout params, and the
        // manual addView below does the attaching.
        View root = inflater.inflate(com.evderex.app.R.layout.item_test_series, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTestSeriesBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and the single id variable is reused, so when one fails the
        // exception reports exactly the id that was being resolved.
        int id = com.evderex.app.R.id.btnStartTest;
        com.google.android.material.button.MaterialButton btnStartTest =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // A missing view is reported through getResourceName, turning the integer id into its
        // readable resource name for the error message.
        if (btnStartTest == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = com.evderex.app.R.id.tvMetaInfo;
        android.widget.TextView tvMetaInfo =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvMetaInfo == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = com.evderex.app.R.id.tvTestDescription;
        android.widget.TextView tvTestDescription =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvTestDescription == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = com.evderex.app.R.id.tvTestTitle;
        android.widget.TextView tvTestTitle =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvTestTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast cannot fail here unless the root is not a MaterialCardView, in which case a
        // ClassCastException is thrown after all four lookups succeeded.
        return new ItemTestSeriesBinding(
                (com.google.android.material.card.MaterialCardView) rootView,
                btnStartTest,
                tvMetaInfo,
                tvTestDescription,
                tvTestTitle);
    }
}
