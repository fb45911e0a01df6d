/*
 * Non-clickable drawer row of type 0 whose title the adapters show in the section layout.
 */
package theme.drumdestroyer.slender.launcher.fragment.drawer;

public final class SectionItem implements DrawerItem
{
    /**
     * Both drawer adapters read this directly when binding section rows.
     */
    String title;
    private int id;

    private SectionItem()
    {
    }

    @Override
    public final int getType()
    {
        return 0;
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
        return this.id;
    }

    @Override
    public final boolean isActive()
    {
        return false;
    }
}
