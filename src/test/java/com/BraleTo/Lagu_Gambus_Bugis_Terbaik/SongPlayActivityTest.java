/*
 * Follows a tile tap from the launcher grid into SongPlay_Activity with Robolectric. It checks the
 * title and raw source picked by position, the pause and resume toggle, and the player's release
 * on destroy. Robolectric's player needs media info for a source before it can prepare it, so
 * every source is given 1000 ms of length and no preparation delay.
 */
package com.BraleTo.Lagu_Gambus_Bugis_Terbaik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.TextView;

import com.Just.Fun.Studio.Mp3.Lagu.Gambus.Bugis.Terbaik.Audio.Offline.Ringtone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SongPlayActivityTest {

    @Test
    public void tappedTilePlaysItsSongWithPauseAndResume() {
        // Stands in for the device's decoder.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = MainActivityTest.startLauncher();
        // Tile 4 sends position 4, the fifth song: the title at index 4 and song05.
        MainActivityTest.tapTile(main, 4);
        Intent opened = shadowOf(main).getNextStartedActivity();

        ActivityController<SongPlay_Activity> controller = Robolectric.buildActivity(SongPlay_Activity.class, opened).setup();
        SongPlay_Activity song = controller.get();
        // Kept as a reference so its state can still be read after the activity is destroyed.
        MediaPlayer player = song.mediaPlayer;
        assertEquals("Andrits Pa Bowang", ((TextView) song.findViewById(R.id.song_title)).getText().toString());
        assertEquals(R.raw.song05, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());

        Button button = (Button) song.findViewById(R.id.play_pause);
        assertEquals("Pause", button.getText().toString());
        // isPlaying is read straight from the player, so each click's effect shows at once.
        button.performClick();
        assertFalse(player.isPlaying());
        assertEquals("Play", button.getText().toString());
        button.performClick();
        assertTrue(player.isPlaying());
        assertEquals("Pause", button.getText().toString());

        // destroy runs onDestroy, which stops and releases the player and leaves it in END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
