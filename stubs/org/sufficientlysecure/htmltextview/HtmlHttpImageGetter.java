// Stand-in for the HtmlTextView library's HTTP image getter: returns an empty placeholder at once
// and fills it from the image URL on a worker thread, then redraws the TextView.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

/**
 * Returns an empty placeholder at once, downloads each image on a new thread, scales it on the UI
 * thread to fit the view's inner width, then re-sets the text; failures stay empty.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        this.container = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable holder = new UrlDrawable();
        new Thread(() -> {
            try (InputStream in = new URL(source).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) return;
                container.post(() -> {
                    int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                    float scale = width > 0 && bitmap.getWidth() > width ? (float) width / bitmap.getWidth() : 1f;
                    BitmapDrawable image = new BitmapDrawable(container.getResources(), bitmap);
                    image.setBounds(0, 0, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
                    holder.image = image;
                    holder.setBounds(image.getBounds());
                    container.setText(container.getText());
                });
            } catch (Exception ignored) {
                // the image stays an empty placeholder
            }
        }).start();
        return holder;
    }

    private static class UrlDrawable extends BitmapDrawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) image.draw(canvas);
        }
    }
}
