/*
 * Handles the settings cache button: clears caches through ThemeApp with the fragment's activity
 * as context, confirms with a toast, then hides the original size label and shows the second label
 * with the size read back.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import theme.drumdestroyer.slender.launcher.ThemeApp;

final class CacheClearListener implements android.view.View.OnClickListener {

    private final SettingsFragment fragment;
    private final TextView sizeText;
    private final TextView updatedText;

    CacheClearListener(SettingsFragment settingsfragment, TextView textview, TextView updatedTextView) {
        fragment = settingsfragment;
        sizeText = textview;
        updatedText = updatedTextView;
    }

    @Override
    public final void onClick(View view) {
        ThemeApp.clearAllCaches(fragment.getActivity());
        Toast.makeText(fragment.getActivity(), "Cache Cleared Successfully", Toast.LENGTH_SHORT).show();
        sizeText.setVisibility(View.GONE);
        updatedText.setVisibility(View.VISIBLE);
        // The size is read again after clearing rather than set to zero, so the label shows
        // whatever ThemeApp still reports.
        long l = ThemeApp.getCacheSize();
        updatedText.setText(SettingsFragment.formatSize(l));
    }
}
