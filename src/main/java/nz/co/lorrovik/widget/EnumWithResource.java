/*
 * Gives each enum constant a string resource id that the enum widgets show as its label.
 */
package nz.co.lorrovik.widget;

public interface EnumWithResource {
    int getResId();
}
