/*
 * Downloads the wallpaper again at its maximum size and writes it as a JPEG to the fragment's save
 * folder on a background thread. It then reports the File, or null on failure, to the callback on
 * the UI thread. It writes the same name.jpg path that ApplyWallpaperTask uses, so whichever task
 * runs last leaves its image there. Unlike applying, saving ignores croppedBitmap and stores the
 * full loaded image.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.ThemeApp;

final class SaveWallpaperTask extends AsyncTask<Void, Void, File> {
    final WallpaperFullFragment fragment;

    SaveWallpaperTask(WallpaperFullFragment fullFragment) {
        fragment = fullFragment;
    }

    @Override
    protected final File doInBackground(Void... params) {
        return saveWallpaper();
    }

    @Override
    protected final void onPostExecute(File file) {
        // onSaved also runs for a null result, so the host has to treat null as a failed save.
        if (fragment.callback != null) {
            fragment.callback.onSaved(file);
        }
    }

    @Override
    protected final void onPreExecute() {
        if (fragment.callback != null) {
            fragment.callback.onSaveStarted();
        }
    }

    /**
     * Null is returned when loading or writing failed, so the callback does not report a missing
     * or empty file as saved.
     */
    private File saveWallpaper() {
        if (!fragment.saveFolder.exists()) {
            fragment.saveFolder.mkdirs();
        }
        File file = new File(fragment.saveFolder, fragment.wallpaperData.name + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            OutputStream stream = new FileOutputStream(file);
            String url = fragment.wallpaperData.url;
            // loadImageSync blocks this worker thread. The ImageSize caps decoding at the same max
            // width and height that updateTargetSize uses.
            ThemeApp.getImageLoader()
                    .loadImageSync(url,
                            new ImageSize(fragment.getResources().getInteger(R.integer.wall_max_width),
                                    fragment.getResources().getInteger(R.integer.wall_max_height)))
                    .compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            com.a.a.d.a(e);
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            com.a.a.d.a(e);
            file = null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            com.a.a.d.a(e);
            file = null;
        }
        // older releases need a media scan request so the saved file shows up
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            fragment.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",
                    Uri.parse("file://" + fragment.saveFolder.toString())));
        }
        return file;
    }
}
