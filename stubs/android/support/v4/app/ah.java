// Stand-in for the support library's ListFragment under its obfuscated name (android.support.v4.app.ah).
package android.support.v4.app;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ah extends Fragment {
    /** The list view: the root view, or its child with id android.R.id.list. */
    public ListView b;

    /** setListAdapter */
    public void a(ListAdapter adapter) {
        b().setAdapter(adapter);
    }

    /** getListView */
    public ListView b() {
        if (b == null) {
            View root = getView();
            b = root instanceof ListView ? (ListView) root : (ListView) root.findViewById(android.R.id.list);
        }
        return b;
    }

    @Override
    public void onDestroyView() {
        b = null;
        super.onDestroyView();
    }
}
