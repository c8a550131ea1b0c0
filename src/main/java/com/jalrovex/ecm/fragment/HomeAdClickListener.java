/*
 * Opens the home-page ad at the tapped position. Ads whose event is 1 load their URL in
 * HomeADForWebActivity. Any other ad URL becomes an implicit intent: the URL host is the action
 * and every query parameter is copied in as a string extra. If no activity matches, the tap is
 * dropped.
 */
package com.jalrovex.ecm.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.jalrovex.ecm.activity.HomeADForWebActivity;
import com.jalrovex.ecm.view.AdClickListener;

import java.util.Iterator;
import java.util.Set;

class HomeAdClickListener implements AdClickListener{
    final HomeFragment homeFragment;

    HomeAdClickListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onAdClick(int position) {
        // Example: an ad URL with host X and query id=5&tab=2 gives action X with the extras id
        // "5" and tab "2".
        if(homeFragment.adBeans.get(position).getEvent()!=1){
            // The URL host is used as the intent action, its query parameters become extras
            Uri uri =Uri.parse(homeFragment.adBeans.get(position).getUrl());
            String action = uri.getHost();
            Set<String> paramSet = uri.getQueryParameterNames();
            Iterator<String> iterator = paramSet.iterator();
            Intent adIntent = new Intent();
            adIntent.setAction(action);
            while (iterator.hasNext()){
                String key=iterator.next();
                // getQueryParameter returns the first decoded value for a key, so when a key
                // repeats in the query only its first value is passed on.
                String value = uri.getQueryParameter(key.toString());
                adIntent.putExtra(key, value);
            }
            adIntent.addCategory(Intent.CATEGORY_DEFAULT);
            try {
                homeFragment.startActivity(adIntent);
            } catch (ActivityNotFoundException e) {
                // No activity handles this action; the tap is ignored.
            }
        }else{
            Intent adIntent = new Intent();
            adIntent.setClass(homeFragment.getActivity(), HomeADForWebActivity.class);
            adIntent.putExtra("url",homeFragment.adBeans.get(position).getUrl());
            homeFragment.startActivity(adIntent);
        }
    }

}
