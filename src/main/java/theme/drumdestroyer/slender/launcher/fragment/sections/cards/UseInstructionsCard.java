/*
 * Fills a card's expand area with instruction text for one launcher, chosen by the label given at
 * construction. a(View) looks up rows 1 to 10 (expand_text1 to expand_text10), then the branch
 * whose key equals the label, ignoring case, writes string resources into them. Rows 1, 2, 4, 5, 6
 * and 8 get the same shared strings in all thirteen branches; rows 3, 7 and 9 hold the key's dock,
 * folder and icon steps, with rows 3 and 7 falling back to the shared use_change_na string. Row 10
 * shows an icon note for four keys and is hidden for the other nine.
 */
package theme.drumdestroyer.slender.launcher.fragment.sections.cards;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import it.gmariotti.cardslib.library.a.k;

import theme.drumdestroyer.slender.launcher.R;

/**
 * This class is the implementation of a Card with expand area.
 *
 */
public final class UseInstructionsCard extends k {

    /**
     * Matched with equalsIgnoreCase in a(View), so it must be non-null by the time a non-null view
     * is passed in.
     */
    String launcherName;

    /**
     * Only stores the label; nothing is looked up until a(View) runs.
     */
    public UseInstructionsCard(Context context, String launcherLabel) {
        super(context);
        this.launcherName = launcherLabel;
    }


