/*
 * Creates uniquely named JPEG temp files in a tmp folder on external storage and resolves a
 * content Uri to a file path through the media store. createImageFile gets its folder from
 * getTempDirectory, which calls ensureExternalDir to make the folder and then adds a .nomedia
 * marker to it.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoFileUtils {

    public static File createImageFile() throws IOException {
        return createImageFile(false);
    }

    /**
     * The name is the prefix, the timestamp and an underscore, for example "PhotoEditorShare" +
     * timestamp + "_"; createTempFile then adds random digits and ".jpeg".
     */
    public static File createImageFile(boolean forSharing) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String prefix = "PhotoEditor";
        if (forSharing) {
            prefix += "Share";
        }
        String imageFileName = prefix + timeStamp + "_";
        // When external storage is not mounted, the method throws instead of creating a file.
        if (Environment.getExternalStorageState().equalsIgnoreCase(android.os.Environment.MEDIA_MOUNTED)) {        //check if SDCARD is available
            return File.createTempFile(imageFileName, ".jpeg", getTempDirectory());
        } else {
            throw new IOException("MEDIA UNMOUNTED");
        }
    }

    public static String getRealPathFromUri(Uri contentUri, Activity activity) {
        String res;
        String[] projection = {MediaStore.Images.Media.DATA};
        // The cursor is managed by the activity, and only the DATA column of the first row is
        // read. No cursor or no row gives null.
        Cursor cursor = activity.managedQuery(contentUri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        // This throws IllegalArgumentException if the cursor has no DATA column.
        int columnIndex = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        if (!cursor.moveToFirst()) {
            return null;
        }
        res = cursor.getString(columnIndex);
        return res;
    }

    /**
     * Returns true when the folder already exists or mkdirs creates it, and false only after a
     * failed mkdirs, which is logged.
     */
    public static boolean ensureExternalDir(String mediaDir) {
        boolean success = false;
        File mediaDirF = new File(Environment.getExternalStorageDirectory(), mediaDir);
        if (!mediaDirF.exists()) {
            if (!mediaDirF.mkdirs()) {
                Log.e("ColorEverything :: ", "Problem creating folder");
            } else {
                success = true;
            }
        } else {
            success = true;
        }
        return success;
    }

    /**
     * Returns null when the folder cannot be made, and createTempFile then uses the default temp
     * directory. The .nomedia file keeps the media scanner from listing these images; a failure to
     * create it is only printed.
     */
    private static File getTempDirectory() {
        File tmpFileDir = null;
        if (ensureExternalDir("Photo Editor/tmp")) {
            tmpFileDir = new File(Environment.getExternalStorageDirectory(), "Photo Editor/tmp");
            File noMediaFile = new File(tmpFileDir, ".nomedia");
            if (!noMediaFile.exists()) {
                try {
                    noMediaFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return tmpFileDir;
    }
}
