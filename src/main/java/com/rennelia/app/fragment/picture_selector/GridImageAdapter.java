/*
 * Positions below list.size() are pictures, and the position equal to list.size() is the add cell,
 * which getItemCount includes only while editing is on and fewer than selectMax images are held.
 * Binding loads each picture's url through GlideUtils and wires three callbacks: the add cell
 * calls the constructor's listener, a picture calls the item listener, and its delete button
 * removes the entry in place. The list field keeps the reference given to setList, so a delete
 * here also changes the caller's list, and setList itself triggers no redraw.
 */
package com.rennelia.app.fragment.picture_selector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.bean.UploadBean;
import com.rennelia.app.databinding.GvFilterImageBinding;
import com.rennelia.app.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid: the images of the list, then, while editable and below selectMax, an add cell.
 * Deleting removes the image from the list and reports its url.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;
    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<UploadBean> list = new ArrayList<>();
    /**
     * Defaults allow up to 9 images with editing on until the setters change them.
     */
    private int selectMax = 9;
    private boolean canEdit = true;
    private OnItemClickListener mItemClickListener;
    private OnDeleteClickListener mDeleteClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setList(List<UploadBean> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mDeleteClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9: 4 images give 5 cells, 9 images give 9 cells and no add cell; with
        // canEdit false the count is list.size().
        return canEdit && list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last image can be the add cell, and it is reached only
        // when getItemCount counted it.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(GvFilterImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        GvFilterImageBinding holder = viewHolder.binding;
        // Holders are recycled between both types, so each bind resets visibility and click
        // listeners instead of relying on a previous bind.
        holder.tvDuration.setVisibility(View.GONE);
        if (getItemViewType(position) == TYPE_ADD) {
            holder.fiv.setImageResource(R.drawable.icon_upload);
            holder.llDel.setVisibility(View.INVISIBLE);
            // The constructor's listener is called without a null check, so it has to be non-null.
            holder.fiv.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        holder.llDel.setVisibility(canEdit ? View.VISIBLE : View.INVISIBLE);
        GlideUtils.loadImage(context, list.get(position).getUrl(), holder.fiv);
        holder.fiv.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The position is read at click time rather than captured at bind time, so it
                // stays right after earlier images were deleted.
                mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
            }
        });
        holder.llDel.setOnClickListener(v -> {
            int index = viewHolder.getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to a current item, for example during
            // its own removal; the tap is then ignored.
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            String url = list.remove(index).getUrl();
            notifyItemRemoved(index);
            // Example with selectMax 9: deleting from 9 images leaves 8, equal to selectMax - 1,
            // so the add cell reappears at position 8.
            if (list.size() == selectMax - 1) {
                // The add cell was hidden by the full list and comes back at the end.
                notifyItemInserted(list.size());
            }
            // Marks the cells from the removed index onward as changed so they are bound again
            // with their new positions.
            notifyItemRangeChanged(index, getItemCount());
            if (mDeleteClickListener != null) {
                // The url is reported after the list and the grid are updated, so the listener
                // already sees the list without the deleted image.
                mDeleteClickListener.onDelete(url);
            }
        });
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnDeleteClickListener {
        void onDelete(String url);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final GvFilterImageBinding binding;

        ViewHolder(GvFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
