/*
 * Binds upload slots for licence pictures in the same way as the general upload adapter, with its
 * own item layout resource. convert chooses between the add-picture placeholder and a thumbnail
 * with a close button, then shows or hides the grey overlay and spinner from the bean's isLoading
 * flag and disables both views while loading. onBindViewHolder attaches the close handler before
 * the base class calls convert. A click calls onDel with the bound position unless no listener is
 * set or the shared loading flag is true, in which case a wait-for-upload toast is shown.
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

public class YouUploadLicenceImageAdapter extends BaseQuickAdapter<YouShopCoverImageBean.DataBean,BaseViewHolder> {

    private onSwipeListener mOnSwipeListener;
    Context context;
    /**
     * Set by each convert call from that item's bean, so it reflects the most recently drawn slot
     * rather than the clicked one.
     */
    private boolean mIsLoading=false;

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }
    public YouUploadLicenceImageAdapter(int layoutResId, @Nullable List<YouShopCoverImageBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Uses the licence item layout and stores the Context used by Glide and the toast; the
     * two-argument layout constructor leaves it null.
     */
    public YouUploadLicenceImageAdapter(@Nullable List<YouShopCoverImageBean.DataBean> data, Context context) {
        this( R.layout.item_you_upload_licence_image, data);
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
            // The query appended to url asks the image server for a copy resized to 150 pixels
            // high instead of the full picture.
            Glide.with( context ).load(url+ "?x-oss-process=image/resize,h_150").into( imageView );
            closetv.setVisibility(View.VISIBLE);
        }

        boolean isLoading = item.isLoading;
        View hand_card_gary = helper.getView(R.id.hand_card_gary);
        ImageView tv_hand_loading = helper.getView(R.id.tv_hand_loading);
        mIsLoading = isLoading;
        // While loading, the overlay and spinner cover the slot and both the image and close views
        // are disabled until a rebind with isLoading false.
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
        // Replaced on every bind, so a recycled row's button always reports the position it
        // currently shows.
        close.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is delegated to the listener; this adapter does not remove the item
                // itself.
                if(mOnSwipeListener!=null && !mIsLoading ){
                    mOnSwipeListener.onDel(position);
                }else {
                    ToastUtil.show( context,"请等待上传",0 );
                }
            }
        } );

        // Called last so the base class's own binding and convert run after the close handler
        // exists.
        super.onBindViewHolder(holder, position);
    }

    public interface onSwipeListener {
        void onAccount(int position);
        void onDel(int position);
    }

}
