/*
 * bindKeys builds the fixed twelve-entry key list and gives a GridView an adapter that draws each
 * entry either as a text button or, for DELETE, as a delete image. It also forwards taps to the
 * listener. setKeys applies this to the view's own grid, while PasswordKeyboardView calls bindKeys
 * on its own grid directly.
 */
package com.rennelia.app.view.wxkeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.rennelia.app.databinding.ItemGridVirtualKeyboardBinding;
import com.rennelia.app.databinding.ViewVirtualKeyboardBinding;

import java.util.Arrays;
import java.util.List;

/**
 * Digit pad: 1-9, an optional ".", 0 and delete; each press goes to the host's OnKeyListener.
 */
public class VirtualKeyboardView extends RelativeLayout {
    /**
     * Sent for the delete key, and the press methods compare against it. It must therefore differ
     * from every digit and from ".".
     */
    public static final String DELETE = "del";
    private final ViewVirtualKeyboardBinding holder;

    public interface OnKeyListener {
        void onKey(String key);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = ViewVirtualKeyboardBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setKeys(boolean point, OnKeyListener listener) {
        bindKeys(holder.gvKeybord, point, listener);
    }

    static void bindKeys(GridView grid, boolean point, OnKeyListener listener) {
        // Position 9 holds either "." or an empty string. The empty entry still takes a cell, so 0
        // and delete keep their places.
        List<String> keys = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", point ? "." : "", "0", DELETE);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return keys.size();
            }

            @Override
            public Object getItem(int position) {
                return keys.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is bound again instead of inflating a new one.
                ItemGridVirtualKeyboardBinding item = convertView == null
                        ? ItemGridVirtualKeyboardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                        : ItemGridVirtualKeyboardBinding.bind(convertView);
                boolean delete = DELETE.equals(keys.get(position));
                item.btnKeys.setText(keys.get(position));
                // Each cell shows either the text button or the delete image, never both. The
                // blank key shows an empty button.
                item.btnKeys.setVisibility(delete ? GONE : VISIBLE);
                item.imgDelete.setVisibility(delete ? VISIBLE : GONE);
                return item.getRoot();
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Taps on the blank key are dropped, so the listener only receives digits, "." or
            // DELETE.
            if (!keys.get(position).isEmpty()) {
                listener.onKey(keys.get(position));
            }
        });
    }
}
