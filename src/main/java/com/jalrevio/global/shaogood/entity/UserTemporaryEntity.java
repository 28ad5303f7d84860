/*
 * Holds the signed-in user's profile, account switches, real-name ID details, notice texts and
 * money figures in one mutable object. Each field has one getter and one setter that only read or
 * write it, with no checks or conversions. On a new instance every String is null, every boolean
 * false and version 0, so readers must allow for nulls until the setters have run. Balance and
 * coin are held as text, so any arithmetic needs parsing first.
 */
package com.jalrevio.global.shaogood.entity;

/** The logged-in user as the app keeps it in memory; an empty one means logged out. */
public class UserTemporaryEntity {
    private String id;
    private String email;
    private String name;
    private String mobile;
    /**
     * The field name itself starts with "set", so the bean accessors come out as isSetPayPwd and
     * setSetPayPwd, and bean introspection sees the property as setPayPwd.
     */
    private boolean setPayPwd;
    private String birthday;
    private String sex;
    private String portrait;
    private boolean message;
    /**
     * Plain int, so it reads 0 until setVersion is called; nothing in this class compares it with
     * versionMsg or checks its range.
     */
    private int version;
    private String versionMsg;
    private boolean weChatBind;
    /**
     * The auth flag and the five idCard fields are stored separately; setting auth neither fills
     * nor clears them, so a caller that changes one has to update the others itself.
     */
    private boolean auth;
    private String idCardBack;
    private String idCardFront;
    private String idCardMobile;
    private String idCardNumber;
    private String idCardName;
    private String noticeJpn;
    private String noticeUsa;
    private boolean remainappear;
    /**
     * Balance and coin keep whatever text the caller sets, such as "12.50", so they compare as
     * text; convert them before adding, comparing or sorting.
     */
    private String balance;
    private String coin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isSetPayPwd() {
        return setPayPwd;
    }

    public void setSetPayPwd(boolean setPayPwd) {
        this.setPayPwd = setPayPwd;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public boolean isMessage() {
        return message;
    }

    public void setMessage(boolean message) {
        this.message = message;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersionMsg() {
        return versionMsg;
    }

    public void setVersionMsg(String versionMsg) {
        this.versionMsg = versionMsg;
    }

    public boolean isWeChatBind() {
        return weChatBind;
    }

    public void setWeChatBind(boolean weChatBind) {
        this.weChatBind = weChatBind;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardMobile() {
        return idCardMobile;
    }

    public void setIdCardMobile(String idCardMobile) {
        this.idCardMobile = idCardMobile;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public String getNoticeJpn() {
        return noticeJpn;
    }

    public void setNoticeJpn(String noticeJpn) {
        this.noticeJpn = noticeJpn;
    }

    public String getNoticeUsa() {
        return noticeUsa;
    }

    public void setNoticeUsa(String noticeUsa) {
        this.noticeUsa = noticeUsa;
    }

    public boolean isRemainappear() {
        return remainappear;
    }

    public void setRemainappear(boolean remainappear) {
        this.remainappear = remainappear;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
