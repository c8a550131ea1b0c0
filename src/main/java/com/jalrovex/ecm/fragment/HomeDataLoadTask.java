/*
 * Delays the home ad load by one second. The background thread only sleeps, then onPostExecute
 * calls loadHomeAds back on the UI thread.
 */
package com.jalrovex.ecm.fragment;

import android.os.AsyncTask;

class HomeDataLoadTask extends AsyncTask<String, Integer, String> {
    final HomeFragment homeFragment;

    HomeDataLoadTask(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Waits one second before the ads are loaded
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interrupt only ends the wait early. null is returned either way, so the ads still
            // load.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String d) {
        homeFragment.loadHomeAds();
        super.onPostExecute(d);
    }
}
