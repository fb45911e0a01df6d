/*
 * Handles row clicks in the second settings list by logging a tracker event and opening a
 * changelog dialog through the owning fragment's manager.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.view.View;
import android.widget.AdapterView;

import theme.drumdestroyer.slender.launcher.ThemeApp;
import theme.drumdestroyer.slender.launcher.dialog.ChangelogDialog;

final class ThemeClickListener implements android.widget.AdapterView.OnItemClickListener {
    private final SettingsFragment fragment;

    ThemeClickListener(SettingsFragment settingsfragment) {
        fragment = settingsfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The event is sent for every row, including rows the switch ignores, and the manager is
        // fetched before it is known whether a dialog will be shown.
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "button_press", "changlog_dialog_from_settings").a());
        android.app.FragmentManager fragmentManager = fragment.getFragmentManager();
        // Only row 0 shows the changelog dialog, using the manager returned by
        // getFragmentManager().
        switch (i) {
            case 0:
                (new ChangelogDialog()).show(fragmentManager, "Dialog");
                break;
        }
    }
}
