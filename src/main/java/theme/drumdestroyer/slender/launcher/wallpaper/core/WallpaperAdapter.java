/*
 * Adapts a list of items to an AdapterView or spinner. Every row view and drop-down view comes
 * from the ItemViewFactory, and count, item and id are read straight from the list, with the
 * position used as the id.
 */
package theme.drumdestroyer.slender.launcher.wallpaper.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

public final class WallpaperAdapter extends BaseAdapter implements SpinnerAdapter {
    private ArrayList items;
    private final ItemViewFactory viewFactory;
    private final LayoutInflater inflater;
    private final String tag = "Adapter";

    public WallpaperAdapter(ItemViewFactory itemViewFactory, Activity activity, ArrayList arrayList) {
        // A null list is replaced with an empty one, so a null argument gives getCount() of 0.
        this.items = (arrayList == null ? new ArrayList() : arrayList);
        this.inflater = LayoutInflater.from(activity);
        this.viewFactory = itemViewFactory;
    }

    public final int getCount() {
        int n;
        if (this.items == null)
            n = 0;
        else
            n = this.items.size();
        return n;
    }

    public final Object getItem(int position) {
        Object o;
        if (this.items == null)
            o = null;
        else
            o = this.items.get(position);
        return o;
    }

    public final long getItemId(int n) {
        long id;
        if (this.items == null)
            id = 0;
        else
            id = n;
        return id;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Without a factory, each position gets a new empty LinearLayout created from the
        // inflater's context.
        if (this.viewFactory == null)
            view = new LinearLayout(this.inflater.getContext());
        else
            view = this.viewFactory.createView(position, convertView, parent, this.inflater);
        return view;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;
        // Drop-down rows use the same factory call as getView, so open spinner entries and the
        // closed view are built alike.
        if (this.viewFactory == null)
            view = new LinearLayout(this.inflater.getContext());
        else
            view = this.viewFactory.createView(position, convertView, parent, this.inflater);
        return view;
    }
}
