/*
 * Copies every file in the bundled "zip" and "thumbs" asset folders into matching folders under
 * MyColorScreen/Themer/Exported on external storage, with copyStream doing the byte transfer. Each
 * folder is copied only while one named file, Drumdestroyer_Clean.zip or Drumdestroyer_Clean.png,
 * is missing there, so later calls leave existing exports alone.
 */
package theme.drumdestroyer.slender.launcher.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled Themer zip and thumbnail assets to external storage.
 */
public final class AssetExtractor {

    /**
     * The two folders are checked and copied independently, so a failure in the zip folder does
     * not stop the thumbnail copy.
     */
    public static void copyAssets(Context context){

        //Set destinations
        String zipOut = Environment.getExternalStorageDirectory()+"/MyColorScreen/Themer/Exported/zip/Drumdestroyer_Clean.zip";
        // These full paths only serve as existence checks; the actual targets are built from the
        // names the asset folders list.
        String thumbOut = Environment.getExternalStorageDirectory()+"/MyColorScreen/Themer/Exported/thumbs/Drumdestroyer_Clean.png";
        InputStream in;
        OutputStream out;

        //Copy if it doesn't exist
        if (!new File(zipOut).exists()){

            try {
                AssetManager assetManager = context.getAssets();

                String[] files = assetManager.list("zip");

                // Any exception inside the loop ends it, so files listed after a failed one are
                // not copied.
                for (String filename : files) {

                    in = assetManager.open("zip/" + filename);

                    // Opening a FileOutputStream creates or truncates the file but does not create
                    // its parent folders.
                    out = new FileOutputStream(Environment.getExternalStorageDirectory()+"/MyColorScreen/Themer/Exported/zip/"+filename);

                    copyStream(in, out);
                }

            }  catch (FileNotFoundException e){
                com.a.a.d.a(e);
            } catch (NullPointerException e) {
                com.a.a.d.a(e);
            } catch (Exception e) {
                com.a.a.d.a(e);
            }
        }

        //Copy if it doesn't exist
        if (!new File(thumbOut).exists()){

            try {
                AssetManager assetManager = context.getAssets();

                String[] files = assetManager.list("thumbs");

                for (String filename : files) {

                    in = assetManager.open("thumbs/" + filename);

                    out = new FileOutputStream(Environment.getExternalStorageDirectory()+"/MyColorScreen/Themer/Exported/thumbs/"+filename);

                    copyStream(in, out);
                }
            }  catch (FileNotFoundException e) {
                com.a.a.d.a(e);
            } catch (NullPointerException e) {
                com.a.a.d.a(e);
            } catch (Exception e) {
                com.a.a.d.a(e);
            }
        }

    }

    /**
     * Reads in 1024-byte chunks until read returns -1, writing only the len bytes actually read,
     * so a final short chunk of 300 bytes writes just 300. Both streams are closed here, so
     * callers must not reuse them.
     */
    private static void copyStream(InputStream in, OutputStream out) {
        try {

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            out.flush();
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
