/*
 * Shows the home screen and wires its controls. onCreateView inflates fragment_home.
 * onActivityCreated then attaches listeners to the two drawer arrows and to the five
 * RelativeLayout buttons, button1 to button5. The listeners take this fragment, so the host
 * activity is looked up only when a control is tapped.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.ThemeApp;

public final class HomeFragment extends Fragment {

    /**
     * A fragment needs a public no-argument constructor so the framework can recreate it, for
     * example after a configuration change.
     */
    public HomeFragment() {
        pageIndex = 0;
    }

    final String screenName = "HomeFrag";
    ImageButton leftArrowButton;
    ImageButton rightArrowButton;
    int pageIndex;

    @Override
    public final void onResume() {
        super.onResume();
        // Sends a screen-view hit with screenName each time onResume() runs.
        ThemeApp.getTracker().a(com.google.a.a.a.aq.b().a("&cd", screenName).a());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These views are looked up in onActivityCreated(), after the layout is inflated. The
        // arrows and button1 to button5 must exist in fragment_home, or the casts and
        // setOnClickListener calls fail.
        leftArrowButton = (ImageButton) getActivity().findViewById(R.id.drawer_arrow_left);
        // Each listener stores this fragment rather than the activity and calls getActivity() only
        // on a tap. The fragment must therefore still be attached when its controls are pressed.
        leftArrowButton.setOnClickListener(new DrawerArrowLeftClickListener(this));

        rightArrowButton = (ImageButton) getActivity().findViewById(R.id.drawer_arrow_right);
        rightArrowButton.setOnClickListener(new DrawerArrowRightClickListener(this));


        ( (RelativeLayout)getActivity().findViewById(R.id.button1)).setOnClickListener(new StartTourClickListener(this));
        ( (RelativeLayout)getActivity().findViewById(R.id.button2)).setOnClickListener(new NavigationTourClickListener(this));
        ( (RelativeLayout)getActivity().findViewById(R.id.button3)).setOnClickListener(new MuzeiClickListener(this));
        ( (RelativeLayout)getActivity().findViewById(R.id.button4)).setOnClickListener(new ViewScreensClickListener(this));
        ( (RelativeLayout)getActivity().findViewById(R.id.button5)).setOnClickListener(new NewThemeClickListener(this));
    }
}
