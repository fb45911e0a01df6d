/*
 * Shows a grid of wallpaper thumbnails on top of WallpaperGridFragment. onCreate prepares shared
 * image options, onActivityCreated reads the wallpaper list from the arguments and hands it to the
 * grid, and the grid then calls createView and onItemClicked with positions into that list. Each
 * cell keeps a WallpaperViewHolder in its tag, and its image load reports to two listeners that
 * drive the cell's progress bar. A tap is passed to the hosting activity as a selected Wallpaper.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

import theme.drumdestroyer.slender.launcher.ThemeApp;
import theme.drumdestroyer.slender.launcher.util.prefs.WallpaperState;
import theme.drumdestroyer.slender.launcher.wallpaper.core.Wallpaper;
import theme.drumdestroyer.slender.launcher.wallpaper.core.WallpaperGridFragment;
import theme.drumdestroyer.slender.launcher.wallpaper.core.WallpaperSelectionListener;

public final class WallpaperFragment extends WallpaperGridFragment {
    private final String logTag = "WallpaperFrag";
    /**
     * Set in onAttach only when the activity implements WallpaperSelectionListener; otherwise it
     * stays null.
     */
    private WallpaperSelectionListener host;

    /**
     * Filled from the arguments in onActivityCreated(); the grid callbacks index into it by
     * position.
     */
    private ArrayList wallpapers;

    DisplayImageOptions imageOptions;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // One drawable serves as the loading, empty-URI and failure image, so a cell shows the
        // same placeholder until its thumbnail arrives.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_wallpaper_item_image);
        builder.showImageForEmptyUri(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_wallpaper_item_image)
                .showImageOnFail(theme.drumdestroyer.slender.launcher.R.drawable.app_ic_wallpaper_item_image);
        // Thumbnails are cached in memory and on disk, Exif orientation is applied, and ARGB_8888
        // keeps full colour at four bytes per pixel.
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        builder.bitmapConfig(Bitmap.Config.ARGB_8888);
        imageOptions = builder.build();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setHasOptionsMenu(true);
        // The list must arrive in the arguments under "WallpaperFrag_data"; when it is null or
        // empty the grid is never filled.
        wallpapers = (ArrayList) getArguments().getSerializable("WallpaperFrag_data");
        if (wallpapers != null && !wallpapers.isEmpty()) {
            super.showWallpapers(wallpapers);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ThemeApp.getTracker().a(com.google.a.a.a.aq.b().a("&cd", logTag).a());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof WallpaperSelectionListener) {
            host = (WallpaperSelectionListener) activity;
        }
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterview, View view, int i, long l) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public final View createView(int position, View convertView, ViewGroup container, LayoutInflater inflater) {
        View view = convertView;
        WallpaperViewHolder holder = null;
        // A new cell is inflated and given a holder in its tag; a recycled cell reuses that
        // holder, so the view lookups run once per cell.
        if (view == null) {
            view = inflater.inflate(theme.drumdestroyer.slender.launcher.R.layout.fragment_wallpaper, container, false);
            holder = new WallpaperViewHolder();
            if (view != null) {
                holder.thumbView = (ImageView) view.findViewById(theme.drumdestroyer.slender.launcher.R.id.wp_thumb);
                holder.progressBar = (ProgressBar) view.findViewById(theme.drumdestroyer.slender.launcher.R.id.progress);
                view.setTag(holder);
            }
        } else {
            holder = (WallpaperViewHolder) view.getTag();
        }
        Wallpaper wallpaper = (Wallpaper) wallpapers.get(position);
        // New listeners are bound to this cell's holder on each call, so progress goes to the
        // views now showing this position.
        ThemeApp.getImageLoader().displayImage(wallpaper.thumbUrl, holder.thumbView, imageOptions, new WallpaperLoadListener(this, holder), new WallpaperProgressListener(this, holder));
        return view;
    }

    @Override
    public final void onItemClicked(int i) {
        // The back-pressed flag is set before the host is told about the selection.
        WallpaperState.setWallBackPressed(true);
        WallpaperSelectionListener wallpaperselectionlistener = host;
        Wallpaper wallpaper = (Wallpaper) wallpapers.get(i);
        wallpaperselectionlistener.onWallpaperSelected(wallpaper);
    }
}
