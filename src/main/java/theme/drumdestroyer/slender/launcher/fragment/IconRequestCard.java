/*
 * A list card that shows one installed app's label, package name and activity class name, with a
 * header whose data comes from AppIconSource. IconRequestFragment fills title, packageName and
 * className after construction and then calls initCard again. The layout callback a(ViewGroup,
 * View) copies those three strings into text views it finds in the parent.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import theme.drumdestroyer.slender.launcher.R;

public final class IconRequestCard extends it.gmariotti.cardslib.library.a.a_2 {

    protected String title;
    /**
     * Read by AppIconSource whenever it is asked for the name or icon, so a value set after
     * initCard still reaches the header.
     */
    protected String packageName;
    protected String className;

    protected TextView titleView;
    protected TextView secondaryTitleView;
    protected TextView classTitleView;

    /**
     * Fragment whose selectedItems list the select and deselect listeners write to.
     */
    final IconRequestFragment owner;

    public IconRequestCard(IconRequestFragment ownerIn, Context context){
        // Choose the layout
        super(context, R.layout.fragment_icon_request_inner_content);

        this.owner = ownerIn;

        // Init Card
        initCard();
    }

    /**
     * Each call builds a fresh header with its own AppIconSource and fresh select and deselect
     * listeners, all holding this card.
     */
    final void initCard(){

        // Show the app icon
        it.gmariotti.cardslib.library.a.q header = new it.gmariotti.cardslib.library.a.q(l());
        header.a(new AppIconSource(this));
        a(header);

        a(true);

        // Keep the owner's selection list in step with this card
        it.gmariotti.cardslib.library.a.f mDeSelectListener = new DeselectListener(this);
        a(mDeSelectListener);


        it.gmariotti.cardslib.library.a.g mSelectListener = new SelectListener(this);
        a(mSelectListener);

    }

    @Override
    public void a(ViewGroup parent, View view) {

        // Null checks below let the card bind to a layout that lacks any of these three views; a
        // missing view is skipped.
        titleView = (TextView) parent.findViewById(R.id.icon_request_main_inner_title);
        secondaryTitleView = (TextView) parent.findViewById(R.id.icon_request_main_inner_secondaryTitle);
        classTitleView = (TextView) parent.findViewById(R.id.icon_request_main_inner_classTitle);

        if (titleView != null)
            titleView.setText(title);

        if (secondaryTitleView != null)
            secondaryTitleView.setText(packageName);

        if (classTitleView != null)
            classTitleView.setText(className);
    }

    @Override
    public void a(String title){
        // Stores the value in this card's own title field, which a(ViewGroup, View) shows in
        // titleView.
        this.title = title;
    }
}
