/*
 * Feeds a swipeable pager seven pages: six icon grids, each built from one IconStore constant,
 * then a docks grid, with tab titles read from string resources. The pager asks getCount() for the
 * page total and then calls getItem(int) and getPageTitle(int) with the same position, so the
 * three methods share one position order: 0 to 5 are icon sections 1 to 6 and 6 is the docks page.
 */
package theme.drumdestroyer.slender.launcher.fragment.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.fragment.icons.grid.DocksGridFragment;
import theme.drumdestroyer.slender.launcher.fragment.icons.grid.IconsGridFragment;
import theme.drumdestroyer.slender.launcher.icons.core.IconStore;

public final class IconSectionPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only for string lookups in getPageTitle(int); set once in the constructor.
     */
    Context context;
    FragmentManager fragmentManager;

    public IconSectionPagerAdapter(FragmentManager fm, Context certainContext) {
        // The superclass keeps its own reference to fm and uses it to add and find the page
        // fragments.
        super(fm);
        fragmentManager = fm;
        context = certainContext;
    }

    /**
     * Positions 0 to 5 map to ICONS_1 to ICONS_6 and 6 to the docks grid; any other position
     * returns null, so the count in getCount() must stay at 7 to match.
     */
    @Override public final Fragment getItem(int num) {
        // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
        // position yet, so each page is built once and then reused.
        Fragment frag = null;
        switch (num) {
            case 0:
                frag = new IconsGridFragment(IconStore.ICONS_1);
                break;
            case 1:
                frag = new IconsGridFragment(IconStore.ICONS_2);
                break;
            case 2:
                frag = new IconsGridFragment(IconStore.ICONS_3);
                break;
            case 3:
                frag = new IconsGridFragment(IconStore.ICONS_4);
                break;
            case 4:
                frag = new IconsGridFragment(IconStore.ICONS_5);
                break;
            case 5:
                frag = new IconsGridFragment(IconStore.ICONS_6);
                break;
            case 6:
                frag = new DocksGridFragment();
                break;
        }
        return frag;
    }

    /**
     * Must equal the number of cases handled by both getItem(int) and getPageTitle(int).
     */
    @Override public final int getCount() {
        return 7;
    }

    @Override public final CharSequence getPageTitle(int position) {
        // Resource numbering starts at 1 while positions start at 0, so position 3 reads
        // icon_section4; positions past 6 return null and leave the tab untitled.
        String tabLabel = null;
        switch (position) {
            case 0:
                tabLabel = context.getString(R.string.icon_section1);
                break;
            case 1:
                tabLabel = context.getString(R.string.icon_section2);
                break;
            case 2:
                tabLabel = context.getString(R.string.icon_section3);
                break;
            case 3:
                tabLabel = context.getString(R.string.icon_section4);
                break;
            case 4:
                tabLabel = context.getString(R.string.icon_section5);
                break;
            case 5:
                tabLabel = context.getString(R.string.icon_section6);
                break;
            case 6:
                tabLabel = context.getString(R.string.icon_section7);
                break;

        }
        return tabLabel;
    }
}
