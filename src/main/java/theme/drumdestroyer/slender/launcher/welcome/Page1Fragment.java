package theme.drumdestroyer.slender.launcher.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import theme.drumdestroyer.slender.launcher.R;

/**
 * Shows the welcome_page1 layout and slides the finger image sideways.
 */
public final class Page1Fragment extends Fragment {

  /**
   * The section name, kept across saved instance states.
   */
  private String sectionName = "Page1";

  /**
   * Kept public and empty so the system can recreate the fragment after a state restore.
   */
  public Page1Fragment() {
  }

  private ImageView fingerImage;

  private float startX, startY;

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
    View rootView = inflater.inflate(R.layout.welcome_page1, container, false);

    // The layout must contain imageViewFinger, or the calls below throw a NullPointerException.
    fingerImage = (ImageView) rootView.findViewById(R.id.imageViewFinger);

    //GETTING START POSITION

    startX = this .fingerImage.getRight();
    // The view is not laid out yet, so getRight and getBottom both read 0 here and the move runs
    // from 0 to -500 on x.
    startY = this .fingerImage.getBottom();
    // Offsets are relative to the view, moving it 500 pixels left with no vertical change.
    TranslateAnimation animation = new TranslateAnimation(startX, startX - 500, startY, startY);
    animation.setDuration(2000);
    animation.setRepeatMode(Animation.RESTART);
    // A repeat count of 2 plays the 2000 ms run three times, about 6 seconds in all.
    animation.setRepeatCount(2);
    this .fingerImage.startAnimation(animation);
    this .fingerImage.setVisibility(View.INVISIBLE);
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
