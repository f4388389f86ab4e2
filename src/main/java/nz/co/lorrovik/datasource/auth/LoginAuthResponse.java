/*
 * Marker interface for login authentication responses; it declares no methods.
 */
package nz.co.lorrovik.datasource.auth;

public interface LoginAuthResponse {
}
