/*
 * Puts launcher-specific text into a card header: the label given at construction selects one of
 * fourteen apply string resources, and a(View) writes it into the header_card1 TextView of the
 * view it is handed.
 */
package theme.drumdestroyer.slender.launcher.fragment.sections.cards;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import it.gmariotti.cardslib.library.a.l;

import theme.drumdestroyer.slender.launcher.R;

public final class ApplyHeaderCard extends l {

    /**
     * Compared with equalsIgnoreCase, so it must be non-null whenever a(View) runs with a non-null
     * view.
     */
    String launcherName;
    public ApplyHeaderCard(Context context, String launcherLabel) {
        super(context);
        this.launcherName = launcherLabel;
    }

    @Override
    public final void a(View view) {
        // A null view skips all work. The checks are separate ifs rather than else-ifs, but the
        // fourteen keys are distinct, so at most one writes the text; any casing of a key matches,
        // and a label outside the list leaves the header with the layout's own text.
        if (view != null) {
            // asing textview for each expand item
            TextView txtView1 = (TextView) view.findViewById(R.id.header_card1);

            // asign the data to each textview
            if (launcherName.equalsIgnoreCase("adw")) {
                // findViewById returns null when the layout has no header_card1, so every branch
                // checks before writing.
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.applyadw));
                }
            }
            if (launcherName.equalsIgnoreCase("apex")) {
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.applyapex));
                }
            }
            if (launcherName.equalsIgnoreCase("go")) {
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.applygo));
                }
            }
            if (launcherName.equalsIgnoreCase("nova")) {
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.applynova));
                }
            }
            // Each branch differs only in the key it tests and the string resource it reads.
            if (launcherName.equalsIgnoreCase("action")) {
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.applyaction));
                }
            }
            if (launcherName.equalsIgnoreCase("tsf")) {
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.applytsf));
                }
            }
            if (launcherName.equalsIgnoreCase("next")) {
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.applynext));
                }
            }
            if (launcherName.equalsIgnoreCase("smart")) {
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.applysmart));
                }
            }
            if (launcherName.equalsIgnoreCase("atom")) {
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.applyatom));
                }
            }
            if (launcherName.equalsIgnoreCase("aviate")) {
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.applyaviate));
                }
            }
            // UseInstructionsCard has no branch for this key, so the same label given there leaves
            // its instruction rows as inflated.
            if (launcherName.equalsIgnoreCase("themer")) {
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.applythemer));
                }
            }
            if (launcherName.equalsIgnoreCase("solo")) {
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.applysolo));
                }
            }
            if (launcherName.equalsIgnoreCase("inspire")) {
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.applyinspire));
                }
            }
            // Last key; a new launcher needs a block here and one in UseInstructionsCard, whose
            // keys otherwise match this list.
            if (launcherName.equalsIgnoreCase("kklauncher")) {
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.applykklauncher));
                }
            }
        }
    }
}
