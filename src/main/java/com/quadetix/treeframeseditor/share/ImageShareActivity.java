/*
 * Share screen that shows one bitmap, decoded from the EXTRA_PATH file when that extra is set and
 * otherwise taken from BitmapStore's stored picture. Its button writes that bitmap out as a JPEG
 * and offers it through the system share chooser.
 */
package com.quadetix.treeframeseditor.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.quadetix.treeframeseditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BitmapStore;
import unnamed.PhotoFileUtils;

/**
 * Shows a finished picture, the one an editor just saved or the file named by EXTRA_PATH, and
 * shares it.
 */
public class ImageShareActivity extends Activity {
    public static final String EXTRA_PATH = "path";

    Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_share);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // The extra wins over BitmapStore; decodeFile gives null for a file it cannot read, which
        // leaves the image view empty.
        picture = path != null ? BitmapFactory.decodeFile(path) : BitmapStore.get();
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(picture);
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePicture();
            }
        });
    }

    void sharePicture() {
        try {
            File file = PhotoFileUtils.createImageFile(true);
            // Each share re-encodes the in-memory bitmap at JPEG quality 100 into a new file; an
            // IOException while creating or writing that file shows the toast instead of the
            // chooser.
            FileOutputStream out = new FileOutputStream(file);
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (IOException e) {
            Toast.makeText(this, "Unable to create file!", Toast.LENGTH_SHORT).show();
        }
    }
}
