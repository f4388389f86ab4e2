/*
 * Exposes an enum constant's JSON value, as text or integer, for SpinnerFromEnum's pre-selection
 * lookup.
 */
package nz.co.lorrovik.widget;

public interface EnumWithJsonData {
    String getJsonData();
    Integer getJsonIntData();
}
