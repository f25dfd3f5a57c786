/*
 * Declares the course-detail operations implemented by ImpCourseInfo; every method takes an
 * AbstractListener and reports its outcome through it instead of returning a value.
 */
package com.zendavia.xingfupl.ui.course_info.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelCourseInfo {
    void getCourseInfo(AbstractListener listener, int id); // 获取课程信息
    void getCourseCatalogue(AbstractListener listener, int courseId, int page, int pageSize); // 获取课程目录
    void getRelated(AbstractListener listener, int courseId, int page, int pageSize); // 获取相似课程

    void browseRecords(AbstractListener listener, int id, int chapterId, int time); // 记录浏览记录
    void pay(AbstractListener listener, String orderSign, String deduction, int id, int isGive); // 支付
}
