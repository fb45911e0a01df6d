/*
 * Emails the text typed into the contact field. A tap hands the tracker an event tagged
 * "contact_email", then sends a plain-text SEND intent addressed to R.string.app_email through a
 * chooser, then clears the field.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.ThemeApp;

final class SendEmailClickListener implements View.OnClickListener {
    final ContactFragment contactFragment;
    final EditText emailField;

    SendEmailClickListener(ContactFragment contactFragment, EditText emailField) {
        this.contactFragment = contactFragment;
        this.emailField = emailField;
    }

    @Override
    public final void onClick(View v) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "button_press", "contact_email").a());
        // Read before the field is cleared below. An empty field still sends an intent, with an
        // empty body.
        String emailBody = emailField.getText().toString();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // EXTRA_EMAIL takes a String array; here it holds the single app_email address.
        intent.putExtra("android.intent.extra.EMAIL", new String[]{contactFragment.getActivity().getResources().getString(R.string.app_email)});
        intent.putExtra("android.intent.extra.SUBJECT", "Theme Support for " + this.contactFragment.getActivity().getResources().getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", emailBody);
        this.contactFragment.getActivity().startActivity(Intent.createChooser(intent, "Send eMail.."));
        // Cleared once the chooser has been started, whether or not an email is actually sent.
        this.emailField.setText("");
    }
}
