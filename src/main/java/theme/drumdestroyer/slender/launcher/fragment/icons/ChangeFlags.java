/*
 * Static switch the icon grids read at setup to pick tap behavior.
 */
package theme.drumdestroyer.slender.launcher.fragment.icons;

public final class ChangeFlags
{
    public static boolean changed;

    public static void markChanged()
    {
        changed = true;
    }
}
