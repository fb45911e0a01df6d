/*
 * Tests the wallpaper screens against a WallpaperServer started per test, with JsonRequests.client
 * swapped for a client that rewrites the app's fixed port to that server's port. The client,
 * WallpaperState flags and MainActivity.wallpaperCache are static and outlive a test, so @Before
 * resets them and @After restores the client and stops the server. Tests wait with waitFor, which
 * mixes real sleeps, letting network threads work, with main-looper time, letting their callbacks
 * run. The flow goes: manifest loaded, drawer row 3 opens the "WallpaperFrag" grid, a thumbnail
 * opens "WallpaperFullFrag", then options-menu Save, Apply or Exit, with Apply starting
 * CropImageActivity.
 */
package theme.drumdestroyer.slender.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Fragment;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.Menu;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.network.http.client.AsyncClient;
import com.network.http.client.ResponseHandler;

import server.WallpaperServer;
import theme.drumdestroyer.slender.launcher.util.prefs.WallpaperState;
import theme.drumdestroyer.slender.launcher.wallpaper.core.Wallpaper;
import theme.drumdestroyer.slender.launcher.wallpaper.core.JsonRequests;
import theme.drumdestroyer.slender.launcher.wallpaper.core.crop.CropImageActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

    /**
     * Launch action that sends MainActivity straight to the wallpaper path.
     */
    private static final String SET_WALLPAPER = "android.intent.action.SET_WALLPAPER";
    private AsyncClient appClient;
    /**
     * Set by serverUp; the rewriting client reads it on each request, so it may be created before
     * the server starts.
     */
    private int port;

    @Before
    public void licensed() {
        AppTests.licensed();
        // Static wallpaper state is reset so a value left by an earlier test cannot change this
        // one's flow.
        WallpaperState.setWallpaperLoad(true);
        WallpaperState.setWallBackPressed(false);
        MainActivity.wallpaperCache = null;
        // the app's manifest URL names the stand-in's fixed port; point its client at this test's own server
        appClient = JsonRequests.client;
        JsonRequests.client = new AsyncClient() {
            @Override
            public void get(Context context, String url, ResponseHandler handler) {
                // Only URLs containing ":" + PORT + "/" change; any other URL is passed through as
                // is.
                super.get(context, url.replace(":" + WallpaperServer.PORT + "/", ":" + port + "/"), handler);
            }
        };
    }

    @After
    public void stopServer() {
        // Runs even after a failed test, so the server and static client never leak into the next
        // test.
        WallpaperServer.stop();
        JsonRequests.client = appClient;
    }

    private void serverUp() throws Exception {
        // The server's URL gives the port chosen at start.
        port = Uri.parse(WallpaperServer.start(0)).getPort();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 25 ms real sleep and 50 ms of looper time: about 10 s of wall time
        // and 20 s of simulated time.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Checked once more after the loop, so a condition that never becomes true fails the test
        // here.
        assertTrue(condition.getAsBoolean());
    }

    private static Fragment shown(Activity activity, String tag) {
        // Advances the looper first so pending fragment transactions are committed before the tag
        // lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    /** Licensed start with the stand-in server up, then the drawer's Wallpaper row once the manifest is in. */
    private MainActivity grid() throws Exception {
        serverUp();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the manifest, so the drawer click opens the grid rather than a wait dialog.
        waitFor(WallpaperState::getWallpaperReady);
        activity.drawerList.performItemClick(null, 3, 3);
        return activity;
    }

    /** Whether a decoded JPEG pixel is the stand-in's solid colour. */
    private static boolean near(int pixel, int rgb) {
        // JPEG compression shifts colours slightly, so each channel may differ by up to 7; a
        // channel off by 8 or more fails.
        return Math.abs(Color.red(pixel) - Color.red(rgb)) < 8 && Math.abs(Color.green(pixel) - Color.green(rgb)) < 8
                && Math.abs(Color.blue(pixel) - Color.blue(rgb)) < 8;
    }

    private static void menu(Activity activity, int id) {
        // Builds the menu the way the framework would, by letting the activity create and prepare
        // it, then selects the item whose id is given.
        Menu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
    }

    /** Taps the first thumbnail ("Ember" of the "All" category) and waits for the full image. */
    private static Fragment fullView(MainActivity activity) throws Exception {
        GridView grid = (GridView) shown(activity, "WallpaperFrag").getView().findViewById(R.id.grid);
        // Passes the real first child as the clicked view, as a tap on it would.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Fragment full = shown(activity, "WallpaperFullFrag");
        assertNotNull(full);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Grabbing Wall From Cloud", shadowOf(progress).getMessage());
        ImageView image = (ImageView) activity.findViewById(R.id.wp_image);
        // Done only when the progress dialog has closed and the image shows a decoded bitmap in
        // the expected colour.
        waitFor(() -> !progress.isShowing() && image.getDrawable() instanceof BitmapDrawable
                && near(((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1), 0xC0392B));
        return full;
    }

    @Test
    public void drawerWallpaperShowsTheFirstCategoryThumbnails() throws Exception {
        MainActivity activity = grid();
        GridView grid = (GridView) shown(activity, "WallpaperFrag").getView().findViewById(R.id.grid);
        // two categories: "All" comes first and holds all four wallpapers
        assertEquals(4, grid.getAdapter().getCount());
        // The first grid cell's thumbnail is checked to load as a bitmap of the expected colour.
        ImageView thumb = (ImageView) grid.getChildAt(0).findViewById(R.id.wp_thumb);
        waitFor(() -> thumb.getDrawable() instanceof BitmapDrawable
                && near(((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(1, 1), 0xC0392B));
    }

    @Test
    public void setWallpaperBeforeTheManifestWaitsThenOpensTheGrid() throws Exception {
        serverUp();
        // Built before any wait, so the manifest request is still pending while the activity
        // starts.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(SET_WALLPAPER)).setup().get();
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Initializing Wallpapers", shadowOf(wait).getMessage());
        waitFor(() -> shown(activity, "WallpaperFrag") != null);
        // The wait dialog is dismissed once the grid appears.
        assertFalse(wait.isShowing());
    }

    @Test
    public void aRotationBeforeTheManifestStillOpensTheGrid() throws Exception {
        serverUp();
        // Requests are stored instead of sent, so the test decides when and which responses
        // arrive.
        List<Runnable> held = new ArrayList<>();
        // Still the port-rewriting client, so a released request reaches the test server.
        AsyncClient served = JsonRequests.client;
        JsonRequests.client = new AsyncClient() {
            @Override
            public void get(Context context, String url, ResponseHandler handler) {
                held.add(() -> served.get(context, url, handler));
            }
        };
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().drawerList.performItemClick(null, 3, 3);
        // Recreating destroys the first activity and builds a new one while its manifest request
        // is still held.
        controller.recreate();
        // the manifest that the new screen asked for comes in first
        held.get(held.size() - 1).run();
        waitFor(() -> shown(controller.get(), "WallpaperFrag") != null);
    }

    @Test
    public void serverDownClosesTheWaitDialogWithoutCrash() throws Exception {
        serverUp();
        // Stopping the server right after start leaves the port with nothing listening, so every
        // request fails.
        WallpaperServer.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.drawerList.performItemClick(null, 3, 3);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        waitFor(() -> !wait.isShowing());
        assertNull(shown(activity, "WallpaperFrag"));
        // A failed load must leave the manifest marked not ready and the activity running.
        assertFalse(WallpaperState.getWallpaperReady());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void setWallpaperWithoutConnectionShowsNoConnection() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reports no connection to the app.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class, new Intent(SET_WALLPAPER)).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Connection Found.", shadowOf(dialog).getTitle());
    }

    @Test
    public void thumbnailOpensTheFullViewAndExitAndBackReturn() throws Exception {
        MainActivity activity = grid();
        fullView(activity);
        assertEquals("Ember", activity.getActionBar().getTitle().toString());
        // Exit returns from the full view to the grid; the back key below must do the same.
        menu(activity, 3); // Exit
        assertNotNull(shown(activity, "WallpaperFrag"));
        assertNull(shown(activity, "WallpaperFullFrag"));
        fullView(activity);
        activity.onBackPressed();
        assertNotNull(shown(activity, "WallpaperFrag"));
        assertNull(shown(activity, "WallpaperFullFrag"));
    }

    @Test
    public void theFullViewComesBackAfterARotationWithoutItsBitmapInTheSavedState() throws Exception {
        serverUp();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(WallpaperState::getWallpaperReady);
        controller.get().drawerList.performItemClick(null, 3, 3);
        fullView(controller.get());
        Bundle state = new Bundle();
        // Captures the state the activity would hand to the system on rotation.
        controller.saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // under the binder's 1 MB transaction limit
        assertTrue(parcel.dataSize() < 500_000);
        parcel.recycle();
        // The recreated screen must keep the title and fetch the image again, since the bitmap was
        // not saved.
        controller.recreate();
        assertEquals("Ember", controller.get().getActionBar().getTitle().toString());
        ImageView image = (ImageView) controller.get().findViewById(R.id.wp_image);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && near(((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1), 0xC0392B));
    }

    @Test
    public void saveWritesTheJpegIntoTheWallpaperFolder() throws Exception {
        MainActivity activity = grid();
        fullView(activity);
        File file = new File(Environment.getExternalStorageDirectory(), "LauncherThemes/Slender/Wallpapers/Ember.jpg");
        // Deleted first, so the width check reads the file this save wrote.
        file.delete();
        menu(activity, 0); // Save
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wallpaper Saved To, " + file + "!", ShadowToast.getTextOfLatestToast());
        // A width of 1080 shows the JPEG was saved at the downloaded image's size.
        assertEquals(1080, ImageIO.read(file).getWidth());
    }

    @Test
    public void applyCropsAndSetsTheWallpaper() throws Exception {
        MainActivity activity = grid();
        fullView(activity);
        menu(activity, 2); // Apply
        // Applying writes the JPEG off the main thread, so the test waits until the crop activity
        // has been started for a result.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ProgressDialog cropProgress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Getting Wallpaper Ready for Crop", shadowOf(cropProgress).getMessage());
        assertFalse(cropProgress.isShowing());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The crop must be started with request code 6709.
        assertEquals(6709, started.requestCode);
        Intent crop = started.intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // Source and output share the wallpaper name, the output with a "_crop" suffix.
        assertTrue(crop.getData().getPath().endsWith("/Ember.jpg"));
        Uri output = crop.getParcelableExtra("output");
        assertTrue(output.getPath().endsWith("/Ember_crop.jpg"));
        // the default test screen is normal mdpi: the small wallpaper size
        assertEquals(480, crop.getIntExtra("aspect_x", 0));
        assertEquals(800, crop.getIntExtra("max_y", 0));

        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // Tapping done writes the crop and sets the wallpaper before the assertions read them.
        cropper.findViewById(R.id.crop_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        BufferedImage written = ImageIO.read(new File(output.getPath()));
        assertEquals(480, written.getWidth());
        assertEquals(800, written.getHeight());
        // The system wallpaper slot now holds a bitmap.
        assertNotNull(shadowOf(WallpaperManager.getInstance(cropper)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void aWallpaperTheServerLacksClosesTheLoadDialog() throws Exception {
        serverUp();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Built by hand and passed straight to onWallpaperSelected, skipping the grid and the
        // manifest.
        Wallpaper missing = new Wallpaper();
        missing.name = "Missing";
        missing.url = "http://127.0.0.1:" + port + "/wallpapers/missing.jpg"; // 404
        activity.onWallpaperSelected(missing);
        assertNotNull(shown(activity, "WallpaperFullFrag"));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Grabbing Wall From Cloud", shadowOf(progress).getMessage());
        waitFor(() -> !progress.isShowing());
    }

    @Test
    public void applyThatCannotWriteShowsTheErrorToastAndNoCrop() throws Exception {
        MainActivity activity = grid();
        fullView(activity);
        // a plain file where the wallpaper folder must be created, so writing the JPEG fails
        File folder = new File(Environment.getExternalStorageDirectory(), "LauncherThemes/Slender/Wallpapers");
        // Creates the parent folders only, so createNewFile below can make a plain file at the
        // folder's path.
        folder.getParentFile().mkdirs();
        // createNewFile returns true only when it made a new file, so the test fails here if
        // something already exists at that path.
        assertTrue(folder.createNewFile());
        // Remembered so the wait below needs a newer dialog (the crop progress) that has also
        // closed.
        Dialog loading = ShadowDialog.getLatestDialog();
        menu(activity, 2); // Apply
        waitFor(() -> ShadowDialog.getLatestDialog() != loading && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Something Went Wrong, Please Try Again!", ShadowToast.getTextOfLatestToast());
        // No crop activity is started after the failed write.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cropFramesTheAskedAspectAndScalesDownToTheMaximum() throws Exception {
        File source = File.createTempFile("midnight", ".jpg");
        // The path is relative to the working directory; the copy keeps the source file untouched.
        Files.copy(new File("stubs/data/wallpapers/midnight.jpg").toPath(), source.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Output sits beside the temp copy and is written by the crop.
        File output = new File(source.getPath() + "_crop.jpg");
        // a 1920x1080 source framed at 9:16 gives 607x1080, scaled down to fit 270x400
        Intent intent = new Intent().setData(Uri.fromFile(source)).putExtra("output", Uri.fromFile(output))
                .putExtra("aspect_x", 9).putExtra("aspect_y", 16).putExtra("max_x", 270).putExtra("max_y", 400);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        cropper.findViewById(R.id.crop_done).performClick();
        BufferedImage written = ImageIO.read(output);
        // 9:16 at full height 1080 is 1080 * 9 / 16 = 607.5, or 607 wide; fitting 270x400 scales
        // by the smaller of 270/607 and 400/1080, which is 400/1080, giving 607 * 400 / 1080 ≈ 225
        // by 400.
        assertEquals(225, written.getWidth());
        assertEquals(400, written.getHeight());
    }
}
