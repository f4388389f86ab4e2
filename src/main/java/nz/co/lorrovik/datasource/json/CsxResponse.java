package nz.co.lorrovik.datasource.json;

/**
 * Outcome of a group, licence or registration request: name says what was done, result how it went.
 */
public class CsxResponse {
    /**
     * There are no setters: only Gson fills these, by field name, and missing keys stay null.
     */
    private String name;
    private String result;

    public String getName() {
        return name;
    }

    public String getResult() {
        return result;
    }
}
