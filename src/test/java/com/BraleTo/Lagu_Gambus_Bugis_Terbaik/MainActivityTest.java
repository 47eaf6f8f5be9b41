/*
 * Robolectric tests that start the app from its launcher intent. They check the song grid, the
 * about and share icons, the quit dialog on back with its rate fallback, how often tile taps show
 * the interstitial, and the options menu. The static helpers startLauncher, tapTile and click are
 * shared with other test classes, so changing them changes those tests too. Started activities are
 * inspected through the activity's shadow rather than run.
 */
package com.BraleTo.Lagu_Gambus_Bugis_Terbaik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import com.Just.Fun.Studio.Mp3.Lagu.Gambus.Bugis.Terbaik.Audio.Offline.Ringtone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the manifest's launcher activity and lets the grid lay out. */
    static MainActivity startLauncher() {
        // Resolving the launch intent through the package manager checks that the manifest's
        // launcher really is MainActivity, not just that the class can start.
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create, start, resume and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs messages posted to the main thread, such as the grid's layout pass in which the
        // column count is worked out.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the grid's tile at that position, as a finger on it would. */
    static void tapTile(MainActivity activity, int position) {
        // getChildAt reaches only tiles that are laid out, so position must be among the visible
        // ones; the row id passed is the position as well.
        activity.gridView.performItemClick(activity.gridView.getChildAt(position), position, position);
    }

    @Test
    public void launcherShowsTheSongGridInOrder() {
        MainActivity activity = startLauncher();

        String[] titles = new String[activity.gridView.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = activity.photoAdapter.getItem(i).getTitle();
        }
        // 28 must match the size of the song_titles array compared on the next line, so adding a
        // song means changing both.
        assertEquals(28, titles.length);
        assertArrayEquals(activity.getResources().getStringArray(R.array.song_titles), titles);
        assertEquals("Agapi Mutajeng",
                ((TextView) activity.gridView.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The expected column count is the grid width divided by one tile plus its spacing,
        // rounded down: a width of 480 with 100 plus 20 gives 4.
        int photo = activity.getResources().getDimensionPixelSize(R.dimen.photo_size)
                + activity.getResources().getDimensionPixelSize(R.dimen.photo_spacing);
        assertTrue(activity.photoAdapter.getNumColumns() > 0);
        assertEquals(activity.gridView.getWidth() / photo, activity.photoAdapter.getNumColumns());
    }

    @Test
    public void aboutIconOpensAboutScreenWithoutTitleBar() {
        MainActivity activity = startLauncher();
        activity.aboutUsImage.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(About_Activity.class.getName(), next.getComponent().getClassName());
        About_Activity about = Robolectric.buildActivity(About_Activity.class, next).setup().get();
        // The about screen must have neither a title feature nor an action bar.
        assertTrue(about.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertNull(about.getActionBar());
    }

    @Test
    public void shareIconSendsStoreLink() {
        MainActivity activity = startLauncher();
        activity.shareImage.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, next.getAction());
        assertEquals("text/plain", next.getType());
        // Only the end of the text is fixed, so any message may come before the store link built
        // from the package name.
        assertTrue(next.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }

    private static AlertDialog pressBack(MainActivity activity) {
        // true means the activity handled back itself instead of finishing; the dialog it raised
        // is then the latest alert dialog.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks a dialog's button and lets its click message run. */
    static void click(android.app.Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        // The button's click arrives as a message, so without this idle the listener would not
        // have run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksToQuitAndYesCloses() {
        MainActivity activity = startLauncher();
        AlertDialog dialog = pressBack(activity);

        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals(R.drawable.app_icon, shadowOf(dialog).getIconId());
        // Back alone must not close the activity; only the positive button does.
        assertFalse(activity.isFinishing());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensMarketOrElseTheWebStore() {
        MainActivity activity = startLauncher();
        String details = "details?id=" + activity.getPackageName();
        // The negative button is the rate action; with activity checks still off, the market URI
        // is started as is.
        click(pressBack(activity), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Uri.parse("market://" + details), shadowOf(activity).getNextStartedActivity().getData());

        // No store app takes market://, only a browser takes the web link.
        Uri web = Uri.parse("http://play.google.com/store/apps/" + details);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checks on, starting an intent that nothing resolves throws, so the market URI fails
        // and the activity must fall back to the http web link, the only intent registered.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(pressBack(activity), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void everyThirdTileTapShowsTheInterstitial() {
        MainActivity activity = startLauncher();
        // Toast count expected after each tap: counting taps from one, the third and sixth taps
        // show the interstitial.
        int[] shownAfterTap = {0, 0, 1, 1, 1, 2};
        for (int tap = 0; tap < shownAfterTap.length; tap++) {
            tapTile(activity, tap);
            // The user's pace: an ad asked for by one tap has loaded by the next.
            shadowOf(Looper.getMainLooper()).idle();
            // Every tap opens the player, whether or not an ad is shown.
            assertEquals(SongPlay_Activity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(shownAfterTap[tap], ShadowToast.shownToastCount());
        }
        assertEquals("Interstitial ad", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuItemOpensPermissionGate() {
        MainActivity activity = startLauncher();
        // true means the options menu handled action_settings.
        assertTrue(activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.action_settings, 0));

        assertEquals(Permission_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
