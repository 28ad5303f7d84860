/*
 * Collects the details of one item: names, seller fields, price and bid counts, images, content
 * blocks, classify entries and end-time data. Nearly every accessor is a plain get or set;
 * setPrice alone transforms its input, through MoneyUtils. The nested GoodsContent and
 * ClassifyListEntity classes are the element types of contentList and classifyList. Counts such as
 * bids, bidder and quantity are kept as Strings, so callers must parse them before any arithmetic.
 */
package com.jalrevio.global.shaogood.entity;

import com.jalrevio.global.shaogood.money.MoneyUtils;

import java.util.List;

public class GoodsDetailsEntity {

    private String msg;
    private String code;
    private String sellerPercentage;
    private String bidder;
    private String bids;
    private String quantity;
    private String price;
    private String goodsCurrency;
    private String minOffer;
    private String goodsNameStr;
    private String sellerImgUrl;
    private String sellerNameStr;
    private String sellerUpStr;
    private String sellerDownStr;
    private String sellerALl;
    private String goodsId;
    /**
     * The booleans isReturnGoods, isEnd and isExtend have is-prefixed field names, so their bean
     * property names are returnGoods, end and extend; all start false.
     */
    private boolean isReturnGoods;
    private String goodsSituation;
    private String goodsShopSource;
    private boolean isEnd;
    private boolean isExtend;
    /**
     * images is a list, while thumbnailImages and pictureImages are single Strings; the class does
     * not keep them in step.
     */
    private List<String> images;
    private String thumbnailImages;
    private String pictureImages;
    private List<GoodsContent> contentList;
    private String originalPageLink;//原链接
    private String taxRate;//高基关税率
    /**
     * endTimeNotText, endTime and endTimeStamp are set separately; nothing here derives one from
     * another, so a caller that updates one must update the others itself.
     */
    private String endTimeNotText;
    private List<ClassifyListEntity> classifyList;
    private String categoryId;
    private String bidorbuy;
    private String endTime;
    private String footprintSituation;
    /**
     * The field name is capitalized, but its accessors are getCategoryIdPath and
     * setCategoryIdPath, so bean tools name the property categoryIdPath while field-based tools
     * see CategoryIdPath.
     */
    private String CategoryIdPath;
    /**
     * A long primitive, so an unset value reads 0 rather than null.
     */
    private long endTimeStamp;//结束时间时间戳

