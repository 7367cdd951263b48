package cat.park.pten.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cat.park.pten.activity.ImgListActivity;
import cat.park.pten.adapter.ImgAdapter;
import cat.park.pten.base.BaseFragment;
import cat.park.pten.decoration.GridSpaceDecoration;
import cat.park.pten.entity.ImgModel;

import com.velvirix.park.R;

import f.b.a.a.a.b;
import f.f.a.o.e_2;

/**
 * Grid of images plus four category menus. A click is stored first, then handled in handleClick.
 */
public class HomePageFragment1 extends BaseFragment {

    @BindView
    RecyclerView list;

    private ImgAdapter adapter;
    /**
     * -1 means no menu click is pending.
     */
    private int pendingMenuId = -1;
    /**
     * Empty means no image is pending. Must not be null, since handleClick calls isEmpty on it.
     */
    private String pendingUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.framgment_homepage_ui;
    }

    @Override
    protected void initView() {
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Span count 3 must match the GridLayoutManager's column count above.
        list.addItemDecoration(new GridSpaceDecoration(3, e_2.a(getActivity(), 17),
                e_2.a(getActivity(), 13))
        );
        adapter = new ImgAdapter(ImgModel.getDt());
        list.setAdapter(adapter);
        adapter.N((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @OnClick
    public void onClick(View view) {
        pendingMenuId = view.getId();
        requestAction();

    }

    private void onItemClick(b adapter, View view, int position) {
        ImgModel ImgModel = this.adapter.y(position);
        // gifUrl must be non-null, or the isEmpty check in handleClick throws.
        pendingUrl = ImgModel.gifUrl;
        requestAction();
    }

    @Override
    protected void handleClick() {
        // A pending menu click wins and returns early. Any pending image URL is left for a later
        // call.
        if (pendingMenuId != -1) {
            switch (pendingMenuId) {
                case R.id.menu1:
                    ImgListActivity.start(getActivity(), "可爱", 4);
                    break;
                case R.id.menu2:
                    ImgListActivity.start(getActivity(), "恶搞", 5);
                    break;
                case R.id.menu3:
                    ImgListActivity.start(getActivity(), "机器风", 6);
                    break;
                case R.id.menu4:
                    ImgListActivity.start(getActivity(), "呆萌", 7);
                    break;
            }
            // Reset so the same menu does not reopen on the next handleClick.
            pendingMenuId = -1;
            return;
        }

        if (!pendingUrl.isEmpty()) {
            e.a.a.a previewer = e.a.a.a.l();
            previewer.F(getActivity());
            String url = pendingUrl;
            previewer.G(url);
            previewer.J(true);
            previewer.K(true);
            previewer.L();
            // Cleared so the next handleClick does not reopen the same image.
            pendingUrl = "";
        }
    }
}
