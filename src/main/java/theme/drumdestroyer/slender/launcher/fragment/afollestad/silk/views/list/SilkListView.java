/*
 * ListView that installs its own scroll listener at construction, so scroll state reaches the
 * adapter, and rejects any adapter that is not a SilkAdapter.
 */
package theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.views.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.adapters.SilkAdapter;

/**
 * {@link ListView} that only accepts Silk adapters and passes scroll state
 * changes on to its adapter.
 */
public class SilkListView extends ListView {

    /**
     * Last scroll state seen by ListScrollListener. It starts at 0, which equals
     * SCROLL_STATE_IDLE, so an initial idle report is ignored.
     */
    int scrollState;
    SilkScrollListener scrollListener;

    public SilkListView(Context context) {
        super(context);
        installScrollListener();
    }

    public SilkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        installScrollListener();
    }

    public SilkListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        installScrollListener();
    }

    /**
     * A ListView keeps a single scroll listener, so a later setOnScrollListener call replaces this
     * one.
     */
    private void installScrollListener() {
        super.setOnScrollListener(new ListScrollListener(this));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Passes a SilkAdapter to the typed overload. Any other adapter, including null, raises a
        // RuntimeException.
        if (adapter instanceof SilkAdapter)
            this.setAdapter((SilkAdapter)adapter);
        else throw new RuntimeException(new StringBuilder().append("The SilkListView only accepts SilkAdapters.").toString());
    }

    public void setAdapter(SilkAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setOnSilkScrollListener(SilkScrollListener listener) {
        this.scrollListener = listener;
    }
}
