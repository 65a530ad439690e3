// Part of the uCrop stand-in (see UCrop.java): crops at once, with no screen of its own, and answers its caller.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri destination = request.getParcelableExtra(UCrop.DESTINATION);
        try {
            Bitmap picture;
            try (InputStream in = getContentResolver().openInputStream(request.getParcelableExtra(UCrop.SOURCE))) {
                picture = BitmapFactory.decodeStream(in);
            }
            if (picture == null) throw new IOException("the picture can't be read");
            // Always the centred crop, with no screen for the user to move or zoom it, unlike
            // uCrop's activity.
            Bitmap cropped = crop(picture, request.getFloatExtra(UCrop.RATIO_X, 0), request.getFloatExtra(UCrop.RATIO_Y, 0),
                    request.getIntExtra(UCrop.MAX_WIDTH, 0), request.getIntExtra(UCrop.MAX_HEIGHT, 0));
            try (OutputStream out = getContentResolver().openOutputStream(destination)) {
                if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("the crop can't be written");
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.DESTINATION, destination));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.ERROR, e));
        }
        finish();
    }

    /** The largest centred part of picture with the ratio x:y (all of it without one), scaled down to fit maxW x maxH. */
    static Bitmap crop(Bitmap picture, float x, float y, int maxW, int maxH) {
        int w = picture.getWidth(), h = picture.getHeight();
        if (x > 0 && y > 0) {
            if (w * y > h * x) w = Math.round(h * x / y);
            else h = Math.round(w * y / x);
        }
        Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2, w, h);
        float scale = Math.min(1f, Math.min(maxW > 0 ? (float) maxW / w : 1f, maxH > 0 ? (float) maxH / h : 1f));
        return scale < 1f ? Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true) : cropped;
    }
}
