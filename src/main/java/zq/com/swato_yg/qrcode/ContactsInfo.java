/*
 * Mutable holder for the ten fields of a business card, set one by one through setters and read
 * directly by AddContacts through package access, as there are no getters. A field never set stays
 * null, which the AddContacts batch treats the same as an empty string.
 */
package zq.com.swato_yg.qrcode;

/**
 * 名片中的联系人
 */
public class ContactsInfo {
    String name;
    String companyname;
    String job;
    String mobile;
    String address;
    String email;
    String url;
    String qq;
    String weibo;
    String notes;

    public void setName(String name) {
        this.name = name;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
