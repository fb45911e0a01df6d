/*
 * Maps six ViewPager positions to welcome page fragments and their titles. getItem and
 * getPageTitle follow the same order: positions 0 to 5 give Page1, Page3, Page4, Page5, Page6 and
 * Page7, with title_section1 and title_section3 to title_section7. No Page2 appears. Both switches
 * and getCount must change together so that each page keeps its title.
 */
package theme.drumdestroyer.slender.launcher.welcome;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import theme.drumdestroyer.slender.launcher.R;

/**
 * A pager adapter that returns a fragment corresponding to one of the welcome pages.
 */
public final class SectionsPagerAdapter extends FragmentPagerAdapter {

  /**
   * Used only to resolve the title strings in getPageTitle.
   */
  Context context;

  public SectionsPagerAdapter(FragmentManager fm, Context appContext) {
    super(fm);
    this .context = appContext;
  }

  // Returns the fragment for the given page.
  @Override
  public final Fragment getItem(int position) {
    // This plain Fragment is returned for any position outside 0 to 5; every position below
    // getCount replaces it.
    Fragment fragment = new Fragment();
    switch (position) {
      case 0:
        fragment = new Page1Fragment();
        break;

      case 1:
        fragment = new Page3Fragment();
        break;

      case 2:
        fragment = new Page4Fragment();
        break;

      case 3:
        fragment = new Page5Fragment();
        break;

      case 4:
        fragment = new Page6Fragment();
        break;

      case 5:
        fragment = new Page7Fragment();
        break;

    }

    return fragment;
  }

  @Override
  public final int getCount() {
    // Show 6 total pages.
    return 6;
  }

  // Returns the title for the given page.
  @Override
  public final CharSequence getPageTitle(int position) {
    // The title stays null for any position outside 0 to 5. For example, position 2 gives
    // title_section4, which matches the Page4Fragment that getItem returns.
    String title = null;
    switch (position) {
      case 0:
        title = context.getString(R.string.title_section1);
        break;

      case 1:
        title = context.getString(R.string.title_section3);
        break;

      case 2:
        title = context.getString(R.string.title_section4);
        break;

      case 3:
        title = context.getString(R.string.title_section5);
        break;

      case 4:
        title = context.getString(R.string.title_section6);
        break;

      case 5:
        title = context.getString(R.string.title_section7);
        break;
    }
    return title;
  }

}
