/*
 * Builds the about screen from fragment_about. It sets the version text from AppVersion and gives
 * each of the three buttons its own click listener, which holds this fragment. On every resume it
 * hands the tracker a value built from the fragment's tag under the key "&cd".
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.ThemeApp;
import theme.drumdestroyer.slender.launcher.util.AppVersion;

/**
 * About screen: app name, version and author, with the Google+, Play Store and Twitter buttons.
 */
public final class AboutFragment extends Fragment {

    /**
     * Passed to the tracker on each resume.
     */
    final String tag = "AboutFrag";

    /**
     * Android recreates fragments through a public no-argument constructor, so this one has to
     * stay.
     */
    public AboutFragment() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        ThemeApp.getTracker().a(com.google.a.a.a.aq.b().a("&cd", tag).a());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ((TextView) view.findViewById(R.id.about_version)).setText(AppVersion.getVersionName(getActivity()));
        view.findViewById(R.id.about_gplus).setOnClickListener(new GooglePlusClickListener(this));
        view.findViewById(R.id.about_playstore).setOnClickListener(new PlayStoreClickListener(this));
        view.findViewById(R.id.about_twitter).setOnClickListener(new TwitterClickListener(this));
        return view;
    }
}
