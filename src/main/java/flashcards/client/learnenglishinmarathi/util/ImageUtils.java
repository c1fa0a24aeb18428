/*
 * Opens the named asset and decodes it into a Bitmap, closing the stream once decoding returns.
 */
package flashcards.client.learnenglishinmarathi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a menu row's icon from assets.
 */
public class ImageUtils {

    /**
     * A missing asset throws IOException to the caller, while bytes BitmapFactory can't decode
     * give null instead.
     */
    public static Bitmap getImage(Context context, String icon) throws IOException {
        try (InputStream in = context.getAssets().open(icon)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
