/*
 * Saves the chosen sections as a comma-separated id string in shared preferences, then clears the
 * tab row and asks the fragment to rebuild its UI from that setting.
 */
package com.jalrovex.ecm.fragment;

import com.jalrovex.ecm.bean.YSTSectionBean;
import com.jalrovex.ecm.utils.PopupWindowUtil.YSTSelectListener;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

import java.util.List;

class YSTSectionSelectListener implements YSTSelectListener {
    final YSTFragment fragment;

    YSTSectionSelectListener(YSTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onYSTSelectLitener(List<YSTSectionBean> sections) {
        // The saved string always starts with id 1; for example, choosing sids 5 and 8 stores
        // "1,5,8", and an empty choice stores "1".
        String ystSectionsId = "1";
        for (int i = 0; i < sections.size(); i++) {
            ystSectionsId = ystSectionsId + "," + sections.get(i).getSid();
        }
        SharedPreferencesUtil.setPrefString(fragment.getActivity(), "YSTSection", ystSectionsId);
        fragment.tabRadioGroup.removeAllViews();
        fragment.refreshUI();
    }
}
