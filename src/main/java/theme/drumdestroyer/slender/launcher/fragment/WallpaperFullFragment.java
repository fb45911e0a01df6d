/*
 * Shows one wallpaper full screen and offers Save, Apply and Exit in the action bar. onAttach
 * takes the host activity as the callback. onActivityCreated reads a Wallpaper from the arguments
 * or saved state, sets the action bar title to its name and starts an asynchronous load. When that
 * load completes, FullImageListener calls updateTargetSize, which loads the image again at the
 * maximum size and derives croppedBitmap and the target size from the screen's size and density
 * buckets. SaveWallpaperTask and ApplyWallpaperTask read the package-private fields directly, and
 * the original title is put back on Exit or when the view is destroyed.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;

import theme.drumdestroyer.slender.launcher.ThemeApp;
import theme.drumdestroyer.slender.launcher.util.ScreenInfo;
import theme.drumdestroyer.slender.launcher.util.ThemeManager;
import theme.drumdestroyer.slender.launcher.util.prefs.WallpaperState;
import theme.drumdestroyer.slender.launcher.wallpaper.core.ScaleMode;
import theme.drumdestroyer.slender.launcher.wallpaper.core.Wallpaper;
import theme.drumdestroyer.slender.launcher.wallpaper.core.WallpaperSelectionListener;
import theme.drumdestroyer.slender.launcher.wallpaper.core.photoview.PhotoView;

public class WallpaperFullFragment extends Fragment
{
    final String tag = "WallpaperFullFrag";
    /**
     * Loads the image synchronously at the wall_max size, then picks one of three size pairs from
     * resources by screen size name and density name, compared without case; the first matching
     * branch wins. It sets targetWidth, targetHeight and croppedBitmap, which ApplyWallpaperTask
     * writes. Small or normal hdpi/mdpi get the small pair; normal xhdpi and large or xlarge hdpi
     * get the medium pair; normal xxhdpi and large xhdpi/xxhdpi get the max pair. In those cases
     * scaleBitmap fills the pair's size and cuts the bitmap to it.
     */
    public final void updateTargetSize() {
        int maxWidth = activity.getResources().getInteger(theme.drumdestroyer.slender.launcher.R.integer.wall_max_width);
        int maxHeight = activity.getResources().getInteger(theme.drumdestroyer.slender.launcher.R.integer.wall_max_height);
        int mediumWidth = activity.getResources().getInteger(theme.drumdestroyer.slender.launcher.R.integer.wall_medium_width);
        int mediumHeight = activity.getResources().getInteger(theme.drumdestroyer.slender.launcher.R.integer.wall_medium_height);
        int smallWidth = activity.getResources().getInteger(theme.drumdestroyer.slender.launcher.R.integer.wall_small_width);
        int smallHeight = activity.getResources().getInteger(theme.drumdestroyer.slender.launcher.R.integer.wall_small_height);

        // This blocks until the image is decoded, so wallpaperData and activity must already be
        // set. FullImageListener calls this from onLoadingComplete.
        bitmap = ThemeApp.getImageLoader()
                .loadImageSync(wallpaperData.url, new ImageSize(maxWidth, maxHeight));

        // pick the target size from the screen size and density buckets
        if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("small")
                && (ScreenInfo.getDensityName(activity).equalsIgnoreCase("hdpi")
                || ScreenInfo.getDensityName(activity).equalsIgnoreCase("mdpi"))
                ) {

            targetWidth = smallWidth;
            targetHeight = smallHeight;

            croppedBitmap = scaleBitmap(
                    bitmap,
                    smallWidth,
                    smallHeight
            );

        } else if (
                ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("normal")
                        && (ScreenInfo.getDensityName(activity).equalsIgnoreCase("hdpi")
                        || ScreenInfo.getDensityName(activity).equalsIgnoreCase("mdpi"))
                ) {
            targetWidth = smallWidth;
            targetHeight = smallHeight;

            croppedBitmap = scaleBitmap(
                    bitmap,
                    smallWidth,
                    smallHeight
            );

        } else if (
                ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("normal")
                        && ScreenInfo.getDensityName(activity).equalsIgnoreCase("xhdpi")
                ) {
            targetWidth = mediumWidth;
            targetHeight = mediumHeight;
            croppedBitmap = scaleBitmap(
                    bitmap,
                    mediumWidth,
                    mediumHeight
            );

        } else if (
                ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("normal")
                        && ScreenInfo.getDensityName(activity).equalsIgnoreCase("xxhdpi")
                ) {
            targetWidth = maxWidth;
            targetHeight = maxHeight;
            croppedBitmap = scaleBitmap(
                    bitmap,
                    maxWidth,
                    maxHeight
            );
        } else if (
                ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("large")
                        && ScreenInfo.getDensityName(activity).equalsIgnoreCase("hdpi")
                ) {
            targetWidth = mediumWidth;
            targetHeight = mediumHeight;
            croppedBitmap = scaleBitmap(
                    bitmap,
                    mediumWidth,
                    mediumHeight
            );
        } else if (
                ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("large")
                        &&
                        (ScreenInfo.getDensityName(activity).equalsIgnoreCase("xxhdpi") || ScreenInfo.getDensityName(activity).equalsIgnoreCase("xhdpi"))
                ) {
            targetWidth = maxWidth;
            targetHeight = maxHeight;
            croppedBitmap = scaleBitmap(
                    bitmap,
                    maxWidth, maxHeight
            );
        } else if (
                ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("xlarge")
                        &&
                        ScreenInfo.getDensityName(activity).equalsIgnoreCase("hdpi")
                ) {
            targetWidth = mediumWidth;
            targetHeight = mediumHeight;
            croppedBitmap = scaleBitmap(
                    bitmap,
                    mediumWidth, mediumHeight
            );
        } else if (
                ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("xlarge")
                        &&
                        (ScreenInfo.getDensityName(activity).equalsIgnoreCase("xxhdpi") || ScreenInfo.getDensityName(activity).equalsIgnoreCase("xhdpi"))
                ) {
            // Here, and for any unmatched combination such as small xhdpi, croppedBitmap is the
            // loaded bitmap without scaling or cutting, while the max pair is still reported as
            // the target size.
            targetWidth = maxWidth;
            targetHeight = maxHeight;
            croppedBitmap = bitmap;

        } else {
            targetWidth = maxWidth;
            targetHeight = maxHeight;
            croppedBitmap = bitmap;
        }


    }

    /**
     * Scales the bitmap, keeping its aspect ratio, until it covers screenWidth by screenHeight,
     * then cuts out a centred window of that size. It first matches the width; if the height then
     * falls short, it grows both sides until the height matches. Example: 1000x500 to 800x1280
     * gives widthRatio -20 and scaledHeight 400, which is too short. heightRatio becomes
     * 880/500*100 - 20 = 156, so the bitmap is scaled to 2560x1280 and cut starting at x 880, y 0.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int screenWidth, int screenHeight) {

        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        int newWidth;
        int newHeight;

        // percentage by which the width has to grow to reach the screen width
        float widthRatio = (screenWidth - imageWidth) / (float) imageWidth;
        widthRatio *= 100;

        // A negative ratio shrinks the image. For example, 1000x2000 at 800 wide gives -20 and a
        // height of 1600, which is tall enough, so only 160-pixel bands at the top and bottom are
        // cut.
        float scaledHeight = imageHeight * widthRatio / 100 + imageHeight;
        float scaledWidth = screenWidth;

        if (scaledHeight < screenHeight) {
            // still too short: grow further until the screen height is reached
            float heightRatio = (screenHeight - scaledHeight) / imageHeight * 100 + widthRatio;

            // heightRatio adds the missing height, as a percentage of the original height, to
            // widthRatio. The total therefore equals (screenHeight / imageHeight - 1) * 100, and
            // the width grows by the same factor.
            scaledHeight = imageHeight + imageHeight * heightRatio / 100;
            scaledWidth = heightRatio * imageWidth / 100 + imageWidth;
        }

        newHeight = (int) scaledHeight;
        newWidth = (int) scaledWidth;

        // FIT draws the whole source into the new size, so the aspect ratio is kept only because
        // newWidth and newHeight were derived with one factor.
        Bitmap resizedBitmap = scaleRect(bitmap, newWidth, newHeight, ScaleMode.FIT);

        // now cut out the rest
        float destImageHeight = resizedBitmap.getHeight();
        float destImageWidth = resizedBitmap.getWidth();
        int startX;
        int startY;

        // If the int casts leave the height below screenHeight, no cut is made and the scaled
        // bitmap is returned as it is.
        if (destImageHeight >= screenHeight) {
            startX = (int) ((destImageWidth - screenWidth) / 2);
            startY = (int) ((destImageHeight - screenHeight) / 2);
            // The offsets centre the window. createBitmap throws if the window does not fit inside
            // resizedBitmap.
            resizedBitmap = Bitmap.createBitmap(resizedBitmap, startX, startY, screenWidth, screenHeight);
        }
        return resizedBitmap;
    }
    /**
     * Draws src into a new ARGB_8888 bitmap of dstWidth by dstHeight. CROP first picks the centred
     * part of src that has the destination's aspect ratio; any other mode, FIT included, draws all
     * of src and stretches it to fit. Example for CROP: 1000x500 into 800x800 has ratios 2 and 1,
     * so clipWidth is 500 and the source rect runs from 250,0 to 750,500.
     */
    private static Bitmap scaleRect(Bitmap src, int dstWidth, int dstHeight, ScaleMode mode) {
        Rect srcRect;
        Rect dstRect;

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        if (mode == ScaleMode.CROP) {    // crop

            float dstRatio = dstWidth / (float) dstHeight;
            float srcRatio = srcWidth / (float) srcHeight;

            if (srcRatio > dstRatio) {
                int clipWidth = (int) (srcHeight * dstRatio);
                int clipLeft = (srcWidth - clipWidth) / 2;
                srcRect = new Rect(clipLeft, 0, clipWidth + clipLeft, srcHeight);
            } else {
                int clipHeight = (int) (srcWidth / dstRatio);
                int clipTop = (srcHeight - clipHeight) / 2;
                srcRect = new Rect(0, clipTop, srcWidth, clipHeight + clipTop);
            }

        } else {    // scale    (or anything else)

            srcRect = new Rect(0, 0, srcWidth, srcHeight);

        }
        srcWidth = src.getWidth();
        srcHeight = src.getHeight();

        dstRect = new Rect(0, 0, dstWidth, dstHeight);
        // At four bytes per pixel an 800x1280 result takes about 4 MB, and each call allocates a
        // new bitmap alongside the source.
        Bitmap dst = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dst);
        // FILTER_BITMAP_FLAG smooths the pixels when drawBitmap scales between the two rects.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(src, srcRect, dstRect, paint);
        return dst;
    }




    /**
     * Set in onAttach and not cleared on detach. updateTargetSize and both tasks use it for
     * resources, the UI thread and broadcasts.
     */
    Activity activity;
    /**
     * Null while detached. The listeners and tasks check it for null before each report.
     */
    WallpaperFullCallback callback;
    /**
     * The action bar title from before this fragment showed the wallpaper name. Exit and
     * onDestroyView put it back.
     */
    private CharSequence originalTitle;
    /**
     * Read from the arguments or saved state under "wallpaper_fragment_data". It supplies the URL
     * to load and the name used for the file and the title.
     */
    Wallpaper wallpaperData;
    /**
     * The image updateTargetSize loads synchronously at the max size, and the source for
     * croppedBitmap.
     */
    private Bitmap bitmap;
    /**
     * What ApplyWallpaperTask writes. It stays null until updateTargetSize has run.
     */
    Bitmap croppedBitmap;
    /**
     * Built in onCreate. Both tasks create the folder on disk when it is missing.
     */
    File saveFolder;
    DisplayImageOptions displayOptions;
    private PhotoView photoView;
    private WallpaperSelectionListener wallpaperHost;
    /**
     * The size chosen by updateTargetSize. ApplyWallpaperTask copies it into GridLayoutConfig.
     */
    int targetWidth;
    int targetHeight;

    @Override
    public final void onResume() {
        super.onResume();
        ThemeApp.getTracker().a(com.google.a.a.a.aq.b()
                .a("&cd", "WallpaperFullFrag").a());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so fields such as croppedBitmap and
        // targetWidth outlive a rotation, and onCreate is not run again for the same instance.
        super.setRetainInstance(true);
        super.setHasOptionsMenu(true);

        // The path is the external storage root, then the main, theme and wallpaper folders from
        // three string resources. No folder is created here.
        saveFolder = new File(Environment.getExternalStorageDirectory(),
                super.getResources().getString(theme.drumdestroyer.slender.launcher.R.string.main_external_storage_folder)
                        + "/" + super.getResources().getString(theme.drumdestroyer.slender.launcher.R.string.theme_external_storage_folder)
                        + "/" + super.getResources().getString(theme.drumdestroyer.slender.launcher.R.string.wallpaper_external_storage_folder)
        );

        // activity is already set here because onAttach runs before onCreate.
        ActionBar ab = activity.getActionBar();
        if (ab != null) {
            originalTitle = ab.getTitle();
        }

        // The placeholder drawable shows while loading, for an empty URI and on failure. Results
        // are cached in memory and on disk, EXIF orientation is applied, and bitmaps decode as
        // ARGB_8888.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_wallpaper_item_image);
        builder.showImageForEmptyUri(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_wallpaper_item_image)
                .showImageOnFail(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_wallpaper_item_image);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        displayOptions = builder.bitmapConfig(Bitmap.Config.ARGB_8888).build();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the callback makes listeners and tasks that finish after detach skip their
        // reports instead of calling into the old activity.
        callback = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is cast to WallpaperFullCallback without a check, so an activity that does not
        // implement it throws ClassCastException. WallpaperSelectionListener is taken only when
        // the host implements it.
        if (activity instanceof WallpaperSelectionListener) {
            wallpaperHost = (WallpaperSelectionListener) activity;
        }
        this.activity = activity;
        callback = (WallpaperFullCallback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(theme.drumdestroyer.slender.launcher.R.layout.fragment_wallpaper_full, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up through the activity, so the inflated layout must already be in the window,
        // which is the case by onActivityCreated.
        photoView = (PhotoView) activity.findViewById(theme.drumdestroyer.slender.launcher.R.id.wp_image);

        // Saved state takes priority over the arguments. Both carry the Wallpaper under the key
        // that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            wallpaperData =(Wallpaper) savedInstanceState.getSerializable("wallpaper_fragment_data");
            // After a restore, the image is loaded again asynchronously, as on a first start; the
            // listener rebuilds croppedBitmap once it arrives.
            ThemeApp.getImageLoader().displayImage(
                    wallpaperData.url, photoView, displayOptions,
                    new FullImageListener(this),
                    new ImageProgressListener(this)
            );
            // when restoring this fragment, set title as wallpaper name
            ActionBar ab = activity.getActionBar();
            if (ab != null) {
                originalTitle = ab.getTitle();
                ab.setTitle(wallpaperData.name);
            }
        } else {
            // Callers must supply the Wallpaper in the arguments under this key, because
            // displayImage below reads its url.
            Bundle bundle = getArguments();
            if (bundle != null) {
                wallpaperData = (Wallpaper) bundle.getSerializable("wallpaper_fragment_data");
            }
            ActionBar ab = activity.getActionBar();
            if (ab != null) {
                originalTitle = ab.getTitle();
                if (wallpaperData != null) {
                    ab.setTitle(wallpaperData.name);
                }
            }
            assert wallpaperData != null;
            ThemeApp.getImageLoader().displayImage(
                    wallpaperData.url, photoView, displayOptions,
                    new FullImageListener(this),
                    new ImageProgressListener(this)
            );

        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one onActivityCreated reads. The Wallpaper is stored as a
        // Serializable.
        outState.putSerializable("wallpaper_fragment_data", wallpaperData);
    }



    // STRING VALUES MUST MATCH MENU TITLE!
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps repeated prepare calls from stacking duplicate items.
        menu.clear();
        // Reads the stored theme position and also stores it in the shared
        // ThemeManager.currentTheme field.
        ThemeManager.currentTheme = ThemeManager.readThemePosition(getActivity());
        // Positions 0 and 1 get the solid icons, 3 gets the dark ones, and 2 or any other value
        // gets the light ones. Titles, ids and order are the same in every case.
        switch (ThemeManager.currentTheme) {
            case 0:
                menu.add(0, saveWallpaperMenuItem, 0, "Save")
                        .setIcon(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_menu_save_solid).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(2, applyMenuItem, 2, "Apply")
                        .setIcon(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_menu_set_as_solid).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(3, exitMenuItem, 3, "Exit")
                        .setIcon(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_menu_exit_solid).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 1:
                menu.add(0, saveWallpaperMenuItem, 0, "Save")
                        .setIcon(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_menu_save_solid).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(2, applyMenuItem, 2, "Apply")
                        .setIcon(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_menu_set_as_solid).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(3, exitMenuItem, 3, "Exit")
                        .setIcon(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_menu_exit_solid).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 2:
                menu.add(0, saveWallpaperMenuItem, 0, "Save")
                        .setIcon(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_menu_save_light).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(2, applyMenuItem, 2, "Apply")
                        .setIcon(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_menu_set_as_light).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(3, exitMenuItem, 3, "Exit")
                        .setIcon(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_menu_exit_light).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 3:
                menu.add(0, saveWallpaperMenuItem, 0, "Save")
                        .setIcon(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_menu_save_dark).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(2, applyMenuItem, 2, "Apply")
                        .setIcon(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_menu_set_as_dark).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(3, exitMenuItem, 3, "Exit")
                        .setIcon(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_menu_exit_dark).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            default:
                menu.add(0, saveWallpaperMenuItem, 0, "Save")
                        .setIcon(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_menu_save_light).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(2, applyMenuItem, 2, "Apply")
                        .setIcon(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_menu_set_as_light).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(3, exitMenuItem, 3, "Exit")
                        .setIcon(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_menu_exit_light).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
        }
    }


    /**
     * Item ids, also used as group ids and order values when the menu is built. Selection matches
     * on the title, not on these ids.
     */
    private static final int saveWallpaperMenuItem = 0;
    private static final int applyMenuItem = 2;
    private static final int exitMenuItem = 3;

    // STRING VALUES MUST MATCH MENU TITLE!
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Each click starts a new task, because an AsyncTask instance can be executed only once.
        if (item.getTitle().equals("Save")) {
            new SaveWallpaperTask(this).execute();
            return true;
        } else if (item.getTitle().equals("Apply")) {
            new ApplyWallpaperTask(this).execute();
            return true;
        } else if (item.getTitle().equals("Exit")) {
            wallpaperHost.onSelectionCleared();
            WallpaperState.setWallBackPressed(false);
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null)
            {
                actionBar.setTitle(originalTitle);
            }
            // invalidateOptionsMenu makes the activity prepare its menu again, so the host's items
            // can replace these.
            activity.invalidateOptionsMenu();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onDestroyView() {
        // Restores the title and menu here as well, so a view that is torn down without Exit also
        // gets the original title and the host's menu back.
        super.onDestroyView();
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(originalTitle);
        }
        activity.invalidateOptionsMenu();
    }
}
