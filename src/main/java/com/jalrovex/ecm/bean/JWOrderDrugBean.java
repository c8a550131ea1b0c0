/*
 * Groups the dealer, goods and quantity values of one order line, all held as text.
 */
package com.jalrovex.ecm.bean;

/**
 * 商城提交订单所需要的药品信息
 */
public class JWOrderDrugBean {
	private String dealer_id;
	private String goods_id;
	private String goods_num;

	public String getDealer_id() {
		return dealer_id;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getGoods_num() {
		return goods_num;
	}

	public void setDealer_id(String dealer_id) {
		this.dealer_id = dealer_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_num(String goods_num) {
		this.goods_num = goods_num;
	}

	/**
	 * Builds a bracketed summary of all three fields. For dealer d1, goods g2 and count 3 it gives
	 * [dealer_id=d1, goods_id=g2, goods_num=3], and any unset field prints as null.
	 */
	@Override
	public String toString() {
		return "[dealer_id=" + dealer_id + ", goods_id=" + goods_id + ", goods_num=" + goods_num + "]";
	}

}
