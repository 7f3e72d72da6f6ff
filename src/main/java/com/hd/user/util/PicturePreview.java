/*
 * Builds a full-screen black dialog that holds only a horizontal RecyclerView, which
 * PagerSnapHelper snaps one item at a time; each item is a screen-filling ImageView loaded by
 * Glide. preview keeps no state of its own, and the dialog's views capture everything they need.
 */
package com.hd.user.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-screen photo viewer: one picture a page, swiped sideways, opened at the tapped one; a tap
 * closes it.
 */
public final class PicturePreview {
    private PicturePreview() {
    }

    /**
     * Each item of data is turned into a String with String.valueOf before Glide loads it, so an
     * item may be a URL, a file path or any object whose toString is one.
     */
    public static void preview(Activity activity, List<?> data, int position) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        RecyclerView pager = new RecyclerView(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(activity);
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setOnClickListener(v -> dialog.dismiss());
                // ViewHolder is abstract, so an empty anonymous subclass wraps the ImageView.
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
                Glide.with(activity).load(String.valueOf(data.get(i))).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
        // Set before show so the dialog opens on that index instead of the first picture.
        pager.scrollToPosition(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
