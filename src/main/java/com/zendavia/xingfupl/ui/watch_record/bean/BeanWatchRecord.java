/*
 * Holds one watched course together with its lecturer, set through the setters. Only some fields
 * have getters: id, thumb, chapter_title, price and lecturer on the course, and name on the
 * lecturer. Unset fields keep the Java defaults: null objects and strings, 0 for ids, 0.0 for
 * price.
 */
package com.zendavia.xingfupl.ui.watch_record.bean;

/**
 * One course the member has watched, with the last chapter and the lecturer.
 */
public class BeanWatchRecord {

    /**
     * The course id, separate from the lecturer's own id in Lecturer.
     */
    private int id;
    private String title;
    private String thumb;
    private String chapter_title;
    /**
     * A double; 0.0 when never set, which reads the same as a free course.
     */
    private double price;
    /**
     * Null until setLecturer is called, so getLecturer().getName() throws a NullPointerException
     * for a record that has no lecturer.
     */
    private Lecturer lecturer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getChapter_title() {
        return chapter_title;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Lecturer getLecturer() {
        return lecturer;
    }

    public void setLecturer(Lecturer lecturer) {
        this.lecturer = lecturer;
    }

    /**
     * The lecturer of a watched course.
     */
    public static class Lecturer {

        /**
         * The lecturer's id; it can be set but is not read back here.
         */
        private int id;
        /**
         * The only lecturer field with a getter.
         */
        private String name;
        private String describe;
        private String headPath;

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setHeadPath(String headPath) {
            this.headPath = headPath;
        }
    }
}
