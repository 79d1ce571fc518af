/*
 * Edits a shop note. The shop id, the existing note and a FROM_YOU flag come from the Intent, and
 * the save button sends the trimmed text through NotePresenter. On success the activity shows a
 * message, sets result code 10 and closes.
 */
package com.zj.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zj.base.BaseActivity;
import com.zj.presenter.NotePresenter;
import com.zj.presenter.contract.NoteContract;
import com.zj.youxms.R;

/**
 * 商家备注：编辑后保存，成功返回10让上个页面刷新
 */
public class NoteActivity extends BaseActivity<NotePresenter> implements NoteContract.View {

    private EditText mEtNote;
    private int mShopId;
    //优选商家的备注走另一个后台
    private boolean mFromYou;

    @Override
    protected int getLayoutId() {
        return R.layout.act_note;
    }

    @Override
    protected NotePresenter initPresenter() {
        return new NotePresenter(this);
    }

    @Override
    protected void getIntentData() {
        // A missing shopId extra yields 0, and that value is still sent on save.
        mShopId = getIntent().getIntExtra("shopId", 0);
        mFromYou = getIntent().getBooleanExtra("FROM_YOU", false);
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("备注");
        mEtNote = findViewById(R.id.et_note);
        String note = getIntent().getStringExtra("note");
        if (!TextUtils.isEmpty(note)) {
            mEtNote.setText(note);
            // Places the cursor after the existing text.
            mEtNote.setSelection(note.length());
        }
        TextView tvNext = findViewById(R.id.tv_next);
        tvNext.setText("保存");
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no empty check, so an empty trimmed note is sent as well.
                String note = mEtNote.getText().toString().trim();
                // An absent FROM_YOU extra defaults to false, which selects the getData path.
                if (mFromYou) {
                    mPresenter.getDataYou(note, mShopId);
                } else {
                    mPresenter.getData(note, mShopId);
                }
            }
        });
    }

    @Override
    public void setData() {
        showMsg("保存成功");
        setResult(10);
        finish();
    }
}
