/*
 * Holds a player's contact details, together with a relative path template and the single HTTP
 * method listed for it.
 */
package nz.co.lorrovik.datasource.json;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class Contact {

    // ${playerId} is a literal token in this string; nothing in this class replaces it.
    public static final String RELATIVE_URI = "players/${playerId}/contact";

    public static final String METHODS[] = {"PUT"};

    public String name;
    public String phone;
    public String email;
    public String relationship;
}
