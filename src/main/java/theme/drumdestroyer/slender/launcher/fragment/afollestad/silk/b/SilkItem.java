package theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.b;

/**
 * An item of a {@link theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.adapters.SilkAdapter}.
 */
public interface SilkItem {
}
