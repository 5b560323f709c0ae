/*
 * Wraps one inflated note-card layout whose root is a MaterialCardView, and keeps direct
 * references to its practice button and three text views so callers need no repeated id lookups.
 * Both inflate overloads end in bind, which resolves every child by id, stops at the first one
 * missing, and only then calls the private constructor. The fields are final and set once there,
 * so a binding always points at views from the same inflated tree.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemQuickNoteBinding implements ViewBinding {

    /**
     * Root of the layout, handed back by getRoot; bind casts the given view to this type, so a
     * root of any other type fails with ClassCastException.
     */
    private final com.google.android.material.card.MaterialCardView rootView;

    public final com.google.android.material.button.MaterialButton btnPracticeCards;
    public final android.widget.TextView tvCardCount;
    public final android.widget.TextView tvNoteContent;
    public final android.widget.TextView tvNoteTitle;

    private ItemQuickNoteBinding(
            com.google.android.material.card.MaterialCardView rootView,
            com.google.android.material.button.MaterialButton btnPracticeCards,
            android.widget.TextView tvCardCount,
            android.widget.TextView tvNoteContent,
            android.widget.TextView tvNoteTitle) {
        this.rootView = rootView;
        this.btnPracticeCards = btnPracticeCards;
        this.tvCardCount = tvCardCount;
        this.tvNoteContent = tvNoteContent;
        this.tvNoteTitle = tvNoteTitle;
    }

    @NonNull
    @Override
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuickNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuickNoteBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while attach is false lets the inflater build layout params from parent
        // yet still return the layout's own root instead of parent; attaching is then done by hand
        // so bind still receives the root, which is why attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(com.evderex.app.R.layout.item_quick_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuickNoteBinding bind(@NonNull View rootView) {
        // Each child is looked up under rootView by id; the first one absent throws a
        // NullPointerException whose message holds that id's resource name, and the ids after it
        // are not checked.
        int id = com.evderex.app.R.id.btnPracticeCards;
        com.google.android.material.button.MaterialButton btnPracticeCards =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnPracticeCards == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = com.evderex.app.R.id.tvCardCount;
        android.widget.TextView tvCardCount =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvCardCount == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = com.evderex.app.R.id.tvNoteContent;
        android.widget.TextView tvNoteContent =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvNoteContent == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = com.evderex.app.R.id.tvNoteTitle;
        android.widget.TextView tvNoteTitle =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvNoteTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Reached only when all four child views were found, so none of the public fields is ever
        // null.
        return new ItemQuickNoteBinding(
                (com.google.android.material.card.MaterialCardView) rootView,
                btnPracticeCards,
                tvCardCount,
                tvNoteContent,
                tvNoteTitle);
    }
}
