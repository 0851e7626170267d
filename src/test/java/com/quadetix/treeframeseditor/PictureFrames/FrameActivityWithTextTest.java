/*
 * Runs the captioned collage editor end to end under Robolectric's native graphics, reaching it by
 * clicking "Collage" on the home screen rather than building it directly. open clears
 * FrameActivity's static slot state, follows the click's intent and waits until the slots are laid
 * out. fillAll then puts the same generated PNG into every slot, and save presses done, waits for
 * the gallery toast and reads the JPEG back. The tests check slot and caption counts against
 * CollageListLoader's layout strings, and compare saved pixels with and without typed caption
 * text.
 */
package com.quadetix.treeframeseditor.PictureFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.quadetix.treeframeseditor.R;
import com.quadetix.treeframeseditor.Screens;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.CollageListLoader;
import unnamed.FrameEditorView;
import unnamed.FrameSlotView;

/** The collage editor with captions, run from the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameActivityWithTextTest {
    /**
     * The activity field is set by open and read by waitFor and by every lookup, so open must run
     * first.
     */
    Activity activity;
    File photo;

    @Before
    public void setUp() throws Exception {
        photo = EditorJobsTest.writePng(EditorJobsTest.quadrants(200, 200), "photo.png");
    }

    void open() {
        // The list is cleared so that the wait at the end of open sees slots built by this
        // activity, not ones left over from an earlier open.
        FrameActivity.frameViews = null;
        FrameActivity.pickedBitmap = null;
        FrameActivity.loadedCount = 0;
        Screens.setOnline(true);
        Activity home = Robolectric.setupActivity(StartActivity.class);
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, "Collage", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any view whose text contains "Collage", ignoring case, and the
        // first match is clicked.
        found.get(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FrameActivityWithText.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(FrameActivityWithText.class, intent).setup().get();
        // A width above zero means a layout pass has run, so slots can be filled and captions have
        // real bounds.
        waitFor(() -> FrameActivity.frameViews != null && FrameActivity.frameViews.get(0).getWidth() > 0);
    }

    void waitFor(java.util.function.BooleanSupplier done) {
        EditorJobsTest.waitFor(activity, done);
    }

    ArrayList<FrameEditorView> captions() {
        ArrayList<FrameEditorView> captions = new ArrayList<>();
        // Captions are the FrameEditorView children of frameContainer, picked out from among the
        // slot views and kept in child order.
        ViewGroup slots = activity.findViewById(R.id.frameContainer);
        for (int i = 0; i < slots.getChildCount(); i++) {
            if (slots.getChildAt(i) instanceof FrameEditorView) {
                captions.add((FrameEditorView) slots.getChildAt(i));
            }
        }
        return captions;
    }

    void fillAll() {
        for (FrameSlotView slot : FrameActivity.frameViews) {
            // Each slot gets the same file URI through the gallery option, so both saves in a test
            // start from identical pictures.
            EditorJobsTest.fill(activity, R.id.galleryOption, slot, Uri.fromFile(photo));
        }
    }

    /** Saves, and returns the JPEG (then deleted, so that the next save stands alone). */
    Bitmap save() {
        activity.findViewById(R.id.donebutton).performClick();
        waitFor(() -> "Saved in Gallery".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        // The first listed file is read, and the delete below keeps the folder to one file per
        // save.
        File jpeg = folder.listFiles()[0];
        Bitmap saved = BitmapFactory.decodeFile(jpeg.getPath());
        jpeg.delete();
        return saved;
    }

    @Test
    public void collageShowsSlotsAndCaptionsAndSavesWhatIsTyped() {
        open();
        // One slot per comma-separated field; for example, a layout string "a,b,c,d" splits into 4
        // fields, giving 4 slots.
        assertEquals(CollageListLoader.coordinates[0].split(",").length, FrameActivity.frameViews.size());
        assertEquals(CollageListLoader.altCoordinates[0].split(",").length, captions().size());

        fillAll();
        FrameEditorView caption = captions().get(0);
        // The bounds come from the first run and are reused after the second open, which builds
        // the same layout again.
        int left = caption.getLeft(), top = caption.getTop(), w = caption.getWidth(), h = caption.getHeight();
        Bitmap plain = save();

        open();
        fillAll();
        captions().get(0).textEditor.setText("Hello World");
        Bitmap typed = save();
        int differ = 0;
        for (int y = top; y < top + h; y++) {
            for (int x = left; x < left + w; x++) {
                // Masking with 0xff keeps only the lowest byte of each ARGB pixel, the blue
                // channel, and a pixel counts when that byte moves by more than 40.
                if (Math.abs((plain.getPixel(x, y) & 0xff) - (typed.getPixel(x, y) & 0xff)) > 40) {
                    differ++;
                }
            }
        }
        assertTrue("the typed caption is in the picture", differ > 20);
        // A point halfway from the origin to the caption's corner lies outside the caption, so it
        // should not change. The packed ints are widened to double and compared within 0x0a0a0a.
        assertEquals(plain.getPixel(left / 2, top / 2), typed.getPixel(left / 2, top / 2), 0x0a0a0a);
    }

    @Test
    public void anotherCollageReplacesSlotsAndCaptionsAndSaveNeedsEveryPhoto() {
        open();
        ArrayList<FrameSlotView> before = FrameActivity.frameViews;
        AdapterView<?> list = activity.findViewById(R.id.optionsList2);
        // Position 4 picks the fifth collage in the list, and the null view is accepted by
        // performItemClick.
        list.performItemClick(null, 4, 4);
        // The reference comparison waits for a newly built list, because the old list is still
        // non-null and already laid out.
        waitFor(() -> FrameActivity.frameViews != before && FrameActivity.frameViews.get(0).getWidth() > 0);
        assertEquals(CollageListLoader.coordinates[4].split(",").length, FrameActivity.frameViews.size());
        assertEquals(CollageListLoader.altCoordinates[4].split(",").length, captions().size());
        ViewGroup slots = activity.findViewById(R.id.frameContainer);
        // The child count must equal the new slots plus the new captions, so nothing from the
        // first collage may remain.
        assertEquals(FrameActivity.frameViews.size() + captions().size(), slots.getChildCount());

        // No slot has a photo yet, so done shows the warning toast instead of saving.
        activity.findViewById(R.id.donebutton).performClick();
        assertEquals("Please Insert Image!", ShadowToast.getTextOfLatestToast());
    }
}
