package cat.park.pten.adapter;

import cat.park.pten.entity.ImgModel;

import com.velvirix.park.R;

import java.util.List;

/**
 * Staggered card of one wallpaper, as tall as its picture.
 */
public class ImgCardAdapter extends ImgAdapter {

    public ImgCardAdapter(List<ImgModel> data) {
        super(R.layout.item_img_card, data);
    }
}
