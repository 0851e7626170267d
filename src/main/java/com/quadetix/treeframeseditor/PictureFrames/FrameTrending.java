package com.quadetix.treeframeseditor.PictureFrames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.quadetix.treeframeseditor.R;
import com.quadetix.treeframeseditor.helper.HorizontalListView;
import com.quadetix.treeframeseditor.share.ImageShareActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import unnamed.RewardItem;
import unnamed.RewardedVideoManager;
import unnamed.RewardedVideoListener;
import unnamed.FrameBounds;
import unnamed.StickerListLoader;
import unnamed.ImageItem;
import unnamed.IconGridAdapter;
import unnamed.ColorFilterUtils;
import unnamed.FrameSlotView;
import unnamed.PhotoFileUtils;
import unnamed.SampleSizeCalculator;
import unnamed.ImageBlender;
import unnamed.BitmapStore;
import unnamed.BitmapDecoder;
import unnamed.AdPolicy;
import unnamed.InterstitialListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.BannerAdView;
import unnamed.InterstitialAd;
import unnamed.RewardedVideoProvider;

/**
 * The activity is its own listener for toolbar clicks, canvas touches, frame-list clicks, seek bar
 * changes and rewarded video events, so the same instance receives all of these callbacks.
 */
public class FrameTrending extends Activity implements RewardedVideoListener, OnClickListener, OnTouchListener, AdapterView.OnItemClickListener, DiscreteSeekBar.OnProgressChangeListener, FrameSlotView.Host {
    /**
     * Copy of the last decoded photo. applyDefaultFrame puts it into slot 0 whenever a frame's
     * slots are rebuilt, so a photo carries over to a newly chosen frame, and the save check in
     * onClick treats a non-null value as if slot 0 were selected.
     */
    public static Bitmap pickedBitmap;
    /**
     * Set in onCreate and used as the Toast context in applyFrameImage and loadFrame.
     */
    static FrameTrending instance;
    /**
     * Slot views of the frame on screen, rebuilt by CanvasPreDrawListener; a slot's frame_id
     * equals its index here. It stays null until the first frame is laid out; onTouch and
     * applyDefaultFrame check for that, while the loops in resetEditState, hideFrameControls and
     * onClick expect it to be set.
     */
    public static ArrayList<FrameSlotView> frameViews;
    /**
     * Sources of a frame to download; onResume passes them to LoadFramePairTask when
     * pendingFramePath is set.
     */
    public static String frameUrl, frameThumbUrl;
    /**
     * Name part of the stored files Frame_Full<name>.png and Frame_Thumb<name>.png, used by
     * SaveFramesTask and by applyFrameImage after a download.
     */
    public static String frameName = null;
    /**
     * Coordinate string of the chosen downloaded frame, read by applyFrameImage. parseCoordinates
     * expects comma-separated entries of left:top:right:bottom in frame pixels.
     */
    public static String frameCoordinates = null;
    /**
     * Starting unlockedLimit for FrameAdapter. A position is unlocked when it is at most this
     * value, so 4 unlocks positions 0 to 4; a reward raises it to 100, and being static it carries
     * into later instances in the same process.
     */
    public static int freeFrameCount = 4;
    /**
     * Cleared on back, on the rtLayout panel and after a pending frame download starts in
     * onResume.
     */
    public static boolean stickerMode = false;
    /**
     * Number of slots holding a photo. LoadPhotoTask adds 1 only when the slot was empty,
     * applyDefaultFrame sets it to 1, delete subtracts 1, and saving needs it to equal
     * frameViews.size().
     */
    public static int loadedImageCount = 0;
    /**
     * Path of the photo last taken or picked, passed to ImageDecodeTask.
     */
    public static String imagePath = "";
    /**
     * Set by SaveFramesTask when the frame file already exists; onFilesSaved reads it and resets
     * it to false.
     */
    public static boolean alreadyDownloaded = false;
    /**
     * Checked by onResume, which handles a pending sticker before a pending frame and clears
     * whichever it handles.
     */
    public static String pendingFramePath = null, pendingStickerPath = null;
    /**
     * frame_id of the slot the toolbar acts on, or -1 for none. It is cleared when a new frame is
     * chosen because the slots are about to be rebuilt.
     */
    public static int selectedFrameId = -1;
    public static boolean stickerActive = false;
    /**
     * Width and height of the frame bitmap before it is scaled. fitFrameToCanvas divides the
     * canvas size by them, and CanvasPreDrawListener maps the coordinate string onto the measured
     * preview with them.
     */
    float frameHeight;
    RewardedVideoManager rewardedVideo;
    SharedPreferences prefs;
    TypedArray stickerIcons;
    Animation spinAnimation;
    ImageView previewImage;
    LinearLayout stickerPanel;
    ProgressBar loadingBar;
    RelativeLayout frameContainer;
    CollageViewMakerSticker stickerView;
    FrameAdapter frameAdapter;
    HorizontalListView stickerList;
    private NativeAd nativeAd;
    List<String> coordinateStrings;
    StickerListLoader frameLoader;
    IconGridAdapter stickerAdapter;
    DiscreteSeekBar filterSeekBar;
    private FrameSlotView currentOverlay;
    ImageBlender imageBlender;
    InterstitialAd interstitialAd;
    float frameWidth;
    Bitmap selectedBitmap;
    ImageView deleteButton;
    LinearLayout optionsPanel;
    private ProgressBar adLoadingBar;
    RelativeLayout canvasLayout;
    HorizontalListView frameList;
    Bitmap templateBitmap;
    ImageView stickerListHandle;
    LinearLayout frameSelectPanel;
    RelativeLayout flipHorizontalButton;
    Bitmap filteredBitmap;
    ImageView loadingImage;
    private LinearLayout adChoicesContainer;
    RelativeLayout flipVerticalButton;
    boolean rated;
    /**
     * Measured size of canvasLayout, set in pre-draw listeners. fitFrameToCanvas divides these by
     * the frame size, so they must be read after a layout pass.
     */
    public int canvasHeight;
    Bitmap baseBitmap;
    private LinearLayout adView;
    RelativeLayout filterButton;
    /**
     * True while the frame on screen comes from app resources, false for a downloaded PNG.
     */
    boolean resourceFrame = true;
    public int canvasWidth;
    Bitmap frameBitmap;
    private LinearLayout nativeAdHolder;
    RelativeLayout stickerButton;
    /**
     * Result of the last JPEG compress, which picks the toast shown after saving.
     */
    boolean saved = false;
    Bitmap stickerOverlayBitmap;
    RelativeLayout rotateButton;
    Bitmap saveBitmap;
    RelativeLayout captureLayout;
    String selectedImageUri;
    /**
     * Kept so onDestroy can dismiss the progress dialog of a save still running.
     */
    SaveImageTask saveTask;
    Bitmap exportBitmap;
    RelativeLayout toolbarLayout;
    /**
     * File the camera app is asked to write to; onActivityResult copies it into imagePath.
     */
    String cameraImagePath;
    private String savedFilePath;
    ArrayList<ImageItem> frameItems = new ArrayList<>();
    /**
     * When this equals 100, onActivityResult refreshes the selected slot and resets it to 0
     * instead of handling the returned image.
     */
    int pendingRefreshCode = 0;
    /**
     * Held in a field so the Yes and No listeners, created before the dialog exists, can dismiss
     * it.
     */
    AlertDialog discardDialog = null;
    /**
     * Stream of the JPEG write in SaveImageTask, kept as a field so the error path can close it.
     */
    FileOutputStream outputStream = null;
    /**
     * Picasso target for a sticker loaded in onResume. It is held in a field so the target stays
     * referenced for as long as Picasso loads into it.
     */
    Target imageLoadTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap loadedBitmap, Picasso.LoadedFrom loadedFrom) {
            // On success the bottom bar switches from frame selection to the sticker panel, whose
            // click later flattens the stickers into the image.
            frameSelectPanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.INVISIBLE);
            stickerView.addSticker(FrameTrending.this, loadedBitmap);
            pendingStickerPath = null;
        }

        @Override
        public void onBitmapFailed(Drawable intoDrawable) {
            // On failure only the spinner is hidden; the panels stay as they were.
            Toast.makeText(FrameTrending.this, "Internet Connection Problem Occured", Toast.LENGTH_SHORT).show();
            loadingBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPrepareLoad(Drawable intoDrawable) {
        }
    };

    /**
     * Turns a picked image URI into a filesystem path. Document URIs on KitKat and later are split
     * into external storage, downloads and media providers; other URIs go by scheme. For example
     * an external storage document id "primary:DCIM/a.jpg" gives <external storage>/DCIM/a.jpg,
     * while a non-primary volume id gives null. Any case not matched returns null.
     */
    @SuppressLint({"NewApi"})
    public static String getPathFromUri(Context context, Uri imageUri) {
        String filePath = null;
        boolean isAtLeastKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (!(isAtLeastKitKat && DocumentsContract.isDocumentUri(context, imageUri))) {
            // For a content URI the last path segment is used when FileUtils sees a Google Photos
            // URI; otherwise the _data column is queried. A scheme that is neither content nor
            // file leaves the path null.
            if ("content".equalsIgnoreCase(imageUri.getScheme())) {
                if (FileUtils.isGooglePhotosUri(imageUri)) {
                    filePath = imageUri.getLastPathSegment();
                } else {
                    filePath = queryDataColumn(context, imageUri, null, null);
                }
            } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
                filePath = imageUri.getPath();
            }
        } else if (isExternalStorageDocument(imageUri)) {
            String[] split = DocumentsContract.getDocumentId(imageUri).split(":");
            String type = split[0];
            if ("primary".equalsIgnoreCase(type)) {
                filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if (isDownloadsDocument(imageUri)) {
            String id = DocumentsContract.getDocumentId(imageUri);
            // A Downloads document id that is not numeric maps to no path.
            try {
                // The numeric id is appended to the public downloads URI and that row's _data
                // column is read.
                filePath = queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id)), null, null);
            } catch (NumberFormatException e) {
            }
        } else if (isMediaDocument(imageUri)) {
            Uri contentUri;
            // A media document id such as "image:42" is split into its type, which picks the media
            // table, and the row id 42, which goes into the _id selection.
            String[] split = DocumentsContract.getDocumentId(imageUri).split(":");
            String type = split[0];
            if ("image".equals(type)) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(type)) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(type)) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                contentUri = null;
            }
            filePath = queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
        }
        return filePath;
    }

    /**
     * Reads the _data column of the first matching row. A null cursor or an empty result gives
     * null; the cursor is closed in finally after a row has been read. getColumnIndexOrThrow
     * throws when the provider has no _data column, and that exception reaches the caller.
     */
    public static String queryDataColumn(Context context, Uri contentUri, String selection, String[] selectionArgs) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(contentUri, new String[]{"_data"}, selection, selectionArgs, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return path;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Asks the media scanner to index the written file so it shows up in gallery apps.
     */
    private void scanMediaFile(String path) {
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null, null);
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Requests a rewarded video only when none is loaded. It is called in onCreate and after each
     * video closes, so one can be ready for the next unlock offer.
     */
    private void loadRewardedVideo() {
        if (!this.rewardedVideo.isLoaded()) {
            this.rewardedVideo.loadAd(getString(R.string.rewarded_ad_id), new AdRequest.Builder().build());
        }
    }

    /**
     * Puts pickedBitmap into the slot with id 0, sets loadedImageCount to 1 and rebuilds the
     * sticker adapter. CanvasPreDrawListener calls it right after adding slot 0, so at that moment
     * frameViews holds only that slot.
     */
    private void applyDefaultFrame() {
        if (pickedBitmap != null && frameViews != null) {
            for (FrameSlotView fv : frameViews) {
                if (fv.getFrame_id() == 0) {
                    fv.setImage(pickedBitmap, fv.getLeft(), fv.getTop());
                    fv.setImageAttach(true);
                    this.stickerAdapter = new IconGridAdapter(getBaseContext());
                    this.stickerList.setAdapter(this.stickerAdapter);
                }
            }
            loadedImageCount = 1;
        }
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Choose Pic"), 99);
    }

    /**
     * Blocking download of an image, so it runs in LoadFramePairTask's background thread. The
     * screen size is passed to BitmapDecoder with the stream, and any IOException gives null
     * rather than an exception.
     */
    Bitmap downloadBitmap(String url) {
        Bitmap bitmap;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            bitmap = BitmapDecoder.decodeStream(input, metrics.widthPixels, metrics.heightPixels);
            input.close();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Turns "l:t:r:b,l:t:r:b" into FrameBounds scaled by scaleX and scaleY. With scale 2 and 2,
     * the entry "10:20:110:220" gives left 20, top 40, right 220, bottom 440. The split entries
     * are also kept in coordinateStrings. A non-numeric value or an entry with fewer than four
     * parts throws to the caller.
     */
    ArrayList<FrameBounds> parseCoordinates(float scaleX, float scaleY, String coordinates) {
        ArrayList<FrameBounds> frames = new ArrayList<>();
        frames.clear();
        this.coordinateStrings = Arrays.asList(coordinates.split(","));
        for (int i = 0; i < this.coordinateStrings.size(); i++) {
            List<String> coords = Arrays.asList(this.coordinateStrings.get(i).split(":"));
            Log.i("arrays", this.coordinateStrings.get(i));
            FrameBounds frame = new FrameBounds();
            frame.left = Float.parseFloat(coords.get(0)) * scaleX;
            frame.top = Float.parseFloat(coords.get(1)) * scaleY;
            frame.right = Float.parseFloat(coords.get(2)) * scaleX;
            frame.bottom = Float.parseFloat(coords.get(3)) * scaleY;
            frames.add(frame);
        }
        return frames;
    }

    /**
     * Index into frameItems; a position outside the list throws.
     */
    public ImageItem getFrameItem(int position) {
        return this.frameItems.get(position);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    /**
     * A finished video raises the limit to 100, so every position up to 100 passes the check in
     * onItemClick and loses its lock icon in getView; freeFrameCount keeps the unlock for later
     * instances.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        this.frameAdapter.unlockedLimit = 100;
        this.frameAdapter.notifyDataSetChanged();
        freeFrameCount = 100;
    }

    /**
     * Shows a downloaded frame by its id, reading Frame_Full<id>.png with the coordinates in
     * frameCoordinates. A missing folder only shows a toast; the decode then gives null and
     * FrameFitTask handles that case.
     */
    void applyFrameImage(String imageId) {
        File root = new File(Environment.getExternalStorageDirectory().toString() + "/Pictures/Frame");
        if (!root.exists()) {
            Toast.makeText(instance, "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }
        String file = root.getAbsolutePath() + "/Frame_Full" + imageId + ".png";
        Log.d("abcd", "" + BitmapFactory.decodeFile(file));
        Log.d("abcd", "Coordinates Value is(ID):" + frameCoordinates);
        // The canvas is reset to wrap content, centred, below the top bar and above the bottom
        // bar. This way the next measurement follows the new frame rather than the old fixed size.
        this.canvasLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams layoutParams = (LayoutParams) this.canvasLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.topper);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.shareImageBottomLayout);
        this.canvasLayout.invalidate();
        // The frame now comes from a file, which FrameFitTask reads as resourceFrame.
        this.resourceFrame = false;
        new FrameFitTask(BitmapFactory.decodeFile(file), frameCoordinates).execute();
    }

    /**
     * Loads a downloaded frame for a list item with the item's own coordinates. Unlike
     * applyFrameImage it leaves the canvas layout as the caller set it. Any exception while
     * starting the task is only logged.
     */
    void loadFrame(ImageItem currentFrame) {
        try {
            String imageId = currentFrame.getImageId();
            String coordinates = currentFrame.getCoordinates();
            File root = new File(Environment.getExternalStorageDirectory().toString() + "/Pictures/Frame");
            if (!root.exists()) {
                Toast.makeText(instance, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
            String file = root.getAbsolutePath() + "/Frame_Full" + imageId + ".png";
            Log.d("abcd", "Coordinates Value is(photos)::" + coordinates);
            new FrameFitTask(BitmapFactory.decodeFile(file), coordinates).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    /**
     * While dragging, the preview gets a view-level color filter only, which is cheap; the bitmap
     * itself is filtered when the drag ends. Progress 180 gives an offset of 0, so 200 gives 20
     * and 100 gives -80.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        this.previewImage.setColorFilter(ColorFilterUtils.createColorFilter(7, filterSeekBar.getProgress() - 180));
    }

    /**
     * Deselects and resets every slot except the one with selectedFrameId, hides the filter bar
     * and sticker panel, shows frame selection, and shows or hides the toolbar and delete button
     * according to showTools.
     */
    public void resetEditState(boolean showTools) {
        for (FrameSlotView fv : frameViews) {
            if (fv.getFrame_id() != selectedFrameId) {
                fv.selected = false;
                fv.reset();
            }
            this.stickerPanel.setVisibility(View.GONE);
            this.filterSeekBar.setVisibility(View.INVISIBLE);
            this.frameSelectPanel.setVisibility(View.VISIBLE);
        }
        if (showTools) {
            this.toolbarLayout.setVisibility(View.VISIBLE);
            this.deleteButton.setVisibility(View.VISIBLE);
            return;
        }
        this.toolbarLayout.setVisibility(View.INVISIBLE);
        this.deleteButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    /**
     * Records the slot the toolbar buttons will act on.
     */
    public void setSelectedFrame(int index) {
        Log.e("abcd", "" + index);
        selectedFrameId = index;
    }

    /**
     * When the drag ends the filter is applied to baseBitmap, not to the last filtered result, so
     * drags replace each other instead of stacking. The result stays in filteredBitmap until the
     * panel click commits it to baseBitmap.
     */
    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        this.filteredBitmap = ColorFilterUtils.applyColorFilter(this.baseBitmap, filterSeekBar.getProgress() - 180, 7);
        this.previewImage.clearColorFilter();
        this.previewImage.setImageBitmap(this.filteredBitmap);
        this.previewImage.invalidate();
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * Opens a full-screen, transparent, non-cancelable chooser between camera and gallery for the
     * slot frameIndex. selectedFrameId is set first because the photo returned later is placed
     * into the slot with that id, and the toolbar and all slot selections are cleared while the
     * dialog is up.
     */
    public void showImageSourceDialog(int frameIndex) {
        final Dialog dialog;
        selectedFrameId = frameIndex;
        hideFrameControls();
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_custom_layout_photoopt);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        window.setAttributes(lp);
        LinearLayout cameraButton = (LinearLayout) dialog.findViewById(R.id.darkroom);
        LinearLayout galleryButton = (LinearLayout) dialog.findViewById(R.id.galleryRoom);
        dialog.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses the dialog after 500 ms and then clears the selection. Returning
                // true consumes every key while the dialog is open.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    new Handler().postDelayed(new DismissRunnable(), 500);
                }
                return true;
            }

            class DismissRunnable implements Runnable {
                @Override
                public void run() {
                    dialog.dismiss();
                    FrameTrending.selectedFrameId = -1;
                }
            }
        });
        cameraButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the camera starts, so it is gone when this screen
                // resumes.
                dialog.dismiss();
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    File newFile = PhotoFileUtils.createImageFile();
                    FrameTrending.this.cameraImagePath = newFile.getAbsolutePath();
                    // The camera writes the photo to this file. Request 13 is then handled in
                    // onActivityResult using cameraImagePath.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(newFile));
                    FrameTrending.this.startActivityForResult(cameraIntent, 13);
                } catch (Exception e) {
                    // When the image file cannot be created, no camera is started and the toast is
                    // the only result.
                    Toast.makeText(FrameTrending.this, "Unable to create file!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
        // Gallery results come back through openGallery's request code.
        galleryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                FrameTrending.this.openGallery();
            }
        });
        dialog.show();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Preloads the next video right after one is closed.
        loadRewardedVideo();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * Requests an interstitial and sets a listener that requests another each time one is closed,
     * so a loaded ad is usually at hand for showInterstitialAd.
     */
    void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
        this.interstitialAd.setAdListener(new InterstitialListener() {
            @Override
            public void onAdClosed() {
                FrameTrending.this.loadInterstitialAd();
            }
        });
    }

    /**
     * Shows an ad only when one exists, the ad policy allows ads and it has finished loading;
     * otherwise it does nothing.
     */
    void showInterstitialAd() {
        if (this.interstitialAd != null && AdPolicy.shouldShowAds(this) && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    /**
     * Looks up the toolbar, panels and progress bar from the layout set by setContentView and
     * makes the activity their click listener. The filter bar starts hidden and reports its
     * changes to this activity.
     */
    void bindViews() {
        this.toolbarLayout = (RelativeLayout) findViewById(R.id.tbLayout);
        this.captureLayout = (RelativeLayout) findViewById(R.id.captureLayout);
        this.flipHorizontalButton = (RelativeLayout) findViewById(R.id.flipHorizontalButton);
        this.flipHorizontalButton.setOnClickListener(this);
        this.flipVerticalButton = (RelativeLayout) findViewById(R.id.flipVerticalButton);
        this.flipVerticalButton.setOnClickListener(this);
        this.rotateButton = (RelativeLayout) findViewById(R.id.rotateButton);
        this.rotateButton.setOnClickListener(this);
        this.stickerButton = (RelativeLayout) findViewById(R.id.stickerButton);
        this.stickerButton.setOnClickListener(this);
        this.filterButton = (RelativeLayout) findViewById(R.id.filterButton);
        this.filterButton.setOnClickListener(this);
        this.filterSeekBar = (DiscreteSeekBar) findViewById(R.id.filterSeekBar);
        this.filterSeekBar.setVisibility(View.INVISIBLE);
        this.filterSeekBar.setOnProgressChangeListener(this);
        this.deleteButton = (ImageView) findViewById(R.id.deleteImage);
        this.deleteButton.setOnClickListener(this);
        this.optionsPanel = (LinearLayout) findViewById(R.id.rtLayout);
        this.optionsPanel.setOnClickListener(this);
        this.stickerPanel = (LinearLayout) findViewById(R.id.prTransLayout);
        this.stickerPanel.setOnClickListener(this);
        this.frameSelectPanel = (LinearLayout) findViewById(R.id.rtLayout1);
        this.frameSelectPanel.setOnClickListener(this);
        this.loadingBar = (ProgressBar) findViewById(R.id.pBar1);
    }

    /**
     * Hides the toolbar and delete button and resets every slot. frameViews must already be set.
     */
    void hideFrameControls() {
        this.toolbarLayout.setVisibility(View.INVISIBLE);
        this.deleteButton.setVisibility(View.INVISIBLE);
        for (FrameSlotView fv : frameViews) {
            fv.reset();
        }
    }

    /**
     * Shows a non-cancelable discard dialog with a native ad inside. Yes hides the editing bars
     * and calls Activity's own onBackPressed, skipping this class's override so the dialog does
     * not open again; No only closes the dialog. Any exception while building it is swallowed and
     * no dialog appears.
     */
    public void showDiscardDialog() {
        try {
            View dialogView = View.inflate(this, R.layout.layout_discard, null);
            showHomeScreenFacebookAds(dialogView);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            ((TextView) dialogView.findViewById(R.id.discardmsg)).setText("Want to Discard Editing?");
            ((TextView) dialogView.findViewById(R.id.yesdiscard)).setText("Yes");
            ((TextView) dialogView.findViewById(R.id.nodiscard)).setText("No");
            ((TextView) dialogView.findViewById(R.id.yesdiscard)).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    FrameTrending.this.filterSeekBar.setVisibility(View.INVISIBLE);
                    FrameTrending.this.stickerList.setVisibility(View.INVISIBLE);
                    FrameTrending.this.stickerListHandle.setVisibility(View.GONE);
                    FrameTrending.this.discardDialog.dismiss();
                    FrameTrending.super.onBackPressed();
                }
            });
            ((TextView) dialogView.findViewById(R.id.nodiscard)).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    FrameTrending.this.discardDialog.dismiss();
                }
            });
            this.discardDialog = builder.create();
            this.discardDialog.setCancelable(false);
            this.discardDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Request 13 is the camera and 99 is the gallery.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 111 closes the screen, but the method still goes on with the checks below.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            finish();
        }
        // The refresh case takes priority over any returned image.
        if (this.pendingRefreshCode == 100) {
            this.pendingRefreshCode = 0;
            for (FrameSlotView fv : frameViews) {
                if (fv.getFrame_id() == selectedFrameId) {
                    fv.refresh();
                }
            }
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 13:
                    // The photo was written to cameraImagePath, so the result intent's data is not
                    // used here.
                    imagePath = this.cameraImagePath;
                    try {
                        if (Uri.parse(imagePath) == null) {
                            Toast.makeText(this, "Memory is Low.", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (Uri.parse(imagePath) != null) {
                            // Decoding runs in ImageDecodeTask, which then passes the bitmap
                            // through BitmapStore to the selected slot.
                            new ImageDecodeTask(false).execute(imagePath);
                            return;
                        } else {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 99:
                    if (resultCode == RESULT_OK && data != null) {
                        try {
                            Uri imageUri = data.getData();
                            this.selectedImageUri = imageUri != null ? imageUri.toString() : null;
                            Log.d("selectedimage", "selectedimage =" + imageUri);
                            if (imageUri == null) {
                                Toast.makeText(this, "Impossible to find image.", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (imageUri.toString().startsWith("content://")) {
                                imagePath = getPathFromUri(this, imageUri);
                            } else if (imageUri.toString().startsWith("file://")) {
                                imagePath = Uri.decode(imageUri.toString()).replace("file://", "");
                            } else {
                                imagePath = PhotoFileUtils.getRealPathFromUri(imageUri, this);
                            }
                            // A path that cannot be resolved, or that points to no existing file,
                            // ends with a toast and no decode.
                            if (imagePath == null) {
                                Toast.makeText(this, "Error Fetching Image", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (imagePath == null || new File(imagePath).exists()) {
                                if (Uri.parse(imagePath) != null) {
                                    new ImageDecodeTask(true).execute(imagePath);
                                    return;
                                }
                                return;
                            } else {
                                Toast.makeText(this, "Impossible to find image.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (OutOfMemoryError outOfMemoryError) {
                            outOfMemoryError.printStackTrace();
                            Toast.makeText(this, "Picture Size is Too Big", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The save goes on after this screen has finished; its dialog closes with the screen.
        if (this.saveTask != null) {
            this.saveTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * With the sticker view showing, back discards the unflattened stickers and returns to the
     * toolbar; otherwise it asks whether to discard the whole edit. Both sticker flags are cleared
     * either way.
     */
    @Override
    public void onBackPressed() {
        stickerMode = false;
        stickerActive = false;
        if (this.stickerView.getVisibility() == View.VISIBLE) {
            this.toolbarLayout.setVisibility(View.VISIBLE);
            this.deleteButton.setVisibility(View.VISIBLE);
            this.stickerPanel.setVisibility(View.GONE);
            this.frameSelectPanel.setVisibility(View.VISIBLE);
            this.stickerView.stickers.clear();
            this.stickerView.setVisibility(View.GONE);
            return;
        }
        showDiscardDialog();
    }

    /**
     * Dispatches all registered clicks by view id. Flip, rotate and delete act on the slot whose
     * frame_id matches selectedFrameId and do nothing to the slots when no slot matches.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Removes the photo from the selected slot, clears the selection and lowers the
            // filled-slot count, which blocks saving until the slot is filled again.
            case R.id.deleteImage:
                this.filterSeekBar.setVisibility(View.INVISIBLE);
                this.deleteButton.setVisibility(View.INVISIBLE);
                this.stickerList.setVisibility(View.GONE);
                this.stickerListHandle.setVisibility(View.GONE);
                this.toolbarLayout.setVisibility(View.INVISIBLE);
                Log.e("abcd", "" + selectedFrameId);
                for (FrameSlotView fv : frameViews) {
                    if (fv.getFrame_id() == selectedFrameId) {
                        fv.removeImage();
                    }
                }
                selectedFrameId = -1;
                loadedImageCount--;
                return;
            // Filter mode: the seek bar appears and the sticker panel takes the place of frame
            // selection, so a click on that panel commits the filter.
            case R.id.filterButton:
                this.filterSeekBar.setVisibility(View.VISIBLE);
                this.toolbarLayout.setVisibility(View.INVISIBLE);
                this.deleteButton.setVisibility(View.INVISIBLE);
                this.stickerPanel.setVisibility(View.VISIBLE);
                this.frameSelectPanel.setVisibility(View.GONE);
                this.stickerList.setVisibility(View.GONE);
                this.stickerListHandle.setVisibility(View.GONE);
                return;
            case R.id.flipHorizontalButton:
                this.filterSeekBar.setVisibility(View.INVISIBLE);
                this.stickerList.setVisibility(View.GONE);
                this.stickerListHandle.setVisibility(View.GONE);
                for (FrameSlotView fv : frameViews) {
                    if (fv.getFrame_id() == selectedFrameId) {
                        fv.flipHorizontal();
                    }
                }
                return;
            case R.id.flipVerticalButton:
                this.filterSeekBar.setVisibility(View.INVISIBLE);
                this.stickerList.setVisibility(View.GONE);
                this.stickerListHandle.setVisibility(View.GONE);
                for (FrameSlotView fv : frameViews) {
                    if (fv.getFrame_id() == selectedFrameId) {
                        fv.flipVertical();
                    }
                }
                return;
            // The sticker panel acts as the accept button. With the sticker view showing it
            // flattens the capture layout, photo plus stickers, into the preview and baseBitmap;
            // in filter mode it makes the filtered bitmap the new baseBitmap. Both paths end in
            // the toolbar view.
            case R.id.prTransLayout:
                if (this.stickerView.getVisibility() == View.VISIBLE) {
                    this.captureLayout.setDrawingCacheEnabled(true);
                    this.captureLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    // The cache bitmap belongs to the view and is released when the cache is
                    // disabled on the next line, so a copy is taken first.
                    Bitmap capturedBitmap = this.captureLayout.getDrawingCache().copy(Config.ARGB_8888, true);
                    this.captureLayout.setDrawingCacheEnabled(false);
                    this.previewImage.setImageBitmap(capturedBitmap);
                    this.baseBitmap = capturedBitmap.copy(Config.ARGB_8888, true);
                    this.stickerView.stickers.clear();
                    stickerActive = false;
                    this.stickerView.setVisibility(View.GONE);
                    // Returns the seek bar to the neutral value 180 so the next filter starts from
                    // an offset of 0 on the flattened image.
                    this.filterSeekBar.setProgress(180);
                } else if (this.filterSeekBar.getVisibility() == View.VISIBLE) {
                    this.filterSeekBar.setVisibility(View.INVISIBLE);
                    if (this.filteredBitmap != null) {
                        this.baseBitmap = this.filteredBitmap.copy(Config.ARGB_8888, true);
                    }
                }
                this.toolbarLayout.setVisibility(View.VISIBLE);
                this.deleteButton.setVisibility(View.VISIBLE);
                this.stickerPanel.setVisibility(View.GONE);
                this.stickerList.setVisibility(View.GONE);
                this.stickerListHandle.setVisibility(View.GONE);
                this.frameSelectPanel.setVisibility(View.VISIBLE);
                return;
            case R.id.rotateButton:
                this.filterSeekBar.setVisibility(View.INVISIBLE);
                this.stickerList.setVisibility(View.GONE);
                this.stickerListHandle.setVisibility(View.GONE);
                for (FrameSlotView fv : frameViews) {
                    if (fv.getFrame_id() == selectedFrameId) {
                        fv.rotate();
                    }
                }
                return;
            // Toggles the sticker list and its handle; the adapter is recreated on each press.
            case R.id.stickerButton:
                this.filterSeekBar.setVisibility(View.INVISIBLE);
                this.stickerAdapter = new IconGridAdapter(getBaseContext());
                this.stickerList.setAdapter(this.stickerAdapter);
                if (this.stickerList.getVisibility() == View.VISIBLE) {
                    this.stickerList.setVisibility(View.GONE);
                    this.stickerListHandle.setVisibility(View.GONE);
                    return;
                }
                this.stickerList.setVisibility(View.VISIBLE);
                this.stickerListHandle.setVisibility(View.VISIBLE);
                return;
            // Same effect as back: discards unflattened stickers, or asks to discard the edit when
            // no sticker view is showing.
            case R.id.rtLayout:
                if (this.stickerView.getVisibility() == View.VISIBLE) {
                    this.toolbarLayout.setVisibility(View.VISIBLE);
                    this.deleteButton.setVisibility(View.VISIBLE);
                    this.stickerPanel.setVisibility(View.GONE);
                    this.stickerList.setVisibility(View.GONE);
                    this.stickerListHandle.setVisibility(View.GONE);
                    this.frameSelectPanel.setVisibility(View.VISIBLE);
                    this.stickerView.stickers.clear();
                    this.stickerView.setVisibility(View.GONE);
                } else {
                    showDiscardDialog();
                }
                stickerMode = false;
                stickerActive = false;
                return;
            // Save. It needs a selected slot or a picked photo, and loadedImageCount equal to the
            // slot count; with 3 slots and 3 filled it proceeds, with 3 slots and 2 filled it
            // shows a toast.
            case R.id.rtLayout1:
                if ((selectedFrameId >= 0 || pickedBitmap != null) && loadedImageCount == frameViews.size()) {
                    // With a picked photo, slot 0 is used so the loop below finds a slot even when
                    // none is selected.
                    if (pickedBitmap != null) {
                        selectedFrameId = 0;
                    }
                    for (FrameSlotView fv : frameViews) {
                        if (fv.getFrame_id() == selectedFrameId) {
                            fv.selected = false;
                            // The slot is deselected and reset before the capture so the saved
                            // image shows it in that state.
                            fv.reset();
                            resetEditState(fv.selected);
                            this.canvasLayout.setDrawingCacheEnabled(true);
                            this.canvasLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                            BitmapStore.store(this.canvasLayout.getDrawingCache().copy(Config.ARGB_8888, true));
                            this.canvasLayout.setDrawingCacheEnabled(false);
                            // exportBitmap must be set before the task starts, because
                            // SaveImageTask copies it in onPreExecute.
                            this.exportBitmap = BitmapStore.get().copy(Config.ARGB_8888, true);
                            this.saveTask = new SaveImageTask();
                            this.saveTask.execute();
                            // The share screen opens and this one finishes at once, while the save
                            // still runs; its dialog is handled in onDestroy.
                            startActivity(new Intent(this, ImageShareActivity.class));
                            finish();
                            showInterstitialAd();
                        }
                    }
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Insert Image!", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                this.stickerList.setVisibility(View.GONE);
                this.stickerListHandle.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The ad setup below comes after setContentView because the banner is added to a view of
        // this layout.
        setContentView(R.layout.activity_image_trending);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        if (AdPolicy.shouldShowAds(this)) {
            loadInterstitialAd();
        }
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads the stored rating flag, false when it was never saved.
        this.rated = this.prefs.getBoolean("RateValue", false);
        this.rewardedVideo = RewardedVideoProvider.getInstance(this);
        this.rewardedVideo.setListener(this);
        loadRewardedVideo();
        if (AdPolicy.shouldShowAds(this)) {
            BannerAdView bannerView = new BannerAdView(this);
            bannerView.setAdSize(AdSize.BANNER);
            bannerView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            ((LinearLayout) findViewById(R.id.banner_layout)).addView(bannerView);
            bannerView.loadAd(new AdRequest.Builder().build());
        }
        // Sticker drawables indexed by list position, read by StickerClickListener.
        this.stickerIcons = getResources().obtainTypedArray(R.array.stickers);
        this.imageBlender = new ImageBlender(this);
        this.stickerList = (HorizontalListView) findViewById(R.id.sticker_listView);
        this.stickerListHandle = (ImageView) findViewById(R.id.stickerListHandle);
        this.frameList = (HorizontalListView) findViewById(R.id.frame_listView);
        this.frameList.setOnItemClickListener(this);
        this.stickerList.setOnItemClickListener(new StickerClickListener());
        this.stickerListHandle.setOnClickListener(new HideStickerListListener());
        this.previewImage = (ImageView) findViewById(R.id.previewImage);
        this.frameContainer = (RelativeLayout) findViewById(R.id.wrapTree);
        this.loadingImage = (ImageView) findViewById(R.id.prossBterterBar);
        this.loadingImage.setVisibility(View.GONE);
        this.canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
        this.canvasLayout.setOnTouchListener(this);
        this.stickerView = (CollageViewMakerSticker) findViewById(R.id.sticker_view);
        this.stickerView.stickers.clear();
        // bindViews must run before the first frame loads, because the tasks and listeners started
        // below use the views it binds.
        bindViews();
        instance = this;
        this.spinAnimation = AnimationUtils.loadAnimation(this, R.anim.rotator);
        this.frameLoader = new StickerListLoader();
        this.frameItems = this.frameLoader.buildItems(this);
        // Built with freeFrameCount, so an unlock earned by an earlier instance in this process
        // still applies.
        this.frameAdapter = new FrameAdapter(freeFrameCount);
        this.frameList.setAdapter(this.frameAdapter);
        // The first list item is shown on start. Both branches below wait for a pre-draw pass so
        // canvasWidth and canvasHeight are measured before the frame is scaled.
        final ImageItem startItem = getFrameItem(0);
        this.frameAdapter.selectedPosition = 0;
        this.frameAdapter.notifyDataSetChanged();
        if (startItem.imageId == null) {
            this.resourceFrame = true;
            this.loadingImage.setVisibility(View.VISIBLE);
            this.loadingImage.startAnimation(this.spinAnimation);
            final int frameRes = startItem.imageResId;
            final int thumbRes = startItem.thumbResId;
            final String coords = startItem.coordinates;
            // A bundled frame needs both its image and its thumbnail resource; if either id is 0
            // nothing is loaded.
            if (!(frameRes == 0 || thumbRes == 0)) {
                this.canvasLayout.getViewTreeObserver().addOnPreDrawListener(new OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself so the frame loads once, not on every draw.
                        FrameTrending.this.canvasLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        FrameTrending.this.canvasWidth = FrameTrending.this.canvasLayout.getMeasuredWidth();
                        FrameTrending.this.canvasHeight = FrameTrending.this.canvasLayout.getMeasuredHeight();
                        new LoadFrameResourcesTask(frameRes, thumbRes, coords).execute();
                        return true;
                    }
                });
                return;
            }
            return;
        }
        this.resourceFrame = false;
        frameCoordinates = startItem.coordinates;
        this.canvasLayout.getViewTreeObserver().addOnPreDrawListener(new OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                FrameTrending.this.canvasLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                FrameTrending.this.canvasWidth = FrameTrending.this.canvasLayout.getMeasuredWidth();
                FrameTrending.this.canvasHeight = FrameTrending.this.canvasLayout.getMeasuredHeight();
                FrameTrending.this.loadFrame(startItem);
                return true;
            }
        });
    }

    /**
     * Position p is open when p is at most unlockedLimit; with limit 4, position 4 opens and
     * position 5 is locked. For a locked frame the user is told there is no connection when
     * offline, and offered a video unlock when online.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.frameAdapter.unlockedLimit >= position) {
            ImageItem imageItem = getFrameItem(position);
            this.stickerList.setVisibility(View.GONE);
            this.stickerListHandle.setVisibility(View.GONE);
            this.frameAdapter.selectedPosition = position;
            this.frameAdapter.notifyDataSetChanged();
            if (imageItem.imageId == null) {
                this.resourceFrame = true;
                this.loadingImage.setVisibility(View.VISIBLE);
                this.loadingImage.startAnimation(this.spinAnimation);
                int frameRes = imageItem.imageResId;
                int thumbRes = imageItem.thumbResId;
                String coords = imageItem.coordinates;
                if (frameRes != 0 && thumbRes != 0) {
                    // The canvas is reset to wrap content before loading, as in applyFrameImage,
                    // so the measurement taken by FrameFitTask follows the new frame.
                    this.canvasLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    LayoutParams layoutParams = (LayoutParams) this.canvasLayout.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.topper);
                    layoutParams.addRule(RelativeLayout.ABOVE, R.id.shareImageBottomLayout);
                    this.canvasLayout.invalidate();
                    Log.d("abcd", "Coordinate value :::" + coords);
                    new LoadFrameResourcesTask(frameRes, thumbRes, coords).execute();
                }
            } else {
                this.resourceFrame = false;
                frameCoordinates = imageItem.coordinates;
                this.loadingImage.setVisibility(View.VISIBLE);
                this.loadingImage.startAnimation(this.spinAnimation);
                this.canvasLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                LayoutParams layoutParams = (LayoutParams) this.canvasLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.topper);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.shareImageBottomLayout);
                this.canvasLayout.invalidate();
                loadFrame(imageItem);
            }
            // The old slot selection and filter value no longer apply to the new frame, so the
            // toolbar is hidden, the seek bar goes back to neutral 180 and selectedFrameId becomes
            // -1.
            this.toolbarLayout.setVisibility(View.INVISIBLE);
            this.filterSeekBar.setProgress(180);
            this.filterSeekBar.setVisibility(View.INVISIBLE);
            this.deleteButton.setVisibility(View.INVISIBLE);
            selectedFrameId = -1;
        } else if (!BitmapStore.isOnline(this)) {
            new android.support.v7.app.AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_alert).setMessage("No internet connection!").setNegativeButton(getResources().getString(R.string.cancel_action_text), null).show();
        } else {
            new android.support.v7.app.AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_alert).setMessage("Watch Video to unlock all frames free.").setPositiveButton("OK", new RewardDialogListener()).setNegativeButton("Cancel", new CancelDialogListener()).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Picks up work requested before the screen resumed: a pending sticker is loaded through
     * Picasso into imageLoadTarget, or else a pending frame is downloaded, saved and applied. Each
     * pending path is cleared once handled.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingStickerPath != null) {
            Log.e("abcd", "pathStickerOnResume");
            this.loadingBar.setVisibility(View.VISIBLE);
            this.stickerView.setVisibility(View.VISIBLE);
            Picasso.with(this).load(pendingStickerPath).placeholder(R.drawable.ic_dialog_alert).into(this.imageLoadTarget);
            pendingStickerPath = null;
        } else if (pendingFramePath != null) {
            Log.e("abcd", "pathFrameOnResume");
            this.toolbarLayout.setVisibility(View.INVISIBLE);
            this.deleteButton.setVisibility(View.INVISIBLE);
            new LoadFramePairTask(frameUrl, frameThumbUrl).execute();
            pendingFramePath = null;
            stickerMode = false;
        }
    }

    /**
     * Canvas touch handler for slot gestures.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on the canvas go only to the selected overlay's gesture detector. Returning true
        // consumes every event, even when no slot is selected or no frame has its slots yet.
        if (frameViews == null) {
            return true;
        }
        for (FrameSlotView fv : frameViews) {
            if (fv.getFrame_id() == selectedFrameId) {
                fv.gestureDetector.onTouchEvent(event);
            }
        }
        return true;
    }

    /**
     * Loads a native ad into the given dialog view and shows its progress bar until the ad loads
     * or fails. On load it inflates the ad layout into the container, fills title, body, call to
     * action, icon and media, adds the ad choices view and registers the title and call to action
     * as clickable. A failure hides the container; exceptions while loading are swallowed.
     */
    public void showHomeScreenFacebookAds(final View dialogView) {
        try {
            this.nativeAd = new NativeAd(this, getResources().getString(R.string.FACEBOOK_ADS_NATIVE_ADS));
            this.adLoadingBar = (ProgressBar) dialogView.findViewById(R.id.exit_adProgress);
            this.nativeAdHolder = (LinearLayout) dialogView.findViewById(R.id.native_ad_container);
            this.adLoadingBar.setVisibility(View.VISIBLE);
            this.nativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    FrameTrending.this.nativeAdHolder.setVisibility(View.INVISIBLE);
                    FrameTrending.this.adLoadingBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    FrameTrending.this.adLoadingBar.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        if (FrameTrending.this.nativeAd != null) {
                            // Drops any earlier view registration before the ad is bound to the
                            // new layout.
                            FrameTrending.this.nativeAd.unregisterView();
                            FrameTrending.this.adView = (LinearLayout) LayoutInflater.from(FrameTrending.this).inflate(R.layout.layout_native_ad, FrameTrending.this.nativeAdHolder, false);
                            FrameTrending.this.nativeAdHolder.removeAllViews();
                            FrameTrending.this.nativeAdHolder.addView(FrameTrending.this.adView);
                            FrameTrending.this.adChoicesContainer = (LinearLayout) FrameTrending.this.adView.findViewById(R.id.ad_choices_container1);
                            ImageView nativeAdIcon = (ImageView) FrameTrending.this.adView.findViewById(R.id.native_ad_icon);
                            TextView nativeAdTitle = (TextView) FrameTrending.this.adView.findViewById(R.id.native_ad_title);
                            MediaView nativeAdMedia = (MediaView) FrameTrending.this.adView.findViewById(R.id.native_ad_media);
                            TextView nativeAdBody = (TextView) FrameTrending.this.adView.findViewById(R.id.native_ad_body);
                            Button nativeAdCallToAction = (Button) FrameTrending.this.adView.findViewById(R.id.native_ad_call_to_action);
                            nativeAdTitle.setText(FrameTrending.this.nativeAd.getAdTitle());
                            nativeAdBody.setText(FrameTrending.this.nativeAd.getAdBody());
                            nativeAdCallToAction.setText(FrameTrending.this.nativeAd.getAdCallToAction());
                            NativeAd.downloadAndDisplayImage(FrameTrending.this.nativeAd.getAdIcon(), nativeAdIcon);
                            nativeAdMedia.setNativeAd(FrameTrending.this.nativeAd);
                            FrameTrending.this.adChoicesContainer.addView(new AdChoicesView(FrameTrending.this, FrameTrending.this.nativeAd, true));
                            List<View> clickableViews = new ArrayList<>();
                            clickableViews.add(nativeAdTitle);
                            clickableViews.add(nativeAdCallToAction);
                            FrameTrending.this.nativeAd.registerViewForInteraction(FrameTrending.this.nativeAdHolder, clickableViews);
                            FrameTrending.this.adLoadingBar.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        FrameTrending.this.nativeAdHolder.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    FrameTrending.this.adLoadingBar.setVisibility(View.GONE);
                }
            });
            this.nativeAd.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Saves the canvas capture as a JPEG. The progress dialog is created with the task, on the
     * main thread, before onPreExecute runs. The background step writes <external storage>/<app
     * name>/yyyy_MM_dd_HH_mm_ss.jpeg at quality 100 and asks the media scanner to index it. The
     * post step closes the dialog and reports the result in a toast.
     */
    class SaveImageTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progressDialog = ProgressDialog.show(FrameTrending.this, FrameTrending.this.getString(R.string.express_dialog_title), FrameTrending.this.getString(R.string.express_dialog_message), true);

        @Override
        protected Void doInBackground(Void... params) {
            return saveImageToGallery(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            showSavedMessage(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The task works on its own copy of exportBitmap; if the copy fails saveBitmap
                // keeps its earlier value.
                FrameTrending.this.saveBitmap = FrameTrending.this.exportBitmap.copy(Config.ARGB_8888, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        protected Void saveImageToGallery(Void... paramsUnused) {
            File root = new File(Environment.getExternalStorageDirectory().toString() + "/" + FrameTrending.this.getResources().getString(R.string.app_name));
            if (!root.exists()) {
                root.mkdirs();
            }
            try {
                FrameTrending.this.savedFilePath = root.getAbsolutePath() + "/" + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date()) + ".jpeg";
            } catch (Exception ex) {
            }
            try {
                FrameTrending.this.outputStream = new FileOutputStream(FrameTrending.this.savedFilePath);
                // compress returns false when encoding fails, which selects the failure toast; an
                // exception leaves saved as it was.
                FrameTrending.this.saved = FrameTrending.this.saveBitmap.compress(CompressFormat.JPEG, 100, FrameTrending.this.outputStream);
                scanMediaFile(FrameTrending.this.savedFilePath);
                FrameTrending.this.outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (FrameTrending.this.outputStream != null) {
                        FrameTrending.this.outputStream.close();
                    }
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            } catch (Throwable t) {
            }
            return null;
        }

        protected void showSavedMessage(Void resultUnused) {
            super.onPostExecute(resultUnused);
            this.progressDialog.dismiss();
            Toast.makeText(FrameTrending.this.getApplicationContext(), FrameTrending.this.saved ? "Saved in Gallery" : "Image could not be saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Child views of one frame-list row, kept in the row's tag so recycled rows skip findViewById.
     */
    class FrameViewHolder {
        ImageView thumbnail;
        ImageView lockIcon;
        ImageView selectedIcon;
    }

    /**
     * Stores a downloaded frame and its thumbnail as PNGs under Pictures/Frame, named by
     * frameName. If the full-size file already exists nothing is written and alreadyDownloaded is
     * set, so onFilesSaved applies the stored frame with an "Already Downloaded" toast. Otherwise
     * it rebuilds the frame list and applies the new frame.
     */
    class SaveFramesTask extends AsyncTask<Void, Void, Void> {
        String fullPath;
        String thumbPath;
        Bitmap fullBitmap = null;
        Bitmap thumbBitmap = null;
        boolean compressed = false;

        public SaveFramesTask(Bitmap full, Bitmap thumb) {
            this.fullBitmap = full;
            this.thumbBitmap = thumb;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            FrameTrending.this.loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            return saveFrameFiles(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            onFilesSaved(result);
        }

        protected Void saveFrameFiles(Void... params) {
            try {
                File root = new File(Environment.getExternalStorageDirectory().toString() + "/Pictures/Frame");
                if (!root.exists()) {
                    root.mkdirs();
                }
                File file = new File(root.getAbsolutePath() + "/Frame_Full" + FrameTrending.frameName + ".png");
                this.fullPath = root.getAbsolutePath() + "/Frame_Full" + FrameTrending.frameName + ".png";
                File thumb = new File(root.getAbsolutePath() + "/Frame_Thumb" + FrameTrending.frameName + ".png");
                this.thumbPath = root.getAbsolutePath() + "/Frame_Thumb" + FrameTrending.frameName + ".png";
                Log.d("abcd", file.getAbsolutePath());
                if (file.exists()) {
                    FrameTrending.alreadyDownloaded = true;
                    return null;
                }
            } catch (Exception e) {
            }
            // The full-size stream is closed explicitly before the thumbnail stream opens; the
            // thumbnail stream is closed in finally.
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(this.fullPath);
                this.compressed = this.fullBitmap.compress(CompressFormat.PNG, 100, outputStream);
                outputStream.close();
                outputStream = new FileOutputStream(this.thumbPath);
                this.compressed = this.thumbBitmap.compress(CompressFormat.PNG, 100, outputStream);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return null;
        }

        protected void onFilesSaved(Void result) {
            super.onPostExecute(result);
            Log.e("abcd", "pathFrameOnResume");
            if (FrameTrending.alreadyDownloaded) {
                FrameTrending.this.applyFrameImage(FrameTrending.frameName);
                Toast.makeText(FrameTrending.this.getApplicationContext(), "Already Downloaded", Toast.LENGTH_SHORT).show();
                FrameTrending.alreadyDownloaded = false;
                FrameTrending.this.loadingBar.setVisibility(View.INVISIBLE);
                return;
            }
            FrameTrending.this.frameItems.clear();
            // FrameAdapter reads FrameTrending.this.frameItems on every call instead of keeping
            // its own list, so replacing the field and notifying is enough to show the new list.
            FrameTrending.this.frameItems = FrameTrending.this.frameLoader.buildItems(FrameTrending.this);
            FrameTrending.this.frameAdapter.selectedPosition = 0;
            FrameTrending.this.frameAdapter.notifyDataSetChanged();
            FrameTrending.this.loadingBar.setVisibility(View.INVISIBLE);
            FrameTrending.this.applyFrameImage(FrameTrending.frameName);
        }
    }

    /**
     * Scales a frame bitmap to the canvas and, after the scaled frame is laid out, builds the slot
     * views. The constructor stores the bitmap in the shared frameBitmap field at once.
     * onPreExecute registers MeasureListener to re-read the canvas size at the next pre-draw, the
     * background step scales, and onFrameFitted shows the frame and registers
     * CanvasPreDrawListener to build the slots.
     */
    class FrameFitTask extends AsyncTask<String, Void, Void> {
        ArrayList<FrameBounds> coordinates = new ArrayList<>();
        String coordinateString = null;
        /**
         * Resource read when no bitmap is supplied; 0 is not a valid resource id, so the decode
         * gives null.
         */
        int defaultResource = 0;

        public FrameFitTask(Bitmap bitmap, String coordinates) {
            this.coordinates.clear();
            FrameTrending.this.frameBitmap = bitmap;
            this.coordinateString = coordinates;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            FrameTrending.this.canvasLayout.getViewTreeObserver().addOnPreDrawListener(new MeasureListener());
        }

        @Override
        protected Void doInBackground(String... params) {
            return fitFrameToCanvas(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            onFrameFitted(result);
        }

        protected Void fitFrameToCanvas(String... params) {
            if (FrameTrending.this.frameBitmap == null) {
                FrameTrending.this.frameBitmap = BitmapFactory.decodeResource(FrameTrending.this.getResources(), this.defaultResource);
            }
            if (FrameTrending.this.frameBitmap == null) {
                // the frame file could not be read: the shown frame stays
                return null;
            }
            if (FrameTrending.this.resourceFrame) {
                FrameTrending.this.frameWidth = FrameTrending.this.frameBitmap.getWidth();
                FrameTrending.this.frameHeight = FrameTrending.this.frameBitmap.getHeight();
            } else {
                FrameTrending.this.frameWidth = FrameTrending.this.frameBitmap.getWidth();
                FrameTrending.this.frameHeight = FrameTrending.this.frameBitmap.getHeight();
            }
            // The larger of the two ratios is used so the frame covers the canvas on both axes,
            // and the other axis overhangs. A 1080x1500 canvas with a 1000x1000 frame gives
            // widthRatio 1.08 and heightRatio 1.5, so the bitmap becomes 1500x1500. A canvas size
            // of 0 would make the scale 0, which is why the size is first taken in a pre-draw
            // listener.
            float widthRatio = FrameTrending.this.canvasWidth / FrameTrending.this.frameWidth;
            float heightRatio = FrameTrending.this.canvasHeight / FrameTrending.this.frameHeight;
            Matrix matrix = new Matrix();
            if (widthRatio > heightRatio) {
                matrix.setScale(widthRatio, widthRatio);
                FrameTrending.this.frameBitmap = Bitmap.createBitmap(FrameTrending.this.frameBitmap, 0, 0, FrameTrending.this.frameBitmap.getWidth(), FrameTrending.this.frameBitmap.getHeight(), matrix, true);
                // The coordinates are parsed here with the cover scale, and CanvasPreDrawListener
                // parses them again from the measured preview size.
                this.coordinates = FrameTrending.this.parseCoordinates(widthRatio, widthRatio, this.coordinateString);
            } else {
                matrix.setScale(heightRatio, heightRatio);
                FrameTrending.this.frameBitmap = Bitmap.createBitmap(FrameTrending.this.frameBitmap, 0, 0, FrameTrending.this.frameBitmap.getWidth(), FrameTrending.this.frameBitmap.getHeight(), matrix, true);
                this.coordinates = FrameTrending.this.parseCoordinates(heightRatio, heightRatio, this.coordinateString);
            }
            return null;
        }

        protected void onFrameFitted(Void result) {
            super.onPostExecute(result);
            // A frame that could not be read only stops the spinner, leaving the previous frame,
            // its slots and baseBitmap in place.
            if (FrameTrending.this.frameBitmap == null) {
                FrameTrending.this.loadingImage.clearAnimation();
                FrameTrending.this.loadingImage.setVisibility(View.GONE);
                return;
            }
            FrameTrending.this.previewImage.setImageBitmap(FrameTrending.this.frameBitmap);
            // baseBitmap is the starting point for later filter and sticker commits.
            FrameTrending.this.baseBitmap = FrameTrending.this.frameBitmap.copy(Config.ARGB_8888, true);
            FrameTrending.this.previewImage.invalidate();
            // The preview size is known only after it lays out with the new bitmap, so slot
            // building waits for that pre-draw.
            FrameTrending.this.previewImage.getViewTreeObserver().addOnPreDrawListener(new CanvasPreDrawListener());
            FrameTrending.this.loadingImage.clearAnimation();
            FrameTrending.this.loadingImage.setVisibility(View.GONE);
        }

        /**
         * Runs once after the preview has laid out. It sizes the canvas and the slot container to
         * the preview, maps the coordinate string onto that size and builds one FrameSlotView per
         * entry, replacing frameViews.
         */
        class CanvasPreDrawListener implements OnPreDrawListener {
            @Override
            public boolean onPreDraw() {
                FrameTrending.this.previewImage.getViewTreeObserver().removeOnPreDrawListener(this);
                int h = FrameTrending.this.previewImage.getMeasuredHeight();
                int w = FrameTrending.this.previewImage.getMeasuredWidth();
                // Sticker placement is centred on the middle of the preview, for example 450,450
                // for a 900x900 preview.
                CollageViewMakerSticker.centerX = w / 2;
                CollageViewMakerSticker.centerY = h / 2;
                FrameTrending.this.canvasLayout.setLayoutParams(new LayoutParams(w, h));
                LayoutParams layoutParams = (LayoutParams) FrameTrending.this.canvasLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.topper);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.shareImageBottomLayout);
                FrameTrending.this.canvasLayout.invalidate();
                FrameTrending.this.frameContainer.setLayoutParams(new LayoutParams(w, h));
                ((LayoutParams) FrameTrending.this.frameContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                FrameTrending.this.frameContainer.invalidate();
                // The coordinates are mapped from the unscaled frame size to the measured preview
                // size, each axis on its own. A 1000x1000 frame shown at 900x900 gives scale 0.9,
                // so the entry 100:100:500:500 becomes 90,90 to 450,450.
                FrameFitTask.this.coordinates = FrameTrending.this.parseCoordinates(((float) w) / FrameTrending.this.frameWidth, ((float) h) / FrameTrending.this.frameHeight, FrameFitTask.this.coordinateString);
                // A new list replaces the old one and the old slot views are removed, so slot ids
                // start again at 0 and a stored selection may point at a different slot.
                FrameTrending.frameViews = new ArrayList<>();
                FrameTrending.frameViews.clear();
                FrameTrending.this.frameContainer.removeAllViews();
                int i = 0;
                while (i < FrameFitTask.this.coordinates.size()) {
                    FrameSlotView fv = new FrameSlotView(FrameTrending.this.getApplicationContext(), FrameTrending.this);
                    float left = FrameFitTask.this.coordinates.get(i).left;
                    float top = FrameFitTask.this.coordinates.get(i).top;
                    // The entry 50,40,150,140 becomes a 100x100 overlay placed with margins 50,40.
                    float width = FrameFitTask.this.coordinates.get(i).right - left;
                    float height = FrameFitTask.this.coordinates.get(i).bottom - top;
                    fv.setBounds((int) left, (int) top, width, height, 0.0f);
                    fv.setFrame_id(i);
                    LayoutParams params = new LayoutParams((int) width, (int) height);
                    params.setMargins((int) left, (int) top, 0, 0);
                    fv.setLayoutParams(params);
                    FrameTrending.frameViews.add(fv);
                    FrameTrending.this.frameContainer.addView(fv);
                    // Slot 0 is added before this call, so a picked photo is placed as soon as its
                    // slot exists.
                    if (i == 0) {
                        FrameTrending.this.applyDefaultFrame();
                    }
                    i++;
                }
                return true;
            }
        }

        /**
         * Runs once at the next pre-draw to refresh canvasWidth and canvasHeight for the frame
         * being fitted.
         */
        class MeasureListener implements OnPreDrawListener {
            @Override
            public boolean onPreDraw() {
                FrameTrending.this.canvasLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                FrameTrending.this.canvasWidth = FrameTrending.this.canvasLayout.getMeasuredWidth();
                FrameTrending.this.canvasHeight = FrameTrending.this.canvasLayout.getMeasuredHeight();
                return true;
            }
        }
    }

    /**
     * Decodes a bundled frame and its thumbnail from resources off the main thread, then starts
     * FrameFitTask with the frame bitmap and its coordinate string.
     */
    class LoadFrameResourcesTask extends AsyncTask<String, Void, Void> {
        Bitmap thumbBitmap;
        String coordinateText = null;
        int frameResource;
        int thumbResource = 0;

        public LoadFrameResourcesTask(int frameResource, int thumbResource, String coordinates) {
            this.frameResource = frameResource;
            this.thumbResource = thumbResource;
            this.coordinateText = coordinates;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            return loadBitmaps(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            onBitmapsLoaded(result);
        }

        protected Void loadBitmaps(String... paramsUnused) {
            FrameTrending.this.templateBitmap = BitmapFactory.decodeResource(FrameTrending.this.getResources(), this.frameResource);
            this.thumbBitmap = BitmapFactory.decodeResource(FrameTrending.this.getResources(), this.thumbResource);
            return null;
        }

        protected void onBitmapsLoaded(Void resultUnused) {
            super.onPostExecute(resultUnused);
            new FrameFitTask(FrameTrending.this.templateBitmap, this.coordinateText).execute();
        }
    }

    /**
     * Takes the decoded photo from BitmapStore in the background and, on the main thread, puts it
     * into the slot whose id equals selectedFrameId at that moment. The constructor arguments are
     * not stored. It does nothing when the photo or frameViews is null.
     */
    public static class LoadPhotoTask extends AsyncTask<String, Void, Bitmap> {
        public LoadPhotoTask(boolean isStatic, int frameId) {
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return loadPhoto(params);
        }

        @Override
        protected void onPostExecute(Bitmap photo) {
            applyPhotoToSlot(photo);
        }

        protected Bitmap loadPhoto(String... params) {
            return BitmapStore.take();
        }

        protected void applyPhotoToSlot(Bitmap photo) {
            super.onPostExecute(photo);
            if (photo != null && FrameTrending.frameViews != null) {
                for (FrameSlotView overlay : FrameTrending.frameViews) {
                    if (overlay.getFrame_id() == FrameTrending.selectedFrameId) {
                        // a photo that replaces another fills no new slot
                        if (overlay.getselBitmap() == null) {
                            FrameTrending.loadedImageCount += 1;
                        }
                        // The photo is placed at the slot's own left and top position and marked
                        // as attached.
                        overlay.setImage(photo, overlay.getLeft(), overlay.getTop());
                        overlay.setImageAttach(true);
                    }
                }
            }
        }
    }

    /**
     * Decodes a photo path into a bitmap no larger than a 612x816 box, keeping its aspect ratio,
     * then rotates it according to its EXIF orientation. The result is handed to the selected slot
     * through BitmapStore and LoadPhotoTask.
     */
    class ImageDecodeTask extends AsyncTask<String, Void, Bitmap> {

        public ImageDecodeTask(boolean fromGallery) {
        }

        /**
         * Treats the path as a URI for the content resolver. With no cursor the URI's own path is
         * used; otherwise the first row's _data column is read.
         */
        private String resolveFilePath(String originalPath) {
            String resolvedPath;
            Uri uri = Uri.parse(originalPath);
            Cursor cursor = FrameTrending.this.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                resolvedPath = uri.getPath();
            } else {
                cursor.moveToFirst();
                resolvedPath = cursor.getString(cursor.getColumnIndex("_data"));
            }
            return resolvedPath;
        }

        /**
         * A bounds-only decode reads the size, then a target size inside 612x816 is chosen. A
         * 4000x3000 image (ratio 1.33) gets 612x459, a 1000x3000 image (ratio 0.33) gets 272x816,
         * a 3000x4000 image (ratio exactly 0.75) gets 612x816, and an image already inside the box
         * keeps its size.
         */
        public Bitmap decodeScaledBitmap(String path) {
            String pathResolved = resolveFilePath(path);
            if (pathResolved != null) {
                path = pathResolved;
            }
            Log.e("FILE_PATH", path);
            Options decodeOptions = new Options();
            decodeOptions.inJustDecodeBounds = true;
            Bitmap decodedBitmap = BitmapFactory.decodeFile(path, decodeOptions);
            int originHeight = decodeOptions.outHeight;
            int originWidth = decodeOptions.outWidth;
            float aspectRatio = (float) originWidth / originHeight;
            int reqWidth = originWidth;
            int reqHeight = originHeight;
            if (originHeight > 816.0f || originWidth > 612.0f) {
                if (aspectRatio < 0.75f) {
                    reqHeight = 816;
                    reqWidth = (int) (originWidth * (816.0f / originHeight));
                } else if (aspectRatio > 0.75f) {
                    reqHeight = (int) (612.0f / originWidth * originHeight);
                    reqWidth = 612;
                } else {
                    reqHeight = 816;
                    reqWidth = 612;
                }
            }
            // The sample size for the real decode is computed from the bounds in decodeOptions and
            // the target size.
            decodeOptions.inSampleSize = SampleSizeCalculator.calculate(decodeOptions, reqWidth, reqHeight);
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inDither = false;
            decodeOptions.inPurgeable = true;
            decodeOptions.inInputShareable = true;
            decodeOptions.inTempStorage = new byte[16384];
            try {
                decodedBitmap = BitmapFactory.decodeFile(path, decodeOptions);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Bitmap outputBitmap = null;
            try {
                outputBitmap = Bitmap.createBitmap(reqWidth, reqHeight, Config.ARGB_8888);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // After the real decode, outWidth and outHeight hold the sampled size, so these ratios
            // stretch the decoded bitmap onto the target. A 4000x3000 image sampled to 1000x750
            // with target 612x459 gives 0.612 on both axes.
            float ratioX = ((float) reqWidth) / ((float) decodeOptions.outWidth);
            float ratioY = ((float) reqHeight) / ((float) decodeOptions.outHeight);
            float middleX = ((float) reqWidth) / 2.0f;
            float middleY = ((float) reqHeight) / 2.0f;
            Matrix scaleMatrix = new Matrix();
            // Scaling about the target's centre while drawing the bitmap centred on that same
            // point makes it fill the output exactly.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
            Canvas canvas = new Canvas(outputBitmap);
            canvas.setMatrix(scaleMatrix);
            // Bilinear filtering while the bitmap is scaled down.
            canvas.drawBitmap(decodedBitmap, middleX - ((float) (decodedBitmap.getWidth() / 2)), middleY - ((float) (decodedBitmap.getHeight() / 2)), new Paint(Paint.FILTER_BITMAP_FLAG));
            try {
                ExifInterface exif = new ExifInterface(path);
                // EXIF values 6, 3 and 8 rotate by 90, 180 and 270 degrees; any other value keeps
                // an identity matrix and the bitmap is copied unchanged. A 90 or 270 degree turn
                // swaps width and height. An unreadable EXIF block leaves the unrotated bitmap.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Log.d("EXIF", "Exif: " + orientation);
                Matrix rotateMatrix = new Matrix();
                if (orientation == 6) {
                    rotateMatrix.postRotate(90.0f);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == 3) {
                    rotateMatrix.postRotate(180.0f);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == 8) {
                    rotateMatrix.postRotate(270.0f);
                    Log.d("EXIF", "Exif: " + orientation);
                }
                outputBitmap = Bitmap.createBitmap(outputBitmap, 0, 0, outputBitmap.getWidth(), outputBitmap.getHeight(), rotateMatrix, true);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return outputBitmap;
        }

        /**
         * A null path gives a null result, which onImageDecoded skips.
         */
        protected Bitmap decodeInBackground(String... paths) {
            Bitmap resultBitmap = null;
            if (paths[0] != null) {
                resultBitmap = decodeScaledBitmap(paths[0]);
            }
            return resultBitmap;
        }

        protected void onImageDecoded(Bitmap decodedBitmap) {
            super.onPostExecute(decodedBitmap);
            if (decodedBitmap != null) {
                // The copy in pickedBitmap is what applyDefaultFrame later places into slot 0 of a
                // newly chosen frame.
                FrameTrending.pickedBitmap = decodedBitmap.copy(Config.ARGB_8888, true);
                // LoadPhotoTask counts the slot that the photo fills toward the save check.
                // The bitmap must be in BitmapStore before LoadPhotoTask starts, because that
                // task reads it back with take().
                BitmapStore.setCurrent(decodedBitmap);
                BitmapStore.setOriginal(decodedBitmap);
                // The string argument is not read by LoadPhotoTask.
                new LoadPhotoTask(false, FrameTrending.selectedFrameId).execute("sss");
            }
        }

        @Override
        protected Bitmap doInBackground(String... paths) {
            return decodeInBackground(paths);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            onImageDecoded(bitmap);
        }
    }

    /**
     * Adapter for the frame list. It reads the activity's frameItems on every call, marks the row
     * at selectedPosition, and shows a lock icon on rows after unlockedLimit. Bundled frames show
     * their thumbnail resource; downloaded ones decode Frame_Thumb<id>.png from Pictures/Frame
     * each time a row is bound.
     */
    public class FrameAdapter extends BaseAdapter {
        ImageItem frameItem;
        public int unlockedLimit = 4;
        public int selectedPosition = -1;
        private LayoutInflater inflater = ((LayoutInflater) FrameTrending.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        public FrameAdapter(int limit) {
            this.unlockedLimit = limit;
        }

        public ImageItem getFrameItemAt(int id) {
            return FrameTrending.this.frameItems.get(id);
        }

        @Override
        public int getCount() {
            return FrameTrending.this.frameItems.size();
        }

        @Override
        public Object getItem(int position) {
            return getFrameItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            FrameViewHolder holder;
            if (view == null) {
                holder = new FrameViewHolder();
                view = this.inflater.inflate(R.layout.list_view_item_frame, null);
                holder.thumbnail = (ImageView) view.findViewById(R.id.iconview);
                holder.lockIcon = (ImageView) view.findViewById(R.id.iconlock);
                holder.selectedIcon = (ImageView) view.findViewById(R.id.iv_selected_mark);
                view.setTag(holder);
            } else {
                holder = (FrameViewHolder) view.getTag();
            }
            if (this.selectedPosition == position) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
            }
            // Same rule as onItemClick: with limit 4, rows 0 to 4 are open and row 5 is locked.
            if (this.unlockedLimit < position) {
                holder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                holder.lockIcon.setVisibility(View.GONE);
            }
            this.frameItem = getFrameItemAt(position);
            if (this.frameItem.imageId == null) {
                holder.thumbnail.setImageResource(this.frameItem.thumbResId);
            } else {
                Bitmap preview = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory().toString() + "/Pictures/Frame").getAbsolutePath() + "/Frame_Thumb" + this.frameItem.imageId + ".png");
                holder.thumbnail.setImageBitmap(preview);
            }
            holder.thumbnail.setScaleType(ScaleType.FIT_XY);
            holder.thumbnail.setPadding(9, 18, 9, 18);
            return view;
        }
    }

    /**
     * Downloads a frame and its thumbnail in the background, then saves them with SaveFramesTask.
     * A failed frame download only hides the progress bar; a failed thumbnail download alone does
     * not stop the save from starting.
     */
    class LoadFramePairTask extends AsyncTask<Void, String, Void> {
        Bitmap frameImage, thumbImage;
        String frameSourceUrl, thumbSourceUrl;

        public LoadFramePairTask(String fileUrl, String thumbUrl) {
            this.frameSourceUrl = fileUrl;
            this.thumbSourceUrl = thumbUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            FrameTrending.this.loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            return downloadImages(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            onImagesDownloaded(result);
        }

        protected Void downloadImages(Void... params) {
            this.frameImage = FrameTrending.this.downloadBitmap(this.frameSourceUrl);
            this.thumbImage = FrameTrending.this.downloadBitmap(this.thumbSourceUrl);
            return null;
        }

        protected void onImagesDownloaded(Void result) {
            super.onPostExecute(result);
            FrameTrending.this.loadingBar.setVisibility(View.INVISIBLE);
            if (this.frameImage != null) {
                new SaveFramesTask(this.frameImage, this.thumbImage).execute();
            }
        }
    }

    /**
     * OK on the unlock offer shows the rewarded video when one is loaded, and onRewarded unlocks
     * the frames after it is watched. When no video is loaded the frames are unlocked at once with
     * the same values.
     */
    class RewardDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (FrameTrending.this.rewardedVideo.isLoaded()) {
                FrameTrending.this.rewardedVideo.show();
                return;
            }
            FrameTrending.this.frameAdapter.unlockedLimit = 100;
            FrameTrending.this.frameAdapter.notifyDataSetChanged();
            FrameTrending.freeFrameCount = 100;
        }
    }

    /**
     * Cancel leaves everything as it is; the dialog closes by itself.
     */
    class CancelDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    /**
     * The handle hides the sticker list together with itself.
     */
    class HideStickerListListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            FrameTrending.this.stickerList.setVisibility(View.GONE);
            FrameTrending.this.stickerListHandle.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the sticker at the clicked position to the selected slot's photo. Position 0 applies
     * a plain copy of the photo; any other position decodes that sticker drawable, falling back to
     * the alert icon, and blends it over the photo with ImageBlender. The selected slot must
     * already hold a photo, since its bitmap is copied first.
     */
    class StickerClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            for (FrameSlotView fv : FrameTrending.frameViews) {
                if (fv.getFrame_id() == FrameTrending.selectedFrameId) {
                    FrameTrending.this.selectedBitmap = fv.getselBitmap().copy(Config.ARGB_8888, true);
                }
            }
            if (position != 0) {
                FrameTrending.this.stickerOverlayBitmap = BitmapFactory.decodeResource(FrameTrending.this.getResources(), FrameTrending.this.stickerIcons.getResourceId(position, R.drawable.ic_dialog_alert));
                FrameTrending.this.selectedBitmap = FrameTrending.this.imageBlender.blend(FrameTrending.this.selectedBitmap, FrameTrending.this.stickerOverlayBitmap);
            }
            for (FrameSlotView fv : FrameTrending.frameViews) {
                FrameTrending.this.currentOverlay = fv;
                if (FrameTrending.this.currentOverlay.getFrame_id() == FrameTrending.selectedFrameId) {
                    FrameTrending.this.currentOverlay.setImageAttach(true);
                    // The slot gets a copy, so selectedBitmap can be reused for the next sticker
                    // choice.
                    FrameTrending.this.currentOverlay.applySticker(FrameTrending.this.selectedBitmap.copy(Config.ARGB_8888, true));
                }
            }
        }
    }
}
