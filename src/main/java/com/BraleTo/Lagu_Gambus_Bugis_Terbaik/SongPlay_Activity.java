/*
 * Shows the title and plays the raw song found at the intent's position in two parallel resource
 * arrays, starting playback at once; one button toggles pause and resume, and onDestroy releases
 * the player.
 */
package com.BraleTo.Lagu_Gambus_Bugis_Terbaik;

import android.app.Activity;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Just.Fun.Studio.Mp3.Lagu.Gambus.Bugis.Terbaik.Audio.Offline.Ringtone.R;

/**
 * Plays the song at the "position" extra, which indexes the song arrays in MainActivity's grid
 * order; one button pauses and resumes.
 */
public class SongPlay_Activity extends Activity {
    /**
     * Package-private so tests can inspect the player; it is created in onCreate and released in
     * onDestroy.
     */
    MediaPlayer mediaPlayer;
    private Button playPauseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songplay_activity);

        // Without the extra, position 0 picks the first title and song.
        int position = getIntent().getIntExtra("position", 0);
        ((TextView) findViewById(R.id.song_title))
                .setText(getResources().getStringArray(R.array.song_titles)[position]);

        TypedArray songs = getResources().obtainTypedArray(R.array.songs);
        mediaPlayer = MediaPlayer.create(this, songs.getResourceId(position, 0));
        songs.recycle();
        mediaPlayer.start();

        playPauseButton = findViewById(R.id.play_pause);
        // Playback has already started, so the first tap pauses.
        playPauseButton.setText("Pause");
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The word tells what the next tap does.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPauseButton.setText("Play");
                } else {
                    mediaPlayer.start();
                    playPauseButton.setText("Pause");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // After release the player can't be used again; the test expects it to end in the END
        // state.
        mediaPlayer.stop();
        mediaPlayer.release();
        super.onDestroy();
    }
}
