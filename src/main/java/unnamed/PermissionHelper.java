package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

public class PermissionHelper {
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * True when the camera and storage permissions are granted; otherwise asks for them with
     * request code 123, after a short message when firstTime is false.
     */
    public static boolean checkPermissions(Context context, Activity activity, boolean firstTime) {
        if (Build.VERSION.SDK_INT < 23
                || (context.checkSelfPermission(PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }
        if (!firstTime) {
            Toast.makeText(context, "Camera and storage permissions are needed", Toast.LENGTH_SHORT).show();
        }
        activity.requestPermissions(PERMISSIONS, 123);
        return false;
    }
}
