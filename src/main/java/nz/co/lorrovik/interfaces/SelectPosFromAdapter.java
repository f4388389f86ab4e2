/*
 * Callback reporting a chosen position together with its string id.
 */
package nz.co.lorrovik.interfaces;

public interface SelectPosFromAdapter {

    public void selected(int pos, String id);
}
