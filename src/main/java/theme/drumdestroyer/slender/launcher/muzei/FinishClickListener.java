/*
 * Click handler that calls finish on the MuzeiSettings instance it was built with.
 */
package theme.drumdestroyer.slender.launcher.muzei;

import android.view.View;

final class FinishClickListener
    implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        settings.finish();
    }

    FinishClickListener(MuzeiSettings muzeisettings)
    {
        settings = muzeisettings;
    }

    final MuzeiSettings settings;
}
