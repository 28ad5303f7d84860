/*
 * Mutable holder that pairs a piece of text with a colour int and a click listener, for building
 * text where only that piece reacts to taps; the constructor sets all three and each setter
 * replaces one, so one instance can be reused.
 */
package com.jalrevio.global.shaogood.entity;

import android.view.View;

/**
 * 用于生成 局部点击事件文本
 */
public class PartTextClickEntity {

	/** 文本 */
	private String partText;
	/** 文本颜色 */
	private int partTextColor;
	/** 点击事件回调 */
	private View.OnClickListener onClickListener;


	/**
	 * No argument is checked, so a null text or listener is stored as given.
	 */
	public PartTextClickEntity(String partText, int partTextColor, View.OnClickListener onClickListener) {
		this.partText = partText;
		this.partTextColor = partTextColor;
		this.onClickListener = onClickListener;
	}



	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public String getPartText() {
		return partText;
	}

	public int getPartTextColor() {
		return partTextColor;
	}



	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void setPartText(String partText) {
		this.partText = partText;
	}

	public void setPartTextColor(int partTextColor) {
		this.partTextColor = partTextColor;
	}
}
