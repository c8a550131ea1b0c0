package com.jalrovex.ecm.utils;

import com.jalrovex.ecm.bean.IllnessBean;

import java.util.Comparator;

/**
 * Orders illnesses by their pinyin, A to Z, with those lacking one last.
 */
public class IllNessPinYin implements Comparator<IllnessBean> {

	@Override
	public int compare(IllnessBean o1, IllnessBean o2) {
		return PinyinComparator.compareLetters(o1.getPinyin(), o2.getPinyin());
	}
}
