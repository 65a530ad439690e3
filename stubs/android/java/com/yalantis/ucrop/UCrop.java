// Stand-in for uCrop (com.yalantis.ucrop), which no registry serves: the members the avatar form calls. of(source,
// destination) with an aspect ratio and a largest size starts UCropActivity for a result (REQUEST_CROP); it crops the
// picture and writes it to the destination (RESULT_OK), or answers RESULT_ERROR with the error (getError).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public class UCrop {
    /**
     * 6001 here; uCrop's own REQUEST_CROP is 69.
     */
    public static final int REQUEST_CROP = 6001;
    /**
     * RESULT_FIRST_USER + 1 is 2 here; uCrop's own RESULT_ERROR is 96.
     */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    static final String SOURCE = "com.yalantis.ucrop.Source", DESTINATION = "com.yalantis.ucrop.Destination",
            RATIO_X = "com.yalantis.ucrop.RatioX", RATIO_Y = "com.yalantis.ucrop.RatioY",
            MAX_WIDTH = "com.yalantis.ucrop.MaxWidth", MAX_HEIGHT = "com.yalantis.ucrop.MaxHeight",
            ERROR = "com.yalantis.ucrop.Error";

    private final Intent request = new Intent();

    private UCrop(Uri source, Uri destination) {
        request.putExtra(SOURCE, source).putExtra(DESTINATION, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** The crop's shape: width to height (the largest centred part of the picture with it is kept). */
    public UCrop withAspectRatio(float x, float y) {
        request.putExtra(RATIO_X, x).putExtra(RATIO_Y, y);
        return this;
    }

    /** The largest size the result has; a bigger crop is scaled down to fit. */
    public UCrop withMaxResultSize(int width, int height) {
        request.putExtra(MAX_WIDTH, width).putExtra(MAX_HEIGHT, height);
        return this;
    }

    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(new Intent(request).setClass(context, UCropActivity.class), REQUEST_CROP);
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(request).setClass(activity, UCropActivity.class), REQUEST_CROP);
    }

    /** The error of a RESULT_ERROR answer. */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(ERROR);
    }

    /** The destination of a RESULT_OK answer. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(DESTINATION);
    }
}
