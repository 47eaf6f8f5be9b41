/*
 * Robolectric tests of the ringtone list. A tap must copy the chosen raw song byte for byte into
 * the media store and make that entry the default ringtone. Without write settings access, the tap
 * must open the screen that grants it instead.
 */
package com.BraleTo.Lagu_Gambus_Bugis_Terbaik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ListView;

import com.Just.Fun.Studio.Mp3.Lagu.Gambus.Bugis.Terbaik.Audio.Offline.Ringtone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {

    /**
     * Reads the whole stream and closes it.
     */
    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    private static Uri tap(Ringtone screen, int position) {
        shadowOf((ListView) screen.findViewById(R.id.ringtone_list)).performItemClick(position);
        // Read after the tap, so the result is the URI setRingtone stored, or null when none was
        // set.
        return RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_RINGTONE);
    }

    @Test
    public void tappedSongBecomesTheDefaultRingtone() throws IOException {
        Ringtone screen = Robolectric.buildActivity(Ringtone.class).setup().get();

        // List positions count from zero and raw names count from one, so position 2 is song03.
        Uri first = tap(screen, 2);
        assertArrayEquals(read(screen.getResources().openRawResource(R.raw.song03)),
                read(screen.getContentResolver().openInputStream(first)));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Anak Dara Passolereng"));

        Uri second = tap(screen, 7);
        // Each tap inserts its own media row, so the second URI differs from the first.
        assertNotEquals(first, second);
        assertArrayEquals(read(screen.getResources().openRawResource(R.raw.song08)),
                read(screen.getContentResolver().openInputStream(second)));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Daengku Makessingge"));
    }

    @Test
    public void withoutWriteSettingsAccessTheTapOpensItsScreen() {
        Context app = RuntimeEnvironment.getApplication();
        PermissionActivityTest.denyWriteSettings(app);
        Ringtone screen = Robolectric.buildActivity(Ringtone.class).setup().get();

        // null because the default ringtone was never set.
        assertNull(tap(screen, 2));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, next.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), next.getData());
    }
}
