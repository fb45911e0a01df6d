/*
 * Button handler that logs a start-tour press to ThemeApp's tracker and then launches the
 * WelcomeBase activity with an explicit intent.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.Intent;
import android.view.View;

import theme.drumdestroyer.slender.launcher.ThemeApp;
import theme.drumdestroyer.slender.launcher.welcome.WelcomeBase;

final class StartTourClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    StartTourClickListener(HomeFragment fragmentIn) {
        this.fragment = fragmentIn;
    }

    @Override
    public final void onClick(View view) {

        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "button_press", "start_tour").a());
        // Built from the fragment's host activity, which must still be attached when the button is
        // pressed.
        Intent tutorialIntent = new Intent(fragment.getActivity(),WelcomeBase.class);
        fragment.startActivity(tutorialIntent);
    }
}
