package nz.co.lorrovik.model.braintasks;

import java.io.Serializable;

/**
 * A touch point on the spatial span memory grid.
 */
public class Location implements Serializable {
    /**
     * Doubles, unlike the ints of TargetRect, so fractional positions are kept.
     */
    private double x;
    private double y;

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }
}
