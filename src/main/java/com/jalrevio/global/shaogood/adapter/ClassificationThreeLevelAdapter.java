/*
 * Lists third-level categories, SonCategoryBean records nested under the second-level data, in a
 * vlayout section. Each row shows an image and the w_name_tw name, and a tap reports the record,
 * its bound position and the view id to the listener.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.entity.ClassBCEntity;

public class ClassificationThreeLevelAdapter extends BaseVLayoutAdapter<ClassBCEntity.DataBean.SonCategoryBean> {

    public ClassificationThreeLevelAdapter(LayoutHelper layoutHelper, int count) {
        super(layoutHelper, count);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_classitication_three_level;
    }

    @Override
    protected void convert(BaseVLayoutViewHolder helper, final ClassBCEntity.DataBean.SonCategoryBean item, final int position) {
        // w_imgadd is passed through ApiUrlConfig.wwwUrl before loading, whereas the other
        // adapters here hand their image fields straight to ImageLoader.
        ImageLoader.displayPlain(helper.getImageView(R.id.img), ApiUrlConfig.wwwUrl(item.getW_imgadd()));
        helper.getTextView(R.id.name).setText(item.getW_name_tw());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItem(item, position, view.getId());
            }
        });
    }

}
