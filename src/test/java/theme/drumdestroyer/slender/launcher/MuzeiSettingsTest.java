/*
 * Checks the Muzei settings screen, its hours-minutes-seconds interval picker and the wallpaper
 * art source. The settings tests start MuzeiSettings by explicit intent, click rows and picker
 * keys found by their labels, and read the muzei_settings preferences the screen writes. The
 * source tests run WallpaperArtSource's next-artwork command against a local WallpaperServer, then
 * inspect the published Artwork and the next scheduled alarm. One test stores values in one
 * instance and reads them back in a second instance.
 */
package theme.drumdestroyer.slender.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static theme.drumdestroyer.slender.launcher.AppTests.idle;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.WallpaperServer;
import theme.drumdestroyer.slender.launcher.muzei.MuzeiPicker;
import theme.drumdestroyer.slender.launcher.muzei.MuzeiSettings;
import theme.drumdestroyer.slender.launcher.muzei.WallpaperArtSource;

@RunWith(RobolectricTestRunner.class)
public class MuzeiSettingsTest {

    private Application app;

    @Before
    public void licensed() {
        app = AppTests.licensed();
    }

    /** Started by intent, as Muzei starts it. */
    private MuzeiSettings start() {
        Intent intent = new Intent(app, MuzeiSettings.class);
        MuzeiSettings activity = Robolectric.buildActivity(MuzeiSettings.class, intent).setup().get();
        idle();
        return activity;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("muzei_settings", 0);
    }

