/*
 * Writes the fragment's croppedBitmap as a JPEG into its save folder on a background thread and
 * reports the result to the fragment's callback. onPreExecute and onPostExecute run on the UI
 * thread around doInBackground, so the callback sees apply-start first and then the URI list. The
 * task reads the fragment's fields directly. On success it copies the target size into the static
 * GridLayoutConfig fields.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import theme.drumdestroyer.slender.launcher.wallpaper.core.GridLayoutConfig;

final class ApplyWallpaperTask extends AsyncTask<Void, Void, List<Uri>> {
    final WallpaperFullFragment fragment;

    ApplyWallpaperTask(WallpaperFullFragment wpFullFragment) {
        fragment = wpFullFragment;
    }

    @Override
    protected final List<Uri> doInBackground(Void... params) {
        return saveWallpaperFiles();
    }

    @Override
    protected final void onPostExecute(List<Uri> uriList) {
        // The callback is null once the fragment has detached, so a result that arrives after that
        // is dropped.
        if (fragment.callback != null) {
            fragment.callback.onApplied(uriList);
        }
    }

    @Override
    protected final void onPreExecute() {
        if (fragment.callback != null) {
            fragment.callback.onApplyStarted();
        }
    }

    /**
     * Returns the main file's URI at index 0 and the _crop.jpg URI at index 1. On IOException the
     * list comes back empty, because both adds come after the write.
     */
    private List<Uri> saveWallpaperFiles() {
        ArrayList<Uri> uriList = new ArrayList<>();
        try {
            if (!fragment.saveFolder.exists()) {
                fragment.saveFolder.mkdirs();
            }
            File file = new File(fragment.saveFolder, fragment.wallpaperData.name + ".jpg");
            File cropFile = new File(fragment.saveFolder, fragment.wallpaperData.name + "_crop.jpg");
            if (file.exists()) {
                file.delete();
                cropFile.delete();
            }
            OutputStream stream = new FileOutputStream(file);
            // Quality 100 is the JPEG maximum. The file keeps croppedBitmap's pixel size, which
            // updateTargetSize chose.
            fragment.croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
            Uri uri = Uri.parse("file://" + file.toString());
            Uri cropUri = Uri.parse("file://" + cropFile.toString());
            uriList.add(0, uri);
            uriList.add(1, cropUri);
            // These static fields are written only after the file was written, so a failure leaves
            // their previous values.
            GridLayoutConfig.screenHeight = fragment.targetHeight;
            GridLayoutConfig.screenWidth = fragment.targetWidth;
        } catch (IOException e) {
            // toasts must be shown from the UI thread
            fragment.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(fragment.activity, "Something Went Wrong, Please Try Again!", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
            com.a.a.d.a(e);
        }
        return uriList;
    }
}
