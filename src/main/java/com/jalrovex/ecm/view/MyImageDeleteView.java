/*
 * Shows one image with a delete button and reports clicks on either one to an ImageActionListener.
 * setPath loads the image through ImageLoader, using a remote URL as it is or turning a local file
 * into a file URI, and stores the path. Clicks report that path only when a listener is set and
 * the path is non-empty.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.R;

import java.io.File;

public class MyImageDeleteView extends LinearLayout implements View.OnClickListener {

    private ImageView imageView;
    private ImageView deleteButton;
    private String path;
    private ImageActionListener listener;

    public MyImageDeleteView(Context context) {
        this(context, null);
    }

    public MyImageDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_del_image, this, true);
        initViews();
    }

    private void initViews() {
        imageView = (ImageView) findViewById(R.id.imageView_del_image);
        deleteButton = (ImageView) findViewById(R.id.imageButton_del_image);
        imageView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_del_image:
                // Clicks before setPath, or with an empty path, do nothing.
                if (listener != null && path != null) {
                    if (!path.equals("")) {
                        listener.onImageClick(path);
                    }
                }
                break;
            case R.id.imageButton_del_image:
                if (listener != null && path != null) {
                    if (!path.equals("")) {
                        listener.onImageDelete(path);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setPath(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            ImageLoader.getInstance().displayImage(path, imageView);
        } else {
            File file = new File(path);
            if (file.exists()) {
                Uri uri = Uri.fromFile(file);
                ImageLoader.getInstance().displayImage(uri.toString(), imageView);
            }
        }
        this.path = path;
    }

    public void setdeleteImageListener(ImageActionListener listener) {
        this.listener = listener;
    }
}
