/*
 * Lists daily push messages and picks one of three layouts for each message from its image type.
 * getItemViewType returns the message's image type, and getItemLayoutId maps it to the text,
 * small-picture or big-picture layout. convert fills the time, title and summary for every row and
 * loads the picture only for the picture layouts.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.entity.MessageListEntity;

public class MsgPushDailyAdapter extends BaseRecyclerViewAdapter<MessageListEntity.DataBeanX.DataBean> {
    @Override protected void convert(BaseRecyclerViewHolder baseRecyclerViewHolder, final MessageListEntity.DataBeanX.DataBean item, final int position) {
        baseRecyclerViewHolder.getTextView(R.id.msg_time_tv).setText(item.getTiming());
        baseRecyclerViewHolder.getTextView(R.id.msg_title_tv).setText(item.getTitle());
        baseRecyclerViewHolder.getTextView(R.id.msg_body_tv).setText(item.getSummary());

        int itemViewType = getItemViewType(position);
        // Types other than 1 and 2 use the text-only layout, so no image is loaded.
        if (itemViewType == 1 || itemViewType == 2) {
            // The picture path is expanded with ApiUrlConfig.bmsUrl, not wwwUrl as on the
            // homepage.
            ImageLoader.displayPlain(baseRecyclerViewHolder.getImageView(R.id.msg_picture_img), ApiUrlConfig.bmsUrl(item.getImage()));
        }

        baseRecyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onItem(item, position, v.getId());
            }
        });
    }

    /**
     * Example: a message whose image type is 2 gets view type 2 and the big-picture layout, while
     * a type of 5 gets the text layout from the default case.
     */
    @Override public int getItemViewType(int position) {
        MessageListEntity.DataBeanX.DataBean dataBean = items.get(position);
        return dataBean.getImage_type();
    }

    @Override protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_push_daily_text;
            case 1:
                return R.layout.item_push_daily_small_picture;
            case 2:
                return R.layout.item_push_daily_big_picture;
            default:
                return R.layout.item_push_daily_text;
        }
    }
}
