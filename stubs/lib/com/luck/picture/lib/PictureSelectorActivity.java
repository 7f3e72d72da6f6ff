// Stand-in for PictureSelector 2.x picker screen (not usable as served): lists the phone's Pictures folder, newest first; a tap returns that file.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {

    private static final List<String> IMAGES = Arrays.asList(".png", ".jpg", ".jpeg", ".webp", ".gif");
    private static final List<String> VIDEOS = Arrays.asList(".mp4", ".3gp", ".mov");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean withVideo = getIntent().getIntExtra(PictureSelector.EXTRA_MIME_TYPE,
                PictureMimeType.ofImage()) == PictureMimeType.ofAll();
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        List<File> files = listMedia(withVideo);
        if (files.isEmpty()) {
            list.addView(row("没有照片"));
        }
        for (final File file : files) {
            TextView row = row(file.getName());
            row.setClickable(true);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(file);
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    private List<File> listMedia(boolean withVideo) {
        // Only files lying directly in the public Pictures folder are listed, matched by
        // extension; the PictureSelector library's own picker queries MediaStore across all albums
        // and shows thumbnails.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] all = dir == null ? null : dir.listFiles();
        List<File> files = new ArrayList<>();
        if (all == null) {
            return files;
        }
        for (File file : all) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            int dot = name.lastIndexOf('.');
            String ext = dot < 0 ? "" : name.substring(dot);
            if (file.isFile() && (IMAGES.contains(ext) || (withVideo && VIDEOS.contains(ext)))) {
                files.add(file);
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return files;
    }

    private TextView row(String text) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(16);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * A tap returns at once with exactly one item, whatever maxSelectNum was given; the library's
     * picker lets the user select several and then confirm.
     */
    private void pick(File file) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(new LocalMedia(file.getAbsolutePath()));
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
        finish();
    }
}
