/*
 * Exercises the licensed main screen: its home buttons, both navigation drawers, store links, back
 * handling and start-up file export. The @Before hook keeps the Application returned by
 * AppTests.licensed so tests can reach preferences, assets, strings and system services. start()
 * builds MainActivity and idles so fragment changes land. Helpers click drawer rows, read row
 * titles and advance drawer slides with settle. Each test then asserts on fragment tags, action
 * bar titles, started intents, toasts or dialogs.
 */
package theme.drumdestroyer.slender.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static theme.drumdestroyer.slender.launcher.AppTests.idle;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import theme.drumdestroyer.slender.launcher.fragment.HomeFragment;
import theme.drumdestroyer.slender.launcher.fragment.ScreensFragment;
import theme.drumdestroyer.slender.launcher.fragment.drawer.DrawerItem;
import theme.drumdestroyer.slender.launcher.welcome.WelcomeBase;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Application app;

    @Before
    public void licensed() {
        app = AppTests.licensed();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after setup lets the first fragment transaction commit, so HomeFrag can be looked
        // up straight away.
        idle();
        return activity;
    }

    /** Robolectric does not draw, so the drawer's slide is driven here. */
    private static void settle(MainActivity activity) {
        // Twenty 50 ms steps run one second of looper time, each followed by computeScroll so the
        // drawer advances; without this a drawer could stay half open and isDrawerOpen would stay
        // false.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.drawerLayout.computeScroll();
        }
    }

    private static void click(ListView list, int position) {
        // The row view is null and the position doubles as the row id; idle then commits whatever
        // fragment the click puts in place.
        list.performItemClick(null, position, position);
        idle();
    }

    private static String titles(ListView list) {
        // Appends every row's title followed by '|', so rows Header and Home give "Header|Home|"
        // and a whole drawer is compared as one string.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            s.append(((DrawerItem) list.getAdapter().getItem(i)).getTitle()).append('|');
        }
        return s.toString();
    }

    private static Intent nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appStartRunsWholeAndKeepsTheTrackingListener() throws Exception {
        assertSame(Typeface.DEFAULT, Typeface.MONOSPACE);
        // Listeners survive a collection, so opting out silences analytics.
        System.gc();
        System.runFinalization();
        // Tracking is switched on before the start so the tracker's hit count can be compared
        // across one activity start.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("trackingPreference", true).commit();
        try {
            int hits = ThemeApp.getTracker().hits.size();
            start();
            // An equal count means starting the screen recorded no hit.
            assertEquals(hits, ThemeApp.getTracker().hits.size());
        } finally {
            // Set back to false even when the assertion fails, so later tests start with the flag
            // off.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("trackingPreference", false).commit();
        }
    }

    /** A device where Themer is installed: its export folders exist, one with the pack's zip in it. */
    public static class ThemerInstalledApp extends ThemeApp {
        @Override
        public void onCreate() {
            try {
                // The export folders are created before super.onCreate, so the app's start finds
                // both folders and a zip already present.
                File exported = new File(Environment.getExternalStorageDirectory(), "MyColorScreen/Themer/Exported");
                new File(exported, "thumbs").mkdirs();
                new File(exported, "zip").mkdirs();
                // A marker file whose "kept" contents show whether start-up overwrote it.
                Files.write(new File(exported, "zip/Drumdestroyer_Clean.zip").toPath(), "kept".getBytes(StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            super.onCreate();
        }
    }

    @Test
    @Config(application = ThemerInstalledApp.class)
    public void startExportsTheThemerFilesAndKeepsOnesAlreadyThere() throws Exception {
        // No activity is started here, so the files are checked as application setup left them.
        File exported = new File(Environment.getExternalStorageDirectory(), "MyColorScreen/Themer/Exported");
        try (InputStream thumb = app.getAssets().open("thumbs/Drumdestroyer_Clean.png")) {
            // The exported thumbnail must match the bundled asset byte for byte.
            assertArrayEquals(thumb.readAllBytes(), Files.readAllBytes(new File(exported, "thumbs/Drumdestroyer_Clean.png").toPath()));
        }
        // The zip written beforehand still holds "kept", so an existing file is left in place.
        assertEquals("kept", new String(Files.readAllBytes(new File(exported, "zip/Drumdestroyer_Clean.zip").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void startShowsHomeWithBothDrawers() {
        MainActivity activity = start();
        assertTrue(activity.getFragmentManager().findFragmentByTag("HomeFrag") instanceof HomeFragment);
        assertNotNull(activity.findViewById(R.id.button1));
        // Position 0 is the header row, so Home at position 1 is the checked row after start.
        assertEquals(1, activity.drawerList.getCheckedItemPosition());
        assertEquals("Header|Home|Apply|Wallpaper|Icons|Request Icons|Help|", titles(activity.drawerList));
        assertEquals("Header|Contact|About|Settings|Rate Theme|More Themes|Comments|", titles(activity.rightDrawerList));
    }

    @Test
    public void drawerItemsShowTheirScreens() {
        MainActivity activity = start();
        // Each entry is {position, fragment tag, action bar title}; position 3, Wallpaper, is left
        // out because it depends on the network and has its own test.
        String[][] left = {{"1", "HomeFrag", "Home"}, {"2", "LauncherFrag", "Apply"}, {"4", "IconsFrag", "Icons"},
                {"5", "IconRequestFrag", "Request Icons"}, {"6", "HelpFrag", "Help"}};
        for (String[] item : left) {
            int position = Integer.parseInt(item[0]);
            click(activity.drawerList, position);
            assertNotNull(item[1], activity.getFragmentManager().findFragmentByTag(item[1]));
            assertEquals(item[2], activity.getActionBar().getTitle());
            assertEquals(position, activity.drawerList.getCheckedItemPosition());
        }
        // Right drawer rows 1 to 3 open screens; rows 4 to 6 start intents and are covered by the
        // store link tests.
        String[][] right = {{"1", "ContactFrag", "Contact"}, {"2", "AboutFrag", "About"}, {"3", "SettingsFrag", "Settings"}};
        for (String[] item : right) {
            int position = Integer.parseInt(item[0]);
            click(activity.rightDrawerList, position);
            assertNotNull(item[1], activity.getFragmentManager().findFragmentByTag(item[1]));
            assertEquals(item[2], activity.getActionBar().getTitle());
            assertEquals(position, activity.rightDrawerList.getCheckedItemPosition());
        }
    }

    @Test
    public void wallpaperWithoutConnectionShowsDialog() {
        MainActivity activity = start();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the wallpaper row treats as no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(activity.drawerList, 3);
        assertEquals("No Connection Found.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void storeLinksSendViewIntents() {
        MainActivity activity = start();
        // urls[i] belongs to right drawer row 4 + i: row 4 Rate Theme, row 5 More Themes, row 6
        // Comments.
        String[] urls = {"market://details?id=" + app.getPackageName(),
                "https://play.google.com/store/apps/developer?id=" + app.getString(R.string.authorName),
                app.getString(R.string.app_comments)};
        for (int i = 0; i < 3; i++) {
            click(activity.rightDrawerList, 4 + i);
            Intent intent = nextStarted(activity);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    @Test
    public void storeLinkWithoutStoreAppShowsToast() {
        MainActivity activity = start();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, so the store link has to fall back to its toast.
        shadowOf(app).checkActivities(true);
        click(activity.rightDrawerList, 4);
        assertEquals("Cannot Find Play Store to open", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceLeavesOnceDoesNot() {
        MainActivity activity = start();
        // A single press only warns and leaves the activity running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.back_twice), ShadowToast.getTextOfLatestToast());
        // After two seconds the first press no longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This press starts a new window, and the press after it, inside that window, finishes the
        // activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeArrowsMenuAndNavigationTourMoveTheDrawers() {
        MainActivity activity = start();
        // The title is set so the test can see it replaced by originalTitle while a drawer is open
        // and restored once it closes.
        activity.setTitle("Home");
        activity.findViewById(R.id.drawer_arrow_left).performClick();
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(activity.drawerList));
        assertEquals(activity.originalTitle, activity.getActionBar().getTitle());
        activity.drawerLayout.closeDrawer(activity.drawerList);
        settle(activity);
        assertEquals("Home", activity.getActionBar().getTitle());
        activity.findViewById(R.id.drawer_arrow_right).performClick();
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(activity.rightDrawerList));
        // The drawer menu item toggles the right drawer: this click closes it and the next one
        // opens it again.
        shadowOf(activity).clickMenuItem(R.id.menu_item_drawer);
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(activity.rightDrawerList));
        shadowOf(activity).clickMenuItem(R.id.menu_item_drawer);
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(activity.rightDrawerList));
        activity.drawerLayout.closeDrawer(activity.rightDrawerList);
        settle(activity);
        // The home screen's button2 toggles the left drawer, opening it on the first click and
        // closing it on the second.
        View tour = activity.findViewById(R.id.button2);
        tour.performClick();
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(activity.drawerList));
        tour.performClick();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(activity.drawerList));
    }

    @Test
    public void homeButtonsOpenTourStorePagesAndScreens() {
        MainActivity activity = start();
        // Buttons 1, 3 and 5 start activities, read back with nextStarted; button 4 swaps the
        // fragment, so it needs an idle before the lookup.
        activity.findViewById(R.id.button1).performClick();
        assertEquals(WelcomeBase.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.button3).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=net.nurik.roman.muzei", nextStarted(activity).getDataString());
        activity.findViewById(R.id.button5).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getString(R.string.card5_package_name),
                nextStarted(activity).getDataString());
        activity.findViewById(R.id.button4).performClick();
        idle();
        assertTrue(activity.getFragmentManager().findFragmentByTag("ScreensFrag") instanceof ScreensFragment);
    }

    @Test
    public void applyListStartsBelowTheActionBarOnTheDefaultTheme() {
        MainActivity activity = start();
        click(activity.drawerList, 2);
        // action_bar_container is a platform id in the android package, so it is looked up by
        // name.
        View bar = activity.findViewById(app.getResources().getIdentifier("action_bar_container", "id", "android"));
        int[] barAt = new int[2];
        int[] listAt = new int[2];
        bar.getLocationInWindow(barAt);
        activity.findViewById(R.id.cardsList).getLocationInWindow(listAt);
        // The height check stops an empty bar from passing; the list top must sit at or below the
        // bar's bottom, so a bar at y 0 with height 56 needs the list at y 56 or more.
        assertTrue(bar.getHeight() > 0 && listAt[1] >= barAt[1] + bar.getHeight());
    }
}
