/*
 * Holds one row of the classify selection list: a name, an ID, a selected flag and a row type
 * taken from the three constants.
 */
package com.jalrevio.global.shaogood.entity;

/**
 * 选择分类 List Item
 */

public class SelectClassifyListEntity {
    /**
     * These three values are the only ones itemType is meant to take. A new entity starts as
     * SECOND_ITEM unless setItemType changes it.
     */
    public static final int TOP_ITEM = 0;
    public static final int MAIN_ITEM = 1;
    public static final int SECOND_ITEM = 2;
    private boolean select;
    private int itemType = SECOND_ITEM;
    private String classifyName;
    private String classifyID;

    public SelectClassifyListEntity() {
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getClassifyID() {
        return classifyID;
    }

    public void setClassifyID(String classifyID) {
        this.classifyID = classifyID;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Builds a separate instance with the same four values, so toggling select on the copy leaves
     * the source row unchanged. A null argument throws NullPointerException.
     */
    public static SelectClassifyListEntity newEntity(SelectClassifyListEntity entity){
        SelectClassifyListEntity classifyListEntity = new SelectClassifyListEntity();
        classifyListEntity.setSelect(entity.isSelect());
        classifyListEntity.setItemType(entity.getItemType());
        classifyListEntity.setClassifyName(entity.getClassifyName());
        classifyListEntity.setClassifyID(entity.getClassifyID());
        return classifyListEntity;
    }
}
