/*
 * Holds no state; the constructor takes an int and discards it.
 */
package app.tarot.model;

public class IgnoredArgModel {


    public IgnoredArgModel(int value) {

    }
}
