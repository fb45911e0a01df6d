/*
 * Click handler that switches the connection setting between two states, updates the label text to
 * match, and saves the settings.
 */
package theme.drumdestroyer.slender.launcher.muzei;

import android.view.View;

import theme.drumdestroyer.slender.launcher.R;

final class ConnectionClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        int connectionState = MuzeiSettingsAccess.getConnectionType(settings);
        // 0 becomes 1 with the config_connection_all text, and 1 becomes 0 with the Wi-Fi text.
        // Any other value is left unchanged but still saved.
        if(connectionState == 0)
        {
            settings.connectionText.setText(R.string.config_connection_all);
            MuzeiSettingsAccess.setConnectionType(settings, 1);
        } else
        if(connectionState == 1)
        {
            settings.connectionText.setText(R.string.config_connection_wifi);
            MuzeiSettingsAccess.setConnectionType(settings, 0);
        }
        settings.saveSettings();
    }

    ConnectionClickListener(MuzeiSettings settings)
    {
        this.settings = settings;
    }

    final MuzeiSettings settings;
}
