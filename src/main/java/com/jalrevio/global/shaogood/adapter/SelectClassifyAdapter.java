/*
 * Keeps a RecyclerView list of classification entries at three levels, where item type 0 is the
 * "all" entry, 1 is a main category and 2 is a second-level category, and each level gets its own
 * layout. addAllItem appends the "all" entry, and addMainItem inserts a selected main entry ahead
 * of the second-level rows. removeSecondItems drops every type-2 row. Tapping a selected row
 * deselects it and cuts off everything after it. Tapping an unselected row hands it to the
 * inherited listener, and getSelectedEntity reports the current choice.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.SelectClassifyListEntity;

public class SelectClassifyAdapter extends BaseRecyclerViewAdapter<SelectClassifyListEntity> {

    /**
     * Appends to the end of whatever the list already holds, so the "all" entry is first only if
     * this runs on an empty list.
     */
    public void addAllItem() {
        SelectClassifyListEntity entity = new SelectClassifyListEntity();
        entity.setItemType(0);
        entity.setClassifyName(ShaogoodApplication.getAppContext().getString(R.string.all));

        items.add(entity);

        notifyDataSetChanged();
    }

    public void addMainItem(SelectClassifyListEntity entity) {
        //找到第二等级类别的位置
        int position = -1;

        // One pass clears every entry's selection and records the index of the first type-2 entry,
        // so the new entity is the only selected one. For example, [all, main, second, second]
        // gives position 2.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == 2&&position==-1){
                position=i;
            }
            items.get(i).setSelect(false);
        }

        //没有第二等级类别时，插在“全部”之后
        if (position==-1){
            // Index 1 needs at least one entry already present, or add throws
            // IndexOutOfBoundsException. With [all, main] the new main entry lands before the old
            // one.
            position=1;
        }

        entity.setItemType(1);
        entity.setSelect(true);
        items.add(position,entity);

        notifyDataSetChanged();
    }

    /**
     * Other entries keep their flags, so several can be selected at once, and getSelectedEntity
     * then returns the earliest.
     */
    public void selectItem(int position){
        items.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    public void removeItemsAfter(int position) {
        // Keeps entries 0..position. For example, with 5 items and position 1, max is 3, the range
        // 2..4 is reported, and entries are removed until the size is 2.
        int max = getItemCount() - 1 - position;

        notifyItemRangeRemoved(position + 1, max);

        while (items.size() > position + 1)
            items.remove(position + 1);
    }

    public void removeSecondItems() {
        int position=-1, removed=0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == 2){
                if (position==-1){
                    position=i;
                }
                items.remove(i);
                removed++;
                // Re-examines the same index, because the next entry shifted into it; without
                // this, adjacent type-2 entries would be skipped.
                i--;
            }
        }
        // A removal notice is sent only when the first removed entry was after index 0.
        if (position>0)
            notifyItemRangeRemoved(position, removed);
    }


    /**
     * Returns the first entry flagged as selected, or null if none is.
     */
    public SelectClassifyListEntity getSelectedEntity(){
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelect()){
                return items.get(i);
            }
        }
        return null;
    }

    @Override
    protected void convert(final BaseRecyclerViewHolder holder, final SelectClassifyListEntity entity, final int position) {
        holder.getTextView(R.id.name).setText(entity.getClassifyName());
        holder.getTextView(R.id.name).setSelected(entity.isSelect());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the TextView's selected state, which was set from entity.isSelect() when
                // the row was bound.
                if (holder.getTextView(R.id.name).isSelected()){
                    holder.getTextView(R.id.name).setSelected(false);
                    entity.setSelect(false);

                    // position is the value captured when this row was bound.
                    removeItemsAfter(position);

                }else {
                    // The item type tells the listener which level was tapped.
                    listener.onItem(entity, position,items.get(position).getItemType());
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The item type doubles as the view type, which getItemLayoutId maps to a layout.
        return items.get(position).getItemType();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_select_classify_top;
            case 1:
                return R.layout.item_select_classify_main;
            case 2:
                return R.layout.item_select_classify_second;
            default:
                // Any type other than 0, 1 or 2 falls back to the second-level layout.
                return R.layout.item_select_classify_second;
        }
    }
}
