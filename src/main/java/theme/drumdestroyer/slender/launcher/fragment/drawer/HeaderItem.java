/*
 * Non-clickable drawer row of type 2 that carries only a title; the adapters show a fixed header
 * layout for it.
 */
package theme.drumdestroyer.slender.launcher.fragment.drawer;

public final class HeaderItem implements DrawerItem
{
    private int id;
    private String title;

    private HeaderItem()
    {
    }

    /**
     * This is the only way to build one, and it never assigns id, so getId returns 0.
     */
    public static HeaderItem ofTitle(String title)
    {
        HeaderItem headerItem = new HeaderItem();
        headerItem.title = title;
        return headerItem;
    }

    @Override
    public final int getType()
    {
        return 2;
    }

    @Override
    public final String getTitle()
    {
        return title;
    }

    @Override
    public final boolean isClickable()
    {
        return false;
    }

    @Override
    public final int getId()
    {
        return id;
    }

    @Override
    public final boolean isActive()
    {
        return false;
    }
}