    //宝贝分类
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<ClassifyListEntity> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<ClassifyListEntity> classifyList) {
        this.classifyList = classifyList;
    }

    public String getFootprintSituation() {
        return footprintSituation;
    }

    public void setFootprintSituation(String footprintSituation) {
        this.footprintSituation = footprintSituation;
    }

    public String getThumbnailImages() {
        return thumbnailImages;
    }

    public void setThumbnailImages(String thumbnailImages) {
        this.thumbnailImages = thumbnailImages;
    }

    public String getPictureImages() {
        return pictureImages;
    }

    public void setPictureImages(String pictureImages) {
        this.pictureImages = pictureImages;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCategoryIdPath() {
        return CategoryIdPath;
    }

    /**
     * The parameter categoryIdPath and the field CategoryIdPath differ in case, which Java treats
     * as different names, so the this. prefix is optional here.
     */
    public void setCategoryIdPath(String categoryIdPath) {
        this.CategoryIdPath = categoryIdPath;
    }

    public String getEndTimeNotText() {
        return endTimeNotText;
    }

    public void setEndTimeNotText(String endTimeNotText) {
        this.endTimeNotText = endTimeNotText;
    }

    public String getBidorbuy() {
        return bidorbuy;
    }

    public void setBidorbuy(String bidorbuy) {
        this.bidorbuy = bidorbuy;
    }

    public String getSellerPercentage() {
        return sellerPercentage;
    }

    public void setSellerPercentage(String sellerPercentage) {
        this.sellerPercentage = sellerPercentage;
    }

    public String getOriginalPageLink() {
        return originalPageLink;
    }

    public void setOriginalPageLink(String originalPageLink) {
        this.originalPageLink = originalPageLink;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Returns 0 if setEndTimeStamp was never called, so a 0 here may mean the value is unset.
     */
    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    /**
     * Returns the stored list itself; it is null until setContentList runs.
     */
    public List<GoodsContent> getContentList() {
        return contentList;
    }

    public void setContentList(List<GoodsContent> contentList) {
        this.contentList = contentList;
    }

    public String getGoodsCurrency() {
        return goodsCurrency;
    }

    public void setGoodsCurrency(String goodsCurrency) {
        this.goodsCurrency = goodsCurrency;
    }

    public String getPrice() {
        return price;
    }

    /**
     * The value is passed through MoneyUtils.toPlainString, so getPrice returns the converted
     * text rather than the argument. minOffer and the other amounts skip this conversion.
     */
    public void setPrice(String price) {
        this.price = MoneyUtils.toPlainString(price);
    }

    public String getMinOffer() {
        return minOffer;
    }

    public void setMinOffer(String minOffer) {
        this.minOffer = minOffer;
    }

    public String getBids() {
        return bids;
    }

    /**
     * bids and bidder are separate Strings; nothing checks them against each other or against
     * quantity.
     */
    public void setBids(String bids) {
        this.bids = bids;
    }

    public String getBidder() {
        return bidder;
    }

    public void setBidder(String bidder) {
        this.bidder = bidder;
    }

    /**
     * Returns the live list, so adding an image through it changes this object.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getGoodsNameStr() {
        return goodsNameStr;
    }

    public void setGoodsNameStr(String goodsNameStr) {
        this.goodsNameStr = goodsNameStr;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSellerImgUrl() {
        return sellerImgUrl;
    }

    public void setSellerImgUrl(String sellerImgUrl) {
        this.sellerImgUrl = sellerImgUrl;
    }

    public String getSellerNameStr() {
        return sellerNameStr;
    }

    public void setSellerNameStr(String sellerNameStr) {
        this.sellerNameStr = sellerNameStr;
    }

    public String getSellerUpStr() {
        return sellerUpStr;
    }

    public void setSellerUpStr(String sellerUpStr) {
        this.sellerUpStr = sellerUpStr;
    }

    public String getSellerDownStr() {
        return sellerDownStr;
    }

    public void setSellerDownStr(String sellerDownStr) {
        this.sellerDownStr = sellerDownStr;
    }

    public String getSellerALl() {
        return sellerALl;
    }

    public void setSellerALl(String sellerALl) {
        this.sellerALl = sellerALl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public boolean isReturnGoods() {
        return isReturnGoods;
    }

    public void setReturnGoods(boolean returnGoods) {
        isReturnGoods = returnGoods;
    }

    public String getGoodsSituation() {
        return goodsSituation;
    }

    public void setGoodsSituation(String goodsSituation) {
        this.goodsSituation = goodsSituation;
    }

    public String getGoodsShopSource() {
        return goodsShopSource;
    }

    public void setGoodsShopSource(String goodsShopSource) {
        this.goodsShopSource = goodsShopSource;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    /**
     * Declares only a two-argument constructor, so Java adds no no-argument one. Every
     * GoodsContent must be built with its content and height, and tools that need an empty
     * constructor cannot create one.
     */
    public static class GoodsContent {
        public GoodsContent(String content, int height) {
            this.content = content;
            this.height = height;
        }

        private String content;
        /**
         * An int with no range check; a negative value passed to the constructor or to setHeight
         * is kept.
         */
        private int height;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Element type of classifyList; unlike GoodsContent, it has the implicit no-argument
     * constructor and starts with both fields null.
     */
    public static class ClassifyListEntity {
        private String name;
        private String classifyID;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getClassifyID() {
            return classifyID;
        }

        public void setClassifyID(String classifyID) {
            this.classifyID = classifyID;
        }
    }
}
