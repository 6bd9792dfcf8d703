/*
 * Shows a remote image with a gray placeholder. Each time the view is attached to a window,
 * getMyJson reads the image URL from the plain view tag, a span value from the span_tag key and a
 * background flag from the tag_is_background key. It then rebuilds the hierarchy and, when a URL
 * is present, loads it through setImageController. setImageController sizes the request from the
 * device width and the span. Callers must set these tags before the view is attached, or call
 * getMyJson again after changing them.
 */
package com.dortevel.catalog.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.c.h;
import com.facebook.drawee.d.r;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.h.f;
import com.instappy.studioj.R;
import com.dortevel.catalog.utils.Utility;

public class BaseImageView extends SimpleDraweeView {
    private final String MEDIA_TYPE = "media_type";
    private final String VIDEO = "video";
    private final String VIDEO_URL = "video_url";
    float widthRatio, heightRatio;
    String textType = null;
    int level = 0;
    String js_key = null;
    private h<f> controllerListener;
    private com.facebook.drawee.e.c builder;
    private String spanStrinng;
    private int imageWidthHint, imageHeightHint;
    private ImageView playButton;

    int rounded_bottom_left = 0, rounded_bottom_right = 0;
    int rounded_top_left = 0, rounded_top_right = 0;
    private boolean videoContent = false;
    String imageUrl = null;


    public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(Context context) {
        super(context);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so a view that is reattached or reused rebuilds its hierarchy and
        // controller from the tags it holds at that moment.
        getMyJson();
    }

    public void getMyJson() {
        try {
            // With no tag, imageUrl keeps the value from an earlier call rather than being
            // cleared.
            if (getTag() != null)
                imageUrl = getTag().toString();


            if (getTag(R.id.span_tag) != null) {
                spanStrinng = (String) getTag(R.id.span_tag);
            } else {
                // The default "1" leads to a square size hint in setImageController.
                spanStrinng = "1";
            }
            // An empty tag counts as no image, so no controller is set and only the gray
            // placeholder shows.
            if (imageUrl != null && imageUrl.isEmpty())
                imageUrl = null;

            if (imageUrl != null && !imageUrl.isEmpty()) {
                // Only spaces are encoded, so that Uri.parse gets a usable path. For example, "a
                // b.jpg" becomes "a%20b.jpg".
                imageUrl = imageUrl.replaceAll(" ", "%20");
            }

            com.facebook.drawee.e.c hierarchyBuilder = new com.facebook.drawee.e.c(getResources());
            // Any value under tag_is_background selects FIT_XY, which stretches background images.
            // Without it, FIT_CENTER is used. Both use gray_color as the placeholder.
            if (getTag(R.id.tag_is_background) == null) {
                setHierarchy(hierarchyBuilder.a(r.FIT_CENTER).a(getResources().getDrawable(R.color.gray_color)).s());
            }else{
                setHierarchy(hierarchyBuilder.a(r.FIT_XY).a(getResources().getDrawable(R.color.gray_color)).s());
            }



             controllerListener = new RetryImageListener(BaseImageView.this);

            if (imageUrl != null) {
                setImageController(controllerListener, Uri.parse(imageUrl));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setImageController(h controllerListener, Uri uri) {
        if (!Utility.getPhoneDPi() && Utility.getPhoneDPi()) {
            setController(com.facebook.drawee.a.a.a_2.a()
                    .a(uri)
                    .a(getController())
                    .a(controllerListener)
                    .h());
        } else {
            com.facebook.imagepipeline.k.a_2 req = null;
            // A null or empty span leaves 0, which gives the square case. Text that is not a
            // number falls back to 2.
            int span = 0;
            try {
                if (spanStrinng != null && !spanStrinng.isEmpty())
                    span = Integer.parseInt(spanStrinng);
            } catch (Exception e) {
                span = 2;
            }
            int widthHint;
            int heightHint;
            // With a device width of 1080, span 2 gives a 1080×540 hint. Any other span, such as 1
            // or 3, gives 1080×1080.
            if (span == 2) {
                widthHint = Utility.getDeviceWidth();
                heightHint = widthHint / 2;
            } else {
                widthHint = Utility.getDeviceWidth();
                heightHint = Utility.getDeviceWidth();
            }
            req = com.facebook.imagepipeline.k.d.a(uri).a(new com.facebook.imagepipeline.d.d(widthHint, heightHint))
                    .l();


            // The controller is built from the current controller, the given listener and the
            // sized request for the same uri.
            setController(com.facebook.drawee.a.a.a_2.a()
                    .a(uri)
                    .a(getController())
                    .a(controllerListener)
                    .b(req)
                    .h());
        }
    }
}
