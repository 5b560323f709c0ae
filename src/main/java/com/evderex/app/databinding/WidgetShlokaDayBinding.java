/*
 * Holds typed references into the shloka-of-the-day layout, whose root is a RelativeLayout
 * containing header, content and action sections, two buttons and four text views. Construction
 * always flows from an inflate overload or a direct call into bind, which resolves nine child
 * views by id in a fixed order and throws a NullPointerException on the first one that cannot be
 * found. Only after every lookup succeeds does bind call the private constructor, so a returned
 * binding never has a null field. The root is stored twice, once as rootView for getRoot and once
 * as the public widgetRoot field, and both refer to the same RelativeLayout.
 */
package com.evderex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class WidgetShlokaDayBinding implements ViewBinding {

    /**
     * Backs getRoot; it and widgetRoot always hold the same object because bind passes one cast of
     * the same view to both parameters.
     */
    private final android.widget.RelativeLayout rootView;

    public final android.widget.Button btnWidgetAudio;
    public final android.widget.Button btnWidgetNext;
    /**
     * The three LinearLayout fields refer to container sections of the layout, held so callers can
     * reach them directly without a lookup of their own.
     */
    public final android.widget.LinearLayout layoutActions;
    public final android.widget.LinearLayout layoutContent;
    public final android.widget.LinearLayout layoutHeader;
    public final android.widget.TextView tvWidgetBadge;
    public final android.widget.TextView tvWidgetCitation;
    public final android.widget.TextView tvWidgetMeaning;
    public final android.widget.TextView tvWidgetShlokaSanskrit;
    /**
     * Public handle on the root view itself; it is not looked up by id but taken from the view
     * passed to bind.
     */
    public final android.widget.RelativeLayout widgetRoot;

    private WidgetShlokaDayBinding(
            android.widget.RelativeLayout rootView,
            android.widget.Button btnWidgetAudio,
            android.widget.Button btnWidgetNext,
            android.widget.LinearLayout layoutActions,
            android.widget.LinearLayout layoutContent,
            android.widget.LinearLayout layoutHeader,
            android.widget.TextView tvWidgetBadge,
            android.widget.TextView tvWidgetCitation,
            android.widget.TextView tvWidgetMeaning,
            android.widget.TextView tvWidgetShlokaSanskrit,
            android.widget.RelativeLayout widgetRoot) {
        this.rootView = rootView;
        this.btnWidgetAudio = btnWidgetAudio;
        this.btnWidgetNext = btnWidgetNext;
        this.layoutActions = layoutActions;
        this.layoutContent = layoutContent;
        this.layoutHeader = layoutHeader;
        this.tvWidgetBadge = tvWidgetBadge;
        this.tvWidgetCitation = tvWidgetCitation;
        this.tvWidgetMeaning = tvWidgetMeaning;
        this.tvWidgetShlokaSanskrit = tvWidgetShlokaSanskrit;
        this.widgetRoot = widgetRoot;
    }

    @NonNull
    @Override
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetShlokaDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container, so the root keeps only the layout params it defines
        // itself and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetShlokaDayBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return this layout's own
        // RelativeLayout root rather than parent, while parent still supplies layout params;
        // attaching is left to the addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(com.evderex.app.R.layout.widget_shloka_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetShlokaDayBinding bind(@NonNull View rootView) {
        // Lookups use the layout's underscore-style ids and map them to camel-case fields; each
        // view is searched for under rootView, and any one missing ends bind with an exception
        // before the rest are tried.
        int id = com.evderex.app.R.id.btn_widget_audio;
        android.widget.Button btnWidgetAudio =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnWidgetAudio == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = com.evderex.app.R.id.btn_widget_next;
        android.widget.Button btnWidgetNext =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnWidgetNext == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The container sections are required too, so a layout variant lacking any of them is
        // rejected just like one lacking a button or text view.
        id = com.evderex.app.R.id.layout_actions;
        android.widget.LinearLayout layoutActions =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (layoutActions == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = com.evderex.app.R.id.layout_content;
        android.widget.LinearLayout layoutContent =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (layoutContent == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = com.evderex.app.R.id.layout_header;
        android.widget.LinearLayout layoutHeader =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (layoutHeader == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = com.evderex.app.R.id.tv_widget_badge;
        android.widget.TextView tvWidgetBadge =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvWidgetBadge == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = com.evderex.app.R.id.tv_widget_citation;
        android.widget.TextView tvWidgetCitation =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvWidgetCitation == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = com.evderex.app.R.id.tv_widget_meaning;
        android.widget.TextView tvWidgetMeaning =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvWidgetMeaning == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = com.evderex.app.R.id.tv_widget_shloka_sanskrit;
        android.widget.TextView tvWidgetShlokaSanskrit =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvWidgetShlokaSanskrit == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // No lookup is needed for the root, so it is simply cast; a root that is not a
        // RelativeLayout throws ClassCastException here, after all nine child lookups have already
        // passed.
        final android.widget.RelativeLayout widgetRoot = (android.widget.RelativeLayout) rootView;

        // The root is passed twice, as rootView and as widgetRoot, so getRoot and the widgetRoot
        // field give callers the same RelativeLayout instance.
        return new WidgetShlokaDayBinding(
                (android.widget.RelativeLayout) rootView,
                btnWidgetAudio,
                btnWidgetNext,
                layoutActions,
                layoutContent,
                layoutHeader,
                tvWidgetBadge,
                tvWidgetCitation,
                tvWidgetMeaning,
                tvWidgetShlokaSanskrit,
                widgetRoot);
    }
}
