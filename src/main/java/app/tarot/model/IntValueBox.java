/*
 * Mutable holder for one int value, seeded by the constructor argument.
 */
package app.tarot.model;

public class IntValueBox {

    public int value;

    public IntValueBox(int value) {
        this.value = value;
    }
}
