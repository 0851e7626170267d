/*
 * Covers the saved-pictures screen opened from the home screen's button. A helper writes small
 * JPEGs into a folder named after app_name on external storage and sets their modification times.
 * One test checks that both files are listed newest first and that tapping the first opens the
 * share screen with that picture. The other checks that an empty folder shows the empty message.
 */
package com.quadetix.treeframeseditor.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.quadetix.treeframeseditor.PictureFrames.StartActivity;
import com.quadetix.treeframeseditor.R;
import com.quadetix.treeframeseditor.Screens;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics give bitmaps real pixels, so the JPEGs written here decode back with their true
 * widths.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationActivityTest {

    /**
     * Goes through the home button and reuses the intent it started, so the test also checks which
     * activity that button opens.
     */
    MyCreationActivity openFromHome() {
        Screens.setOnline(false);
        StartActivity home = Robolectric.setupActivity(StartActivity.class);
        home.findViewById(R.id.img_start_mycreations).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyCreationActivity.class, intent).setup().get();
    }

    /**
     * Every image is 50 pixels high and only the width varies, so a decoded picture shows which
     * file it came from; setLastModified's result is ignored.
     */
    static File save(File folder, String name, int width, long time) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(time);
        return file;
    }

    @Test
    public void savedPicturesShowNewestFirstAndOpenInTheShareScreen() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        folder.mkdirs();
        // The names sort in the same order as the times (1e12 ms before 2e12 ms), so the second
        // file is newest under either order.
        save(folder, "2026_01_01_10_00_00.jpeg", 40, 1_000_000_000_000L);
        File newest = save(folder, "2026_01_02_10_00_00.jpeg", 80, 2_000_000_000_000L);

        MyCreationActivity activity = openFromHome();
        GridView grid = activity.findViewById(R.id.creations_grid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.creations_empty).getVisibility());
        // File equality compares paths, so this holds when the adapter's items are the Files found
        // in the folder.
        assertEquals(newest, grid.getAdapter().getItem(0));

        // A null view and id 0 suffice as long as the click handling only reads the position.
        grid.performItemClick(null, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        Activity share = Robolectric.buildActivity(ImageShareActivity.class, open).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_image)).getDrawable()).getBitmap();
        // Width 80 identifies the newer file, which sits at position 0.
        assertEquals(80, shown.getWidth());
    }

    @Test
    public void withNoSavedPictureAMessageShows() {
        MyCreationActivity activity = openFromHome();
        // This test writes no files before opening, so an empty adapter and a visible message are
        // expected.
        assertEquals(0, ((GridView) activity.findViewById(R.id.creations_grid)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.creations_empty).getVisibility());
    }
}
