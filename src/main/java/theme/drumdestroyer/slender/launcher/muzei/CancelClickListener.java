/*
 * Click handler that dismisses the MuzeiPickerDialog it was built with, closing it without calling
 * any time listeners.
 */
package theme.drumdestroyer.slender.launcher.muzei;

import android.view.View;

final class CancelClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }

    CancelClickListener(MuzeiPickerDialog pickerDialog)
    {
        dialog = pickerDialog;
    }

    final MuzeiPickerDialog dialog;
}
