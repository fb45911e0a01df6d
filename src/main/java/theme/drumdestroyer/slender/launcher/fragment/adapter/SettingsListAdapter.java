/*
 * Builds each row of a two-line settings list, putting firstLines[i] in the upper TextView and
 * secondLines[i] in the lower one.
 */
package theme.drumdestroyer.slender.launcher.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import theme.drumdestroyer.slender.launcher.R;

public final class SettingsListAdapter extends ArrayAdapter {
    private final Context context;
    private final String[] firstLines, secondLines;

    public SettingsListAdapter(Context context, String[] firstLines, String[] secondLines) {
        // The superclass takes its row count from firstLines, so secondLines needs at least as
        // many entries or getView fails with ArrayIndexOutOfBoundsException.
        super(context, R.layout.fragment_settings_list_item, firstLines);
        this.context = context;
        this.firstLines = firstLines;
        this.secondLines = secondLines;
    }

    @Override
    public final View getView(int position, View recycledView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on each call; passing parent with attachToRoot false gives the row
        // parent's layout params while leaving the list to attach it.
        View rowView = inflater
                .inflate(R.layout.fragment_settings_list_item, parent, false);

        if (rowView != null) {
            TextView firstLineText = (TextView) rowView.findViewById(R.id.firstLine);
            TextView secondLineText = (TextView) rowView.findViewById(R.id.secondLine);

            firstLineText.setText(firstLines[position]);
            secondLineText.setText(secondLines[position]);

        }

        return rowView;
    }
}
