/*
 * Sorts MyDoctorInteractBean items by order, largest first, by swapping the operands of
 * getOrder().compareTo. For example, orders 3 and 5 compare as 5 against 3, so 5 comes first. The
 * raw compare casts both arguments to that bean.
 */
package com.jalrovex.ecm.fragment;

import com.jalrovex.ecm.bean.MyDoctorInteractBean;

import java.util.Comparator;

class MyDoctorInteractBeanOrderComparator implements Comparator{
	final MyDoctorFragment myDoctorFragment;
	MyDoctorInteractBeanOrderComparator(MyDoctorFragment myDoctorFragment) {
		this.myDoctorFragment=myDoctorFragment;
	}
	/** 按order降序 */
	public int compareOrderDesc(MyDoctorInteractBean o1,MyDoctorInteractBean o2){
		
		return o2.getOrder().compareTo(o1.getOrder());
					
	}
	
	@Override
	public int compare(Object o1, Object o2) {
		return compareOrderDesc((MyDoctorInteractBean)o1, (MyDoctorInteractBean)o2);
	}

}
