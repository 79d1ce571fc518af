/*
 * Inflates the widget_select_pic menu into a full-width, wrap-height PopupWindow and exposes only
 * showing and dismissing it. The two photo buttons share the caller's listener, so the caller
 * tells them apart by view id. The cancel button only closes the popup.
 */
package com.zj.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zj.youxms.R;

/**
 * 底部弹出的选图菜单: 拍照(btn_pick_photo) / 从相册选择(btn_take_photo) 交给调用方的监听(各调用方都是
 * btn_pick_photo 拍照、btn_take_photo 选相册), 取消直接关闭
 * (持有一个 PopupWindow 而不继承它: 编译所用的 android-all 里 PopupWindow 还有一个隐藏的
 * showAtLocation(IBinder, ...), 调用方传 findViewById(...) 时会有歧义)
 */
public class SelectPicPopupWindow {

    /**
     * Created once in the constructor; both public methods act on this same window.
     */
    private PopupWindow mPopupWindow;

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        View menuView = LayoutInflater.from(context).inflate(R.layout.widget_select_pic, null);
        menuView.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The last argument makes the popup focusable. setOutsideTouchable together with a
        // background drawable lets a touch outside the popup close it.
        mPopupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
