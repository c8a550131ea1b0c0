/*
 * Implements CountdownCallback with empty onStart, onTick and onFinish for OutpatientAdapter,
 * whose reference it keeps; countdown events cause no action.
 */
package com.jalrovex.ecm.adapter;

import com.jalrovex.ecm.view.CountdownCallback;

class OutpatientCallbacks implements CountdownCallback {

    OutpatientCallbacks(final OutpatientAdapter adapter) {
        this.adapter = adapter;
    }

    final OutpatientAdapter adapter;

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
