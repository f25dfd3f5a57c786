/*
 * Holds a points ranking: a list of RankingData entries and one CurrentUser for the member viewing
 * it. The two nested types carry the same kinds of value in different Java types, since
 * RankingData keeps point and ranking as int while CurrentUser keeps them as String, so code
 * comparing the member with a list entry has to parse first. point_type, point_name and point_unit
 * describe the point kind of the whole ranking, and only point_unit can be read back.
 */
package com.zendavia.xingfupl.ui.my_points.bean;

import java.util.List;

/**
 * The points ranking: the point type, the ranked members and the current member's own place.
 */
public class BeanMyPointRanking {

    private String point_type;
    private String point_name;
    private String point_unit;
    /**
     * Kept in the order given; nothing here sorts by point or ranking, and it is null until
     * setRanking runs.
     */
    private List<RankingData> ranking;
    /**
     * null until setCurrent_user runs, so callers of getCurrent_user have to check before reading
     * its fields.
     */
    private CurrentUser current_user;

    public void setPoint_type(String point_type) {
        this.point_type = point_type;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getPoint_unit() {
        return point_unit;
    }

    public void setPoint_unit(String point_unit) {
        this.point_unit = point_unit;
    }

    public List<RankingData> getRanking() {
        return ranking;
    }

    public void setRanking(List<RankingData> ranking) {
        this.ranking = ranking;
    }

    public CurrentUser getCurrent_user() {
        return current_user;
    }

    public void setCurrent_user(CurrentUser current_user) {
        this.current_user = current_user;
    }

    /**
     * The current member's place. point and ranking are kept as the text read.
     */
    public static class CurrentUser {

        /**
         * Text and without a getter, unlike RankingData.point, which is an int that can be read.
         */
        private String point;
        private int userid;
        private String nickname;
        private String headpath;
        /**
         * Text, so "10" sorts before "9" when compared as strings; Integer.parseInt turns it into
         * a number to compare with a list entry, and throws NumberFormatException on text that is
         * not a number.
         */
        private String ranking;

        public void setPoint(String point) {
            this.point = point;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadpath() {
            return headpath;
        }

        public void setHeadpath(String headpath) {
            this.headpath = headpath;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }
    }

    /**
     * One ranked member.
     */
    public static class RankingData {

        /**
         * An int, so it cannot hold a fractional point value, unlike the double point of a
         * membership price.
         */
        private int point;
        private int userid;
        private String nickname;
        private String headpath;
        /**
         * An int with no getter; readers have only the list order and point to place an entry.
         */
        private int ranking;

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadpath() {
            return headpath;
        }

        public void setHeadpath(String headpath) {
            this.headpath = headpath;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }
    }
}
