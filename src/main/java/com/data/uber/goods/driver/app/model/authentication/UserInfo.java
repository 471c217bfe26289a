/*
 * A profile carried both ways: Gson fills it from the backend's JSON, and the registration and
 * edit calls send it as the "profile" part. The all-fields constructor builds a profile from
 * scratch. id, user, companyName and rating have no setters, so only that constructor or Gson can
 * change them. nationality is an Integer, so unlike id it can be null.
 */
package com.data.uber.goods.driver.app.model.authentication;

/**
 * A driver's profile as the backend sends and receives it. Gender is "M"/"F", profileType "I"
 * (individual) or "C" (company); nationality is a country id and nationalityString its name.
 */
public class UserInfo {
    private int id;
    /**
     * Nested account data. toString prints it through User.toString, which omits the password.
     */
    private User user;
    private String gender;
    /**
     * All dates are held as plain text, and nothing here checks their format.
     */
    private String birthDate;
    private String mobileNumber;
    private Integer nationality;
    private String drivingLicenseNo;
    private String drivingLicenseRenewalDate;
    private String passportNumber;
    private String passportRenewalDate;
    private String workPermitNumber;
    private String areaOfInterest;
    private String address;
    /**
     * Set only by the constructor or Gson; there is no setter.
     */
    private String companyName;
    /**
     * Stored unchecked: any string is accepted, not just "I" or "C".
     */
    private String profileType;
    /**
     * Kept as text the way the backend sends it. Without a setter, the app can't change it after
     * construction.
     */
    private String rating;
    /**
     * Holds the display name for the nationality id. The two are set separately, so nothing keeps
     * them in step.
     */
    private String nationalityString;

    /**
     * Takes every field in declaration order. With 17 parameters, two swapped String arguments
     * still compile, so call sites must keep this order.
     */
    public UserInfo(int id, User user, String gender, String birthDate, String mobileNumber,
                    Integer nationality, String drivingLicenseNo, String drivingLicenseRenewalDate,
                    String passportNumber, String passportRenewalDate, String workPermitNumber,
                    String areaOfInterest, String address, String companyName, String profileType,
                    String rating, String nationalityString) {
        this.id = id;
        this.user = user;
        this.gender = gender;
        this.birthDate = birthDate;
        this.mobileNumber = mobileNumber;
        this.nationality = nationality;
        this.drivingLicenseNo = drivingLicenseNo;
        this.drivingLicenseRenewalDate = drivingLicenseRenewalDate;
        this.passportNumber = passportNumber;
        this.passportRenewalDate = passportRenewalDate;
        this.workPermitNumber = workPermitNumber;
        this.areaOfInterest = areaOfInterest;
        this.address = address;
        this.companyName = companyName;
        this.profileType = profileType;
        this.rating = rating;
        this.nationalityString = nationalityString;
    }

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * May return null, and unboxing that null into an int throws NullPointerException.
     */
    public Integer getNationality() {
        return nationality;
    }

    public void setNationality(Integer nationality) {
        this.nationality = nationality;
    }

    public String getDrivingLicenseNo() {
        return drivingLicenseNo;
    }

    public void setDrivingLicenseNo(String drivingLicenseNo) {
        this.drivingLicenseNo = drivingLicenseNo;
    }

    public String getDrivingLicenseRenewalDate() {
        return drivingLicenseRenewalDate;
    }

    public void setDrivingLicenseRenewalDate(String drivingLicenseRenewalDate) {
        this.drivingLicenseRenewalDate = drivingLicenseRenewalDate;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String getPassportRenewalDate() {
        return passportRenewalDate;
    }

    public void setPassportRenewalDate(String passportRenewalDate) {
        this.passportRenewalDate = passportRenewalDate;
    }

    public String getWorkPermitNumber() {
        return workPermitNumber;
    }

    public void setWorkPermitNumber(String workPermitNumber) {
        this.workPermitNumber = workPermitNumber;
    }

    public String getAreaOfInterest() {
        return areaOfInterest;
    }

    public void setAreaOfInterest(String areaOfInterest) {
        this.areaOfInterest = areaOfInterest;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getProfileType() {
        return profileType;
    }

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }

    public String getRating() {
        return rating;
    }

    public String getNationalityString() {
        return nationalityString;
    }

    public void setNationalityString(String nationalityString) {
        this.nationalityString = nationalityString;
    }

    /**
     * Prints every field, including the nested User without its password. Personal details such as
     * the passport and mobile numbers are included.
     */
    @Override
    public String toString() {
        return "UserInfo{id=" + id + ", user=" + user + ", gender='" + gender + "', birthDate='" + birthDate
                + "', mobileNumber='" + mobileNumber + "', nationality=" + nationality
                + ", drivingLicenseNo='" + drivingLicenseNo + "', drivingLicenseRenewalDate='" + drivingLicenseRenewalDate
                + "', passportNumber='" + passportNumber + "', passportRenewalDate='" + passportRenewalDate
                + "', workPermitNumber='" + workPermitNumber + "', areaOfInterest='" + areaOfInterest
                + "', address='" + address + "', companyName='" + companyName + "', profileType='" + profileType
                + "', rating='" + rating + "', nationalityString='" + nationalityString + "'}";
    }
}
