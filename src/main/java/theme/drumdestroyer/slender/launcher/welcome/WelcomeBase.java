package theme.drumdestroyer.slender.launcher.welcome;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.util.ThemeManager;

public class WelcomeBase extends FragmentActivity {

  /**
   * The adapter that provides a fragment for each of the welcome pages.
   */
  SectionsPagerAdapter adapter;

  /**
   * The {@link ViewPager} that will host the section contents.
   */
  ViewPager pager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Only positions 0 to 3 pick a theme; any other value leaves the manifest theme in place.
    // setTheme must run before super.onCreate and setContentView so the inflated views take its
    // attributes.
    if (ThemeManager.readThemePosition(this) == 0) {
      this .setTheme(R.style.AppTheme_Light);
    }
    if (ThemeManager.readThemePosition(this) == 1) {
      this .setTheme(R.style.AppTheme);
    }
    if (ThemeManager.readThemePosition(this) == 2) {
      this .setTheme(R.style.AppTheme_Light);
    }
    if (ThemeManager.readThemePosition(this) == 3) {
      this .setTheme(R.style.AppTheme);
    }
    // The theme position is read once per check, so up to four reads happen here.
    super.onCreate(savedInstanceState);

    setContentView(R.layout.welcome_base);

    // Create the adapter that will return a fragment for each of the
    // primary sections of the activity.
    adapter = new SectionsPagerAdapter(getSupportFragmentManager(), getApplicationContext());

    // Set up the ViewPager with the sections adapter.
    pager = (ViewPager) findViewById(R.id.pager);
    // The pager asks the adapter for a page count and fragments lazily, only as pages come near
    // the screen.
    pager.setAdapter(adapter);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The welcome screens show no options menu.
    return false;
  }

  /**
   * Back closes the welcome screens outright instead of stepping back through pager pages.
   */
  @Override
  public void onBackPressed() {
    finish();
  }

}
