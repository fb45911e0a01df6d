package theme.drumdestroyer.slender.launcher.fragment;

/**
 * The host of IconRequestFragment: shows the progress dialog, then mails the request.
 */
public interface IconRequestCallback {

    void showIconDialog();

    /**
     * requestedIcons holds the label, package and class of each app, with a blank line between
     * apps.
     */
    void sendIconRequest(StringBuilder requestedIcons);
}
