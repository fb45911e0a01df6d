// Stand-in for cardslib's listener told when a selectable card is selected (obfuscated name).
package it.gmariotti.cardslib.library.a;

public interface g {
    void a(a_2 card);
}
