package theme.drumdestroyer.slender.launcher.wallpaper.core.ui;

/**
 * Receives the position of a tapped grid cell.
 */
public interface GridItemClickListener {
    /**
     * position is the adapter position, starting at 0, as AdapterView reports it.
     */
    void onItemClicked(int position);
}
