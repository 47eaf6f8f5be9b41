package com.BraleTo.Lagu_Gambus_Bugis_Terbaik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Just.Fun.Studio.Mp3.Lagu.Gambus.Bugis.Terbaik.Audio.Offline.Ringtone.R;

import java.util.ArrayList;

/**
 * Binds each PhotoItem to a tile inflated from the given layout. The column count stays 0 until
 * MainActivity works it out from the grid's width.
 */
public class PhotoAdapter extends ArrayAdapter<PhotoItem> {
    private final int layoutResourceId;
    private int numColumns = 0;
    /** Side of each tile's square image in pixels; 0 keeps the layout's own size. */
    private int columnWidth = 0;

    public PhotoAdapter(Context context, int layoutResourceId, ArrayList<PhotoItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    public int getNumColumns() {
        return numColumns;
    }

    /**
     * Only stores the count; unlike setColumnWidth it does not redraw the grid.
     */
    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
        // Tiles already on screen keep their old size until the grid asks for views again.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile is reused as is, so its image and title are always overwritten below.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        PhotoItem item = getItem(position);
        ImageView image = row.findViewById(R.id.image);
        if (columnWidth > 0) {
            // Width and height both take columnWidth, which keeps the image square.
            image.getLayoutParams().width = columnWidth;
            image.getLayoutParams().height = columnWidth;
        }
        image.setImageBitmap(item.getImage());
        ((TextView) row.findViewById(R.id.title)).setText(item.getTitle());
        return row;
    }
}
