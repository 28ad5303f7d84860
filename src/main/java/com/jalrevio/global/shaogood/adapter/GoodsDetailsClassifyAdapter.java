/*
 * Renders a breadcrumb-style row of goods categories. Every entry except the last gets a trailing
 * arrow and grey text; the last gets no icon and dark text. A tap on any entry goes to the base
 * adapter's listener.
 */
package com.jalrevio.global.shaogood.adapter;

import android.graphics.drawable.Drawable;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.GoodsDetailsEntity;

/**
 * @描述:竞拍详情分类Adapter
 */
public class GoodsDetailsClassifyAdapter extends BaseRecyclerViewAdapter<GoodsDetailsEntity.ClassifyListEntity> {


    @Override
    protected void convert(BaseRecyclerViewHolder holder, final GoodsDetailsEntity.ClassifyListEntity item, final int position) {
        holder.getTextView(R.id.tv_classify).setText(item.getName());
        if (position == items.size() - 1) {        //如果是最后一条数据
            // Drawables are cleared explicitly because a recycled row may still carry the arrow
            // from an earlier position.
            holder.getTextView(R.id.tv_classify).setCompoundDrawables(null, null, null, null);
            holder.getTextView(R.id.tv_classify).setTextColor(holder.itemView.getResources().getColor(R.color.color_333333));
        } else {
            Drawable drawable = holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_img_classification_right);
            // setCompoundDrawables draws a drawable only within the bounds it already has, so the
            // bounds are set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.getTextView(R.id.tv_classify).setCompoundDrawables(null, null, drawable, null);
            holder.getTextView(R.id.tv_classify).setTextColor(holder.itemView.getResources().getColor(R.color.color_999999));
        }
        holder.itemView.setOnClickListener(view -> listener.onItem(item, position, view.getId()));
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_goods_details_classify;
    }
}
