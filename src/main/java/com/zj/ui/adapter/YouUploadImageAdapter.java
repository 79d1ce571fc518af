/*
 * Binds a list of upload slots, each either an add-picture placeholder or a remote image with a
 * close button. convert draws a slot from its bean: first placeholder versus thumbnail, then a
 * grey overlay and spinner while isLoading is set, which also disables both views.
 * onBindViewHolder wires the close button before the base class calls convert. A click forwards
 * the position to the listener's onDel only when no upload is in progress; otherwise it shows a
 * wait-for-upload toast. The loading flag behind that check is one adapter-wide field that each
 * convert call overwrites.
 */
package com.zj.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.YouShopCoverImageBean;
import com.zj.utils.ToastUtil;
import com.zj.utils.ViewLoadingUtil;
import com.zj.youxms.R;

import java.util.List;

public class YouUploadImageAdapter extends BaseQuickAdapter<YouShopCoverImageBean.DataBean,BaseViewHolder> {

    private onSwipeListener mOnSwipeListener;
    Context context;
    /**
     * Holds the loading flag of whichever item convert handled last; every close button's click
     * reads this single value.
     */
    private boolean mIsLoading=false;

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }
    public YouUploadImageAdapter(int layoutResId, @Nullable List<YouShopCoverImageBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Fixes the item layout and keeps the Context that Glide and the toast need; the other
     * constructor leaves context null.
     */
    public YouUploadImageAdapter(@Nullable List<YouShopCoverImageBean.DataBean> data, Context context) {
        this( R.layout.item_you_upload_image, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YouShopCoverImageBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.tv_image);
        ImageView closetv = helper.getView(R.id.iv_close);
        String url = item.url;
        boolean isAddDefault = item.isAddDefault;
        if( isAddDefault ){
            imageView.setImageResource(R.drawable.licence_add_image);
            closetv.setVisibility(View.GONE);
        }else{
            // Appends an image-processing query so the server returns a copy scaled to 150 pixels
            // high, which keeps thumbnails small.
            Glide.with( context ).load(url+ "?x-oss-process=image/resize,h_150").into( imageView );
            closetv.setVisibility(View.VISIBLE);
        }

        boolean isLoading = item.isLoading;
        View hand_card_gary = helper.getView(R.id.hand_card_gary);
        ImageView tv_hand_loading = helper.getView(R.id.tv_hand_loading);
        mIsLoading = isLoading;
        // Both views are disabled during an upload, so the slot cannot be tapped or removed until
        // the bean's isLoading is cleared and the row is rebound.
        if (isLoading) {
            hand_card_gary.setVisibility(View.VISIBLE);
            tv_hand_loading.setVisibility(View.VISIBLE);
            ViewLoadingUtil.showLoading(tv_hand_loading);
            closetv.setEnabled( false );
            imageView.setEnabled( false );
        }else{
            hand_card_gary.setVisibility(View.GONE);
            tv_hand_loading.setVisibility(View.GONE);
            ViewLoadingUtil.stopLoading(tv_hand_loading);
            closetv.setEnabled( true );
            imageView.setEnabled( true );
        }
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImageView close = holder.getView(R.id.iv_close);
        // A fresh listener is set on every bind, replacing the one from the row's earlier position
        // and capturing this bind's position.
        close.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing listener takes the same branch as an active upload, so the toast also
                // appears when no listener was registered.
                if(mOnSwipeListener!=null && !mIsLoading ){
                    mOnSwipeListener.onDel(position);
                }else {
                    ToastUtil.show( context,"请等待上传",0 );
                }
            }
        } );

        // Runs after the listener is set; the base class then calls convert, which updates
        // mIsLoading before any click on this row can happen.
        super.onBindViewHolder(holder, position);
    }

    public interface onSwipeListener {
        void onAccount(int position);
        void onDel(int position);
    }

}
