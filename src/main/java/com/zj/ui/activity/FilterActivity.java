/*
 * Builds a three-column grid of single-choice filter options, grouped under header rows, and
 * returns the user's choices to the caller. The "FILTER_TYPE" intent extra (0, 1 or 2, default 1)
 * decides which sections are built and which FilterParam fields are filled. Tapping an option
 * records its position in mPosition, and initList then makes that option the only selected one in
 * its section. Time presets fill mDateStart and mDateEnd directly, while the two time rows open a
 * shared picker whose callback writes whichever date mTypeTime names. The submit button turns the
 * selections and the shown dates into a FilterParam and finishes with result code 1005.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zj.base.BaseActivity;
import com.zj.base.BasePresenter;
import com.zj.model.bean.FilterBean;
import com.zj.model.bean.FilterSection;
import com.zj.model.param.FilterParam;
import com.zj.ui.adapter.FilterAdapter;
import com.zj.utils.DateUtil;
import com.zj.view.wheelview.PickerViewUtil;
import com.zj.view.wheelview.TimePickerView;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class FilterActivity extends BaseActivity {

    /**
     * Section ids stored in each FilterBean.section. Header rows carry no bean; options of one
     * section form one single-choice group.
     */
    private static final int SECTION_STATUS = 0;
    private static final int SECTION_VERSION = 1;
    private static final int SECTION_KEEPER = 2;
    private static final int SECTION_TIME = 3;
    private static final int SECTION_SERVERTYPE = 4;
    private static final int SECTION_DEADLINE = 5;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_starttime)
    TextView mTvStartTime;
    @BindView(R.id.tv_endtime)
    TextView mTvEndTime;

    private FilterAdapter mAdapter;
    private List<FilterSection> mList = new ArrayList<>();
    /**
     * Stays -1 until the first option click, so initList must only run after onItemClick has set
     * it.
     */
    private int mPosition = -1; //选择的postion
    private TimePickerView mTimePickerView;
    private Date mDateStart;
    private Date mDateEnd;
    /**
     * The picker callback is shared between both time rows, so this tells the callback which date
     * field to write.
     */
    private int mTypeTime = 1; //1-开始时间 2-结束时间
    /**
     * Copied from the intent extra. It selects the option list built in initView and the branch of
     * getParam that runs.
     */
    private int mType = 1; //0-服务商 1-商户资料（默认）

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_filter;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("筛选");
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mAdapter = new FilterAdapter(mList);
        // Header rows are ignored. For an option, the selection is redrawn first and, in the time
        // section, the date fields are then synced to the preset.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Must be set before initList, which reads it to re-mark the clicked item.
                mPosition = position;
                FilterSection section = mList.get(position);
                if (!section.isHeader) {
                    FilterBean bean = section.t;
                    initList(bean.section);
                    // The preset ids differ per list. For mType 0, id 30 means 7 days and 40 means
                    // 30 days; for the other types, 7 and 30 are used. For example, mType 1 with
                    // id 30 sets flag30Day, while mType 0 with id 30 sets flag7Day.
                    if (bean.section == SECTION_TIME) {
                        boolean flag7Day;
                        if (mType == 0) {
                            flag7Day = bean.id == 30;
                        } else {
                            flag7Day = bean.id == 7;
                        }
                        boolean flag30Day;
                        if (mType == 0) {
                            flag30Day = bean.id == 40;
                        } else {
                            flag30Day = bean.id == 30;
                        }
                        // "不限" clears both dates, so getParam then sends neither startTime nor
                        // endTime.
                        if (bean.id == -1) {
                            mDateStart = null;
                            mDateEnd = null;
                            mTvStartTime.setText("设置时间");
                            mTvEndTime.setText("设置时间");
                        } else if (flag7Day) {
                            // The end date is now, and the start date comes from
                            // DateUtil.getDayBefore with 7 and that end date. Both labels are
                            // refreshed so getParam can parse them back later.
                            mDateEnd = new Date();
                            mDateStart = DateUtil.getDayBefore(7, mDateEnd);
                            mTvStartTime.setText(DateUtil.date2String3(mDateStart));
                            mTvEndTime.setText(DateUtil.date2String3(mDateEnd));
                        } else if (flag30Day) {
                            mDateEnd = new Date();
                            mDateStart = DateUtil.getDayBefore(30, mDateEnd);
                            mTvStartTime.setText(DateUtil.date2String3(mDateStart));
                            mTvEndTime.setText(DateUtil.date2String3(mDateEnd));
                        }
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Missing extra means 1. A value outside 0 to 2 leaves mList empty and the grid blank.
        int type = getIntent().getIntExtra("FILTER_TYPE", 1);
        mType = type;
        if (type == 0) {
            // Every section is a header followed by a "不限" option with id -1 that starts selected,
            // so each section begins with exactly one selected item.
            mList.add(new FilterSection(true, "服务商类型"));
            mList.add(new FilterSection(new FilterBean(SECTION_SERVERTYPE, -1, "不限", true)));
            mList.add(new FilterSection(new FilterBean(SECTION_SERVERTYPE, 20, "个人服务商", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_SERVERTYPE, 10, "企业服务商", false)));
            mList.add(new FilterSection(true, "审核状态"));
            mList.add(new FilterSection(new FilterBean(SECTION_STATUS, -1, "不限", true)));
            mList.add(new FilterSection(new FilterBean(SECTION_STATUS, 20, "审核通过", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_STATUS, 10, "审核中", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_STATUS, 40, "审核失败", false)));
            mList.add(new FilterSection(true, "入驻时间"));
            mList.add(new FilterSection(new FilterBean(SECTION_TIME, -1, "不限", true)));
            mList.add(new FilterSection(new FilterBean(SECTION_TIME, 30, "近7天", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_TIME, 40, "近30天", false)));
        } else if (type == 1) {
            mList.add(new FilterSection(true, "审核状态"));
            mList.add(new FilterSection(new FilterBean(SECTION_STATUS, -1, "不限", true)));
            // Status ids are not shared between lists: here approved is 30 and failed is 20, while
            // type 0 uses 20 and 40, and type 2 uses 1, 2 and 3. getParam sends the id as it
            // stands.
            mList.add(new FilterSection(new FilterBean(SECTION_STATUS, 30, "审核通过", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_STATUS, 10, "审核中", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_STATUS, 20, "审核失败", false)));
            mList.add(new FilterSection(true, "订购版本"));
            mList.add(new FilterSection(new FilterBean(SECTION_VERSION, -1, "不限", true)));
            mList.add(new FilterSection(new FilterBean(SECTION_VERSION, 10, "标准版", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_VERSION, 20, "营销版", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_VERSION, 30, "营销试用版", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_VERSION, 40, "餐饮版", false)));
            mList.add(new FilterSection(true, "版本到期时间"));
            mList.add(new FilterSection(new FilterBean(SECTION_DEADLINE, -1, "不限", true)));
            mList.add(new FilterSection(new FilterBean(SECTION_DEADLINE, 30, "30天到期", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_DEADLINE, 15, "15天到期", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_DEADLINE, 7, "7天到期", false)));
            // Id 0 is a real choice and is distinct from -1, which means no limit.
            mList.add(new FilterSection(new FilterBean(SECTION_DEADLINE, 0, "已过期", false)));
            mList.add(new FilterSection(true, "YOU掌柜"));
            mList.add(new FilterSection(new FilterBean(SECTION_KEEPER, -1, "不限", true)));
            mList.add(new FilterSection(new FilterBean(SECTION_KEEPER, 2, "未开通", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_KEEPER, 3, "已开通", false)));
            mList.add(new FilterSection(true, "入驻时间"));
            mList.add(new FilterSection(new FilterBean(SECTION_TIME, -1, "不限", true)));
            mList.add(new FilterSection(new FilterBean(SECTION_TIME, 7, "近7天", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_TIME, 30, "近30天", false)));
        } else if (type == 2) {
            mList.add(new FilterSection(true, "审核状态"));
            mList.add(new FilterSection(new FilterBean(SECTION_STATUS, -1, "不限", true)));
            mList.add(new FilterSection(new FilterBean(SECTION_STATUS, 1, "审核通过", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_STATUS, 2, "审核中", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_STATUS, 3, "审核失败", false)));
            mList.add(new FilterSection(true, "订购版本"));
            mList.add(new FilterSection(new FilterBean(SECTION_VERSION, -1, "不限", true)));
            mList.add(new FilterSection(new FilterBean(SECTION_VERSION, 10, "标准版", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_VERSION, 20, "营销版", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_VERSION, 30, "营销试用版", false)));
            mList.add(new FilterSection(true, "申请时间"));
            mList.add(new FilterSection(new FilterBean(SECTION_TIME, -1, "不限", true)));
            mList.add(new FilterSection(new FilterBean(SECTION_TIME, 7, "近7天", false)));
            mList.add(new FilterSection(new FilterBean(SECTION_TIME, 30, "近30天", false)));
        }
    }

    /**
     * Clears select on every option whose section equals the given one, then marks the item at
     * mPosition. Precondition: mPosition points at a non-header item of that section.
     */
    private void initList(int section) {
        for (FilterSection filterSection : mList) {
            FilterBean bean = filterSection.t;
            if (!filterSection.isHeader) {
                if (bean.section == section) {
                    bean.select = false;
                }
            }
        }
        ((FilterBean) mList.get(mPosition).t).select = true;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Moves the time section's highlight back to its "不限" option. Only the highlight changes;
     * mDateStart and mDateEnd are left as they are.
     */
    private void initTimeSection() {
        for (FilterSection filterSection : mList) {
            FilterBean bean = filterSection.t;
            if (!filterSection.isHeader) {
                if (bean.section == SECTION_TIME) {
                    bean.select = bean.id == -1;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clicks arrive through the binder's click listeners. mTypeTime is set before showPicker
     * because the picker callback reads it only when a time is chosen.
     */
    @OnClick({R.id.ll_starttime, R.id.ll_endtime, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_starttime:
                mTypeTime = 1;
                showPicker(mDateStart);
                break;

            case R.id.ll_endtime:
                mTypeTime = 2;
                showPicker(mDateEnd);
                break;

            // The caller receives the FilterParam under "FILTER_PARAM" with result code 1005.
            case R.id.button:
                Intent intent = new Intent();
                intent.putExtra("FILTER_PARAM", getParam());
                setResult(1005, intent);
                finish();
                break;
        }
    }

    /**
     * Presets the picker to the given date, or to now when it is null. The picker is built on the
     * first call and reused after that.
     */
    private void showPicker(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            calendar.setTime(new Date());
        } else {
            calendar.setTime(date);
        }
        if (mTimePickerView == null) {
            mTimePickerView = PickerViewUtil.setTimePickerView_yyyymmddhhmm(mActivity, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // A custom time no longer matches a preset, so the highlight goes to "不限". The
                    // other date is kept; for example, after choosing 近7天 and then a new end time,
                    // the preset start date remains.
                    initTimeSection();
                    if (mTypeTime == 1) {
                        mDateStart = date;
                        mTvStartTime.setText(DateUtil.date2String3(mDateStart));
                    } else if (mTypeTime == 2) {
                        mDateEnd = date;
                        mTvEndTime.setText(DateUtil.date2String3(mDateEnd));
                    }
                }
            }).build();
        }
        // The reused picker would otherwise show its previous selection, so it is reset on every
        // call.
        mTimePickerView.setDate(calendar);// 每次弹出时重新设置选中的时间
        mTimePickerView.show();
    }

    /**
     * Dates are read back from the label text through string2Date3 and then reformatted with
     * date2String4, so they carry only the precision that date2String3 displays. The guard on the
     * Date fields skips labels still showing "设置时间".
     */
    private FilterParam getParam() {
        FilterParam param = new FilterParam();
        if (mDateStart != null) {
            param.startTime = DateUtil.date2String4(DateUtil.string2Date3(mTvStartTime.getText().toString()));
        }
        if (mDateEnd != null) {
            param.endTime = DateUtil.date2String4(DateUtil.string2Date3(mTvEndTime.getText().toString()));
        }
        // Each section has exactly one selected option, so each matching field receives that
        // option's id, including -1 for "不限". Sections that a branch does not match leave their
        // fields untouched.
        if (mType == 0) { //服务商
            FilterSection filterSection;
            FilterBean type;
            for (Iterator i = mList.iterator(); i.hasNext(); ) {
                filterSection = (FilterSection) i.next();
                type = filterSection.t;
                if (!filterSection.isHeader) {
                    if (type.select) {
                        if (type.section == SECTION_SERVERTYPE) { //服务商类型
                            param.shopType = type.id;
                        } else if (type.section == SECTION_STATUS) { //审核状态
                            param.auditStatus = type.id;
                        } else if (type.section == SECTION_TIME) { //入驻时间
                            param.dateType = type.id;
                        }
                    }
                }
            }
        } else if (mType == 1) { //商户资料
            FilterSection filterSection;
            FilterBean type;
            for (Iterator i = mList.iterator(); i.hasNext(); ) {
                filterSection = (FilterSection) i.next();
                type = filterSection.t;
                if (!filterSection.isHeader) {
                    if (type.select) {
                        if (type.section == SECTION_STATUS) { //审核状态
                            param.auditStatus = type.id;
                        } else if (type.section == SECTION_VERSION) { //订购版本
                            param.shopVersion = type.id;
                        } else if (type.section == SECTION_KEEPER) { //YOU掌柜
                            param.posStatus = type.id;
                        } else if (type.section == SECTION_DEADLINE) { //版本到期时间
                            param.timeOutDay = type.id;
                        }
                    }
                }
            }
        } else if (mType == 2) {
            FilterSection filterSection;
            FilterBean type;
            for (Iterator i = mList.iterator(); i.hasNext(); ) {
                filterSection = (FilterSection) i.next();
                type = filterSection.t;
                if (!filterSection.isHeader) {
                    if (type.select) {
                        if (type.section == SECTION_STATUS) { //审核状态
                            param.auditStatus = type.id;
                        } else if (type.section == SECTION_VERSION) { //订购版本
                            param.shopVersion = type.id;
                        }
                    }
                }
            }
        }

        return param;
    }
}
