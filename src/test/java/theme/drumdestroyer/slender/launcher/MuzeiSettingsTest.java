package theme.drumdestroyer.slender.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static theme.drumdestroyer.slender.launcher.AppTests.idle;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import theme.drumdestroyer.slender.launcher.muzei.MuzeiPicker;
import theme.drumdestroyer.slender.launcher.muzei.MuzeiSettings;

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
        idle();
        return activity.getFragmentManager().findFragmentByTag("hms_dialog").getView();
    }

    private static void keys(View root, String... labels) {
        for (String label : labels) {
            find(root, label).performClick();
        }
    }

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
        assertEquals("Refresh every 3:00:00", text(activity, R.id.interval_button));

        activity.findViewById(R.id.connection_row).performClick();
        assertEquals("Any connection", text(activity, R.id.connectionText));
        assertEquals(1, prefs().getInt("connection_type", -1));
        activity.findViewById(R.id.toggle).performClick();
        assertFalse(((CheckedTextView) activity.findViewById(R.id.toggle)).isChecked());
        assertFalse(prefs().getBoolean("toggle", true));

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
        assertFalse(set.isEnabled());

        keys(picker, "1", "3", "0", "0", "0");
        assertTrue(set.isEnabled());
        set.performClick();
        idle();
        assertEquals(5400, prefs().getInt("interval", -1));
        assertEquals("Refresh every 1:30:00", text(activity, R.id.interval_button));

        picker = openPicker(activity);
        keys(picker, "2");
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
        keys(picker, "7", "5");
        assertEquals(75, hms.getSeconds());
        assertFalse(set.isEnabled());
        keys(picker, "0", "0");
        assertEquals(75, hms.getMinutes());
        assertFalse(set.isEnabled());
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
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(saved.get(R.id.hms_picker), 0);
        parcel.setDataPosition(0);
        saved.put(R.id.hms_picker, parcel.readParcelable(MuzeiPicker.class.getClassLoader()));

        keys(hms, "Del", "Del");
        hms.restoreHierarchyState(saved);
        assertEquals(45, hms.getSeconds());
        keys(hms, "Del");
        assertEquals(4, hms.getSeconds());
    }
}
