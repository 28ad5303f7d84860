/*
 * Shows a grid of interest categories that the user can select and deselect. toggleItem flips one
 * entry, compares the resulting selection against the full id list given by setAllIds, reports the
 * outcome to the selection callback and redraws that cell. getSelectedIds builds the comma-joined
 * id string used in that comparison. setAllIds and setSelectionListener must both be called before
 * the first toggle.
 */
package com.jalrevio.global.shaogood.adapter;

import android.text.TextUtils;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.entity.InterestedEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InterestedClassificationAdapter extends BaseRecyclerViewAdapter<InterestedEntity.DataBean.InterestBean> {
    /**
     * Ids the selection is compared against; membership is checked with contains, so order does
     * not matter.
     */
    private List<String> allIds;
    private ValueCallback<Boolean> selectionListener;

    public void setAllIds(List<String> allIds) {
        this.allIds = allIds;
    }

    /**
     * Example with allIds [1,2,3]: selecting 1 and 2 reports true (2 of 3), selecting all three
     * reports false, and clearing every selection also reports false.
     */
    public void toggleItem(int position) {
        items.get(position).setSelect(!items.get(position).isSelect());
        // true when a non-empty selection differs from allIds
        boolean selectionDiffers = true;
        if (!TextUtils.isEmpty(getSelectedIds())) {
            String[] split = getSelectedIds().split(",");
            List<String> strings = new ArrayList<>(Arrays.asList(split));
            if (strings.size() != 0) {
                // Only a selection of the same size can match, and then a single id missing from
                // allIds is enough to report a difference.
                if (strings.size() == allIds.size()) {
                    selectionDiffers = false;
                    for (int i = 0; i < strings.size(); i++) {
                        if (!allIds.contains(strings.get(i))) {
                            selectionDiffers = true;
                            break;
                        }
                    }
                }
            } else {
                selectionDiffers = false;
            }
        } else {
            selectionDiffers = false;
        }

        selectionListener.onValue(selectionDiffers);
        notifyItemChanged(position);
    }

    /**
     * Joins the ids of selected items in list order; for example, with items 4 and 7 selected the
     * result is "4,7", and with nothing selected it is empty.
     */
    public String getSelectedIds() {
        StringBuilder stringBuilder = new StringBuilder();

        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).isSelect()) {
                // A comma goes before every id except the first, so the string has no leading or
                // trailing separator.
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(items.get(index).getId());
            }
        }

        return stringBuilder.toString();
    }

    public void setSelectionListener(ValueCallback<Boolean> selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    protected void convert(BaseRecyclerViewHolder baseRecyclerViewHolder, final InterestedEntity.DataBean.InterestBean item, final int position) {
        //是否选中遮罩
        baseRecyclerViewHolder.getImageView(R.id.mask).setVisibility(items.get(position).isSelect() ? View.VISIBLE : View.GONE);

        ImageLoader.displayPlain(baseRecyclerViewHolder.getImageView(R.id.img), ApiUrlConfig.wwwUrl(item.getSrc()));
        baseRecyclerViewHolder.getTextView(R.id.tv).setText(item.getName());

        baseRecyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third argument is the clicked view's id; convert does not toggle the
                // selection itself, and the listener can call toggleItem with this position.
                listener.onItem(item, position, v.getId());
            }
        });
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_interested_classification;
    }

}
