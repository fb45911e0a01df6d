package theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.views.list;

/*
 * Listener set through SilkListView.setOnSilkScrollListener()
 */
public interface SilkScrollListener {
}
