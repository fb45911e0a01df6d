/*
 * Runs the theme app's main screen: a navigation drawer on each side whose item ids decide which
 * fragment fills the content frame or which outside page opens. Startup is gated on a stored
 * license flag, and until it is set only the license fragment appears. The wallpaper manifest is
 * fetched asynchronously, and onCategoriesLoaded keeps its first category in the static
 * wallpaperCache and marks WallpaperState ready; every wallpaper screen reads that cache. Incoming
 * search, set-wallpaper and icon-pick intents are routed to the matching fragment. The activity is
 * also the callback target for icon requests, cropping, saving and image loading, where each
 * started call shows a progress dialog that the matching finished call dismisses.
 */
package theme.drumdestroyer.slender.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.google.a.a.a.aq;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import theme.drumdestroyer.slender.launcher.dialog.ChangelogDialog;
import theme.drumdestroyer.slender.launcher.dialog.CropDialog;
import theme.drumdestroyer.slender.launcher.dialog.IconRequestDialog;
import theme.drumdestroyer.slender.launcher.dialog.listener.ThemeChangeListener;
import theme.drumdestroyer.slender.launcher.fragment.AboutFragment;
import theme.drumdestroyer.slender.launcher.fragment.ContactFragment;
import theme.drumdestroyer.slender.launcher.fragment.HelpFragment;
import theme.drumdestroyer.slender.launcher.fragment.HomeFragment;
import theme.drumdestroyer.slender.launcher.fragment.IconRequestCallback;
import theme.drumdestroyer.slender.launcher.fragment.IconRequestFragment;
import theme.drumdestroyer.slender.launcher.fragment.IconsFragment;
import theme.drumdestroyer.slender.launcher.fragment.LicenseFragment;
import theme.drumdestroyer.slender.launcher.fragment.SettingsFragment;
import theme.drumdestroyer.slender.launcher.fragment.ThemeLauncherFragment;
import theme.drumdestroyer.slender.launcher.fragment.WallpaperFragment;
import theme.drumdestroyer.slender.launcher.fragment.WallpaperFullCallback;
import theme.drumdestroyer.slender.launcher.fragment.WallpaperFullFragment;
import theme.drumdestroyer.slender.launcher.fragment.drawer.BaseDrawerActivity;
import theme.drumdestroyer.slender.launcher.fragment.drawer.DrawerConfig;
import theme.drumdestroyer.slender.launcher.fragment.drawer.DrawerItem;
import theme.drumdestroyer.slender.launcher.fragment.drawer.DrawerLeftAdapter;
import theme.drumdestroyer.slender.launcher.fragment.drawer.DrawerRightAdapter;
import theme.drumdestroyer.slender.launcher.fragment.drawer.HeaderItem;
import theme.drumdestroyer.slender.launcher.fragment.drawer.IconItem;
import theme.drumdestroyer.slender.launcher.fragment.icons.ChangeFlags;
import theme.drumdestroyer.slender.launcher.fragment.icons.IconFlags;
import theme.drumdestroyer.slender.launcher.icons.core.IconApplier;
import theme.drumdestroyer.slender.launcher.icons.core.IconStore;
import theme.drumdestroyer.slender.launcher.util.AppVersion;
import theme.drumdestroyer.slender.launcher.util.ActivityRestarter;
import theme.drumdestroyer.slender.launcher.util.ThemeManager;
import theme.drumdestroyer.slender.launcher.util.prefs.WallpaperState;
import theme.drumdestroyer.slender.launcher.wallpaper.core.Category;
import theme.drumdestroyer.slender.launcher.wallpaper.core.CategoriesCallback;
import theme.drumdestroyer.slender.launcher.wallpaper.core.GridLayoutConfig;
import theme.drumdestroyer.slender.launcher.wallpaper.core.JsonRequests;
import theme.drumdestroyer.slender.launcher.wallpaper.core.ManifestResponseHandler;
import theme.drumdestroyer.slender.launcher.wallpaper.core.NetworkUtil;
import theme.drumdestroyer.slender.launcher.wallpaper.core.Wallpaper;
import theme.drumdestroyer.slender.launcher.wallpaper.core.WallpaperSelectionListener;
import theme.drumdestroyer.slender.launcher.wallpaper.core.crop.CropImageActivity;
import theme.drumdestroyer.slender.launcher.wallpaper.core.crop.CropRequest;

