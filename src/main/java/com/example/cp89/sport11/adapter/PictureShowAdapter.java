/*
 * Pages through a list of image paths for a full-screen viewer, with one PhotoView per page.
 * instantiateItem inflates a page, loads the path at that position, wires tap handling and adds
 * the page to the container. destroyItem removes that same view, and isViewFromObject can compare
 * by identity because the page view itself is returned as the key. A single tap passes the tap to
 * any listeners set on the PhotoView and then finishes the hosting context, so that context must
 * be an Activity.
 */
package com.example.cp89.sport11.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PictureShowAdapter extends PagerAdapter {


    private Context context;
    private final ArrayList<String> pictures;
    private boolean canZoom;

    public PictureShowAdapter(Context context, ArrayList<String> pictures, boolean canZoom) {
        this.context = context;
        this.pictures = pictures;
        this.canZoom = canZoom;
    }


    @Override
    public int getCount() {
        // The page count is the list size, so an empty list gives zero pages.
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPageView(container, position);
    }

    public View createPageView(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_picture_show, null);
        final PhotoView photoView=itemView.findViewById(R.id.photo);
        ImageLoader.loadImageWithPlaceholder(context,pictures.get(position),photoView);
        // The listener set here handles single taps and double taps for this page.
        photoView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoView == null) {
                    return false;
                } else {
                    PhotoView photoView1 = photoView;
                    if (photoView.getOnPhotoTapListener() != null) {
                        RectF displayRect = photoView.getDisplayRect();
                        if (null != displayRect) {
                            float x = e.getX(), y = e.getY();

                            // Check to see if the user tapped on the photo
                            if (displayRect.contains(x, y)) {
                                float xResult = (x - displayRect.left)
                                        / displayRect.width();
                                float yResult = (y - displayRect.top)
                                        / displayRect.height();

                                photoView.getOnPhotoTapListener().onPhotoTap(photoView1, xResult,
                                        yResult);
                                ((Activity)context).finish();
                                // After the photo-tap listener runs, the viewer closes and the tap
                                // counts as handled.
                                return true;
                            }
                        }
                    }
                    // This runs when no photo-tap listener is set or the tap falls outside the
                    // image. The view-tap listener gets the raw coordinates, and the activity
                    // still finishes below, so every single tap ends the viewer.
                    if (photoView.getOnViewTapListener() != null) {
                        photoView.getOnViewTapListener().onViewTap(photoView1, e.getX(),
                                e.getY());
                    }

                }
                ((Activity)context).finish();
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (photoView == null) {
                    return false;
                }

                try {
                    float scale = photoView.getScale();
                    float x = e.getX();
                    float y = e.getY();

                    // Below medium scale, or from medium up to maximum, the view zooms to maximum
                    // at the tap point; at or above maximum it returns to minimum. With scales 1,
                    // 1.75 and 3, a double tap at 1 goes to 3, at 2 goes to 3, and at 3 goes back
                    // to 1.
                    if (scale < photoView.getMediumScale()) {
                        photoView.setScale(photoView.getMaximumScale(), x, y, true);
                    } else if (scale >= photoView.getMediumScale() && scale < photoView
                            .getMaximumScale()) {
                        photoView.setScale(photoView.getMaximumScale(), x, y, true);
                    } else {
                        photoView.setScale(photoView.getMinimumScale(), x, y, true);
                    }
                } catch (ArrayIndexOutOfBoundsException e1) {
                }

                // An ArrayIndexOutOfBoundsException from scaling is swallowed, and the double tap
                // still counts as handled.
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });

        // The page is added to the container before it is returned, because PagerAdapter expects
        // the returned key view to already be attached.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
