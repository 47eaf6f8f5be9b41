/*
 * Robolectric tests that open Permission_Activity, the gate in front of the ringtone list, under
 * each outcome of the storage permission. They check whether it moves on to Ringtone, asks again,
 * sends the user to app settings or closes. The gate is built through a controller kept in a
 * field, so a test can replay its lifecycle. The deny helper delivers a refusal after setting
 * whether a rationale applies. denyWriteSettings is static and reused by RingtoneTest.
 */
package com.BraleTo.Lagu_Gambus_Bugis_Terbaik;

import static com.BraleTo.Lagu_Gambus_Bugis_Terbaik.MainActivityTest.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    /**
     * The gate's request must ask for exactly this permission, with request code 1.
     */
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String[] ASKED = {STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<Permission_Activity> gateController;

    private Permission_Activity openGate() {
        // Each call builds a new gate and replaces the stored controller.
        gateController = Robolectric.buildActivity(Permission_Activity.class).setup();
        return gateController.get();
    }

    private static void assertOpensRingtone(Permission_Activity gate) {
        // Moving on means both starting Ringtone and finishing the gate, so back does not return
        // to it.
        assertEquals(Ringtone.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void heldPermissionOpensRingtoneAfterTheDelay() {
        shadowOf(app).grantPermissions(STORAGE);
        Permission_Activity gate = openGate();

        assertTrue(ShadowToast.getTextOfLatestToast().contains("telah diberikan"));
        // Nothing starts at once: the move is delayed on the main looper, and 500 ms of looper
        // time is enough for it to run.
        assertNull(shadowOf(gate).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertOpensRingtone(gate);
    }

    /** Makes Settings.System.canWrite answer no, as when the user has not given the access. */
    static void denyWriteSettings(Context app) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // An errored mode for this uid and package is what the write settings check reads.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void toastSaysWhenWriteSettingsAccessIsMissing() {
        denyWriteSettings(app);
        // Storage is not granted here either; only the toast text is checked.
        openGate();

        assertTrue(ShadowToast.getTextOfLatestToast().contains("belum diberikan"));
    }

    @Test
    public void missingPermissionIsAskedForAndAGrantOpensRingtone() {
        Permission_Activity gate = openGate();

        PermissionsRequest request = shadowOf(gate).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(ASKED, request.requestedPermissions);
        // Empty result arrays, as when a request is cut short, must be ignored: nothing starts,
        // nothing finishes and no dialog appears.
        gate.onRequestPermissionsResult(1, new String[0], new int[0]);
        // Still the request itself, nothing started after it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(gate).getNextStartedActivity().getAction());
        assertFalse(gate.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A grant delivered with request code 1 moves the gate on.
        gate.onRequestPermissionsResult(1, ASKED, new int[] {PackageManager.PERMISSION_GRANTED});
        assertOpensRingtone(gate);
    }

    private Permission_Activity deny(boolean rationale) {
        // Chooses the dialog shown after a refusal: with a rationale it offers to ask again, and
        // without one it offers the settings screen.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, rationale);
        Permission_Activity gate = openGate();
        gate.onRequestPermissionsResult(1, ASKED, new int[] {PackageManager.PERMISSION_DENIED});
        return gate;
    }

    @Test
    public void denialWithRationaleAsksAgainOrCloses() {
        Permission_Activity gate = deny(true);
        PermissionsRequest first = shadowOf(gate).getLastRequestedPermission();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // A new request object shows that a second request was made.
        assertNotSame(first, shadowOf(gate).getLastRequestedPermission());
        assertFalse(gate.isFinishing());

        gate = deny(true);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(gate.isFinishing());
    }

    @Test
    public void denialWithoutRationaleLeadsToAppSettingsOrCloses() {
        Permission_Activity gate = deny(false);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(gate).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());
        // Granted there: coming back to the gate moves on.
        gateController.pause().stop();
        shadowOf(app).grantPermissions(STORAGE);
        gateController.restart().start().resume();
        assertOpensRingtone(gate);

        // A fresh gate is needed because the first one has finished.
        gate = deny(false);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(gate.isFinishing());
    }
}
