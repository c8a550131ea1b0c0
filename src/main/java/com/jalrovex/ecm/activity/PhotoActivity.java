/*
 * Shows images full screen in a ViewPager, one ScaleImageView per image, opening on the index
 * given by the ID extra. Images come from the static bitmap or UrlList list, which the caller
 * fills before launching; the whereFrom extra chooses the list. URL entries are either decoded
 * from a local path or fetched with Universal Image Loader, depending on islocality and the URL
 * text. Each view gets a click listener built around this activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.utils.ImageCompressUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.imagescan.ScaleImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends Activity {
    /**
     * Shared static lists read in onCreate; nothing here clears them, so their contents persist
     * between launches.
     */
    public static List<Bitmap> bitmap = new ArrayList<Bitmap>();
    public static List<String> UrlList = new ArrayList<String>();
    private ViewPager viewPager;
    private PhotoPagerAdapter adapter;
    /**
     * Holds only the most recently built bitmap view.
     */
    private ScaleImageView currentView;
    private ArrayList<View> views = null;
    private int whereFrom = 0;//0为本地跳转，1为url跳转
    private int islocality = 0;//0为加载已有图片，1为下载图片
    private OnPageChangeListener pageChangeListener = new PhotoPageChangeListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo);
        MyActivityUtils.getInstance().addActivity(this);
        Intent intent = getIntent();
        int ID = intent.getIntExtra("ID", 0);
        whereFrom = intent.getIntExtra("whereFrom", 0);
        islocality = intent.getIntExtra("islocality", 0);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setOnPageChangeListener(pageChangeListener);
        // Any whereFrom other than 0 or 1 builds no views, and with an empty list views stays null
        // when it is handed to the adapter.
        if (whereFrom == 0) {
            for (int i = 0; i < bitmap.size(); i++) {
                addBitmapView(bitmap.get(i));
            }
        } else if (whereFrom == 1) {
            for (int i = 0; i < UrlList.size(); i++) {
                addUrlView(UrlList.get(i));
            }
        }
        adapter = new PhotoPagerAdapter(this, views);
        viewPager.setAdapter(adapter);
        // ViewPager clamps an out-of-range ID to the first or last page.
        viewPager.setCurrentItem(ID);
    }

    private void addBitmapView(Bitmap bitmap2) {
        // The list is created lazily, so it exists only once a first image has been added.
        if (views == null) {
            views = new ArrayList<View>();
        }
        currentView = new ScaleImageView(this);
        currentView.setBackgroundColor(0xff000000);
        currentView.setImageBitmap(bitmap2);
        currentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        currentView.setOnClickListener(new PhotoFinishClickListener(this));
        views.add(currentView);
    }

    private void addUrlView(String imageUrl) {
        if (views == null) {
            views = new ArrayList<View>();
        }
        final ScaleImageView imageView = new ScaleImageView(this);
        imageView.setBackgroundColor(0xff000000);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new UrlPhotoFinishClickListener(this));
        String url = "";
        // When called from onCreate, whereFrom is 1, so the string is used unchanged; the
        // IMAGE_OSS prefix applies only when whereFrom is 0.
        if (whereFrom == 0) {
            url = SendConfig.IMAGE_OSS + imageUrl;
        } else if (whereFrom == 1) {
            url = imageUrl;
        }
        if (islocality == 0) {
            if (url.contains("http://")) {
                ImageLoader.getInstance().loadImage(url, new ScaleImageLoadListenerA(this, imageView));
            } else {
                imageView.setImageBitmap(ImageCompressUtil.getimage(url));
            }
        } else if (islocality == 1) {
            ImageLoader.getInstance().loadImage(url, new ScaleImageLoadListenerB(this, imageView));
        }
        // The view is added before any asynchronous load finishes, so page order matches list
        // order.
        views.add(imageView);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
