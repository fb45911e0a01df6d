/*
 * Turns a tap on a launcher card into applying the theme. The card's index picks one of fourteen
 * actions. Twelve of them are static apply methods on ThemeLauncherFragment, and the ADW and
 * Themer cases are handled here. Each case reads package names, action strings and the host
 * activity from the fragment. Any index outside 0 to 13 does nothing.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import theme.drumdestroyer.slender.launcher.fragment.afollestad.cardsui.CardListView;
import theme.drumdestroyer.slender.launcher.fragment.afollestad.cardsui.CardBase;

/**
 * A tap on the card at index N applies the theme to launcher N, in the order the cards are added.
 */
final class CardClickListener implements CardListView.OnCardClickListener {
    /**
     * Supplies the package and action names and the activity used to start intents.
     */
    final ThemeLauncherFragment fragment;

    CardClickListener(ThemeLauncherFragment fragmentIn) {
        this.fragment = fragmentIn;
    }

    @Override
    public final void onCardClick(int index, CardBase card, View view) {
        // Indices follow the order in which the cards are added, so adding or moving a card means
        // changing this mapping to match.
        switch (index) {
            case 0: ThemeLauncherFragment.applyActionLauncher(fragment); break;
            case 1: applyAdw(); break;
            case 2: ThemeLauncherFragment.applyApex(fragment); break;
            case 3: ThemeLauncherFragment.applyAtom(fragment); break;
            case 4: ThemeLauncherFragment.applyAviate(fragment); break;
            case 5: ThemeLauncherFragment.applyGo(fragment); break;
            case 6: ThemeLauncherFragment.applyInspire(fragment); break;
            case 7: ThemeLauncherFragment.applyKkLauncher(fragment); break;
            case 8: ThemeLauncherFragment.applyNext(fragment); break;
            case 9: ThemeLauncherFragment.applyNova(fragment); break;
            case 10: ThemeLauncherFragment.applySmart(fragment); break;
            case 11: ThemeLauncherFragment.applySolo(fragment); break;
            case 12: ThemeLauncherFragment.applyTsf(fragment); break;
            case 13: applyThemer(); break;
        }
    }

    // Either ADW package takes the theme through ADW's own action; otherwise the user picks one.
    private void applyAdw() {
        // One installed package is enough; both share the same theme action.
        if (ThemeLauncherFragment.isInstalled(fragment, fragment.adwPackage)
                || ThemeLauncherFragment.isInstalled(fragment, fragment.adwFreakPackage)) {
            Intent intent = new Intent(fragment.adwThemeAction);
            // Puts this app's own package name into the launcher's theme-name extra, so the
            // launcher applies this theme.
            intent.putExtra(fragment.adwThemeNameExtra, fragment.getActivity().getPackageName());
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The tap ends in a short toast, not a crash, when no activity handles the action.
                Toast.makeText(fragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Neither ADW package is installed, so the user chooses which one to get.
            ThemeLauncherFragment.showAdwChoiceDialog(fragment);
        }
    }

    // Themer picks its icons itself, so it is only opened; when missing, its store page opens.
    private void applyThemer() {
        if (ThemeLauncherFragment.isInstalled(fragment, fragment.themerPackage)) {
            try {
                fragment.startActivity(fragment.getActivity().getPackageManager().getLaunchIntentForPackage(fragment.themerPackage));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The fragment's Themer package goes to the same store-page helper that the dialog
            // buttons use.
            StorePageListener.open(fragment, fragment.themerPackage);
        }
    }
}
