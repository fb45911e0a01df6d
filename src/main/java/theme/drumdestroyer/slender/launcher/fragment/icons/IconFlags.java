/*
 * Holds a single process-wide static boolean that starts out false.
 */
package theme.drumdestroyer.slender.launcher.fragment.icons;

public final class IconFlags
{
    public static boolean iconEnabled;
}
