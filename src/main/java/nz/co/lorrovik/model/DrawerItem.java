/*
 * Holds a resource id, icon value and name in public fields.
 */
package nz.co.lorrovik.model;

public class DrawerItem {
    public int resId;
    public String name;
    public int iconFile;

    /**
     * Arguments come as resId, iconFile, name.
     */
    public DrawerItem(int resId,int iconFile, String name) {
        this.resId = resId;
        this.name = name;
        this.iconFile = iconFile;
    }
}
