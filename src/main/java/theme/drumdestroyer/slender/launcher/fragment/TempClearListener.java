/*
 * Handles the settings temp button: clears the wallpaper cache through ThemeApp, confirms with a
 * toast, then hides the original temp label and shows the second label with the size read back
 * after clearing.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import theme.drumdestroyer.slender.launcher.ThemeApp;

final class TempClearListener implements android.view.View.OnClickListener {

    private final SettingsFragment fragment;

    private final TextView sizeText;
    private final TextView updatedText;

    TempClearListener(SettingsFragment settingsfragment, TextView textview, TextView updatedTextView) {
        fragment = settingsfragment;
        sizeText = textview;
        updatedText = updatedTextView;
    }

    @Override
    public final void onClick(View view) {
        ThemeApp.clearWallpaperCache();
        Toast.makeText(fragment.getActivity(), "Temp Cleared Successfully", Toast.LENGTH_SHORT).show();
        sizeText.setVisibility(View.GONE);
        updatedText.setVisibility(View.VISIBLE);
        // The size is read again after the clear rather than set to zero, so the label shows
        // whatever ThemeApp still reports.
        long l1 = ThemeApp.getWallpaperAndRequestSize();
        updatedText.setText(SettingsFragment.formatSize(l1));
    }
}