    private static String text(MuzeiSettings activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the interval picker dialog and returns its view. */
    private static View openPicker(MuzeiSettings activity) {
        activity.findViewById(R.id.interval_button).performClick();
        // Idling lets the dialog fragment tagged hms_dialog attach, so its view exists when it is
        // returned.
        idle();
        return activity.getFragmentManager().findFragmentByTag("hms_dialog").getView();
    }

    /**
     * Keys are clicked in the given order, as typed; a label with no matching button makes find
     * return null and the click throw.
     */
    private static void keys(View root, String... labels) {
        for (String label : labels) {
            find(root, label).performClick();
        }
    }

    /**
     * Depth-first search that returns the first Button whose text equals the label, or null.
     */
    private static View find(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void screenShowsAndStoresConnectionAndSwitch() {
        MuzeiSettings activity = start();
        assertEquals("Wi-Fi only", text(activity, R.id.connectionText));
        assertTrue(((CheckedTextView) activity.findViewById(R.id.toggle)).isChecked());
        // The interval defaults to three hours.
        assertEquals("Refresh every 3:00:00", text(activity, R.id.interval_button));

        // The connection row switches between 0, shown as Wi-Fi only, and 1, shown as Any
        // connection.
        activity.findViewById(R.id.connection_row).performClick();
        assertEquals("Any connection", text(activity, R.id.connectionText));
        assertEquals(1, prefs().getInt("connection_type", -1));
        activity.findViewById(R.id.toggle).performClick();
        assertFalse(((CheckedTextView) activity.findViewById(R.id.toggle)).isChecked());
        assertFalse(prefs().getBoolean("toggle", true));

        // A second instance must show the values the first one stored.
        MuzeiSettings reopened = start();
        assertEquals("Any connection", text(reopened, R.id.connectionText));
        assertFalse(((CheckedTextView) reopened.findViewById(R.id.toggle)).isChecked());
        reopened.findViewById(R.id.connection_row).performClick();
        assertEquals("Wi-Fi only", text(reopened, R.id.connectionText));
        assertEquals(0, prefs().getInt("connection_type", -1));

        reopened.findViewById(R.id.done_button).performClick();
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void pickerSetsTheIntervalAndCancelLeavesIt() {
        MuzeiSettings activity = start();
        View picker = openPicker(activity);
        Button set = (Button) picker.findViewById(R.id.set_button);
        // Set stays disabled until a digit is entered.
        assertFalse(set.isEnabled());

        // Digits fill from the right like a clock, so 1,3,0,0,0 reads 1:30:00 and is stored as
        // 1×3600 + 30×60 = 5400 seconds.
        keys(picker, "1", "3", "0", "0", "0");
        assertTrue(set.isEnabled());
        set.performClick();
        idle();
        assertEquals(5400, prefs().getInt("interval", -1));
        assertEquals("Refresh every 1:30:00", text(activity, R.id.interval_button));

        picker = openPicker(activity);
        keys(picker, "2");
        // Cancel discards the typed 2, so the stored interval and the label both stay at 1:30:00.
        picker.findViewById(R.id.cancel_button).performClick();
        idle();
        assertEquals(5400, prefs().getInt("interval", -1));
        assertEquals("Refresh every 1:30:00", text(activity, R.id.interval_button));
    }

    @Test
    public void setStaysDisabledForMinutesOrSecondsOfSixtyOrMoreAndDelTakesADigitBack() {
        View picker = openPicker(start());
        Button set = (Button) picker.findViewById(R.id.set_button);
        MuzeiPicker hms = (MuzeiPicker) picker.findViewById(R.id.hms_picker);
        // The last two digits are seconds, so 7,5 gives 75 seconds, which is 60 or more, and Set
        // stays off.
        keys(picker, "7", "5");
        assertEquals(75, hms.getSeconds());
        assertFalse(set.isEnabled());
        // Two more digits shift the entry left: 7500 reads as 75 minutes and 00 seconds, still
        // invalid.
        keys(picker, "0", "0");
        assertEquals(75, hms.getMinutes());
        assertFalse(set.isEnabled());
        // Del drops the last digit and shifts the entry right: 750 reads as 7 minutes 50 seconds,
        // both under 60, so Set turns on.
        keys(picker, "Del");
        assertEquals(7, hms.getMinutes());
        assertEquals(50, hms.getSeconds());
        assertTrue(set.isEnabled());
    }

    @Test
    public void pickerKeepsItsEntryAcrossStateSaving() {
        MuzeiPicker hms = (MuzeiPicker) openPicker(start()).findViewById(R.id.hms_picker);
        keys(hms, "4", "5");
        SparseArray<Parcelable> saved = new SparseArray<>();
        hms.saveHierarchyState(saved);
        // The saved state goes through a Parcel and back, so the picker's state must survive being
        // written and then read with its class loader.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(saved.get(R.id.hms_picker), 0);
        parcel.setDataPosition(0);
        saved.put(R.id.hms_picker, parcel.readParcelable(MuzeiPicker.class.getClassLoader()));

        // Both digits are cleared before the restore, so restoring is what brings 45 back.
        keys(hms, "Del", "Del");
        hms.restoreHierarchyState(saved);
        assertEquals(45, hms.getSeconds());
        // Del after the restore leaves 4, so the typed digits were restored and not only the value
        // shown.
        keys(hms, "Del");
        assertEquals(4, hms.getSeconds());
    }

    /** Sends the source Muzei's update command, with the wallpaper server up, and returns its artwork. */
    private Artwork updateSource() throws Exception {
        // The class is set explicitly so WallpaperArtSource handles the next-artwork command.
        Intent command = new Intent(MuzeiArtSource.ACTION_HANDLE_COMMAND).setClass(app, WallpaperArtSource.class)
                .putExtra(MuzeiArtSource.EXTRA_COMMAND_ID, MuzeiArtSource.BUILTIN_COMMAND_ID_NEXT_ARTWORK);
        // The server runs for one update only and is stopped in finally, so the port is free for
        // the next call even when the update throws.
        WallpaperServer.start(WallpaperServer.PORT);
        try {
            return Robolectric.buildIntentService(WallpaperArtSource.class, command).create().handleIntent().get()
                    .getCurrentArtwork();
        } finally {
            WallpaperServer.stop();
        }
    }

    private long nextUpdate() {
        // The earliest scheduled alarm is the one the source sets for its next update.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().getTriggerAtMs();
    }

    @Test
    public void sourcePublishesAnotherManifestWallpaperEachUpdateAndSchedulesTheNext() throws Exception {
        // Connection type 1, shown as Any connection, and an interval of 600 seconds.
        prefs().edit().putInt("connection_type", 1).putInt("interval", 600).commit();
        long before = System.currentTimeMillis();
        Artwork first = updateSource();
        assertTrue(Arrays.asList("Ember", "Amber", "Lagoon", "Midnight").contains(first.getTitle()));
        assertEquals("Example Artist", first.getByline());
        // The image URI is built from the local server's port and the lower-cased title, so
        // "Ember" gives /wallpapers/ember.jpg.
        assertEquals("http://127.0.0.1:" + WallpaperServer.PORT + "/wallpapers/" + first.getTitle().toLowerCase() + ".jpg",
                first.getImageUri().toString());
        // Subtracting 600 × 1000 ms gives the moment the alarm was scheduled, which must fall
        // inside this test's update.
        long due = nextUpdate() - 600 * 1000L;
        assertTrue(due >= before && due <= System.currentTimeMillis());

        // A second update must publish a different image.
        assertNotEquals(first.getImageUri(), updateSource().getImageUri());
    }

    @Test
    public void wifiOnlySourceOnAMobileConnectionPublishesNothing() throws Exception {
        // The connection type is left at its default, shown as Wi-Fi only, while the active
        // network is mobile, so the update must publish nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true));
        assertNull(updateSource());
    }
}
