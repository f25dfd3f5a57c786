/*
 * Records one uploaded file as a set of typed fields. Every field can be set, but only fileid and
 * url can be read back here, so they are the parts the rest of the program can use. The numeric
 * and boolean fields fall back to Java defaults (0, 0.0, false) when the answer leaves them out.
 */
package com.zendavia.xingfupl.ui.register.bean;

/**
 * An uploaded avatar as the upload answer describes it. ActivityRegister shows url and sends fileid
 * as headpath.
 */
public class BeanHeadPath {

    /**
     * A long, so a large time value fits without the overflow an int would risk.
     */
    private long addtime;
    private String exp;
    /**
     * Read with getFileid; stays null if the answer held no file id.
     */
    private String fileid;
    private String filename;
    private String name;
    private int parent_id;
    private String parent_path;
    /**
     * A double, so a size with a fractional part is kept rather than cut off.
     */
    private double size;
    private boolean thumb;
    private String upload_type;
    /**
     * Read with getUrl; stays null if it was never set, so a view loading it should allow for
     * null.
     */
    private String url;
    private int userid;
    private String usertype;

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setParent_path(String parent_path) {
        this.parent_path = parent_path;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setThumb(boolean thumb) {
        this.thumb = thumb;
    }

    public void setUpload_type(String upload_type) {
        this.upload_type = upload_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
