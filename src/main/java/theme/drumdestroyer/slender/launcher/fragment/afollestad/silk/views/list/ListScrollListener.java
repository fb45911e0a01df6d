/*
 * Scroll listener that stores a SilkListView's scroll state in the view's field and passes each
 * change to its SilkAdapter, refreshing the adapter once scrolling stops.
 */
package theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.views.list;

import android.widget.AbsListView;

import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.adapters.SilkAdapter;

final class ListScrollListener implements AbsListView.OnScrollListener {

    final SilkListView listView;

    ListScrollListener(SilkListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int state) {
        // Repeated reports of the same state are ignored. The cast relies on
        // SilkListView.setAdapter, which rejects any adapter that is not a SilkAdapter.
        if (listView.scrollState != state) {
            listView.scrollState = state;
            SilkAdapter adapter = (SilkAdapter)listView.getAdapter();
            adapter.setScrollState(state);

            if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleCount, int totalCount) {
    }
}
