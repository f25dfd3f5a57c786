/*
 * Holds one gift record, set field by field through its setters: the gift itself goes in a nested
 * GiveInfo, the giver in a nested GiveUserInfo, and the sign, code and two times are plain
 * strings. Nothing is checked or converted on the way in or out; a getter returns exactly the
 * reference or value that was last set.
 */
package com.zendavia.xingfupl.ui.my_present.bean;

/**
 * One gift given to the member, with its exchange code (destructionkey). overtime and usetime are
 * kept as the text read.
 */
public class BeanPresent {

    private String sign;
    private String overtime;
    private String destructionkey;
    private String usetime;
    /**
     * Stays null until setGive_info is called, so code reading the gift's title, thumb or price
     * through it must check for null first.
     */
    private GiveInfo give_info;
    /**
     * Stays null until setGive_userInfo is called; the same null check applies before reading the
     * giver's name.
     */
    private GiveUserInfo give_userInfo;

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public String getDestructionkey() {
        return destructionkey;
    }

    public void setDestructionkey(String destructionkey) {
        this.destructionkey = destructionkey;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }

    public GiveInfo getGive_info() {
        return give_info;
    }

    public void setGive_info(GiveInfo give_info) {
        this.give_info = give_info;
    }

    public GiveUserInfo getGive_userInfo() {
        return give_userInfo;
    }

    public void setGive_userInfo(GiveUserInfo give_userInfo) {
        this.give_userInfo = give_userInfo;
    }

    /**
     * What the gift is. price is kept as the text read.
     */
    public static class GiveInfo {

        private String title;
        private String thumb;
        /**
         * A string, so the value keeps the exact form it was given in; turning it into a number is
         * left to whoever reads it.
         */
        private String price;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Who gave the gift.
     */
    public static class GiveUserInfo {

        private String headpath;
        /**
         * An int that reads 0 when it was never set, so 0 cannot tell "no giver id" apart from a
         * real id of 0.
         */
        private int id;
        private String username;
        private String name;

        public void setHeadpath(String headpath) {
            this.headpath = headpath;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
