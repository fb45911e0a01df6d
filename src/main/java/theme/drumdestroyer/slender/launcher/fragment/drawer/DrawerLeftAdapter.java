/*
 * Turns an array of DrawerItem rows into list views for the left drawer. getItemViewType hands
 * each item's type straight to the ListView, which recycles views only within the same type.
 * Because of that, getView can trust that a convertView's tag holds the holder its branch expects.
 * Menu entries and sections cache their child views in holder objects, while headers are inflated
 * and left unbound. isEnabled defers to the item, so taps reach only rows that report clickable.
 */
package theme.drumdestroyer.slender.launcher.fragment.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import theme.drumdestroyer.slender.launcher.R;

public final class DrawerLeftAdapter extends ArrayAdapter<DrawerItem>
{
    public Context context;
    /**
     * Built once from the constructor's context so getView does not look it up per row.
     */
    private LayoutInflater inflater;

    public DrawerLeftAdapter(Context context, DrawerItem[] drawerItems)
    {
        super(context, R.layout.activity_drawer_item_left, drawerItems);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        LeftViewHolder leftViewHolder = null;
        LeftSectionHolder leftSectionHolder = null;
        IconItem iconItem;
        SectionItem sectionItem;
        TextView textView;
        ImageView imageView;
        // The casts below rely on type 1 rows being IconItem and type 0 rows being SectionItem.
        DrawerItem drawerItem = this.getItem(position);
        // Item types: 0 = section, 1 = menu entry, 2 = header
        if (drawerItem.getType() == 1)
        {
            iconItem = (IconItem) drawerItem;
            // A null convertView means a fresh row: inflate it and store its holder in the tag.
            if (view == null)
            {
                view = inflater.inflate(R.layout.activity_drawer_item_left, parent, false);
                textView = (TextView) view.findViewById(R.id.navmenuitem_label);
                imageView = (ImageView) view.findViewById(R.id.navmenuitem_icon);
                leftViewHolder = new LeftViewHolder();
                leftViewHolder.label = textView;
                leftViewHolder.icon = imageView;
                view.setTag(leftViewHolder);
            }
            // The holder is still null only when a recycled view was passed in, so it comes from
            // that view's tag.
            if (leftViewHolder == null)
            {
                leftViewHolder = (LeftViewHolder) view.getTag();
            }
            leftViewHolder.label.setText(iconItem.title);
            leftViewHolder.icon.setImageResource(iconItem.iconRes);
        } else
        {
            if (drawerItem.getType() == 0)
            {
                sectionItem = (SectionItem) drawerItem;
                if (view == null)
                {
                    view = inflater.inflate(R.layout.activity_drawer_section, parent, false);
                    TextView textview1 = (TextView) view.findViewById(R.id.navmenusection_label);
                    leftSectionHolder = new LeftSectionHolder(this);
                    leftSectionHolder.label = textview1;
                    view.setTag(leftSectionHolder);
                }
                if (leftSectionHolder == null)
                {
                    leftSectionHolder = (LeftSectionHolder) view.getTag();
                }
                leftSectionHolder.label.setText(sectionItem.title);
            } else
            if (drawerItem.getType() == 2)
            {
                // Header rows bind no data, so a recycled header view is returned unchanged.
                if (view == null)
                {
                    view = inflater.inflate(R.layout.activity_drawer_header_left, parent, false);
                }
            } else
            {
                // Types outside 0 to 2 get no view.
                view = null;
            }
        }
        return view;
    }

    @Override
    public final int getViewTypeCount()
    {
        // getItemViewType must return a value below this, so the three types 0, 1 and 2 fit.
        return 3;
    }

    @Override
    public final int getItemViewType(int position)
    {
        // The item's type doubles as the view type index, so it has to stay within 0 to 2.
        return this.getItem(position).getType();
    }

    @Override
    public final boolean isEnabled(int position)
    {
        // IconItem reports clickable while HeaderItem and SectionItem return false, so the list
        // ignores taps on section and header rows.
        return this.getItem(position).isClickable();
    }
}
