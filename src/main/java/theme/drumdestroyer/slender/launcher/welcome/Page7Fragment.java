package theme.drumdestroyer.slender.launcher.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import theme.drumdestroyer.slender.launcher.R;

/**
 * Shows the last welcome page, whose button closes the welcome screens.
 */
public final class Page7Fragment extends Fragment {

  /**
   * The section name, kept across saved instance states.
   */
  private String sectionName = "Page7";

  /**
   * Kept public and empty so the system can recreate the fragment after a state restore.
   */
  public Page7Fragment() {
  }


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The saved value replaces the default only when the key was written by onSaveInstanceState.
    if (savedInstanceState != null) {
      // recover the state of the fragment
      if (savedInstanceState.containsKey("section_number"))
        this .sectionName = savedInstanceState.getString("section_number");
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout resource that'll be returned
    View rootView = inflater.inflate(R.layout.welcome_page7, container, false);

    // The layout must contain welcome_close, or the next call throws a NullPointerException.
    Button closeButton = (Button) rootView.findViewById(R.id.welcome_close);
    closeButton.setOnClickListener(new CloseButtonListener(this));
    return rootView;
  }

  /**
   * Writes the name under the same key that onCreate reads back, so the pair must change together.
   */
  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // save the state of the fragment
    outState.putString("section_number", this .sectionName);
  }
}
