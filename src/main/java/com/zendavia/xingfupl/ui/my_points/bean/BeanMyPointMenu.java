package com.zendavia.xingfupl.ui.my_points.bean;

/**
 * One entry of the "earn points" menu, built locally by ActivityMyPoints. AdapterMyPoint switches on
 * id (0 sign in, 1 watch a course, 2 share).
 */
public class BeanMyPointMenu {

    private int id;
    /**
     * Drawable resource id, loaded with Glide.
     */
    private int icon;
    private String title;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
