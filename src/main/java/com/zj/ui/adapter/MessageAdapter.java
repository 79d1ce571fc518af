/*
 * Renders message rows with an icon chosen from the message type, plus a name, a summary, a time
 * and a new-message marker. convert asks getResId for a drawable id, hands it to Glide, and then
 * fills the text views from the bean.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.MessageBean;
import com.zj.youxms.R;

import java.util.List;

@Deprecated
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    /**
     * Uses the default item_message layout; the second constructor lets callers pass another
     * layout that has the same view ids.
     */
    public MessageAdapter(@Nullable List<MessageBean> data) {
        this(R.layout.item_message, data);
    }

    public MessageAdapter(int layoutResId, @Nullable List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        Glide.with(mContext).load(getResId(item.type)).into((ImageView) helper.getView(R.id.iv_icon));
        // The new marker shows only while isNew is true and is hidden otherwise, which also clears
        // it on recycled rows.
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_info, item.info)
                .setText(R.id.tv_time, item.time)
                .setVisible(R.id.iv_new, item.isNew);
    }

    /**
     * Maps types 1 to 5 to their own drawables; any other value keeps the classify346 default,
     * e.g. type 7 or type 0 both return classify346.
     */
    private int getResId(int type) {
        int id = R.drawable.classify346;
        switch (type) {
            case 1:
                id = R.drawable.classify347;

                break;
            case 2:
                id = R.drawable.classify348;

                break;
            case 3:
                id = R.drawable.classify350;

                break;
            case 4:
                id = R.drawable.classify349;

                break;
            case 5:
                id = R.drawable.classify351;

                break;
        }
        return id;
    }
}
