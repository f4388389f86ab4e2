/*
 * Public-field record pairing a licence key with a holder's name, ids, dates and assigned flag.
 */
package nz.co.lorrovik.model;

public class LicenceKeyPersonDetail {
    public Integer id;
    public Integer licenceKeyPersonId;
    public Integer subscriptionId;
    public String firstName = "";
    public String lastName = "";
    public String licenceKey = "";
    public String startDate;
    public String endDate;
    public boolean assigned;

    public String getName() {
        // Joins with one space: empty names give " ", and a null part appears as the text null.
        return firstName + " " + lastName;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isAssigned() {
        return assigned;
    }

    public void setLicenceKey(String licenceKey) {
        this.licenceKey = licenceKey;
    }

    /**
     * Converting to text yields only the licence key.
     */
    @Override
    public String toString() {
        return getLicenceKey();
    }
}
