/*
 * Lists every title from the song_titles array; a tap copies the raw song at the same index of the
 * songs array into shared ringtone storage, adds it to the media store and makes it the default
 * ringtone. Both arrays are read with one list position, so they must keep the same length and
 * order. The click handler first checks write settings access. setRingtone then builds the media
 * row and chooses a storage path by platform level, and copySong streams the bytes into it.
 */
package com.BraleTo.Lagu_Gambus_Bugis_Terbaik;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.TypedArray;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.Just.Fun.Studio.Mp3.Lagu.Gambus.Bugis.Terbaik.Audio.Offline.Ringtone.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lists the songs; a tap stores the chosen song as a ringtone and makes it the phone's default.
 */
public class Ringtone extends Activity {
    /**
     * Filled in onCreate and indexed by list position; setRingtone uses it for the file name, the
     * media title and both toasts.
     */
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ringtone_activity);

        titles = getResources().getStringArray(R.array.song_titles);
        ListView listView = findViewById(R.id.ringtone_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without write settings access the default ringtone can't be changed, so the
                // system screen that grants it is opened instead.
                if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(Ringtone.this)) {
                    startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:" + getPackageName())));
                    return;
                }
                setRingtone(position);
            }
        });
    }

    private void setRingtone(int position) {
        // The id is read before recycle hands the TypedArray back. A position with no resource
        // gives 0.
        TypedArray songs = getResources().obtainTypedArray(R.array.songs);
        int songId = songs.getResourceId(position, 0);
        songs.recycle();

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, titles[position] + ".mp3");
        values.put(MediaStore.MediaColumns.TITLE, titles[position]);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        try {
            Uri uri;
            // From API 29 the row is inserted first with a relative path, and its URI gives the
            // stream to write into. Before that, the file is written straight to the public folder
            // and its absolute path goes into the DATA column before the insert.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES);
                uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                copySong(songId, getContentResolver().openOutputStream(uri));
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
                // The result is not checked, because mkdirs also returns false when the folder
                // already exists.
                dir.mkdirs();
                File file = new File(dir, titles[position] + ".mp3");
                copySong(songId, new FileOutputStream(file));
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            }
            // Reached only after the copy succeeded, so an IOException leaves the earlier default
            // ringtone in place. It needs the write settings access that the click handler checks
            // before calling setRingtone.
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
            Toast.makeText(this, titles[position] + " is set as your ringtone", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e("Ringtone", "Could not store " + titles[position], e);
            Toast.makeText(this, "Could not set " + titles[position] + " as ringtone", Toast.LENGTH_SHORT).show();
        }
    }

    private void copySong(int songId, OutputStream out) throws IOException {
        // Both streams are closed here, including the one passed in, so callers must not use that
        // stream after this call.
        try (InputStream in = getResources().openRawResource(songId); OutputStream o = out) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the resource; for example, a 20000-byte song is
            // written as 8192, 8192 and then 3616 bytes.
            while ((n = in.read(buffer)) > 0) {
                o.write(buffer, 0, n);
            }
        }
    }
}
