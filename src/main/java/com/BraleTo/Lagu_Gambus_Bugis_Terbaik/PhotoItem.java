package com.BraleTo.Lagu_Gambus_Bugis_Terbaik;

import android.graphics.Bitmap;

/**
 * One tile of the grid: the song's image and its title.
 */
public class PhotoItem {
    /**
     * Both fields are set once in the constructor and never change afterwards.
     */
    private final Bitmap image;
    private final String title;

    public PhotoItem(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
