/*
 * Robolectric tests of the Request Icons screen. Three fake launcher apps are used: one covered by
 * the bundled appfilter and two not. A local IconRequestServer receives the posts. Setup waits for
 * the process-wide icon load, then clears the static lists so the screen reads this test's apps.
 * Sending through the menu is expected to yield a chooser wrapping a mail intent, with a zip of
 * the selected apps' icons and a text listing them, plus one server post per launcher app.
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

import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import server.IconRequestServer;
import theme.drumdestroyer.slender.launcher.fragment.drawer.DrawerItem;
import theme.drumdestroyer.slender.launcher.icons.core.IconStore;
import theme.drumdestroyer.slender.launcher.util.AppFilterParser;
import theme.drumdestroyer.slender.launcher.util.InstalledApps;

@RunWith(RobolectricTestRunner.class)
public class IconRequestTest {

    private Application app;

    @Before
    public void licensedWithLauncherApps() throws Exception {
        app = AppTests.licensed();
        // The calculator is in res/raw/appfilter.xml; notes and maps are not.
        // Icons of both kinds: a bitmap, and a shape that is drawn onto one.
        BitmapDrawable bitmap = new BitmapDrawable(app.getResources(), Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        // Without setSize a GradientDrawable has no intrinsic size. 48x48 gives the shape real
        // dimensions to be drawn onto a bitmap.
        GradientDrawable shape = new GradientDrawable();
        shape.setSize(48, 48);
        addLauncherApp("com.android.calculator2", "com.android.calculator2.Calculator", "Calculator", bitmap);
        addLauncherApp("com.example.notes", "com.example.notes.NotesActivity", "Notes", bitmap);
        addLauncherApp("com.example.maps", "com.example.maps.MapActivity", "Maps", shape);
        // The lists load once per process: let the start's load finish, then have the screen
        // read this test's apps afresh.
        IconStore.loadTask.get(10, TimeUnit.SECONDS);
        IconStore.docks = null;
        AppFilterParser.componentNames.clear();
        InstalledApps.getInstalledApps().clear();
        // The URL from the server started on port 0 is stored as the request URL, so posts from
        // the app reach this test's server.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("icon_request_url", IconRequestServer.start(0)).commit();
    }

    @After
    public void stopServer() {
        // Stopping after every test frees the server so the next setup can start its own.
        IconRequestServer.stop();
    }

    private void addLauncherApp(String pkg, String cls, String label, Drawable icon) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.setApplicationIcon(pkg, icon);
        ComponentName name = new ComponentName(pkg, cls);
        // The label set on the shadow activity is what the cards and mail text show as the app's
        // name.
        pm.addActivityIfNotPresent(name).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // A MAIN/LAUNCHER filter is what makes the activity show up among the launcher apps the
        // screen queries.
        pm.addIntentFilterForActivity(name, filter);
    }

    private MainActivity openRequestIcons() {
        return openRequestIcons(Robolectric.buildActivity(MainActivity.class).setup());
    }

    private static MainActivity openRequestIcons(ActivityController<MainActivity> controller) {
        MainActivity activity = controller.get();
        idle();
        ListView drawer = activity.drawerList;
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            // The Request Icons row is found by its DrawerItem id, 105, instead of by a fixed
            // position.
            if (((DrawerItem) drawer.getAdapter().getItem(i)).getId() == 105) {
                drawer.performItemClick(null, i, i);
            }
        }
        idle();
        return activity;
    }

    private static ListView cards(MainActivity activity) {
        return (ListView) activity.findViewById(R.id.icon_request_card_listview);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** Taps the card of the app with this label (a tap toggles its selection). */
    private static void tap(ListView list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View card = list.getAdapter().getView(i, null, list);
            if (label.equals(text(card, R.id.icon_request_main_inner_title))) {
                card.performClick();
            }
        }
    }

    /** Sends through the menu and returns the mail intent inside the chooser. */
    private static Intent send(MainActivity activity) throws InterruptedException {
        // Sending works on a background thread, so the loop idles the main looper and sleeps 20
        // ms, up to 500 times. It returns as soon as any activity has started, and that activity
        // must be the chooser.
        shadowOf(activity).clickMenuItem(R.id.menu_send);
        for (int i = 0; i < 500; i++) {
            idle();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            if (chooser != null) {
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no mail chooser");
    }

    private static List<String> zipEntries(Intent mail) throws Exception {
        Uri zip = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The zip is named after the device and the Android release, for example
        // "<device>-<release>.zip".
        assertTrue(zip.getPath().endsWith("/" + Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip"));
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip.getPath()))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                names.add(e.getName());
            }
        }
        // The icon files themselves are removed once zipped.
        assertFalse(new File(new File(zip.getPath()).getParentFile(), "files").exists());
        return names;
    }

    @Test
    public void requestIconsListsOneCardPerAppTheAppfilterLacks() {
        // Calculator is in the appfilter, so only Notes and Maps should get cards.
        ListView list = cards(openRequestIcons());

        HashSet<String> shown = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View card = list.getAdapter().getView(i, null, list);
            shown.add(text(card, R.id.icon_request_main_inner_title) + " " + text(card, R.id.icon_request_main_inner_secondaryTitle)
                    + " " + text(card, R.id.icon_request_main_inner_classTitle));
            BitmapDrawable icon = (BitmapDrawable) ((ImageView) card.findViewById(R.id.card_thumbnail)).getDrawable();
            // Maps' icon was a shape, so a non-null bitmap here shows the shape was drawn onto
            // one.
            assertNotNull(icon.getBitmap());
        }
        assertEquals(new HashSet<>(Arrays.asList("Notes com.example.notes com.example.notes.NotesActivity",
                "Maps com.example.maps com.example.maps.MapActivity")), shown);
    }

    @Test
    public void sendingZipsAndMailsTheSelectedAppsAndPostsEachLauncherApp() throws Exception {
        MainActivity activity = openRequestIcons();
        // Cards start selected and a tap deselects, so after this only Notes is expected in the
        // mail and zip.
        tap(cards(activity), "Maps");

        Intent mail = send(activity);

        assertArrayEquals(new String[] {app.getString(R.string.app_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Icon Request for " + app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Notes\ncom.example.notes\ncom.example.notes.NotesActivity"));
        assertFalse(text, text.contains("Maps"));
        assertEquals(Arrays.asList("files/com.example.notes.NotesActivity.png"), zipEntries(mail));
        // The progress dialog was shown and is gone.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The fragment tagged DIALOG_ICON must be gone once sending finishes.
        assertNull(activity.getFragmentManager().findFragmentByTag("DIALOG_ICON"));

        // One post per launcher app (the three and the theme's own, covered or deselected too),
        // each with only its own fields.
        List<List<String>> posts = IconRequestServer.requests();
        assertEquals(4, posts.size());
        List<String> calculator = null;
        for (List<String> post : posts) {
            // The post is passed as the message so a wrong field count shows its contents.
            assertEquals(post.toString(), 7, post.size());
            if (post.contains("activity=com.android.calculator2")) {
                calculator = post;
            }
        }
        assertEquals(Arrays.asList("name=Calculator", "activity=com.android.calculator2", "class=com.android.calculator2.Calculator",
                "device=" + Build.DEVICE, "version=" + Build.VERSION.RELEASE, "theme=" + app.getString(R.string.app_name)),
                calculator.subList(0, 6));
        // The last field must be a date made of two digits, a word and four digits, separated by
        // hyphens.
        assertTrue(calculator.get(6), calculator.get(6).matches("date=\\d\\d-\\w+-\\d{4}"));
    }

    @Test
    public void aCardTappedAgainIsSentAgain() throws Exception {
        MainActivity activity = openRequestIcons();
        tap(cards(activity), "Maps");
        // A second tap selects Maps again, so both apps are expected in the zip.
        tap(cards(activity), "Maps");

        Intent mail = send(activity);

        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("com.example.maps.MapActivity"));
        assertEquals(new HashSet<>(Arrays.asList("files/com.example.notes.NotesActivity.png", "files/com.example.maps.MapActivity.png")),
                new HashSet<>(zipEntries(mail)));
    }

    @Test
    public void aCardDeselectedAfterARotationIsNotSent() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        openRequestIcons(controller);
        // Recreating the activity checks that a tap on the new activity's cards still changes what
        // gets sent.
        controller.recreate();
        idle();
        MainActivity activity = controller.get();
        tap(cards(activity), "Maps");

        Intent mail = send(activity);

        assertFalse(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Maps"));
        assertEquals(Arrays.asList("files/com.example.notes.NotesActivity.png"), zipEntries(mail));
    }

    @Test
    public void anUnreachableServerStillLeavesTheMail() throws Exception {
        // With the server stopped the posts cannot connect, and the mail must still carry both
        // apps' icons.
        IconRequestServer.stop();

        Intent mail = send(openRequestIcons());

        assertEquals(2, zipEntries(mail).size());
    }
}
