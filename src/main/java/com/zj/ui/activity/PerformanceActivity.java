/*
 * Drives a year, month and day filter for performance data and shows the data pages in a tabbed
 * pager. Three option lists are rebuilt as choices change. Years run from the current year down to
 * 2017. The month and day lists start with a "全部" entry at position 0, followed by numbers in
 * descending order. Each pick in the shared options picker updates a label, stores the chosen
 * position and posts a PerfomaceDateEvent on RxBus, using -1 for a month or day left at "全部".
 * getPerformanceData rebuilds the same event from the stored positions, and a day can only be
 * picked once a month is chosen.
 */
package com.zj.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.GradientTabLayout;
import com.guang.OptionsPickerView;
import com.guang.listener.OnDismissListener;
import com.zj.base.BaseActivity;
import com.zj.common.Constants;
import com.zj.model.bean.OptionPickerBean;
import com.zj.model.event.PerfomaceDateEvent;
import com.zj.presenter.PerformanceBusiPresenter;
import com.zj.ui.fragment.PerformanceBusiFragment;
import com.zj.ui.fragment.PerformanceVerFragment;
import com.zj.utils.NumUtil;
import com.zj.utils.PreUtil;
import com.zj.utils.RxBus;
import com.zj.view.wheelview.PickerViewUtil;
import com.zj.widgets.ContentPagerAdapter;
import com.zj.youxms.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的业绩 二级菜单页
 **/
