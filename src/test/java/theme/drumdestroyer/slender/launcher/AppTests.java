package theme.drumdestroyer.slender.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/** What every test of the app does first: it begins behind the licence check, licensed. */
final class AppTests {
    private AppTests() {
    }

    /** Sets the licence preference, as only a licensed answer would, and returns the app. */
    static Application licensed() {
        Application app = RuntimeEnvironment.getApplication();
        // commit, not apply, so the value is written before the activity under test reads it.
        app.getSharedPreferences("PREFERENCE", 0).edit().putBoolean("license_check", true).commit();
        return app;
    }

    /** Runs what the main looper has due within a second. */
    static void idle() {
        // A one-second window also runs posts delayed up to then, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
