// Stand-in for cardslib's listener told when a selectable card is deselected (obfuscated name).
package it.gmariotti.cardslib.library.a;

public interface f {
    void a(a_2 card);
}
