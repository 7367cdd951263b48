/*
 * Shows a random phrase after a voice recording. The record button starts or stops a recorder, and
 * the finish button needs a stopped recording before it shows a three-second loading state and
 * then one phrase picked at random. Each click first stores the button id in pendingClickId and
 * shows a dialog ad; the action runs only in onAdClosed, which reads the id and then resets it.
 * The record button is shown only once the audio and storage permissions are granted, checked in
 * initView and again on return from settings.
 */
package cat.park.pten.fragment;

import android.Manifest;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;


import com.velvirix.park.R;
import com.velvirix.park.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import f.e.a.a;

import lib.permissions.core.PermissionChecker;

import java.util.Random;

public class CatFrament extends AdFragment {


    /**
     * 40 entries. The finish action shows one at random, so the text does not depend on what was
     * recorded.
     */
    private static String[] phrases = new String[]{
            "小样",
            "别歪头了",
            "来吧",
            "有同伴",
            "玩一玩",
            "生气",
            "打呼噜",
            "饿了",
            "可爱",
            "奔溃",
            "出去玩",
            "你懂的",
            "咆哮",
            "抢食物",
            "吓唬老鼠",
            "醉了",
            "装可爱",
            "找队友",
            "找东西",
            "长鸣",
            "慵懒",
            "异想天开",
            "小心翼翼",
            "小小世界",
            "小怒一下",
            "小可怜",
            "无精打采",
            "顽皮",
            "绅士",
            "上厕所",
            "伤心",
            "求搭讪",
            "抗议",
            "咕噜咕噜",
            "换主人",
            "不要靠近",
            "本性",
            "保卫地盘",
            "好奇",
            "撒娇"
    };

    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.recordBtn)
    ImageButton recordBtn;
    @BindView(R.id.empty_view)
    QMUIEmptyView empty_view;
    /**
     * Stays null until the first record click reaches initRecorder, which is why onDestroy checks
     * it.
     */
    private a recorder;
    /**
     * Set by the recorder's stop callback and cleared after a phrase is shown. Null means no
     * finished recording is waiting.
     */
    private String recordingPath = null;
    /**
     * View.NO_ID marks no pending click, so a view without an id is ignored.
     */
    private int pendingClickId = View.NO_ID;

    private boolean hasRecordPermission() {
        Context context = getContext();
        // Requires audio permission plus either write-storage or all-files access, so granting
        // only audio still reports false.
        return PermissionChecker.isGranted(context, Manifest.permission.RECORD_AUDIO) && (PermissionChecker.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) || PermissionChecker.isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE));
    }

    private void initRecorder() {
        // Builds the recorder once. Later calls reuse it, so the toggle in onAdClosed keeps one
        // instance.
        if (recorder == null) {
            // The arguments are MediaRecorder constants for the microphone source, MPEG-4 output
            // and HE-AAC encoder.
            recorder = new a.c(getActivity())
                    .h(MediaRecorder.AudioSource.MIC)
                    .g(MediaRecorder.OutputFormat.MPEG_4)
                    .j(MediaRecorder.AudioEncoder.HE_AAC)
                    .i(500)
                    .f();
            // Only the stop callback does work. It fills recordingPath, which the finish button
            // later checks.
            recorder.o(new a.d_2() {
                @Override
                public void a(int what) {

                }


                @Override
                public void b(String path) {

                }

                @Override
                public void c(int percent) {

                }

                @Override
                public void start() {
                }

                @Override
                public void stop() {
                    // Writing the path here, and not at stop time in onAdClosed, ties the finish
                    // button to a recording that has actually stopped.
                    recordingPath = recorder.k();

                }
            });
        }
    }

    /**
     * Opens the system settings page, with no result callback. The outcome is picked up in
     * onReturnFromSettings.
     */
    private void requestPermission(View view) {
        PermissionChecker.startSettings(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cat;
    }

    @Override
    protected void initView() {
        if (hasRecordPermission()) {
            empty_view.hide();
            recordBtn.setVisibility(View.VISIBLE);
        } else {
            recordBtn.setVisibility(View.INVISIBLE);
            // The hint button routes to requestPermission. The record button stays INVISIBLE, so
            // it keeps its layout space.
            empty_view.show(false, "", "未授予储存权限及录音权限，无法使用此功能", "去授权", view -> requestPermission(view));
        }

    }

    @Override
    protected void onReturnFromSettings() {
        super.onReturnFromSettings();
        // Only a grant changes the screen. If access is still missing, the empty view and hidden
        // button stay as they were.
        if (hasRecordPermission()) {

            empty_view.hide();
            recordBtn.setVisibility(View.VISIBLE);
            Log.d("TAG", "turnSystemPermissionBack: =true");
        }
    }

    /**
     * Both buttons take this path, so neither action runs until the dialog ad closes.
     */
    @OnClick({R.id.recordBtn, R.id.finishBtn})
    public void onClick(View view) {
        // Stored before showDialogAd so onAdClosed can read which button started the action.
        pendingClickId = view.getId();

        showDialogAd();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the recorder through n() only when one was built.
        if (recorder != null) {
            recorder.n();
        }
    }

    @Override
    protected void onAdClosed() {
        // Posting onto result's queue runs the handling after the current UI pass, on the main
        // thread.
        result.post(new Runnable() {
            @Override
            public void run() {
                // NO_ID means the ad closed without a button click waiting, so nothing runs and
                // the id is simply reset.
                if (pendingClickId != View.NO_ID) {
                    switch (pendingClickId) {

                        case R.id.finishBtn:

                            // A non-null path means the stop callback has fired since the last
                            // phrase was shown.
                            if (recordingPath != null) {
                                showLoading("正在翻译");
                                // After 3000 ms it resets the icon, hides the loader, shows a
                                // phrase and clears the path, so the next finish needs a new
                                // recording.
                                result.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        recordBtn.setImageResource(R.mipmap.c_btn_start);
                                        hideLoading();
                                        // nextInt(40) gives an index from 0 to 39, always inside
                                        // the array.
                                        result.setText(phrases[new Random().nextInt(phrases.length)]);
                                        recordingPath = null;

                                    }
                                }, 3000);


                            } else {
                                showTip(result, "暂未开始录音");

                            }

                            break;
                        case R.id.recordBtn:
                            initRecorder();
                            // Branches on recorder.m(): true calls q() and shows the start icon,
                            // false calls p() and shows the stop icon. Repeated clicks therefore
                            // alternate the icon.
                            if (recorder.m()) {
                                recorder.q();
                                recordBtn.setImageResource(R.mipmap.c_btn_start);
                            } else {
                                recorder.p();
                                recordBtn.setImageResource(R.mipmap.c_btn_stop);
                            }
                            break;

                    }
                }
                // Reset after every close, so the same action is not replayed by a later ad.
                pendingClickId = View.NO_ID;
            }
        });
    }
}
