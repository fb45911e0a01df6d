/*
 * Supplies a card header with an app's package name and icon, both read from the IconRequestCard
 * it wraps, at the time a() or b() is called rather than at construction. b() asks the
 * PackageManager from card.s for the icon and turns it into a Bitmap, or gives null when the
 * package is not found.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

final class AppIconSource implements it.gmariotti.cardslib.library.a.r{

    final IconRequestCard card;

    AppIconSource(IconRequestCard cardIn){
        this.card = cardIn;
    }

    @Override
    public final String a(){
        return this.card.packageName;
    }

    @Override
    public final Bitmap b(){
        // The icon is looked up by package name alone, so every launcher entry of one package gets
        // the same application icon.
        PackageManager packManager = this.card.s.getPackageManager();
        Bitmap iconBitmap;
        try {
            Drawable iconDrawable = packManager.getApplicationIcon(this.card.packageName);
            // A BitmapDrawable already holds a bitmap, which is returned as is. Any other drawable
            // is painted onto a new ARGB_8888 bitmap at its intrinsic size.
            if (iconDrawable instanceof BitmapDrawable) {
                iconBitmap = ((BitmapDrawable) iconDrawable).getBitmap();
            } else {
                iconBitmap = Bitmap.createBitmap(iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(iconBitmap);
                // The bounds cover the whole canvas, so an icon with a 48 by 48 intrinsic size
                // fills a 48 by 48 bitmap.
                iconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                iconDrawable.draw(canvas);
            }
        } catch (PackageManager.NameNotFoundException e2) {
            // An unknown or uninstalled package gives a null bitmap instead of an exception.
            iconBitmap = null;
        }
        return iconBitmap;
    }
}
