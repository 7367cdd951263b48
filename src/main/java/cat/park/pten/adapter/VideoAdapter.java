package cat.park.pten.adapter;

import android.widget.ImageView;

import cat.park.pten.entity.VideoModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvirix.park.R;

import java.util.List;

/**
 * Grid card of a video: thumbnail, title, label and time.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        bind(helper, item);
    }

    /** Fills an item_video or item_video_row view; the thumbnail keeps the placeholder until loaded. */
    static void bind(BaseViewHolder helper, VideoModel item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.title2, item.title2);
        helper.setText(R.id.time, item.time);
        ImageView img = helper.getView(R.id.img);
        Glide.with(img).load(item.img).placeholder(R.mipmap.video_placeholder).into(img);
    }
}
