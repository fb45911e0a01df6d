package theme.drumdestroyer.slender.launcher.wallpaper.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The wallpaper grid: a vertically scrolling grid whose taps go to a GridItemClickListener.
 */
public class TwoWayGridView extends GridView {

    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rows only count when a grid scrolls sideways; this one scrolls vertically, so the column
     * count alone lays it out.
     */
    public void setNumRows(int rows) {
    }

    /**
     * Overloads GridView's setter rather than overriding it. Only the position is passed on; the
     * tapped view and row id are dropped.
     */
    public void setOnItemClickListener(final GridItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClicked(position);
            }
        });
    }
}
