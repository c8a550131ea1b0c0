/*
 * Gson type token whose getType() gives List<MyWalletBean>, used to parse wallet records.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.MyWalletBean;

import java.util.List;

class WalletListType extends TypeToken<List<MyWalletBean>> {
	final WalletListCallback owner;

	WalletListType(WalletListCallback owner) {
		this.owner = owner;
	}

}
