package theme.drumdestroyer.slender.launcher.icons.core;

import java.util.ArrayList;

/**
 * The icon lists (Integer drawable ids), filled by IconLoadTask: one list per icon tab and the
 * docks list. They stay null until the icons are loaded.
 */
public final class IconStore
{
    public static ArrayList<Integer> ICONS_1;
    public static ArrayList<Integer> ICONS_2;
    public static ArrayList<Integer> ICONS_3;
    public static ArrayList<Integer> ICONS_4;
    public static ArrayList<Integer> ICONS_5;
    public static ArrayList<Integer> ICONS_6;
    /**
     * load sets docks last, so test docks, not ICONS_1, to know that every list is ready.
     */
    public static ArrayList<Integer> docks;
    public static IconLoadTask loadTask;
}
