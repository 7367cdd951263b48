/*
 * Binds a list of wallpapers to cells, loading each item's gifUrl into the cell's R.id.img image
 * with Glide.
 */
package cat.park.pten.adapter;

import android.widget.ImageView;

import cat.park.pten.entity.ImgModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvirix.park.R;

import java.util.List;

/**
 * Grid cell of one wallpaper.
 */
public class ImgAdapter extends BaseQuickAdapter<ImgModel, BaseViewHolder> {

    public ImgAdapter(List<ImgModel> data) {
        this(R.layout.item_img, data);
    }

    /**
     * Lets a subclass such as ImgCardAdapter keep the same binding with another item layout, which
     * must also hold R.id.img.
     */
    protected ImgAdapter(int layoutId, List<ImgModel> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgModel item) {
        ImageView img = helper.getView(R.id.img);
        Glide.with(img).load(item.gifUrl).into(img);
    }
}
