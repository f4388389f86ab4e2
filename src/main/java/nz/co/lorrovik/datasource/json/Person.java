package nz.co.lorrovik.datasource.json;

import nz.co.lorrovik.enums.UserType;

/**
 * A person as the server describes them: the signed-in user, a group member or an emergency
 * contact. joinRequestId is set only while the person's request to join a group is pending.
 */
public class Person {
    /**
     * Gson fills the public and the private fields alike, each under its own name.
     */
    public Integer id;
    public String fullName;
    public UserType userType;
    private String firstName;
    private String lastName;
    private String email;
    private String phoneNumber;
    private Integer joinRequestId;
    private String fitForPlayStatus;
    /**
     * Null when the server sends no stage.
     */
    private Integer rtpStageNumber;

    public Integer getId() {
        return id;
    }

    /**
     * Only the contact fields have setters; every other field comes from the server alone.
     */
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Integer getJoinRequestId() {
        return joinRequestId;
    }

    public String getFitForPlayStatus() {
        return fitForPlayStatus;
    }

    public Integer getRtpStageNumber() {
        return rtpStageNumber;
    }

    @Override
    public String toString() {
        // Without fullName, a missing name part prints as "null", for example "Ann null".
        return fullName != null ? fullName : firstName + " " + lastName;
    }
}
