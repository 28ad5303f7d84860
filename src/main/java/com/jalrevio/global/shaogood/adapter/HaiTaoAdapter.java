/*
 * Shows notice entries as text-only, small-picture or big-picture rows. The layout is chosen from
 * each entry's pic type code, and a picture is loaded only for the two picture layouts.
 */
package com.jalrevio.global.shaogood.adapter;

import android.text.TextUtils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.NoticeEntity;
import com.jalrevio.global.shaogood.util.ImageLoader;

public class HaiTaoAdapter extends BaseRecyclerViewAdapter<NoticeEntity.DataBean> {
    @Override
    protected void convert(BaseRecyclerViewHolder holder, final NoticeEntity.DataBean item, final int position) {
        // The "00:00:00" time part is removed and the rest is trimmed, leaving just the date. An
        // empty date leaves the text view untouched.
        if (!TextUtils.isEmpty(item.getW_date())) {
            holder.getTextView(R.id.msg_time_tv).setText(item.getW_date().replace("00:00:00", "").trim());
        }
        holder.getTextView(R.id.msg_title_tv).setText(item.getW_title());
        holder.getTextView(R.id.msg_body_tv).setText(item.getW_smalltitle());
        // Types 1 and 2 are the picture layouts; type 0 loads no picture.
        if (getItemViewType(position) == 1 || getItemViewType(position) == 2) {
            ImageLoader.displayPlain(holder.getImageView(R.id.msg_picture_img), item.getPic());
        }
        holder.itemView.setOnClickListener(view -> listener.onItem(item, position, view.getId()));
    }

    @Override
    public int getItemViewType(int position) {
        //pic_type 为空或其他（不包含 n s b ）类型，只显示文字 n文本 s小图 b大图
        if (!TextUtils.isEmpty(getItem(position).getPic_type())) {
            // Matching is exact and case-sensitive, and any code other than the three falls
            // through to 0, the text layout.
            switch (getItem(position).getPic_type()) {
                case "n":
                    return 0;
                case "s":
                    return 1;
                case "b":
                    return 2;
            }
        }
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_push_daily_text;
            case 1:
                return R.layout.item_push_daily_small_picture;
            case 2:
                return R.layout.item_push_daily_big_picture;
        }
        return R.layout.item_push_daily_text;
    }
}
