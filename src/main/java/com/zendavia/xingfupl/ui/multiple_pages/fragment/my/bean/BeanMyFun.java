package com.zendavia.xingfupl.ui.multiple_pages.fragment.my.bean;

/**
 * One entry of the "my" tab's function grid, built locally by FragmentMy.
 */
public class BeanMyFun {

    /**
     * Drawable resource id; FragmentMy also switches on it to pick the screen.
     */
    private int iconId;
    private String name;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
