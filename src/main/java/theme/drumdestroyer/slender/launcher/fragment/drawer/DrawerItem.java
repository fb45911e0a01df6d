/*
 * Row model the drawer adapters read for layout type and for enabling taps.
 */
package theme.drumdestroyer.slender.launcher.fragment.drawer;

public interface DrawerItem
{
    public int getId();
    public String getTitle();
    public boolean isActive();
    public int getType();
    public boolean isClickable();
}
