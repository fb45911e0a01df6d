package theme.drumdestroyer.slender.launcher.dialog.radio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.dialog.listener.ThemeChangeListener;

/**
 * Single-choice list of the four app themes with the stored one (argument "position") checked; a
 * choice closes the dialog and goes to the host's ThemeChangeListener.
 */
public final class ThemeRadioDialog extends DialogFragment implements DialogInterface.OnClickListener {

    public ThemeRadioDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment must be given arguments; without a "position" key, row 0 is checked.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.theme_dialog_title)
                .setSingleChoiceItems(R.array.theme_names, getArguments().getInt("position", 0), this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The host activity must implement ThemeChangeListener, or this cast throws.
        ThemeChangeListener listener = (ThemeChangeListener) getActivity();
        // The activity is read before dismiss, and the listener is called only after the dialog is
        // closed.
        dismiss();
        listener.onThemePositionChanged(which);
    }
}
