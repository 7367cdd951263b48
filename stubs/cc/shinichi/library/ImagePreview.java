/*
 * Stand-in for the image-preview library (cc.shinichi.library, not served): collects the images
 * and options and opens ImagePreviewActivity.
 */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> context;
    private List<String> images = new ArrayList<>();
    private int index;
    private boolean showClose;
    private boolean showDown;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = new WeakReference<>(context);
    }

    /** One image; the preview opens on it. */
    public void setImage(String image) {
        images = Collections.singletonList(image);
        index = 0;
    }

    public void setImageList(List<String> images) {
        this.images = images;
    }

    /** Position in the list the preview opens on. */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setShowCloseButton(boolean show) {
        showClose = show;
    }

    public void setShowDownButton(boolean show) {
        showDown = show;
    }

    public void start() {
        Context c = context.get();
        c.startActivity(new Intent(c, ImagePreviewActivity.class)
                .putStringArrayListExtra("images", new ArrayList<>(images))
                .putExtra("index", index)
                .putExtra("close", showClose)
                .putExtra("down", showDown));
    }
}
