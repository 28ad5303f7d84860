/*
 * Holds one delivery choice: an address bean, a mode key, a selected position, three boolean
 * options and a list of option items. Each field is set and read on its own with no cross-checks,
 * so, for example, clearing packaging leaves packingItems as it was.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

public class DeliverAddressEntity {

    private AddressEntity.DataBean addressBean;//地址model

    private String modeKey;

    /**
     * The explicit 0 and false initializers here and below match the Java defaults, so they change
     * nothing.
     */
    private int selectionPos = 0;//选择方式pos

    private boolean insurance = false;//保险费
    private boolean addMaterials = false;//加固材料费用
    private boolean packaging = false;//防震包装
    /**
     * Null until setPackingItems is called, unlike the flags above, which start false.
     */
    private List<OptionEntity> packingItems;//防震包装关键词

    //收货人信息
    public AddressEntity.DataBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressEntity.DataBean addressBean) {
        this.addressBean = addressBean;
    }

    //方式标志
    public String getModeKey() {
        return modeKey;
    }

    public void setModeKey(String modeKey) {
        this.modeKey = modeKey;
    }

    //选择配送方式pos
    public int getSelectionPos() {
        return selectionPos;
    }

    /**
     * No range check: a negative or too-large position is stored as given, so code that indexes
     * with it must check bounds.
     */
    public void setSelectionPos(int selectionPos) {
        this.selectionPos = selectionPos;
    }

    //保险费
    public boolean isInsurance() {
        return insurance;
    }

    public void setInsurance(boolean insurance) {
        this.insurance = insurance;
    }

    //加固材料费
    public boolean isAddMaterials() {
        return addMaterials;
    }

    public void setAddMaterials(boolean addMaterials) {
        this.addMaterials = addMaterials;
    }

    //防震包装
    public boolean isPackaging() {
        return packaging;
    }

    public void setPackaging(boolean packaging) {
        this.packaging = packaging;
    }

    //防震包装关键词
    public List<OptionEntity> getPackingItems() {
        return packingItems;
    }

    public void setPackingItems(List<OptionEntity> packingItems) {
        this.packingItems = packingItems;
    }


}
