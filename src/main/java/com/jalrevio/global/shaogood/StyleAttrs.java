package com.jalrevio.global.shaogood;

/**
 * The attribute sets that ShaogoodToolbar and TitleTextView read by index, served from the
 * declare-styleables in res/values/attrs.xml.
 */
public final class StyleAttrs {

    public static final class ShaogoodToolbarStyleable {
        public static final int[] ShaogoodToolbar = R.styleable.ShaogoodToolbar;
    }

    public static final class Styleable {
        public static final int[] TitleTextView = R.styleable.TitleTextView;
    }
}
