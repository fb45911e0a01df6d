/*
 * Sets the selected flag to true on the owner fragment's selectedItems entry at the index parsed
 * from y() of the card passed in; DeselectListener clears the same flag.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import theme.drumdestroyer.slender.launcher.util.IconInfo;

final class SelectListener implements it.gmariotti.cardslib.library.a.g {
    final IconRequestCard card;
    SelectListener(IconRequestCard cardIn) {
        this.card = cardIn;
    }

    @Override
    public final void a(it.gmariotti.cardslib.library.a.a_2 selectCard) {
        ((IconInfo) card.owner.selectedItems.get(Integer.valueOf(selectCard.y()))).selected = true;
    }
}
