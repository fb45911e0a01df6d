/*
 * One static boolean shared by the process, false until assigned.
 */
package theme.drumdestroyer.slender.launcher.fragment.icons;

public final class DockFlags
{
    public static boolean dockEnabled;
}
