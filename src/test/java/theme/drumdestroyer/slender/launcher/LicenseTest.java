/*
 * Drives MainActivity on a copy with no licence and checks what the refusal does. Each test builds
 * the activity, then uses awaitDialog to poll the main looper until the refusal dialog shows. The
 * tests then press its buttons, idle the looper again and inspect started intents, the finishing
 * state, the fragment tagged LicenseFrag and the saved license_check flag.
 */
package theme.drumdestroyer.slender.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import theme.drumdestroyer.slender.launcher.fragment.LicenseFragment;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {

    private MainActivity start() {
        // setup() takes the activity through its whole start, so the licence fragment is already
        // attached when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Idles the main looper until the licence answer (from a background thread) has shown a dialog. */
    private AlertDialog awaitDialog() throws InterruptedException {
        // Up to 500 rounds of idling plus a 10 ms sleep gives about five seconds of waiting before
        // the test fails; the sleep leaves the background check time to post its answer.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Only a dialog that is still showing counts, so a dismissed earlier dialog is never
            // returned as the answer.
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no licence dialog shown");
    }

    private Fragment licenseFragment(MainActivity activity) {
        return activity.getFragmentManager().findFragmentByTag("LicenseFrag");
    }

    @Test
    public void freshStartShowsLicenseFragmentThenBuyDialog() throws Exception {
        MainActivity activity = start();
        assertTrue(licenseFragment(activity) instanceof LicenseFragment);

        AlertDialog dialog = awaitDialog();
        assertEquals(activity.getString(R.string.unlicensed_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.unlicensed_dialog_body), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.buy_button), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(activity.getString(R.string.quit_button), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The refusal leaves the check in force.
        assertFalse(activity.getSharedPreferences("PREFERENCE", 0).getBoolean("license_check", false));
    }

    @Test
    public void buyOpensStorePageAndFinishes() throws Exception {
        MainActivity activity = start();
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click lets its handler run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link is built from the app's own package name.
        assertEquals("http://market.android.com/details?id=" + activity.getPackageName(), intent.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitFinishes() throws Exception {
        MainActivity activity = start();
        awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // Quit must finish without starting any other activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void retryDialogShowsLicenseFragmentAgain() throws Exception {
        MainActivity activity = start();
        Fragment first = licenseFragment(activity);
        // The first dialog is dismissed so that the later lookup of the latest dialog finds the
        // retry prompt instead.
        awaitDialog().dismiss();

        // Dialog id 1 is the retry prompt, which showDialog builds through the activity's
        // onCreateDialog.
        activity.showDialog(1);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.unlicensed_dialog_retry_body), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.retry_button), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Retry replaces the licence fragment with a new instance, which assertNotSame checks
        // below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment second = licenseFragment(activity);
        assertTrue(second instanceof LicenseFragment);
        assertNotSame(first, second);
        // The new fragment checks again and is refused again.
        assertEquals(activity.getString(R.string.unlicensed_dialog_body), shadowOf(awaitDialog()).getMessage().toString());
    }

    @Test
    public void pickerIntentOnAnUnlicensedCopyShowsOnlyTheRefusal() throws Exception {
        // An icon-pick request, delivered at launch and again through onNewIntent, must not reach
        // the icon screen or return a result while the copy is unlicensed.
        Intent pick = new Intent("org.adw.launcher.icons.ACTION_PICK_ICON");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, pick).setup().get();
        activity.onNewIntent(pick);

        assertEquals(activity.getString(R.string.unlicensed_dialog_body), shadowOf(awaitDialog()).getMessage().toString());
        assertTrue(licenseFragment(activity) instanceof LicenseFragment);
        assertNull(activity.getFragmentManager().findFragmentByTag("IconsFrag"));
        assertNull(shadowOf(activity).getResultIntent());
    }
}
