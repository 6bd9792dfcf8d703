// Stand-in for Fresco's SimpleDraweeView: Fresco cannot run on the JVM, so this image view
// loads the controller's URI through Volley and shows the bitmap.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.c.h;
import com.facebook.drawee.d.r;
import com.facebook.drawee.e.c;
import com.facebook.drawee.a.a.a_2;
import com.facebook.imagepipeline.h.f;

public class SimpleDraweeView extends ImageView {

    private static RequestQueue queue;

    private a_2 controller;
    private ImageRequest pending;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    /** Applies the hierarchy's scale type and shows its placeholder. */
    public void setHierarchy(c hierarchy) {
        // This stub applies only FIT_XY and FIT_CENTER and leaves the view's current scale type
        // for any other value, unlike Fresco, which applies whatever scale type the hierarchy
        // holds.
        if (hierarchy.getScaleType() == r.FIT_XY) {
            setScaleType(ScaleType.FIT_XY);
        } else if (hierarchy.getScaleType() == r.FIT_CENTER) {
            setScaleType(ScaleType.FIT_CENTER);
        }
        Drawable placeholder = hierarchy.getPlaceholder();
        if (placeholder != null) {
            setImageDrawable(placeholder);
        }
    }

    public a_2 getController() {
        return controller;
    }

    /** Shows this controller's image: loads its URI and tells its listener how it went. */
    public void setController(final a_2 newController) {
        if (pending != null) {
            pending.cancel();
            pending = null;
        }
        controller = newController;
        if (newController == null || newController.getUri() == null) {
            return;
        }
        final String url = newController.getUri().toString();
        int maxWidth = 0;
        int maxHeight = 0;
        if (newController.getImageRequest() != null && newController.getImageRequest().getResizeOptions() != null) {
            maxWidth = newController.getImageRequest().getResizeOptions().getWidth();
            maxHeight = newController.getImageRequest().getResizeOptions().getHeight();
        }
        pending = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(final Bitmap bitmap) {
                pending = null;
                setImageBitmap(bitmap);
                h<f> listener = newController.getListener();
                if (listener != null) {
                    // This stub reports success with an empty image info and a null animatable,
                    // unlike Fresco, which passes the loaded image's info, such as its size.
                    listener.a(url, new f() {
                    }, null);
                }
            }
        }, maxWidth, maxHeight, ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pending = null;
                h<f> listener = newController.getListener();
                if (listener != null) {
                    listener.b(url, error);
                }
            }
        });
        queue(getContext()).add(pending);
    }
}
