/*
 * Holds password rules and checks a candidate password against them in isValid, which applies
 * every test and returns false if any fails.
 */
package nz.co.lorrovik.datasource.json;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordSpec {

    Integer minLength;
    Integer minLowerCase;
    Integer minUpperCase;
    Integer minDigits;
    Boolean spacesAllowed;
    Boolean specialCharsAllowed;

    public Integer getMinLength() {
        return minLength;
    }

    public Integer getMinLowerCase() {
        return minLowerCase;
    }

    public Integer getMinUpperCase() {
        return minUpperCase;
    }

    public Integer getMinDigits() {
        return minDigits;
    }

    public Boolean getSpacesAllowed() {
        return spacesAllowed;
    }

    public Boolean getSpecialCharsAllowed() {
        return specialCharsAllowed;
    }

    /**
     * minLength and specialCharsAllowed are always unboxed, so they must be non-null;
     * spacesAllowed is read only when the password contains a space. Example with minLength 8:
     * "Secret12" passes length and has upper, lower and digit; "secret12" fails for lack of an
     * upper-case letter.
     */
    public boolean isValid(String password) {
        boolean result = true;

        if (password.length() < minLength) result = false;
        if (!hasUpperLowerNumber(password)) result = false;
        if (password.contains(" ") && !spacesAllowed) result = false;
        if (hasIllegalChars(password)) result = false;

        return result;
    }

    private boolean hasIllegalChars(String password) {
        if (specialCharsAllowed) return false;
        // With special characters disallowed, only letters, digits and underscore pass; a space
        // also fails this pattern, and an empty password matches nothing, so both count as
        // illegal.
        Pattern p = Pattern.compile("^[a-zA-Z0-9_]+$");
        Matcher m = p.matcher(password);
        boolean b = m.find();
        return !b;
    }

    /**
     * Requires at least one each of digit, upper-case and lower-case letter; "Ab1" passes, "AB12"
     * does not.
     */
    private boolean hasUpperLowerNumber(String passwordString) {
        boolean result = false;
        boolean digitAlreadyFound = false;
        boolean upperAlreadyFound = false;
        boolean lowerAlreadyFound = false;

        for (int i = 0; i < passwordString.length(); i++) {
            char currentChar = passwordString.charAt(i);
            if (Character.isDigit(currentChar)) {
                digitAlreadyFound = true;
            } else if (Character.isUpperCase(currentChar)) {
                upperAlreadyFound = true;
            } else if (Character.isLowerCase(currentChar)) {
                lowerAlreadyFound = true;
            }
        }
        if (digitAlreadyFound && upperAlreadyFound && lowerAlreadyFound) result = true;
        return result;
    }
}
