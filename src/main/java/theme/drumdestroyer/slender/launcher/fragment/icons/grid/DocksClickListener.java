/*
 * Tap handler for a dock cell; it hands the fragment's current activity and the cell's drawable id
 * to IconApplier.
 */
package theme.drumdestroyer.slender.launcher.fragment.icons.grid;

import android.view.View;

import theme.drumdestroyer.slender.launcher.icons.core.IconApplier;

final class DocksClickListener implements View.OnClickListener
{
    final DocksGridFragment owner;
    final Integer icon;

    DocksClickListener(DocksGridFragment docksGridFragment, Integer iconRes)
    {
        owner = docksGridFragment;
        icon = iconRes;
    }

    @Override
    public final void onClick(View view)
    {
        // The activity is fetched at tap time, not when the cell is bound.
        IconApplier.apply(owner.getActivity(), icon);
    }
}
