package theme.drumdestroyer.slender.launcher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.fragment.adapter.IconSectionPagerAdapter;
import theme.drumdestroyer.slender.launcher.icons.core.IconLoadTask;

/**
 * The Icons screen: a pager of the icon tabs (six icon grids, then the docks) with their titles.
 */
public class IconsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Not attached to container here; the fragment manager adds the view.
        View view = inflater.inflate(R.layout.fragment_icons, container, false);
        // The tabs take the IconStore lists when they are made, so the lists must be loaded first.
        IconLoadTask.load(getActivity());
        ViewPager pager = (ViewPager) view.findViewById(R.id.icons_pager);
        // The tabs go to the activity's fragment manager, not to a child manager of this fragment.
        pager.setAdapter(new IconSectionPagerAdapter(((FragmentActivity) getActivity()).getSupportFragmentManager(), getActivity()));
        return view;
    }
}
