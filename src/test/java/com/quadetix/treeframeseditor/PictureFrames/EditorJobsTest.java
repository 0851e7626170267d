/*
 * Shared Robolectric jobs for every frame editor. A subclass supplies the editor class, the view
 * ids and labels in the fields below, access to the editor's static slots and pending sticker or
 * frame, and its coordinate parser. Each test opens the editor from the home screen, waits for the
 * first slot to be laid out and writes a four-colour photo. The tests then drive slots, edit
 * tools, stickers, saving, locked and downloaded frames and the back key, and @After fails any
 * test in which another thread threw.
 */
package com.quadetix.treeframeseditor.PictureFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quadetix.treeframeseditor.R;
import com.quadetix.treeframeseditor.Screens;
import com.quadetix.treeframeseditor.share.ImageShareActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FrameBounds;
import unnamed.FrameSlotView;

/**
 * The jobs that every frame editor does, run from the home screen on photos the test makes. Each
 * editor's test names its own views and static fields.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class EditorJobsTest {
    /**
     * Quadrant colours of the test photo; they are written as PNG so they decode exactly.
     */
    static final int RED = Color.RED, GREEN = Color.GREEN, BLUE = Color.BLUE, MAGENTA = Color.MAGENTA;
    /**
     * The colour expected at the centre of a photo after sticker 1 is blended onto it.
     */
    static final int SUN = Color.rgb(255, 193, 7);

    /** The editor's views. */
    int frameList, stickerList, stickerTool, colourTool, seekBar, apply, done, cancel, flipH, flipV,
            rotate, preview, canvas, stickerView, lock, camera, gallery, editBar, discardYes, discardNo;
    /**
     * homeButton is the label found on the home screen to open the editor. folderString names the
     * string resource whose value is the save folder under external storage.
     */
    String homeButton, folderString = "app_name";

    abstract Class<? extends Activity> editor();

    /**
     * The editor's current slots, or null before the first frame has been built.
     */
    abstract ArrayList<FrameSlotView> slots();

    /** Clears the editor's static state, as at a fresh start. */
    abstract void resetStatics();

    abstract void setPendingSticker(String path);

    /**
     * Arguments are the frame and thumbnail download URLs, the name used in the stored files'
     * names, and the slot rects in the l:t:r:b form the parser reads.
     */
    abstract void setPendingFrame(String frameUrl, String thumbUrl, String name, String coordinates);

    /**
     * Kept so tests can drive the editor's lifecycle, as the save test does by destroying the
     * editor mid-save.
     */
    ActivityController<? extends Activity> controller;
    Activity activity;
    File photo;
    /**
     * The intent home started, reused to build a second, fresh editor.
     */
    Intent intent;
    /** What a background task threw, which on a device ends the app. */
    final List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void startFromHome() throws Exception {
        // Statics are cleared before anything is built, so slots or pending work from an earlier
        // test cannot carry into this one.
        resetStatics();
        // Installed before the editor starts any background work, so a throw on any thread is
        // recorded for @After.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        Screens.setOnline(true);
        Activity home = Robolectric.setupActivity(StartActivity.class);
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, homeButton, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        intent = shadowOf(home).getNextStartedActivity();
        // Fails early if the home button opens some screen other than this editor.
        assertEquals(editor().getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(editor(), intent).setup();
        activity = controller.get();
        // A width above zero means the first slot has been laid out, which every pixel check
        // needs.
        waitFor(() -> slots() != null && !slots().isEmpty() && slots().get(0).getWidth() > 0);
        // 1224x1632 is large enough that the editor decodes it at reduced size.
        photo = writePng(quadrants(1224, 1632), "photo.png");
    }

    @After
    public void stopServer() {
        // The default handler is JVM-wide, so it is removed before the next test.
        Thread.setDefaultUncaughtExceptionHandler(null);
        if (server != null) {
            server.stop(0);
        }
        // Comparing with an empty list makes a failure print every recorded throwable; the copy
        // snapshots the concurrent list.
        assertEquals(new ArrayList<Throwable>(), new ArrayList<>(crashes));
    }

    // ---- helpers ----

    /**
     * Runs the app until the condition holds. Robolectric draws no frames, so a view that a task
     * invalidates is not redrawn by itself: each round asks for the layout pass a device's next
     * frame would run.
     */
    static void waitFor(Activity activity, java.util.function.BooleanSupplier done) {
        Screens.idleUntil(() -> {
            activity.getWindow().getDecorView().requestLayout();
            return done.getAsBoolean();
        });
    }

    void waitFor(java.util.function.BooleanSupplier done) {
        waitFor(activity, done);
    }

    /** A tap soon after the last one on the same slot would be a double tap. */
    static void passDoubleTapTimeout() {
        // Advances the main looper's clock by the double-tap timeout and runs anything that falls
        // due in that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(
                java.time.Duration.ofMillis(android.view.ViewConfiguration.getDoubleTapTimeout()));
    }

    /** Lets the tasks still queued finish. */
    void settle() {
        long start = System.currentTimeMillis();
        // Waits one second of real time while the app keeps running.
        waitFor(() -> System.currentTimeMillis() - start > 1000);
    }

    <T extends View> T view(int id) {
        // The return type is inferred from the caller's target, so a view of the wrong type fails
        // there with ClassCastException.
        return activity.findViewById(id);
    }

    /**
     * Fills the bitmap magenta, then paints the top-left quarter red, top-right green and
     * bottom-left blue; bottom-right stays magenta. For w = h = 4, (1,1) is red, (3,1) green,
     * (1,3) blue and (3,3) magenta.
     */
    static Bitmap quadrants(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(MAGENTA);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x < w / 2 && y < h / 2) b.setPixel(x, y, RED);
                else if (y < h / 2) b.setPixel(x, y, GREEN);
                else if (x < w / 2) b.setPixel(x, y, BLUE);
            }
        }
        return b;
    }

    static File writePng(Bitmap bitmap, String name) throws IOException {
        // Written as PNG to the external storage root, so pixel colours survive decoding
        // unchanged.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Goes through dispatchTouchEvent, so a touch listener on the view sees the event as well
        // as onTouchEvent.
        view.dispatchTouchEvent(event);
    }

    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    static Bitmap render(View view) {
        // The bitmap takes the view's laid-out size, so the view must already be laid out; a zero
        // width makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    /** The colour at dx, dy from the slot's centre, as the slot shows it. */
    static int at(FrameSlotView slot, int dx, int dy) {
        return render(slot).getPixel(slot.getWidth() / 2 + dx, slot.getHeight() / 2 + dy);
    }

    static int quarter(FrameSlotView slot) {
        // A quarter of the shorter side, so centre plus or minus q stays inside one quarter of the
        // slot on both axes; a 400x300 slot gives q = 75.
        return Math.min(slot.getWidth(), slot.getHeight()) / 4;
    }

    Bitmap shownFrame() {
        // Throws ClassCastException if the preview holds anything but a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) view(preview)).getDrawable()).getBitmap();
    }

    /** Taps the empty slot, picks the gallery, and hands back uri as the picked photo. */
    static void fill(Activity activity, int gallery, FrameSlotView slot, Uri uri) {
        pick(activity, gallery, slot, new Intent().setData(uri));
        // The photo arrives only after the result is handled, so this waits until the slot holds
        // it.
        waitFor(activity, () -> slot.getselBitmap() != null);
    }

    /** Taps the empty slot, picks the gallery, and hands back the gallery's result. */
    static void pick(Activity activity, int gallery, FrameSlotView slot, Intent result) {
        // A tap on an empty slot asks the host for the image source dialog, which must be showing.
        tap(slot);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(gallery).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, request.getAction());
        // Feeds the result to onActivityResult as RESULT_OK for the chooser request just started.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    void fill(int index, Uri uri) {
        fill(activity, gallery, slots().get(index), uri);
    }

    FrameSlotView fillAndSelect() {
        fill(0, Uri.fromFile(photo));
        FrameSlotView slot = slots().get(0);
        // A tap taken as the second half of a double tap never reaches onSingleTapUp, and that is
        // where a filled slot becomes selected.
        passDoubleTapTimeout();
        tap(slot);
        assertTrue(slot.selected);
        return slot;
    }

    String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The platform dialog's android.R.id.message view holds the message text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    HttpServer server;
    /**
     * Counts requests served on both paths.
     */
    int requests;

    String serve(Bitmap frame, Bitmap thumb) throws IOException {
        // Port 0 lets the system pick a free loopback port, which is read back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (final String name : new String[]{"frame", "thumb"}) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            (name.equals("frame") ? frame : thumb).compress(Bitmap.CompressFormat.PNG, 100, png);
            final byte[] bytes = png.toByteArray();
            server.createContext("/" + name + ".png", exchange -> {
                requests++;
                // The length goes in the headers, then the fixed PNG bytes follow.
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
        }
        server.start();
        // Ends in a slash so callers can append frame.png or thumb.png.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Hands back the picked photo's path for a content Uri, as the media store does. */
    public static class PhotoProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance; the test sets the path before
         * registering it.
         */
        static String path;

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever the Uri or projection, returns one row whose _data column
            // holds path.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/png";
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- the jobs ----

    @Test
    public void startShowsItemZeroWithItsSlotsAndAnotherFrameLoads() {
        ImageItem0 first = new ImageItem0();
        assertEquals(first.rects, slots().size());
        Bitmap frame = shownFrame();
        // Preview width over item 0's image width converts image pixels to screen pixels. The
        // first slot's left must equal its rect's left times that ratio, within one pixel for
        // truncation.
        float ratio = ((View) view(preview)).getWidth() / (float) first.width;
        FrameSlotView slot = slots().get(0);
        assertEquals((int) (first.left * ratio), slot.getLeft(), 1);
        // The slots' container must match the preview's width.
        assertEquals(((View) view(preview)).getWidth(), ((View) slot.getParent()).getWidth());

        AdapterView<?> list = view(frameList);
        ArrayList<FrameSlotView> before = slots();
        list.performItemClick(null, 2, 2);
        // The slot list is replaced rather than refilled, so a different list object marks the new
        // frame's slots.
        waitFor(() -> slots() != before && !slots().isEmpty() && slots().get(0).getWidth() > 0);
        // Item 2's frame must differ from item 0's at pixel (5,5).
        assertNotEquals(frame.getPixel(5, 5), shownFrame().getPixel(5, 5));
    }

    /** Item 0 of the editor's list: its slot count, the left of its first rect, its image width. */
    class ImageItem0 {
        int rects, left, width;

        /**
         * Coordinates are l:t:r:b groups joined by commas, so "100:100:300:300,400:500:700:900"
         * gives rects 2 and left 100. The width is taken as 800 for item 0's image.
         */
        ImageItem0() {
            String coordinates = firstCoordinates();
            rects = coordinates.split(",").length;
            left = Integer.parseInt(coordinates.split(":")[0].trim());
            width = 800;
        }
    }

    abstract String firstCoordinates();

    @Test
    public void emptySlotTakesAPhotoFromTheGalleryThenDragsAndSelects() {
        PhotoProvider.path = photo.getAbsolutePath();
        // Registers PhotoProvider so the content Uri resolves to the photo's path through its
        // _data column; slot 1 takes a plain file Uri instead.
        Robolectric.setupContentProvider(PhotoProvider.class, "test.photos");
        fill(0, Uri.parse("content://test.photos/images/1"));
        fill(1, Uri.fromFile(photo));
        FrameSlotView slot = slots().get(1);
        // the large photo is decoded to at most 612x816
        assertEquals(612, slot.getselBitmap().getWidth());
        assertEquals(816, slot.getselBitmap().getHeight());
        // Ten pixels right of and above the centre lies in the top-right quarter of the centred
        // photo, which is green.
        assertEquals(GREEN, at(slot, 10, -10));

        // A 30-pixel drag to the right moves the photo with it. The point 10 right of the centre
        // then shows what was 20 left of it, which is red.
        touch(slot, MotionEvent.ACTION_DOWN, slot.getWidth() / 2f, slot.getHeight() / 2f);
        touch(slot, MotionEvent.ACTION_MOVE, slot.getWidth() / 2f + 30, slot.getHeight() / 2f);
        touch(slot, MotionEvent.ACTION_UP, slot.getWidth() / 2f + 30, slot.getHeight() / 2f);
        assertEquals(RED, at(slot, 10, -10));
        // A drag alone does not select the slot, so the edit bar stays hidden.
        assertNotEquals(View.VISIBLE, ((View) view(editBar)).getVisibility());

        tap(slot);
        assertTrue(slot.selected);
        assertEquals(View.VISIBLE, ((View) view(editBar)).getVisibility());
        // Selecting slot 1 leaves slot 0 filled and unselected.
        assertTrue(slots().get(0).getselBitmap() != null && !slots().get(0).selected);
    }

    @Test
    public void galleryResultsThatGiveNoPhotoShowAMessage() {
        FrameSlotView slot = slots().get(0);
        // Each result must end in its message and leave the slot empty: no data at all, a bare
        // path Uri, and a raw-path downloads document Uri.
        Object[][] results = {
                {new Intent(), "Impossible to find image."},
                // no provider answers for this Uri, so no cursor comes back
                {new Intent().setData(Uri.parse("/missing/photo.png")), "Error Fetching Image"},
                {new Intent().setData(Uri.parse("content://com.android.providers.downloads.documents/document/raw%3A%2Fphoto.png")),
                        "Error Fetching Image"}};
        // Registers a documents provider for the downloads authority, so the platform treats that
        // Uri as a document Uri.
        android.content.pm.ResolveInfo downloads = new android.content.pm.ResolveInfo();
        downloads.providerInfo = new android.content.pm.ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(android.provider.DocumentsContract.PROVIDER_INTERFACE), downloads);
        for (Object[] result : results) {
            // The slot stays empty, so each round taps it again and must first clear the
            // double-tap window.
            passDoubleTapTimeout();
            pick(activity, gallery, slot, (Intent) result[0]);
            // Lets posted work finish before the toast is read.
            Screens.idle();
            assertEquals(result[1], ShadowToast.getTextOfLatestToast());
            assertNull(slot.getselBitmap());
        }
    }

    @Test
    public void touchOnTheCanvasBeforeTheFirstFrameHasSlotsIsIgnored() {
        resetStatics();
        // The editor is built only as far as create, so the canvas gets a touch while no slots
        // exist. The test passes if nothing throws on any thread and the editor still builds its
        // slots afterwards.
        ActivityController<? extends Activity> fresh = Robolectric.buildActivity(editor(), intent).create();
        assertNull(slots());
        touch(fresh.get().findViewById(canvas), MotionEvent.ACTION_DOWN, 5, 5);
        fresh.start().postCreate(null).resume().visible();
        waitFor(fresh.get(), () -> slots() != null && !slots().isEmpty());
    }

    @Test
    public void cameraPhotoFillsTheSlot() throws Exception {
        FrameSlotView slot = slots().get(0);
        tap(slot);
        ShadowDialog.getLatestDialog().findViewById(camera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        // The camera request must carry EXTRA_OUTPUT, the file the camera app writes to.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File output = new File(((Uri) capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
        // the camera writes the photo to the file it was given
        try (FileOutputStream out = new FileOutputStream(output)) {
            quadrants(300, 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data Intent, so the editor has to read the output file itself.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> slot.getselBitmap() != null);
        // A width of 300 shows this small photo is not reduced.
        assertEquals(300, slot.getselBitmap().getWidth());
        assertEquals(RED, at(slot, -quarter(slot), -quarter(slot)));
    }

    @Test
    public void editToolsFlipRotateAndRemoveTheSelectedPhoto() {
        FrameSlotView slot = fillAndSelect();
        int q = quarter(slot);
        assertEquals(RED, at(slot, -q, -q));
        // Flips mirror about the slot's centre: after a horizontal flip the top-left quarter shows
        // green, and adding a vertical flip makes it magenta.
        view(flipH).performClick();
        assertEquals(GREEN, at(slot, -q, -q));
        view(flipV).performClick();
        assertEquals(MAGENTA, at(slot, -q, -q));
        // Flipping both ways back restores the photo before the rotation.
        view(flipV).performClick();
        view(flipH).performClick();
        view(rotate).performClick();
        // a quarter turn clockwise: the top left quarter is now top right
        assertEquals(RED, at(slot, q, -q));
        // The blue bottom-left quarter has moved to the top left.
        assertEquals(BLUE, at(slot, -q, -q));

        // Cancel removes the selected photo and empties the slot.
        view(cancel).performClick();
        assertNull(slot.getselBitmap());
    }

    @Test
    public void colourSliderPreviewsAppliesOnReleaseAndApplyKeepsIt() {
        fillAndSelect();
        // Pixel (20,20) of the shown frame is sampled before and after each change.
        int original = shownFrame().getPixel(20, 20);
        view(colourTool).performClick();
        DiscreteSeekBar bar = view(seekBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        // While the thumb is dragged, the change is only previewed as a colour filter on the
        // preview view.
        bar.setProgress(300);
        assertNotNull(((ImageView) view(preview)).getColorFilter());
        drag.onStopTrackingTouch(bar);
        // the shown bitmap holds the change now, so the preview filter is gone
        assertNull(((ImageView) view(preview)).getColorFilter());
        int turned = shownFrame().getPixel(20, 20);
        assertNotEquals(original, turned);

        // Released at 180, the pixel matches its first value again.
        bar.setProgress(180);
        drag.onStopTrackingTouch(bar);
        assertEquals(original, shownFrame().getPixel(20, 20));

        bar.setProgress(300);
        drag.onStopTrackingTouch(bar);
        // Apply makes the current colour the new base, so returning to 180 afterwards keeps the
        // turned pixel.
        view(apply).performClick();
        bar.setProgress(180);
        drag.onStopTrackingTouch(bar);
        assertEquals(turned, shownFrame().getPixel(20, 20));
    }

    @Test
    public void stickerListBlendsOntoTheSelectedPhoto() {
        FrameSlotView slot = fillAndSelect();
        view(stickerTool).performClick();
        AdapterView<?> list = view(stickerList);
        assertEquals(View.VISIBLE, list.getVisibility());
        int q = quarter(slot);
        // Sticker 0 leaves the corner red both on screen and in the slot's bitmap.
        list.performItemClick(null, 0, 0);
        assertEquals(RED, at(slot, -q, -q));
        assertEquals(RED, slot.getselBitmap().getPixel(10, 10));
        // Sticker 1 puts the sun colour at the photo's centre and keeps its corner red.
        list.performItemClick(null, 1, 1);
        Bitmap blended = slot.getselBitmap();
        assertEquals(SUN, blended.getPixel(blended.getWidth() / 2, blended.getHeight() / 2));
        assertEquals(RED, blended.getPixel(10, 10));
    }

    @Test
    public void pendingStickerIsShownMovedAndFlattened() throws Exception {
        Bitmap blue = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        blue.eraseColor(BLUE);
        setPendingSticker("file://" + writePng(blue, "sticker.png").getAbsolutePath());
        controller.pause().resume();
        CollageViewMakerSticker stickers = view(stickerView);
        // getSize counts the sticker view's stickers; the test waits because loading is not
        // immediate.
        waitFor(() -> stickers.getSize() == 1);
        assertEquals(View.VISIBLE, stickers.getVisibility());

        float x = stickers.stickers.get(0).getCenterX(), y = stickers.stickers.get(0).getCenterY();
        // Dragging from the sticker's centre to (100,100) must put its centre at x 100.
        touch(stickers, MotionEvent.ACTION_DOWN, x, y);
        touch(stickers, MotionEvent.ACTION_MOVE, 100, 100);
        touch(stickers, MotionEvent.ACTION_UP, 100, 100);
        assertEquals(100, stickers.stickers.get(0).getCenterX(), 0.01);

        // Apply hides and empties the sticker view and draws the sticker into the shown frame, so
        // the frame is blue at (100,100).
        view(apply).performClick();
        assertEquals(View.GONE, stickers.getVisibility());
        assertEquals(0, stickers.getSize());
        assertEquals(BLUE, shownFrame().getPixel(100, 100));
    }

    @Test
    public void saveNeedsEveryPhotoThenWritesTheJpegAndOpensTheShareScreen() {
        // a second photo picked for the first slot before the first one shows replaces it
        FrameSlotView first = slots().get(0);
        // Right after this pick the slot is still empty.
        pick(activity, gallery, first, new Intent().setData(Uri.fromFile(photo)));
        assertNull(first.getselBitmap());
        fill(0, Uri.fromFile(photo));
        // Lets work left over from the first pick finish before the other slots are filled.
        settle();
        // Fills every slot except the first and last; with 3 slots only index 1 is filled, and the
        // last stays empty for the check below.
        for (int i = 1; i < slots().size() - 1; i++) {
            fill(i, Uri.fromFile(photo));
        }
        view(done).performClick();
        // With a slot still empty, done refuses with a toast and starts nothing.
        assertEquals("Please Insert Image!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        fill(slots().size() - 1, Uri.fromFile(photo));
        view(done).performClick();
        Dialog saving = ShadowDialog.getLatestDialog();
        // Tearing down the editor mid-save must dismiss the dialog and still let the save finish
        // with its toast.
        controller.pause().stop().destroy();
        assertFalse(saving.isShowing());
        File folder = galleryFolder();
        waitFor(() -> "Saved in Gallery".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // Exactly one file, named as four digits followed by five underscore-and-two-digit groups
        // and .jpeg.
        assertTrue(saved[0].getName().matches("\\d{4}(_\\d\\d){5}\\.jpeg"));
        android.graphics.Bitmap jpeg = android.graphics.BitmapFactory.decodeFile(saved[0].getPath());
        // The saved JPEG has the preview's width.
        assertEquals(((View) view(preview)).getWidth(), jpeg.getWidth());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Subclasses that override checkShareScreen inspect the share screen here.
        checkShareScreen(share, jpeg);
    }

    File galleryFolder() {
        // Resolves folderString by resource name, so each editor can point at its own folder
        // string.
        return new File(Environment.getExternalStorageDirectory(),
                activity.getString(activity.getResources().getIdentifier(folderString, "string", activity.getPackageName())));
    }

    @Test
    public void aSaveThatCannotWriteTheFileSaysSo() throws IOException {
        // A plain file in the folder's place keeps the save from creating the folder or writing
        // into it.
        assertTrue(galleryFolder().createNewFile());
        for (int i = 0; i < slots().size(); i++) {
            fill(i, Uri.fromFile(photo));
        }
        view(done).performClick();
        // Waits for the first toast of any kind, which must be the failure message.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
    }

    /** The share screen shows the saved picture (checked in one editor's test). */
    void checkShareScreen(Intent share, Bitmap saved) {
    }

    @Test
    public void lockedFrameAsksOnlineForTheVideoAndUnlocksAll() {
        AdapterView<?> list = view(frameList);
        // Item 5 shows the lock and item 4 does not.
        View fifth = list.getAdapter().getView(5, null, list);
        assertEquals(View.VISIBLE, fifth.findViewById(lock).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(4, null, list).findViewById(lock).getVisibility());

        Screens.setOnline(false);
        // Offline, a locked item only says there is no connection.
        list.performItemClick(null, 5, 5);
        assertEquals("No internet connection!", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        Screens.setOnline(true);
        list.performItemClick(null, 5, 5);
        assertEquals("Watch Video to unlock all frames free.", dialogMessage());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the positive button and an idle, item 5's lock is gone.
        Screens.idle();
        assertEquals(View.GONE, list.getAdapter().getView(5, null, list).findViewById(lock).getVisibility());
    }

    @Test
    public void frameIsDownloadedStoredAndAppliedOnce() throws Exception {
        // A solid 800x1024 frame and a blank 64x80 thumbnail are served locally, and stored copies
        // go to Pictures/Frame.
        Bitmap frame = Bitmap.createBitmap(800, 1024, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(10, 200, 30));
        String base = serve(frame, Bitmap.createBitmap(64, 80, Bitmap.Config.ARGB_8888));
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/Frame");

        setPendingFrame(base + "frame.png", base + "thumb.png", "Test", "100:100:300:300,400:500:700:900");
        controller.pause().resume();
        waitFor(() -> slots().size() == 2 && slots().get(0).getWidth() > 0);
        // Stored names join Frame_Full or Frame_Thumb with the given name.
        assertTrue(new File(dir, "Frame_FullTest.png").exists());
        assertTrue(new File(dir, "Frame_ThumbTest.png").exists());
        assertEquals(Color.rgb(10, 200, 30), shownFrame().getPixel(5, 5));
        // One request per file, frame and thumbnail.
        assertEquals(2, requests);

        setPendingFrame(base + "frame.png", base + "thumb.png", "Test", "100:100:300:300,400:500:700:900");
        controller.pause().resume();
        // Asking again for the same name reports that the files are already stored.
        waitFor(() -> "Already Downloaded".equals(ShadowToast.getTextOfLatestToast()));

        // a stored frame file that cannot be read leaves the shown frame
        new FileOutputStream(new File(dir, "Frame_FullBroken.png")).close();
        ShadowToast.reset();
        // The empty file makes the name Broken count as stored, so only the toast shows, and its
        // one-rect coordinates must not replace the two slots.
        setPendingFrame(base + "frame.png", base + "thumb.png", "Broken", "100:100:300:300");
        controller.pause().resume();
        waitFor(() -> "Already Downloaded".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // Waits until the progress bar is hidden, which marks the end of the frame work.
        waitFor(() -> ((View) view(progressBar())).getVisibility() != View.VISIBLE);
        assertEquals(Color.rgb(10, 200, 30), shownFrame().getPixel(5, 5));
        assertEquals(2, slots().size());

        // With the server gone the download fails: the progress bar must still hide, and no frame
        // file may be left behind.
        server.stop(0);
        setPendingFrame(base + "frame.png", base + "thumb.png", "Gone", "100:100:300:300");
        controller.pause().resume();
        View progress = view(progressBar());
        waitFor(() -> progress.getVisibility() != View.VISIBLE);
        assertFalse(new File(dir, "Frame_FullGone.png").exists());
        // Cleared so @After does not stop the server a second time.
        server = null;
    }

    abstract int progressBar();

    @Test
    public void backAsksBeforeDiscardingAndClosesTheStickerViewFirst() {
        activity.onBackPressed();
        // The first back press asks; No keeps the editor open.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(discardNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        CollageViewMakerSticker stickers = view(stickerView);
        stickers.setVisibility(View.VISIBLE);
        // The dialog log is cleared so the next check sees only dialogs from this back press.
        ShadowAlertDialog.reset();
        activity.onBackPressed();
        // With the sticker view showing, back only hides it and asks nothing.
        assertEquals(View.GONE, stickers.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.onBackPressed();
        // The next back press asks again, and Yes finishes the editor.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(discardYes).performClick();
        assertTrue(activity.isFinishing());
    }

    abstract ArrayList<FrameBounds> parse(float widthRatio, float heightRatio, String coordinates);

    @Test
    public void coordinateStringsScaleToSlotRects() {
        // x values scale by widthRatio 1.5 and y values by heightRatio 2, so 10, 20, 110, 220
        // become 15, 40, 165, 440. The second group, after its leading space, has top 6 x 2 = 12.
        ArrayList<FrameBounds> rects = parse(1.5f, 2f, "10:20:110:220, 5:6:7:8");
        assertEquals(2, rects.size());
        assertEquals(15, rects.get(0).left, 0);
        assertEquals(40, rects.get(0).top, 0);
        assertEquals(165, rects.get(0).right, 0);
        assertEquals(440, rects.get(0).bottom, 0);
        assertEquals(12, rects.get(1).top, 0);
    }
}
