package com.jalrovex.ecm.view;

/**
 * A TagClickListener under the name some screens implement.
 */
public interface TagClickListener2 extends TagClickListener {
}
