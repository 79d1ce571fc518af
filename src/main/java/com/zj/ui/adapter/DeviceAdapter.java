/*
 * Editable list of device entries; each row holds a code field, an address field and a delete
 * icon. Every ViewHolder owns two DeviceTextWatcher instances created in onCreateViewHolder.
 * onBindViewHolder points them at the row's current position, then fills the fields from the
 * TusnItems in mList. Typing writes back into that item and notifies the listener, while the
 * delete icon reports its row position to the same listener.
 */
package com.zj.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.model.bean.TusnItems;
import com.zj.youxms.R;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {

    /**
     * Kept by reference, so edits made through the watchers land in the list the caller passed in.
     */
    private List<TusnItems> mList;
    private OnItemEditTextChangedListener mListener;

    // 自定义接口
    public interface OnItemEditTextChangedListener {
        /**
         * Each callback runs after the item at that position has been updated, so the listener can
         * read the new text from the list.
         */
        void onEditTextAfterTextChangedCode(int position);
        void onEditTextAfterTextChangedAddr(int position);
        void onClickDelete(int position);
    }

    public DeviceAdapter(List<TusnItems> data, OnItemEditTextChangedListener listener) {
        mList = data;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Tells a watcher which TusnItems field it writes to.
     */
    private final int TYPE_CODE = 1;
    private final int TYPE_ADDR = 2;

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Watchers are repointed before setText below, because setText fires afterTextChanged;
        // otherwise the text would be written into the item the recycled row showed before.
        holder.watcherCode.updatePosition(position, TYPE_CODE);
        holder.watcherAddr.updatePosition(position, TYPE_ADDR);
        TusnItems item = mList.get(position);
        if (item != null) {
            holder.etCode.setText(item.tusn);
            holder.etAddr.setText(item.address);
        }

        // e.g. with 2 items, row 0's icon is selected and row 1's is not; with 3 or more items,
        // none is selected.
        if (position == 0 && mList.size() < 3) { // 第一项且少于3项时选中删除按钮，其他时候不选中
            holder.ivDelete.setSelected(true);
        } else {
            holder.ivDelete.setSelected(false);
        }
        // A new listener is set on each bind so the click reports the position from the current
        // binding.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickDelete(position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
        // Each field gets its own watcher instance so each keeps its own position and type.
        return new ViewHolder(view, new DeviceTextWatcher(), new DeviceTextWatcher());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.et_code)
        EditText etCode;
        @BindView(R.id.et_addr)
        EditText etAddr;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        /**
         * Kept on the holder so onBindViewHolder can retarget them without registering new
         * listeners.
         */
        private DeviceTextWatcher watcherCode;
        private DeviceTextWatcher watcherAddr;

        public ViewHolder(View itemView, DeviceTextWatcher watcherCode, DeviceTextWatcher watcherAddr) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.watcherCode = watcherCode;
            this.watcherAddr = watcherAddr;
            // Listeners are added once per holder; adding them in onBindViewHolder would stack
            // duplicates on recycled rows.
            etCode.addTextChangedListener(watcherCode);
            etAddr.addTextChangedListener(watcherAddr);
        }
    }

    private class DeviceTextWatcher implements TextWatcher {

        /**
         * Until updatePosition runs, type is 0, which matches neither type constant, so the
         * watcher writes nothing.
         */
        private int position;
        private int type; // 类型

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // The bounds check skips a position that no longer exists in the list, e.g. after the
            // caller has removed items.
            if (position >= 0 && position < mList.size()) {
                TusnItems item = mList.get(position);

                if (type == TYPE_CODE) {
                    item.tusn = s.toString();
                } else if (type == TYPE_ADDR) {
                    item.address = s.toString();
                }

                if (mListener != null) {
                    if (type == TYPE_CODE) {
                        mListener.onEditTextAfterTextChangedCode(position);
                    } else if (type == TYPE_ADDR) {
                        mListener.onEditTextAfterTextChangedAddr(position);
                    }
                }

            }
        }

        /**
         * Called from onBindViewHolder on every bind; type is TYPE_CODE or TYPE_ADDR.
         */
        public void updatePosition(int position, int type) {
            this.position = position;
            this.type = type;
        }
    }
}
