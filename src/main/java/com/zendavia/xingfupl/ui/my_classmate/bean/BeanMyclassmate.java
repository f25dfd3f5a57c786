/*
 * Holds one classmate as plain fields. Getters expose headpath, id, nickname and group_name;
 * count, leve and group_id can only be set.
 */
package com.zendavia.xingfupl.ui.my_classmate.bean;

/**
 * One classmate of the member. group_id and group_name come from the answer's group_id object.
 */
public class BeanMyclassmate {

    /**
     * Held on each classmate rather than on the list, so every entry carries its own copy.
     */
    private int count;
    private String headpath;
    private int id;
    private int leve;
    private String nickname;
    /**
     * Flat fields, so whatever fills this bean must lift both values out of the nested object
     * before calling the setters.
     */
    private int group_id;
    private String group_name;

    public void setCount(int count) {
        this.count = count;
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

    public void setLeve(int leve) {
        this.leve = leve;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    /**
     * null until setGroup_name runs, so a row showing it has to handle a missing name.
     */
    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
