package nz.co.lorrovik.modals;

/**
 * One row of a selection list: its name and whether it is checked.
 */
public class SelectItem {

    private String name;
    /**
     * Whether the row is checked; false until setChk is called.
     */
    private boolean chk;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChk() {
        return chk;
    }

    public void setChk(boolean chk) {
        this.chk = chk;
    }
}
