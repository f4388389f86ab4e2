package nz.co.lorrovik.model;

/**
 * The colour pair of a player's avatar: the circle behind the initials and the initials' colour.
 */
public class ColorModel {
    /**
     * Both values are fixed once built; a different pair needs a new instance.
     */
    private final int backgroundColor;
    private final int textColor;

    public ColorModel(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
