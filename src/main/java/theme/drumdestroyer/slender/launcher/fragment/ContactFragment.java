/*
 * Inflates the contact screen, wires its send button and four image buttons to click listeners
 * built with this fragment, and passes its tag to the app tracker on every resume. The listeners
 * are attached in onActivityCreated, once the inflated layout is part of the activity's window.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import theme.drumdestroyer.slender.launcher.ThemeApp;

public final class ContactFragment extends Fragment {

    public ImageButton socialButton;
    public Button sendButton;

    final String tag = "ContactFrag";

    /**
     * The framework re-creates fragments through this no-argument constructor when it restores
     * state, so it must stay public and take no arguments.
     */
    public ContactFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The tag goes under the "&cd" key each time the fragment resumes, not only when it is
        // first shown.
        ThemeApp.getTracker().a(com.google.a.a.a.aq.b()
                .a("&cd", tag).a());
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(theme.drumdestroyer.slender.launcher.R.layout.fragment_contact, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The edit text is looked up on the root view and the buttons on the activity; both must
        // hold the inflated layout by this point.
        EditText editText = (EditText) getView().findViewById(theme.drumdestroyer.slender.launcher.R.id.editText);
        sendButton = (Button) getActivity().findViewById(theme.drumdestroyer.slender.launcher.R.id.button);
        // The send listener gets the edit text found above, along with this fragment.
        sendButton.setOnClickListener(new SendEmailClickListener(this, editText));

        // socialButton is reused for each of the four buttons, so after this method it refers to
        // the last one, the blog button.
        socialButton = (ImageButton) getActivity().findViewById(theme.drumdestroyer.slender.launcher.R.id.website);
        socialButton.setOnClickListener(new VisitWebsiteClickListener(this));
        socialButton = (ImageButton) getActivity().findViewById(theme.drumdestroyer.slender.launcher.R.id.gplus);
        socialButton.setOnClickListener(new VisitGplusClickListener(this));
        socialButton = (ImageButton) getActivity().findViewById(theme.drumdestroyer.slender.launcher.R.id.twitter);
        socialButton.setOnClickListener(new VisitTwitterClickListener(this));
        socialButton = (ImageButton) getActivity().findViewById(theme.drumdestroyer.slender.launcher.R.id.blog);
        socialButton.setOnClickListener(new VisitBlogClickListener(this));
    }
}
