/*
 * Holds no state; the no-argument constructor does nothing beyond allocation.
 */
package app.tarot.model;

public class EmptyModel {
    public EmptyModel() {
    }
}
