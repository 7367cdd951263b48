/*
 * Question screen for one level. The "type" extra picks a 100-item slice of DataUtils.getBrains,
 * and the user steps through it one question text at a time. currentIndex is the cursor shared by
 * every handler. showQuestion hides the answer and shows the check button. The check button
 * reveals the answer and saves state 1 for that question through LitePal. The next and previous
 * controls move the cursor, staying within the slice. Views are fetched through findViewCached,
 * which caches findViewById results by id in viewCache.
 */
package com.velvirix.park.ui.second;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirix.park.R;
import com.velvirix.park.util.DataUtils;
import com.velvirix.park.ad.AdActivity;
import com.velvirix.park.model.BrainsModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class TestActivity extends AdActivity {
    /**
     * Static holder whose start method launches this screen with a "type" extra.
     */
    public static final Companion Companion = new Companion();

    private int currentIndex;
    private BrainsModel currentModel;
    private final List<BrainsModel> questions = new ArrayList<>();

    /**
     * Raw map from view id to View, created the first time a view is looked up.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initViews() {
        // A missing extra reads as 0, which selects items 200 to 299.
        int level = getIntent().getIntExtra("type", 0);
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftBackImageButton()
                .setOnClickListener((View view) -> finish());
        List<BrainsModel> models = DataUtils.getBrains();
        // Each level shows its own slice of the question list
        switch (level) {
            case 0:
                // The subList end index is exclusive, so each case copies exactly 100 items; for
                // example, level 3 gives items 800 to 899. The source list must hold at least that
                // end count, or subList throws IndexOutOfBoundsException.
                questions.addAll(models.subList(200, 300));
                break;
            case 1:
                questions.addAll(models.subList(500, 600));
                break;
            case 2:
                questions.addAll(models.subList(700, 800));
                break;
            case 3:
                questions.addAll(models.subList(800, 900));
                break;
            case 4:
                questions.addAll(models.subList(900, 1000));
                break;
            case 5:
                questions.addAll(models.subList(1000, 1100));
                break;
            case 6:
                questions.addAll(models.subList(1100, 1200));
                break;
            case 7:
                questions.addAll(models.subList(1200, 1300));
                break;
            default:
                break;

        }
        // Shows the first item of the slice, because currentIndex starts at 0.
        showQuestion();
        // A single ContentValues shared by every check-button click; it always holds state = 1.
        final ContentValues values = new ContentValues();
        findViewCached(R.id.btnCheck)
                .setOnClickListener((View v) -> {
                    findViewCached(R.id.tvAnswer).setVisibility(View.VISIBLE);
                    findViewCached(R.id.btnCheck).setVisibility(View.GONE);
                    // The model is read from the cursor at click time, not at setup, so the answer
                    // matches the question on screen.
                    currentModel = questions.get(currentIndex);
                    ((TextView) findViewCached(R.id.tvAnswer)).setText(currentModel.answer);
                    values.put("state", 1);
                    // Updates the database row whose id matches the model's id; the in-memory
                    // model is left as it is.
                    LitePal.update(BrainsModel.class, values, currentModel.id);

                });
        findViewCached(R.id.imgNextQuestion)
                .setOnClickListener((View v) -> {
                    // With 100 items the last valid cursor is 99; pressing next there shows a
                    // toast instead.
                    if (currentIndex < questions.size() - 1) {
                        currentIndex++;
                        showQuestion();
                    } else
                        Toast.makeText(activity, "已经是最后一题了", Toast.LENGTH_SHORT).show();

                });
        findViewCached(R.id.tvPreQuestion)
                .setOnClickListener((View view) -> {
                    if (currentIndex > 0) {
                        currentIndex--;
                        showQuestion();
                    } else
                        Toast.makeText(activity, "当前是第一题", Toast.LENGTH_SHORT).show();

                });
    }

    /**
     * Runs on every cursor move, so an answer that was shown is hidden again for the next
     * question.
     */
    private void showQuestion() {
        findViewCached(R.id.btnCheck).setVisibility(View.VISIBLE);
        findViewCached(R.id.tvAnswer).setVisibility(View.GONE);
        ((TextView) findViewCached(R.id.tvContent)).setText(questions.get(currentIndex).content);
    }

    public View findViewCached(int id) {
        if (viewCache == null)
            viewCache = new HashMap<>();
        // The int id is autoboxed into an Integer key. A null result is looked up again next time,
        // because a stored null looks the same as a missing entry.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, int type) {
            // A null context makes start do nothing.
            if (context != null) {
                AnkoInternals.internalStartActivity(context, TestActivity.class,
                        new Pair[]{TuplesKt.to("type", type)});
            }
        }
    }
}
