/*
 * Abstract base fragment that inflates a layout holding a TwoWayGridView. It fills the grid with a
 * WallpaperAdapter whose views come from the subclass, which serves as the adapter's
 * ItemViewFactory and as the grid's click listener. onCreateView must run with a container before
 * showWallpapers, because only onCreateView assigns gridView.
 */
package theme.drumdestroyer.slender.launcher.wallpaper.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.wallpaper.core.ui.GridItemClickListener;
import theme.drumdestroyer.slender.launcher.wallpaper.core.ui.TwoWayGridView;

public abstract class WallpaperGridFragment extends Fragment implements AdapterView.OnItemLongClickListener, ItemViewFactory, GridItemClickListener {

    private TwoWayGridView gridView;
    private View rootView;
    private WallpaperAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View view;
        // With no container, the fragment returns no view and gridView stays unset, so
        // showWallpapers must not be called in that case.
        if (viewGroup == null) {
            view = null;
        } else {
            this.rootView = layoutInflater.inflate(R.layout.fragment_wallpaper_grid_base, viewGroup, false);
            this.gridView = (TwoWayGridView) this.rootView.findViewById(R.id.grid);
            view = this.rootView;
        }
        return view;
    }

    public final void showWallpapers(ArrayList arrayList) {
        // Each call builds a new adapter, so the grid shows only the given list and replaces
        // anything shown before.
        this.adapter = new WallpaperAdapter(this, this.getActivity(), arrayList);
        this.gridView.setAdapter(this.adapter);
        // Columns and rows both read the same column_count_wallpaper integer resource.
        this.gridView.setNumColumns(super.getResources().getInteger(R.integer.column_count_wallpaper));
        this.gridView.setNumRows(super.getResources().getInteger(R.integer.column_count_wallpaper));
        // The fragment itself receives item clicks; long clicks are switched off on the grid.
        this.gridView.setOnItemClickListener(this);
        this.gridView.setLongClickable(false);
        this.gridView.setClickable(true);
    }
}
