/*
 * Shows a list of fourteen cards, one per home-screen launcher, and holds the static routines that
 * hand this app's package name to a chosen launcher. onCreateView builds the cards in a fixed
 * order. Each card is labelled "Installed" or "Not Installed" from a live package check, and
 * onCreateView sets the matching public flag when the package is found. Each static apply method
 * first makes a tracker call and then checks the launcher's package again. If the launcher is
 * found, it sends that launcher's intent or broadcast; if not, it shows a dialog whose yes and no
 * listeners are built with the fragment. Every install check goes through the private
 * isPackageInstalled, and other classes in this package can reach it through the static
 * isInstalled.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import theme.drumdestroyer.slender.launcher.MainActivity;
import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.ThemeApp;
import theme.drumdestroyer.slender.launcher.fragment.adapter.ThemeImageCard;
import theme.drumdestroyer.slender.launcher.fragment.afollestad.cardsui.CardListView;
import theme.drumdestroyer.slender.launcher.fragment.afollestad.cardsui.Card;

/**
 * Each launcher routine is a static method that takes the fragment as an argument. It reaches the
 * activity, the strings and the install check through that argument rather than through this.
 */
public final class ThemeLauncherFragment extends Fragment {
    /**
     * Only ever assigned "Installed". It holds the label most recently written by an installed
     * block in onCreateView and is read straight back as that card's label.
     */
    private String installedLabel;
    /**
     * These flags start false and are set true in onCreateView when the matching package is found.
     * Nothing here clears them, so once set they stay true for the life of this fragment instance,
     * even if that launcher is later removed.
     */
    public boolean actionLauncherInstalled;
    public boolean nextInstalled;
    public boolean adwInstalled;
    public boolean apexInstalled;
    public boolean atomInstalled;
    public boolean aviateInstalled;
    public boolean goInstalled;
    public boolean inspireInstalled;
    public boolean kkInstalled;
    public boolean novaInstalled;
    public boolean smartInstalled;
    public boolean soloInstalled;
    public boolean tsfInstalled;
    public boolean themerInstalled;

    /**
     * Used as the value paired with "&cd" in the tracker call in onResume.
     */
    public final String logTag = "LauncherFrag";
    /**
     * onCreateView checks installs through the package fields. The static apply methods repeat
     * these strings as literals, so editing a field here changes only the install check behind a
     * card's label, not what gets sent.
     */
    public final String actionLauncherPackage = "com.actionlauncher.playstore";
    public final String actionLauncherApplyExtra = "apply_icon_pack";
    public final String adwPackage = "org.adw.launcher";
    public final String adwThemeAction = "org.adw.launcher.SET_THEME";
    public final String adwThemeNameExtra = "org.adw.launcher.theme.NAME";
    public final String adwFreakPackage = "org.adwfreak.launcher";
    public final String apexPackage = "com.anddoes.launcher";
    public final String apexThemeAction = "com.anddoes.launcher.SET_THEME";
    public final String apexThemePackageExtra = "com.anddoes.launcher.THEME_PACKAGE_NAME";
    public final String atomPackage = "com.dlto.atom.launcher";
    public final String atomThemeSettingsAction = "com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS";
    public final String aviatePackage = "com.tul.aviate";
    public final String aviateThemeAction = "com.tul.aviate.SET_THEME";
    public final String aviateThemePackageExtra = "THEME_PACKAGE";
    public final String goPackage = "com.gau.go.launcherex";
    public final String goThemeAction = "com.gau.go.launcherex.MyThemes.mythemeaction";
    public final String nextPackage = "com.gtp.nextlauncher";
    public final String nextThemeManagerActivity = "com.gtp.nextlauncher.themeManager.ThemeManageActivity";
    public final String novaPackage = "com.teslacoilsw.launcher";
    public final String novaApplyIconThemeAction = "com.teslacoilsw.launcher.APPLY_ICON_THEME";
    public final String novaIconThemeTypeExtra = "com.teslacoilsw.launcher.extra.ICON_THEME_TYPE";
    public final String novaIconThemePackageExtra = "com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE";
    public final String smartFlowerFreePackage = "ginlemon.flowerfree";
    public final String smartFlowerProPackage = "ginlemon.flowerpro";
    public final String smartSetThemeAction = "ginlemon.smartlauncher.setGSLTHEME";
    public final String soloPackage = "home.solo.launcher.free";
    public final String soloApplyThemeAction = "home.solo.launcher.free.APPLY_THEME";
    public final String tsfPackage = "com.tsf.shell";
    public final String tsfShellActivity = "com.tsf.shell.ShellActivity";
    public final String themerPackage = "com.mycolorscreen.themer";
    public final String inspirePackage = "com.bam.android.inspirelauncher";
    public final String inspireSetThemeAction = "com.bam.android.inspirelauncher.action.ACTION_SET_THEME";
    public final String kkPackage = "com.kk.launcher";
    public final String kkApplyIconThemeAction = "com.kk.launcher.APPLY_ICON_THEME";
    public final String kkThemeNameExtra = "com.kk.launcher.theme.EXTRA_NAME";
    public final String kkThemePackageExtra = "com.kk.launcher.theme.EXTRA_PKG";

