/*
 * Holds no state; constructing it has no effect beyond allocation.
 */
package app.tarot.model;

public class BlankModel {
    public BlankModel() {
    }
}
