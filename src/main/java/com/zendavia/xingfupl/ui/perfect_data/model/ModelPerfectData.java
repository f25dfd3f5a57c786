package com.zendavia.xingfupl.ui.perfect_data.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

/**
 * 修改资料 业务
 */
public interface ModelPerfectData {

    // 判断 是否完善资料
    void isPerfectDat(AbstractListener listener,int isEdit);

    // 根据手机号 获取 地址
    void getPhoneAddress(AbstractListener listener,String phone);

    // 发送手机验证码
    void getCheckCode(AbstractListener listener, String phone, String country);

    // 保存资料
    void save(AbstractListener listener, String name, String phone, String checkCode, String detailedAddress, String area);
}
