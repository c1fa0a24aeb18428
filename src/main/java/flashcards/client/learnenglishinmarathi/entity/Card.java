/*
 * Mutable data holder with four public string fields and no behaviour.
 */
package flashcards.client.learnenglishinmarathi.entity;

public class Card {
    public String wordM;
    public String wordEn;
    public String file;
    public String icon;
}
