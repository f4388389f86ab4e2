/*
 * Two user kinds, institutional and group, with no attached data.
 */
package nz.co.lorrovik.enums;

public enum UserType {
    INSTITUTIONAL, GROUP
}
