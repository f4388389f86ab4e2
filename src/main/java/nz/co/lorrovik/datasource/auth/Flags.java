package nz.co.lorrovik.datasource.auth;

/**
 * Container for API 'flags' for a user
 */
public interface Flags {

}
