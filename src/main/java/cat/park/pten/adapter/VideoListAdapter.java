package cat.park.pten.adapter;

import cat.park.pten.entity.VideoModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvirix.park.R;

import java.util.List;

/**
 * Video list: type 1 as a row with the uploader and duration, type 2 as a card.
 */
public class VideoListAdapter extends BaseMultiItemQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoListAdapter(List<VideoModel> data) {
        super(data);
        addItemType(1, R.layout.item_video_row);
        addItemType(2, R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        VideoAdapter.bind(helper, item);
    }
}
