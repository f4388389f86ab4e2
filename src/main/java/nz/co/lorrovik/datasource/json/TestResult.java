/*
 * Names a failed or passed test result, with numeric ids 0 and 1.
 */
package nz.co.lorrovik.datasource.json;

public enum TestResult {

    Failed(0),
    Passed(1);

    private int jsonId;

    private TestResult(int jsonId) {
        this.jsonId = jsonId;
    }

    public int getJsonId() {
        return jsonId;
    }

}
