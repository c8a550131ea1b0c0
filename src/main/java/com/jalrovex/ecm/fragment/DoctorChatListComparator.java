/*
 * Sorts chat list beans from the highest getOrder() value to the lowest. Because the Comparator is
 * raw, compare casts both arguments to DoctorChatListBean.
 */
package com.jalrovex.ecm.fragment;

import com.jalrovex.ecm.bean.DoctorChatListBean;

import java.util.Comparator;

class DoctorChatListComparator implements Comparator {
    final InquiryFragment inquiryFragment;

    DoctorChatListComparator(InquiryFragment fragment) {
        inquiryFragment = fragment;
    }

    // Descending by order
    public int compareByOrder(DoctorChatListBean o1, DoctorChatListBean o2) {
        // The arguments are swapped so a larger order comes first. With orders 5 and 2 this
        // returns 2.compareTo(5) < 0, so 5 sorts ahead.
        return o2.getOrder().compareTo(o1.getOrder());
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByOrder((DoctorChatListBean) o1, (DoctorChatListBean) o2);
    }
}
