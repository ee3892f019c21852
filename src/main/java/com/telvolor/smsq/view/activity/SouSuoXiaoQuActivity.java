/*
 * Shows search results for a community keyword handed in through the intent extra "Keyword", and
 * lets the user rerun the search from the text box. The first load and each Enter press build the
 * same request map (KeyWord, PageSize 100, PageNo) and pass it through MD5Utils.getObjectMap to
 * the presenter. The presenter answers through callBackSuccess, which hands the records to
 * HousingAdapter. Tapping a result opens NeighborhoodActivity with that row's CommunityId.
 */
package com.telvolor.smsq.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.smsq.R;
import com.telvolor.smsq.base.BaseActivity;
import com.telvolor.smsq.https.MD5Utils;
import com.telvolor.smsq.model.SearchXiaoQuBean;
import com.telvolor.smsq.presenter.WeiGuanZhuSearchPresenter;
import com.telvolor.smsq.tools.ToolUtils;
import com.telvolor.smsq.view.IMvpView;
import com.telvolor.smsq.view.adapter.HousingAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SouSuoXiaoQuActivity extends BaseActivity<WeiGuanZhuSearchPresenter, Object> implements IMvpView<Object> {


    @BindView(R.id.ac_search)
    ImageView acSearch;
    @BindView(R.id.ac_edittext)
    EditText acEdittext;
    @BindView(R.id.ac_delete)
    ImageView acDelete;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.sousuojieguo)
    RecyclerView sousuojieguo;

    private HousingAdapter housingAdapter;

    /**
     * Set from the intent extra and then replaced by each Enter search; getStringExtra gives null
     * when the extra is absent, and that null is sent as the keyword.
     */
    private String keyWord;
    /**
     * Never changed in this class, so every request asks for page 1 with at most 100 records.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_sou_suo_xiao_qu;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        keyWord = getIntent().getStringExtra("Keyword");
        getDatas();
        acEdittext.setText(keyWord);
        housingAdapter = new HousingAdapter(this);
        sousuojieguo.setLayoutManager(new LinearLayoutManager(this));
        sousuojieguo.setAdapter(housingAdapter);

        acEdittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //判断是否为键盘事件 是不是松开enter键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    String inputContent = acEdittext.getText().toString();
                    // There are two separate checks: an empty box gets this toast, while text made
                    // only of whitespace passes here and gets the second toast below.
                    if (inputContent.equals("")) {
                        ToolUtils.getToast(SouSuoXiaoQuActivity.this, "输入的内容不能为空");
                    } else {
                        if (TextUtils.isEmpty(inputContent.trim())) {
                            ToolUtils.getToast(SouSuoXiaoQuActivity.this, "请输入您要搜索的内容");
                        } else {
                            // Unlike the history screen, the untrimmed text is kept, so leading or
                            // trailing spaces are sent in KeyWord.
                            keyWord = inputContent;
                            Map<String, Object> map = new HashMap<>();
                            map.put("KeyWord", keyWord);
                            map.put("PageSize", 100);
                            map.put("PageNo", page);
                            // This is the same request as getDatas with the new keyword; the list
                            // refreshes only when callBackSuccess receives the response.
                            mPresenter.getWeiGuanZhuSearchDatas(MD5Utils.getObjectMap(map), 1);
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false;
            }
        });

        // Each row reports its community id, which is forwarded under the extra "CommunityId".
        housingAdapter.setClickListener(new HousingAdapter.setHousingAdapter() {
            @Override
            public void setClickListener(int CommunityId) {
                Intent intent = new Intent(SouSuoXiaoQuActivity.this, NeighborhoodActivity.class);
                intent.putExtra("CommunityId", CommunityId);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the page-1 request from the current keyWord and passes 1 as the presenter's second
     * argument.
     */
    public void getDatas() {
        Map<String, Object> map = new HashMap<>();
        map.put("KeyWord", keyWord);
        map.put("PageSize", 100);
        map.put("PageNo", page);
        mPresenter.getWeiGuanZhuSearchDatas(MD5Utils.getObjectMap(map), 1);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new WeiGuanZhuSearchPresenter();
    }

    @Override
    public void callBackSuccess(Object o, int tag, int flag) {
        // Only a response with tag 1 and flag 1 is shown; the cast to SearchXiaoQuBean relies on
        // that pairing.
        if (tag == 1) {
            if (flag == 1) {
                SearchXiaoQuBean searchBean = (SearchXiaoQuBean) o;
                List<SearchXiaoQuBean.DataBean.RecordsBean> records = searchBean.getData().getRecords();
                // The page number goes to the adapter along with the records, and it is 1 for
                // every request made here.
                housingAdapter.setDatas(records, page);

            }
        }
    }

    @Override
    public void callBackError(Object o, Object t1, int tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate, so the @BindView fields can be used only once this
        // line has run.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667.0F;
    }


    @OnClick({R.id.ac_delete, R.id.search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_delete:
                // Clearing the box does not rerun the search, so the current results stay on
                // screen.
                acEdittext.setText("");
                break;
            case R.id.search_cancel:
                finish();
                break;
        }
    }


}
