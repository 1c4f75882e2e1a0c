/*
 * Carries no data; StartAdapter and StartCardAdapter only count these items.
 */
package app.tarot.adapter;

public class StartItem {

    public StartItem() {

    }
}
