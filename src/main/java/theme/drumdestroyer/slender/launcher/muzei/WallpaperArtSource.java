/*
 * A Muzei art source. On each update it reads the interval, connection type and switch from
 * MuzeiSettings' preferences and downloads the manifest text. It then takes the wallpapers of the
 * first category, publishes one at random that differs from the current artwork, and schedules the
 * next update. A failed download or parse only logs a warning, and the scheduling step still runs.
 */
package theme.drumdestroyer.slender.launcher.muzei;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.wallpaper.core.Category;
import theme.drumdestroyer.slender.launcher.wallpaper.core.Wallpaper;

/**
 * The Muzei wallpaper source: on each update it publishes a wallpaper of the cloud manifest's first
 * category, as MuzeiSettings has it set up (connection type, switch and interval).
 */
public final class WallpaperArtSource extends MuzeiArtSource {

    private static final String TAG = "WallpaperArtSource";

    public WallpaperArtSource() {
        super(TAG);
    }

    @Override
    protected void onUpdate(int reason) {
        SharedPreferences prefs = getSharedPreferences(MuzeiSettings.PREFS, MODE_PRIVATE);
        // The next time is fixed before the download, so the interval counts from the start of
        // this update; 1000L keeps the multiplication in long arithmetic, so 10800 s becomes
        // 10,800,000 ms.
        long nextUpdate = System.currentTimeMillis() + prefs.getInt("interval", 3 * 3600) * 1000L;
        // Wi-Fi only (type 0) without Wi-Fi: nothing is fetched until the next try.
        if (prefs.getInt("connection_type", 0) == 0 && !isWifiConnected()) {
            // This path reschedules whatever the switch state is.
            scheduleUpdate(nextUpdate);
            return;
        }
        String url = getString(R.string.config_wallpaper_manifest_url_xxhdpi);
        ArrayList categories = null;
        try {
            categories = new JsonCategories(fetch(url)).categories;
        } catch (IOException | JSONException e) {
            Log.w(TAG, "Manifest not loaded: " + e);
        }
        // A missing or empty category list publishes nothing but still reaches the scheduling
        // below.
        if (categories != null && !categories.isEmpty()) {
            publishOtherThanCurrent(((Category) categories.get(0)).wallpapers);
        }
        // After a fetch, the next update is scheduled only while the switch is on.
        if (prefs.getBoolean("toggle", true)) {
            scheduleUpdate(nextUpdate);
        }
    }

    /** Publishes a wallpaper, picked at random, other than the current artwork. */
    private void publishOtherThanCurrent(ArrayList<Wallpaper> wallpapers) {
        Artwork current = getCurrentArtwork();
        ArrayList<Wallpaper> others = new ArrayList<Wallpaper>();
        for (Wallpaper wallpaper : wallpapers) {
            // Wallpapers are compared by URL string. With no current artwork every wallpaper
            // qualifies, and a one-wallpaper list whose wallpaper is already shown leaves nothing
            // to publish.
            if (current == null || !current.getImageUri().toString().equals(wallpaper.url)) {
                others.add(wallpaper);
            }
        }
        if (!others.isEmpty()) {
            Wallpaper wallpaper = others.get(new Random().nextInt(others.size()));
            publishArtwork(new Artwork.Builder()
                    .title(wallpaper.name)
                    .byline(wallpaper.author)
                    .imageUri(Uri.parse(wallpaper.url))
                    .build());
        }
    }

    private boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // True only for a connected active network of the Wi-Fi type; with no active network the
        // result is false.
        return info != null && info.isConnected()
                && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Reads the text at the URL; this runs on the service's own thread. */
    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            // The bytes are collected first and decoded once at the end, so multi-byte UTF-8
            // characters split across reads still decode correctly.
            for (int n; (n = in.read(buffer)) != -1; ) {
                text.write(buffer, 0, n);
            }
            return text.toString("UTF-8");
        } finally {
            // Disconnects after success and after failure alike.
            connection.disconnect();
        }
    }
}
