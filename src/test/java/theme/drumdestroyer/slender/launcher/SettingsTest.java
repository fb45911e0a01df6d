/*
 * Runs the right drawer's Contact, About and Settings screens under Robolectric and checks what
 * they show and what they start. Each test starts from AppTests.licensed, opens a row through
 * open, then drives views by id and reads the results. It checks toasts, started intents, fragment
 * tags, shared preferences and files on disk. The cache test seeds files through write and folder
 * before the screen opens, because the sizes are read when Settings is shown.
 */
package theme.drumdestroyer.slender.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static theme.drumdestroyer.slender.launcher.AppTests.idle;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import theme.drumdestroyer.slender.launcher.dialog.ChangelogDialog;
import theme.drumdestroyer.slender.launcher.dialog.radio.ThemeRadioDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Application from AppTests.licensed, used for string resources, shared preferences and the
     * cache directory in every test.
     */
    private Application app;

    /**
     * Runs before each test, so every test starts from the state AppTests.licensed sets up rather
     * than from an earlier test's.
     */
    @Before
    public void licensed() {
        app = AppTests.licensed();
    }

    /** Starts the app and opens a right-drawer row (1 Contact, 2 About, 3 Settings). */
    private static MainActivity open(int rightRow) {
        // setup() takes the activity through create, start and resume, so the drawer list exists
        // before it is clicked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The view argument is null and the id equals the position, so the row number alone
        // selects the screen.
        activity.rightDrawerList.performItemClick(null, rightRow, rightRow);
        idle();
        return activity;
    }

    private static void write(File dir, String name, int bytes) throws Exception {
        // Creates any missing parent folders, so the deep external-storage paths built by folder
        // can be written without setup.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // Writes that many zero bytes, so the file's length is exactly the byte count the size
            // labels sum.
            out.write(new byte[bytes]);
        }
    }

    private File folder(int sub) {
        // Builds external storage / main folder / theme folder / the folder named by sub, each
        // taken from string resources, so the path follows the app's own resource values.
        return new File(Environment.getExternalStorageDirectory(), app.getString(R.string.main_external_storage_folder)
                + "/" + app.getString(R.string.theme_external_storage_folder) + "/" + app.getString(sub));
    }

    private static String text(MainActivity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent clickAndGetStarted(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // Returns the next intent the activity started and removes it, so successive clicks each
        // read their own intent; null if nothing started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsShowsAndClearsCacheAndTempSizes() throws Exception {
        // Empties the app cache first so the expected size counts only the files written here.
        for (File f : app.getCacheDir().listFiles()) f.delete();
        write(app.getCacheDir(), "a", 1000);
        write(folder(R.string.cache_external_storage_folder), "b", 500);
        write(folder(R.string.wallpaper_external_storage_folder), "w.png", 1200);
        write(folder(R.string.iconrequest_external_storage_folder), "r.zip", 300);
        MainActivity activity = open(3);

        // Expected 1.5 kB is the 1000-byte file in the cache directory plus the 500-byte file in
        // the external cache folder.
        assertEquals("Current Cache Size 1.5 kB", text(activity, R.id.cachetext));
        // Expected 1.5 kB is the wallpaper file (1200 bytes) plus the icon request zip (300
        // bytes).
        assertEquals("Current Temp Size 1.5 kB", text(activity, R.id.appdirectorytext));

        activity.findViewById(R.id.cachebutton).performClick();
        assertEquals("Cache Cleared Successfully", ShadowToast.getTextOfLatestToast());
        // After clearing, the old label is hidden and a separate updated label shows the new size.
        assertEquals(View.GONE, activity.findViewById(R.id.cachetext).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cachetextupdated).getVisibility());
        assertEquals("0 B", text(activity, R.id.cachetextupdated));
        assertFalse(new File(app.getCacheDir(), "a").exists());

        activity.findViewById(R.id.appdirectorybutton).performClick();
        assertEquals("Temp Cleared Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("0 B", text(activity, R.id.appdirectorytextupdated));
        // Clearing temp removes the wallpaper and icon request folders themselves, not just their
        // contents.
        assertFalse(folder(R.string.wallpaper_external_storage_folder).exists());
        assertFalse(folder(R.string.iconrequest_external_storage_folder).exists());
    }

    @Test
    public void themeRowOpensDialogAndChoiceRestartsInThatTheme() {
        // Saves theme position 1 before start so the dialog can be checked to open with that row
        // selected.
        app.getSharedPreferences("app_theme", 0).edit().putInt("position", 1).commit();
        MainActivity activity = open(3);
        ListView themeApp = (ListView) activity.findViewById(R.id.listview_theme_app);
        themeApp.performItemClick(null, 0, 0);
        idle();

        ThemeRadioDialog dialog = (ThemeRadioDialog) activity.getFragmentManager().findFragmentByTag("app_theme_radio");
        ListView choices = ((AlertDialog) dialog.getDialog()).getListView();
        assertEquals(4, choices.getAdapter().getCount());
        assertEquals(1, choices.getCheckedItemPosition());

        // Picking row 2 must save the position, finish this activity and start a new MainActivity.
        choices.performItemClick(null, 2, 2);
        idle();
        assertEquals(2, app.getSharedPreferences("app_theme", 0).getInt("position", -1));
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // Building the restarted activity from the captured intent shows that position 2 applies
        // the AppTheme_Light style.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(R.style.AppTheme_Light, (int) shadowOf(restarted).callGetThemeResId());
    }

    @Test
    public void changelogRowOpensTheChangelog() {
        MainActivity activity = open(3);
        // Confirms no "Dialog" fragment exists yet, so the later check proves the row click added
        // it.
        assertNull(activity.getFragmentManager().findFragmentByTag("Dialog"));
        ((ListView) activity.findViewById(R.id.listview_theme)).performItemClick(null, 0, 0);
        idle();
        assertTrue(activity.getFragmentManager().findFragmentByTag("Dialog") instanceof ChangelogDialog);
    }

    @Test
    public void contactSendsTheMessageAndOpensItsLinks() {
        MainActivity activity = open(1);
        EditText field = (EditText) activity.findViewById(R.id.editText);
        field.setText("Icons look great");

        Intent chooser = clickAndGetStarted(activity, R.id.button);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {app.getString(R.string.app_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Theme Support for " + app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Icons look great", mail.getStringExtra(Intent.EXTRA_TEXT));
        // The message field is cleared once the message is sent.
        assertEquals("", field.getText().toString());

        // Buttons and URL resources are paired by index, so both arrays must keep the same length
        // and order.
        int[] buttons = {R.id.website, R.id.gplus, R.id.twitter, R.id.blog};
        int[] urls = {R.string.app_website, R.string.app_gplus, R.string.app_twitter, R.string.app_blog};
        for (int i = 0; i < buttons.length; i++) {
            Intent view = clickAndGetStarted(activity, buttons[i]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(app.getString(urls[i]), view.getDataString());
        }
    }

    @Test
    public void aboutShowsItsScreenAndOpensItsLinks() {
        MainActivity activity = open(2);
        assertNotNull(activity.getFragmentManager().findFragmentByTag("AboutFrag"));
        // The version label reads "1.0".
        assertEquals("1.0", text(activity, R.id.about_version));

        assertEquals("https://plus.google.com/+ExampleDev/posts", clickAndGetStarted(activity, R.id.about_gplus).getDataString());
        assertEquals("market://search?q=pub:ExampleDev", clickAndGetStarted(activity, R.id.about_playstore).getDataString());
        assertEquals("http://www.twitter.com/exampledev", clickAndGetStarted(activity, R.id.about_twitter).getDataString());
        // with no store app on the device
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for intents that
        // nothing resolves, so this click must end in the toast instead of starting an activity.
        activity.findViewById(R.id.about_playstore).performClick();
        assertEquals("Cannot Find Play Store to open", ShadowToast.getTextOfLatestToast());
    }
}
