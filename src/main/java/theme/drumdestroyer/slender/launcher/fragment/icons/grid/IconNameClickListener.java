/*
 * Tap handler that looks up the icon's name and shows it in an IconNameDialog, or shows a toast
 * when no name can be read.
 */
package theme.drumdestroyer.slender.launcher.fragment.icons.grid;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import theme.drumdestroyer.slender.launcher.dialog.IconNameDialog;
import theme.drumdestroyer.slender.launcher.icons.core.IconDatabase;

final class IconNameClickListener implements View.OnClickListener
{
    final IconsGridFragment owner;
    final Integer icon;

    IconNameClickListener(IconsGridFragment iconsGridFragment, Integer iconRes)
    {
        owner = iconsGridFragment;
        icon = iconRes;
    }

    @Override
    public final void onClick(View view)
    {
        // An IconDatabase is built with the activity before the static query runs; the instance
        // itself is not kept.
        new IconDatabase(owner.getActivity());
        Cursor cursor = IconDatabase.query(icon.intValue());
        try
        {
        	cursor.moveToFirst();
        	// An empty cursor or a missing suggest_text_1 column makes this throw, which lands in
        	// the catch and shows the toast.
        	String string = cursor.getString(cursor.getColumnIndex("suggest_text_1"));
            IconNameDialog dialog = new IconNameDialog(icon.intValue(), string);
                dialog.show(owner.getFragmentManager(), "Dialog");
        	} catch (Exception exception)
        	{
        		Toast.makeText(owner.getActivity(), "No name for this icon!", Toast.LENGTH_SHORT).show();
        	} finally
        	{
        		// Runs on both paths, so the cursor is closed after the dialog or the toast.
        		cursor.close();
        	}
    }
}
