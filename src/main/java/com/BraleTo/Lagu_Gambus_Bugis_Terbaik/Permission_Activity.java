/*
 * Acts as a gate in front of the Ringtone screen. It checks the external storage write permission
 * and asks for it if it is missing. It moves on to Ringtone by one of three paths: after a short
 * delay when the permission is already granted, from the permission result callback, or from
 * onRestart after the user returns from the app settings screen. A denial leads either to an
 * explanation dialog that asks again or to a dialog offering the settings screen. On API 23 and
 * up, a toast also reports the system-settings write status, which this activity does not request.
 */
package com.BraleTo.Lagu_Gambus_Bugis_Terbaik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Permission_Activity extends Activity {
    private String LOG_TAG = "tag";
    /**
     * Delay in milliseconds before forwarding to Ringtone when the permission is already granted
     * at creation.
     */
    private static int DELAY_MS = 500;
    
    /**
     * Yes opens the system app-details screen for this package and leaves the activity open, so
     * onRestart can check the permission on return. Cancel closes the activity.
     */
    private void showSettingsDialog(String message) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage(message).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName())));
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * Both buttons share one listener, which must tell them apart by its which argument.
     */
    private void showMessageDialog(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", onClickListener)
                .create()
                .show();
    }

    /**
     * Returns true at once if the permission is granted. Otherwise it starts the system request
     * with code 1 and returns false, and the answer arrives later in onRequestPermissionsResult,
     * whose case 1 must match this code.
     */
    private boolean checkStoragePermission() {
        int checkSelfPermission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        List<String> permissionsNeeded = new ArrayList<>();
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (permissionsNeeded.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 1);
        return false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Settings.System.canWrite exists only from API 23. This branch only reports the status as
        // a toast and neither requests the permission nor blocks progress.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Settings.System.canWrite(this)) {
                Toast.makeText(getApplicationContext(), "Ijin untuk setting Ringtone telah diberikan. Silahkan pilih ringtone yang diinginkan.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Ijin untuk setting Ringtone belum diberikan. Silahkan di-enable ijin settingnya.", Toast.LENGTH_LONG).show();
            }
        }
        // On false, a request is in flight and the activity waits for onRequestPermissionsResult.
        if (checkStoragePermission()) {
            // The Handler is created on the main thread, so the runnable runs there after
            // DELAY_MS. Calling finish keeps this screen from staying behind Ringtone.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Intent intent = new Intent(Permission_Activity.this, Ringtone.class);
                    Permission_Activity.this.startActivity(intent);
                    Permission_Activity.this.finish();
                }
            }, DELAY_MS);
        }
    }

    /**
     * Back from the app settings screen that showSettingsDialog opens: moves on once the
     * permission was granted there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on any return to this activity and forwards only when the permission is now
        // granted. Otherwise the screen simply stays.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, Ringtone.class));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(this.LOG_TAG, "Permission callback called-------");
        switch (requestCode) {
            case 1:
                Map<String, Integer> perms = new HashMap<>();
                // Seeded as granted so the get below never returns null for unboxing. The loop
                // overwrites it with the real result when the permission appears in the results.
                perms.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
                // Empty results mean the request was interrupted, so nothing happens and the
                // screen stays as it is.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if (perms.get("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        Log.d(this.LOG_TAG, "Ringtone and Notification permission are granted");
                        startActivity(new Intent(this, Ringtone.class));
                        finish();
                        return;
                    }
                    Log.d(this.LOG_TAG, "Some permissions are not granted ask again ");
                    // True when the user denied but may still be asked, so a dialog explains and
                    // OK asks again. False after a denial the system will not ask about again,
                    // which leaves only the settings screen.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        showMessageDialog("Service Permissions are required for Ringtones", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        Permission_Activity.this.finish();
                                        return;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // Asks again, and the answer comes back into this same
                                        // method.
                                        Permission_Activity.this.checkStoragePermission();
                                        return;
                                    default:
                                        return;
                                }
                            }
                        });
                        return;
                    }
                    showSettingsDialog("You need to give some mandatory permissions manually to continue. Do you want to go to app settings??");
                    return;
                }
                return;
            default:
                return;
        }
    }
}
