/*
 * Builds a help screen as a stack of card lists, one for each launcher key. onCreateView inflates
 * card_expanded_main and keeps its scroll view. onActivityCreated then runs fourteen blocks, from
 * "action" to "tsf". Each block stores its key in themeKey and fills a fresh adapter with a header
 * card, an image card and a UseInstructionsCard. It then sets that key's description text and
 * binds the adapter to that key's CardView. The blocks share only the themeKey field, and each one
 * overwrites it before building its cards.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import it.gmariotti.cardslib.library.view.CardView;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.ThemeApp;
import theme.drumdestroyer.slender.launcher.fragment.sections.cards.ApplyHeaderCard;
import theme.drumdestroyer.slender.launcher.fragment.sections.cards.UseInstructionsCard;

public final class HelpFragment extends Fragment {

    /**
     * Holds the key of the block being built. onActivityCreated overwrites it fourteen times and
     * passes its current value into each block's ApplyHeaderCard and UseInstructionsCard, so after
     * setup it holds "tsf".
     */
    public String themeKey;
    /**
     * Filled in onCreateView from card_scrollview in the inflated layout. It stays null only if
     * inflate returned null.
     */
    protected ScrollView scrollView;
    /**
     * Final, so the same name goes out with the "&cd" field on every resume.
     */
    public final String screenName = "HelpFrag";

    @Override
    public final void onResume() {
        super.onResume();
        // Sends a screen-view hit tagged with the "&cd" screen-name field each time onResume()
        // runs.
        ThemeApp.getTracker().a(com.google.a.a.a.aq.b().a("&cd", screenName).a());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Attaching it here as well would give the view two parents.
        View root = inflater.inflate(R.layout.card_expanded_main, container, false);
        if (root != null) {
            this.scrollView = (ScrollView) root.findViewById(R.id.card_scrollview);
        }
        return root;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the inflated views exist. Every lookup goes through
        // getActivity(), which is null once the fragment is detached. A null activity or a missing
        // view throws before the remaining blocks run.
        super.onActivityCreated(savedInstanceState);

        // Theme ACTION
        this.themeKey = "action";
        // Each block keeps one order: set themeKey, create the adapter, add the header, add the
        // image card, set the description, add the instructions card, then bind the adapter to
        // that key's CardView. So each adapter holds the header, image and instructions cards in
        // that order. Cards and adapters get the application context rather than the activity.
        it.gmariotti.cardslib.library.a.a_2 themerCardArrayAdapter = new it.gmariotti.cardslib.library.a.a_2(getActivity().getApplicationContext());
        // These locals are named themer*, but this block is keyed "action" and bound to the action
        // CardView; the block keyed "themer" uses the themer*2 names. The header receives the
        // field's current value, so later writes to themeKey do not change the key it was given.
        ApplyHeaderCard themerHeader = new ApplyHeaderCard(getActivity().getApplicationContext(), themeKey);
        // Ten of the fourteen headers get a string resource through this call. The ADW, Apex, GO
        // and Inspire headers go straight to e().
        themerHeader.a(this.getString(R.string.applyaction));
        // Thirteen headers call e(); only the Themer header is added without it.
        themerHeader.e();
        // Added before any other card, so the header sits first in this adapter.
        themerCardArrayAdapter.a(themerHeader);

        //Create a Card
        it.gmariotti.cardslib.library.a.q card1 = new it.gmariotti.cardslib.library.a.q(getActivity().getApplicationContext());
        // Each block's image card takes its own drawable resource id; this one takes
        // action_launcher.
        card1.a(R.drawable.action_launcher);
        themerCardArrayAdapter.a(card1);

        // These description views are looked up on the activity, not inside the card, so the layout
        // must contain every launcherdescription* id.
        TextView themerText = (TextView)getActivity().findViewById(R.id.launcherdescriptionaction);
        // getString resolves against the fragment's resources and throws IllegalStateException if
        // the fragment is no longer attached.
        themerText.setText(this.getString(R.string.aboutaction1));

        // Built from the same themeKey value as the header, so both cards of this block carry
        // "action".
        UseInstructionsCard themerfooter = new UseInstructionsCard(getActivity().getApplicationContext(), themeKey);
        themerCardArrayAdapter.a(themerfooter);

        // If header_expand_custom_area_action is missing, findViewById returns null and setCard
        // throws NullPointerException. No later block is then built.
        CardView themerview = (CardView)getActivity().findViewById(R.id.header_expand_custom_area_action);
        themerview.setCard(themerCardArrayAdapter);


        // Theme ADW
        this.themeKey = "adw";
        // ADW block: same steps as the Action block, under key "adw".
        it.gmariotti.cardslib.library.a.a_2 adwCardArrayAdapter = new it.gmariotti.cardslib.library.a.a_2(getActivity().getApplicationContext());
        ApplyHeaderCard adwHeader = new ApplyHeaderCard(getActivity().getApplicationContext(), themeKey);
        // This header gets no string resource before e(), unlike the Action header.
        adwHeader.e();
        adwCardArrayAdapter.a(adwHeader);

        //Create a Card
        it.gmariotti.cardslib.library.a.q card2 = new it.gmariotti.cardslib.library.a.q(getActivity().getApplicationContext());
        card2.a(R.drawable.adwex);
        adwCardArrayAdapter.a(card2);

        TextView adwText = (TextView)getActivity().findViewById(R.id.launcherdescriptionadw);
        adwText.setText(this.getString(R.string.aboutadw1));

        this.themeKey = "adw";
        // themeKey was set to "adw" again just above, so the footer gets the same key as
        // adwHeader.
        UseInstructionsCard adwfooter = new UseInstructionsCard(getActivity().getApplicationContext(), themeKey);
        adwCardArrayAdapter.a(adwfooter);

        CardView adwview = (CardView)getActivity().findViewById(R.id.header_expand_custom_area_adw);
        // Binds to header_expand_custom_area_adw, which must be among the activity's views.
        adwview.setCard(adwCardArrayAdapter);

        // Theme APEX
        this.themeKey = "apex";
        // Apex block, keyed "apex", with the same three cards in the same order.
        it.gmariotti.cardslib.library.a.a_2 apexCardArrayAdapter = new it.gmariotti.cardslib.library.a.a_2(getActivity().getApplicationContext());
        ApplyHeaderCard apexHeader = new ApplyHeaderCard(getActivity().getApplicationContext(), themeKey);
        // As with ADW, no string resource is passed to this header before e().
        apexHeader.e();
        apexCardArrayAdapter.a(apexHeader);

        //Create a Card
        it.gmariotti.cardslib.library.a.q card3 = new it.gmariotti.cardslib.library.a.q(getActivity().getApplicationContext());
        card3.a(R.drawable.apex_launcher);
        apexCardArrayAdapter.a(card3);

        TextView apexText = (TextView)getActivity().findViewById(R.id.launcherdescriptionapex);
        apexText.setText(this.getString(R.string.aboutapex1));

        // There is no reassignment before the footer, so themeKey still holds "apex" from the
        // start of the block.
        UseInstructionsCard apexfooter = new UseInstructionsCard(getActivity().getApplicationContext(), themeKey);
        apexCardArrayAdapter.a(apexfooter);

        CardView apexview = (CardView)getActivity().findViewById(R.id.header_expand_custom_area_apex);
        apexview.setCard(apexCardArrayAdapter);

        //Theme ATOM
        this.themeKey = "atom";
        // Atom block, keyed "atom". Its header gets R.string.applyatom before e(), as the Action
        // header does.
        it.gmariotti.cardslib.library.a.a_2 atomCardArrayAdapter = new it.gmariotti.cardslib.library.a.a_2(getActivity().getApplicationContext());
        ApplyHeaderCard atomHeader = new ApplyHeaderCard(getActivity().getApplicationContext(), themeKey);
              atomHeader.a(this.getString(R.string.applyatom));
              atomHeader.e();
              atomCardArrayAdapter.a(atomHeader);

        //Create a Card
        it.gmariotti.cardslib.library.a.q card4 = new it.gmariotti.cardslib.library.a.q(getActivity().getApplicationContext());
        card4.a(R.drawable.atom);
        atomCardArrayAdapter.a(card4);

        TextView atomText = (TextView)getActivity().findViewById(R.id.launcherdescriptionatom);
        atomText.setText(this.getString(R.string.aboutatom1));

        // Each footer is built after the description is set, but it is still added after the image
        // card, so the order stays header, image, instructions.
        UseInstructionsCard atomfooter = new UseInstructionsCard(getActivity().getApplicationContext(), themeKey);
        atomCardArrayAdapter.a(atomfooter);

        CardView atomview = (CardView)getActivity().findViewById(R.id.header_expand_custom_area_atom);
        atomview.setCard(atomCardArrayAdapter);

        //Theme AVIATE
        this.themeKey = "aviate";
        // Aviate block, keyed "aviate".
        it.gmariotti.cardslib.library.a.a_2 aviateCardArrayAdapter = new it.gmariotti.cardslib.library.a.a_2(getActivity().getApplicationContext());
        ApplyHeaderCard aviateHeader = new ApplyHeaderCard(getActivity().getApplicationContext(), themeKey);
        aviateHeader.a(this.getString(R.string.applyaviate));
        aviateHeader.e();
        aviateCardArrayAdapter.a(aviateHeader);

        //Create a Card
        it.gmariotti.cardslib.library.a.q card5 = new it.gmariotti.cardslib.library.a.q(getActivity().getApplicationContext());
        card5.a(R.drawable.aviate);
        aviateCardArrayAdapter.a(card5);

        TextView aviateText = (TextView)getActivity().findViewById(R.id.launcherdescriptionaviate);
        aviateText.setText(this.getString(R.string.aboutaviate1));

        // The footer reads themeKey at this point. If the key assignment at the top of the block
        // were moved below this line, the footer would get "atom" from the previous block.
        UseInstructionsCard aviatefooter = new UseInstructionsCard(getActivity().getApplicationContext(), themeKey);
        aviateCardArrayAdapter.a(aviatefooter);

        CardView aviateview = (CardView)getActivity().findViewById(R.id.header_expand_custom_area_aviate);
        aviateview.setCard(aviateCardArrayAdapter);

        //Theme GO
        this.themeKey = "go";
        // GO block, keyed "go".
        it.gmariotti.cardslib.library.a.a_2 goCardArrayAdapter = new it.gmariotti.cardslib.library.a.a_2(getActivity().getApplicationContext());
        ApplyHeaderCard goHeader = new ApplyHeaderCard(getActivity().getApplicationContext(), themeKey);
        // Like the ADW and Apex headers, the GO header gets no string resource before e().
        goHeader.e();
        goCardArrayAdapter.a(goHeader);

        //Create a Card
        it.gmariotti.cardslib.library.a.q card6 = new it.gmariotti.cardslib.library.a.q(getActivity().getApplicationContext());
        card6.a(R.drawable.go_launcher);
        goCardArrayAdapter.a(card6);

        TextView goText = (TextView)getActivity().findViewById(R.id.launcherdescriptiongo);
        goText.setText(this.getString(R.string.aboutgo1));


        // Sets the block's key again, so the footer still gets "go".
        this.themeKey = "go";
        UseInstructionsCard gofooter = new UseInstructionsCard(getActivity().getApplicationContext(), themeKey);
        goCardArrayAdapter.a(gofooter);

        CardView goview = (CardView)getActivity().findViewById(R.id.header_expand_custom_area_go);
        // Bound to header_expand_custom_area_go; the adapter is not shared with any other
        // CardView.
        goview.setCard(goCardArrayAdapter);


        //Theme INSPIRE
        this.themeKey = "inspire";
        // Inspire block, keyed "inspire".
        it.gmariotti.cardslib.library.a.a_2 inspireCardArrayAdapter = new it.gmariotti.cardslib.library.a.a_2(getActivity().getApplicationContext());
        ApplyHeaderCard inspireHeader = new ApplyHeaderCard(getActivity().getApplicationContext(), themeKey);
        // This is the fourth and last header that goes to e() without a string resource.
        inspireHeader.e();
        inspireCardArrayAdapter.a(inspireHeader);

        //Create a Card
        it.gmariotti.cardslib.library.a.q card7 = new it.gmariotti.cardslib.library.a.q(getActivity().getApplicationContext());
        card7.a(R.drawable.inspire);
        inspireCardArrayAdapter.a(card7);

        TextView inspireText = (TextView)getActivity().findViewById(R.id.launcherdescriptioninspire);
        inspireText.setText(this.getString(R.string.aboutinspire1));

        // Repeats "inspire", the key the header already received.
        this.themeKey = "inspire";
        UseInstructionsCard inspirefooter = new UseInstructionsCard(getActivity().getApplicationContext(), themeKey);
        inspireCardArrayAdapter.a(inspirefooter);

        CardView inspireview = (CardView)getActivity().findViewById(R.id.header_expand_custom_area_inspire);
        inspireview.setCard(inspireCardArrayAdapter);


        //Theme KKLAUNCHER
        this.themeKey = "kklauncher";
        // KK launcher block, keyed "kklauncher". Its header gets the applykklauncher string before
        // e().
        it.gmariotti.cardslib.library.a.a_2 kklauncherCardArrayAdapter = new it.gmariotti.cardslib.library.a.a_2(getActivity().getApplicationContext());
        ApplyHeaderCard kklauncherHeader = new ApplyHeaderCard(getActivity().getApplicationContext(), themeKey);
        kklauncherHeader.a(this.getString(R.string.applykklauncher));
        kklauncherHeader.e();
        kklauncherCardArrayAdapter.a(kklauncherHeader);

        //Create a Card
        it.gmariotti.cardslib.library.a.q card8 = new it.gmariotti.cardslib.library.a.q(getActivity().getApplicationContext());
        card8.a(R.drawable.kk_launcher);
        kklauncherCardArrayAdapter.a(card8);

        TextView kklauncherText = (TextView)getActivity().findViewById(R.id.launcherdescriptionkklauncher);
        kklauncherText.setText(this.getString(R.string.aboutkklauncher1));

        // The key is repeated here, so header and footer both get "kklauncher".
        this.themeKey = "kklauncher";
        UseInstructionsCard kklauncherfooter = new UseInstructionsCard(getActivity().getApplicationContext(), themeKey);
        kklauncherCardArrayAdapter.a(kklauncherfooter);

        CardView kklauncherview = (CardView)getActivity().findViewById(R.id.header_expand_custom_area_kklauncher);
        // Each CardView gets the adapter built in its own block; no adapter is reused across
        // blocks.
        kklauncherview.setCard(kklauncherCardArrayAdapter);


        //Theme NEXT
        this.themeKey = "next";
        // Next block, keyed "next".
        it.gmariotti.cardslib.library.a.a_2 nextCardArrayAdapter = new it.gmariotti.cardslib.library.a.a_2(getActivity().getApplicationContext());
        ApplyHeaderCard nextHeader = new ApplyHeaderCard(getActivity().getApplicationContext(), themeKey);
        nextHeader.a(this.getString(R.string.applynext));
        nextHeader.e();
        nextCardArrayAdapter.a(nextHeader);

        //Create a Card
        it.gmariotti.cardslib.library.a.q card9 = new it.gmariotti.cardslib.library.a.q(getActivity().getApplicationContext());
        card9.a(R.drawable.next_launcher);
        nextCardArrayAdapter.a(card9);

        TextView nextText = (TextView)getActivity().findViewById(R.id.launcherdescriptionnext);
        nextText.setText(this.getString(R.string.aboutnext1));

        // themeKey still holds "next" from the block's start, so no reassignment is needed before
        // the footer.
        UseInstructionsCard nextfooter = new UseInstructionsCard(getActivity().getApplicationContext(), themeKey);
        nextCardArrayAdapter.a(nextfooter);

        CardView nextview = (CardView)getActivity().findViewById(R.id.header_expand_custom_area_next);
        nextview.setCard(nextCardArrayAdapter);


        //Theme NOVA
        this.themeKey = "nova";
        // Nova block, keyed "nova".
        it.gmariotti.cardslib.library.a.a_2 novaCardArrayAdapter = new it.gmariotti.cardslib.library.a.a_2(getActivity().getApplicationContext());
        ApplyHeaderCard novaHeader = new ApplyHeaderCard(getActivity().getApplicationContext(), themeKey);
        novaHeader.a(this.getString(R.string.applynova));
        novaHeader.e();
        novaCardArrayAdapter.a(novaHeader);

        //Create a Card
        it.gmariotti.cardslib.library.a.q card10 = new it.gmariotti.cardslib.library.a.q(getActivity().getApplicationContext());
        card10.a(R.drawable.nova_launcher);
        novaCardArrayAdapter.a(card10);

        TextView novaText = (TextView)getActivity().findViewById(R.id.launcherdescriptionnova);
        novaText.setText(this.getString(R.string.aboutnova1));
        // The footer is created directly after the description, with the key "nova" set at the
        // block's start.
        UseInstructionsCard novafooter = new UseInstructionsCard(getActivity().getApplicationContext(), themeKey);
        novaCardArrayAdapter.a(novafooter);

        CardView novaview = (CardView)getActivity().findViewById(R.id.header_expand_custom_area_nova);
        novaview.setCard(novaCardArrayAdapter);

        //Theme SMART
        this.themeKey = "smart";
        // Smart block, keyed "smart".
        it.gmariotti.cardslib.library.a.a_2 smartCardArrayAdapter = new it.gmariotti.cardslib.library.a.a_2(getActivity().getApplicationContext());
        ApplyHeaderCard smartHeader = new ApplyHeaderCard(getActivity().getApplicationContext(), themeKey);
        smartHeader.a(this.getString(R.string.applysmart));
        smartHeader.e();
        smartCardArrayAdapter.a(smartHeader);

        //Create a Card
        it.gmariotti.cardslib.library.a.q card11 = new it.gmariotti.cardslib.library.a.q(getActivity().getApplicationContext());
        card11.a(R.drawable.smart_launcher);
        smartCardArrayAdapter.a(card11);

        TextView smartText = (TextView)getActivity().findViewById(R.id.launcherdescriptionsmart);
        smartText.setText(this.getString(R.string.aboutsmart1));

        // The footer gets "smart", matching smartHeader.
        UseInstructionsCard smartfooter = new UseInstructionsCard(getActivity().getApplicationContext(), themeKey);
        smartCardArrayAdapter.a(smartfooter);

        CardView smartview = (CardView)getActivity().findViewById(R.id.header_expand_custom_area_smart);
        smartview.setCard(smartCardArrayAdapter);


        //Theme SOLO
        this.themeKey = "solo";
        // Solo block, keyed "solo".
        it.gmariotti.cardslib.library.a.a_2 soloCardArrayAdapter = new it.gmariotti.cardslib.library.a.a_2(getActivity().getApplicationContext());
        ApplyHeaderCard soloHeader = new ApplyHeaderCard(getActivity().getApplicationContext(), themeKey);
        soloHeader.a(this.getString(R.string.applysolo));
        soloHeader.e();
        soloCardArrayAdapter.a(soloHeader);

        //Create a Card
        it.gmariotti.cardslib.library.a.q card12 = new it.gmariotti.cardslib.library.a.q(getActivity().getApplicationContext());
        card12.a(R.drawable.solo_launcher);
        soloCardArrayAdapter.a(card12);

        TextView soloText = (TextView)getActivity().findViewById(R.id.launcherdescriptionsolo);
        soloText.setText(this.getString(R.string.aboutsolo1));

        UseInstructionsCard solofooter = new UseInstructionsCard(getActivity().getApplicationContext(), themeKey);
        soloCardArrayAdapter.a(solofooter);

        CardView soloview = (CardView)getActivity().findViewById(R.id.header_expand_custom_area_solo);
        // Binding to header_expand_custom_area_solo throws NullPointerException if the id is
        // missing, and the Themer and TSF blocks are then skipped.
        soloview.setCard(soloCardArrayAdapter);

        // Theme THEMER
        this.themeKey = "themer";
        // Themer block, keyed "themer". Its locals end in 2 because the Action block's locals in
        // this same method already use the themer* names, and Java forbids duplicate local names
        // in one scope.
        it.gmariotti.cardslib.library.a.a_2 themerCardArrayAdapter2 = new it.gmariotti.cardslib.library.a.a_2(getActivity().getApplicationContext());
        ApplyHeaderCard themerHeader2 = new ApplyHeaderCard(getActivity().getApplicationContext(), themeKey);
        themerHeader2.a(this.getString(R.string.applythemer));
        // Added straight after its string resource, with no e() call; it is the only header of the
        // fourteen handled this way.
        themerCardArrayAdapter2.a(themerHeader2);

        //Create a Card
        it.gmariotti.cardslib.library.a.q thcard1 = new it.gmariotti.cardslib.library.a.q(getActivity().getApplicationContext());
        thcard1.a(R.drawable.themer);
        themerCardArrayAdapter2.a(thcard1);

        TextView themerText2 = (TextView)getActivity().findViewById(R.id.launcherdescriptionthemer);
        themerText2.setText(this.getString(R.string.aboutthemer1));

        UseInstructionsCard themerfooter2 = new UseInstructionsCard(getActivity().getApplicationContext(), themeKey);
        themerCardArrayAdapter2.a(themerfooter2);

        CardView themerview2 = (CardView)getActivity().findViewById(R.id.header_expand_custom_area_themer);
        themerview2.setCard(themerCardArrayAdapter2);

        // Theme TSF
        this.themeKey = "tsf";
        // TSF block, keyed "tsf"; it is the last block, so themeKey is left as "tsf" after setup.
        it.gmariotti.cardslib.library.a.a_2 tsfCardArrayAdapter = new it.gmariotti.cardslib.library.a.a_2(getActivity().getApplicationContext());
        ApplyHeaderCard tsfHeader = new ApplyHeaderCard(getActivity().getApplicationContext(), themeKey);
        tsfHeader.a(this.getString(R.string.applytsf));
        tsfHeader.e();
        tsfCardArrayAdapter.a(tsfHeader);

        //Create a Card
        it.gmariotti.cardslib.library.a.q tsfcard1 = new it.gmariotti.cardslib.library.a.q(getActivity().getApplicationContext());
        tsfcard1.a(R.drawable.tsf_shell);
        tsfCardArrayAdapter.a(tsfcard1);

        TextView tsfText = (TextView)getActivity().findViewById(R.id.launcherdescriptiontsf);
        tsfText.setText(this.getString(R.string.abouttsf1));

        UseInstructionsCard tsffooter = new UseInstructionsCard(getActivity().getApplicationContext(), themeKey);
        tsfCardArrayAdapter.a(tsffooter);

        CardView tsfview = (CardView)getActivity().findViewById(R.id.header_expand_custom_area_tsf);
        // This last bind completes setup. The fourteen CardViews each hold a three-card adapter.
        tsfview.setCard(tsfCardArrayAdapter);

    }
}
