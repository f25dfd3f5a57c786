/*
 * Holds one user's profile, account and group values as a mutable bean, with one plain getter and
 * setter per field, plus a lazily created shared instance that getInstance hands out. Nothing in
 * the class fills the fields itself. Callers set them, and anyone reading the shared instance sees
 * whatever was last stored. Unset Strings read as null and unset numbers as 0.
 */
package com.zendavia.xingfupl.ui.login.bean;

public class BeanUserInfo {
    /**
     * Shared instance handed out by getInstance. It stays null until the first getInstance call
     * and nothing in this class resets it, so it lasts as long as the class stays loaded.
     */
    private static BeanUserInfo user;
    /**
     * Creates the shared object on the first call and returns that same object on every later
     * call, so a value set through one caller is read by all others. The class keeps the default
     * public constructor, so objects made with new are separate from this shared one.
     */
    public static BeanUserInfo  getInstance(){
        if(user==null){
            user=new BeanUserInfo();
        }
        return user;
    }
    private String Loginip;
    private String addr;
    /**
     * addtime and logintime are long while birthday is int. Each setter takes exactly that type,
     * and the class does no unit or range conversion on any of them.
     */
    private long addtime;
    private String auth;
    private int birthday;
    private String cowcms_userid;
    private String email;
    private int group_id;
    private String headpath;
    private int id;
    /**
     * is_perfect is held as a String, while isdel, istest and status are ints. No setter converts
     * between the two forms.
     */
    private String is_perfect;
    private int isdel;
    private int istest;
    private String label;
    private String login_type;
    private long logintime;
    private String mobile;
    private String nickname;
    private String pass_prefix;
    /**
     * pass_prefix and password are held as plain Strings for as long as the instance lives.
     * getPassword returns the stored reference directly.
     */
    private String password;
    private String real_name;
    private int recommendid;
    private String region_addr;
    private int status;
    private String username;
    /**
     * The group values below sit as flat fields beside group_id. Nothing in the class links
     * groupInfoid to group_id, so each one is set and read on its own.
     */
    private long groupEndtime;
    private int groupInfoid;
    private String groupInfoname;
    private int groupInfoStatus;
    private int groupInfoLevel;

    public String getLoginip() {
        return Loginip;
    }

    /**
     * The field name starts with a capital letter, unlike the rest. The parameter loginip differs
     * only in case and does not shadow it, which is why the assignment needs no this.
     */
    public void setLoginip(String loginip) {
        Loginip = loginip;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public String getCowcms_userid() {
        return cowcms_userid;
    }

    public void setCowcms_userid(String cowcms_userid) {
        this.cowcms_userid = cowcms_userid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getHeadpath() {
        return headpath;
    }

    public void setHeadpath(String headpath) {
        this.headpath = headpath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIs_perfect() {
        return is_perfect;
    }

    public void setIs_perfect(String is_perfect) {
        this.is_perfect = is_perfect;
    }

    public int getIsdel() {
        return isdel;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public int getIstest() {
        return istest;
    }

    public void setIstest(int istest) {
        this.istest = istest;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public long getLogintime() {
        return logintime;
    }

    public void setLogintime(long logintime) {
        this.logintime = logintime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPass_prefix() {
        return pass_prefix;
    }

    public void setPass_prefix(String pass_prefix) {
        this.pass_prefix = pass_prefix;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getRecommendid() {
        return recommendid;
    }

    public void setRecommendid(int recommendid) {
        this.recommendid = recommendid;
    }

    public String getRegion_addr() {
        return region_addr;
    }

    public void setRegion_addr(String region_addr) {
        this.region_addr = region_addr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getGroupEndtime() {
        return groupEndtime;
    }

    public void setGroupEndtime(long groupEndtime) {
        this.groupEndtime = groupEndtime;
    }

    public int getGroupInfoid() {
        return groupInfoid;
    }

    public void setGroupInfoid(int groupInfoid) {
        this.groupInfoid = groupInfoid;
    }

    public String getGroupInfoname() {
        return groupInfoname;
    }

    public void setGroupInfoname(String groupInfoname) {
        this.groupInfoname = groupInfoname;
    }

    public int getGroupInfoStatus() {
        return groupInfoStatus;
    }

    public void setGroupInfoStatus(int groupInfoStatus) {
        this.groupInfoStatus = groupInfoStatus;
    }

    public int getGroupInfoLevel() {
        return groupInfoLevel;
    }

    public void setGroupInfoLevel(int groupInfoLevel) {
        this.groupInfoLevel = groupInfoLevel;
    }
}
