package theme.drumdestroyer.slender.launcher.fragment.icons.grid.adapter;

import android.view.View;

/**
 * Builds the cell views for IconsAdapter.
 */
public interface IconsGridHost
{
    /**
     * convertView is either a recycled cell to reuse or null.
     */
    public View getItemView(int index, View convertView);
}
