/*
 * Builds a non-cancelable AlertDialog from a title, a message, the collected button labels and an
 * optional cancel label, then reports each tap to the listener as an index.
 */
package com.hd.user.alertview;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A prompt with a title, a message and up to two buttons (the destructive ones, then the others)
 * plus an optional cancel button; the listener gets the tapped button's index, -1 for cancel.
 */
public class AlertView {
    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> buttons = new ArrayList<>();
    private final Context context;
    private final OnItemClickListener listener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others, Context context, Style style, OnItemClickListener listener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        // Destructive labels come first. With destructive {"Delete"} and others {"Save"}, Delete
        // reports 0 and Save reports 1.
        if (destructive != null) buttons.addAll(Arrays.asList(destructive));
        if (others != null) buttons.addAll(Arrays.asList(others));
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        // Because of setCancelable(false), back presses and outside taps do not close the dialog;
        // only its buttons do.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(false);
        // Only labels 0 and 1 get a slot, positive and neutral; labels past the second get no
        // button.
        if (buttons.size() > 0) builder.setPositiveButton(buttons.get(0), (d, w) -> onItemClick(0));
        if (buttons.size() > 1) builder.setNeutralButton(buttons.get(1), (d, w) -> onItemClick(1));
        // Cancel reports -1, which cannot clash with a button index.
        if (cancel != null) builder.setNegativeButton(cancel, (d, w) -> onItemClick(-1));
        builder.show();
    }

    private void onItemClick(int position) {
        // A null listener is allowed; the dialog then just closes.
        if (listener != null) listener.onItemClick(this, position);
    }

    public enum Style {
        Alert
    }

    public interface OnItemClickListener {
        void onItemClick(Object o, int position);
    }
}
