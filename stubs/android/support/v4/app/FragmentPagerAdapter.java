// Stand-in for the support library's FragmentPagerAdapter (android.support.v4.app.FragmentPagerAdapter), on androidx's PagerAdapter and the platform fragment manager.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;
    private android.app.FragmentTransaction pending;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    private android.app.FragmentTransaction pending() {
        if (pending == null) {
            pending = manager.platformManager().beginTransaction();
        }
        return pending;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Tags pages as page:<container id>:<position>, unlike the support library, which uses
        // android:switcher: and the overridable getItemId.
        String tag = "page:" + container.getId() + ":" + position;
        android.app.Fragment fragment = manager.platformManager().findFragmentByTag(tag);
        if (fragment != null && (fragment.getView() == null || fragment.getView().getParent() == container)) {
            pending().attach(fragment);
        } else {
            if (fragment != null) {
                // left in the manager by an earlier pager with the same id, its view out of sight
                pending().remove(fragment);
            }
            fragment = getItem(position);
            pending().add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pending().detach((android.app.Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (pending != null) {
            pending.commitNowAllowingStateLoss();
            pending = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((android.app.Fragment) object).getView() == view;
    }
}
