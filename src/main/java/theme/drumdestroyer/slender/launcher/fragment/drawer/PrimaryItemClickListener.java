/*
 * Passes each click in the left drawer list to BaseDrawerActivity.selectLeftItem. The clicked
 * position is used as an index into leftItems.
 */
package theme.drumdestroyer.slender.launcher.fragment.drawer;

import android.view.View;
import android.widget.AdapterView;

final class PrimaryItemClickListener implements AdapterView.OnItemClickListener {

    PrimaryItemClickListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    final BaseDrawerActivity activity;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.selectLeftItem(position);
    }
}
