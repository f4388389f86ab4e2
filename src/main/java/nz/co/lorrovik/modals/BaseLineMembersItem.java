/*
 * Mutable holder for five strings, each exposed through a plain getter and setter with no
 * validation.
 */
package nz.co.lorrovik.modals;

public class BaseLineMembersItem {

    /**
     * All four start empty, so getters return an empty string, not null, until set.
     */
    private String membername="",group="",picurl="",membertype="";

    public String getPeopleViewOrCreate() {
        return peopleViewOrCreate;
    }

    public void setPeopleViewOrCreate(String peopleViewOrCreate) {
        this.peopleViewOrCreate = peopleViewOrCreate;
    }

    /**
     * Initialized at construction despite sitting below its accessors, so it too defaults to
     * empty.
     */
    private String peopleViewOrCreate = "";

    public String getMembername() {
        return membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getMembertype() {
        return membertype;
    }

    public void setMembertype(String membertype) {
        this.membertype = membertype;
    }
}
