/*
 * Shows a list of Integer drawable ids as a grid whose column count comes from a resource. The
 * list arrives through the one-argument constructor, which also stores it in the fragment
 * arguments, and onCreate reloads it from there. Once the view exists, onActivityCreated builds an
 * IconsAdapter with this fragment as its IconsGridHost, and the adapter's cells come from
 * getItemView. A snapshot of ChangeFlags.changed decides whether tapping a cell applies the icon
 * or shows its name.
 */
package theme.drumdestroyer.slender.launcher.fragment.icons.grid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.a.a.a.aq;

import java.util.ArrayList;

import theme.drumdestroyer.slender.launcher.ThemeApp;
import theme.drumdestroyer.slender.launcher.fragment.icons.ChangeFlags;
import theme.drumdestroyer.slender.launcher.fragment.icons.grid.adapter.IconsAdapter;
import theme.drumdestroyer.slender.launcher.fragment.icons.grid.adapter.IconsGridHost;
import theme.drumdestroyer.slender.launcher.icons.core.BaseIconsFragment;

public final class IconsGridFragment extends BaseIconsFragment implements IconsGridHost
{
    /**
     * Matches the screen name sent in onResume.
     */
    final String screenName = "Icons_base";
    public IconsAdapter adapter;
    private ArrayList icons;
    /**
     * Copy of ChangeFlags.changed taken in setUpGrid.
     */
    private boolean applyOnClick;

    // Empty constructor.
    public IconsGridFragment()
    {
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Send a screen view to analytics.
        ThemeApp.getTracker().a(aq.b().a("&cd", "Icons_base").a());
    }

    public IconsGridFragment(ArrayList list)
    {
        icons = list;
        // Kept in the arguments too, which a fragment recreated through the empty constructor
        // gets back.
        Bundle arguments = new Bundle();
        arguments.putSerializable("icons", list);
        setArguments(arguments);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Replaces the field with the copy in the arguments, so a recreated fragment has the same
        // list; this needs arguments to have been set.
        icons = (ArrayList) getArguments().getSerializable("icons");
    }

    /**
     * Needs getView, so it can run only once the view has been created, as in onActivityCreated.
     */
    private void setUpGrid()
    {
        applyOnClick = ChangeFlags.changed;
        adapter = new IconsAdapter(this, getActivity().getBaseContext(), icons);
        // A column_count_icon value of 4 lays out indexes 0 to 3 on the first row.
        getGridView().setNumColumns(getResources().getInteger(theme.drumdestroyer.slender.launcher.R.integer.column_count_icon));
        setGridAdapter(adapter);
        // Item clicks are left to the overlay listeners set in getItemView.
        getGridView().setOnItemClickListener(null);
        ProgressBar progressBar = (ProgressBar) getView().findViewById(theme.drumdestroyer.slender.launcher.R.id.pending);
        View view = this.getView();
        // It hides the loading indicator once the adapter is attached.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        setUpGrid();
    }

    @Override
    public final View getItemView(int index, View view)
    {
        IconGridViewHolder imageGridViewHolder = null;
        if (view == null)
        {
            view = LayoutInflater.from(getActivity()).inflate(theme.drumdestroyer.slender.launcher.R.layout.fragment_icons_grid, null, false);
            imageGridViewHolder = new IconGridViewHolder();
            imageGridViewHolder.thumb = (ImageView) view.findViewById(theme.drumdestroyer.slender.launcher.R.id.wp_thumb);
            imageGridViewHolder.progress = (ProgressBar) view.findViewById(theme.drumdestroyer.slender.launcher.R.id.progress);
            imageGridViewHolder.overlay = view.findViewById(theme.drumdestroyer.slender.launcher.R.id.overlay);
            view.setTag(imageGridViewHolder);
        } else
        {
            imageGridViewHolder = (IconGridViewHolder) view.getTag();
        }
        Integer iconRes = (Integer) icons.get(index);
        // Local drawables load at once, so the per-cell spinner is always hidden.
        imageGridViewHolder.progress.setVisibility(View.GONE);
        imageGridViewHolder.thumb.setImageResource(iconRes);
        // A listener is set on both branches, so a recycled overlay never keeps the previous
        // cell's handler or icon.
        if (applyOnClick)
        {
            imageGridViewHolder.overlay.setOnClickListener(new IconClickListener(this, iconRes));
        } else
        {
            // Without the flag, a tap shows the icon's stored name instead of applying it.
            imageGridViewHolder.overlay.setOnClickListener(new IconNameClickListener(this, iconRes));
        }
        return view;
    }

}
