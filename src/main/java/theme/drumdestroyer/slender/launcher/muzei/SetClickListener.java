/*
 * Handles the set button of MuzeiPickerDialog. It reports the picker's hours, minutes and seconds
 * to listeners and then dismisses the dialog. Each listener in the dialog's vector is called
 * first. Then at most one of the activity or the target fragment is called, and the activity wins
 * when both implement TimeSetListener.
 */
package theme.drumdestroyer.slender.launcher.muzei;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.Vector;

final class SetClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        for(TimeSetListener listener : (Vector<TimeSetListener>) dialog.listeners)
        {
            int referenceKey = dialog.referenceKey;
            listener.onTimeSet(dialog.picker.getHours(), dialog.picker.getMinutes(), dialog.picker.getSeconds());
        }

        FragmentActivity activity = (FragmentActivity) dialog.getActivity();
        Fragment fragment = (Fragment) dialog.getTargetFragment();
        if(activity instanceof TimeSetListener)
        {
            TimeSetListener listener = (TimeSetListener)activity;
            int referenceKey = dialog.referenceKey;
            listener.onTimeSet(dialog.picker.getHours(), dialog.picker.getMinutes(), dialog.picker.getSeconds());
        } else
        if(fragment instanceof TimeSetListener)
        {
            TimeSetListener listener = (TimeSetListener)fragment;
            int referenceKey = dialog.referenceKey;
            listener.onTimeSet(dialog.picker.getHours(), dialog.picker.getMinutes(), dialog.picker.getSeconds());
        }
        // The dialog is dismissed only after every callback has run, so an exception in a listener
        // leaves it open.
        dialog.dismiss();
    }

    SetClickListener(MuzeiPickerDialog pickerDialog)
    {
        dialog = pickerDialog;
    }

    final MuzeiPickerDialog dialog;
}
