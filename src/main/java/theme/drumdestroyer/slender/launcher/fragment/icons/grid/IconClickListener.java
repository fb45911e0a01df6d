/*
 * Tap handler for an icon grid cell's overlay that applies the captured drawable id through
 * IconApplier.
 */
package theme.drumdestroyer.slender.launcher.fragment.icons.grid;

import android.view.View;

import theme.drumdestroyer.slender.launcher.icons.core.IconApplier;

final class IconClickListener implements View.OnClickListener
{
    final IconsGridFragment owner;
    final Integer icon;

    IconClickListener(IconsGridFragment iconsGridFragment, Integer iconRes)
    {
        owner = iconsGridFragment;
        icon = iconRes;
    }

    @Override
    public final void onClick(View view)
    {
        // Uses the fragment's activity as it is at tap time.
        IconApplier.apply(owner.getActivity(), icon);
    }
}
