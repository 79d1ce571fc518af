/*
 * Binds a sectioned list of activity entries. Header rows show a section name. Each content row
 * shows a title, content text, a begin–end time range and a remote image loaded with Glide. The
 * image container's height comes from the screen width so every banner keeps a 655:225 shape, and
 * an integer status on the item switches two overlay images.
 */
package com.zj.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.ActivityItemBean;
import com.zj.model.bean.ActivitySection;
import com.zj.utils.ScreenUtil;
import com.zj.utils.UnitUtils;
import com.zj.youxms.R;

import java.util.List;

public class ActivityAdapter extends BaseSectionQuickAdapter<ActivitySection, BaseViewHolder> {

    public ActivityAdapter(List<ActivitySection> list) {
        this(R.layout.item_activity, R.layout.item_activity_head, list);
    }

    public ActivityAdapter(int layoutResId, int headLayoutResId, List<ActivitySection> list) {
        super(layoutResId, headLayoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivitySection item) {
        RelativeLayout rlImage = helper.getView(R.id.rl_image);
        // Usable width is the screen width minus 48dp of horizontal space; e.g. a 1080px screen at
        // density 3 gives 1080 - 144 = 936px, and the height becomes 936 * 225 / 655 = 321px after
        // integer division.
        int screenW = ScreenUtil.getScreenWidth(mContext) - UnitUtils.dp2px(mContext, 48);
        // Multiplying before dividing keeps integer division from collapsing the ratio to zero;
        // the layout params are changed in place before the row is laid out.
        rlImage.getLayoutParams().height = screenW * 225 / 655;
        ActivityItemBean itemBean = item.t;
        helper.setText(R.id.tv_name, itemBean.title)
                .setText(R.id.tv_content, itemBean.content)
                .setText(R.id.tv_time, itemBean.beginTime + " - " + itemBean.endTime);
        Glide.with(mContext).load(itemBean.imgUrl).into((ImageView) helper.getView(R.id.iv_image));
        ImageView ivFrame = helper.getView(R.id.iv_frame);
        ImageView ivOver = helper.getView(R.id.iv_over);
        // Status 1 hides both overlays, 0 shows only the frame, and 2 shows the frame and the over
        // image; any other value leaves the visibility the recycled row already had.
        int status = itemBean.status;
        if (status == 1) {
            ivFrame.setVisibility(View.INVISIBLE);
            ivOver.setVisibility(View.INVISIBLE);
        } else if (status == 0) {
            ivFrame.setVisibility(View.VISIBLE);
            ivOver.setVisibility(View.INVISIBLE);
        } else if (status == 2) {
            ivFrame.setVisibility(View.VISIBLE);
            ivOver.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ActivitySection item) {
        helper.setText(R.id.tv_section_name,item.header);
    }
}
