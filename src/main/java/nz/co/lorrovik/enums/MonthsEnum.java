package nz.co.lorrovik.enums;

/**
 * The month reached when the player recites the months in reverse order (December back to
 * January). DEFAULT means no month has been picked yet.
 * The value is the months-in-reverse result: 1 only when the player got all the way back to
 * January, 0 for any other month (and for DEFAULT).
 */
public enum MonthsEnum {

    /**
     * DEFAULT and every month except JAN give 0, so getValue cannot tell "not picked" from a wrong
     * month.
     */
    DEFAULT(0),
    JAN(1),
    FEB(0),
    MAR(0),
    APR(0),
    MAY(0),
    JUN(0),
    JUL(0),
    AUG(0),
    SEP(0),
    OCT(0),
    NOV(0),
    DEC(0);

    private final int value;

    MonthsEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
