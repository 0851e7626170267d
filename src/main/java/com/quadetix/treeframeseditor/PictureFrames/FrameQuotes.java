/*
 * Lets the user put photos into a multi-slot picture frame, adjust them, add stickers and save the
 * result as a JPEG. A frame is chosen from a horizontal list and built by ComposeFrameTask, either
 * straight from a saved frame file or after LoadResourcesTask decodes a built-in resource. That
 * task scales the frame to the canvas, turns its coordinate string into FrameBounds and creates
 * one FrameSlotView per slot. Tapping a slot leads through showImageSourceDialog to the camera or
 * gallery, then onActivityResult, DecodeImageTask and LoadBitmapTask, which drops the photo into
 * the slot whose id equals the static selectedFrameIndex. The static fields photoCount, frameViews
 * and sourceBitmap are shared by these tasks and must agree before the main toolbar captures the
 * canvas, starts SaveImageTask and opens the share screen. Banner, interstitial, native and
 * rewarded-video ads run alongside, and a watched rewarded video unlocks the locked frames.
 */
package com.quadetix.treeframeseditor.PictureFrames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import unnamed.FrameListLoader;
import unnamed.ImageItem;
import unnamed.IconGridAdapter;
import unnamed.ColorFilterUtils;
import unnamed.FrameSlotView;
import unnamed.PhotoFileUtils;
import unnamed.AdPolicy;
import unnamed.ImageBlender;
import unnamed.BitmapStore;
import unnamed.BitmapDecoder;
import unnamed.SampleSizeCalculator;
import unnamed.InterstitialListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.BannerAdView;
import unnamed.InterstitialAd;
import unnamed.RewardedVideoProvider;

