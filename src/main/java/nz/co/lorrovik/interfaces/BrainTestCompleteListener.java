/*
 * Declares one no-argument callback, onBrainTestCompleted, that implementers receive.
 */
package nz.co.lorrovik.interfaces;

public interface BrainTestCompleteListener {
    void onBrainTestCompleted();
}
