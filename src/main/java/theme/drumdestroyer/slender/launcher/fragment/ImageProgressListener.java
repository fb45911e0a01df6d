package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Passes download progress on to the callback while it is attached.
 */
final class ImageProgressListener implements com.e.a.b.a.f {
    final WallpaperFullFragment fragment;

    ImageProgressListener(WallpaperFullFragment fullFragment) {
        fragment = fullFragment;
    }

    @Override
    public void a(int progress, int max) {
        if (fragment.callback != null) {
            fragment.callback.onLoadProgress(progress, max);
        }
    }
}
