/*
 * Handles row clicks in the first settings list by passing them back to the owning
 * SettingsFragment.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.view.View;
import android.widget.AdapterView;

import theme.drumdestroyer.slender.launcher.ThemeApp;

final class ThemeAppClickListener implements android.widget.AdapterView.OnItemClickListener {

    private final SettingsFragment fragment;

    ThemeAppClickListener(SettingsFragment settingsfragment) {
        fragment = settingsfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The tracker event is sent for any row before the switch; only row 0 then opens the theme
        // dialog, and other rows do nothing more.
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "button_press", "change_app_theme").a());
        switch (i) {
            case 0:
                fragment.showThemeRadioDialog();
                break;
        }
    }
}