/**
 * Implements the five listener interfaces so fragments and dialogs can report back here; each
 * callback either replaces the content frame or manages one of the progress dialogs held in the
 * fields below.
 */
public class MainActivity extends BaseDrawerActivity
  implements ThemeChangeListener, IconRequestCallback, WallpaperFullCallback, WallpaperSelectionListener, CategoriesCallback
{
  private final String tag = "MainActivity";

  private final String cacheKey = "list_cache";

  /**
   * True between a first back press and the delayed reset; while it is true, the next back press
   * finishes through the superclass.
   */
  boolean backPressedOnce = false;

  /**
   * Static, so it outlives a single instance and is shared by any recreated one; it is also
   * written to the saved state under "list_cache" and read back in onCreate.
   */
  public static Category wallpaperCache = null;

  /**
   * Within this class it is assigned only when the license flag is unset, so getHandler can return
   * null on the licensed path.
   */
  public static Handler handler;

  /**
   * Both point to the most recently created instance, set in onCreate.
   */
  public static Activity activity, context;

  /**
   * Full category list from the last successful manifest; only its first entry feeds the wallpaper
   * screens.
   */
  public ArrayList wallpapers = null;

  /**
   * All fragment transactions and dialog lookups in this class go through this one manager.
   */
  FragmentManager fragmentManager = getSupportFragmentManager();

  /**
   * progressDialog shows percentage image loading, saveDialog covers saving, and wallpaperDialog
   * waits for the manifest; each is replaced with a new dialog whenever its start step runs.
   */
  private ProgressDialog progressDialog;
  private ProgressDialog saveDialog;
  private ProgressDialog wallpaperDialog;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Applied before super.onCreate so the views the superclass inflates pick up the chosen theme.
    ThemeManager.applyTheme(this);
    super.onCreate(savedInstanceState);
    // Reset so wallpaper screens wait for this instance's own manifest fetch instead of trusting
    // an earlier ready state.
    WallpaperState.setWallpaperReady(false);
    com.a.a.d.a(this);
    activity = context = this;

    // The fetch starts before the license check, so it runs whichever branch follows.
    loadWallpaperManifest();
    SharedPreferences settings = getSharedPreferences("PREFERENCE", 0);

    boolean lic_GO;

    lic_GO = settings.getBoolean("license_check", false);

    // Until the license check preference is true, only the license fragment is shown, and the
    // handler it uses is created first. Changelog, home screen, drawer selection and the intent
    // are skipped.
    if (!Boolean.valueOf(lic_GO).booleanValue())
    {
      handler = new Handler();
      fragmentManager.a()
        .b(new LicenseFragment(), "LicenseFrag")
        .b();
      return;
    } else if (savedInstanceState == null) {
      // A result of 0 shows the changelog and opens the left drawer; any other result skips both.
      int updateResult = AppVersion.updateBuildNumber(this, getSharedPreferences(getResources().getString(R.string.theme_title), MODE_PRIVATE));
      if (updateResult == 0) {
        ChangelogDialog dialogFragment = new ChangelogDialog();
        dialogFragment.show(fragmentManager, "Dialog");
        drawerLayout.openDrawer(this.drawerList);
      }

      fragmentManager.beginTransaction()
        .replace(R.id.content_frame, new HomeFragment(), "HomeFrag")
        .commit();

      // Position 0 of the left list is the header, so position 1 is the Home item; positions 3 and
      // 4 likewise mark Wallpaper and Icons further down.
      this.drawerList.setItemChecked(1, true);
    }
    else {
      // On recreation the fragment manager restores the visible fragment, so only the cache is
      // restored here; it stays null if nothing was saved.
      wallpaperCache = (Category)savedInstanceState.get("list_cache");
    }
    // Runs on recreation too, so the launching intent's action is acted on again.
    handleIntent(getIntent());
  }

  @Override
  public void onStart()
  {
    super.onStart();
    ThemeApp.getTracker().a(aq.b()
      .a("&cd", "MainActivity")
      .a());
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    // An unlicensed copy keeps showing only the license fragment.
    if (getSharedPreferences("PREFERENCE", 0).getBoolean("license_check", false)) {
      handleIntent(intent);
    }
  }

  private void handleIntent(Intent intent)
  {
    String action = intent.getAction();

    // A VIEW intent carries a search result; its data URI is queried, and managedQuery leaves the
    // cursor's lifecycle to the activity.
    if ("android.intent.action.VIEW".equals(intent.getAction())) {
      Cursor c = managedQuery(intent.getData(), null, null, null, null);
      // The changed flag is set by an earlier icon-pick intent and cleared by other actions, so a
      // search result applies an icon only inside a pick flow.
      if (ChangeFlags.changed)
      {
        // Only the first row of the query result is read; an empty result selects nothing.
        if (c != null && c.moveToFirst()) {
          // getColumnIndexOrThrow throws IllegalArgumentException if the result has no
          // "suggest_icon_1" column.
          Integer iconResId = c.getInt(c.getColumnIndexOrThrow("suggest_icon_1"));

          IconApplier.selectIcon(this, iconResId);
        }
      } else {
        Toast.makeText(this, "To select icons from search you need to choose \"Select Picture\" when changing icons on homescreen", Toast.LENGTH_LONG).show();
      }
    }

    // Cleared on every intent and set again only for SET_WALLPAPER, so any later intent ends
    // wallpaper-picking mode.
    WallpaperState.setWallpaperAction(false);

    if ((action != null) && (action.equalsIgnoreCase("android.intent.action.SET_WALLPAPER"))) {
      WallpaperState.setWallpaperAction(true);

      // Three outcomes: a ready cache opens the list at once, no network shows a dialog, and
      // otherwise a new fetch starts and a dialog waits for it.
      if (WallpaperState.getWallpaperReady()) {
        Fragment fragment = new WallpaperFragment();
        Bundle bundle = new Bundle();
        // The list fragment receives the wallpapers of the cached first category as its argument.
        bundle.putSerializable("WallpaperFrag_data", wallpaperCache.wallpapers);
        fragment.setArguments(bundle);

        fragmentManager.beginTransaction()
          .replace(R.id.content_frame, fragment, "WallpaperFrag")
          .commit();
        setTitle(getResources().getString(R.string.wallpaper_title));
        this.drawerList.setItemChecked(3, true);
      }
      else if (!NetworkUtil.isConnected(this)) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No Connection Found.");
        builder.setMessage("Wallpapers are stored on Cloud Server. Please connect to the internet and try again");

        builder.setIcon(R.drawable.theme_icon);
        builder.setPositiveButton("Okay", new WallpaperNoInternetListener(this));
        builder.show();
      } else {
        loadWallpaperManifest();
        // A false load flag tells onCategoriesLoaded that a screen is waiting, so it dismisses the
        // dialog and opens the wallpaper list itself.
        WallpaperState.setWallpaperLoad(false);

        this.wallpaperDialog = new ProgressDialog(this);
        this.wallpaperDialog.setMessage("Initializing Wallpapers");
        this.wallpaperDialog.setCancelable(false);
        this.wallpaperDialog.show();
      }
    }

    // Any of these four pick actions opens the icon grid and marks the changed flag that later
    // search results rely on.
    if ((action != null) && ((action.equalsIgnoreCase("android.intent.action.GET_CONTENT")) || (action.equalsIgnoreCase("android.intent.action.PICK")) || (action.equalsIgnoreCase("org.adw.launcher.icons.ACTION_PICK_ICON")) || (action.equalsIgnoreCase("com.novalauncher.THEME"))))
    {
      // Both branches open the same fragment and mark the change; the only difference is that
      // iconEnabled is set when IconStore.docks is null.
      if (IconStore.docks == null) {
        IconFlags.iconEnabled = true;

        fragmentManager.beginTransaction()
          .replace(R.id.content_frame, new IconsFragment(), "IconsFrag")
          .commit();
        setTitle(getResources().getString(R.string.icon_title));
        this.drawerList.setItemChecked(4, true);
        ChangeFlags.markChanged();
      }
      else {
        fragmentManager.beginTransaction()
          .replace(R.id.content_frame, new IconsFragment(), "IconsFrag")
          .commit();
        setTitle(getResources().getString(R.string.icon_title));
        this.drawerList.setItemChecked(4, true);
        ChangeFlags.markChanged();
      }
    }
    else if (!"android.intent.action.VIEW".equals(action)) {
      ChangeFlags.changed = false;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    // When nothing is cached, no key is written and onCreate restores null.
    if (wallpaperCache != null) {
      outState.putSerializable("list_cache", wallpaperCache);
    }

    super.onSaveInstanceState(outState);
  }

  @Override
  protected final DrawerConfig createNavConfig()
  {
    // Item ids 101 to 106 and 201 to 206 are the values showFragment switches on, so
    // changing one needs a matching case.
    DrawerItem[] dItemsL = { HeaderItem.ofTitle("Header"), 
      IconItem.create(101, "Home", ThemeManager.homeIcon, this), 
      IconItem.create(102, "Apply", ThemeManager.applyIcon, this), 
      IconItem.create(103, "Wallpaper", ThemeManager.wallpaperIcon, this), 
      IconItem.create(104, "Icons", ThemeManager.iconsIcon, this), 
      IconItem.create(105, "Request Icons", ThemeManager.requestIcon, this), 
      IconItem.create(106, "Help", ThemeManager.helpIcon, this) };

    DrawerItem[] dItemsR = { HeaderItem.ofTitle("Header"), 
      IconItem.create(201, "Contact", ThemeManager.contactIcon, this), 
      IconItem.create(202, "About", ThemeManager.aboutIcon, this), 
      IconItem.create(203, "Settings", ThemeManager.settingsIcon, this), 
      IconItem.create(204, "Rate Theme", ThemeManager.rateIcon, this), 
      IconItem.create(205, "More Themes", ThemeManager.moreIcon, this), 
      IconItem.create(206, "Comments", ThemeManager.commentsIcon, this) };

    // Both lists begin with a header item, which is why list positions are one higher than an
    // item's index among the icon items.
    DrawerConfig config = new DrawerConfig();
    config.contentLayoutRes = R.layout.activity_drawer;
    config.drawerLayoutId = R.id.drawer_layout;

    config.leftListId = R.id.left_drawer;
    config.rightListId = R.id.right_drawer;

    config.leftItems = dItemsL;
    config.rightItems = dItemsR;

    config.shadowDrawableRes = R.drawable.app_drawer_shadow;
    // The same title string serves for both the open and the close description.
    config.drawerOpenRes = R.string.theme_title;
    config.drawerCloseRes = R.string.theme_title;

    config.leftAdapter = new DrawerLeftAdapter(this, dItemsL);
    config.rightAdapter = new DrawerRightAdapter(this, dItemsR);

    return config;
  }

  @Override
  public final void showFragment(int position)
  {
    // The options menu is rebuilt on every selection; an id with no case changes nothing else.
    invalidateOptionsMenu();

    switch (position)
    {
    case 101:
      // Every case except 103 clears the wallpaper back flag, so leaving the full wallpaper view
      // this way keeps a later back press from reopening the list.
      WallpaperState.setWallBackPressed(false);

      HomeFragment homeFragment = new HomeFragment();
      fragmentManager.beginTransaction()
        .replace(R.id.content_frame, homeFragment, "HomeFrag")
        .commit();

      break;
    case 102:
      WallpaperState.setWallBackPressed(false);

      ThemeLauncherFragment launcherFragment = new ThemeLauncherFragment();
      fragmentManager.beginTransaction()
        .replace(R.id.content_frame, launcherFragment, "LauncherFrag")
        .commit();
      break;
    case 103:
      // Offline, only a dialog appears and the content frame is left unchanged.
      if (!NetworkUtil.isConnected(this)) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No Connection Found.");
        builder.setMessage("Wallpapers are stored on Cloud Server. Please connect to the internet and try again");

        builder.setIcon(R.drawable.theme_icon);
        builder.setPositiveButton("Okay", new WallpaperNoInternetRetryListener(this));
        builder.show();
        break;
      }
      // Not ready means the manifest has not arrived, so a new fetch starts and the wait dialog
      // stays until onCategoriesLoaded dismisses it.
      if (!WallpaperState.getWallpaperReady()) {
        loadWallpaperManifest();
        WallpaperState.setWallpaperLoad(false);
        this.wallpaperDialog = new ProgressDialog(this);
        this.wallpaperDialog.setMessage("Initializing Wallpapers");
        this.wallpaperDialog.setCancelable(false);
        this.wallpaperDialog.show();
      }
      else
      {
        Fragment fragment = new WallpaperFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("WallpaperFrag_data", wallpaperCache.wallpapers);
        fragment.setArguments(bundle);

        fragmentManager.beginTransaction()
          .replace(R.id.content_frame, fragment, "WallpaperFrag")
          .commit();
      }
      break;
    case 104:
      WallpaperState.setWallBackPressed(false);

      IconsFragment iconsFragment = new IconsFragment();

      fragmentManager.beginTransaction()
        .replace(R.id.content_frame, iconsFragment, "IconsFrag")
        .commit();

      break;
    case 105:
      WallpaperState.setWallBackPressed(false);

      IconRequestFragment iconRequestFragment = new IconRequestFragment();

      fragmentManager.beginTransaction()
        .replace(R.id.content_frame, iconRequestFragment, "IconRequestFrag")
        .commit();

      break;
    case 106:
      WallpaperState.setWallBackPressed(false);

      HelpFragment helpFragment = new HelpFragment();

      fragmentManager.beginTransaction()
        .replace(R.id.content_frame, helpFragment, "HelpFrag")
        .commit();

      break;
    case 201:
      WallpaperState.setWallBackPressed(false);

      ContactFragment contactFragment = new ContactFragment();
      fragmentManager.beginTransaction()
        .replace(R.id.content_frame, contactFragment, "ContactFrag")
        .commit();

      break;
    case 202:
      WallpaperState.setWallBackPressed(false);

      AboutFragment aboutFragment = new AboutFragment();
      fragmentManager.beginTransaction()
        .replace(R.id.content_frame, aboutFragment, "AboutFrag")
        .commit();
      break;
    case 203:
      WallpaperState.setWallBackPressed(false);

      SettingsFragment settingsFragment = new SettingsFragment();
      fragmentManager.beginTransaction()
        .replace(R.id.content_frame, settingsFragment, "SettingsFrag")
        .commit();

      break;
    case 204:
      WallpaperState.setWallBackPressed(false);
      Intent intent = new Intent("android.intent.action.VIEW")
        .setData(Uri.parse("market://details?id=" + getPackageName()));
      try {
        startActivity(intent);
      } catch (ActivityNotFoundException e) {
        Toast.makeText(this, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
      }
      break;
    case 205:
      WallpaperState.setWallBackPressed(false);
      Intent intent3 = new Intent("android.intent.action.VIEW")
        .setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.authorName)));
      try {
        startActivity(intent3);
      } catch (ActivityNotFoundException e) {
        Toast.makeText(this, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
      }
      break;
    case 206:
      WallpaperState.setWallBackPressed(false);
      Intent intent2 = new Intent("android.intent.action.VIEW")
        .setData(Uri.parse(getString(R.string.app_comments)));
      try {
        startActivity(intent2);
      } catch (ActivityNotFoundException e) {
        Toast.makeText(this, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
      }
      break;
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
    ThemeManager.applyTheme(this);
  }

  @Override
  public void onBackPressed()
  {
    // Three states in order: after the full wallpaper view, back returns to the list; a second
    // press within the window exits; otherwise the first press only warns and arms the flag.
    if (WallpaperState.getWallBackPressed()) {
      onSelectionCleared();
      WallpaperState.setWallBackPressed(false);
    }
    else if (this.backPressedOnce)
    {
      super.onBackPressed();
    }
    else {
      this.backPressedOnce = true;

      Toast.makeText(this, getResources().getString(R.string.back_twice), Toast.LENGTH_SHORT)
        .show();

      // clears the flag again after two seconds
      new Handler().postDelayed(new ResetFlagRunnable(this), 2000L);
    }
  }

  @Override
  public final void onThemePositionChanged(int position)
  {
    // The position is stored under "position" in "app_theme" before any restart, so it is kept
    // even when no theme branch matches.
    SharedPreferences themeSharedPreferences = getSharedPreferences(
      "app_theme", 
      MODE_PRIVATE);
    android.content.SharedPreferences.Editor editor = themeSharedPreferences.edit();
    editor.putInt("position", position);
    editor.commit();

    // Positions 0 and 1 pass through unchanged while 2 and 3 are swapped, so position 2 restarts
    // with value 3; any value outside 0 to 3 restarts nothing.
    if (position == 1) {
      ActivityRestarter.setThemeAndRestart(
        this, 
        1);
    }
    if (position == 0) {
      ActivityRestarter.setThemeAndRestart(
        this, 
        0);
    }
    if (position == 2) {
      ActivityRestarter.setThemeAndRestart(
        this, 
        3);
    }
    if (position == 3)
      ActivityRestarter.setThemeAndRestart(
        this, 
        2);
  }

  public static Handler getHandler()
  {
    return handler;
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    // Id 1 builds the retry variant, with retry body and button; any other id gets the buy button.
    // Quitting or cancelling the dialog goes to the Finish listeners.
    boolean retry = id == 1;
    return new AlertDialog.Builder(this)
      .setTitle(R.string.unlicensed_dialog_title)
      .setIcon(R.drawable.theme_icon)
      .setMessage(retry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)

      .setPositiveButton(retry ? R.string.retry_button : R.string.buy_button, new LicenseDialogListener(this, retry))

      .setNegativeButton(R.string.quit_button, new FinishOnClickListener(this))

      .setOnCancelListener(new FinishOnCancelListener(this)).create();
  }

  private void loadWallpaperManifest()
  {
    // Only a resource value that URLUtil accepts starts a request; otherwise no fetch runs.
    String overrideURL = getResources().getString(R.string.config_wallpaper_manifest_url_xxhdpi);
    if (overrideURL != null && URLUtil.isValidUrl(overrideURL)) {
      // The handler is given this activity, which implements the CategoriesCallback that
      // onCategoriesLoaded answers.
      JsonRequests.loadJson(this, overrideURL, new ManifestResponseHandler(this));
    }
  }

  @Override
  public final void onCategoriesLoaded(ArrayList categoryList)
  {
    // A failed or empty manifest only closes a waiting dialog; the ready flag stays unset.
    if (categoryList == null || categoryList.isEmpty()) {
      if (!WallpaperState.getWallpaperLoad() && this.wallpaperDialog != null) {
        this.wallpaperDialog.dismiss();
      }
      WallpaperState.setWallpaperLoad(true);
      return;
    }
    // A non-empty list replaces the cache and sets the ready flag even when no screen is waiting.
    this.wallpapers = categoryList;
    // Only the first category is kept as the wallpaper cache.
    wallpaperCache = ((Category)this.wallpapers.get(0));
    WallpaperState.setWallpaperReady(true);

    // A true load flag means no screen asked for wallpapers, so the list is only cached; a false
    // one means a wait dialog or intent is pending.
    if (!WallpaperState.getWallpaperLoad()) {
      // The dialog is dismissed only while the activity is not finishing, so a manifest that
      // arrives after the user has left does not touch a dialog whose window is gone. An instance
      // created again meanwhile, after a rotation, has no dialog of its own.
      if (!isFinishing() && this.wallpaperDialog != null) {
        this.wallpaperDialog.dismiss();
      }

      WallpaperState.setWallpaperLoad(true);

      Fragment fragment = new WallpaperFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("WallpaperFrag_data", wallpaperCache.wallpapers);
      fragment.setArguments(bundle);

      fragmentManager.beginTransaction()
        .replace(R.id.content_frame, fragment, "WallpaperFrag")
        .commitAllowingStateLoss();
    }
  }

  @Override
  public boolean onNavigationItemSelected(int i, long l)
  {
    // Returns false, so no navigation event is treated as handled here.
    return false;
  }

  @Override
  public final void onWallpaperSelected(Wallpaper wallpaper)
  {
    // Opens the single wallpaper view, replacing the list in the content frame.
    Fragment fragment = new WallpaperFullFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("wallpaper_fragment_data", wallpaper);
    fragment.setArguments(bundle);

    fragmentManager.beginTransaction()
      .replace(R.id.content_frame, fragment, "WallpaperFullFrag")
      .commit();
  }

  @Override
  public final void onSelectionCleared()
  {
    // Rebuilds the list from the cached first category, as onBackPressed does when leaving the
    // full view.
    Fragment fragment = new WallpaperFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("WallpaperFrag_data", wallpaperCache.wallpapers);
    fragment.setArguments(bundle);

    fragmentManager.beginTransaction()
      .replace(R.id.content_frame, fragment, "WallpaperFrag")
      .commit();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public final void onApplyStarted()
  {
    CropDialog cropDialog = new CropDialog();
    cropDialog.show(fragmentManager, "DIALOG_CROP");
    // getDialog can still be null right after show, because the dialog is created when the
    // fragment transaction runs; then the outside-touch setting is skipped.
    if (cropDialog.getDialog() != null)
    {
      cropDialog.getDialog().setCanceledOnTouchOutside(false);
    }
  }

  @Override
  public final void onApplied(List result)
  {
    // The crop dialog is looked up by the tag used in onApplyStarted; its progress is stopped even
    // when the result is too short to use.
    CropDialog myFragment = (CropDialog)fragmentManager.findFragmentByTag("DIALOG_CROP");
    if (myFragment != null) {
      myFragment.dismissProgress();
    }
    // The result must hold the source image URI at index 0 and the output URI at index 1; anything
    // shorter ends here.
    if (result.size() < 2) {
      return;
    }

    Uri imageUri = (Uri)result.get(0);
    Uri resultUri = (Uri)result.get(1);

    CropRequest crop = new CropRequest(imageUri);
    crop.intent.putExtra("output", resultUri);

    int screenWidth = GridLayoutConfig.screenWidth;
    int screenHeight = GridLayoutConfig.screenHeight;

    // Aspect and maximum size both come from the screen, so a 1080 by 1920 screen asks for a
    // 1080:1920 crop of at most 1080 by 1920 pixels.
    crop.intent.putExtra("aspect_x", screenWidth);
    crop.intent.putExtra("aspect_y", screenHeight);
    crop.intent.putExtra("max_x", screenWidth);
    crop.intent.putExtra("max_y", screenHeight);
    crop.intent.setClass(this, CropImageActivity.class);

    startActivityForResult(crop.intent, 6709);
  }

  @Override
  public final void showIconDialog()
  {
    IconRequestDialog iconDialog = new IconRequestDialog();
    iconDialog.show(fragmentManager, "DIALOG_ICON");
    if (iconDialog.getDialog() != null)
    {
      iconDialog.getDialog().setCanceledOnTouchOutside(false);
    }
  }

  @Override
  public final void sendIconRequest(StringBuilder requestedIcons) {
    IconRequestDialog iconDialog = (IconRequestDialog)fragmentManager.findFragmentByTag("DIALOG_ICON");
    if (iconDialog != null) {
      iconDialog.dismissProgress();
    }
    Intent emailInt = new Intent("android.intent.action.SEND");
    // The attachment name joins Build.DEVICE and the release, so device "dev" on release "9" gives
    // "dev-9.zip" in the icon request folder.
    Uri attachment = Uri.parse("file://" + IconRequestFragment.iconRequestFolderPath + "/" + Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");

    String[] recipients = { getString(R.string.app_email) };

    emailInt.setType("application/zip");
    emailInt.putExtra("android.intent.extra.STREAM", attachment);
    emailInt.putExtra("android.intent.extra.EMAIL", recipients);
    emailInt.putExtra("android.intent.extra.SUBJECT", "Icon Request for " + getString(R.string.app_name));
    emailInt.putExtra("android.intent.extra.TEXT", requestedIcons.toString());
    // The chooser wraps the send intent; an ActivityNotFoundException is passed to com.a.a.d.a and
    // shown as a toast.
    emailInt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      startActivity(Intent.createChooser(emailInt, "Send mail..."));
    } catch (ActivityNotFoundException e) {
      com.a.a.d.a(e);
      Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public final void onSaveStarted()
  {
    // A new dialog is made for each save and dismissed in onSaved.
    this.saveDialog = new ProgressDialog(this);
    this.saveDialog.setMessage("Grabbing Wall From Cloud");
    this.saveDialog.setCancelable(false);
    this.saveDialog.show();
  }

  @Override
  public final void onSaved(File file) {
    this.saveDialog.dismiss();
    // A null file means the save failed, so the error text is shown instead of the path.
    Toast.makeText(this, file == null ? "Something Went Wrong, Please Try Again!" : "Wallpaper Saved To, " + file.toString() + "!", Toast.LENGTH_LONG)
      .show();
  }

  @Override
  public final void onImageLoadStarted()
  {
    // Starts at 0 with a horizontal bar that onLoadProgress fills and onImageLoaded closes.
    this.progressDialog = new ProgressDialog(this);
    this.progressDialog.setMessage("Grabbing Wall From Cloud");
    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    this.progressDialog.setProgress(0);
    this.progressDialog.setCancelable(false);
    this.progressDialog.show();
  }

  @Override
  public final void onLoadProgress(int progress, int total)
  {
    // Converts to a percentage with float division: 250 of 1000 gives round(25.0) = 25; a total of
    // 0 gives infinity or NaN, which Math.round turns into Integer.MAX_VALUE or 0.
    this.progressDialog.setProgress(Math.round(100.0F * progress / total));
  }

  @Override
  public final void onImageLoaded()
  {
    // Closes the dialog opened by onImageLoadStarted.
    this.progressDialog.dismiss();
  }
}
