/*
 * Lets the user fill a picture frame with photos and save the result. A frame bitmap comes from
 * app resources, from a PNG stored under Pictures/Frame, or from a download. ScaleFrameTask scales
 * it to cover the canvas, shows it, and after layout turns its coordinate string into one
 * FrameSlotView per slot inside frameContainer. Camera and gallery photos go through
 * LoadPickedImageTask, which decodes and orients them, and then through BitmapStore into
 * LoadCollageTask, which fills the slot whose id equals the static selectedFrameId. The tool
 * buttons act on that same slot. The done button captures the canvas, SaveImageTask writes it as a
 * JPEG, and the share screen opens. Frames past the adapter's freeCount stay locked until a
 * rewarded video raises the count.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdPolicy;
import unnamed.BannerAdView;
import unnamed.BitmapDecoder;
import unnamed.BitmapStore;
import unnamed.BorderListLoader;
import unnamed.ColorFilterUtils;
import unnamed.FrameBounds;
import unnamed.FrameSlotView;
import unnamed.IconGridAdapter;
import unnamed.ImageBlender;
import unnamed.ImageItem;
import unnamed.InterstitialAd;
import unnamed.InterstitialListener;
import unnamed.PhotoFileUtils;
import unnamed.RewardItem;
import unnamed.RewardedVideoListener;
import unnamed.RewardedVideoManager;
import unnamed.RewardedVideoProvider;
import unnamed.SampleSizeCalculator;

/**
 * Acts as the host for every FrameSlotView it creates, and as the listener for its own clicks,
 * canvas touches, frame list taps, brightness seek bar changes and rewarded video events. Much of
 * its state is static, so it outlives this instance and LoadCollageTask can reach it without an
 * outer reference.
 */
public class FrameActivity extends Activity implements RewardedVideoListener, View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, DiscreteSeekBar.OnProgressChangeListener, FrameSlotView.Host
{
    /**
     * Assigned in onCreate; the frame loaders use it as the context for their error toasts.
     */
    static FrameActivity	instance;
    /**
     * frameName supplies the suffix of the downloaded files Frame_Full<name>.png and
     * Frame_Thumb<name>.png. selectedCoordinates holds the slot string of the stored frame that
     * applyFrameFromPath rebuilds.
     */
    public static String	frameName=null, selectedCoordinates=null;
    /**
     * Copy of the last decoded photo. applyPickedImage puts it back into slot 0 each time the
     * slots are rebuilt, and the done button counts a non-null value as an inserted image.
     */
    public static Bitmap	pickedBitmap;
    /**
     * Null until the first frame has been laid out, then replaced by a new list on every frame
     * change. Each view's frame id equals its index, so selectedFrameId picks at most one slot.
     */
    public static ArrayList<FrameSlotView>	frameViews;
    /**
     * Picasso target that receives the sticker image onResume requests.
     */
    Target	imageLoadCallback = new ImageLoadCallback();
    public static boolean	isEditing = false;
    /**
     * Filled-slot counter that the done button compares with frameViews.size(). LoadCollageTask
     * raises it only when it fills an empty slot, cancel lowers it, and applyPickedImage sets it
     * to 1.
     */
    public static int loadedCount = 0;
    /**
     * Resolved file path of the last camera or gallery image, passed to LoadPickedImageTask.
     */
    public static String	currentImagePath="";
    /**
     * Set by SaveFrameTask when the full frame file is already on disk, so its onPostExecute only
     * shows the frame; it is cleared again right after that check.
     */
    public static boolean	alreadyDownloaded = false;
    /**
     * onResume checks the two pending paths. A sticker path loads through Picasso into the sticker
     * view; a frame path starts a download of framePath and thumbPath. Each pending path is
     * cleared once it has been handled.
     */
    public static String	pendingFramePath =null, pendingStickerPath = null, framePath, thumbPath;
    /**
     * Id of the slot the tools, cancel and incoming photos act on; -1 means no slot.
     */
    public static int		selectedFrameId = -1;
    public static boolean	stickerMode = false;
    //This variable will change to 100 after rewarding from video
    public static int freeFrameCount = 4;
    /**
     * Comma-separated entries of the last coordinate string parsed, one per slot.
     */
    List<String>		coordinateParts;
    InterstitialAd interstitialAd;
    BannerAdView bannerAd;
    /**
     * Sticker drawables; a sticker's position in the sticker list indexes into this array.
     */
    TypedArray stickerResources;
    BorderListLoader frameLoader;
    private FrameSlotView currentFrame;
    /**
     * When this holds 100, onActivityResult resets it to 0 and refreshes the selected slot instead
     * of handling the result.
     */
    int pendingRefresh = 0;
    IconGridAdapter stickerAdapter;
    /**
     * Backs FrameThumbAdapter. It is replaced, not refilled, by buildFrameItems, and the adapter
     * reads it through the field, so it always sees the current list.
     */
    ArrayList<ImageItem> frameItems = new ArrayList<>();
    private LinearLayout adContainer;
    /**
     * editedBitmap is the frame as edited so far, adjustedBitmap the result of the last brightness
     * drag, shareBitmap the captured canvas, and saveBitmap the copy SaveImageTask writes.
     */
    Bitmap saveBitmap,frameResource,selectedStickerBitmap,stickerBitmap,frameBitmap,editedBitmap,shareBitmap,adjustedBitmap;

    /**
     * True while the frame being shown comes from resources, false when it comes from a stored
     * PNG.
     */
    boolean					freshFrame = true;
    ImageView				previewImage,cancelButton,loadingSpinner,stickerToggle;
    /**
     * Measured canvas size, stored by pre-draw listeners; ScaleFrameTask divides it by the frame
     * size to get its scale.
     */
    public int				canvasWidth, canvasHeight;

    /**
     * Its progress minus 180 is the signed brightness amount, so 180 means no change and is the
     * value it is reset to.
     */
    DiscreteSeekBar brightnessSeekBar;
    LinearLayout		editPanel,backButton,toolPanel;
    RelativeLayout		bottomBar,stickerTool,brightnessTool,rotateTool,flipHorizontalTool,flipVerticalTool,canvasLayout,frameContainer,captureLayout;
    Animation			loadingAnimation;
    ProgressBar			loadingBar;
    ImageBlender imageBlender;
    HorizontalListView	stickerList,frameList;
    private String savedPath;
    private NativeAd			facebookNativeAd;
    AlertDialog		exitDialog = null;
    FileOutputStream outputStream = null;
    CollageViewMakerSticker	collageView;
    private ProgressBar	adLoadingBar;
    /**
     * Result of the last JPEG compress; it chooses the message SaveImageTask shows.
     */
    boolean	compressed = false;


