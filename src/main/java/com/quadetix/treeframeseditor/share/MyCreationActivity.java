/*
 * Grid of saved pictures: onCreate lists the .jpeg files in the external-storage folder named by
 * app_name, sorts them newest first and binds them through PictureAdapter, whose cells decode
 * small thumbnails. A tap sends the chosen file's absolute path to ImageShareActivity.
 */
package com.quadetix.treeframeseditor.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.quadetix.treeframeseditor.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.BitmapDecoder;

/**
 * The pictures that the editors saved in the app's folder, newest first; a tap opens one in the
 * share screen.
 */
public class MyCreationActivity extends Activity {
    final List<File> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles();
        // listFiles returns null when the folder is missing or is not a directory, and that counts
        // as no pictures. The suffix check is case-sensitive, so only names ending exactly in
        // .jpeg are kept.
        for (File file : files == null ? new File[0] : files) {
            if (file.getName().endsWith(".jpeg")) {
                pictures.add(file);
            }
        }
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are swapped so lastModified sorts in descending order, newest
                // first; Long.compare gives the sign without subtracting.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        GridView grid = (GridView) findViewById(R.id.creations_grid);
        findViewById(R.id.creations_empty).setVisibility(pictures.isEmpty() ? View.VISIBLE : View.GONE);
        grid.setAdapter(new PictureAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MyCreationActivity.this, ImageShareActivity.class)
                        .putExtra(ImageShareActivity.EXTRA_PATH, pictures.get(position).getAbsolutePath()));
            }
        });
    }

    class PictureAdapter extends BaseAdapter {
        public int getCount() {
            return pictures.size();
        }

        public Object getItem(int position) {
            return pictures.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles the grid's view when one is given. Each bind opens the file again and decodes
         * it with the largest power-of-two sample size that keeps both sides at least 200. A
         * 1224x1632 JPEG decodes at 1/4 as 306x408, because 1/8 would make it 153 wide, under 200.
         * A read failure leaves the cell blank.
         */
        public View getView(int position, View view, ViewGroup parent) {
            ImageView image = view == null ? new ImageView(MyCreationActivity.this) : (ImageView) view;
            image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try (FileInputStream in = new FileInputStream(pictures.get(position))) {
                image.setImageBitmap(BitmapDecoder.decodeStream(in, 200, 200));
            } catch (IOException e) {
                image.setImageBitmap(null);
            }
            return image;
        }
    }
}
