/*
 * Shows the shared IconStore.docks list of drawable ids as a list of image cells.
 * onActivityCreated takes a snapshot of ChangeFlags.changed and wires an IconsAdapter that gets
 * this fragment as its IconsGridHost. It also drops the list's own item click handling. Cells come
 * from getItemView, which binds a new or recycled view and attaches a DocksClickListener only when
 * the snapshot was true. The current list and position go into the saved state bundle.
 */
package theme.drumdestroyer.slender.launcher.fragment.icons.grid;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.a.a.a.aq;

import java.util.ArrayList;

import theme.drumdestroyer.slender.launcher.ThemeApp;
import theme.drumdestroyer.slender.launcher.fragment.icons.ChangeFlags;
import theme.drumdestroyer.slender.launcher.fragment.icons.grid.adapter.IconsAdapter;
import theme.drumdestroyer.slender.launcher.fragment.icons.grid.adapter.IconsGridHost;
import theme.drumdestroyer.slender.launcher.icons.core.IconStore;

/**
 * Grid of dock icons taken from IconStore.docks; cells apply the icon on click, but only when
 * ChangeFlags was set at setup.
 */
public final class DocksGridFragment extends ListFragment implements IconsGridHost
{
    public IconsAdapter adapter;
    private ArrayList icons;
    private boolean applyOnClick;
    /**
     * Equal to the bundle keys written literally in onSaveInstanceState.
     */
    private final String cacheKey;
    private final String positionKey;
    /**
     * Starts at -1 and is only written to saved state here.
     */
    private int position;
    /**
     * Same text as the screen name sent in onResume.
     */
    final String screenName;

    public DocksGridFragment()
    {
        this.cacheKey = "docks_cache";
        this.positionKey = "docks_position";
        this.position = -1;
        this.screenName = "Icons_docks";
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Send a screen view to analytics.
        ThemeApp.getTracker().a(aq.b().a("&cd", "Icons_docks").a());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        return layoutInflater.inflate(theme.drumdestroyer.slender.launcher.R.layout.activity_docks_list_base, null);
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // Read once here, so a later markChanged has no effect on cells until the fragment sets up
        // again.
        this.applyOnClick = ChangeFlags.changed;
        // The field points at the same list object as IconStore.docks, and its elements must be
        // Integer drawable ids.
        this.icons = IconStore.docks;
        this.adapter = new IconsAdapter(this, getActivity().getBaseContext(), this.icons);
        this.setListAdapter(this.adapter);
        super.getListView();
        // Taps are handled by per-cell listeners on the thumbnail, not by the list.
        this.getListView().setOnItemClickListener(null);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        // State is saved only once the list has been loaded in onActivityCreated.
        if (this.icons != null)
        {
            bundle.putSerializable("docks_cache", this.icons);
            bundle.putInt("docks_position", this.position);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final View getItemView(int index, View view)
    {
        // Binds the cell at index for the adapter; a passed-in view must have been made here,
        // since its tag is cast to DocksViewHolder.
        DocksViewHolder imageGridViewHolder = null;
        if (view == null)
        {
            view = LayoutInflater.from(getActivity()).inflate(theme.drumdestroyer.slender.launcher.R.layout.activity_docks_list, null, false);
            imageGridViewHolder = new DocksViewHolder();
            imageGridViewHolder.thumb = (ImageView) view.findViewById(theme.drumdestroyer.slender.launcher.R.id.wp_thumb);
            imageGridViewHolder.progress = (ProgressBar) view.findViewById(theme.drumdestroyer.slender.launcher.R.id.progress);
            imageGridViewHolder.overlay = view.findViewById(theme.drumdestroyer.slender.launcher.R.id.overlay);
            view.setTag(imageGridViewHolder);
        } else
        {
            imageGridViewHolder = (DocksViewHolder) view.getTag();
        }
        // For example, index 2 binds the third Integer in the docks list as both the image and the
        // icon the listener applies.
        Integer iconRes = (Integer) this.icons.get(index);
        imageGridViewHolder.progress.setVisibility(View.GONE);
        imageGridViewHolder.thumb.setImageResource(iconRes);
        // When the flag is false no listener is set; the flag is fixed for this fragment, so no
        // recycled cell carries a listener from here.
        if (this.applyOnClick)
        {
            imageGridViewHolder.thumb.setOnClickListener(new DocksClickListener(this, iconRes));
        }
        return view;
    }

}
