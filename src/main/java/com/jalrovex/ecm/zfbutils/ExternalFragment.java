/*
 * Fragment whose whole view is the fragment_external layout, inflated without being attached to
 * the container.
 */
package com.jalrovex.ecm.zfbutils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovex.ecm.R;

public class ExternalFragment extends Fragment {

    public ExternalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_external, container, false);

        return rootView;
    }
}
