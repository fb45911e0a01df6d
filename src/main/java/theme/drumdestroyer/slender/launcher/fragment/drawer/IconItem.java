/*
 * Clickable drawer menu entry of type 1 that holds a title and a drawable id resolved by name.
 */
package theme.drumdestroyer.slender.launcher.fragment.drawer;

import android.content.Context;

public final class IconItem implements DrawerItem
{
    /**
     * Package-private, so the adapters read title and iconRes directly.
     */
    String title;
    int iconRes;
    private int id;
    private boolean active;

    private IconItem()
    {
    }

    public static IconItem create(int id, String title, String icon, Context context)
    {
        IconItem iconItem = new IconItem();
        iconItem.id = id;
        iconItem.title = title;
        // Looks up the drawable named by icon in this app's package; getIdentifier returns 0 when
        // no such drawable exists.
        iconItem.iconRes = context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
        iconItem.active = true;
        return iconItem;
    }

    @Override
    public final int getType()
    {
        return 1;
    }

    @Override
    public final int getId()
    {
        return id;
    }

    @Override
    public final String getTitle()
    {
        return title;
    }

    @Override
    public final boolean isClickable()
    {
        return true;
    }

    @Override
    public final boolean isActive()
    {
        return active;
    }
}
