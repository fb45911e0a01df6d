package theme.drumdestroyer.slender.launcher.icons.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import theme.drumdestroyer.slender.launcher.R;

/**
 * A grid fragment: its own view holds the grid and the "pending" progress bar, which the subclass
 * hides once it has set the adapter.
 */
public class BaseIconsFragment extends Fragment
{
    private GridView gridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        View view = inflater.inflate(R.layout.fragment_icons_base, container, false);
        // gridView stays null until onCreateView has run, so getGridView and setGridAdapter need
        // the view created first.
        gridView = (GridView) view.findViewById(R.id.icons_grid);
        return view;
    }

    public GridView getGridView()
    {
        return gridView;
    }

    public void setGridAdapter(ListAdapter adapter)
    {
        // Showing the grid and hiding the progress bar are left to the subclass.
        gridView.setAdapter(adapter);
    }
}
