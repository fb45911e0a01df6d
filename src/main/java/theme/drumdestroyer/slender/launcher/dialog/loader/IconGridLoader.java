/*
 * Shows the newest icons in a grid. It loads the icon lists in the background, then sets an
 * adapter on the UI thread, and that adapter asks back through getItemView for each cell's view.
 * Each element of the first list is read as an Integer drawable resource id. Call setContext
 * before execute, because all three stages use the context.
 */
package theme.drumdestroyer.slender.launcher.dialog.loader;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.fragment.icons.grid.adapter.IconsAdapter;
import theme.drumdestroyer.slender.launcher.fragment.icons.grid.adapter.IconsGridHost;
import theme.drumdestroyer.slender.launcher.icons.core.IconLoadTask;
import theme.drumdestroyer.slender.launcher.icons.core.IconStore;

/**
 * Fills the changelog dialog's grid with the newest icons, the list of the first icon tab.
 */
public class IconGridLoader extends AsyncTask<Void, Void, ArrayList> implements IconsGridHost
{
    private final GridView grid;
    private Context context;
    /**
     * Stays null until onPostExecute, so getItemView works only once the adapter has been set.
     */
    private ArrayList icons;

    public IconGridLoader(GridView grid)
    {
        this.grid = grid;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    @Override
    protected ArrayList doInBackground(Void... params)
    {
        // Runs off the UI thread and fills IconStore's lists, so ICONS_1 is ready when it is read
        // on the next line.
        IconLoadTask.load(context);
        return IconStore.ICONS_1;
    }

    @Override
    protected void onPostExecute(ArrayList list)
    {
        // Must be assigned before setAdapter, because the adapter may call getItemView as soon as
        // it is attached.
        icons = list;
        grid.setAdapter(new IconsAdapter(this, context, list));
    }

    @Override
    public View getItemView(int index, View view)
    {
        // A view is inflated only when there is none to recycle. Its progress indicator is hidden
        // because the image is set right away.
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_icons_grid, null, false);
            view.findViewById(R.id.progress).setVisibility(View.GONE);
        }
        ((ImageView) view.findViewById(R.id.wp_thumb)).setImageResource((Integer) icons.get(index));
        return view;
    }
}
