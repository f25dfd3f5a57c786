package com.zendavia.xingfupl.ui.activities.bean;

/**
 * Data for an event's share poster: the background image, the member's avatar and nickname, and the
 * url that ActivityActivitiesPosters draws as a QR code.
 */
public class BeanPosters {

    private String headpath;
    private String nickname;
    private String bj_img;
    private String url;

    public String getHeadpath() {
        return headpath;
    }

    public void setHeadpath(String headpath) {
        this.headpath = headpath;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBj_img() {
        return bj_img;
    }

    public void setBj_img(String bj_img) {
        this.bj_img = bj_img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
