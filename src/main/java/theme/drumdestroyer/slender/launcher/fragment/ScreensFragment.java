/*
 * A fragment with no logic of its own: it inflates fragment_screens without attaching it, and the
 * layout supplies everything shown.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the theme's preview screenshots in a scrolling list.
 */
public final class ScreensFragment extends Fragment {

    public ScreensFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(theme.drumdestroyer.slender.launcher.R.layout.fragment_screens, container, false);
    }
}
