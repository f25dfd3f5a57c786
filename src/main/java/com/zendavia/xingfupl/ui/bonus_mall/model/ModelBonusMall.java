/*
 * Contract for bonus-mall requests. Every method takes an untyped AbstractListener that receives
 * results asynchronously through onStart, onSuccess, onError or onLogout.
 */
package com.zendavia.xingfupl.ui.bonus_mall.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

/**
 * describe：积分商城模块接口
 */

public interface ModelBonusMall {

    void getPointNum(AbstractListener listener);

    void getConvertibleList(AbstractListener listener,int num);

    void geList(AbstractListener listener,String keyword, int parentId, int page, int pageSize);

    void getMenu(AbstractListener listener);

    void geInfo(AbstractListener listener, int id);

}
