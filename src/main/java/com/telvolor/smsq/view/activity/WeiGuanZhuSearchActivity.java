/*
 * Search entry screen where the user types a community keyword or picks one from a history list,
 * and the keyword is then handed to SouSuoXiaoQuActivity under the extra "Keyword". History lives
 * in the SQLite table communityname, opened through RecordSQLiteCommunitylishi. hasData and
 * insertData add a keyword only when it is not already recorded, and deleteData empties the table.
 * queryData rebuilds the list from the whole table on start, on every text change and after
 * clearing; it uses the box text only to choose whether the list or the delete layout is visible.
 * The presenter is created, but no request is sent from this screen.
 */
package com.telvolor.smsq.view.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.smsq.R;
import com.telvolor.smsq.base.BaseActivity;
import com.telvolor.smsq.db.RecordSQLiteCommunitylishi;
import com.telvolor.smsq.presenter.WeiGuanZhuSearchPresenter;
import com.telvolor.smsq.tools.ToolUtils;
import com.telvolor.smsq.view.IMvpView;

public class WeiGuanZhuSearchActivity extends BaseActivity<WeiGuanZhuSearchPresenter, Object> implements IMvpView<Object> {


    @BindView(R.id.ac_search)
    ImageView acSearch;
    @BindView(R.id.ac_edittext)
    EditText acEdittext;
    @BindView(R.id.ac_delete)
    ImageView acDelete;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.ac_listView)
    ListView acListView;
    @BindView(R.id.tv_noSearch)
    TextView tvNoSearch;
    @BindView(R.id.searchFram)
    FrameLayout searchFram;
    @BindView(R.id.lishijilu)
    LinearLayout lishijilu;
    /**
     * Created at the start of initData, before any query; every database call in this class goes
     * through it.
     */
    private RecordSQLiteCommunitylishi helper;
    /**
     * Holds only the last writable handle, which insertData and deleteData close right after their
     * single statement.
     */
    private SQLiteDatabase db;

    @Override
    protected int getLayout() {
        return R.layout.activity_wei_guan_zhu_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        helper = new RecordSQLiteCommunitylishi(this);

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
                    if (inputContent.equals("")) {
                        ToolUtils.getToast(WeiGuanZhuSearchActivity.this, "输入的内容不能为空");
                    } else {
                        if (TextUtils.isEmpty(inputContent.trim())) {
                            ToolUtils.getToast(WeiGuanZhuSearchActivity.this, "请输入您要搜索的内容");
                        } else {
                            // The second check runs on the trimmed text, so input made only of
                            // spaces gets the toast, as the history row path does.
                            String keyword = inputContent.trim();
                            // The keyword is recorded before the results screen starts, so it is
                            // in the list on return; a keyword already stored is not added again.
                            if (!hasData(keyword)) insertData(keyword);
                            // The box keeps its text on this path, unlike the history tap path,
                            // which clears it after launching.
                            startActivity(new Intent(WeiGuanZhuSearchActivity.this,
                                    SouSuoXiaoQuActivity.class).putExtra("Keyword",
                                    acEdittext.getText().toString().trim()));
                        }
                    }


                }

                return false;
            }
        });


        acListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //通过点击TextView获取内容
                TextView textView = view.findViewById(android.R.id.text1);
                // Rows use android.R.layout.simple_list_item_1, so the row text sits in
                // android.R.id.text1.
                String name = textView.getText().toString();

                //将内容填充到EditText里面
                acEdittext.setText(name);

                if (!TextUtils.isEmpty(acEdittext.getText().toString().trim())) {
                    // The history check uses the untrimmed row text, while the extra below sends
                    // the trimmed box text.
                    if (!hasData(name)) insertData(name);
                    startActivity(new Intent(getApplicationContext(),
                            SouSuoXiaoQuActivity.class).putExtra("Keyword",
                            acEdittext.getText().toString().trim()));

                    // Clearing the box fires afterTextChanged with an empty string, so
                    // queryData("") shows the history list again; the setText(name) above had
                    // hidden it, for example by calling queryData("abc") for a row "abc".
                    acEdittext.setText("");

                } else {
                    // This is reached only when the chosen row holds blank text.
                    ToolUtils.getToast(getApplicationContext(), "请输入您要搜索的内容");
                }
            }
        });

        // The history list follows the box: it shows the recorded keywords while the box is empty.
        acEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns the full table query and replaces the adapter.
                queryData(s.toString());
            }
        });
        // On the first fill the box is empty, so the list appears only if the table already has
        // rows.
        queryData("");
    }

    @Override
    protected void createPresenter() {
        mPresenter = new WeiGuanZhuSearchPresenter();
    }

    /**
     * No request is sent from this screen, so neither callback has any work to do.
     */
    @Override
    public void callBackSuccess(Object o, int tag, int flag) {
    }

    @Override
    public void callBackError(Object o, Object t1, int tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    @OnClick({R.id.ac_search, R.id.delete})
    public void onViewClicked(View view) {
        // ac_search does nothing; delete clears the search history.
        switch (view.getId()) {
            case R.id.ac_search:
                break;

            case R.id.delete:
                deleteData();
                // Requeries right after clearing; the table is now empty, so the list is hidden
                // and the delete layout is shown whatever the box holds.
                queryData(acEdittext.getText().toString());
                break;
        }
    }


    //查询数据
    private void queryData(String tempName) {
        // Reads every row regardless of tempName; the adapter maps the "name" column into text1 of
        // each row.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select * from " + "communityname", null);
        //创建adapter适配器对象,装入查询结果
        //利用系统自带的android.R.layout.simple_list_item_1来显示文本
        SimpleCursorAdapter adapter =
                new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor,
                        new String[]{"name"}, new int[]{android.R.id.text1},
                        SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        //设置适配器
        acListView.setAdapter(adapter);
        //              notifyDataSetChanged,数据改变，更新适配器
        adapter.notifyDataSetChanged();
        //输出查询的数量
        System.out.println(cursor.getCount());
        // For example, an empty box with 3 stored rows shows the list and hides the delete layout,
        // while typing "a" or emptying the table flips both.
        if (tempName.equals("") && cursor.getCount() != 0) {
            //查询到数据，同时输入框内容为空，那么显示ListView控件
            acListView.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
        } else {
            //否则隐藏ListView,显示删除布局
            acListView.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);
        }
    }

    //判断是否含有搜索过的条目
    private boolean hasData(String tempName) {
        //从数据库中查询这个数据
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,comName from " + "communityname" +
                " " + "where name =?", new String[]{tempName});
        // moveToNext returns true only if the query found at least one matching row.
        return cursor.moveToNext();
    }

    //插入搜索数据
    private void insertData(String tempName) {
        db = helper.getWritableDatabase();
        // The keyword is bound as a parameter instead of being joined into the SQL text.
        db.execSQL("insert into " + "communityname" + "(comName) values(?)", new Object[]{tempName});
        db.close();
    }

    //清空搜索记录
    private void deleteData() {
        db = helper.getWritableDatabase();
        // Removes every stored keyword; the caller requeries afterwards to refresh the list.
        db.execSQL("delete from communityname");
        db.close();
    }


}
