/*
 * A BaseAdapter backed by one list. getView passes each position and its item to the subclass's
 * getItemView, and item ids are simply the positions.
 */
package theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.b.SilkItem;

/**
 * Adapter of Silk items; each subclass builds the view of one item. The list view tells it the
 * scroll state.
 */
public abstract class SilkAdapter extends BaseAdapter {

    /**
     * Subclasses add to and clear this list, and they must notify the adapter after doing so.
     */
    protected final List<SilkItem> items = new ArrayList<SilkItem>();
    protected int scrollState;

    /**
     * Holds the last scroll state the list view passed in, for subclasses to read.
     */
    public void setScrollState(int state) {
        this.scrollState = state;
    }

    public abstract View getItemView(int index, View recycled, SilkItem item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when the items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, items.get(position));
    }
}
