/*
 * Runs the app once for a person to look at rather than to assert on. Both servers are brought up
 * first and the icon request URL is written to preferences, so the app finds it on start. The
 * activity class and optional action come from the start.activity and start.action system
 * properties. The main looper is then pumped for about two seconds. printTexts walks the window
 * and any showing dialog, and draw renders both onto one 480x800 bitmap, with the dialog inset
 * over a dimmed screen. The servers stop only after startMuzeiSource has run.
 */
package theme.drumdestroyer.slender.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;

import java.io.FileOutputStream;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.IconRequestServer;
import server.WallpaperServer;
import theme.drumdestroyer.slender.launcher.muzei.WallpaperArtSource;

/**
 * The start command (./start), not part of the test run: Robolectric hosts the app as Android
 * would, from the manifest (ThemeApp, then the activity), with the server stand-ins on 127.0.0.1;
 * prints what the screen shows and writes target/screenshot.png. Sets no licence flag. Then sends
 * the Muzei source Muzei's update command, on Wi-Fi, and prints its artwork and next update.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try {
            // A BindException means the fixed port is already taken; the run carries on, treating
            // that port's server as the one to use.
            WallpaperServer.start(WallpaperServer.PORT);
        } catch (java.net.BindException alreadyRunning) {
            System.out.println("Wallpaper server already running on port " + WallpaperServer.PORT);
        }
        // The URL returned for the icon request server is saved as icon_request_url in default
        // preferences before any activity is built.
        String requestUrl = IconRequestServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("icon_request_url", requestUrl).commit();
        String name = System.getProperty("start.activity", "");
        // An empty property falls back to the main activity.
        if (name.isEmpty()) name = ".MainActivity";
        // A leading dot is read as relative to the app package, so ".welcome.WelcomeBase" becomes
        // "theme.drumdestroyer.slender.launcher.welcome.WelcomeBase".
        if (name.startsWith(".")) name = "theme.drumdestroyer.slender.launcher" + name;
        Intent intent = new Intent();
        String action = System.getProperty("start.action", "");
        // The action is set only when given, e.g. the set-wallpaper action to start on the
        // wallpaper path.
        if (!action.isEmpty()) intent.setAction(action);
        // Class.forName fails on an unknown name, and asSubclass throws ClassCastException if the
        // class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        // Twenty rounds of idling plus 100 ms real sleeps give about two seconds for work on other
        // threads to post its results back to the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Title:    " + activity.getTitle());
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen:");
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be null or already dismissed; only a showing one is printed and
        // drawn.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:   " + shadowOf(dialog).getTitle());
            if (dialog instanceof AlertDialog) {
                // Buttons print in positive, neutral, negative order; absent or hidden ones are
                // skipped.
                for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                    Button button = ((AlertDialog) dialog).getButton(which);
                    if (button != null && button.getVisibility() == View.VISIBLE) System.out.println("  [" + button.getText() + "]");
                }
            }
            printTexts(dialog.getWindow().getDecorView());
        }
        // Fixed 480x800 ARGB canvas; both the screen and the dialog are laid out to fit it.
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        draw(root, canvas, 0, 0);
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Alpha 128 of black dims the drawn screen by about half before the dialog goes on
            // top.
            canvas.drawARGB(128, 0, 0, 0);
            // The dialog is drawn 24 px in from each side and 200 px down, as worked out in draw.
            draw(window, canvas, 24, 200);
        }
        // Path is relative to the working directory and overwrites any earlier screenshot.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
        startMuzeiSource();
        WallpaperServer.stop();
        IconRequestServer.stop();
    }

    private static void startMuzeiSource() {
        Context app = RuntimeEnvironment.getApplication();
        // Sets a connected Wi-Fi network as active so the source runs as it would on Wi-Fi.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        Intent command = new Intent(MuzeiArtSource.ACTION_HANDLE_COMMAND).setClass(app, WallpaperArtSource.class)
                .putExtra(MuzeiArtSource.EXTRA_COMMAND_ID, MuzeiArtSource.BUILTIN_COMMAND_ID_NEXT_ARTWORK);
        // handleIntent runs the service's intent handling on this thread, so the artwork is known
        // when it returns; it is null if none was published.
        Artwork artwork = Robolectric.buildIntentService(WallpaperArtSource.class, command).create().handleIntent().get()
                .getCurrentArtwork();
        System.out.println("Muzei source:");
        System.out.println(artwork == null ? "  no artwork published"
                : "  artwork: " + artwork.getTitle() + " by " + artwork.getByline() + ", " + artwork.getImageUri());
        ShadowAlarmManager.ScheduledAlarm next =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        System.out.println(next == null ? "  no update scheduled" : "  next update: " + new Date(next.getTriggerAtMs()));
    }

    private static void draw(View view, Canvas canvas, int left, int top) {
        // Margins apply on both sides: the root at left 0 gets 480 wide, the dialog at left 24
        // gets 480 - 48 = 432.
        int width = canvas.getWidth() - 2 * left;
        // For the root, top 0 gives the full 800; for the dialog, top 200 gives 800 - 400 = 400.
        int height = view == null ? 0 : canvas.getHeight() - 2 * top;
        // The root is measured to exactly fill the canvas, while the dialog uses AT_MOST so it
        // wraps its content up to 400 px tall.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                left == 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        // Laid out at the origin; the offset comes from translating the canvas instead.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // save and restore keep the translation from carrying over to the next draw on this
        // canvas.
        canvas.save();
        canvas.translate(left, top);
        view.draw(canvas);
        canvas.restore();
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons are TextViews too, so dialog button labels appear again in this walk.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first, in child order, so texts print roughly top to bottom as laid out.
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
