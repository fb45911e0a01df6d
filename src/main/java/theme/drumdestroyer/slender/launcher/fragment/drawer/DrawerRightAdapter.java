/*
 * Binds drawer rows the same way as the left adapter, but with the right-hand row and header
 * layouts. Each row's DrawerItem type selects one of three layouts. The ListView recycles views
 * per type, so a reused view's tag can be cast to that branch's holder. Menu entries fill a label
 * and an icon, sections fill a label, and headers are left as inflated.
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

public final class DrawerRightAdapter extends ArrayAdapter<DrawerItem>
{
    public DrawerRightAdapter(Context context, DrawerItem[] drawerItems)
    {
        super(context, R.layout.activity_drawer_item_right, drawerItems);
        // The field is declared further down and set once here, so every getView call shares it.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        RightViewHolder rightViewHolder = null;
        RightSectionHolder rightSectionHolder = null;
        IconItem iconItem;
        SectionItem sectionItem;
        // Type 1 rows are cast to IconItem and type 0 rows to SectionItem, so an item's class must
        // match its type.
        DrawerItem drawerItem = this.getItem(position);
        // Item types: 0 = section, 1 = menu entry, 2 = header
        if (drawerItem.getType() == 1)
        {
            iconItem = (IconItem) drawerItem;
            // New row: look up the child views once and keep them in a RightViewHolder tag.
            if (view == null)
            {
                view = inflater.inflate(R.layout.activity_drawer_item_right, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.navmenuitem_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.navmenuitem_icon);
                rightViewHolder = new RightViewHolder();
                rightViewHolder.label = textView;
                rightViewHolder.icon = imageView;
                view.setTag(rightViewHolder);
            }
            // Null here means convertView was reused; its tag holds a RightViewHolder because
            // recycling is per type.
            if (rightViewHolder == null)
            {
                rightViewHolder = (RightViewHolder) view.getTag();
            }
            rightViewHolder.label.setText(iconItem.title);
            rightViewHolder.icon.setImageResource(iconItem.iconRes);
        } else
        {
            if (drawerItem.getType() == 0)
            {
                sectionItem = (SectionItem) drawerItem;
                // Section rows need only a label, so their holder has no icon.
                if (view == null)
                {
                    view = inflater.inflate(R.layout.activity_drawer_section, parent, false);
                    TextView textview1 = (TextView) view.findViewById(R.id.navmenusection_label);
                    rightSectionHolder = new RightSectionHolder(this);
                    rightSectionHolder.label = textview1;
                    view.setTag(rightSectionHolder);
                }
                if (rightSectionHolder == null)
                {
                    rightSectionHolder = (RightSectionHolder) view.getTag();
                }
                rightSectionHolder.label.setText(sectionItem.title);
            } else
            if (drawerItem.getType() == 2)
            {
                if (view == null)
                {
                    view = inflater.inflate(R.layout.activity_drawer_header_right, parent, false);
                }
            } else
            {
                // A type other than 0, 1 or 2 yields a null view.
                view = null;
            }
        }
        return view;
    }

    private LayoutInflater inflater;

    @Override
    public final int getViewTypeCount()
    {
        // Three view types, one for each layout branch in getView.
        return 3;
    }

    @Override
    public final int getItemViewType(int position)
    {
        // Returns 0, 1 or 2 for the item classes shown here, each below the count of 3.
        return this.getItem(position).getType();
    }

    @Override
    public final boolean isEnabled(int position)
    {
        // Section and header items report false, so only menu entries are enabled.
        return this.getItem(position).isClickable();
    }
}
