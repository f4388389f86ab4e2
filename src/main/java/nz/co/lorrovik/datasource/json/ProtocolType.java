/*
 * Lists the known protocols, each with a numeric id and a display name. Gson reads them from JSON
 * by the string form of that id through @SerializedName, and getProtocolTypeByTypeId does the same
 * lookup from an int. A lazily filled list groups five constants, and isWRProtocolType and
 * isModesEnabled test a type against it.
 */
package nz.co.lorrovik.datasource.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public enum ProtocolType {

    @SerializedName("1")
    @Deprecated
    WR_HIA_PROTOCOL(1, "World Rugby Protocol"),
    @SerializedName("2")
    NRL_PROTOCOL(2, "NRL Protocol"),
    @SerializedName("3")
    @Deprecated
    RFU_WR_HIA_PROTOCOL(3, "RFU WR Protocol"),
    @SerializedName("4")
    ENGLAND_CRICKET(4, "Cricket Protocol"),
    @SerializedName("5")
    HEADGUARD_AM_SPORT(5, "Headguard AM Sport"),
    @SerializedName("6")
    RS2(6, "Rugby Smart Protocol"),
    @SerializedName("7")
    CSX(7, "CSX Protocol"),
    @SerializedName("8")
    RFU_AM_SPORT(8, "RFU AM sport"),
    @SerializedName("9")
    @Deprecated
    WR_PRO14_HIA(9, "Pro14 Protocol"),
    @SerializedName("10")
    AFL_PROTOCOL(10, "AFL Protocol"),
    @SerializedName("11")
    @Deprecated
    WR_SUPER_RUGBY(11, "Super Rugby Protocol"),
    @SerializedName("13")
    SOCCER(13, "Football Protocol"),
    @SerializedName("14")
    @Deprecated
    ACC_PROTOCOL(14, "ACC Protocol"),
    @SerializedName("15")
    STANDARD_PROTOCOL(15, "Standard Protocol"),
    @SerializedName("16")
    PL_PROTOCOL(16, "PL Protocol"),
    @SerializedName("17")
    RLWC_PROTOCOL(17, "RLWC Protocol");

    public static final String INSTANCE_EXTRA_PROTOCOL_TYPE = "ProtocolType";

    /**
     * Empty until getWRProtocolTypes first runs.
     */
    @Deprecated
    public static final List<ProtocolType> wrProtocolTypeList = new ArrayList<>();
    private final Integer protocolTypeId;
    private String protocolName;

    ProtocolType(int jsonId, String protocolName) {
        this.protocolTypeId = jsonId;
        this.protocolName = protocolName;
    }

    /**
     * Returns the shared list, adding five constants only on a call that finds it empty. Later
     * calls return the same list, which includes RFU_AM_SPORT even though that constant is not
     * deprecated.
     */
    @Deprecated
    public static List<ProtocolType> getWRProtocolTypes() {
        // we can save time by running this code once
        if (wrProtocolTypeList.size() == 0) {
            wrProtocolTypeList.add(WR_HIA_PROTOCOL);
            wrProtocolTypeList.add(RFU_WR_HIA_PROTOCOL);
            wrProtocolTypeList.add(WR_PRO14_HIA);
            wrProtocolTypeList.add(WR_SUPER_RUGBY);
            wrProtocolTypeList.add(RFU_AM_SPORT);
        }
        return wrProtocolTypeList;
    }

    @Deprecated
    public static boolean isWRProtocolType(ProtocolType protocolType) {
        return getWRProtocolTypes().contains(protocolType);
    }

    @Deprecated
    public static boolean isRTPProtocolType(ProtocolType protocolType) {
        return true;
    }

    /**
     * PL_PROTOCOL gives true, NRL_PROTOCOL false, and RFU_AM_SPORT true through the list check. A
     * null argument fails the list check and then throws NullPointerException at equals.
     */
    public static boolean isModesEnabled(ProtocolType protocolType) {
        return isWRProtocolType(protocolType) || protocolType.equals(STANDARD_PROTOCOL) || protocolType.equals(PL_PROTOCOL);
    }

    public Integer getProtocolTypeId() {
        return protocolTypeId;
    }

    public String getProtocolName() {
        return protocolName;
    }

    /**
     * Enum constants are shared, so a name set here is seen by every user of that constant for the
     * rest of the process.
     */
    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public static ProtocolType getProtocolTypeByTypeId(int typeId) {
        for (ProtocolType t : values()) {
            // getProtocolTypeId is unboxed for this comparison. An id with no constant, such as
            // 12, lets the loop finish, and null is returned.
            if (t.getProtocolTypeId() == typeId) {
                return t;
            }
        }
        return null;
    }
}
