package theme.drumdestroyer.slender.launcher.fragment.afollestad.cardsui;

import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.b.SilkItem;

/**
 * Base type of the cards a {@link CardAdapter} shows.
 */
public abstract class CardBase implements SilkItem {
}
