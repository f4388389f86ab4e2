/*
 * Checked exception for offline cache failures; outside this package only the no-argument
 * constructor can be used.
 */
package nz.co.lorrovik.datasource.offline;

public class CacheException extends Exception {

    private static final long serialVersionUID = 1L;

    public CacheException() {
        super();
    }

    CacheException(Throwable throwable) {
        super(throwable);
    }

    CacheException(String message) {
        super(message);
    }

}
