package cat.park.pten.fragment;

import static cat.park.pten.CatHost.host;
import static cat.park.pten.CatHost.next;
import static cat.park.pten.CatHost.tap;
import static cat.park.pten.CatHost.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cat.park.pten.activity.SimplePlayer;
import cat.park.pten.activity.VideoActivity;
import cat.park.pten.entity.VideoModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.velvirix.park.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    private static void assertPlayer(Intent intent, VideoModel video) {
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(video.title, intent.getStringExtra("title"));
        assertEquals(video.url, intent.getStringExtra("url"));
    }

    @Test
    public void tab2VideosPlayAndMoreOpensTypeOne() {
        ActivityController<FragmentActivity> c = host(new Tab2Fragment());
        View root = c.get().findViewById(android.R.id.content);
        RecyclerView featured = root.findViewById(R.id.list);
        assertEquals(2, featured.getAdapter().getItemCount());
        tapItem(featured, 1);
        assertPlayer(next(), VideoModel.getData2().get(1));
        tapItem(root.findViewById(R.id.list2), 9);
        assertPlayer(next(), VideoModel.getData().get(9));
        tap(root.findViewById(R.id.more));
        Intent more = next();
        assertEquals(VideoActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("type", 0));
        assertNull(next());
        c.destroy();
    }

    private static RecyclerView videoList(int type) {
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get().findViewById(R.id.list1);
    }

    @Test
    public void videoListShowsItsTypeAndPlaysTheTappedOne() {
        RecyclerView list = videoList(1);
        assertEquals(10, list.getAdapter().getItemCount());
        tapItem(list, 0);
        assertPlayer(next(), VideoModel.getData2().get(2));
        assertEquals(12, videoList(2).getAdapter().getItemCount());
        assertEquals(0, videoList(0).getAdapter().getItemCount());
    }

    @Test
    public void playerPlaysItsUrlUnderItsTitle() {
        VideoModel video = VideoModel.getData().get(0);
        SimplePlayer.start(Robolectric.setupActivity(FragmentActivity.class), video.title, video.url);
        ActivityController<SimplePlayer> c = Robolectric.buildActivity(SimplePlayer.class, next()).setup();
        QMUITopBarLayout topBar = c.get().findViewById(R.id.topbar);
        assertEquals(video.title, topBar.getTitleView().getText().toString());
        View player = c.get().findViewById(R.id.video_player);
        assertEquals(Uri.parse(video.url), ReflectionHelpers.getField(player, "mUri"));
        assertEquals(ShadowVideoView.START, shadowOf((android.widget.VideoView) player).getCurrentVideoState());
        c.destroy();
        assertEquals(ShadowVideoView.STOP, shadowOf((android.widget.VideoView) player).getCurrentVideoState());
    }
}
