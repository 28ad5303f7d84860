/*
 * Binds collected sellers: each row shows the seller name and a fixed placeholder image, and a tap
 * anywhere on the row reports the seller to the adapter's listener.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.CheckBaseAdapter;
import com.jalrevio.global.shaogood.entity.CollectListEntity;
import com.jalrevio.global.shaogood.util.ImageLoader;

public class CollectBusinessAdapter extends CheckBaseAdapter<CollectListEntity.DataBean.SalerBean> {

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_collect_business;
    }

    @Override
    protected void convertChecked(BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder, boolean checked, CollectListEntity.DataBean.SalerBean o, int position) {
        holder.getTextView(R.id.business_name).setText(o.getW_saler());
        // The image is always the loading placeholder resource, whatever the item holds.
        ImageLoader.displayResource(holder.getImageView(R.id.business_img), R.drawable.ic_img_loading_placeholder);
        // Reports the position captured at bind time together with the row view's id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItem(o, position, v.getId());
            }
        });

    }
}
