/*
 * Backs a grid with a list of items whose cells come from an IconsGridHost: the adapter counts the
 * items and passes each position, with any recycled view, to the host.
 */
package theme.drumdestroyer.slender.launcher.fragment.icons.grid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter over a list of icons; the host builds each cell. A null list shows no cells.
 */
public class IconsAdapter extends BaseAdapter
{
    private final IconsGridHost host;
    private final ArrayList items;

    public IconsAdapter(IconsGridHost host, Context context, ArrayList items)
    {
        this.host = host;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are the positions themselves, so they are unique only within the current list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The host gets the recycled cell as it is and decides whether to reuse it.
        return host.getItemView(position, convertView);
    }
}
