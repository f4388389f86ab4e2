package nz.co.lorrovik.enums;

/**
 * A rating chosen on the child symptom screens. ZERO to THREE rate a single symptom, ZERO to TEN
 * rate how the child feels overall, and ZERO, TEN, TWENTY ... HUNDRED are the parent's percentage
 * rating of how the child is acting compared with usual. The value is the number itself.
 */
public enum ChildSymptomsIntensity {

    ZERO(0),
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
    SIX(6),
    SEVEN(7),
    EIGHT(8),
    NINE(9),
    TEN(10),
    TWENTY(20),
    THIRTY(30),
    FORTY(40),
    FIFTY(50),
    SIXTY(60),
    SEVENTY(70),
    EIGHTY(80),
    NINETY(90),
    HUNDRED(100);

    /**
     * Each number belongs to one constant only; fromId relies on that.
     */
    private final Integer value;

    ChildSymptomsIntensity(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * @return the constant whose value equals id, or null when id is null or no constant has
     * that value.
     */
    public static ChildSymptomsIntensity fromId(Integer id) {
        if (id == null) {
            return null;
        }
        // Scans every constant. For example, 30 gives THIRTY and 11 gives null.
        for (ChildSymptomsIntensity intensity : values()) {
            // equals compares the numbers, not the Integer boxes.
            if (intensity.value.equals(id)) {
                return intensity;
            }
        }
        return null;
    }
}