    /**
     * Each call repeats the lookups and the matching branch, so running it twice on the same view
     * rewrites the same text rather than adding to it.
     */
    @Override
    public final void a(View view) {

        // A null view does nothing. The branches are separate ifs, but the thirteen keys are
        // distinct, so at most one runs; a label matching none, including one that ApplyHeaderCard
        // accepts, leaves all ten rows as the layout defined them.
        if (view != null) {
            // asing textview for each expand item
            TextView txtView1 = (TextView) view.findViewById(R.id.expand_text1);
            // Each lookup may return null if the layout lacks that id; every branch checks each
            // row on its own, so a missing row never stops the others being filled.
            TextView txtView2 = (TextView) view.findViewById(R.id.expand_text2);
            TextView txtView3 = (TextView) view.findViewById(R.id.expand_text3);
            TextView txtView4 = (TextView) view.findViewById(R.id.expand_text4);
            TextView txtView5 = (TextView) view.findViewById(R.id.expand_text5);
            TextView txtView6 = (TextView) view.findViewById(R.id.expand_text6);
            TextView txtView7 = (TextView) view.findViewById(R.id.expand_text7);
            TextView txtView8 = (TextView) view.findViewById(R.id.expand_text8);
            TextView txtView9 = (TextView) view.findViewById(R.id.expand_text9);
            // Row 10 is the only row whose visibility any branch changes; the four branches that
            // give it text leave its visibility untouched.
            TextView txtView10 = (TextView) view.findViewById(R.id.expand_text10);

            // asign the data to each textview
            if (launcherName.equalsIgnoreCase("adw")) {
                // Any casing of this key lands here. It is one of the four keys that fill every
                // specific row: dock in row 3, folder in row 7, icons in row 9 and a note in row
                // 10.
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.use));
                }
                // Rows 2, 4, 5, 6 and 8 read the same resources in every branch, so editing those
                // strings changes the text for every key at once.
                if (txtView2 != null) {
                    txtView2.setText(l().getString(R.string.use_change_dock));
                }
                if (txtView3 != null) {
                    // First key-specific row: the dock step for this key.
                    txtView3.setText(l().getString(R.string.useadw_dock));
                }
                if (txtView4 != null) {
                    txtView4.setText(l().getString(R.string.use_change_wallpaper));
                }
                if (txtView5 != null) {
                    // Row 5 always follows row 4 with a second shared wallpaper string; no branch
                    // varies it.
                    txtView5.setText(l().getString(R.string.use_change_wallpaper2));
                }
                if (txtView6 != null) {
                    txtView6.setText(l().getString(R.string.use_change_folder));
                }
                if (txtView7 != null) {
                    // Folder step specific to this key; other keys may put use_change_na here
                    // instead.
                    txtView7.setText(l().getString(R.string.useadw_folder));
                }
                if (txtView8 != null) {
                    txtView8.setText(l().getString(R.string.use_change_icons));
                }
                if (txtView9 != null) {
                    txtView9.setText(l().getString(R.string.useadw_icons));
                }
                if (txtView10 != null) {
                    // Note text in row 10 for this key; branches without a note hide the row
                    // instead.
                    txtView10.setText(l().getString(R.string.useadw_icons_note));
                }
            }
            if (launcherName.equalsIgnoreCase("apex")) {
                // Same as the branch above except row 10, which is hidden instead of holding a
                // note.
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.use));
                }
                if (txtView2 != null) {
                    txtView2.setText(l().getString(R.string.use_change_dock));
                }
                if (txtView3 != null) {
                    // Dock step for this key, one of five branches with a specific dock row.
                    txtView3.setText(l().getString(R.string.useapex_dock));
                }
                // Rows 4 and 5 carry the two shared wallpaper strings in every branch.
                if (txtView4 != null) {
                    txtView4.setText(l().getString(R.string.use_change_wallpaper));
                }
                if (txtView5 != null) {
                    txtView5.setText(l().getString(R.string.use_change_wallpaper2));
                }
                if (txtView6 != null) {
                    txtView6.setText(l().getString(R.string.use_change_folder));
                }
                if (txtView7 != null) {
                    txtView7.setText(l().getString(R.string.useapex_folder));
                }
                if (txtView8 != null) {
                    txtView8.setText(l().getString(R.string.use_change_icons));
                }
                if (txtView9 != null) {
                    txtView9.setText(l().getString(R.string.useapex_icons));
                }
                if (txtView10 != null) {
                    // INVISIBLE, unlike GONE, keeps the row's space in the layout, so the card
                    // does not close up the gap left by the missing note.
                    txtView10.setVisibility(View.INVISIBLE);
                }
            }
            if (launcherName.equalsIgnoreCase("go")) {
                // Of rows 3 and 7, only the dock row is key-specific here; the folder row falls
                // back to use_change_na.
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.use));
                }
                if (txtView2 != null) {
                    txtView2.setText(l().getString(R.string.use_change_dock));
                }
                if (txtView3 != null) {
                    txtView3.setText(l().getString(R.string.usego_dock));
                }
                if (txtView4 != null) {
                    txtView4.setText(l().getString(R.string.use_change_wallpaper));
                }
                if (txtView5 != null) {
                    txtView5.setText(l().getString(R.string.use_change_wallpaper2));
                }
                if (txtView6 != null) {
                    txtView6.setText(l().getString(R.string.use_change_folder));
                }
                if (txtView7 != null) {
                    // use_change_na is the shared fallback for rows 3 and 7; nine of the thirteen
                    // branches use it in at least one of them.
                    txtView7.setText(l().getString(R.string.use_change_na));
                }
                if (txtView8 != null) {
                    txtView8.setText(l().getString(R.string.use_change_icons));
                }
                if (txtView9 != null) {
                    // Row 9 is key-specific in every branch; it is the one row no branch fills
                    // with a shared string.
                    txtView9.setText(l().getString(R.string.usego_icons));
                }
                if (txtView10 != null) {
                    txtView10.setVisibility(View.INVISIBLE);
                }
            }
            if (launcherName.equalsIgnoreCase("nova")) {
                // Dock, folder and icon rows are all key-specific here, with row 10 hidden, the
                // same pattern as the second branch.
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.use));
                }
                if (txtView2 != null) {
                    txtView2.setText(l().getString(R.string.use_change_dock));
                }
                if (txtView3 != null) {
                    txtView3.setText(l().getString(R.string.usenova_dock));
                }
                if (txtView4 != null) {
                    txtView4.setText(l().getString(R.string.use_change_wallpaper));
                }
                if (txtView5 != null) {
                    txtView5.setText(l().getString(R.string.use_change_wallpaper2));
                }
                if (txtView6 != null) {
                    txtView6.setText(l().getString(R.string.use_change_folder));
                }
                if (txtView7 != null) {
                    txtView7.setText(l().getString(R.string.usenova_folder));
                }
                // Row 8 is the last shared row before the key-specific icon step.
                if (txtView8 != null) {
                    txtView8.setText(l().getString(R.string.use_change_icons));
                }
                if (txtView9 != null) {
                    txtView9.setText(l().getString(R.string.usenova_icons));
                }
                if (txtView10 != null) {
                    txtView10.setVisibility(View.INVISIBLE);
                }
            }
            if (launcherName.equalsIgnoreCase("action")) {
                // Both dock and folder rows fall back to use_change_na, leaving row 9 as the only
                // specific step before the note in row 10.
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.use));
                }
                if (txtView2 != null) {
                    txtView2.setText(l().getString(R.string.use_change_dock));
                }
                if (txtView3 != null) {
                    // Row 3 gets the shared fallback here, so it reads the same text as row 7
                    // below.
                    txtView3.setText(l().getString(R.string.use_change_na));
                }
                if (txtView4 != null) {
                    txtView4.setText(l().getString(R.string.use_change_wallpaper));
                }
                if (txtView5 != null) {
                    txtView5.setText(l().getString(R.string.use_change_wallpaper2));
                }
                if (txtView6 != null) {
                    txtView6.setText(l().getString(R.string.use_change_folder));
                }
                if (txtView7 != null) {
                    txtView7.setText(l().getString(R.string.use_change_na));
                }
                if (txtView8 != null) {
                    txtView8.setText(l().getString(R.string.use_change_icons));
                }
                if (txtView9 != null) {
                    txtView9.setText(l().getString(R.string.useaction_icons));
                }
                if (txtView10 != null) {
                    // One of the four icon notes; this branch, like the first, leaves row 10
                    // visible.
                    txtView10.setText(l().getString(R.string.useaction_icons_note));
                }
            }
            if (launcherName.equalsIgnoreCase("tsf")) {
                // The reverse of the third branch: the dock row falls back to use_change_na while
                // the folder row gets this key's own step.
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.use));
                }
                if (txtView2 != null) {
                    txtView2.setText(l().getString(R.string.use_change_dock));
                }
                if (txtView3 != null) {
                    // Fallback dock row; the folder row below is where this branch diverges.
                    txtView3.setText(l().getString(R.string.use_change_na));
                }
                if (txtView4 != null) {
                    txtView4.setText(l().getString(R.string.use_change_wallpaper));
                }
                if (txtView5 != null) {
                    txtView5.setText(l().getString(R.string.use_change_wallpaper2));
                }
                if (txtView6 != null) {
                    txtView6.setText(l().getString(R.string.use_change_folder));
                }
                if (txtView7 != null) {
                    // The only folder step among the branches whose dock row uses the fallback.
                    txtView7.setText(l().getString(R.string.usetsf_folder));
                }
                if (txtView8 != null) {
                    txtView8.setText(l().getString(R.string.use_change_icons));
                }
                if (txtView9 != null) {
                    txtView9.setText(l().getString(R.string.usetsf_icons));
                }
                if (txtView10 != null) {
                    txtView10.setVisibility(View.INVISIBLE);
                }
            }
            if (launcherName.equalsIgnoreCase("next")) {
                // Same pattern as the fifth branch: fallback in rows 3 and 7, a specific icon step
                // and a visible note in row 10.
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.use));
                }
                if (txtView2 != null) {
                    txtView2.setText(l().getString(R.string.use_change_dock));
                }
                if (txtView3 != null) {
                    // Rows 3 and 7 both get use_change_na here.
                    txtView3.setText(l().getString(R.string.use_change_na));
                }
                if (txtView4 != null) {
                    txtView4.setText(l().getString(R.string.use_change_wallpaper));
                }
                if (txtView5 != null) {
                    txtView5.setText(l().getString(R.string.use_change_wallpaper2));
                }
                if (txtView6 != null) {
                    txtView6.setText(l().getString(R.string.use_change_folder));
                }
                if (txtView7 != null) {
                    txtView7.setText(l().getString(R.string.use_change_na));
                }
                if (txtView8 != null) {
                    txtView8.setText(l().getString(R.string.use_change_icons));
                }
                if (txtView9 != null) {
                    txtView9.setText(l().getString(R.string.usenext_icons));
                }
                if (txtView10 != null) {
                    // Row 10 text is written without touching visibility, so the row shows as the
                    // layout defines it.
                    txtView10.setText(l().getString(R.string.usenext_icons_note));
                }
            }
            if (launcherName.equalsIgnoreCase("smart")) {
                // This branch, the next three and the last share one pattern and differ only in
                // the row 9 string: fallback in rows 3 and 7 and row 10 hidden.
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.use));
                }
                if (txtView2 != null) {
                    txtView2.setText(l().getString(R.string.use_change_dock));
                }
                if (txtView3 != null) {
                    txtView3.setText(l().getString(R.string.use_change_na));
                }
                if (txtView4 != null) {
                    txtView4.setText(l().getString(R.string.use_change_wallpaper));
                }
                if (txtView5 != null) {
                    txtView5.setText(l().getString(R.string.use_change_wallpaper2));
                }
                if (txtView6 != null) {
                    txtView6.setText(l().getString(R.string.use_change_folder));
                }
                if (txtView7 != null) {
                    txtView7.setText(l().getString(R.string.use_change_na));
                }
                if (txtView8 != null) {
                    txtView8.setText(l().getString(R.string.use_change_icons));
                }
                if (txtView9 != null) {
                    // The only line that sets this branch apart from the next three and the last.
                    txtView9.setText(l().getString(R.string.usesmart_icons));
                }
                if (txtView10 != null) {
                    txtView10.setVisibility(View.INVISIBLE);
                }
            }
            if (launcherName.equalsIgnoreCase("atom")) {
                // Identical to the branch above apart from the row 9 resource.
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.use));
                }
                if (txtView2 != null) {
                    txtView2.setText(l().getString(R.string.use_change_dock));
                }
                if (txtView3 != null) {
                    txtView3.setText(l().getString(R.string.use_change_na));
                }
                if (txtView4 != null) {
                    txtView4.setText(l().getString(R.string.use_change_wallpaper));
                }
                if (txtView5 != null) {
                    txtView5.setText(l().getString(R.string.use_change_wallpaper2));
                }
                if (txtView6 != null) {
                    txtView6.setText(l().getString(R.string.use_change_folder));
                }
                if (txtView7 != null) {
                    txtView7.setText(l().getString(R.string.use_change_na));
                }
                if (txtView8 != null) {
                    txtView8.setText(l().getString(R.string.use_change_icons));
                }
                if (txtView9 != null) {
                    // Key-specific icon step; everything else matches the neighbouring branches.
                    txtView9.setText(l().getString(R.string.useatom_icons));
                }
                if (txtView10 != null) {
                    txtView10.setVisibility(View.INVISIBLE);
                }
            }
            if (launcherName.equalsIgnoreCase("solo")) {
                // Again only row 9 differs; the order of the branches does not matter, since at
                // most one key can match.
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.use));
                }
                if (txtView2 != null) {
                    txtView2.setText(l().getString(R.string.use_change_dock));
                }
                if (txtView3 != null) {
                    txtView3.setText(l().getString(R.string.use_change_na));
                }
                if (txtView4 != null) {
                    txtView4.setText(l().getString(R.string.use_change_wallpaper));
                }
                if (txtView5 != null) {
                    txtView5.setText(l().getString(R.string.use_change_wallpaper2));
                }
                if (txtView6 != null) {
                    txtView6.setText(l().getString(R.string.use_change_folder));
                }
                if (txtView7 != null) {
                    txtView7.setText(l().getString(R.string.use_change_na));
                }
                if (txtView8 != null) {
                    txtView8.setText(l().getString(R.string.use_change_icons));
                }
                if (txtView9 != null) {
                    txtView9.setText(l().getString(R.string.usesolo_icons));
                }
                if (txtView10 != null) {
                    txtView10.setVisibility(View.INVISIBLE);
                }
            }
            if (launcherName.equalsIgnoreCase("aviate")) {
                // Same fallback pattern; this key's own text appears only in row 9.
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.use));
                }
                if (txtView2 != null) {
                    txtView2.setText(l().getString(R.string.use_change_dock));
                }
                if (txtView3 != null) {
                    txtView3.setText(l().getString(R.string.use_change_na));
                }
                if (txtView4 != null) {
                    txtView4.setText(l().getString(R.string.use_change_wallpaper));
                }
                if (txtView5 != null) {
                    txtView5.setText(l().getString(R.string.use_change_wallpaper2));
                }
                if (txtView6 != null) {
                    txtView6.setText(l().getString(R.string.use_change_folder));
                }
                if (txtView7 != null) {
                    txtView7.setText(l().getString(R.string.use_change_na));
                }
                if (txtView8 != null) {
                    txtView8.setText(l().getString(R.string.use_change_icons));
                }
                if (txtView9 != null) {
                    txtView9.setText(l().getString(R.string.useaviate_icons));
                }
                if (txtView10 != null) {
                    // Hidden, as in every branch without a note.
                    txtView10.setVisibility(View.INVISIBLE);
                }
            }
            if (launcherName.equalsIgnoreCase("inspire")) {
                // Like the first branch, this key fills all four specific rows and keeps row 10
                // visible with its note.
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.use));
                }
                if (txtView2 != null) {
                    txtView2.setText(l().getString(R.string.use_change_dock));
                }
                if (txtView3 != null) {
                    txtView3.setText(l().getString(R.string.useinspire_dock));
                }
                if (txtView4 != null) {
                    txtView4.setText(l().getString(R.string.use_change_wallpaper));
                }
                if (txtView5 != null) {
                    txtView5.setText(l().getString(R.string.use_change_wallpaper2));
                }
                if (txtView6 != null) {
                    txtView6.setText(l().getString(R.string.use_change_folder));
                }
                if (txtView7 != null) {
                    // Folder step for this key, one of five branches with their own text in row 7.
                    txtView7.setText(l().getString(R.string.useinspire_folder));
                }
                if (txtView8 != null) {
                    txtView8.setText(l().getString(R.string.use_change_icons));
                }
                if (txtView9 != null) {
                    txtView9.setText(l().getString(R.string.useinspire_icons));
                }
                if (txtView10 != null) {
                    // The fourth and last icon note; the others are in the first, fifth and
                    // seventh branches.
                    txtView10.setText(l().getString(R.string.useinspire_icons_note));
                }
            }
            if (launcherName.equalsIgnoreCase("kklauncher")) {
                // Last branch, with no fallback after it: a label matching none of the keys leaves
                // every row untouched.
                if (txtView1 != null) {
                    txtView1.setText(l().getString(R.string.use));
                }
                if (txtView2 != null) {
                    txtView2.setText(l().getString(R.string.use_change_dock));
                }
                if (txtView3 != null) {
                    txtView3.setText(l().getString(R.string.use_change_na));
                }
                if (txtView4 != null) {
                    txtView4.setText(l().getString(R.string.use_change_wallpaper));
                }
                if (txtView5 != null) {
                    txtView5.setText(l().getString(R.string.use_change_wallpaper2));
                }
                if (txtView6 != null) {
                    txtView6.setText(l().getString(R.string.use_change_folder));
                }
                if (txtView7 != null) {
                    txtView7.setText(l().getString(R.string.use_change_na));
                }
                if (txtView8 != null) {
                    txtView8.setText(l().getString(R.string.use_change_icons));
                }
                if (txtView9 != null) {
                    // Row 9 is this key's only specific text, as in the other fallback-pattern
                    // branches.
                    txtView9.setText(l().getString(R.string.usekklauncher_icons));
                }
                if (txtView10 != null) {
                    // Ninth and last branch to hide row 10.
                    txtView10.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

}
