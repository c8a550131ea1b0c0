/*
 * Keeps a horizontal row of picked images with a button for adding more. addImage wraps each path
 * in a MyImageDeleteView, records it in allPaths and inserts it before the container's last child.
 * The container's child count decides whether the add button and the reminder are shown. The add
 * button's click is handed to ImageScanClickListener, and setType chooses the request code pair
 * (select and take-photo) kept in the package-visible fields.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.SelectSingleAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyImageScanView extends LinearLayout {

    private HorizontalScrollView scrollView;
    LinearLayout imageContainer;
    private ImageView addButton;
    SelectSingleAdapter adapter;
    private List<String> menuItems = new ArrayList<String>();
    /**
     * Every path passed to addImage, in order and including duplicates; getAllPath returns this
     * same list.
     */
    List<String> allPaths = new ArrayList<String>();
    Context context;
    String thisImageFilePath;
    private TextView remindText;
    private LinearLayout remindLayout;
    private TextView titleText;
    int selectRequestCode=100;
    int takePhotoRequestCode=200;

    public MyImageScanView(Context context) {
        this(context, null);
        this.context = context;
        initViews();
    }

    public MyImageScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LayoutInflater.from(context).inflate(R.layout.view_image_scan, this, true);
        initViews();
    }

    private void initViews() {
        remindLayout = (LinearLayout) findViewById(R.id.layout_com_remind);
        remindText = (TextView) findViewById(R.id.text_content_com_remind);
        titleText=(TextView)findViewById(R.id.textView_scan_title);
        // Three menu labels (album, take photo, cancel) used to build the adapter.
        menuItems = new ArrayList<String>();
        menuItems.add("相册");
        menuItems.add("拍照");
        menuItems.add("取消");
        adapter = new SelectSingleAdapter(context, menuItems, 0);
        scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView_scan_image);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        imageContainer = (LinearLayout) findViewById(R.id.linearLayout_scan_images);
        addButton = (ImageView) findViewById(R.id.imageButton_scan_add);
        addButton.setOnClickListener(new ImageScanClickListener(this));
    }

    final void updateAddButton() {
        // The add button is hidden once the container holds six or more children, counting any
        // child that is not an image.
        if (imageContainer.getChildCount() >= 6) {
            addButton.setVisibility(View.GONE);
        } else {
            addButton.setVisibility(View.VISIBLE);
        }
    }

    final void updateRemindVisibility(){
        // The reminder hides at two or more children. If the container starts with one fixed
        // child, the first image brings it to two and hides the reminder.
        if (imageContainer.getChildCount() >= 2) {
            remindLayout.setVisibility(View.GONE);
        } else {
            remindLayout.setVisibility(View.VISIBLE);
        }
    }

    public void addImage(String path) {
        MyImageDeleteView imageDeleteView = new MyImageDeleteView(context);
        imageDeleteView.setPath(path);
        // The listener gets both this view and the new image view so it can act on that entry.
        imageDeleteView.setdeleteImageListener(new ImageScanActionListener(this, imageDeleteView));
        allPaths.add(path);
        // Inserting at childCount - 1 keeps the current last child at the end.
        imageContainer.addView(imageDeleteView, imageContainer.getChildCount() - 1);
        updateAddButton();
        updateRemindVisibility();
    }

    public void addImagePath(String path) {
        addImage(path);
    }

    public List<String> getAllPath() {
        return allPaths;
    }

    public String getThisImageFilePath() {
        return this.thisImageFilePath;
    }

    public void setRemindInfo(String remind) {
        // Shows the reminder regardless of the current child count until the next image is added.
        remindLayout.setVisibility(View.VISIBLE);
        remindText.setText(remind);
    }

    /**
     * Types 1, 2, 3, 10 and 11 each select their own pair: select codes 101, 102, 103, 1010 and
     * 1011, with the take-photo code the same number with a leading 2. Types 10 and 11 also grey
     * the reminder and title text. Any other type gives 100/200 and leaves the colors as they are.
     */
    public void setType(int type){
        if(type==1){
            selectRequestCode=101;
            takePhotoRequestCode=201;
        }
        else if(type==2){
            selectRequestCode=102;
            takePhotoRequestCode=202;
        }
        else if(type==3)
        {
            selectRequestCode=103;
            takePhotoRequestCode=203;
        }
        else if (type==10){
            selectRequestCode=1010;
            takePhotoRequestCode=2010;
            remindText.setTextColor(0xffbebdbd);
            titleText.setTextColor(0xff727272);
        }
        else if (type==11){
            selectRequestCode=1011;
            takePhotoRequestCode=2011;
            remindText.setTextColor(0xffbebdbd);
            titleText.setTextColor(0xff727272);
        }
        else{
            selectRequestCode=100;
            takePhotoRequestCode=200;
        }
    }
}
