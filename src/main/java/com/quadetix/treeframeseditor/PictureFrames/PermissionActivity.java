/*
 * Gate screen that asks for runtime permissions through PermissionHelper and moves on to the
 * splash screen once they are granted. If the check in onCreate passes straight away, the splash
 * screen opens and this activity finishes. Otherwise the answer comes back through
 * onRequestPermissionsResult.
 */
package com.quadetix.treeframeseditor.PictureFrames;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.quadetix.treeframeseditor.R;
import com.quadetix.treeframeseditor.SplashActivity;

import unnamed.PermissionHelper;

public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_permission);

        // A true result means the app can go on at once. On false, the screen stays open and waits
        // for the permission callback.
        if (PermissionHelper.checkPermissions(this, this, true))
        {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only request code 123 is handled. The splash screen opens only when the first two
            // results are both granted. Any other outcome calls PermissionHelper again with false
            // in place of true, and this screen stays open.
            case 123: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED)
                {
                    startActivity(new Intent(this, SplashActivity.class));
                    finish();
                }
                else
                {
                    PermissionHelper.checkPermissions(getApplicationContext(), this, false);
                }
                return;
            }
        }
    }
}
