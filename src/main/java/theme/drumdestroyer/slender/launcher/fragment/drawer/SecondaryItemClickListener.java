/*
 * Passes each click in the right drawer list to BaseDrawerActivity.selectRightItem. The clicked
 * position is used as an index into rightItems.
 */
package theme.drumdestroyer.slender.launcher.fragment.drawer;

import android.view.View;
import android.widget.AdapterView;

final class SecondaryItemClickListener implements AdapterView.OnItemClickListener {

    SecondaryItemClickListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    final BaseDrawerActivity activity;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.selectRightItem(position);
    }
}
