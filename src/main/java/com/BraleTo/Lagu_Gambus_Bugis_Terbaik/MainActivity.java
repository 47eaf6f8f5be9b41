/*
 * Shows a grid of 28 song pictures with titles and sends the tapped item's position to
 * SongPlay_Activity. The grid's column count and width are worked out once, from the grid's
 * measured width, after the first layout that has one. Grid taps also drive an interstitial ad:
 * the first tap starts a load, and every third tap shows the ad if it is ready. The screen also
 * has a banner ad, an about link, a share action and a menu item that opens Permission_Activity.
 * Pressing back asks for confirmation before closing.
 */
package com.BraleTo.Lagu_Gambus_Bugis_Terbaik;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.Just.Fun.Studio.Mp3.Lagu.Gambus.Bugis.Terbaik.Audio.Offline.Ringtone.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private AdView adView;
    /**
     * Created in onCreate with only its unit id and not loaded there, so no interstitial can be
     * ready before the first grid tap starts a load.
     */
    private InterstitialAd interstitialAd;

    GridView gridView;
    PhotoAdapter photoAdapter;
    /**
     * Grid items in display order. A tapped item's position is its index in this list, and that
     * index is what goes to SongPlay_Activity, so reordering the adds below changes the index each
     * title sends.
     */
    ArrayList<PhotoItem> photoItems = new ArrayList<>();
    ImageView aboutUsImage,shareImage;
    /**
     * Pixel sizes read from dimension resources in onCreate and used only by the layout listener
     * to derive the columns.
     */
    private int photoSize, photoSpacing;
    /**
     * Counts grid taps in a 1 to 3 cycle. The tap that finds it at 3 may show the interstitial and
     * resets it to 1, so an ad is offered on taps 3, 6, 9 and so on.
     */
    private int clickCount = 1;

    /**
     * A fresh request replaces any ad already loaded, so grid taps ask for one only while none is
     * loaded, and the third tap can show the one loaded earlier.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainscreen_activity);

        // Banner ad
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads on its own request at creation, independent of the interstitial's
        // tap-driven loading.
        adView.loadAd(adRequest);

        // Interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));


        // All 28 drawables are decoded to bitmaps here on the main thread before the screen is
        // first drawn.
        Bitmap bm_01 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a01);
        Bitmap bm_02 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a02);
        Bitmap bm_03 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a03);
        Bitmap bm_04 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a04);
        Bitmap bm_05 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a05);
        Bitmap bm_06 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a06);
        Bitmap bm_07 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a07);
        Bitmap bm_08 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a08);
        Bitmap bm_09 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a09);
        Bitmap bm_10 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a10);
        Bitmap bm_11 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a11);
        Bitmap bm_12 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a12);
        Bitmap bm_13 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a13);
        Bitmap bm_14 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a14);
        Bitmap bm_15 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a15);
        Bitmap bm_16 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a16);
        Bitmap bm_17 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a17);
        Bitmap bm_18 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a18);
        Bitmap bm_19 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a19);
        Bitmap bm_20 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a20);
        Bitmap bm_21 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a21);
        Bitmap bm_22 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a22);
        Bitmap bm_23 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a23);
        Bitmap bm_24 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a24);
        Bitmap bm_25 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a25);
        Bitmap bm_26 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a26);
        Bitmap bm_27 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a27);
        Bitmap bm_28 = BitmapFactory.decodeResource(this.getResources(), R.drawable.a28);

        // Bitmaps and titles are paired by add order, so grid index 0 shows drawable a01 with its
        // title and index 27 shows a28.
        photoItems.add(new PhotoItem(bm_01, "Agapi Mutajeng"));
        photoItems.add(new PhotoItem(bm_02, "Ana Dara Bolong Cenning"));
        photoItems.add(new PhotoItem(bm_03, "Anak Dara Passolereng"));
        photoItems.add(new PhotoItem(bm_04, "Anak Santri Nur Aini"));
        photoItems.add(new PhotoItem(bm_05, "Andrits Pa Bowang"));
        photoItems.add(new PhotoItem(bm_06, "Ati Maruddani"));
        photoItems.add(new PhotoItem(bm_07, "Cawa Ca Beru Mu Anri"));
        photoItems.add(new PhotoItem(bm_08, "Daengku Makessingge"));
        photoItems.add(new PhotoItem(bm_09, "Idimi Andri Upoji"));
        photoItems.add(new PhotoItem(bm_10, "Ininnawa Sabbara"));
        photoItems.add(new PhotoItem(bm_11, "Jagaiwi Lilata"));
        photoItems.add(new PhotoItem(bm_12, "Jandamu Utajeng"));
        photoItems.add(new PhotoItem(bm_13, "Massesse Kale"));
        photoItems.add(new PhotoItem(bm_14, "Monro Ale Ale"));
        photoItems.add(new PhotoItem(bm_15, "Musalai Tengnga Laleng"));
        photoItems.add(new PhotoItem(bm_16, "Nacappuri Papoji"));
        photoItems.add(new PhotoItem(bm_17, "Paccingngi Aleta"));
        photoItems.add(new PhotoItem(bm_18, "Palisuangnga Elli Bembe Ku"));
        photoItems.add(new PhotoItem(bm_19, "Puanggemi Risompa"));
        photoItems.add(new PhotoItem(bm_20, "Rimula Siruntuta"));
        photoItems.add(new PhotoItem(bm_21, "Sarana Atikku 1"));
        photoItems.add(new PhotoItem(bm_22, "Sarana Atikku 2"));
        photoItems.add(new PhotoItem(bm_23, "Sipunetta Mabboko"));
        photoItems.add(new PhotoItem(bm_24, "Terri Terri Renni"));
        photoItems.add(new PhotoItem(bm_25, "Tobanna Andri Ku"));
        photoItems.add(new PhotoItem(bm_26, "Tongetongemmoga Adatta"));
        photoItems.add(new PhotoItem(bm_27, "Tudang Botting 1"));
        photoItems.add(new PhotoItem(bm_28, "Tudang Botting 2"));


        // Give reference to the gridView object

        gridView = findViewById(R.id.gridview);
        aboutUsImage = findViewById(R.id.about_us);
        shareImage = findViewById(R.id.shareimg);

        photoAdapter = new PhotoAdapter(this, R.layout.gridphoto_item, photoItems);

        gridView.setAdapter(photoAdapter);

        // getDimensionPixelSize already converts to whole pixels, so the arithmetic in the
        // listener stays in integers.
        photoSize = getResources().getDimensionPixelSize(R.dimen.photo_size);
        photoSpacing = getResources().getDimensionPixelSize(R.dimen.photo_spacing);
        // The grid has no width until it is laid out, so the columns are computed in a global
        // layout callback. The listener is never removed and runs on every layout pass.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // A column count of zero from the adapter means it has not been set yet. Once it
                // is set to a nonzero value, later layout passes skip the calculation.
                if (photoAdapter.getNumColumns() == 0) {
                    // The division is integer division, so it truncates before Math.floor sees it.
                    // For example, a width of 1080 with a photoSize of 300 and a photoSpacing of
                    // 10 gives 1080 / 310 = 3 columns.
                    final int numColumns = (int) Math.floor(gridView.getWidth()
                            / (photoSize + photoSpacing));

                    // The count is zero while the width is still 0 or narrower than one photo plus
                    // its spacing. Skipping then leaves the adapter at zero, so the next layout
                    // pass tries again.
                    if (numColumns > 0) {

                        // Each column gets an equal share of the width minus one spacing. In the
                        // example above, 1080 / 3 - 10 = 350 pixels.
                        final int columnWidth = (gridView.getWidth() / numColumns)
                                - photoSpacing;

                        photoAdapter.setNumColumns(numColumns);

                        photoAdapter.setColumnWidth(columnWidth);
                    }
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // Interstitial ad
                if (!interstitialAd.isLoaded()) {
                    loadInterstitialAd();
                }

                // Sending the clicked position to SongPlay_Activity
                Intent i = new Intent(getApplicationContext(),
                        SongPlay_Activity.class);
                // passing array index
                i.putExtra("position", position);
                // Logs each tapped position at error level under the tag "position".
                Log.e("position", "" + position);
                startActivity(i);
                // This check runs after the song screen has been started. If the load has not
                // finished by the third tap, no ad is shown, but the counter still resets to 1.
                if (clickCount == 3) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                    clickCount = 1;
                } else {
                    clickCount++;
                }
            }
        });

        aboutUsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(getApplicationContext(),About_Activity.class);
                startActivity(intent);
            }
        });

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The store link is built from getPackageName(), so the shared text points to this
                // app's own listing.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "I Would Like to Share With You."+ "You Can Download This Application from PlayStore"+ " \n https://play.google.com/store/apps/details?id="
                        + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted, and returning true consumes the key, so the activity stays open
        // unless Yes is chosen. All other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle(getString(R.string.app_name));
            builder.setIcon(R.drawable.app_icon);
            builder.setMessage("Are You Sure You Want To Quit?");
            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            builder.setNegativeButton("Rate App",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            final String packageName = getPackageName();
                            // The market scheme needs a store app to handle it. If none is
                            // installed, startActivity throws ActivityNotFoundException, and the
                            // catch opens the same listing through a web link instead.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id="
                                                + packageName)));

                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id="
                                                + packageName)));

                            }

                        }
                    });

            builder.show();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings menu item leads to the permission screen, not to a settings page.
        if (item.getItemId() == R.id.action_settings) {
            Intent intentpermission = new Intent(getApplicationContext(), Permission_Activity.class);
            startActivity(intentpermission);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
