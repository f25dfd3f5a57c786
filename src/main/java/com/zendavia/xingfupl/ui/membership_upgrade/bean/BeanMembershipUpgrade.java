package com.zendavia.xingfupl.ui.membership_upgrade.bean;

import java.util.List;

/**
 * One member group that can be bought. describe is used both as an image URL and as HTML.
 */
public class BeanMembershipUpgrade {

    private int id;
    private String groupname;
    private String describe;
    private int level;
    private int maxnum;
    /**
     * Prices of the group. ActivityMembershipUpgrade reads get(0), so it must not be empty.
     */
    private List<BuyPrice> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMaxnum(int maxnum) {
        this.maxnum = maxnum;
    }

    public List<BuyPrice> getList() {
        return list;
    }

    public void setList(List<BuyPrice> list) {
        this.list = list;
    }

    /**
     * One price of a member group: num units of type (e.g. "year") for point.
     */
    public static class BuyPrice {

        private String type;
        private int num;
        private String point_type;
        private double point;
        private String point_name;
        private String point_unit;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPoint_type(String point_type) {
            this.point_type = point_type;
        }

        public double getPoint() {
            return point;
        }

        public void setPoint(double point) {
            this.point = point;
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
    }
}
