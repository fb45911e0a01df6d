/*
 * Click handler for a CheckedTextView. It flips the view's checked state, then stores the value of
 * MuzeiSettings.isToggleChecked through MuzeiSettingsAccess without calling saveSettings.
 */
package theme.drumdestroyer.slender.launcher.muzei;

import android.view.View;
import android.widget.CheckedTextView;

final class ToggleClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        ((CheckedTextView)view).toggle();
        MuzeiSettingsAccess.setToggleState(settings, MuzeiSettings.isToggleChecked(settings));
    }

    ToggleClickListener(MuzeiSettings muzeisettings)
    {
        settings = muzeisettings;
    }

    final MuzeiSettings settings;
}
