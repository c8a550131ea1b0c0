/*
 * Implements CountdownCallback with empty onStart, onTick and onFinish, so countdown events
 * trigger nothing; it only keeps the OutpatientAllAdapter passed in.
 */
package com.jalrovex.ecm.adapter;

import com.jalrovex.ecm.view.CountdownCallback;

class OutpatientAllCallbacks implements CountdownCallback {

    OutpatientAllCallbacks(final OutpatientAllAdapter adapter) {
        this.adapter = adapter;
    }

    final OutpatientAllAdapter adapter;

    @Override
    public void onStart() {

    }

    @Override
    public void onTick() {

    }

    @Override
    public void onFinish() {

    }
}