    /**
     * Resolves a picked URI to a file path or null. A document URI goes through its provider, a
     * content URI through its _data column (or its last path segment for Google Photos), and a
     * file URI gives its path directly. For example, the external storage id "primary:DCIM/a.jpg"
     * becomes the external storage root followed by /DCIM/a.jpg. A media id "image:42" looks up
     * row _id 42 in the images table.
     */
    @SuppressLint("NewApi")
    public static String getRealPathFromUri(Context context, Uri contentUri)
    {
        String filePath=null;

        // DocumentProvider
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && DocumentsContract.isDocumentUri(context, contentUri))
        {
            if (isExternalStorageDocument(contentUri))
            {
                // ExternalStorageProvider
                final String docId = DocumentsContract.getDocumentId(contentUri);
                // Document ids take the form type:rest. Only the primary volume is mapped; any
                // other volume leaves the result null.
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("primary".equalsIgnoreCase(type))
                {
                    filePath=Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            else if (isDownloadsDocument(contentUri))
            {
                final String id = DocumentsContract.getDocumentId(contentUri);
                // A downloads document id that is not numeric maps to no path.
                try
                {
                    // The downloads id is appended as a numeric row id to the public downloads URI
                    // before the _data lookup.
                    final Uri downloadUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

                    filePath=FrameActivity.getDataColumn(context, downloadUri, null, null);
                }
                catch (NumberFormatException e) {}

            }
            else if (isMediaDocument(contentUri))
            {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final String[] split = docId.split(":");
                final String type = split[0];

                // Picks the media table from the id prefix; other prefixes leave it null.
                Uri mediaUri = null;
                if ("image".equals(type))
                {
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("video".equals(type))
                {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("audio".equals(type))
                {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // Binds the part after the colon as the row _id, so only that one media row is
                // read.
                final String selection = "_id=?";
                final String[] selectionArgs = new String[] {
                        split[1]
                };

                filePath=FrameActivity.getDataColumn(context, mediaUri, selection, selectionArgs);
            }
        }
        // MediaStore (and general)
        else if ("content".equalsIgnoreCase(contentUri.getScheme()))
        {
            // Return the remote address

            if (FileUtils.isGooglePhotosUri(contentUri))
            {
                // For a Google Photos URI the last path segment stands in as the result, with no
                // query made.
                filePath=contentUri.getLastPathSegment();
            }
            else
            {
                filePath=FrameActivity.getDataColumn(context, contentUri, null, null);
            }


        }
        // File
        else if ("file".equalsIgnoreCase(contentUri.getScheme()))
        {
            // A file URI already holds the path.
            filePath=contentUri.getPath();
        }


        return filePath;

    }



    /**
     * Reads the _data column from the first row the query returns. It returns null when the
     * provider gives no cursor or no rows. The cursor is closed in the finally block even when
     * getColumnIndexOrThrow throws because the column is absent.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,String[] selectionArgs)
    {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };

        try
        {
            cursor = context.getContentResolver().query(uri, projection,selection, selectionArgs, null);

            if (cursor != null && cursor.moveToFirst())
            {
                final int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageDocument(Uri uri)
    {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Asks the media scanner to index a saved file so that gallery apps list it. It uses the
     * application context because SaveImageTask calls it from a background thread that may outlive
     * this screen.
     */
    private void scanMediaFile(String path)
    {
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null, null);
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    public static boolean isDownloadsDocument(Uri uri)
    {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    public static boolean isMediaDocument(Uri uri)
    {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
    /**
     * Rewarded video manager from RewardedVideoProvider; onCreate registers this activity as its
     * listener.
     */
    RewardedVideoManager adHelper;


    @Override
    public void onRewardedVideoAdLoaded()
    {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i)
    {


    }

    @Override
    public void onRewarded(RewardItem reward)
    {

        frameAdapter.freeCount=100;
        frameAdapter.notifyDataSetChanged();
        freeFrameCount = 100;

    }

    @Override
    public void onRewardedVideoAdOpened()
    {

    }

    @Override
    public void onRewardedVideoStarted()
    {

    }

    @Override
    public void onRewardedVideoAdClosed()
    {
        loadRewardedVideo();
    }

    @Override
    public void onRewardedVideoAdLeftApplication()
    {

    }

    /**
     * Requests a video only when none is loaded, so repeated calls do not stack requests.
     */
    private void loadRewardedVideo()
    {

        if (!adHelper.isLoaded())
        {
            adHelper.loadAd(getString(R.string.ad_unit_rewarded),
                    new AdRequest.Builder().build());
        }

    }
    /**
     * Runs while the slots are rebuilt, right after slot 0 has been added, so a photo picked
     * earlier reappears in the first slot of a new frame. It also swaps in a fresh sticker adapter
     * and sets loadedCount to 1, because only that one slot is filled at this point.
     */
    private void applyPickedImage()
    {
        if (pickedBitmap!=null && frameViews!=null)
        {
            for (FrameSlotView frameView : frameViews)
            {
                // Only the slot with id 0 receives the picked bitmap.
                if (frameView.getFrame_id() == 0)
                {
                    frameView.setImage(pickedBitmap, frameView.getLeft(), frameView.getTop());
                    frameView.setImageAttach(true);
                    stickerAdapter = new IconGridAdapter(getBaseContext());
                    stickerList.setAdapter(stickerAdapter);
                }
            }

            loadedCount = 1;
        }
    }

    /**
     * Opens a chooser for any image; request code 99 routes the answer to the gallery branch of
     * onActivityResult.
     */
    private void openGalleryPicker()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Choose Pic"), 99);
    }

    /**
     * Fetches an image over HTTP and decodes it at the screen size through BitmapDecoder, which
     * keeps large frames within memory. It returns null on an IOException. It blocks, so only
     * LoadFrameBitmapsTask calls it, from its background thread.
     */
    Bitmap downloadBitmap(String path)
    {
        DisplayMetrics metrics;
        int targetWidth, targetHeight;
        Bitmap downloaded = null;
        try
        {
            URL url = new URL(path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // The display size bounds the decode.
            metrics = FrameActivity.this.getResources().getDisplayMetrics();
            targetWidth = metrics.widthPixels;
            targetHeight = metrics.heightPixels;
            downloaded = BitmapDecoder.decodeStream(input, targetWidth, targetHeight);
            input.close();
            connection.disconnect();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return downloaded;
    }
    /**
     * Parses rectangles written as "left:top:right:bottom" and separated by commas, scaling x by
     * widthRatio and y by heightRatio. For example, "10:20:110:220" with both ratios at 1.5 yields 15,
     * 30, 165, 330. An entry with fewer than four parts or a non-numeric part throws. The split
     * list is also kept in coordinateParts.
     */
    ArrayList<FrameBounds> parseCoordinates(float widthRatio, float heightRatio, String coordinates)
    {
        List<String> pointList;
        FrameBounds points = null;
        ArrayList<FrameBounds> coordinatePoints = new ArrayList<>();
        // Splits into slot entries. An empty string yields one empty entry, whose parse then
        // throws NumberFormatException.
        this.coordinateParts = Arrays.asList(coordinates.split(","));
        for (int i = 0; i < this.coordinateParts.size(); i++)
        {
            pointList = Arrays.asList(this.coordinateParts.get(i).split(":"));
            Log.i("arrays", this.coordinateParts.get(i));
            points = new FrameBounds();
            points.left = Float.parseFloat(pointList.get(0)) * widthRatio;
            points.top = Float.parseFloat(pointList.get(1)) * heightRatio;
            points.right = Float.parseFloat(pointList.get(2)) * widthRatio;
            points.bottom = Float.parseFloat(pointList.get(3)) * heightRatio;
            coordinatePoints.add(points);
        }
        return coordinatePoints;
    }
    /**
     * Delegates to BorderListLoader, which needs this activity to build the list.
     */
    ArrayList<ImageItem> buildFrameItems()
    {
        return frameLoader.buildItems(this);
    }
    /**
     * Called once the slots of a frame are placed, with the ratios that scaled its coordinates.
     */
    void placeCaptions(float widthRatio, float heightRatio)
    {
    }
    /**
     * Throws IndexOutOfBoundsException for a position outside frameItems; onCreate relies on the
     * list having at least one item.
     */
    public  ImageItem getFrameItem(int position)
    {
        return this.frameItems.get(position);
    }
    /**
     * Shows a stored frame named by name, using the static selectedCoordinates for its slots. A
     * missing folder only raises a toast. The decode then returns null, and ScaleFrameTask keeps
     * the current frame on screen.
     */
    void applyFrameFromPath(String name)
    {
        File file = new File(Environment.getExternalStorageDirectory().toString()+"/Pictures/Frame");
        if (!file.exists())
        {
            Toast.makeText(FrameActivity.instance, "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }
        String fullframename = file.getAbsolutePath() + "/Frame_Full" + name + ".png";
        Log.d("abcd","" + BitmapFactory.decodeFile(fullframename));
        Log.d("abcd","Coordinates Value is(ID):"+FrameActivity.selectedCoordinates);
        // Resets the canvas to wrap its content, centered between the toolbar and the bottom bar.
        // The next pre-draw pass then measures the free area before the frame is scaled to it.
        canvasLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams canvasParams = (RelativeLayout.LayoutParams) canvasLayout.getLayoutParams();
        canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        canvasParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
        canvasParams.addRule(RelativeLayout.ABOVE, R.id.bottombar);
        canvasLayout.invalidate();

        // Marks the frame as a stored one before ScaleFrameTask runs.
        freshFrame = false;
        new ScaleFrameTask(BitmapFactory.decodeFile(fullframename) , FrameActivity.selectedCoordinates).execute();
    }
    /**
     * Loads the stored PNG that belongs to a list item and builds its slots from the item's own
     * coordinates. Any exception is only logged, and the current frame stays.
     */
    void loadFrameItem(ImageItem item)
    {
        try
        {
            String frameId = item.getImageId();
            String coords = item.getCoordinates();
            File file = new File(Environment.getExternalStorageDirectory().toString()+"/Pictures/Frame");
            if (!file.exists())
            {
                Toast.makeText(FrameActivity.instance, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
            String fullframename = file.getAbsolutePath() + "/Frame_Full" + frameId + ".png";
            Log.d("abcd","Coordinates Value is(photos)::"+coords);
            new ScaleFrameTask(BitmapFactory.decodeFile(fullframename) , coords).execute();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar)
    {

    }
    /**
     * Previews brightness only through a color filter on the view, leaving the bitmap unchanged.
     * Progress 200 previews an adjustment of +20 in filter mode 7.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser)
    {
        previewImage.setColorFilter(ColorFilterUtils.createColorFilter(7, brightnessSeekBar.getProgress() - 180));
    }
    /**
     * When the drag ends, the same adjustment is baked into a new adjustedBitmap taken from
     * editedBitmap, and the filter is cleared so the change is not applied twice. The apply tool
     * later copies adjustedBitmap into editedBitmap.
     */
    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar)
    {
        adjustedBitmap = ColorFilterUtils.applyColorFilter(editedBitmap, brightnessSeekBar.getProgress() - 180, 7);
        previewImage.clearColorFilter();
        previewImage.setImageBitmap(adjustedBitmap);
        previewImage.invalidate();
    }
    /**
     * Scales a frame bitmap in the background to cover the measured canvas. It then shows the
     * frame and, after the preview is laid out, creates one slot view for each coordinate entry.
     * The frame and its size live in shared activity fields, so the latest task to finish decides
     * what is shown.
     */
    class ScaleFrameTask extends AsyncTask<String, Void, Void>
    {
        String coordinates = null;
        /**
         * Never set above 0, so the resource fallback in doInBackground only runs with id 0.
         */
        int resId=0;
        ArrayList<FrameBounds> rect = new ArrayList<FrameBounds>();
        public ScaleFrameTask(Bitmap frame, String coordinates)
        {
            rect.clear();
            // Writes the shared field directly, so the frame shown before is replaced as soon as
            // the task is built.
            frameBitmap = frame;
            this.coordinates = coordinates;
        }
        protected Void doInBackground(String... func)
        {
            if (frameBitmap == null)
            {
                frameBitmap = BitmapFactory.decodeResource(FrameActivity.this.getResources(), resId);
            }
            if (frameBitmap == null)
            {
                // the frame file could not be read: the shown frame stays
                return null;
            }
            // bitmapWidth and bitmapHeight keep the unscaled frame size; onPreDraw later maps the
            // coordinates from that size to the view.
            if (freshFrame)
            {
                bitmapWidth = frameBitmap.getWidth();
                bitmapHeight = frameBitmap.getHeight();
            }
            else
            {
                bitmapWidth = frameBitmap.getWidth();
                bitmapHeight = frameBitmap.getHeight();
            }
            // Both ratios are float divisions because bitmapWidth and bitmapHeight are float
            // fields. The larger ratio is applied to both axes, so the frame covers the canvas and
            // may overflow the other side. A 1080x1500 canvas and an 800x1000 frame give widthRatio
            // 1.35 and heightRatio 1.5, so the frame is scaled by 1.5 to 1200x1500.
            float widthRatio = canvasWidth / bitmapWidth;
            float heightRatio = canvasHeight / bitmapHeight;
            float scale;
            Matrix matrix = new Matrix();
            if (widthRatio>heightRatio)
            {
                matrix.setScale(widthRatio, widthRatio);
                frameBitmap = Bitmap.createBitmap(frameBitmap, 0, 0, frameBitmap.getWidth(), frameBitmap.getHeight(), matrix, true);
                float[] matrixValues = new float[9];
                matrix.getValues(matrixValues);
                // matrixValues[0] is the x scale, equal to the chosen ratio. The rect parsed here
                // is replaced in onPreDraw by one based on the view's measured size.
                scale = matrixValues[0];
                rect = parseCoordinates(scale, scale, coordinates);
            }
            else
            {
                matrix.setScale(heightRatio, heightRatio);
                frameBitmap = Bitmap.createBitmap(frameBitmap, 0, 0, frameBitmap.getWidth(), frameBitmap.getHeight(), matrix, true);
                float[] matrixValues = new float[9];
                matrix.getValues(matrixValues);
                scale = matrixValues[0];
                rect = parseCoordinates(scale, scale, coordinates);
            }
            return null;
        }
        /**
         * With no frame decoded it returns early, so the slots and the preview stay as they were.
         */
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            if (frameBitmap == null)
            {
                return;
            }
            previewImage.setImageBitmap(frameBitmap);
            // editedBitmap is a mutable copy, so later edits do not touch the bitmap shown here.
            editedBitmap = frameBitmap.copy(Bitmap.Config.ARGB_8888, true);
            previewImage.invalidate();
            // Slot layout must wait for the preview to be measured, because the slots are placed
            // in view pixels. The listener removes itself so it runs once per frame change.
            previewImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
            {
                @Override
                public boolean onPreDraw() {
                 // Remove the listener first
                    previewImage.getViewTreeObserver().removeOnPreDrawListener(this);
                    int viewHeight  = previewImage.getMeasuredHeight();
                    int viewWidth = previewImage.getMeasuredWidth();
                    // The sticker view is centered in the measured preview.
                    CollageViewMakerSticker.centerX= (viewWidth)/2;
                    CollageViewMakerSticker.centerY= (viewHeight)/2;
                    // The canvas and the slot container take exactly the preview's size, so slot
                    // margins line up with the frame drawn in it.
                    canvasLayout.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth,viewHeight));
                    RelativeLayout.LayoutParams canvasParams = (RelativeLayout.LayoutParams) canvasLayout.getLayoutParams();
                    canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    canvasParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
                    canvasParams.addRule(RelativeLayout.ABOVE, R.id.bottombar);
                    canvasLayout.invalidate();
                    frameContainer.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth,viewHeight));
                    RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) frameContainer.getLayoutParams();
                    containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    frameContainer.invalidate();
                    // Maps the frame's own pixel coordinates to view pixels. An 800-wide frame
                    // shown 1200 wide gives a ratio of 1.5, so "10:20:110:220" becomes a slot at
                    // 15,30 that is 150 wide and 300 tall.
                    rect = parseCoordinates(viewWidth/bitmapWidth, viewHeight/bitmapHeight,coordinates);
                    // A new list plus removeAllViews drops the previous frame's slots together
                    // with their images.
                    frameViews = new ArrayList<FrameSlotView>();
                    frameViews.clear();
                    frameContainer.removeAllViews();
                    for (int i = 0; i < rect.size(); i++)
                    {
                        FrameSlotView frameView = new FrameSlotView(getApplicationContext(), FrameActivity.this);
                        float x = rect.get(i).left, y = rect.get(i).top;
                        float slotWidth = rect.get(i).right - x;
                        float slotHeight = rect.get(i).bottom - y;
                        // Position is cut to whole pixels, while the slot size keeps its fraction.
                        frameView.setBounds((int)x, (int)y, slotWidth,slotHeight,0);
                        // The id equals the index, which is what selectedFrameId and
                        // LoadCollageTask match against.
                        frameView.setFrame_id(i);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)slotWidth, (int)slotHeight);
                        params.setMargins((int)x, (int)y, 0, 0);
                        frameView.setLayoutParams(params);
                        frameViews.add(frameView);
                        frameContainer.addView(frameView);
                        // Runs once slot 0 is in frameViews, so applyPickedImage can find that
                        // slot.
                        if (i == 0)
                        {
                            applyPickedImage();
                        }
                    }
                    // Gets the same view-to-frame ratios the slots used.
                    placeCaptions(viewWidth/bitmapWidth, viewHeight/bitmapHeight);
                    return true;
                }
            });
            // The spinner stops once the frame is shown, before the slots exist.
            loadingSpinner.clearAnimation();
            loadingSpinner.setVisibility(View.GONE);
        }
        /**
         * Stores the canvas size at its next pre-draw pass, after the wrap-content layout its
         * callers set.
         */
        protected void onPreExecute()
        {
            super.onPreExecute();
            canvasLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw()
                {
                    canvasLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    canvasWidth = canvasLayout.getMeasuredWidth();
                    canvasHeight = canvasLayout.getMeasuredHeight();
                    return true;
                }
            });
        }
    }
    /**
     * Takes every slot except the selected one out of editing. The panels are only updated when at
     * least one slot exists. showTools shows or hides the bottom bar and the cancel button.
     */
    public void resetEditState(boolean showTools)
    {
        for (FrameSlotView frameView : frameViews)
        {
            // The selected slot keeps its selection and state; every other slot is cleared.
            if (frameView.getFrame_id() != selectedFrameId)
            {
                frameView.selected = false;
                frameView.reset();
            }
            toolPanel.setVisibility(View.GONE);
            brightnessSeekBar.setVisibility(View.INVISIBLE);
            editPanel.setVisibility(View.VISIBLE);
        }
        if (showTools)
        {
            bottomBar.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
        else
        {
            bottomBar.setVisibility(View.INVISIBLE);
            cancelButton.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Decodes a resource frame and its thumbnail off the main thread, then passes the frame with
     * the item's coordinates to ScaleFrameTask.
     */
    class LoadFrameResourcesTask extends AsyncTask<String, Void, Void>
    {
        Bitmap thumbBitmap;
        String coordinates = null;
        int frameResId=0,thumbResId = 0;
        public LoadFrameResourcesTask(int frameResId, int thumbResId, String coords)
        {
            this.frameResId = frameResId;
            this.thumbResId = thumbResId;
            coordinates = coords;
        }
        protected void onPreExecute()
        {
            super.onPreExecute();
        }
        protected Void doInBackground(String... path)
        {
            // Stored in the activity field, which onPostExecute reads.
            frameResource = BitmapFactory.decodeResource(FrameActivity.this.getResources(), frameResId);
            thumbBitmap = BitmapFactory.decodeResource(FrameActivity.this.getResources(), thumbResId);
            return null;
        }
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // Started from onPostExecute, on the main thread, which AsyncTask.execute requires.
            new ScaleFrameTask(frameResource , coordinates).execute();
        }
    }
    /**
     * Writes a downloaded frame and its thumbnail as PNGs into Pictures/Frame under frameName,
     * then shows that frame. If the full file already exists nothing is written and the stored
     * copy is shown.
     */
    class SaveFrameTask extends AsyncTask<Void, Void, Void>
    {
        Bitmap	frameRes = null, thumbBmp = null;
        boolean	saveStatus = false;
        String fullpath,thumbpath;
        public SaveFrameTask(Bitmap frameBitmap, Bitmap thumbBitmap)
        {
            frameRes = frameBitmap;
            thumbBmp = thumbBitmap;
        }
        @SuppressWarnings("resource")
        protected Void doInBackground(Void... func)
        {
            try
            {
                File dir = new File(Environment.getExternalStorageDirectory().toString()+"/Pictures/Frame");
                if (!dir.exists())
                {
                    dir.mkdirs();
                }
                File fullFile = new File(dir.getAbsolutePath()+"/Frame_Full"+frameName+".png");
                // The full and thumbnail paths differ only in their Full and Thumb prefixes.
                fullpath = dir.getAbsolutePath()+"/Frame_Full"+frameName+".png";
                File thumbFile = new File(dir.getAbsolutePath()+"/Frame_Thumb"+frameName+".png");
                thumbpath = dir.getAbsolutePath()+"/Frame_Thumb"+frameName+".png";
                Log.d("abcd", fullFile.getAbsolutePath());
                // An existing full file means this frame is already stored, so the write is
                // skipped.
                if (fullFile.exists())
                {
                    alreadyDownloaded = true;
                    return null;
                }
            }
            catch (Exception e) {}
            FileOutputStream fileOS = null;
            try
            {
                fileOS = new FileOutputStream(fullpath);
                // PNG ignores the quality value; 100 is passed because compress requires one.
                saveStatus = frameRes.compress(Bitmap.CompressFormat.PNG, 100, fileOS);
                fileOS.close();
                FileOutputStream thumbOS = new FileOutputStream(thumbpath);
                saveStatus = thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, thumbOS);
                try
                {
                    thumbOS.close();
                }
                catch (Throwable throwable) {}
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
                try
                {
                    fileOS.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            return null;
        }
        /**
         * Either way the frame is shown from its stored file. After a new save, the list is
         * rebuilt first so the new thumbnail appears, and the first entry is marked as selected.
         */
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            Log.e("abcd","pathFrameOnResume");
            if (alreadyDownloaded)
            {
                applyFrameFromPath(frameName);
                Toast.makeText(getApplicationContext(),"Already Downloaded", Toast.LENGTH_SHORT).show();
                alreadyDownloaded = false;
                loadingBar.setVisibility(View.INVISIBLE);
            }
            else
            {
                frameItems.clear();
                frameItems = buildFrameItems();
                frameAdapter.selectedPosition = 0;
                frameAdapter.notifyDataSetChanged();
                loadingBar.setVisibility(View.INVISIBLE);
                applyFrameFromPath(frameName);
            }
        }
        protected void onPreExecute()
        {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Downloads a frame and its thumbnail in the background. When a frame came back, it hands both
     * to SaveFrameTask; a failed frame download only hides the progress bar.
     */
    class LoadFrameBitmapsTask extends AsyncTask<Void, Void, Void>
    {
        String framePath = null, thumbPath = null;
        Bitmap frameRes = null, thumbBmp = null;
        public LoadFrameBitmapsTask(String framePath, String thumbPath)
        {
            this.framePath = framePath;  this.thumbPath = thumbPath;
        }
        protected void onPreExecute()
        {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);
        }
        protected Void doInBackground(Void... func)
        {
            frameRes = downloadBitmap(framePath);
            thumbBmp = downloadBitmap(thumbPath);
            return null;
        }
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            loadingBar.setVisibility(View.INVISIBLE);
            if (frameRes!=null)
            {
                new SaveFrameTask(frameRes,thumbBmp).execute();
            }
        }
    }
    /**
     * Shows frame thumbnails with a selection mark and a lock icon. A position counts as locked
     * when it is greater than freeCount, which is the same test onItemClick uses to refuse a tap.
     */
    public class FrameThumbAdapter extends BaseAdapter
    {
        private LayoutInflater inflater = (LayoutInflater)FrameActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        /**
         * freeCount 4 leaves positions 0 to 4 open, so five frames, and locks position 5 onward.
         * The constructor replaces the default.
         */
        public int selectedPosition = -1,freeCount = 4;
        public FrameThumbAdapter(int freeCount)
        {
            this.freeCount = freeCount;
        }
        public ImageItem getItemAt(int position)
        {
            return frameItems.get(position);
        }
        ImageItem item;
        public int getCount()
        {
            return frameItems.size();
        }
        public Object getItem(int position)
        {
            return getItemAt(position);
        }
        public long getItemId(int position)
        {
            return position;
        }
        public View getView(int position, View view, ViewGroup parent)
        {
            final FrameViewHolder holder;
            // Rows are inflated once and recycled; the holder saves a view lookup on each bind.
            if (view == null)
            {
                holder = new FrameViewHolder();
                view = inflater.inflate(R.layout.frame_option_item, null);
                holder.thumbView = (ImageView) view.findViewById(R.id.iconview);
                holder.lockIcon = (ImageView) view.findViewById(R.id.iconlock);
                holder.selectedMark = (ImageView) view.findViewById(R.id.iv_selected_mark);
                view.setTag(holder);
            }
            else
            {
                holder = (FrameViewHolder) view.getTag();
            }
            if (selectedPosition == position)
            {
                holder.selectedMark.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.selectedMark.setVisibility(View.GONE);
            }
            // For example, with freeCount 4, position 4 shows no lock and position 5 does.
            if (freeCount<position)
            {
                holder.lockIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.lockIcon.setVisibility(View.GONE);
            }
            item = getItemAt(position);
            // Resource frames have no image id and use their thumbnail resource. Stored frames
            // decode Frame_Thumb<id>.png from disk on every bind.
            if (item.imageId==null)
            {
                holder.thumbView.setImageResource(item.thumbResId);
            }
            else
            {
                File dir = new File(Environment.getExternalStorageDirectory().toString()+"/Pictures/Frame");
                String path = dir.getAbsolutePath()+"/Frame_Thumb"+item.imageId+".png";
                Bitmap thumb = BitmapFactory.decodeFile(path);
                holder.thumbView.setImageBitmap(thumb);
            }
            holder.thumbView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.thumbView.setPadding(9,18,9,18);
            return view;
        }
    }
    class FrameViewHolder
    {
        ImageView thumbView,lockIcon,selectedMark;
    }
    /**
     * Finds the toolbar and panel views and registers this activity for their clicks and for seek
     * bar changes. It must run after setContentView.
     */
    void bindViews()
    {
        bottomBar = (RelativeLayout) findViewById(R.id.editToolbar);
        captureLayout = (RelativeLayout) findViewById(R.id.captureLayout);
        flipHorizontalTool = (RelativeLayout) findViewById(R.id.flipHorizontal);
        flipHorizontalTool.setOnClickListener(this);
        flipVerticalTool = (RelativeLayout) findViewById(R.id.flipVertical);
        flipVerticalTool.setOnClickListener(this);
        rotateTool = (RelativeLayout) findViewById(R.id.rotateTool);
        rotateTool.setOnClickListener(this);
        stickerTool = (RelativeLayout) findViewById(R.id.stickerTool);
        stickerTool.setOnClickListener(this);
        brightnessTool = (RelativeLayout) findViewById(R.id.brightnessTool);
        brightnessTool.setOnClickListener(this);
        brightnessSeekBar = (DiscreteSeekBar) findViewById(R.id.brightnessSeekBar);
        brightnessSeekBar.setVisibility(View.INVISIBLE);
        brightnessSeekBar.setOnProgressChangeListener(this);
        cancelButton = (ImageView) findViewById(R.id.cancelbutton);
        cancelButton.setOnClickListener(this);
        backButton = (LinearLayout) findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);
        toolPanel = (LinearLayout) findViewById(R.id.applyTool);
        toolPanel.setOnClickListener(this);
        editPanel = (LinearLayout) findViewById(R.id.donebutton);
        editPanel.setOnClickListener(this);
        loadingBar = (ProgressBar) findViewById(R.id.progressBar);
    }
    /**
     * Hides the bottom bar and the cancel button and resets every slot, the selected one included.
     */
    void hideToolsAndDeselect()
    {
        bottomBar.setVisibility(View.INVISIBLE);
        cancelButton.setVisibility(View.INVISIBLE);
        for (FrameSlotView frameView : frameViews)
        {
            frameView.reset();
        }
    }
    /**
     * Loads a native ad into the exit dialog's layout. The progress bar shows until the ad loads,
     * is clicked or logs an impression, and an error hides the ad container. Any exception while
     * setting up is swallowed, so the dialog still opens without an ad.
     */
    public void showHomeScreenFacebookAds(View prompts)
    {
        try
        {
            facebookNativeAd = new NativeAd(this, getResources().getString(R.string.ad_native_save));
            adLoadingBar = (ProgressBar) prompts.findViewById(R.id.ad_progressBar);
            adContainer = (LinearLayout) prompts.findViewById(R.id.native_ad_container);
            adLoadingBar.setVisibility(View.VISIBLE);
            facebookNativeAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdClicked(Ad ad) {
                    adLoadingBar.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try
                    {
                        if (facebookNativeAd!=null)
                        {
                            // Detaches the ad from earlier views before binding it to the newly
                            // inflated layout.
                            facebookNativeAd.unregisterView();
                            adView = (LinearLayout) LayoutInflater.from(FrameActivity.this).inflate(R.layout.native_save, adContainer, false);
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                            adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                            ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                            TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                            MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                            TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
                            nativeAdTitle.setText(facebookNativeAd.getAdTitle());
                            nativeAdBody.setText(facebookNativeAd.getAdBody());
                            nativeAdCallToAction.setText(facebookNativeAd.getAdCallToAction());
                            NativeAd.downloadAndDisplayImage(facebookNativeAd.getAdIcon(), nativeAdIcon);
                            nativeAdMedia.setNativeAd(facebookNativeAd);
                            AdChoicesView adChoicesView = new AdChoicesView(FrameActivity.this, facebookNativeAd, true);
                            adChoicesContainer.addView(adChoicesView);
                            List<View> clickableViews = new ArrayList<>();
                            clickableViews.add(nativeAdTitle);
                            clickableViews.add(nativeAdCallToAction);
                            // Only the title and the call-to-action button respond to clicks.
                            facebookNativeAd.registerViewForInteraction(adContainer, clickableViews);
                            adLoadingBar.setVisibility(View.GONE);
                        }
                    }
                    catch (Exception e)
                    {
                        adContainer.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    adContainer.setVisibility(View.INVISIBLE);
                    adLoadingBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    adLoadingBar.setVisibility(View.GONE);
                }
            });
            facebookNativeAd.loadAd();
        }
        catch (Exception e)
        {

        }
    }
    private LinearLayout		adView;
    private LinearLayout		adChoicesContainer;
    /**
     * Asks whether to drop the edit, in a dialog that also carries an ad. Yes leaves the screen;
     * No only closes the dialog. The dialog cannot be cancelled, so only these buttons close it.
     */
    public void confirmDiscard()
    {
        try
        {
            View prompts = View.inflate(FrameActivity.this, R.layout.dialogue_ad_exit, null);
            showHomeScreenFacebookAds(prompts);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(FrameActivity.this);
            dialogBuilder.setView(prompts);
            ((TextView) prompts.findViewById(R.id.exit_text)).setText("Want to Discard Editing?");
            ((TextView) prompts.findViewById(R.id.yesbutton)).setText("Yes");
            ((TextView) prompts.findViewById(R.id.nobutton)).setText("No");
            ((TextView) prompts.findViewById(R.id.yesbutton)).setOnClickListener(
                    new View.OnClickListener()
                    {
                        public void onClick(View view)
                        {
                            brightnessSeekBar.setVisibility(View.INVISIBLE);
                            stickerList.setVisibility(View.INVISIBLE);
                            stickerToggle.setVisibility(View.GONE);
                            exitDialog.dismiss();
                            // Calls the superclass handler, so this class's onBackPressed, which
                            // would open this dialog again, is skipped.
                            FrameActivity.super.onBackPressed();
                            finish();
                        }
                    });
            ((TextView) prompts.findViewById(R.id.nobutton)).setOnClickListener(
                    new View.OnClickListener()
                    {
                        public void onClick(View view)
                        {
                            exitDialog.dismiss();
                        }
                    });
            // exitDialog is assigned after the button listeners are built; they read the field
            // only when clicked, by which point it is set.
            exitDialog = dialogBuilder.create();
            exitDialog.setCancelable(false);
            exitDialog.show();
        }
        catch (Exception e)
        {

        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==111)
        {
            finish();
        }
        if (pendingRefresh==100)
        {
            pendingRefresh = 0;
            for (FrameSlotView frameView : frameViews)
            {
                if (frameView.getFrame_id() == selectedFrameId)
                {
                    frameView.refresh();
                }
            }
        }
        else if (resultCode==Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 13:
                    // The camera writes to the file chosen when it was launched, so that stored
                    // path is used instead of the returned intent.
                    currentImagePath = cameraImagePath;
                    try
                    {
                        if (Uri.parse(currentImagePath) == null)
                        {
                            Toast.makeText(FrameActivity.this,"Memory is Low.",Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            if (Uri.parse(currentImagePath) != null)
                            {
                                new LoadPickedImageTask(false).execute(currentImagePath);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case 99:
                    if (resultCode==Activity.RESULT_OK && data != null)
                    {
                        try
                        {
                            Uri selectedImage = data.getData();
                            // Kept as a string; null when the picker returned no URI.
                            lastPickedUri = selectedImage != null ? selectedImage.toString() : null;
                            Log.d("selectedimage","selectedimage ="+selectedImage);
                            if (selectedImage == null)
                            {
                                Toast.makeText(FrameActivity.this,"Impossible to find image.",Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (selectedImage.toString().startsWith("content://"))
                            {
                                currentImagePath=getRealPathFromUri(FrameActivity.this, selectedImage);
                            }
                            else if (selectedImage.toString().startsWith("file://"))
                            {
                                currentImagePath = Uri.decode(selectedImage.toString()).replace("file://", "");
                            }
                            else
                            {
                                currentImagePath = PhotoFileUtils.getRealPathFromUri(selectedImage, FrameActivity.this);
                            }
                            if ((currentImagePath == null))
                            {
                                Toast.makeText(FrameActivity.this,"Error Fetching Image",Toast.LENGTH_SHORT).show();
                                break;
                            }
                            // A path that resolves but names no existing file is refused before
                            // any decode.
                            if (currentImagePath != null && !new File(currentImagePath).exists())
                            {
                                Toast.makeText(FrameActivity.this,"Impossible to find image.",Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (Uri.parse(currentImagePath) != null)
                            {
                                new LoadPickedImageTask(true).execute(currentImagePath);
                            }
                        }
                        catch (OutOfMemoryError e)
                        {
                            e.printStackTrace();
                            Toast.makeText(FrameActivity.this,"Picture Size is Too Big",Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // The save goes on after this screen has finished; its dialog closes with the screen.
        if (saveTask != null)
        {
            saveTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Back first closes the sticker overlay and discards its stickers. Only when the overlay is
     * hidden does it ask whether to leave.
     */
    @Override
    public void onBackPressed()
    {
        isEditing = false;
        stickerMode = false;
        if (collageView.getVisibility()==View.VISIBLE)
        {
            bottomBar.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            toolPanel.setVisibility(View.GONE);
            editPanel.setVisibility(View.VISIBLE);
            collageView.stickers.clear();
            collageView.setVisibility(View.GONE);
        }
        else
        {
            confirmDiscard();
        }
    }
    /**
     * Records which slot is selected; tools, cancel and touches then act on it.
     */
    public void setSelectedFrame(int id)
    {
        Log.e("abcd", ""+id);
        selectedFrameId = id;
    }
    /**
     * Selects the slot, clears the tools, and opens a full-screen transparent dialog offering the
     * camera or the gallery. The chosen source returns through onActivityResult.
     */
    public void showImageSourceDialog(int frame_id)
    {
        selectedFrameId = frame_id;
        hideToolsAndDeselect();
        final Dialog dialog = new Dialog(FrameActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_image_source);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        window.setAttributes(lp);
        LinearLayout	cameraOption = (LinearLayout) dialog.findViewById(R.id.cameraOption);
        LinearLayout	galleryOption = (LinearLayout) dialog.findViewById(R.id.galleryOption);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
            {
                // Back closes the dialog after 500 ms and clears the selection. Every key returns
                // true, so no key reaches the dialog's default handling.
                if (keyCode==KeyEvent.KEYCODE_BACK)
                {
                    new Handler().postDelayed(new DismissRunnable(), 500);
                }
                return true;
            }
            class DismissRunnable implements Runnable
            {
                @Override
                public void run() {
                    dialog.dismiss();
                    selectedFrameId=-1;
                }
            }
        });
        cameraOption.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try
                {
                    // The target file is made first and its path saved, because the camera writes
                    // into that file and the result handler reads the saved path.
                    File photoFile = PhotoFileUtils.createImageFile();
                    cameraImagePath = photoFile.getAbsolutePath();
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    startActivityForResult(cameraIntent, 13);
                }
                catch (Exception ex)
                {
                    Toast.makeText(FrameActivity.this, "Unable to create file!", Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }
            }
        });
        galleryOption.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                openGalleryPicker();
            }
        });
        dialog.show();
    }
    /**
     * Dispatches the toolbar buttons; most of them act only on the slot whose id equals
     * selectedFrameId.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Cancel removes the selected slot's image, counts one fewer filled slot and clears
            // the selection.
            case R.id.cancelbutton :
                brightnessSeekBar.setVisibility(View.INVISIBLE);
                cancelButton.setVisibility(View.INVISIBLE);
                stickerList.setVisibility(View.GONE);
                stickerToggle.setVisibility(View.GONE);
                bottomBar.setVisibility(View.INVISIBLE);
                Log.e("abcd",""+selectedFrameId);
                for (FrameSlotView frameView : frameViews)
                {
                    if (frameView.getFrame_id() == selectedFrameId)
                    {
                        frameView.removeImage();
                    }
                }
                selectedFrameId = -1;
                loadedCount--;
                break;
            // Apply commits whichever tool is open. With stickers shown, the capture layout is
            // rendered into the preview and editedBitmap, and the brightness bar goes back to 180.
            // With the brightness bar shown, the adjusted bitmap becomes editedBitmap.
            case R.id.applyTool:
                if (collageView.getVisibility()==View.VISIBLE)
                {
                    captureLayout.setDrawingCacheEnabled(true);
                    captureLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    // The drawing cache belongs to the view and is released when caching is turned
                    // off, so a copy is taken first.
                    Bitmap capturedBitmap = captureLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                    captureLayout.setDrawingCacheEnabled(false);
                    previewImage.setImageBitmap(capturedBitmap);
                    editedBitmap = capturedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    collageView.stickers.clear();
                    stickerMode = false;
                    collageView.setVisibility(View.GONE);
                    brightnessSeekBar.setProgress(180);
                }
                else if (brightnessSeekBar.getVisibility()==View.VISIBLE)
                {
                    brightnessSeekBar.setVisibility(View.INVISIBLE);
                    if (adjustedBitmap!=null)
                    {
                        editedBitmap = adjustedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }
                }
                bottomBar.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                toolPanel.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                stickerToggle.setVisibility(View.GONE);
                editPanel.setVisibility(View.VISIBLE);
                break;
            // The back button closes the sticker overlay if it is open, and otherwise asks whether
            // to leave.
            case R.id.backbutton:
                if (collageView.getVisibility()==View.VISIBLE)
                {
                    bottomBar.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    toolPanel.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    stickerToggle.setVisibility(View.GONE);
                    editPanel.setVisibility(View.VISIBLE);
                    collageView.stickers.clear();
                    collageView.setVisibility(View.GONE);
                }
                else
                {
                    confirmDiscard();
                }
                isEditing = false;
                stickerMode = false;
                break;
            case R.id.donebutton:
                // Check if image is picked or removed
                if (selectedFrameId>=0 || pickedBitmap!=null)
                {
                    // Every slot must be filled first; a frame with three slots and two photos
                    // only shows the toast.
                    if (loadedCount != frameViews.size())
                    {
                        Toast toast = Toast.makeText(this.getApplicationContext(), "Please Insert Image!", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    else
                    {
                        // A photo carried over from an earlier frame lives in slot 0, so that slot
                        // becomes the target for the capture below.
                        if (pickedBitmap!=null)
                        {
                            selectedFrameId = 0;
                        }
                        for (FrameSlotView frameView : frameViews)
                        {
                            if (frameView.getFrame_id() == selectedFrameId)
                            {
                                frameView.selected = false;
                                frameView.reset();
                                // selected was just set to false, so this also hides the bottom
                                // bar and the cancel button before the canvas is captured.
                                resetEditState(frameView.selected);
                                canvasLayout.setDrawingCacheEnabled(true);
                                canvasLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                                // The capture is copied before caching is turned off; BitmapStore
                                // keeps the copy and shareBitmap gets a copy of its own.
                                Bitmap drawingCacheBitmap = canvasLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                                BitmapStore.store(drawingCacheBitmap);
                                canvasLayout.setDrawingCacheEnabled(false);
                                shareBitmap = BitmapStore.get().copy(Bitmap.Config.ARGB_8888, true);
                                // Kept in a field so onDestroy can close its progress dialog; the
                                // task keeps writing after this screen finishes.
                                saveTask = new SaveImageTask();
                                saveTask.execute();
                                startActivity(new Intent(FrameActivity.this, ImageShareActivity.class));
                                finish();
                                showInterstitialIfLoaded();
                            }
                        }
                    }
                }
                else
                {
                    Toast toast = Toast.makeText(this.getApplicationContext(), "Please Insert Image!", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                stickerList.setVisibility(View.GONE);
                stickerToggle.setVisibility(View.GONE);
                break;
            case R.id.flipHorizontal:
                brightnessSeekBar.setVisibility(View.INVISIBLE);
                stickerList.setVisibility(View.GONE);
                stickerToggle.setVisibility(View.GONE);
                for (FrameSlotView frameView : frameViews) {
                    if (frameView.getFrame_id() == selectedFrameId) {
                        frameView.flipHorizontal();
                    }
                }
                break;
            case R.id.flipVertical:
                brightnessSeekBar.setVisibility(View.INVISIBLE);
                stickerList.setVisibility(View.GONE);
                stickerToggle.setVisibility(View.GONE);
                for (FrameSlotView frameView : frameViews) {
                    if (frameView.getFrame_id() == selectedFrameId) {
                        frameView.flipVertical();
                    }
                }
                break;
            // Shows the brightness bar and the apply panel in place of the bottom toolbar.
            case R.id.brightnessTool:
                brightnessSeekBar.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.INVISIBLE);
                cancelButton.setVisibility(View.INVISIBLE);
                toolPanel.setVisibility(View.VISIBLE);
                editPanel.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                stickerToggle.setVisibility(View.GONE);
                break;
            // Toggles the sticker list, with a fresh adapter on every tap.
            case R.id.stickerTool:
                brightnessSeekBar.setVisibility(View.INVISIBLE);
                stickerAdapter = new IconGridAdapter(getBaseContext());
                stickerList.setAdapter(stickerAdapter);
                if (stickerList.getVisibility() == View.VISIBLE) {
                    stickerList.setVisibility(View.GONE);
                    stickerToggle.setVisibility(View.GONE);
                } else {
                    stickerList.setVisibility(View.VISIBLE);
                    stickerToggle.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rotateTool:
                brightnessSeekBar.setVisibility(View.INVISIBLE);
                stickerList.setVisibility(View.GONE);
                stickerToggle.setVisibility(View.GONE);
                for (FrameSlotView frameView : frameViews) {
                    if (frameView.getFrame_id() == selectedFrameId) {
                        frameView.rotate();
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Shows the interstitial only when the ad policy allows ads and one is ready.
     */
    void showInterstitialIfLoaded() {
        if (interstitialAd != null) {
            if (AdPolicy.shouldShowAds(this) && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }
    /**
     * Loads an interstitial and reloads it each time one closes, so one is normally ready when the
     * next save happens.
     */
    void reloadInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialListener() {

            @Override
            public void onAdClosed()
            {
                reloadInterstitial();
            }

        });
    }
    String lastPickedUri;
    /**
     * Sets the window flags before setContentView, starts the ads, binds the views and fills the
     * frame list. It then shows the first frame once the canvas has been measured.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_frame);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_interstitial));
        if (AdPolicy.shouldShowAds(this))
        {
            reloadInterstitial();
        }
        bannerAd = new BannerAdView(this);
        if (AdPolicy.shouldShowAds(this))
        {
            bannerAd.setAdSize(AdSize.BANNER);
            bannerAd.setAdUnitId(getString(R.string.ad_unit_banner));
            LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
            layout.addView(bannerAd);
            bannerAd.loadAd(new AdRequest.Builder().build());
        }
        adHelper = RewardedVideoProvider.getInstance(this);
        adHelper.setListener(this);
        //Load video at load;
        loadRewardedVideo();
        stickerResources = getResources().obtainTypedArray(R.array.stickers_editor);
        imageBlender = new ImageBlender(this);
        stickerList = (HorizontalListView)findViewById(R.id.sticker_list);
        stickerToggle = (ImageView) findViewById(R.id.imageStickerToggle);
        frameList = (HorizontalListView)findViewById(R.id.optionsList2);
        frameList.setOnItemClickListener(this);
        stickerList.setOnItemClickListener(new StickerItemClickListener());
        stickerToggle.setOnClickListener(new HideToolsClickListener());
        previewImage = (ImageView) findViewById(R.id.mainPhoto);
        frameContainer = (RelativeLayout) findViewById(R.id.frameContainer);

        loadingSpinner = (ImageView) findViewById(R.id.spinner);
        loadingSpinner.setVisibility(View.GONE);

        canvasLayout = (RelativeLayout) findViewById(R.id.canvasWrapper);
        canvasLayout.setOnTouchListener(this);

        collageView = (CollageViewMakerSticker) findViewById(R.id.stickerView);
        collageView.stickers.clear();
        bindViews();
        // Set before any frame loads, because the loaders use it for their toasts.
        instance = this;
        loadingAnimation = AnimationUtils.loadAnimation(this,R.anim.spinner);
        frameLoader = new BorderListLoader();
        frameItems = buildFrameItems();
        // Built from the static count, so an unlock earned earlier in the process still applies.
        frameAdapter = new FrameThumbAdapter(freeFrameCount);
        frameList.setAdapter(frameAdapter);
        // Requires the frame list to hold at least one item.
        final ImageItem item = getFrameItem(0);
        frameAdapter.selectedPosition = 0;
        frameAdapter.notifyDataSetChanged();
        if (item.imageId==null)
        {
            freshFrame = true;
            loadingSpinner.setVisibility(View.VISIBLE);
            loadingSpinner.startAnimation(loadingAnimation);
            final int resId = item.imageResId;
            final int thumbResId = item.thumbResId;
            final String coords = item.coordinates;
            // Nothing is loaded when either resource id is 0.
            if (resId!=0 && thumbResId!=0)
            {
                // Waits for the first pre-draw so the canvas size is known before the frame is
                // scaled.
                canvasLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        canvasLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        canvasWidth = canvasLayout.getMeasuredWidth();
                        canvasHeight = canvasLayout.getMeasuredHeight();
                        new LoadFrameResourcesTask(resId , thumbResId, coords).execute();
                        return true;
                    }
                });
            }
        }
        else
        {
            freshFrame = false;
            FrameActivity.selectedCoordinates = item.coordinates;
            canvasLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    canvasLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    canvasWidth = canvasLayout.getMeasuredWidth();
                    canvasHeight = canvasLayout.getMeasuredHeight();
                    loadFrameItem(item);
                    return true;
                }
            });
        }
    }
    FrameThumbAdapter frameAdapter;
    /**
     * An open frame is loaded and marked as selected, and the tools, the brightness value and the
     * slot selection are reset. A locked frame shows either an offline notice or an offer to
     * unlock all frames with a video.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view , int position , long id)
    {
        if (frameAdapter.freeCount>=position)
        {
            ImageItem item = getFrameItem(position);
            stickerList.setVisibility(View.GONE);
            stickerToggle.setVisibility(View.GONE);
            frameAdapter.selectedPosition = position;
            frameAdapter.notifyDataSetChanged();
            if (item.imageId==null)
            {
                freshFrame = true;
                loadingSpinner.setVisibility(View.VISIBLE);
                loadingSpinner.startAnimation(loadingAnimation);
                final int resId = item.imageResId;
                final int thumbResId = item.thumbResId;
                final String coords = item.coordinates;
                if (resId!=0 && thumbResId!=0)
                {
                    // Resets the canvas to wrap content before scaling; ScaleFrameTask's pre-draw
                    // listener then measures the area again.
                    canvasLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    RelativeLayout.LayoutParams canvasParams = (RelativeLayout.LayoutParams) canvasLayout.getLayoutParams();
                    canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    canvasParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
                    canvasParams.addRule(RelativeLayout.ABOVE, R.id.bottombar);
                    canvasLayout.invalidate();
                    Log.d("abcd","Coordinate value :::"+coords);
                    new LoadFrameResourcesTask(resId , thumbResId, coords).execute();
                }
            }
            else
            {
                freshFrame = false;
                FrameActivity.selectedCoordinates = item.coordinates;
                loadingSpinner.setVisibility(View.VISIBLE);
                loadingSpinner.startAnimation(loadingAnimation);
                canvasLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                RelativeLayout.LayoutParams canvasParams = (RelativeLayout.LayoutParams) canvasLayout.getLayoutParams();
                canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                canvasParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
                canvasParams.addRule(RelativeLayout.ABOVE, R.id.bottombar);
                canvasLayout.invalidate();
                loadFrameItem(item);
            }
            bottomBar.setVisibility(View.INVISIBLE);
            brightnessSeekBar.setProgress(180);
            brightnessSeekBar.setVisibility(View.INVISIBLE);
            cancelButton.setVisibility(View.INVISIBLE);
            selectedFrameId = -1;
        }
        else
        {
            if (!BitmapStore.isOnline(this))
            {
                new android.support.v7.app.AlertDialog.Builder(this)
                        .setIcon(R.drawable.icon_hand)
                        .setMessage("No internet connection!")
                        .setNegativeButton(getResources().getString(R.string.ok), null)
                        .show();
            }
            else
            {
                new android.support.v7.app.AlertDialog.Builder(this)
                        .setIcon(R.drawable.icon_hand)
                        .setMessage("Watch Video to unlock all frames free.")
                        .setPositiveButton("OK", new OkClickListener())
                        .setNegativeButton("Cancel", new CancelClickListener())
                        .show();
            }
        }
    }
    /**
     * The banner is paused with the activity and resumed in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.bannerAd.pause();
    }

    /**
     * Handles one pending path per resume, and a sticker path takes precedence over a frame path.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        this.bannerAd.resume();
        if(pendingStickerPath!=null)
        {
            Log.e("abcd","pathStickerOnResume");
            loadingBar.setVisibility(View.VISIBLE);
            collageView.setVisibility(View.VISIBLE);
            Picasso.with(this).load(pendingStickerPath).placeholder(R.drawable.icon_hand).into(imageLoadCallback);
            pendingStickerPath = null;
        }
        else if (pendingFramePath!=null)
        {
            Log.e("abcd","pathFrameOnResume");
            bottomBar.setVisibility(View.INVISIBLE);
            cancelButton.setVisibility(View.INVISIBLE);
            // Downloads from the static framePath and thumbPath; pendingFramePath only signals
            // that a download is due.
            new LoadFrameBitmapsTask(framePath, thumbPath).execute();
            pendingFramePath = null;
            isEditing = false;
        }
    }
    /**
     * Writes shareBitmap as a quality-100 JPEG into a folder named after the app, using a
     * timestamp of the form yyyy_MM_dd_HH_mm_ss as the file name. The progress dialog opens as
     * soon as the task object is built, which happens on the main thread, and closes in
     * onPostExecute.
     */
    class SaveImageTask extends AsyncTask<Void, Void, Void>
    {
        private ProgressDialog progressDialog = ProgressDialog.show(FrameActivity.this, getString(R.string.pleaseWait), getString(R.string.savingImage), true);
        protected Void doInBackground(Void... func)
        {
            File dir = new File(Environment.getExternalStorageDirectory().toString()+"/"+getResources().getString(R.string.app_name));
            if (!dir.exists())
            {
                dir.mkdirs();
            }
            try
            {
                String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
                savedPath = dir.getAbsolutePath()+"/"+timeStamp+".jpeg";
            }
            catch (Exception e) {}
            try
            {
                outputStream = new FileOutputStream(savedPath);
                compressed = saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                // The scan lets gallery apps list the new file.
                scanMediaFile(savedPath);
                outputStream.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                try
                {
                    if (outputStream != null)
                    {
                        outputStream.close();
                    }
                }
                catch (IOException e2)
                {
                    e2.printStackTrace();
                }
            }
            finally
            {
                try
                {
                    outputStream.close();
                }
                catch (Throwable t)
                {

                }
            }
            return null;
        }
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), compressed ? "Saved in Gallery" : "Image could not be saved", Toast.LENGTH_SHORT).show();
        }
        /**
         * Copies shareBitmap into saveBitmap on the main thread, so the background write works on
         * its own bitmap.
         */
        protected void onPreExecute()
        {
            super.onPreExecute();
            try {
                saveBitmap = shareBitmap.copy(Bitmap.Config.ARGB_8888, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class CancelClickListener implements DialogInterface.OnClickListener
    {
        public void onClick(DialogInterface dialogInterface , int i)
        {
        }


    }

    /**
     * Shows the rewarded video if one is ready. When none is ready, it unlocks the frames at once,
     * the same way onRewarded does.
     */
    class OkClickListener implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int whichButton) {
            if (adHelper.isLoaded()) {
                adHelper.show();
            }
            else
            {
                frameAdapter.freeCount=100;
                frameAdapter.notifyDataSetChanged();
                freeFrameCount = 100;
            }

        }
    }
    /**
     * Adds a downloaded sticker to the sticker view and swaps the edit panel for the apply panel,
     * so it can be committed.
     */
    class ImageLoadCallback implements Target
    {
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom)
        {
            editPanel.setVisibility(View.GONE);
            toolPanel.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.INVISIBLE);
            collageView.addSticker(FrameActivity.this, bitmap);
            pendingStickerPath = null;
        }

        public void onPrepareLoad(Drawable drawable)
        {
        }
        /**
         * On failure only the progress bar is hidden; the sticker view stays visible.
         */
        public void onBitmapFailed(Drawable drawable)
        {
            Toast.makeText(FrameActivity.this, "Internet Connection Problem Occured", Toast.LENGTH_SHORT).show();
            loadingBar.setVisibility(View.INVISIBLE);
        }

    }
    class HideToolsClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            stickerList.setVisibility(View.GONE);
            stickerToggle.setVisibility(View.GONE);
        }
    }
    // Pass touches on the canvas to the selected frame view
    @Override
    public boolean onTouch(View v, MotionEvent ev)
    {
        // With selectedFrameId at -1, or before the first frame has its slots, no slot receives
        // the gesture. Touches are still consumed, since true is always returned.
        if (frameViews == null)
        {
            return true;
        }
        for (FrameSlotView frameView : frameViews)
        {
            if (frameView.getFrame_id() == selectedFrameId)
            {
                // Only the selected slot's gesture detector sees the event, so a drag moves only
                // that photo.
                frameView.gestureDetector.onTouchEvent(ev);
            }
        }
        return true;
    }
    /**
     * Decodes a picked photo at a bounded size, turns it upright from its EXIF data, and hands it
     * on to LoadCollageTask through BitmapStore.
     */
    class LoadPickedImageTask extends AsyncTask<String, Void, Bitmap>
    {
        /**
         * The flag is ignored.
         */
        public LoadPickedImageTask(boolean b)
        {
        }
        /**
         * Treats the path as a content URI and reads its _data column; with no cursor it falls
         * back to the URI's path.
         */
        private String queryFilePath(String uriPath)
        {
            Uri mediaUri = Uri.parse(uriPath);
            Cursor cursor = FrameActivity.this.getContentResolver()
                    .query(mediaUri, null, null, null,	null);
            String filePath = null;
            if (cursor == null)
            {
                // we have a file, return the path
                filePath = mediaUri.getPath();
            }
            else
            {
                cursor.moveToFirst();
                filePath = cursor.getString(cursor
                        .getColumnIndex("_data"));
            }
            return filePath;
        }
        /**
         * A bounds-only pass reads the full size, and the target is fitted inside 612 by 816 with
         * its aspect kept. For example, 4000x3000 (aspect 1.33, wider than 0.75) becomes 612x459,
         * and 1000x4000 (aspect 0.25) becomes 204x816. Images already within the box keep their
         * size.
         */
        public Bitmap decodeScaledBitmap(String uriPath)
        {
            String	query = queryFilePath(uriPath);
            String filePath = null;
            if (query!=null)
            {
                filePath = query;
            }
            else
            {
                filePath = uriPath;

            }
            Log.e("FILE_PATH", filePath);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            Bitmap sampled = BitmapFactory.decodeFile(filePath, opts);
            int width = opts.outWidth;
            int height = opts.outHeight;
            float aspectRatio = (float) width / height;
            if ((height>816) || (width>612))
            {
                if (aspectRatio < (float) 612 / 816)
                {
                    height = 816;
                    width = (int)(width*((float)816/opts.outHeight));
                } else if (aspectRatio > (float) 612 / 816) {
                    width = 612;
                    height = (int)(height*((float)612/opts.outWidth));
                } else {
                    // scale preserve aspect ratio
                    height = 816;
                    width = 612;
                }
            }

            // Sampling at decode time keeps large photos from loading at full resolution.
            opts.inSampleSize = SampleSizeCalculator.calculate(opts, width, height);
            opts.inJustDecodeBounds = false;
            opts.inDither = false;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            opts.inTempStorage = new byte[16 * 1024];
            try{
                sampled = BitmapFactory.decodeFile(filePath, opts);
            }catch(Exception exception){
                exception.printStackTrace();
            }
            Bitmap bitmap = null;
            try{
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }catch(Exception exception){
                exception.printStackTrace();
            }

            // The ratios compare the target size with the full-resolution size; the canvas scales
            // about the target's center, and the sampled bitmap is drawn centered on that point.
            float ratioX = width / (float) opts.outWidth;
            float ratioY = height / (float) opts.outHeight;
            float middleX = width / 2.0f;
            float middleY = height / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
            Canvas canvas = new Canvas(bitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(sampled, middleX-sampled.getWidth()/2, middleY-sampled.getHeight()/2, new Paint(Paint.FILTER_BITMAP_FLAG));


            try {
                // EXIF orientation 6, 3 and 8 rotate by 90, 180 and 270 degrees; any other value
                // leaves the matrix at identity, and the bitmap is still copied.
                ExifInterface exif = new ExifInterface(filePath);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_UNDEFINED);
                Log.d("EXIF", "Exif: " + orientation);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                    Log.d("EXIF", "Exif: " + orientation);
                }
                else if (orientation == 3) {
                    matrix.postRotate(180);
                    Log.d("EXIF", "Exif: " + orientation);
                }
                else if (orientation == 8) {
                    matrix.postRotate(270);
                    Log.d("EXIF", "Exif: " + orientation);
                }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); // rotating bitmap
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }
        /**
         * A null path gives a null bitmap, and onPostExecute skips it.
         */
        protected Bitmap doInBackground(String... paths) {
            Bitmap decoded = null;
            if (paths[0] != null)
            {
                decoded = decodeScaledBitmap(paths[0]);
            }
            return decoded;
        }

        protected void onPostExecute(Bitmap result)
        {
            super.onPostExecute(result);
            if (result!=null)
            {
                // pickedBitmap keeps a copy; LoadCollageTask counts the slot it fills toward the
                // slot total the done button checks.
                pickedBitmap = result.copy(Bitmap.Config.ARGB_8888, true);
                BitmapStore.setCurrent(result);
                BitmapStore.setOriginal(result);
                // The slot image is applied through BitmapStore.take in LoadCollageTask, not
                // from result directly.
                new LoadCollageTask(false, selectedFrameId).execute("sss");
            }
        }
    }


    /**
     * Static so that it works only through static state. Both constructor arguments are ignored,
     * and the slot is chosen by FrameActivity.selectedFrameId as it stands when the task finishes.
     */
    public static class LoadCollageTask extends AsyncTask<String, Void, Bitmap>
    {
        public LoadCollageTask(boolean b, int selectedFrameId)
        {
        }
        protected Bitmap doInBackground(String... params) {
            // Takes the bitmap LoadPickedImageTask stored.
            return BitmapStore.take();
        }
        protected void onPostExecute(Bitmap result)
        {
            super.onPostExecute(result);
            // Nothing is placed before the first frame's slots exist.
            if (result!=null && frameViews!=null)
            {
                for (FrameSlotView frameView : frameViews)
                {
                    if (frameView.getFrame_id() == FrameActivity.selectedFrameId)
                    {
                        // a photo that replaces another fills no new slot
                        if (frameView.getselBitmap() == null)
                        {
                            loadedCount++;
                        }
                        frameView.setImage(result, frameView.getLeft(), frameView.getTop());
                        frameView.setImageAttach(true);
                    }
                }
            }
        }
    }
    String cameraImagePath;
    SaveImageTask saveTask;
    /**
     * Applies a sticker to the selected slot. Position 0 puts back a plain copy of the slot's
     * image; any other position blends the matching sticker resource over it. The slot gets a copy
     * of the result, so it never shares the blended bitmap.
     */
    class StickerItemClickListener implements
            AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View imageView,
                                int position, long id)
        {
            for (FrameSlotView frameView : frameViews)
            {
                if (frameView.getFrame_id() == selectedFrameId)
                {
                    selectedStickerBitmap = frameView.getselBitmap().copy(Bitmap.Config.ARGB_8888, true);
                }
            }
            if (position!=0)
            {
                // A missing resource id falls back to the hand icon.
                stickerBitmap = BitmapFactory.decodeResource(FrameActivity.this.getResources(), stickerResources.getResourceId(position, R.drawable.icon_hand));
                selectedStickerBitmap = imageBlender.blend(selectedStickerBitmap, stickerBitmap);
            }
            for (FrameSlotView frameView : frameViews)
            {
                currentFrame = frameView;
                if (currentFrame.getFrame_id() == selectedFrameId)
                {
                    currentFrame.setImageAttach(true);
                    currentFrame.applySticker(selectedStickerBitmap.copy(Bitmap.Config.ARGB_8888, true));
                }
            }
        }
    }
    /**
     * Unscaled frame size from ScaleFrameTask. As floats they make every ratio that divides by
     * them a float division.
     */
    float bitmapWidth,bitmapHeight;
}
