/*
 * An activity that loads the stored connection type, switch state and interval into fields and
 * views, and wires the rows to listener objects that update those fields. Picked intervals arrive
 * through onTimeSet, which saves all three values and redraws the interval button. The preference
 * keys and defaults are the same ones WallpaperArtSource reads.
 */
package theme.drumdestroyer.slender.launcher.muzei;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import theme.drumdestroyer.slender.launcher.R;

/**
 * Settings screen of the Muzei wallpaper source (Muzei opens it): the connection type (0 Wi-Fi
 * only, 1 any connection), the switch and the refresh interval, kept in SharedPreferences.
 */
public final class MuzeiSettings extends FragmentActivity implements TimeSetListener {

    static final String PREFS = "muzei_settings";

    TextView connectionText;
    int connectionType;
    boolean toggleState;
    /** Refresh interval in seconds. */
    int interval;

    private CheckedTextView toggle;
    private Button intervalButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.muzei_settings);
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        connectionType = prefs.getInt("connection_type", 0);
        toggleState = prefs.getBoolean("toggle", true);
        // The default interval is 10800 seconds, three hours.
        interval = prefs.getInt("interval", 3 * 3600);

        connectionText = (TextView) findViewById(R.id.connectionText);
        // Any type other than 1 is shown as Wi-Fi only.
        connectionText.setText(connectionType == 1 ? R.string.config_connection_all : R.string.config_connection_wifi);
        findViewById(R.id.connection_row).setOnClickListener(new ConnectionClickListener(this));
        toggle = (CheckedTextView) findViewById(R.id.toggle);
        toggle.setChecked(toggleState);
        toggle.setOnClickListener(new ToggleClickListener(this));
        intervalButton = (Button) findViewById(R.id.interval_button);
        intervalButton.setOnClickListener(new ShowPickerClickListener(this));
        showInterval();
        findViewById(R.id.done_button).setOnClickListener(new FinishClickListener(this));
    }

    /** Saves the connection type, the switch state and the interval. */
    final void saveSettings() {
        // commit writes the three values together and synchronously.
        getSharedPreferences(PREFS, MODE_PRIVATE).edit()
                .putInt("connection_type", connectionType)
                .putBoolean("toggle", toggleState)
                .putInt("interval", interval)
                .commit();
    }

    static boolean isToggleChecked(MuzeiSettings settings) {
        // Reads the checked state from the view itself, not from toggleState.
        return settings.toggle.isChecked();
    }

    @Override
    public void onTimeSet(int hours, int minutes, int seconds) {
        // For example, 1 h 30 m 0 s gives 3600 + 1800 + 0 = 5400 seconds.
        interval = hours * 3600 + minutes * 60 + seconds;
        saveSettings();
        showInterval();
    }

    private void showInterval() {
        // Splits the seconds back into parts: 5400 gives 1 hour, 5400 / 60 % 60 = 30 minutes and
        // 5400 % 60 = 0 seconds.
        intervalButton.setText(getString(R.string.muzei_interval, interval / 3600,
                TwoDigitFormat.padTwoDigits(interval / 60 % 60), TwoDigitFormat.padTwoDigits(interval % 60)));
    }
}
