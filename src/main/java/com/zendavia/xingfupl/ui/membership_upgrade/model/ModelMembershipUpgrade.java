package com.zendavia.xingfupl.ui.membership_upgrade.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

/**
 * Description：接口
 */
public interface ModelMembershipUpgrade {
	/**
	 * 会员列表
	 *
	 * @param listener
	 *            回调
	 */
	void getVIP(AbstractListener listener);

	/**
	 * 购买会员
	 *
	 * @param listener
	 *            回调
	 */
	void memberGroupPay(AbstractListener listener, int id, int interval, String interval_unit, int isGive, String pay_type, String trade_type);

}
