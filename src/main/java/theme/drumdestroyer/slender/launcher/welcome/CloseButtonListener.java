/*
 * Click handler that closes the welcome screen: a Page7Fragment creates it for its close button,
 * and a click finishes that fragment's hosting activity.
 */
package theme.drumdestroyer.slender.launcher.welcome;

import android.view.View;

final class CloseButtonListener implements View.OnClickListener {

  final Page7Fragment fragment;

  CloseButtonListener(Page7Fragment homeScreen) {
    this.fragment = homeScreen;
  }

  // Closes the activity hosting the welcome pages.
  @Override
  public final void onClick(View arg0) {
    fragment.getActivity().finish();
  }
}