public class FrameQuotes extends Activity
        implements RewardedVideoListener, View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener,
        DiscreteSeekBar.OnProgressChangeListener, FrameSlotView.Host {

    /**
     * Set by DecodeImageTask to a copy of the last decoded photo. applyDefaultFrame places it in
     * slot 0, and the main toolbar treats a non-null value as a reason to save from slot 0.
     */
    public static Bitmap sourceBitmap;
    public static boolean editingSticker = false;
    /**
     * Coordinate string of the frame chosen from the list when it comes from a file. showFrame
     * passes it to ComposeFrameTask instead of an item's own coordinates.
     */
    public static String selectedCoordinates = null;
    /**
     * Number of slots holding a photo. LoadBitmapTask raises it only for a slot that was empty,
     * applyDefaultFrame sets it to 1 and the close button lowers it. Saving needs it to equal
     * frameViews.size().
     */
    public static int photoCount = 0;
    public static String imagePath = "";
    public static boolean stickerSelected = false;
    public static String thumbPath;
    public static String framePath;
    /**
     * Name part of the Frame_Full<name>.png and Frame_Thumb<name>.png files under Pictures/Frame.
     * SaveFrameFilesTask builds both file names from it, and showFrame reads the full frame back
     * with it.
     */
    public static String frameFileName = null;
    /**
     * Set by SaveFrameFilesTask when the full frame file is already on disk. It is static, so its
     * onPostExecute clears it after use; otherwise the next download would wrongly report "Already
     * Downloaded".
     */
    public static boolean frameAlreadyDownloaded = false;
    /**
     * onResume checks these two paths. A sticker path is loaded with Picasso, while a frame path
     * starts a download of framePath and thumbPath. Each is set back to null once handled, so it
     * acts only once.
     */
    public static String pendingFramePath = null;
    public static String pendingStickerPath = null;
    static FrameQuotes instance;
    /**
     * Handed to FrameAdapter when it is created. List positions from 0 up to and including this
     * value are open, so the default 4 opens five frames. Rewards raise it to 100.
     */
    public static int unlockedFrameCount = 4;
    /**
     * Frame id of the slot being edited, or -1 when none is selected. Every slot loop in this
     * class compares getFrame_id() against it, so with -1 no slot matches and those actions do
     * nothing.
     */
    public static int selectedFrameIndex = -1;
    /**
     * Replaced by ComposeLayoutListener each time a frame is composed. It stays null until the
     * first frame is laid out, which is why onTouch checks it for null.
     */
    public static ArrayList<FrameSlotView> frameViews;
    /**
     * Measured size of canvasLayout, written by the pre-draw listeners. ComposeFrameTask divides
     * these by the frame bitmap's size to pick its scale.
     */
    public int canvasHeight;
    public int canvasWidth;
    /**
     * When this is 100, the next onActivityResult only refreshes the selected slot and skips
     * decoding. It is then set back to 0.
     */
    int pendingResultCode = 0;
    AlertDialog exitDialog = null;
    FileOutputStream outputStream = null;
    ImageView previewImage;
    HorizontalListView bottomList;
    ImageView bottomListToggle;
    ImageView loadingOverlay;
    HorizontalListView topFrameList;
    ImageBlender stickerBlender;
    /**
     * True for built-in resource frames and false for frames read from files. ComposeFrameTask
     * reads it when it sets frameWidth and frameHeight; both branches take the bitmap's own size.
     */
    boolean frameSizeFromDefault = true;
    Bitmap selectedFrameBitmap;
    Animation spinAnimation;
    RelativeLayout canvasLayout;
    RelativeLayout frameContainer;
    SharedPreferences prefs;
    boolean rateShown;
    FrameListLoader frameRepository;
    /**
     * List behind both the frame list and getFrameItem. FrameAdapter reads the outer field on
     * every call, so when SaveFrameFilesTask assigns a rebuilt list, notifyDataSetChanged shows
     * the new one.
     */
    ArrayList<ImageItem> frameItems = new ArrayList<>();
    IconGridAdapter stickerAdapter;
    RewardedVideoManager adManager;
    FrameAdapter frameAdapter;
    TypedArray stickerResources;
    CollageViewMakerSticker stickerView;
    /**
     * Size of the frame bitmap before scaling. ComposeLayoutListener divides the preview's
     * laid-out size by these values to map the stored coordinates onto the screen.
     */
    float frameWidth;
    float frameHeight;
    RelativeLayout overlayLayout;
    DiscreteSeekBar colorSeekBar;
    RelativeLayout drawingLayout;
    ImageView closeButton;
    RelativeLayout flipHorizontalButton;
    RelativeLayout flipVerticalButton;
    RelativeLayout rotateButton;
    RelativeLayout stickerButton;
    RelativeLayout colorButton;
    LinearLayout backButton;
    LinearLayout toolPanel;
    LinearLayout mainToolbar;
    ProgressBar loadingBar;
    private ProgressBar adLoadingBar;
    private LinearLayout adHolder;
    private NativeAd nativeAd;
    private LinearLayout adContainer;
    private LinearLayout adView;
    InterstitialAd interstitialAd;
    /**
     * Result of Bitmap.compress in SaveImageTask. onPostExecute reads it to choose between the
     * success and failure toasts.
     */
    boolean savedToGallery = false;
    /**
     * Working copy of the picture on screen. The colour seek bar filters start from it, and it is
     * replaced when the tool panel confirms a sticker or colour change.
     */
    Bitmap editedBitmap;
    /**
     * shareBitmap holds a copy of the canvas capture. SaveImageTask.onPreExecute copies it into
     * saveBitmap on the UI thread, and the background thread then writes saveBitmap.
     */
    Bitmap saveBitmap;
    Bitmap shareBitmap;
    Bitmap frameBitmap;
    List<String> coordinateTokens;
    Bitmap stickerBitmap;
    /**
     * Output of the last colour adjustment made in onStopTrackingTouch. It only becomes
     * editedBitmap when the tool panel is confirmed while the seek bar is showing.
     */
    Bitmap adjustedBitmap;
    Bitmap frameResourceBitmap;
    /**
     * Picasso keeps only a weak reference to a Target, so holding this callback in a field keeps
     * it reachable until the sticker load finishes.
     */
    Target stickerLoadCallback = new Target() {
        @Override
        public void onPrepareLoad(Drawable drawable) {
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            // Switches to the tool-panel mode, where a tap on tool_panel flattens the new sticker
            // into the picture.
            mainToolbar.setVisibility(View.GONE);
            toolPanel.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.INVISIBLE);
            stickerView.addSticker(FrameQuotes.this, bitmap);
            // Cleared here as well as in onResume, so a later resume does not load the same
            // sticker again.
            pendingStickerPath = null;

        }

        @Override
        public void onBitmapFailed(Drawable drawable) {
            // Only the loading bar is hidden. The sticker view stays as visible as onResume left
            // it.
            Toast.makeText(FrameQuotes.this, "Internet Connection Problem Occured",
                    Toast.LENGTH_SHORT).show();
            loadingBar.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Absolute path of the file given to the camera as EXTRA_OUTPUT. Request code 13 reads the
     * photo back from here.
     */
    String cameraImagePath;
    String selectedUriString;
    /**
     * Kept so that onDestroy can dismiss the progress dialog of a save that is still running. It
     * stays null until the first save.
     */
    SaveImageTask saveTask;
    private String savedFilePath;

    @SuppressLint("NewApi")
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String path = null;
        Uri mediaUri = null;
        // DocumentProvider (KitKat and later)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, contentUri)) {
            if (isExternalStorageDocument(contentUri)) {
                String docId = DocumentsContract.getDocumentId(contentUri);
                // The part before the colon names the storage volume. Only "primary" is mapped, so
                // documents on any other volume leave the path null.
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(contentUri)) {
                String id = DocumentsContract.getDocumentId(contentUri);
                // The downloads document id is passed to Long.valueOf; a non-numeric id maps to
                // no path.
                try {
                    path = getDataColumn(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id)), null, null);
                } catch (NumberFormatException e) {
                }
            } else if (isMediaDocument(contentUri)) {
                String docId = DocumentsContract.getDocumentId(contentUri);
                String[] split = docId.split(":");
                String type = split[0];
                // The prefix of the document id picks the media collection. An unrecognised prefix
                // leaves mediaUri null, and that null is passed to the query.
                if ("image".equals(type)) {
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The part after the colon is the row id, matched against the _id column.
                path = getDataColumn(context, mediaUri, "_id=?", new String[]{split[1]});
            }
        }
        // MediaStore (and general)
        else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            // Return the remote address
            path = FileUtils.isGooglePhotosUri(contentUri) ? contentUri.getLastPathSegment()
                    : getDataColumn(context, contentUri, null, null);
        }
        // File
        else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            path = contentUri.getPath();
        }
        return path;
    }

    /**
     * Asks for the single "_data" column and returns that value from the first row. It returns
     * null when the cursor is null or has no rows, and the finally block closes the cursor even if
     * getColumnIndexOrThrow throws.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }


    /**
     * Asks the media scanner to index the saved file so gallery apps can list it. No MIME type or
     * completion callback is given.
     */
    private void scanFile(String path) {
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null, null);
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Starts a new request with the rewarded-video unit id unless adManager.isLoaded() reports true.
     * onRewardedVideoAdClosed() calls this again.
     */
    private void loadRewardedVideo() {
        // Skips the request when an ad is already loaded, so calling this again after each close
        // does not replace a ready ad.
        if (!adManager.isLoaded())
            adManager.loadAd(this.getString(R.string.ad_rewarded_video_id),
                    new AdRequest.Builder().build());
    }

    // Used to place default loaded image in default frame
    private void applyDefaultFrame() {
        if (sourceBitmap != null && frameViews != null) {
            for (FrameSlotView frameView : frameViews) {
                if (frameView.getFrame_id() == 0) {
                    frameView.setImage(sourceBitmap, frameView.getLeft(), frameView.getTop());
                    frameView.setImageAttach(true);
                    // to update bottom list image view
                    stickerAdapter = new IconGridAdapter(getBaseContext());
                    bottomList.setAdapter(stickerAdapter);
                }
            }
            // Set rather than added to, because the default photo fills exactly one slot of the
            // new frame. With three slots, two more photos are needed before the main toolbar will
            // save.
            photoCount = 1;
        }
    }

    /**
     * Request code 99 sends the result to the gallery branch of onActivityResult.
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Choose Pic"), 99);
    }

    /**
     * Runs on LoadFrameBitmapsTask's background thread. BitmapDecoder decodes the stream against
     * the screen's pixel size, and any IOException gives a null result.
     */
    Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {

            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setDoInput(true);
            con.connect();
            InputStream is = con.getInputStream();
            DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
            int displayedWindowWidth = displaymetrics.widthPixels;
            int displayedWindowHeight = displaymetrics.heightPixels;

            bitmap = BitmapDecoder.decodeStream(is, displayedWindowWidth, displayedWindowHeight);
            is.close();
            con.disconnect();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;

    }


    /**
     * Parses "l:t:r:b" groups separated by commas, scaling x values by widthRatio and y values by
     * heightRatio. For example, "10:20:110:220" with both ratios 0.5 gives left 5, top 10, right
     * 55, bottom 110. A non-number throws NumberFormatException, and a group with fewer than four
     * parts throws an index exception. The token list is also kept in coordinateTokens.
     */
    ArrayList<FrameBounds> parseFrameCoordinates(float widthRatio, float heightRatio,
                                                 String coordinateString) {
        ArrayList<FrameBounds> frameBounds = new ArrayList<>();
        frameBounds.clear();
        coordinateTokens = Arrays.asList(coordinateString.split(","));
        coordinateTokens.size();
        for (int i = 0; i < coordinateTokens.size(); i++) {
            List<String> arr = Arrays.asList(coordinateTokens.get(i).split(":"));
            Log.i("arrays", coordinateTokens.get(i));
            FrameBounds tempBounds = new FrameBounds();
            tempBounds.left = Float.parseFloat(arr.get(0)) * widthRatio;
            tempBounds.top = Float.parseFloat(arr.get(1)) * heightRatio;
            tempBounds.right = Float.parseFloat(arr.get(2)) * widthRatio;
            tempBounds.bottom = Float.parseFloat(arr.get(3)) * heightRatio;
            frameBounds.add(tempBounds);
        }
        return frameBounds;
    }

    /**
     * Throws for a position outside frameItems. onCreate reads position 0, so the list must not be
     * empty.
     */
    public ImageItem getFrameItem(int position) {
        return frameItems.get(position);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // unlock all frames
        frameAdapter.unlockedCount = 100;
        frameAdapter.notifyDataSetChanged();
        unlockedFrameCount = 100;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideo();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * Each close starts a new load, so an ad can be ready for the next showInterstitialIfLoaded
     * call.
     */
    void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
    }

    /**
     * Shows the ad only when it exists, ads are allowed by AdPolicy and a load has finished.
     * Otherwise nothing happens.
     */
    void showInterstitialIfLoaded() {
        if (interstitialAd != null && AdPolicy.shouldShowAds(FrameQuotes.this)
                && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * onClick switches on view ids, not on these fields. For example, layer_up_container, stored
     * in flipHorizontalButton, triggers flipHorizontal on the selected slot.
     */
    void bindViews() {
        overlayLayout = (RelativeLayout) findViewById(R.id.edit_buttons_view);
        drawingLayout = (RelativeLayout) findViewById(R.id.drawing_view);

        flipHorizontalButton = (RelativeLayout) findViewById(R.id.layer_up_container);
        flipHorizontalButton.setOnClickListener(this);
        flipVerticalButton = (RelativeLayout) findViewById(R.id.layer_down_container);
        flipVerticalButton.setOnClickListener(this);
        rotateButton = (RelativeLayout) findViewById(R.id.delete_container);
        rotateButton.setOnClickListener(this);
        stickerButton = (RelativeLayout) findViewById(R.id.flip_container);
        stickerButton.setOnClickListener(this);
        colorButton = (RelativeLayout) findViewById(R.id.rotate_container);
        colorButton.setOnClickListener(this);
        colorSeekBar = (DiscreteSeekBar) findViewById(R.id.rotation_seekbar);
        // Stays hidden until rotate_container puts the screen into colour-adjust mode.
        colorSeekBar.setVisibility(View.INVISIBLE);
        colorSeekBar.setOnProgressChangeListener(this);
        closeButton = (ImageView) findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
        backButton = (LinearLayout) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        toolPanel = (LinearLayout) findViewById(R.id.tool_panel);
        toolPanel.setOnClickListener(this);
        mainToolbar = (LinearLayout) findViewById(R.id.main_toolbar);
        mainToolbar.setOnClickListener(this);
        loadingBar = (ProgressBar) findViewById(R.id.progress_loading);

    }

    /**
     * Hides the edit overlay and resets every slot. It needs frameViews to be non-null, which
     * holds when it is reached from a slot tap through showImageSourceDialog.
     */
    void hideFrameViews() {
        overlayLayout.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
        for (FrameSlotView frameView : frameViews) {
            frameView.reset();
        }
    }

    /**
     * Builds the discard dialog from the exit_dialog layout and starts a native ad inside it. Yes
     * leaves the screen and No only closes the dialog. Any exception is swallowed, and then no
     * dialog appears.
     */
    public void showDiscardDialog() {
        try {
            View view = View.inflate(this, R.layout.exit_dialog, null);

            showHomeScreenFacebookAds(view);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            ((TextView) view.findViewById(R.id.tv)).setText("Want to Discard Editing?");
            ((TextView) view.findViewById(R.id.yes)).setText("Yes");
            ((TextView) view.findViewById(R.id.no)).setText("No");
            ((TextView) view.findViewById(R.id.yes))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            colorSeekBar.setVisibility(View.INVISIBLE);
                            bottomList.setVisibility(View.INVISIBLE);
                            bottomListToggle.setVisibility(View.GONE);
                            // Calls Activity.onBackPressed through super so this class's override,
                            // which would show this dialog again, is skipped. The base call
                            // finishes the activity.
                            FrameQuotes.super.onBackPressed();
                            exitDialog.dismiss();
                        }
                    });

            ((TextView) view.findViewById(R.id.no))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitDialog.dismiss();

                        }
                    });

            exitDialog = builder.create();
            // Not cancelable, so only the Yes and No buttons close it.
            exitDialog.setCancelable(false);
            exitDialog.show();

        } catch (Exception e) {

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            finish();
        }

        // Refreshes only the slot whose id matches selectedFrameIndex and then clears the flag, so
        // the decode branch is skipped for this one result.
        if (pendingResultCode == 100) {
            pendingResultCode = 0;
            for (FrameSlotView frameView : frameViews) {
                if (frameView.getFrame_id() == selectedFrameIndex) {
                    frameView.refresh();
                }

            }

        } else {
            if (resultCode == RESULT_OK) {

                switch (requestCode) {
                    case 13:
                        imagePath = cameraImagePath;

                        try {
                            if (Uri.parse(imagePath) == null) {
                                Toast.makeText(this, "Memory is Low.", Toast.LENGTH_SHORT).show();
                            } else if (Uri.parse(imagePath) != null) {
                                // Decoding runs in the background. DecodeImageTask hands the
                                // bitmap to LoadBitmapTask, which puts it into the slot selected
                                // when the result arrives.
                                new DecodeImageTask(false).execute(imagePath);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case 99:
                        if (resultCode == RESULT_OK && data != null) {
                            try {
                                Uri selectedImage = data.getData();
                                selectedUriString = selectedImage != null ? selectedImage.toString() : null;
                                Log.d("selectedimage", "selectedimage =" + selectedImage);

                                if (selectedImage == null) {
                                    Toast.makeText(this, "Impossible to find image.",
                                            Toast.LENGTH_SHORT).show();
                                    break;
                                }

                                if (selectedImage.toString().startsWith("content://")) {
                                    imagePath = getRealPathFromUri(this, selectedImage);

                                } else if (selectedImage.toString().startsWith("file://")) {
                                    imagePath = Uri.decode(selectedImage.toString())
                                            .replace("file://", "");

                                } else {
                                    imagePath = PhotoFileUtils.getRealPathFromUri(selectedImage,
                                            this);
                                }

                                // A null path and a missing file each show their own toast, and no
                                // decode is started.
                                if (imagePath == null) {
                                    Toast.makeText(this, "Error Fetching Image", Toast.LENGTH_SHORT)
                                            .show();
                                } else if (imagePath != null && !new File(imagePath).exists()) {
                                    Toast.makeText(this, "Impossible to find image.",
                                            Toast.LENGTH_SHORT).show();
                                } else if (Uri.parse(imagePath) != null) {

                                    new DecodeImageTask(true).execute(imagePath);
                                }

                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();

                                Toast.makeText(this, "Picture Size is Too Big", Toast.LENGTH_SHORT)
                                        .show();
                            }

                        }
                        break;

                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        // The save goes on after this screen has finished; its dialog closes with the screen.
        if (saveTask != null) {
            saveTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        editingSticker = false;
        stickerSelected = false;
        if (stickerView.getVisibility() == View.VISIBLE) {
            overlayLayout.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            toolPanel.setVisibility(View.GONE);
            mainToolbar.setVisibility(View.VISIBLE);

            stickerView.stickers.clear();
            stickerView.setVisibility(View.GONE);

        } else {
            showDiscardDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layer_up_container:
                colorSeekBar.setVisibility(View.INVISIBLE);
                bottomList.setVisibility(View.GONE);
                bottomListToggle.setVisibility(View.GONE);
                for (FrameSlotView frameView : frameViews) {
                    if (frameView.getFrame_id() == selectedFrameIndex) {
                        frameView.flipHorizontal();
                    }
                }
                break;

            case R.id.layer_down_container:
                colorSeekBar.setVisibility(View.INVISIBLE);
                bottomList.setVisibility(View.GONE);
                bottomListToggle.setVisibility(View.GONE);
                for (FrameSlotView frameView : frameViews) {
                    if (frameView.getFrame_id() == selectedFrameIndex) {
                        frameView.flipVertical();
                    }
                }
                break;

            case R.id.delete_container:
                colorSeekBar.setVisibility(View.INVISIBLE);
                bottomList.setVisibility(View.GONE);
                bottomListToggle.setVisibility(View.GONE);
                for (FrameSlotView frameView : frameViews) {
                    if (frameView.getFrame_id() == selectedFrameIndex) {
                        frameView.rotate();
                    }
                }
                break;
            // A new sticker adapter is set on every tap, then the list is shown or hidden
            // depending on its current visibility.
            case R.id.flip_container:
                colorSeekBar.setVisibility(View.INVISIBLE);
                stickerAdapter = new IconGridAdapter(getBaseContext());
                bottomList.setAdapter(stickerAdapter);
                if (bottomList.getVisibility() == View.VISIBLE) {
                    bottomList.setVisibility(View.GONE);
                    bottomListToggle.setVisibility(View.GONE);
                } else {
                    bottomList.setVisibility(View.VISIBLE);

                    bottomListToggle.setVisibility(View.VISIBLE);
                }
                break;
            // Enters colour-adjust mode. The tool panel replaces the main toolbar, and tapping the
            // tool panel later commits the result.
            case R.id.rotate_container:

                colorSeekBar.setVisibility(View.VISIBLE);
                overlayLayout.setVisibility(View.INVISIBLE);
                closeButton.setVisibility(View.INVISIBLE);
                toolPanel.setVisibility(View.VISIBLE);
                mainToolbar.setVisibility(View.GONE);
                bottomList.setVisibility(View.GONE);
                bottomListToggle.setVisibility(View.GONE);
                break;

            case R.id.tool_panel:
                if (stickerView.getVisibility() == View.VISIBLE) {
                    // Flattens drawingLayout into one bitmap through its drawing cache. The copy
                    // must be made before the cache is disabled, because disabling it destroys the
                    // cached bitmap.
                    drawingLayout.setDrawingCacheEnabled(true);
                    drawingLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    Bitmap bitmap = drawingLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                    drawingLayout.setDrawingCacheEnabled(false);
                    previewImage.setImageBitmap(bitmap);
                    editedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    stickerView.stickers.clear();
                    stickerSelected = false;
                    stickerView.setVisibility(View.GONE);
                    // 180 is the neutral point, because both filter calls use progress minus 180,
                    // which is 0 here.
                    colorSeekBar.setProgress(180);
                } else if (colorSeekBar.getVisibility() == View.VISIBLE) {
                    colorSeekBar.setVisibility(View.INVISIBLE);
                    if (adjustedBitmap != null) {
                        // The colour change is committed only if the user has released the seek
                        // bar at least once, since adjustedBitmap is set in onStopTrackingTouch.
                        editedBitmap = adjustedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }
                }

                overlayLayout.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                toolPanel.setVisibility(View.GONE);
                bottomList.setVisibility(View.GONE);
                bottomListToggle.setVisibility(View.GONE);
                mainToolbar.setVisibility(View.VISIBLE);

                break;

            case R.id.back_button:
                // Works like onBackPressed: drop the unconfirmed stickers when they are showing,
                // or otherwise ask whether to discard.
                if (stickerView.getVisibility() == View.VISIBLE) {

                    overlayLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    toolPanel.setVisibility(View.GONE);
                    bottomList.setVisibility(View.GONE);
                    bottomListToggle.setVisibility(View.GONE);
                    mainToolbar.setVisibility(View.VISIBLE);

                    stickerView.stickers.clear();
                    stickerView.setVisibility(View.GONE);
                } else {
                    showDiscardDialog();
                }
                editingSticker = false;
                stickerSelected = false;

                break;

            // Removes the photo from the selected slot, clears the selection and lowers photoCount
            // by one; for example, 2 of 3 filled becomes 1.
            case R.id.close_button:
                colorSeekBar.setVisibility(View.INVISIBLE);
                closeButton.setVisibility(View.INVISIBLE);
                bottomList.setVisibility(View.GONE);
                bottomListToggle.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.INVISIBLE);
                Log.e("abcd", "" + selectedFrameIndex);
                for (FrameSlotView frameView : frameViews) {
                    if (frameView.getFrame_id() == selectedFrameIndex) {
                        frameView.removeImage();
                    }
                }
                selectedFrameIndex = -1;
                photoCount--;
                break;

            case R.id.main_toolbar:

                // && binds tighter than ||, so the toast shows when nothing is selected and there
                // is no source photo, or when the filled count differs from the slot count. For
                // example, with 3 slots and photoCount 2 the save is refused.
                if (selectedFrameIndex < 0 && sourceBitmap == null || photoCount != frameViews.size()) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Insert Image!",
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    if (sourceBitmap != null)
                        selectedFrameIndex = 0;
                    for (FrameSlotView frameView : frameViews) {
                        if (frameView.getFrame_id() == selectedFrameIndex) {

                            // The matched slot is deselected and the edit state reset before the
                            // canvas is captured below.
                            frameView.selected = false;
                            frameView.reset();
                            resetEditState(frameView.selected);

                            canvasLayout.setDrawingCacheEnabled(true);
                            canvasLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                            Bitmap bitmap = canvasLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                            // The capture is put into BitmapStore, and shareBitmap takes a copy of
                            // what BitmapStore returns. SaveImageTask copies it again before
                            // writing.
                            BitmapStore.store(bitmap);
                            canvasLayout.setDrawingCacheEnabled(false);
                            shareBitmap = BitmapStore.get().copy(Bitmap.Config.ARGB_8888, true);
                            saveTask = new SaveImageTask();
                            // The save task keeps running after finish(), and onDestroy dismisses
                            // its dialog. The share screen opens at once, without waiting for the
                            // file.
                            saveTask.execute();
                            startActivity(new Intent(this, ImageShareActivity.class));
                            finish();
                            showInterstitialIfLoaded();
                        }
                    }
                }
                bottomList.setVisibility(View.GONE);
                bottomListToggle.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, so the window flags are set
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_pic_frames_picture_layout);

        // initialize the interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_id));
        // show interstitial only if ads are enabled
        if (AdPolicy.shouldShowAds(this)) {
            loadInterstitialAd();
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once here and only stored.
        rateShown = prefs.getBoolean("RateValue", false);

        // rewarded video ad used to unlock the locked frames
        adManager = RewardedVideoProvider.getInstance(this);
        adManager.setListener(this);
        loadRewardedVideo();

        if (AdPolicy.shouldShowAds(this)) {

            BannerAdView adView = new BannerAdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(this.getString(R.string.ad_banner_adaptive_id));
            LinearLayout root = (LinearLayout) findViewById(R.id.banner_container);
            root.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // Bottom-list positions index into this array; see StickerItemClickListener.
        stickerResources = getResources().obtainTypedArray(R.array.stickers_ids);
        stickerBlender = new ImageBlender(this);
        bottomList = (HorizontalListView) findViewById(R.id.sticker_horizontal_list);
        bottomListToggle = (ImageView) findViewById(R.id.toggle);
        topFrameList = (HorizontalListView) findViewById(R.id.frame_horizontal_list);
        topFrameList.setOnItemClickListener(this);
        bottomList.setOnItemClickListener(new StickerItemClickListener());
        bottomListToggle.setOnClickListener(new ToggleListClickListener());

        previewImage = (ImageView) findViewById(R.id.selected_frame);
        frameContainer = (RelativeLayout) findViewById(R.id.frame_container);
        loadingOverlay = (ImageView) findViewById(R.id.loading_overlay);
        loadingOverlay.setVisibility(View.GONE);
        canvasLayout = (RelativeLayout) this.findViewById(R.id.frame_picture_container);
        canvasLayout.setOnTouchListener(this);
        stickerView = (CollageViewMakerSticker) findViewById(R.id.sticker_view);
        stickerView.stickers.clear();
        bindViews();
        instance = this;

        spinAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_animation);

        frameRepository = new FrameListLoader();
        frameItems = frameRepository.buildItems(this);
        frameAdapter = new FrameAdapter(unlockedFrameCount);
        topFrameList.setAdapter(frameAdapter);
        // Position 0 is selected at start. An item without imageId is a built-in frame decoded
        // from resources; any other item is read from its saved file.
        final ImageItem item = getFrameItem(0);
        frameAdapter.selectedPosition = 0;
        frameAdapter.notifyDataSetChanged();

        if (item.imageId == null) {
            frameSizeFromDefault = true;
            loadingOverlay.setVisibility(View.VISIBLE);
            loadingOverlay.startAnimation(spinAnimation);
            final int imageResId = item.imageResId;
            final int thumbResId = item.thumbResId;
            final String coordinates = item.coordinates;
            if (imageResId != 0 && thumbResId != 0) {
                // The canvas has no measured size until its first layout, so the work waits for a
                // pre-draw callback. The listener removes itself so it runs only once.
                ViewTreeObserver vto = canvasLayout.getViewTreeObserver();
                vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        canvasLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        canvasWidth = canvasLayout.getMeasuredWidth();
                        canvasHeight = canvasLayout.getMeasuredHeight();

                        new LoadResourcesTask(imageResId, thumbResId, coordinates).execute();
                        return true;
                    }
                });
            }
        } else {
            frameSizeFromDefault = false;
            selectedCoordinates = item.coordinates;

            ViewTreeObserver vto = canvasLayout.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    canvasLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    canvasWidth = canvasLayout.getMeasuredWidth();
                    canvasHeight = canvasLayout.getMeasuredHeight();
                    showFrameItem(item);
                    return true;
                }
            });
        }

    }

    /**
     * Writes the static index that every slot loop compares against.
     */
    public void setSelectedFrame(int selectedFrameIndex) {
        FrameQuotes.selectedFrameIndex = selectedFrameIndex;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (frameAdapter.unlockedCount >= position) {
            ImageItem item = getFrameItem(position);
            bottomList.setVisibility(View.GONE);
            bottomListToggle.setVisibility(View.GONE);
            frameAdapter.selectedPosition = position;
            frameAdapter.notifyDataSetChanged();

            if (item.imageId == null) {
                frameSizeFromDefault = true;
                loadingOverlay.setVisibility(View.VISIBLE);
                loadingOverlay.startAnimation(spinAnimation);
                final int imageResId = item.imageResId;
                final int thumbResId = item.thumbResId;
                final String coordinates = item.coordinates;
                if (imageResId != 0 && thumbResId != 0) {
                    // The canvas goes back to WRAP_CONTENT so it can take a new size;
                    // ComposeLayoutListener later sets it to the exact preview size.
                    canvasLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) canvasLayout
                            .getLayoutParams();
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    params.addRule(RelativeLayout.BELOW, R.id.header_layout);
                    params.addRule(RelativeLayout.ABOVE, R.id.footer_layout);
                    canvasLayout.invalidate();

                    new LoadResourcesTask(imageResId, thumbResId, coordinates).execute();

                }

            } else {
                frameSizeFromDefault = false;
                selectedCoordinates = item.coordinates;
                loadingOverlay.setVisibility(View.VISIBLE);
                loadingOverlay.startAnimation(spinAnimation);
                canvasLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) canvasLayout
                        .getLayoutParams();
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                params.addRule(RelativeLayout.BELOW, R.id.header_layout);
                params.addRule(RelativeLayout.ABOVE, R.id.footer_layout);
                canvasLayout.invalidate();
                // A file-based frame is composed directly with this item's own coordinates.
                showFrameItem(item);

            }

            // After a frame change, the edit overlay and seek bar are hidden, the colour is reset
            // to neutral 180 and the slot selection is cleared.
            overlayLayout.setVisibility(View.INVISIBLE);
            colorSeekBar.setProgress(180);
            colorSeekBar.setVisibility(View.INVISIBLE);
            closeButton.setVisibility(View.INVISIBLE);
            selectedFrameIndex = -1;
        } else {

            // Offline users get only a message. Online users are offered the rewarded video
            // through PositiveClickListener.
            if (!BitmapStore.isOnline(FrameQuotes.this)) {

                new android.support.v7.app.AlertDialog.Builder(FrameQuotes.this)
                        .setIcon(R.drawable.icon)
                        .setMessage("No internet connection!")
                        .setNegativeButton(getResources().getString(R.string.alert_ok), null)
                        .show();

            } else {

                new android.support.v7.app.AlertDialog.Builder(FrameQuotes.this)
                        .setIcon(R.drawable.icon)
                        .setMessage("Watch Video to unlock all frames free.")
                        .setPositiveButton("OK", new PositiveClickListener())
                        .setNegativeButton("Cancel", new NegativeClickListener())
                        .show();

            }

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingStickerPath != null) {
            Log.e("abcd", "pathStickerOnResume");
            loadingBar.setVisibility(View.VISIBLE);
            stickerView.setVisibility(View.VISIBLE);
            Picasso.with(this)
                    .load(pendingStickerPath)
                    .placeholder(R.drawable.icon)
                    .into(stickerLoadCallback);
            pendingStickerPath = null;
        } else if (pendingFramePath != null) {
            Log.e("abcd", "pathFrameOnResume");
            overlayLayout.setVisibility(View.INVISIBLE);
            closeButton.setVisibility(View.INVISIBLE);
            new LoadFrameBitmapsTask(framePath, thumbPath).execute();
            pendingFramePath = null;
            editingSticker = false;

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (frameViews == null)
            return true;
        for (FrameSlotView frameView : frameViews) {
            if (frameView.getFrame_id() == selectedFrameIndex)
                frameView.gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Loads a native ad into the given dialog view. On success the listener inflates the ad layout
     * into adHolder and fills it; on error it hides the holder. Exceptions anywhere are swallowed.
     */
    public void showHomeScreenFacebookAds(final View view) {
        try {

            nativeAd = new NativeAd(this, getResources().getString(
                    R.string.facebook_native_add_id));

            adLoadingBar = (ProgressBar) view.findViewById(R.id.ad_loading_bar);
            adHolder = (LinearLayout) view.findViewById(R.id.adHolder);

            adLoadingBar.setVisibility(View.VISIBLE);
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onLoggingImpression(Ad ad) {
                    adLoadingBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    adHolder.setVisibility(View.INVISIBLE);
                    adLoadingBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {

                        if (nativeAd != null) {
                            // Unregisters earlier views before registerViewForInteraction below
                            // binds the new layout.
                            nativeAd.unregisterView();

                            // Add the Ad view into the ad container.
                            LayoutInflater inflater = LayoutInflater.from(FrameQuotes.this);
                            adView = (LinearLayout) inflater.inflate(
                                    R.layout.facebook_native_ad_banner, adHolder, false);
                            adHolder.removeAllViews();
                            adHolder.addView(adView);

                            // Create native UI using the ad metadata.
                            adContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                            ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                            TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                            MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                            TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
                            // Setting the Text.
                            nativeAdTitle.setText(nativeAd.getAdTitle());
                            nativeAdBody.setText(nativeAd.getAdBody());
                            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                            // Downloading and setting the ad icon.
                            NativeAd.Image adIcon = nativeAd.getAdIcon();
                            NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                            nativeAdMedia.setNativeAd(nativeAd);
                            // Add the AdChoices icon

                            AdChoicesView adChoicesView = new AdChoicesView(FrameQuotes.this, nativeAd, true);
                            adContainer.addView(adChoicesView);
                            List<View> clickableViews = new ArrayList<View>();
                            clickableViews.add(nativeAdTitle);
                            clickableViews.add(nativeAdCallToAction);
                            // Only the title and call-to-action views are registered as clickable.
                            nativeAd.registerViewForInteraction(adHolder, clickableViews);
                            adLoadingBar.setVisibility(View.GONE);

                        }
                    } catch (Exception e) {
                        adHolder.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    adLoadingBar.setVisibility(View.GONE);
                }

            });
            nativeAd.loadAd();
        } catch (Exception e) {

        }
    }


    /**
     * Takes the waiting bitmap from BitmapStore in the background and puts it into the slot
     * matching selectedFrameIndex. It reads that index when it finishes, not when it starts. Being
     * static, it reaches only the static fields.
     */
    public static class LoadBitmapTask extends AsyncTask<String, Void, Bitmap> {

        public LoadBitmapTask(boolean replace, int selectedId) {

        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return BitmapStore.take();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            if (bitmap != null && frameViews != null) {
                for (FrameSlotView frameView : frameViews) {
                    if (frameView.getFrame_id() == selectedFrameIndex) {
                        // a photo that replaces another fills no new slot
                        if (frameView.getselBitmap() == null)
                            photoCount++;
                        frameView.setImage(bitmap, frameView.getLeft(), frameView.getTop());
                        frameView.setImageAttach(true);
                    }

                }

            }

        }
    }

    /**
     * Writes the canvas capture as a quality-100 JPEG named yyyy_MM_dd_HH_mm_ss.jpeg in the
     * gallery folder under external storage, asks the media scanner to index it and reports the
     * outcome in a toast.
     */
    class SaveImageTask extends AsyncTask<Void, Void, Void> {
        /**
         * A field initializer runs when the task is constructed on the UI thread, so the dialog
         * appears before execute is called.
         */
        private ProgressDialog progressDialog = ProgressDialog.show(FrameQuotes.this,
                getString(R.string.progress_dialog_saving), getString(R.string.please_wait), true);

        @Override
        protected Void doInBackground(Void... params) {
            File folder = new File(
                    Environment.getExternalStorageDirectory().toString() + "/"
                            + getResources().getString(R.string.gallery_folder_name));
            if (!folder.exists()) {
                folder.mkdirs();
            }

            try {
                // Names have one-second resolution, so a second save within the same second writes
                // to the same path.
                SimpleDateFormat s = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                String format = s.format(new Date());
                savedFilePath = folder.getAbsolutePath() + "/" + format + ".jpeg";

            } catch (Exception e) {

            }

            try {
                outputStream = new FileOutputStream(savedFilePath);
                // compress returns false when writing fails, which makes onPostExecute show the
                // failure toast.
                savedToGallery = saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                scanFile(savedFilePath);

                outputStream.close();

            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            } finally {
                try {
                    outputStream.close();
                } catch (Throwable t) {
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // Show Toast
            Toast.makeText(getApplicationContext(), savedToGallery ? "Saved in Gallery" : "Image could not be saved", Toast.LENGTH_SHORT).show();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                saveBitmap = shareBitmap.copy(Bitmap.Config.ARGB_8888, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lists every frame item with a lock on positions above unlockedCount, matching the check in
     * onItemClick, and a marker on selectedPosition. Thumbnails come from resources for built-in
     * frames and from saved PNG files for the others.
     */
    public class FrameAdapter extends BaseAdapter {
        public int unlockedCount = 4;
        public int selectedPosition = -1;
        ImageItem currentItem;
        private LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public FrameAdapter(int unlockedCount) {
            this.unlockedCount = unlockedCount;

        }

        public ImageItem getItemAt(int position) {
            return frameItems.get(position);
        }

        @Override
        public int getCount() {
            return frameItems.size();
        }

        @Override
        public Object getItem(int position) {

            return getItemAt(position);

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
                view = inflater.inflate(R.layout.frames_list_icon, null);

                holder.thumbView = (ImageView) view.findViewById(R.id.frame_image);
                holder.selectedView = (ImageView) view.findViewById(R.id.frame_item_selected);
                holder.lockView = (ImageView) view.findViewById(R.id.frame_item_lock);
                view.setTag(holder);
            } else {
                holder = (FrameViewHolder) view.getTag();
            }
            if (selectedPosition == position) {
                holder.selectedView.setVisibility(View.VISIBLE);
            } else {
                holder.selectedView.setVisibility(View.GONE);
            }

            // Uses the same boundary as onItemClick: position equal to unlockedCount is still
            // open.
            if (unlockedCount < position) {
                holder.lockView.setVisibility(View.VISIBLE);
            } else {
                holder.lockView.setVisibility(View.GONE);

            }

            currentItem = getItemAt(position);

            if (currentItem.imageId == null) {
                holder.thumbView.setImageResource(currentItem.thumbResId);

            } else {
                Bitmap thumb;

                // Reads Pictures/Frame/Frame_Thumb<imageId>.png, the file SaveFrameFilesTask
                // writes. decodeFile returns null for a missing file, which leaves the thumbnail
                // empty. The decode runs on the UI thread for every row bound.
                File f = new File(Environment.getExternalStorageDirectory().toString()
                        + "/Pictures/Frame");
                String frameThumbPath = f.getAbsolutePath() + "/" + "Frame_Thumb"
                        + currentItem.imageId + ".png";
                thumb = BitmapFactory.decodeFile(frameThumbPath);
                holder.thumbView.setImageBitmap(thumb);

            }
            holder.thumbView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Padding is applied on every bind because recycled views keep the image view.
            holder.thumbView.setPadding(9, 18, 9, 18);

            return view;

        }

    }

    /**
     * Kept in each row's tag so a recycled row skips findViewById.
     */
    class FrameViewHolder {
        ImageView thumbView;
        ImageView lockView;
        ImageView selectedView;
    }

    /**
     * Downloads the frame and its thumbnail in the background, one after the other. Files are
     * saved only when the frame decoded; a null thumbnail is passed on as it is.
     */
    class LoadFrameBitmapsTask extends AsyncTask<Void, Void, Void> {
        String frameUrl;
        String thumbUrl;
        Bitmap frameBitmap;
        Bitmap thumbBitmap;

        public LoadFrameBitmapsTask(String frameUrl, String thumbUrl) {
            this.frameUrl = frameUrl;
            this.thumbUrl = thumbUrl;
        }

        @Override
        protected Void doInBackground(Void... params) {
            frameBitmap = downloadBitmap(frameUrl);
            thumbBitmap = downloadBitmap(thumbUrl);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            loadingBar.setVisibility(View.INVISIBLE);
            if (frameBitmap != null) {

                new SaveFrameFilesTask(frameBitmap, thumbBitmap).execute();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Writes the frame and thumbnail as PNG files named from frameFileName, unless the full frame
     * file already exists. It then rebuilds the frame list and shows the frame. fullPath and
     * thumbPath are this task's own fields, and thumbPath hides the static field of the same name.
     */
    class SaveFrameFilesTask extends AsyncTask<Void, Void, Void> {
        String fullPath;
        String thumbPath;
        Bitmap frameBitmap = null;
        Bitmap thumbBitmap = null;
        boolean saved = false;

        public SaveFrameFilesTask(Bitmap frameBitmap, Bitmap thumbBitmap) {
            this.frameBitmap = frameBitmap;
            this.thumbBitmap = thumbBitmap;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                File f = new File(Environment.getExternalStorageDirectory().toString()
                        + "/Pictures/Frame");

                if (!f.exists()) {
                    f.mkdirs();
                }
                File frameFile = new File(f.getAbsolutePath() + "/Frame_Full" + frameFileName
                        + ".png");
                fullPath = f.getAbsolutePath() + "/Frame_Full" + frameFileName + ".png";
                File thumbFile = new File(f.getAbsolutePath() + "/Frame_Thumb" + frameFileName
                        + ".png");
                thumbPath = f.getAbsolutePath() + "/Frame_Thumb" + frameFileName + ".png";
                Log.d("abcd", frameFile.getAbsolutePath());
                // Only the full frame file is checked. When it exists, nothing is written,
                // including the thumbnail.
                if (frameFile.exists()) {
                    frameAlreadyDownloaded = true;

                } else {

                    FileOutputStream out = null;

                    try {
                        out = new FileOutputStream(fullPath);
                        // Android ignores the quality value for PNG, which is lossless.
                        saved = frameBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.close();
                        out = new FileOutputStream(thumbPath);
                        saved = thumbBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            out.close();
                        } catch (Throwable ignore) {
                        }
                    }

                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e("abcd", "pathFrameOnResume");
            if (frameAlreadyDownloaded) {
                showFrame(frameFileName);
                Toast.makeText(getApplicationContext(), "Already Downloaded", Toast.LENGTH_SHORT)
                        .show();
                frameAlreadyDownloaded = false;
                loadingBar.setVisibility(View.INVISIBLE);
            } else {

                // The list is rebuilt so the new frame appears in it, and the first position is
                // marked selected.
                frameItems.clear();
                frameItems = frameRepository.buildItems(FrameQuotes.this);
                frameAdapter.selectedPosition = 0;
                frameAdapter.notifyDataSetChanged();
                loadingBar.setVisibility(View.INVISIBLE);
                showFrame(frameFileName);

            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            loadingBar.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Reads Pictures/Frame/Frame_Full<imageId>.png and composes it with the static
     * selectedCoordinates. When the folder is missing, a toast is shown but the method carries on,
     * and a null bitmap goes to ComposeFrameTask.
     */
    void showFrame(String imageId) {
        Bitmap frame;

        File f = new File(Environment.getExternalStorageDirectory().toString()
                + "/Pictures/Frame");

        if (!f.exists()) {
            Toast.makeText(instance, "Something Went Wrong", Toast.LENGTH_SHORT).show();

        }
        String frameFullPath = f.getAbsolutePath() + "/" + "Frame_Full" + imageId + ".png";
        frame = BitmapFactory.decodeFile(frameFullPath);
        Log.d("abcd", "" + frame);
        Log.d("abcd", "Coordinates Value is(ID):" + FrameQuotes.selectedCoordinates);

        // The canvas goes back to WRAP_CONTENT before composing, as onItemClick also does.
        canvasLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) canvasLayout
                .getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.header_layout);
        params.addRule(RelativeLayout.ABOVE, R.id.footer_layout);
        canvasLayout.invalidate();

        frameSizeFromDefault = false;
        new ComposeFrameTask(frame, selectedCoordinates).execute();
    }

    /**
     * Like showFrame, but the coordinates come from the item instead of the static field. Any
     * exception is printed and nothing is composed.
     */
    void showFrameItem(ImageItem item) {
        try {

            String imageId = item.getImageId();
            String coordinates = item.getCoordinates();
            Bitmap frame;
            File f = new File(Environment.getExternalStorageDirectory().toString()
                    + "/Pictures/Frame");

            if (!f.exists()) {
                Toast.makeText(instance, "Something Went Wrong", Toast.LENGTH_SHORT).show();

            }
            String frameFullPath = f.getAbsolutePath() + "/" + "Frame_Full" + imageId
                    + ".png";
            frame = BitmapFactory.decodeFile(frameFullPath);
            Log.d("abcd", "Coordinates Value is(photos)::" + coordinates);
            new ComposeFrameTask(frame, coordinates).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        previewImage.setColorFilter(ColorFilterUtils.createColorFilter(7, colorSeekBar
                .getProgress() - 180));
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        adjustedBitmap = ColorFilterUtils.applyColorFilter(editedBitmap,
                colorSeekBar.getProgress()
                        - 180, 7);
        previewImage.clearColorFilter();
        previewImage.setImageBitmap(adjustedBitmap);
        previewImage.invalidate();
    }

    /**
     * Every slot except the selected one is deselected; showTools decides whether the edit overlay
     * and close button are shown.
     */
    public void resetEditState(boolean showTools) {
        for (FrameSlotView frameView : frameViews) {
            if (frameView.getFrame_id() != selectedFrameIndex) {
                frameView.selected = false;
                frameView.reset();
            }

            // These visibility changes sit inside the loop, so with no slots they do not run.
            toolPanel.setVisibility(View.GONE);
            colorSeekBar.setVisibility(View.INVISIBLE);
            mainToolbar.setVisibility(View.VISIBLE);
        }
        if (showTools) {
            overlayLayout.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            overlayLayout.setVisibility(View.INVISIBLE);
            closeButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Records the tapped slot before anything else, so the camera or gallery result lands in it.
     * The full-screen transparent dialog offers camera (request 13) or gallery (request 99).
     */
    public void showImageSourceDialog(int id) {
        selectedFrameIndex = id;
        hideFrameViews();
        final Dialog optionsDialog = new Dialog(this);
        optionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        optionsDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        optionsDialog.setContentView(R.layout.open_options_dialog);
        optionsDialog.setCancelable(false);
        optionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        optionsDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = optionsDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        window.setAttributes(layoutParams);

        LinearLayout camOption = (LinearLayout) optionsDialog.findViewById(R.id.camera_container);
        LinearLayout galOption = (LinearLayout) optionsDialog.findViewById(R.id.gallery_container);
        optionsDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // The back key closes the dialog after 500 ms and clears the selection. Returning
                // true consumes every key, including back, so the dialog's own cancel is never
                // used.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            optionsDialog.dismiss();
                            selectedFrameIndex = -1;

                        }
                    }, 500);
                }
                return true;
            }

        });

        camOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionsDialog.dismiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    // The camera writes straight into this file through a file URI, and the path
                    // is kept for request 13.
                    File photoFile = PhotoFileUtils.createImageFile();
                    cameraImagePath = photoFile.getAbsolutePath();
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    startActivityForResult(intent, 13);
                } catch (Exception e) {
                    Toast.makeText(FrameQuotes.this, "Unable to create file!", Toast.LENGTH_SHORT)
                            .show();
                    e.printStackTrace();
                }

            }
        });
        galOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionsDialog.dismiss();
                pickImageFromGallery();
            }
        });
        optionsDialog.show();
    }

    /**
     * Composes a frame in three steps. onPreExecute re-measures the canvas, doInBackground scales
     * the frame to cover it, and after the preview is laid out ComposeLayoutListener sizes the
     * containers and builds one slot per coordinate group. The bitmap is kept in the outer
     * frameBitmap field, not in this task.
     */
    class ComposeFrameTask extends AsyncTask<String, Void, Void> {

        ArrayList<FrameBounds> frameBounds = new ArrayList<FrameBounds>();

        String coordinates = null;

        int fallbackResId = 0;

        public ComposeFrameTask(Bitmap frameBitmap, String coordinates) {
            frameBounds.clear();
            FrameQuotes.this.frameBitmap = frameBitmap;
            this.coordinates = coordinates;

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            ViewTreeObserver vto = canvasLayout.getViewTreeObserver();
            vto.addOnPreDrawListener(new MeasureLayoutListener());

        }

        @Override
        protected Void doInBackground(String... params) {

            // An unreadable file falls back to decoding fallbackResId. The second check below
            // covers the case where that also gives no bitmap.
            if (frameBitmap == null) {
                frameBitmap = BitmapFactory.decodeResource(getResources(), fallbackResId);
            }
            if (frameBitmap == null) {
                // the frame file could not be read: the shown frame stays
                return null;
            }
            // Captured before scaling, so the later coordinate mapping is relative to the unscaled
            // frame.
            if (frameSizeFromDefault) {
                frameWidth = frameBitmap.getWidth();
                frameHeight = frameBitmap.getHeight();
            } else {
                frameWidth = frameBitmap.getWidth();
                frameHeight = frameBitmap.getHeight();
            }
            float widthRatio = (float) (canvasWidth) / frameWidth;
            float heightRatio = (float) (canvasHeight) / frameHeight;
            Matrix matrix = new Matrix();

            // The larger of the two ratios is used for both axes, so the frame covers the canvas.
            // For example, a 1080x1500 canvas and a 1000x1000 frame give ratios 1.08 and 1.5, and
            // the frame becomes 1500x1500.
            if (widthRatio > heightRatio) {

                matrix.setScale(widthRatio, widthRatio);
                frameBitmap = Bitmap.createBitmap(frameBitmap, 0, 0, frameBitmap.getWidth(),
                        frameBitmap.getHeight(), matrix, true);

                // These bounds are replaced in ComposeLayoutListener with ratios taken from the
                // laid-out preview.
                frameBounds = parseFrameCoordinates(widthRatio, widthRatio, coordinates);

            } else {
                matrix.setScale(heightRatio, heightRatio);
                frameBitmap = Bitmap.createBitmap(frameBitmap, 0, 0, frameBitmap.getWidth(),
                        frameBitmap.getHeight(), matrix, true);

                frameBounds = parseFrameCoordinates(heightRatio, heightRatio, coordinates);

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (frameBitmap == null) {
                loadingOverlay.clearAnimation();
                loadingOverlay.setVisibility(View.GONE);
                return;
            }

            previewImage.setImageBitmap(frameBitmap);
            // A separate editable copy, so colour changes and sticker flattening leave the
            // preview's bitmap as it is.
            editedBitmap = frameBitmap.copy(Bitmap.Config.ARGB_8888, true);
            previewImage.invalidate();
            ViewTreeObserver previewObserver = previewImage.getViewTreeObserver();
            previewObserver.addOnPreDrawListener(new ComposeLayoutListener());

            loadingOverlay.clearAnimation();
            loadingOverlay.setVisibility(View.GONE);

        }

        /**
         * One-shot listener that updates canvasWidth and canvasHeight at the next draw.
         */
        class MeasureLayoutListener implements ViewTreeObserver.OnPreDrawListener {
            @Override
            public boolean onPreDraw() {

                canvasLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                canvasWidth = canvasLayout.getMeasuredWidth();
                canvasHeight = canvasLayout.getMeasuredHeight();

                return true;
            }

        }

        class ComposeLayoutListener implements ViewTreeObserver.OnPreDrawListener {
            @Override
            public boolean onPreDraw() {

                previewImage.getViewTreeObserver().removeOnPreDrawListener(this);
                int layoutHeight = previewImage.getMeasuredHeight();
                int layoutWidth = previewImage.getMeasuredWidth();
                // centre of the frame image
                stickerView.centerX = layoutWidth / 2;
                stickerView.centerY = layoutHeight / 2;

                // The canvas and frame container take exactly the preview's size, so the slot
                // margins below line up with the frame image.
                canvasLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                        layoutWidth, layoutHeight));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) canvasLayout
                        .getLayoutParams();
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                params.addRule(RelativeLayout.BELOW, R.id.header_layout);
                params.addRule(RelativeLayout.ABOVE, R.id.footer_layout);
                canvasLayout.invalidate();

                frameContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                        layoutWidth, layoutHeight));
                RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) frameContainer
                        .getLayoutParams();
                containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                frameContainer.invalidate();

                // Ratios come from the laid-out preview against the unscaled frame. For example, a
                // 2000x2000 frame shown at 1000x1000 gives 0.5, and "100:100:900:900" becomes a
                // slot at (50,50) that is 400x400.
                frameBounds = parseFrameCoordinates(layoutWidth / frameWidth, layoutHeight
                        / frameHeight, coordinates);

                // A new list replaces the old slots, and removeAllViews takes the old slot views
                // and their photos off the screen.
                frameViews = new ArrayList<FrameSlotView>();
                frameViews.clear();
                frameContainer.removeAllViews();
                for (int i = 0; i < frameBounds.size(); i++) {

                    FrameSlotView frameView = new FrameSlotView(getApplicationContext(), FrameQuotes.this);
                    float left = frameBounds.get(i).left;
                    float top = frameBounds.get(i).top;
                    float width = (frameBounds.get(i).right) - left;
                    float height = frameBounds.get(i).bottom - top;
                    frameView.setBounds((int) left, (int) top, width, height, 0);
                    frameView.setFrame_id(i);
                    RelativeLayout.LayoutParams slotParams = new RelativeLayout.LayoutParams(
                            (int) width, (int) (height));
                    // Margins place each slot inside frameContainer at its scaled top-left corner.
                    slotParams.setMargins((int) (left), (int) (top), 0, 0);
                    frameView.setLayoutParams(slotParams);
                    frameViews.add(frameView);
                    frameContainer.addView(frameView);
                    if (i == 0)
                        applyDefaultFrame();
                }

                // Returning true lets the current draw go ahead with the new layout.
                return true;

            }

        }

    }

    /**
     * Decodes a built-in frame and its thumbnail from resources in the background, then composes
     * the frame. Only the frame bitmap, kept in frameResourceBitmap, is passed on.
     */
    class LoadResourcesTask extends AsyncTask<String, Void, Void> {
        int imageResId;
        int thumbResId = 0;
        Bitmap thumbBitmap;
        String coordinates = null;

        public LoadResourcesTask(int imageResId, int thumbResId, String coordinates) {
            this.imageResId = imageResId;
            this.thumbResId = thumbResId;
            this.coordinates = coordinates;
        }

        @Override
        protected Void doInBackground(String... params) {
            frameResourceBitmap = BitmapFactory.decodeResource(getResources(), imageResId);
            thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbResId);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            new ComposeFrameTask(frameResourceBitmap, coordinates).execute();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }

    /**
     * Hides the sticker list together with its toggle.
     */
    class ToggleListClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            bottomList.setVisibility(View.GONE);
            bottomListToggle.setVisibility(View.GONE);

        }
    }

    /**
     * Copies the selected slot's current bitmap. Position 0 puts that copy back unchanged; any
     * other position blends the sticker at that index of stickers_ids over it. If no slot matches,
     * the bitmap from the previous tap is used.
     */
    class StickerItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            for (FrameSlotView frameView : frameViews) {
                if (frameView.getFrame_id() == selectedFrameIndex) {
                    selectedFrameBitmap = frameView.getselBitmap()
                            .copy(Bitmap.Config.ARGB_8888, true);
                }
            }
            if (position != 0) {
                stickerBitmap = BitmapFactory.decodeResource(getResources(),
                        stickerResources.getResourceId(position, R.drawable.icon));
                selectedFrameBitmap = stickerBlender.blend(selectedFrameBitmap, stickerBitmap);
            }
            for (FrameSlotView frameView : frameViews) {
                if (frameView.getFrame_id() == selectedFrameIndex) {
                    frameView.setImageAttach(true);
                    frameView.applySticker(selectedFrameBitmap.copy(Bitmap.Config.ARGB_8888, true));
                }
            }
        }
    }

    /**
     * Decodes a picked photo to fit within 612x816 pixels, rotates it by its EXIF orientation and
     * hands the result to LoadBitmapTask through BitmapStore.
     */
    class DecodeImageTask extends AsyncTask<String, Void, Bitmap> {

        public DecodeImageTask(boolean value) {
        }

        /**
         * For a plain file path, as onActivityResult passes, the resolver finds no content
         * provider and returns a null cursor. The method then returns the URI's path, which is the
         * path itself.
         */
        private String queryFilePath(String fileUri) {

            Uri uri = Uri.parse(fileUri);

            Cursor c = getContentResolver().query(uri, null, null, null, null);

            if (c == null) {
                return uri.getPath();
            }

            c.moveToFirst();

            return c.getString(c.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
        }

        public Bitmap decodeScaledBitmap(String fileName) {
            String path = queryFilePath(fileName);

            final float MAX_WIDTH = 612;
            final float MAX_HEIGHT = 816;

            if (path == null) {
                path = fileName;
            }

            Log.e("FILE_PATH", path);

            // First pass reads only the image's size; no pixels are decoded.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            Bitmap sourceBitmap = BitmapFactory.decodeFile(path, options);

            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;
            float imageRatio = (float) actualWidth / actualHeight;

            // Only images larger than 612x816 are shrunk, keeping their aspect ratio. For example,
            // 3000x4000 (ratio 0.75) becomes 612x816, 4000x3000 becomes 612x459, and 2000x4000
            // becomes 408x816.
            if ((actualHeight > MAX_HEIGHT) || (actualWidth > MAX_WIDTH)) {
                if (imageRatio < 0.75f) {
                    actualWidth = (int) (actualWidth * (MAX_HEIGHT / actualHeight));
                    actualHeight = (int) MAX_HEIGHT;

                } else if (imageRatio > 0.75f) {
                    actualHeight = (int) (MAX_WIDTH / actualWidth * actualHeight);
                    actualWidth = (int) MAX_WIDTH;
                } else {
                    actualHeight = (int) MAX_HEIGHT;
                    actualWidth = (int) MAX_WIDTH;

                }
            }
            // The sample size comes from the target size, so the real decode loads a reduced
            // image.
            options.inSampleSize = SampleSizeCalculator.calculate(options, actualWidth,
                    actualHeight);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // A 16 KB scratch buffer is given to the decoder.
            options.inTempStorage = new byte[16 * 1024];

            try {

                sourceBitmap = BitmapFactory.decodeFile(path, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap scaledBitmap = null;
            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight,
                        Bitmap.Config.ARGB_8888);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // After the second decode, outWidth and outHeight hold the sampled bitmap's size, so
            // these ratios scale the sampled image onto the target. Drawing it centred and scaling
            // around the middle fills the target bitmap exactly.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(sourceBitmap, middleX - sourceBitmap.getWidth() / 2,
                    middleY - sourceBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

            ExifInterface exif;
            try {
                exif = new ExifInterface(path);

                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Log.d("EXIF", "Exif: " + orientation);
                Matrix matrix = new Matrix();
                // EXIF orientation values 6, 3 and 8 map to 90, 180 and 270 degrees. Any other
                // value leaves the matrix as identity, and createBitmap still returns an upright
                // copy.
                if (orientation == 6) {
                    matrix.postRotate(90);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                    Log.d("EXIF", "Exif: " + orientation);
                }
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
                        scaledBitmap.getHeight(), matrix, true);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return scaledBitmap;

        }

        @Override
        protected Bitmap doInBackground(String... paths) {
            Bitmap bitmap = null;
            // A null path gives a null bitmap, which onPostExecute skips.
            if (paths[0] != null) {

                bitmap = decodeScaledBitmap(paths[0]);

            } else {

                return null;
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                // The copy becomes sourceBitmap, which the main toolbar's save check reads.
                sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                // photoCount counts filled slots and is checked against frameViews.size() before
                // saving; LoadBitmapTask counts the slot it fills.

                BitmapStore.setCurrent(bitmap);
                BitmapStore.setOriginal(bitmap);

                // LoadBitmapTask picks the bitmap up from BitmapStore; the string argument is not
                // read.
                new LoadBitmapTask(false, selectedFrameIndex).execute("sss");
            }

        }

    }

    /**
     * Only closes the dialog, which AlertDialog buttons do by themselves.
     */
    class NegativeClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }

    }

    class PositiveClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // A loaded ad is shown, and the unlock then comes from onRewarded.
            if (adManager.isLoaded()) {
                adManager.show();

            } else {
                // When adManager.isLoaded() is false, the frames are unlocked at once instead of
                // waiting for the onRewarded callback.
                frameAdapter.unlockedCount = 100;
                frameAdapter.notifyDataSetChanged();
                unlockedFrameCount = 100;
            }
        }
    }


}
