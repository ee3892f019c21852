/*
 * Lets the user compose an introduction from text and pictures in a PictureAndTextEditorView and
 * hand the result back to the screen that opened it. ButterKnife binds the views in onCreate
 * before any listener is set. Tapping the add-image area opens the gallery picker for a single
 * image under request code 188. onActivityResult then inserts the chosen file path into the
 * editor. Tapping save reads the editor's content list, wraps each entry in an
 * ActivityIntroduceBean, returns them under "ActInd" with result code 1000, and finishes.
 */
package com.telvolor.smsq.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvolor.smsq.R;
import com.telvolor.smsq.model.ActivityIntroduceBean;
import com.telvolor.smsq.tools.PictureAndTextEditorView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ActivityIntroduce extends AppCompatActivity {

    public static final String mBitmapTag = "☆";
    private String mNewLineTag = "\n";
    @BindView(R.id.returnButton)
    ImageView returnButton;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.addFriend)
    ImageView addFriend;
    @BindView(R.id.bianji)
    ImageView bianji;
    @BindView(R.id.moreButton)
    ImageView moreButton;
    @BindView(R.id.carry_out)
    TextView carryOut;
    @BindView(R.id.tv_preservation)
    TextView tvPreservation;
    @BindView(R.id.rlTk)
    RelativeLayout rlTk;
    @BindView(R.id.edit_text)
    PictureAndTextEditorView editText;
    @BindView(R.id.addimage)
    LinearLayout addimage;
    /**
     * The gallery opens with images only, using this mode.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private List<LocalMedia> selectList = new ArrayList<>();
    private ArrayList<String> listconetext;
    private ArrayList<String> imags;
    String filepath;
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        ButterKnife.bind(this);

        titleName.setText("活动介绍");
        tvPreservation.setVisibility(View.VISIBLE);

        listconetext = new ArrayList<>();
        imags = new ArrayList<>();

        addimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPhotoAlbum();
            }
        });

        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvPreservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushDatas();
            }
        });
    }

    private void pushDatas() {
        List<String> strings = editText.getmContentList();
        if (strings.size() > 0 && strings != null) {
            // Each string from the editor becomes one bean whose intName holds it, in editor
            // order. If the editor returns an empty list, nothing is sent back and the screen
            // stays open.
            ArrayList<ActivityIntroduceBean> activityIntroduceBeans = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {
                ActivityIntroduceBean activityIntroduceBean = new ActivityIntroduceBean();
                activityIntroduceBean.intName = strings.get(i);
                activityIntroduceBeans.add(activityIntroduceBean);
            }
            // The result travels on the intent that launched this screen, so any extras it already
            // carried go back alongside "ActInd".
            Intent intent = getIntent();
            intent.putExtra("ActInd", activityIntroduceBeans);
            // The result code is 1000, not RESULT_OK, so the caller must test for 1000 to receive
            // the beans.
            setResult(1000, intent);
            finish();
        }
    }

    private void goPhotoAlbum() {
        // The request code 188 passed to forResult must match the check in onActivityResult, or
        // the picked image is never inserted.
        PictureSelector.create(ActivityIntroduce.this)
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)
                .isZoomAnim(true)//图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 188 is handled. Because the picker runs in SINGLE
        // mode, only the first entry of the result list is used.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            editText.insertBitmap(selectList.get(0).getPath());
        }
    }
}