public class PerformanceActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    GradientTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;


    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.fl_tablayout)
    FrameLayout mFlTablayout;


    /**
     * Earliest year that getYearList offers; the year list always ends with it.
     */
    private final int START_YEAR = 2017;
    /**
     * Picker entries whose names are read back as numbers with NumUtil.string2Int, so every entry
     * other than "全部" must keep a purely numeric name.
     */
    private List<OptionPickerBean> mListYear = new ArrayList<>();
    private List<OptionPickerBean> mListMonth = new ArrayList<>();
    private List<OptionPickerBean> mListDay = new ArrayList<>();
    private OptionsPickerView mOptionsPickerView;
    //时间选择的类型 1=年 2=月 3=日
    private int mType;
    //选择的项
    private int mPosYear = 0;
    /**
     * Position 0 of the month and day lists is "全部", so a zero here means no month or day filter;
     * mPosYear at 0 means the current year.
     */
    private int mPosMonth = 0;
    private int mPosDay = 0;

    /**
     * 获取当前月份的天数list
     */
    private void getDayList(int year, int month) {
        mListDay.clear();
        //默认全部
        mListDay.add(new OptionPickerBean(0, "全部"));
        // A negative month leaves only the "全部" entry; callers pass -1 when no month is chosen.
        if (month < 0) {
            return;
        }

        //当前时间选择
        Date date = new Date();
        //当前月 先判断时间选择器 年 是不是等于当前年 并且 月是当前月则只显示到当前日期
        if ((year == getTimeFormDate(1, date) && month == getTimeFormDate(2, date))) {
            // For the running month only days up to today are offered, and entry i shows day - i +
            // 1, so on the 3rd the list is 全部, 3, 2, 1.
            int day = getTimeFormDate(3, date);
            for (int i = 1; i <= day; i++) {
                mListDay.add(new OptionPickerBean(i, (day - i + 1) + ""));
            }
        } else {
            //非当前月
            Date startDate = getStartDate(year, month);
            // getStartDate gives the first day of the month, so the calendar can report that
            // month's length, e.g. 31 for month 1.
            Calendar a = Calendar.getInstance();
            a.setTime(startDate);
            //获得该月的天数
            int day = a.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 1; i <= day; i++) {
                mListDay.add(new OptionPickerBean(i, (day - i + 1) + ""));
            }

        }
    }

    /**
     * 获取当前年份的月份list
     */
    private void getMonthList(int year) {
        mListMonth.clear();
        //默认全部
        mListMonth.add(new OptionPickerBean(0, "全部"));
        Date currentDate = new Date();
        // In the current year only months up to the present one are listed, newest first; any
        // other year gets all twelve, from 12 down to 1.
        if (year == getTimeFormDate(1, currentDate)) {
            int month = getTimeFormDate(2, currentDate);
            for (int i = 1; i <= month; i++) {
                mListMonth.add(new OptionPickerBean(i, (month - i + 1) + ""));
            }
        } else {
            for (int i = 1; i <= 12; i++) {
                mListMonth.add(new OptionPickerBean(i, (12 - i + 1) + ""));
            }
        }
    }

    private java.util.Date getStartDate(int year, int month) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMM");
        // If parsing fails the catch only prints the message, so the current date is returned
        // instead.
        java.util.Date date = new java.util.Date();
        try {
            date = sdf1.parse(year + "" + month);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return date;
    }

    /**
     * 根据Date 返回相应的 年月日
     *
     * @param dateType 1=年 2=月 3=日
     */
    private int getTimeFormDate(int dateType, Date date) {
        SimpleDateFormat sdf;
        // Any dateType other than 2 or 3 falls through to the year pattern; the formatted text,
        // such as "07", is turned back into an int.
        switch (dateType) {
            case 1:
            default:
                sdf = new SimpleDateFormat("yyyy");
                break;
            case 2:
                sdf = new SimpleDateFormat("MM");
                break;
            case 3:
                sdf = new SimpleDateFormat("dd");
                break;
        }
        String time = sdf.format(date);
        return NumUtil.string2Int(time);
    }

    /**
     * 从2017年到当前的年 list
     *
     * @return 当前年
     */
    private int getYearList() {
        mListYear.clear();
        int currentYear = getTimeFormDate(1, new Date());
        // The loop runs currentYear - START_YEAR + 1 times; for a current year of 2019 it adds
        // 2019, 2018 and 2017 at positions 0 to 2.
        int size = currentYear - START_YEAR - 1;
        for (int i = 0; i <= (size + 1); i++) {
            mListYear.add(new OptionPickerBean(i, (currentYear - i) + ""));
        }
        return currentYear;
    }

    /**
     * Removes the highlight from all three labels; it runs before a new highlight is set and again
     * when the picker closes.
     */
    private void resetSelect() {
        mTvYear.setSelected(false);
        mTvMonth.setSelected(false);
        mTvDay.setSelected(false);
    }

    private void showTimePicker(int type) {
        // Kept in a field because the selection listener reads it when the user confirms, and the
        // list handed to setPicker below depends on it.
        mType = type;
        mOptionsPickerView = PickerViewUtil.setPickerView(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                if (mType == 1) {
                    // Changing the year resets month and day to "全部" and rebuilds the month list
                    // for that year; the day label takes entry 0, which every getDayList call
                    // makes "全部".
                    mPosYear = options1;
                    mPosMonth = 0;
                    mPosDay = 0;
                    int year = NumUtil.string2Int(mListYear.get(mPosYear).name);
                    mTvYear.setText(year + "年");

                    getMonthList(year);
                    mTvMonth.setText(mListMonth.get(0).name);
                    mTvDay.setText(mListDay.get(0).name);

                    RxBus.getDefault().post(new PerfomaceDateEvent(year, -1, -1));

                } else if (mType == 2) {
                    mPosMonth = options1;
                    mPosDay = 0;
                    int year = NumUtil.string2Int(mListYear.get(mPosYear).name);
                    // Choosing "全部" for the month cuts the day list down to its single "全部" entry
                    // and filters by year only.
                    if (mPosMonth == 0) {
                        getDayList(year, -1);
                        mTvMonth.setText(mListMonth.get(mPosMonth).name);
                        RxBus.getDefault().post(new PerfomaceDateEvent(year, -1, -1));
                    } else {
                        // Month names are plain numbers, so the chosen name is the month itself;
                        // e.g. position 1 in the current year names the current month.
                        int month = NumUtil.string2Int(mListMonth.get(mPosMonth).name);
                        getDayList(year, month);
                        mTvMonth.setText(mListMonth.get(mPosMonth).name + "月");
                        RxBus.getDefault().post(new PerfomaceDateEvent(year, month, -1));
                    }
                    mTvDay.setText(mListDay.get(0).name);

                } else if (mType == 3) {
                    // Reached only with a month chosen, because onClick keeps the day picker
                    // closed while mPosMonth is 0; the day list is rebuilt for the stored year and
                    // month before the chosen entry is read.
                    mPosDay = options1;
                    int year = NumUtil.string2Int(mListYear.get(mPosYear).name);
                    int month = NumUtil.string2Int(mListMonth.get(mPosMonth).name);
                    getDayList(year, month);

                    if (mPosDay == 0) {
                        mTvDay.setText(mListDay.get(mPosDay).name);
                        RxBus.getDefault().post(new PerfomaceDateEvent(year, month, -1));
                    } else {
                        int day = NumUtil.string2Int(mListDay.get(mPosDay).name);
                        mTvDay.setText(day + "日");
                        RxBus.getDefault().post(new PerfomaceDateEvent(year, month, day));
                    }
                }
            }
        })
                .setLabels("", "", "")
                .isCenterLabel(false)
                .build();

        if (mType == 1) {
            mOptionsPickerView.setPicker(mListYear);
        } else if (mType == 2) {
            mOptionsPickerView.setPicker(mListMonth);
        } else if (mType == 3) {
            mOptionsPickerView.setPicker(mListDay);
        }
        // Closing the picker removes the label highlight, whether or not a value was confirmed.
        mOptionsPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                resetSelect();
            }
        });
        mOptionsPickerView.show();
    }

    /**
     * 获取当前选择的时间
     */
    public PerfomaceDateEvent getPerformanceData() {
        // The year is always a concrete value; a month or day left at "全部" comes back as -1.
        int year = NumUtil.string2Int(mListYear.get(mPosYear).name);
        int month = -1;
        if (mPosMonth > 0) {
            month = NumUtil.string2Int(mListMonth.get(mPosMonth).name);
        }
        int day = -1;
        if (mPosDay > 0) {
            day = NumUtil.string2Int(mListDay.get(mPosDay).name);
        }
        return new PerfomaceDateEvent(year, month, day);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_performance;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("我的业绩");

        //初始化年月日的list
        int currentYear = getYearList();
        // Lists must be built in year, month, day order because each depends on the value above
        // it; the defaults are the current year with no month or day filter.
        getMonthList(currentYear);
        getDayList(currentYear, -1);

        mTvYear.setText(currentYear + "年");
        mTvMonth.setText("全部");
        mTvDay.setText("全部");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PerformanceBusiFragment());

        List<String> titles = new ArrayList<>();
        titles.add("商户入驻数据");

        // Only user type 1 gets the second page, and only then is the tab strip shown; other users
        // see the single page with no tabs.
        int userType = PreUtil.getInt(this, Constants.USER_TYPE);
        if (userType == 1) {
            fragments.add(new PerformanceVerFragment());
            titles.add("版本销售数据");
            mFlTablayout.setVisibility(View.VISIBLE);
        } else {
            mFlTablayout.setVisibility(View.GONE);
        }

        mViewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit of 2 keeps both pages alive while switching between them.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setxTabDisplayNum(2);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected PerformanceBusiPresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.ll_year, R.id.ll_month, R.id.ll_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_year:
                resetSelect();
                mTvYear.setSelected(true);
                showTimePicker(1);
                break;
            case R.id.ll_month:
                resetSelect();
                mTvMonth.setSelected(true);
                showTimePicker(2);
                break;
            case R.id.ll_day:
                resetSelect();
                // Days depend on the chosen month, so the day picker stays closed until a month
                // other than "全部" is picked.
                if (mPosMonth == 0) {
                    showMsg("请先选择月");
                } else {
                    mTvDay.setSelected(true);
                    showTimePicker(3);
                }
                break;
        }
    }
}
