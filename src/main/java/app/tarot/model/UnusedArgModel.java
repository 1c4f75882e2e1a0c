/*
 * Holds no state; the constructor ignores its int argument entirely.
 */
package app.tarot.model;

public class UnusedArgModel {

    public UnusedArgModel(int initial_container_capacity) {
    }


}
