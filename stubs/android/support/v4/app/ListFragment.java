// Stand-in for the support library's ListFragment (android.support.v4.app.ListFragment).
package android.support.v4.app;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListFragment extends Fragment {
    /** The list view: the root view, or its child with id android.R.id.list. */
    private ListView mList;

    public void setListAdapter(ListAdapter adapter) {
        // Throws while there is no view; the support library keeps the adapter until then.
        getListView().setAdapter(adapter);
    }

    public ListView getListView() {
        if (mList == null) {
            View root = getView();
            mList = root instanceof ListView ? (ListView) root : (ListView) root.findViewById(android.R.id.list);
        }
        return mList;
    }

    @Override
    public void onDestroyView() {
        mList = null;
        super.onDestroyView();
    }
}
