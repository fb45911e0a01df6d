/*
 * One-shot layout listener registered by applyTranslucentDecor. After the action bar container is
 * laid out, it inserts a status-bar-coloured view at the top of the content root and pushes the
 * activity's content below the status bar and action bar. It removes itself on its first call.
 */
package theme.drumdestroyer.slender.launcher.fragment.drawer;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import theme.drumdestroyer.slender.launcher.R;

final class TopMarginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BaseDrawerActivity activity;
    final View actionBarView;
    final Drawable background;
    final ViewGroup rootGroup;
    final View contentView;

    TopMarginLayoutListener(BaseDrawerActivity activity, View actionBarView, Drawable background, ViewGroup rootGroup, View contentView) {
        this.activity = activity;
        this.actionBarView = actionBarView;
        this.background = background;
        this.rootGroup = rootGroup;
        this.contentView = contentView;
    }

    @Override
    public final void onGlobalLayout() {
        // Deregistered before anything else, so the layout that addView triggers below does not
        // add a second status bar view.
        ViewTreeObserver vto = actionBarView.getViewTreeObserver();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            vto.removeGlobalOnLayoutListener(this);
        } else {
            vto.removeOnGlobalLayoutListener(this);
        }
        Drawable statusbarBackground = BaseDrawerActivity.findLayerDrawable(background,
                R.id.statusbar_background, "statusbar_background");

        // The action bar container's top margin is taken as the status bar height.
        final int statusBarHeight = ((ViewGroup.MarginLayoutParams) actionBarView.getLayoutParams()).topMargin;

        // Add a view with the status bar background at the top of the content.
        View statusbarView = new View(activity);
        BaseDrawerActivity.setViewBackground(statusbarView, statusbarBackground);
        ViewGroup.LayoutParams statusbarParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight, Gravity.FILL_HORIZONTAL | Gravity.TOP);
        // Index 0 draws the new view before the existing content.
        rootGroup.addView(statusbarView, 0, statusbarParams);

        // Set the top margin of the container of the activity to avoid keeping the content
        // behind the action bar.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                contentView.getLayoutParams();
        // For example, a 48 px top margin and a 96 px action bar give a 144 px top margin.
        params.topMargin = statusBarHeight + activity.getActionBar().getHeight();
        contentView.setLayoutParams(params);
    }
}
