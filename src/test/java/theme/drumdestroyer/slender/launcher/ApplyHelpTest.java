/*
 * Robolectric tests of two drawer screens. The Apply screen should list every launcher in a fixed
 * order, each marked installed or not according to the shadow package manager. Tapping an
 * installed launcher's card should send that launcher's theme intent or broadcast. Tapping a
 * missing one should open a dialog that leads to its Play Store page. The Help screen should show,
 * for each launcher, a header, a description and a collapsed area that expands into that
 * launcher's instructions.
 */
package theme.drumdestroyer.slender.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static theme.drumdestroyer.slender.launcher.AppTests.idle;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyHelpTest {

    /**
     * The order matches the card order on the Apply screen. Each key also builds resource names:
     * "apply"+key, "apply"+key+"details", "about"+key+"1", and the ids "launcherdescription"+key
     * and "header_expand_custom_area_"+key.
     */
    private static final String[] KEYS = {"action", "adw", "apex", "atom", "aviate", "go", "inspire",
            "kklauncher", "next", "nova", "smart", "solo", "tsf", "themer"};

    private Application app;

    @Before
    public void licensed() {
        // Each test starts licensed, so MainActivity gets past the licence check to its drawer.
        app = AppTests.licensed();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registering a package with only its name in the shadow package manager is enough for the
        // app to count that launcher as installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private String string(String name) {
        // Resolves a string from a name built at run time. An unknown name gives identifier 0, and
        // getString then throws, which fails the test.
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** Starts the app and opens a left-drawer row (2 Apply, 6 Help). */
    private static MainActivity open(int row) {
        // The first idle lets the startup's posted work run. The second lets the drawer click's
        // screen change take effect before the caller looks for views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.drawerList.performItemClick(null, row, row);
        idle();
        return activity;
    }

    private static void tapCard(MainActivity activity, int index) {
        // Both screens of tapCard's callers put their cards in the same cardsList view.
        ListView list = (ListView) activity.findViewById(R.id.cardsList);
        list.performItemClick(null, index, index);
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void applyListsTheLaunchersInOrderWithTheirInstalledState() {
        // These two packages stand for Nova and Smart, the only keys the loop below expects to be
        // labelled "Installed".
        install("com.teslacoilsw.launcher");
        install("ginlemon.flowerpro");
        MainActivity activity = open(2);
        ListView list = (ListView) activity.findViewById(R.id.cardsList);
        // The expected count is the 14 keys.
        assertEquals(KEYS.length, list.getAdapter().getCount());
        for (int i = 0; i < KEYS.length; i++) {
            View card = list.getAdapter().getView(i, null, list);
            assertEquals(string("apply" + KEYS[i]), text(card, R.id.card_title));
            assertEquals(string("apply" + KEYS[i] + "details"), text(card, R.id.card_details));
            boolean installed = KEYS[i].equals("nova") || KEYS[i].equals("smart");
            // The key is passed as the assertion message, so a failure names the launcher.
            assertEquals(KEYS[i], installed ? "Installed" : "Not Installed", text(card, R.id.card_label));
        }
    }

    @Test
    public void tapOnInstalledApexStartsItsThemeAction() {
        install("com.anddoes.launcher");
        MainActivity activity = open(2);
        // Index 2 is apex in KEYS.
        tapCard(activity, 2);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.anddoes.launcher.SET_THEME", started.getAction());
        assertEquals(app.getPackageName(), started.getStringExtra("com.anddoes.launcher.THEME_PACKAGE_NAME"));
        assertEquals(app.getString(R.string.applyapextoast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnInstalledGoSendsItsThemeBroadcast() {
        install("com.gau.go.launcherex");
        MainActivity activity = open(2);
        // Index 5 is go. The loop keeps the last broadcast with the theme action. If none was
        // sent, sent stays null and the next line fails the test.
        tapCard(activity, 5);
        Intent sent = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.gau.go.launcherex.MyThemes.mythemeaction".equals(intent.getAction())) sent = intent;
        }
        assertEquals(1, sent.getIntExtra("type", 0));
        assertEquals(app.getPackageName(), sent.getStringExtra("pkgname"));
    }

    @Test
    public void tapOnInstalledAdwSendsTheThemeThroughAdwAction() {
        install("org.adwfreak.launcher");
        MainActivity activity = open(2);
        // Index 1 is adw. The installed package is the adwfreak one, yet the expected action and
        // extra use the org.adw.launcher names.
        tapCard(activity, 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("org.adw.launcher.SET_THEME", started.getAction());
        assertEquals(app.getPackageName(), started.getStringExtra("org.adw.launcher.theme.NAME"));
    }

    @Test
    public void missingAdwOffersBothVariants() {
        MainActivity activity = open(2);
        // With no ADW package installed, the tap asks which variant to install. The negative
        // button is expected to lead to the adwfreak store page.
        tapCard(activity, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.whichtoinstall), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("https://play.google.com/store/apps/details?id=org.adwfreak.launcher",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void missingLauncherDialogYesOpensStorePage() {
        MainActivity activity = open(2);
        // Index 9 is nova, which is not installed in this test.
        tapCard(activity, 9);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.novanotfound), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.teslacoilsw.launcher", started.getDataString());
    }

    @Test
    public void storePageWithoutAStoreShowsToast() {
        MainActivity activity = open(2);
        // With checkActivities on, starting an intent that no activity resolves throws. The store
        // intent therefore fails, and the test expects a toast instead.
        shadowOf(app).checkActivities(true);
        // Index 13 is themer.
        tapCard(activity, 13);
        assertEquals("Cannot Find Play Store to open", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpShowsEachLauncherCardWithHeaderAndDescription() {
        // Row 6 opens Help.
        MainActivity activity = open(6);
        for (String key : KEYS) {
            // Descriptions are searched from the activity's content root rather than inside the
            // header card.
            assertEquals(string("about" + key + "1"), text(activity.findViewById(android.R.id.content), id("launcherdescription" + key)));
            View card = activity.findViewById(id("header_expand_custom_area_" + key));
            assertEquals(string("apply" + key), text(card, R.id.header_card1));
            // Every instruction area starts collapsed.
            assertEquals(View.GONE, card.findViewById(R.id.card_expand_frame).getVisibility());
        }
    }

    @Test
    public void openingTheExpandAreaShowsTheLaunchersInstructions() {
        MainActivity activity = open(6);
        View nova = activity.findViewById(R.id.header_expand_custom_area_nova);
        nova.findViewById(R.id.card_expand_button).performClick();
        assertEquals(View.VISIBLE, nova.findViewById(R.id.card_expand_frame).getVisibility());
        assertEquals(app.getString(R.string.use), text(nova, R.id.expand_text1));
        assertEquals(app.getString(R.string.usenova_dock), text(nova, R.id.expand_text3));
        assertEquals(app.getString(R.string.usenova_folder), text(nova, R.id.expand_text7));
        assertEquals(app.getString(R.string.usenova_icons), text(nova, R.id.expand_text9));
        // Nova's card hides the tenth line but keeps its space (INVISIBLE), while the action card
        // below fills it with a note.
        assertEquals(View.INVISIBLE, nova.findViewById(R.id.expand_text10).getVisibility());

        View action = activity.findViewById(R.id.header_expand_custom_area_action);
        action.findViewById(R.id.card_expand_button).performClick();
        assertEquals(app.getString(R.string.use_change_na), text(action, R.id.expand_text3));
        assertEquals(app.getString(R.string.useaction_icons_note), text(action, R.id.expand_text10));
        assertEquals(View.VISIBLE, action.findViewById(R.id.expand_text10).getVisibility());

        // Themer's header gets no expand button.
        View themer = activity.findViewById(R.id.header_expand_custom_area_themer);
        assertEquals(View.GONE, themer.findViewById(R.id.card_expand_button).getVisibility());
    }
}
