/*
 * Click handler that opens a MuzeiPickerDialog through the settings screen's support fragment
 * manager, replacing any dialog already shown under the "hms_dialog" tag.
 */
package theme.drumdestroyer.slender.launcher.muzei;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import theme.drumdestroyer.slender.launcher.R;

final class ShowPickerClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // A fresh builder is made on each click, so only the fragment manager and theme are set.
        // The reference key stays 0, there is no target fragment, and the listener vector is
        // empty.
        PickerBuilder picker = new PickerBuilder();
        picker.fragmentManager = settings.getSupportFragmentManager();
        picker.themeResId = Integer.valueOf(R.style.BetterPickersDialogFragment);
        if(picker.fragmentManager != null && picker.themeResId != null)
        {
            FragmentTransaction ft = picker.fragmentManager.beginTransaction();
            Fragment prev = picker.fragmentManager.findFragmentByTag("hms_dialog");
            if(prev != null)
                ft.remove(prev);
            // The removal and the new dialog share one back-stack transaction, so pressing back
            // reverses both.
            ft.addToBackStack(null);
            MuzeiPickerDialog dialog = MuzeiPickerDialog.newInstance(picker.referenceKey, picker.themeResId.intValue());
            if(picker.targetFragment != null)
                dialog.setTargetFragment(picker.targetFragment, 0);
            dialog.setListeners(picker.listeners);
            dialog.show(ft, "hms_dialog");
        }
    }

    ShowPickerClickListener(MuzeiSettings settings)
    {
        this.settings = settings;
    }

    final MuzeiSettings settings;
}
