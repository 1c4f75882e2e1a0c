/*
 * Mutable holder for one int counter, initialized from the constructor argument.
 */
package app.tarot.model;

public class IntCounterBox {

    public int counter;

    public IntCounterBox(int counter) {
        this.counter = counter;
    }
}
