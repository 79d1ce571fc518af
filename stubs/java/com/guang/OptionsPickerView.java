// Stand-in for the picker library's OptionsPickerView (a renamed fork of Android-PickerView that no
// registry serves): one to three linked wheels of options in a bottom dialog; 确定 reports the
// chosen indexes to OnOptionsSelectListener.
package com.guang;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.guang.model.IPickerViewData;
import com.guang.view.BasePickerView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private OnOptionsSelectListener mListener;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;
    private NumberPicker mWheel3;
    private TextView mTvLabel1;
    private TextView mTvLabel2;
    private TextView mTvLabel3;
    private String mLabel1;
    private String mLabel2;
    private String mLabel3;
    private boolean isCenterLabel;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private int mOption1;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        mListener = builder.listener;
        mLabel1 = builder.label1;
        mLabel2 = builder.label2;
        mLabel3 = builder.label3;
        isCenterLabel = builder.isCenterLabel;

        mContentContainer.addView(createTitleBar(this));
        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mWheel1 = createWheel();
        mWheel2 = createWheel();
        mWheel3 = createWheel();
        mTvLabel1 = new TextView(mContext);
        mTvLabel2 = new TextView(mContext);
        mTvLabel3 = new TextView(mContext);
        wheels.addView(mWheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mTvLabel1);
        wheels.addView(mWheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mTvLabel2);
        wheels.addView(mWheel3, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mTvLabel3);
        mContentContainer.addView(wheels);

        setPicker(null, null, null);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        setWheelItems(mWheel1, texts(mOptions1Items, mLabel1), mOption1);
        setLabel(mTvLabel1, mLabel1, true);
        updateWheel2(0);
    }

    public void setSelectOptions(int option1) {
        mOption1 = option1;
        setWheelItems(mWheel1, texts(mOptions1Items, mLabel1), mOption1);
        updateWheel2(0);
    }

    /** 前一级变了, 后一级换成它的子项 */
    @Override
    protected void onWheelChanged(NumberPicker wheel) {
        if (wheel == mWheel1 && mWheel3 != null) {
            updateWheel2(0);
        } else if (wheel == mWheel2 && mWheel3 != null) {
            updateWheel3(0);
        }
    }

    private void updateWheel2(int select) {
        boolean linked = mOptions2Items != null;
        int option1 = mWheel1.getValue();
        List<T> items = linked && option1 < mOptions2Items.size() ? mOptions2Items.get(option1) : null;
        setWheelItems(mWheel2, texts(items, mLabel2), select);
        mWheel2.setVisibility(linked ? View.VISIBLE : View.GONE);
        setLabel(mTvLabel2, mLabel2, linked);
        updateWheel3(0);
    }

    private void updateWheel3(int select) {
        boolean linked = mOptions3Items != null;
        int option1 = mWheel1.getValue();
        int option2 = mWheel2.getValue();
        List<T> items = null;
        if (linked && option1 < mOptions3Items.size() && mOptions3Items.get(option1) != null
                && option2 < mOptions3Items.get(option1).size()) {
            items = mOptions3Items.get(option1).get(option2);
        }
        setWheelItems(mWheel3, texts(items, mLabel3), select);
        mWheel3.setVisibility(linked ? View.VISIBLE : View.GONE);
        setLabel(mTvLabel3, mLabel3, linked);
    }

    /** 居中标签单独显示在滚轮右侧, 否则跟在每一项后面 */
    private void setLabel(TextView tvLabel, String label, boolean shown) {
        tvLabel.setText(label);
        tvLabel.setVisibility(shown && isCenterLabel && label != null && label.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private String[] texts(List<T> items, String label) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[size];
        for (int i = 0; i < size; i++) {
            T item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : item == null ? "" : item.toString();
            if (!isCenterLabel && label != null) {
                text = text + label;
            }
            texts[i] = text;
        }
        return texts;
    }

    /**
     * 确定: 把三级的下标交给回调后关闭; 不用的级别为 0
     */
    @Override
    public void onClick(View v) {
        int option2 = mOptions2Items != null ? mWheel2.getValue() : 0;
        int option3 = mOptions3Items != null ? mWheel3.getValue() : 0;
        if (mListener != null) {
            mListener.onOptionsSelect(mWheel1.getValue(), option2, option3, v);
        }
        dismiss();
    }

    public static class Builder {
        private Context context;
        private OnOptionsSelectListener listener;
        private String label1;
        private String label2;
        private String label3;
        private boolean isCenterLabel;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            this.label1 = label1;
            this.label2 = label2;
            this.label3 = label3;
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            this.isCenterLabel = isCenterLabel;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
