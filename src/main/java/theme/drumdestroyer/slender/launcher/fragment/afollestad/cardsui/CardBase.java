package theme.drumdestroyer.slender.launcher.fragment.afollestad.cardsui;

/**
 * Base type of the cards a {@link CardAdapter} shows.
 */
public abstract class CardBase implements theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.b.SilkItem {
}
