/*
 * Mutable holder that pairs a piece of text with the CharacterStyle to apply to it when building
 * styled text; the constructor sets both and each setter replaces one.
 */
package com.jalrevio.global.shaogood.entity;

import android.text.style.CharacterStyle;

/**
 * 用于构建局部文本
 */
public class PartTextSpanEntity {

	private String partText;

	private CharacterStyle partTextStyle;


	/**
	 * Neither argument is checked for null.
	 */
	public PartTextSpanEntity(String partText, CharacterStyle partTextStyle) {
		this.partText = partText;
		this.partTextStyle = partTextStyle;
	}


	public String getPartText() {
		return partText;
	}

	public CharacterStyle getPartTextStyle() {
		return partTextStyle;
	}



	public void setPartText(String partText) {
		this.partText = partText;
	}

	public void setPartTextStyle(CharacterStyle partTextStyle) {
		this.partTextStyle = partTextStyle;
	}
}
