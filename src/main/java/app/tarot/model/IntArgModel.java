/*
 * Holds no state; the constructor's int argument is never stored.
 */
package app.tarot.model;

public class IntArgModel {

    public IntArgModel(int capacityInitial) {
    }
}
