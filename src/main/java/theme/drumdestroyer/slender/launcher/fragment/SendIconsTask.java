/*
 * Turns the selected apps into an icon request. On the UI thread it first shows the host's dialog.
 * In the background it writes each selected icon as a PNG into a files folder, zips that folder
 * into the request folder, deletes the PNGs, and calls the fragment's sendIconRequests. The text
 * list it builds goes to the host afterwards, but only if the host is still there.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import theme.drumdestroyer.slender.launcher.util.IconInfo;

/**
 * Writes the selected apps' icons as PNGs, zips them for the mail, posts the request, and hands
 * the list of apps to the host.
 */
final class SendIconsTask extends AsyncTask<Void, Void, StringBuilder> {

    final IconRequestFragment fragment;

    SendIconsTask(IconRequestFragment fragmentIn) {
        this.fragment = fragmentIn;
    }

    @Override
    protected final void onPreExecute() {
        fragment.callbacks.showIconDialog();
    }

    @Override
    protected final StringBuilder doInBackground(Void... params) {
        StringBuilder requestedIcons = new StringBuilder();
        // mkdirs creates any missing parent folders and does nothing if the folder already exists.
        File filesFolder = new File(IconRequestFragment.filesFolderPath);
        filesFolder.mkdirs();

        for (Object item : fragment.selectedItems) {
            IconInfo info = (IconInfo) item;
            // The list can hold apps that are not selected; those are skipped.
            if (!info.selected) {
                continue;
            }
            // Each app adds four lines: its label, its package, its class and a blank line. For
            // example, "Clock", "a.b", "a.b.Main" and "".
            requestedIcons.append(info.label).append('\n')
                    .append(info.packageName).append('\n')
                    .append(info.className).append("\n\n");
            try {
                // The file is named after the class, so two selected apps with the same class name
                // write to the same PNG.
                FileOutputStream out = new FileOutputStream(new File(filesFolder, info.className + ".png"));
                toBitmap(info.icon).compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (IOException e) {
                // The failure is handled here, so the loop goes on with the next app.
                com.a.a.d.a(e);
            }
        }

        // The zip is named after the device and the OS release. A device "x" running 4.4 gives
        // "x-4.4.zip".
        IconRequestFragment.zipFolder(IconRequestFragment.filesFolderPath, IconRequestFragment.iconRequestFolderPath + "/" + Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
        // Only the zip is kept; the loose PNGs are removed once they are in it.
        IconRequestFragment.deleteRecursive(filesFolder);
        fragment.sendIconRequests();
        return requestedIcons;
    }

    @Override
    protected final void onPostExecute(StringBuilder requestedIcons) {
        // The host is gone when the screen was left meanwhile.
        if (fragment.callbacks != null) {
            fragment.callbacks.sendIconRequest(requestedIcons);
        }
    }

    private static Bitmap toBitmap(Drawable icon) {
        if (icon instanceof BitmapDrawable) {
            return ((BitmapDrawable) icon).getBitmap();
        }
        // A drawable with no size of its own (a plain colour, say) is drawn at 192 px.
        int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 192;
        int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 192;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would draw nothing onto the canvas, so it is sized to fill
        // the whole bitmap.
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        return bitmap;
    }
}
