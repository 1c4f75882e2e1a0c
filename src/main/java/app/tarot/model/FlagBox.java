/*
 * Mutable holder for one boolean, set at construction, writable later.
 */
package app.tarot.model;

public class FlagBox {

    public boolean flag = false;

    public FlagBox(boolean flag) {
        this.flag = flag;
    }
}