    // Launches Action Launcher with this icon pack, or offers to get it when missing.
    static void applyActionLauncher(ThemeLauncherFragment fragment) {
        // The tracker call comes before the install check, so it runs on every call whether or not
        // the launcher is present. Every apply method below keeps this same order.
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "apply_theme", "action").a());
        if (fragment.isPackageInstalled("com.actionlauncher.playstore")) {
            // The package's own launch intent is reused, with this app's package name added under
            // "apply_icon_pack". Opening the launcher is what delivers that extra.
            Intent launchIntent = fragment.getActivity().getPackageManager()
                    .getLaunchIntentForPackage("com.actionlauncher.playstore");
            launchIntent.putExtra("apply_icon_pack", fragment.getActivity().getPackageName());
            fragment.startActivity(launchIntent);
            // This branch has no catch. If startActivity throws, the exception leaves the method
            // and this toast is skipped.
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.applyactiontoast), Toast.LENGTH_LONG).show();
        } else {
            // Every apply method handles a missing launcher with this same pattern: title, message
            // and small icon from resources, plus yes and no listeners that each receive the
            // fragment. After show() the method does nothing more.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.actionnotfound);
            builder.setMessage(R.string.actionvisit);
            builder.setIcon(R.drawable.app_icon_action_small);
            builder.setPositiveButton(R.string.yes, new ActionLauncherYesListener(fragment));
            builder.setNegativeButton(R.string.no, new ActionLauncherNoListener(fragment));
            builder.show();
        }
    }

    /**
     * A static, package-visible wrapper, so other classes in this package can reuse the private
     * check. That includes its rule of reporting installed when no package manager is available.
     */
    static boolean isInstalled(ThemeLauncherFragment fragment, String packageName) {
        return fragment.isPackageInstalled(packageName);
    }

    // Asks which of the two ADW variants should be installed.
    static void showAdwChoiceDialog(ThemeLauncherFragment fragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(R.string.whichtoinstall);
        builder.setMessage(R.string.whichtoinstall2);
        builder.setIcon(R.drawable.app_icon_adwex_small);
        // No install check happens here. The dialog only offers the two variants, and each
        // button's listener holds the fragment so it can act on the choice.
        builder.setPositiveButton(R.string.adw, new AdwChoiceListener(fragment));
        builder.setNegativeButton(R.string.adwex, new AdwExChoiceListener(fragment));
        builder.show();
    }

    /**
     * Sends the apply action with this app's package name as the theme package. The package it
     * checks is the same string onCreateView uses for this launcher's card.
     */
    static void applyApex(ThemeLauncherFragment fragment) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "apply_theme", "apex").a());
        if (fragment.isPackageInstalled("com.anddoes.launcher")) {
            // The intent is implicit, with no package or component set, so any activity declaring
            // this action can handle it. If none does, the catch shows the fixed not-found message
            // instead of crashing.
            Intent intent = new Intent("com.anddoes.launcher.SET_THEME");
            intent.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", fragment.getActivity().getPackageName());
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            // Shown after the try block, so it appears whether or not the start call threw.
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.applyapextoast), Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.apexnotfound);
            builder.setMessage(R.string.apexvisit);
            builder.setIcon(R.drawable.app_icon_apex_small);
            builder.setPositiveButton(R.string.yes, new ApexYesListener(fragment));
            builder.setNegativeButton(R.string.no, new ApexNoListener(fragment));
            builder.show();
        }
    }

    /**
     * Follows the same shape as applyApex. It opens the theme-settings action with this app's
     * package under "packageName", and the success toast also appears after a failed start.
     */
    static void applyAtom(ThemeLauncherFragment fragment) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "apply_theme", "atom").a());
        if (fragment.isPackageInstalled("com.dlto.atom.launcher")) {
            // No package is set here either, so resolution depends only on the action string
            // matching an activity on the device.
            Intent intent = new Intent("com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS");
            intent.putExtra("packageName", fragment.getActivity().getPackageName());
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.applyatomtoast), Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.atomnotfound);
            builder.setMessage(R.string.atomvisit);
            builder.setIcon(R.drawable.app_icon_atom_small);
            builder.setPositiveButton(R.string.yes, new AtomYesListener(fragment));
            builder.setNegativeButton(R.string.no, new AtomNoListener(fragment));
            builder.show();
        }
    }

    /**
     * Sends the set-theme action with this app's package under "THEME_PACKAGE". A start failure is
     * caught, and the toast after the try still shows.
     */
    static void applyAviate(ThemeLauncherFragment fragment) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "apply_theme", "aviate").a());
        if (fragment.isPackageInstalled("com.tul.aviate")) {
            Intent intent = new Intent("com.tul.aviate.SET_THEME");
            intent.putExtra("THEME_PACKAGE", fragment.getActivity().getPackageName());
            // This is the only startActivity call in the class whose intent carries
            // FLAG_ACTIVITY_NEW_TASK, so the target starts in its own task rather than on top of
            // this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.applyaviatetoast), Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.aviatenotfound);
            builder.setMessage(R.string.aviatevisit);
            builder.setIcon(R.drawable.app_icon_aviate_small);
            builder.setPositiveButton(R.string.yes, new AviateYesListener(fragment));
            builder.setNegativeButton(R.string.no, new AviateNoListener(fragment));
            builder.show();
        }
    }

    /**
     * Unlike the activity-based methods, this one hands the package over by broadcast, so no
     * screen is opened by this call. The "type" extra is the literal 1 and "pkgname" is this app's
     * package.
     */
    static void applyGo(ThemeLauncherFragment fragment) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "apply_theme", "go").a());
        if (fragment.isPackageInstalled("com.gau.go.launcherex")) {
            Intent intent = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
            intent.putExtra("type", 1);
            intent.putExtra("pkgname", fragment.getActivity().getPackageName());
            try {
                fragment.getActivity().sendBroadcast(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            // sendBroadcast returns without waiting for any receiver. This toast therefore appears
            // whether or not anything acted on the broadcast.
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.applygotoast), Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.gonotfound);
            builder.setMessage(R.string.govisit);
            builder.setIcon(R.drawable.app_icon_go_small);
            builder.setPositiveButton(R.string.yes, new GoYesListener(fragment));
            builder.setNegativeButton(R.string.no, new GoNoListener(fragment));
            builder.show();
        }
    }

    // Inspire takes the theme and the icon pack as two broadcasts, then gets opened.
    static void applyInspire(ThemeLauncherFragment fragment) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "apply_theme", "inspire").a());
        if (fragment.isPackageInstalled("com.bam.android.inspirelauncher")) {
            Intent intent = new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME");
            // Both broadcasts and the final launch go through the static MainActivity.context, not
            // the fragment's activity. That field must already be set before this method runs.
            intent.putExtra("theme_name", MainActivity.context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainActivity.context.sendBroadcast(intent);
            // The same action is sent a second time, now carrying the package under
            // "icon_pack_name" instead of "theme_name".
            Intent iconPackIntent = new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME");
            iconPackIntent.putExtra("icon_pack_name", MainActivity.context.getPackageName());
            iconPackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainActivity.context.sendBroadcast(iconPackIntent);
            // This is an explicit component start with no try block and no toast. If that activity
            // cannot be resolved, the exception leaves this method.
            Intent launchIntent = new Intent();
            launchIntent.setComponent(new ComponentName("com.bam.android.inspirelauncher",
                    "com.bam.android.inspirelauncher.Launcher"));
            MainActivity.context.startActivity(launchIntent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.inspirenotfound);
            builder.setMessage(R.string.inspirevisit);
            builder.setIcon(R.drawable.app_icon_inspire_small);
            builder.setPositiveButton(R.string.yes, new InspireYesListener(fragment));
            builder.setNegativeButton(R.string.no, new InspireNoListener(fragment));
            builder.show();
        }
    }

    /**
     * setPackage pins the intent to the launcher's own package, so only that app can resolve the
     * action. The name extra is the literal "theme_name", not a resource string, and no success
     * toast follows.
     */
    static void applyKkLauncher(ThemeLauncherFragment fragment) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "apply_theme", "kklauncher").a());
        if (fragment.isPackageInstalled("com.kk.launcher")) {
            Intent intent = new Intent("com.kk.launcher.APPLY_ICON_THEME");
            intent.setPackage("com.kk.launcher");
            intent.putExtra("com.kk.launcher.theme.EXTRA_NAME", "theme_name");
            intent.putExtra("com.kk.launcher.theme.EXTRA_PKG", fragment.getActivity().getPackageName());
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.kklaunchernotfound);
            builder.setMessage(R.string.kklaunchervisit);
            builder.setIcon(R.drawable.app_icon_kk_small);
            builder.setPositiveButton(R.string.yes, new KkLauncherYesListener(fragment));
            builder.setNegativeButton(R.string.no, new KkLauncherNoListener(fragment));
            builder.show();
        }
    }

    /**
     * Opens one named activity of the launcher directly by component, using the MAIN action. The
     * long toast comes after the try, so it shows even when the start failed.
     */
    static void applyNext(ThemeLauncherFragment fragment) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "apply_theme", "next").a());
        if (fragment.isPackageInstalled("com.gtp.nextlauncher")) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(new ComponentName("com.gtp.nextlauncher",
                    "com.gtp.nextlauncher.themeManager.ThemeManageActivity"));
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.applynexttoast), Toast.LENGTH_LONG).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.nextnotfound);
            builder.setMessage(R.string.nextvisit);
            builder.setIcon(R.drawable.app_icon_next_small);
            builder.setPositiveButton(R.string.yes, new NextYesListener(fragment));
            builder.setNegativeButton(R.string.no, new NextNoListener(fragment));
            builder.show();
        }
    }

    /**
     * Like applyKkLauncher, this intent is pinned with setPackage and no success toast follows.
     * The type extra is the literal "GO", and the package extra is this app's package name.
     */
    static void applyNova(ThemeLauncherFragment fragment) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "apply_theme", "nova").a());
        if (fragment.isPackageInstalled("com.teslacoilsw.launcher")) {
            Intent intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
            intent.setPackage("com.teslacoilsw.launcher");
            intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
            intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", fragment.getActivity().getPackageName());
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.novanotfound);
            builder.setMessage(R.string.novavisit);
            builder.setIcon(R.drawable.app_icon_nova_small);
            builder.setPositiveButton(R.string.yes, new NovaYesListener(fragment));
            builder.setNegativeButton(R.string.no, new NovaNoListener(fragment));
            builder.show();
        }
    }

    /**
     * The branches are inverted compared with the other methods. The dialog shows only when
     * neither of the two packages is found, so either one alone is enough to try applying.
     */
    static void applySmart(ThemeLauncherFragment fragment) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "apply_theme", "smart").a());
        if (!fragment.isPackageInstalled("ginlemon.flowerfree") && !fragment.isPackageInstalled("ginlemon.flowerpro")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.smartnotfound);
            builder.setMessage(R.string.smartvisit);
            builder.setIcon(R.drawable.app_icon_smart_small);
            builder.setPositiveButton(R.string.yes, new SmartYesListener(fragment));
            builder.setNegativeButton(R.string.no, new SmartNoListener(fragment));
            builder.show();
        } else {
            try {
                // The intent carries only an action and a "package" extra, with no target package.
                // Whichever installed variant declares this action receives it.
                fragment.startActivity(new Intent().setAction("ginlemon.smartlauncher.setGSLTHEME")
                        .putExtra("package", fragment.getActivity().getPackageName()));
                // This toast sits inside the try, so unlike applyApex it appears only when
                // startActivity returned without throwing.
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.applysmarttoast), Toast.LENGTH_LONG).show();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Broadcasts the apply action with this app's package under "EXTRA_PACKAGENAME" and the
     * app_name string under "EXTRA_THEMENAME". Renaming app_name therefore changes what is sent.
     */
    static void applySolo(ThemeLauncherFragment fragment) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "apply_theme", "solo").a());
        if (fragment.isPackageInstalled("home.solo.launcher.free")) {
            Intent intent = new Intent("home.solo.launcher.free.APPLY_THEME");
            intent.putExtra("EXTRA_PACKAGENAME", fragment.getActivity().getPackageName());
            intent.putExtra("EXTRA_THEMENAME", fragment.getString(R.string.app_name));
            try {
                // The broadcast returns at once. The long toast after it shows regardless of
                // whether any receiver handled the intent.
                fragment.getActivity().sendBroadcast(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.applysolotoast), Toast.LENGTH_LONG).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.solonotfound);
            builder.setMessage(R.string.solovisit);
            builder.setIcon(R.drawable.app_icon_solo_small);
            builder.setPositiveButton(R.string.yes, new SoloYesListener(fragment));
            builder.setNegativeButton(R.string.no, new SoloNoListener(fragment));
            builder.show();
        }
    }

    /**
     * Opens the shell's main activity by explicit component with the MAIN action. No extra carries
     * this app's package, so the toasts are the only guidance given.
     */
    static void applyTsf(ThemeLauncherFragment fragment) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "apply_theme", "tsf").a());
        if (fragment.isPackageInstalled("com.tsf.shell")) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(new ComponentName("com.tsf.shell", "com.tsf.shell.ShellActivity"));
            // There is no catch here. If the explicit activity cannot be started, the exception
            // leaves the method before either toast.
            fragment.startActivity(intent);
            // Shown twice so the instructions stay on screen longer.
            for (int i = 0; i < 2; i++) {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.applytsftoast), Toast.LENGTH_LONG).show();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.tsfnotfound);
            builder.setMessage(R.string.tsfvisit);
            builder.setIcon(R.drawable.app_icon_tsf_small);
            builder.setPositiveButton(R.string.yes, new TsfYesListener(fragment));
            builder.setNegativeButton(R.string.no, new TsfNoListener(fragment));
            builder.show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, not only on first display, passing logTag under "&cd" to the
        // tracker.
        ThemeApp.getTracker().a(com.google.a.a.a.aq.b().a("&cd", logTag).a());
    }

    /**
     * Rebuilds the whole list on every view creation. Each card gets two resource strings and a
     * label that is "Installed" or "Not Installed", decided by a fresh package check at build
     * time.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = inflater.inflate(R.layout.fragment_launcher_card_list, container, false);
        // Stays null if inflation returned null. The adapter and click listener are then never
        // attached, but the cards below are still built into the adapter.
        CardListView cardListView = null;

        if(view1 != null) {
            cardListView = (CardListView) view1.findViewById(R.id.cardsList);
        }

        ThemeImageCard themeImageCard = new ThemeImageCard(getActivity());
        themeImageCard.clear();
        if (cardListView != null) {
            cardListView.setAdapter(themeImageCard);
            // The click listener receives this fragment. Cards are added after the adapter is set,
            // in the fixed order of the blocks below, so reordering the blocks changes the order
            // the adapter receives them.
            cardListView.setOnCardClickListener(new CardClickListener(this));
        }

        // label is reassigned in every block. str1 and str2 are reloaded from resources before
        // each Card is built, giving its first two arguments.
        String label;
        String str1 = getString(R.string.applyaction);
        String str2 = getString(R.string.applyactiondetails);
        // Each block follows one rule. A found package sets installedLabel and that launcher's
        // flag and uses "Installed"; a missing one uses "Not Installed" and leaves the flag
        // untouched.
        if(isPackageInstalled(actionLauncherPackage)) {
            this.installedLabel = "Installed";
            actionLauncherInstalled = true;
            label = this.installedLabel;
        } else {
            label = "Not Installed";
        }

        Card statusCard = new Card(str1, str2, label);
        // setDrawable and setClickable are chained on the new card, and the Card they return is
        // what gets added to the adapter.
        Card card = statusCard.setDrawable(getActivity(), R.drawable.action_launcher).setClickable();
        themeImageCard.add(card);

        str1 = getString(R.string.applyadw);
        str2 = getString(R.string.applyadwdetails);
        // Either of the two packages marks this card installed. For example, with only the second
        // package present the first check is false, the second is true, and the label becomes
        // "Installed".
        if(isPackageInstalled(adwPackage) || isPackageInstalled(adwFreakPackage)) {
            this.installedLabel = "Installed";
            adwInstalled = true;
            label = this.installedLabel;
        } else {
            label = "Not Installed";
        }

        statusCard = new Card(str1, str2, label);
        card = statusCard.setDrawable(getActivity(), R.drawable.adwex).setClickable();
        themeImageCard.add(card);

        str1 = getString(R.string.applyapex);
        // Only this block uses str3 for its second string. str2 still holds the previous block's
        // value, but the next block reassigns it before any use.
        String str3 = getString(R.string.applyapexdetails);
        if(isPackageInstalled(apexPackage)) {
            this.installedLabel = "Installed";
            apexInstalled = true;
            label = this.installedLabel;
        } else {
            label = "Not Installed";
        }

        statusCard = new Card(str1, str3, label);
        card = statusCard.setDrawable(getActivity(), R.drawable.apex_launcher).setClickable();
        themeImageCard.add(card);

        str1 = getString(R.string.applyatom);
        str2 = getString(R.string.applyatomdetails);
        if(isPackageInstalled(atomPackage)) {
            this.installedLabel = "Installed";
            atomInstalled = true;
            label = this.installedLabel;
        } else {
            label = "Not Installed";
        }

        statusCard = new Card(str1, str2, label);
        card = statusCard.setDrawable(getActivity(), R.drawable.atom).setClickable();
        themeImageCard.add(card);

        str1 = getString(R.string.applyaviate);
        str2 = getString(R.string.applyaviatedetails);
        if(isPackageInstalled(aviatePackage)) {
            this.installedLabel = "Installed";
            aviateInstalled = true;
            label = this.installedLabel;
        } else {
            label = "Not Installed";
        }

        statusCard = new Card(str1, str2, label);
        card = statusCard.setDrawable(getActivity(), R.drawable.aviate).setClickable();
        themeImageCard.add(card);

        str1 = getString(R.string.applygo);
        str2 = getString(R.string.applygodetails);
        if(isPackageInstalled(goPackage)) {
            this.installedLabel = "Installed";
            goInstalled = true;
            label = this.installedLabel;
        } else {
            label = "Not Installed";
        }

        statusCard = new Card(str1, str2, label);
        card = statusCard.setDrawable(getActivity(), R.drawable.go_launcher).setClickable();
        themeImageCard.add(card);

        str1 = getString(R.string.applyinspire);
        str2 = getString(R.string.applyinspiredetails);
        if(isPackageInstalled(inspirePackage)) {
            this.installedLabel = "Installed";
            inspireInstalled = true;
            label = this.installedLabel;
        } else {
            label = "Not Installed";
        }

        statusCard = new Card(str1, str2, label);
        card = statusCard.setDrawable(getActivity(), R.drawable.inspire).setClickable();
        themeImageCard.add(card);

        str1 = getString(R.string.applykklauncher);
        str2 = getString(R.string.applykklauncherdetails);
        if(isPackageInstalled(kkPackage)) {
            this.installedLabel = "Installed";
            kkInstalled = true;
            label = this.installedLabel;
        } else {
            label = "Not Installed";
        }

        statusCard = new Card(str1, str2, label);
        card = statusCard.setDrawable(getActivity(), R.drawable.kk_launcher).setClickable();
        themeImageCard.add(card);

        str1 = getString(R.string.applynext);
        str2 = getString(R.string.applynextdetails);
        if(isPackageInstalled(nextPackage)) {
            installedLabel = "Installed";
            nextInstalled = true;
            label = installedLabel;
        } else {
            label = "Not Installed";
        }

        statusCard = new Card(str1, str2, label);
        card = statusCard.setDrawable(getActivity(), R.drawable.next_launcher).setClickable();
        themeImageCard.add(card);

        str1 = getString(R.string.applynova);
        str2 = getString(R.string.applynovadetails);
        if(isPackageInstalled(novaPackage)) {
            installedLabel = "Installed";
            novaInstalled = true;
            label = installedLabel;
        } else {
            label = "Not Installed";
        }

        statusCard = new Card(str1, str2, label);
        card = statusCard.setDrawable(getActivity(), R.drawable.nova_launcher).setClickable();
        themeImageCard.add(card);

        str1 = getString(R.string.applysmart);
        str2 = getString(R.string.applysmartdetails);
        // Either package counts here, matching applySmart, which treats the launcher as absent
        // only when both checks are false.
        if(isPackageInstalled(smartFlowerFreePackage) || isPackageInstalled(smartFlowerProPackage)) {
            installedLabel = "Installed";
            smartInstalled = true;
            label = installedLabel;
        } else {
            label = "Not Installed";
        }

        statusCard = new Card(str1, str2, label);
        card = statusCard.setDrawable(getActivity(), R.drawable.smart_launcher).setClickable();
        themeImageCard.add(card);

        str1 = getString(R.string.applysolo);
        str2 = getString(R.string.applysolodetails);
        if(isPackageInstalled(soloPackage)) {
            installedLabel = "Installed";
            soloInstalled = true;
            label = installedLabel;
        } else {
            label = "Not Installed";
        }

        statusCard = new Card(str1, str2, label);
        card = statusCard.setDrawable(getActivity(), R.drawable.solo_launcher).setClickable();
        themeImageCard.add(card);

        str1 = getString(R.string.applytsf);
        str2 = getString(R.string.applytsfdetails);
        if(isPackageInstalled(tsfPackage)) {
            installedLabel = "Installed";
            tsfInstalled = true;
            label = installedLabel;
        } else {
            label = "Not Installed";
        }

        statusCard = new Card(str1, str2, label);
        card = statusCard.setDrawable(getActivity(), R.drawable.tsf_shell).setClickable();
        themeImageCard.add(card);

        // This last card sets its flag and label the same way as the others, but no static apply
        // method in this class targets its package.
        str1 = getString(R.string.applythemer);
        str2 = getString(R.string.applythemerdetails);
        if(isPackageInstalled(themerPackage)) {
            installedLabel = "Installed";
            themerInstalled = true;
            label = installedLabel;
        } else {
            label = "Not Installed";
        }

        statusCard = new Card(str1, str2, label);
        card = statusCard.setDrawable(getActivity(), R.drawable.themer).setClickable();
        themeImageCard.add(card);

        // This inflates a different layout with attachToRoot false, and only its overlay image is
        // kept from that inflation.
        ImageView imageView = (ImageView) inflater.inflate(R.layout.fragment_launcher_cards, container, false)
                .findViewById(R.id.inner_frame_overlay);

        // It is only set when Action Launcher was not found by the first block
        // above, so that block must stay before this check.
        if(!actionLauncherInstalled) {
            imageView.setVisibility(View.VISIBLE);
        }

        // Returns the card-list view. It is null only if inflation returned null, and in that case
        // no adapter was attached.
        return view1;
    }

    // Counts a package as installed when no package manager is available.
    private boolean isPackageInstalled(String pkg) {
        boolean installed = true;
        // getActivity() is called on every check, so the fragment must be attached to an activity
        // whenever this runs, including when the static apply methods call it.
        PackageManager pkgMng = getActivity().getPackageManager();

        if (pkgMng != null) {

            try
            {
                // Only the throw matters here; the returned info is discarded.
                pkgMng.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
            }
            catch(PackageManager.NameNotFoundException ne)
            {
                // For example, checking "com.tsf.shell" on a device without it throws here, so the
                // method returns false and that card reads "Not Installed".
                installed = false;
            }

        }

        // Only NameNotFoundException is caught. Any other exception from the lookup leaves this
        // method instead of producing a result.
        return installed;

    }

}
