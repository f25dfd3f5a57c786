/*
 * Contract for loading course categories and paged course lists, with results reported through an
 * AbstractListener.
 */
package com.zendavia.xingfupl.ui.course_classification.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelCourse {

    void getCourseMenu(AbstractListener listener, int num);

    void getCourse(AbstractListener listener, String keyword, int typeId, int page, int size);

}
