package theme.drumdestroyer.slender.launcher.icons.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

/**
 * Returns the chosen icon to the launcher that asked for one and finishes.
 */
public final class IconApplier
{
    /**
     * iconRes must be a drawable id. It is unboxed, so a null value throws.
     */
    public static void apply(Activity activity, Integer iconRes)
    {
        Intent result = new Intent();
        // The icon is sent both as a bitmap and as a resource reference, so the caller can use
        // either one.
        result.putExtra("icon", BitmapFactory.decodeResource(activity.getResources(), iconRes));
        result.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(activity, iconRes));
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    /**
     * The same action, under the name used for an icon chosen from search.
     */
    public static void selectIcon(Activity activity, Integer iconRes)
    {
        apply(activity, iconRes);
    }
}
