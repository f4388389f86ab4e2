package nz.co.lorrovik.model.braintasks;

import java.io.Serializable;

/**
 * The position of a target cell in the spatial span memory grid.
 */
public class TargetRect implements Serializable {
    /**
     * Whole-number position, unlike the fractional touch Location.
     */
    private int x;
    private int y;

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
