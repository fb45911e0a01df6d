/*
 * Sets the selected flag to false on the owner fragment's selectedItems entry. The entry's index
 * is parsed from y() of the card passed in, and SelectListener sets the same flag back to true.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import theme.drumdestroyer.slender.launcher.util.IconInfo;

final class DeselectListener implements it.gmariotti.cardslib.library.a.f {
    final IconRequestCard card;
    DeselectListener(IconRequestCard cardIn) {
        this.card = cardIn;
    }

    @Override
    public final void a(it.gmariotti.cardslib.library.a.a_2 deselectCard) {
        ((IconInfo) card.owner.selectedItems.get(Integer.valueOf(deselectCard.y()))).selected = false;
    }
}
