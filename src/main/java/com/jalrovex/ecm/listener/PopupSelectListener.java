package com.jalrovex.ecm.listener;

import com.jalrovex.ecm.callback2.TaskCallback;

/**
 * The patient picker's listener, a TaskCallback: a picked row (onResult) and the add row
 * (onFinish). Its implementors name the two events differently (onRelationSelected or
 * onItemSelected; openAddPatient, onAddPatient or onAddClick), so each name hands on to the
 * next and an implementor overrides the ones it uses.
 */
public interface PopupSelectListener extends TaskCallback {

    @Override
    default void onResult(String result, int status) {
        onRelationSelected(result, status);
    }

    @Override
    default void onFinish() {
        openAddPatient();
    }

    default void onRelationSelected(String item, int position) {
        onItemSelected(item, position);
    }

    default void onItemSelected(String item, int position) {
    }

    default void openAddPatient() {
        onAddPatient();
    }

    default void onAddPatient() {
        onAddClick();
    }

    default void onAddClick() {
    }
}
