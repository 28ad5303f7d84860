/*
 * A compound view that inflates a title and body text layout into itself and styles both text
 * views from XML attributes. Constructors given an attribute set call initViews, which reads a
 * single TypedArray. It styles the title and can pin the title's end to a percentage guideline. It
 * then styles the body, sets its gravity and can add a trailing arrow. Last, it adds the inflated
 * view and recycles the array. The one-argument constructor skips initViews, so both fields stay
 * null and the public setters do nothing.
 */
package com.jalrevio.global.shaogood.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrevio.global.shaogood.R;

public class TitleTextView extends ConstraintLayout {
    private TextView titleView;
    private TextView bodyView;

    /**
     * No layout is inflated here, so a view built this way in code shows no children.
     */
    public TitleTextView(Context context) {
        super(context);
    }

    public TitleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    public TitleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Inflated with attachToRoot false, so the view is attached by addView only after every
        // attribute has been applied.
        View view = LayoutInflater.from(context).inflate(R.layout.view_title_text, this, false);
        titleView = view.findViewById(R.id.title);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleTextView);
        //标题
        titleView.setText(typedArray.getString(R.styleable.TitleTextView_tt_r_title_text));
        // Without the attribute, the colour falls back to the color_333333 resource, not to the
        // colour set in the inflated layout.
        titleView.setTextColor(typedArray.getColor(R.styleable.TitleTextView_tt_s_title_text_color, getResources().getColor(R.color.color_333333)));
        // Each side falls back to the padding already on the inflated view, so only the sides set
        // in XML change.
        titleView.setPadding(
                typedArray.getDimensionPixelSize(R.styleable.TitleTextView_tt_p_title_padding_start, titleView.getPaddingStart()),
                typedArray.getDimensionPixelSize(R.styleable.TitleTextView_tt_q_title_padding_top, titleView.getPaddingTop()),
                typedArray.getDimensionPixelSize(R.styleable.TitleTextView_tt_o_title_padding_end, titleView.getPaddingEnd()),
                typedArray.getDimensionPixelSize(R.styleable.TitleTextView_tt_n_title_padding_bottom, titleView.getPaddingBottom()));
        titleView.setBackgroundResource(typedArray.getResourceId(R.styleable.TitleTextView_tt_m_title_background, android.R.color.transparent));
        // The unit is pixels, matching getDimension, which already returns pixels, so the size is
        // not scaled twice.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.TitleTextView_tt_t_title_text_size, titleView.getTextSize()));
        // The value 0 gives normal, 1 bold and 2 italic. Any other value keeps the layout's
        // typeface. Because the default is 0, an unset attribute still forces normal.
        switch (typedArray.getInteger(R.styleable.TitleTextView_tt_a_title_typeface, 0)) {
            case 0:
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                break;
            case 1:
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
        }
        //按比例限制标题宽度
        float guidelinePercent = typedArray.getFloat(R.styleable.TitleTextView_tt_u_title_width_percent, 0);
        // A value of 0, the default, leaves the title's layout untouched. With 0.3, for example,
        // the guideline moves to 30% of the width, and the title stretches from the parent start
        // to that guideline.
        if (guidelinePercent != 0) {
            Guideline start_guide = view.findViewById(R.id.guideline);
            start_guide.setGuidelinePercent(guidelinePercent);
            // The cast resolves to ConstraintLayout.LayoutParams, so the title's parent in the
            // inflated layout must be a ConstraintLayout.
            LayoutParams layoutParams = (LayoutParams) titleView.getLayoutParams();
            layoutParams.width = LayoutParams.MATCH_CONSTRAINT;
            layoutParams.endToStart = R.id.guideline;
            layoutParams.startToStart = LayoutParams.PARENT_ID;
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
            // The params are set again so the changed constraints take effect in the next layout
            // pass.
            titleView.setLayoutParams(layoutParams);
        }
        //正文
        bodyView = view.findViewById(R.id.body);
        bodyView.setText(typedArray.getString(R.styleable.TitleTextView_tt_f_body_text));
        bodyView.setTextColor(typedArray.getColor(R.styleable.TitleTextView_tt_g_body_text_color, getResources().getColor(R.color.color_333333)));
        bodyView.setPadding(
                typedArray.getDimensionPixelSize(R.styleable.TitleTextView_tt_d_body_padding_start, bodyView.getPaddingStart()),
                typedArray.getDimensionPixelSize(R.styleable.TitleTextView_tt_e_body_padding_top, bodyView.getPaddingTop()),
                typedArray.getDimensionPixelSize(R.styleable.TitleTextView_tt_k_body_padding_end, bodyView.getPaddingEnd()),
                typedArray.getDimensionPixelSize(R.styleable.TitleTextView_tt_c_body_padding_bottom, bodyView.getPaddingBottom()));
        bodyView.setBackgroundResource(typedArray.getResourceId(R.styleable.TitleTextView_tt_b_body_background, android.R.color.transparent));
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.TitleTextView_tt_i_body_text_size, bodyView.getTextSize()));
        switch (typedArray.getInteger(R.styleable.TitleTextView_tt_j_body_typeface, 0)) {
            case 0:
                bodyView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                break;
            case 1:
                bodyView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                bodyView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
        }
        // The value 0 aligns text to the start and 1 to the end, both centred vertically. Other
        // values keep the layout's gravity.
        switch (typedArray.getInteger(R.styleable.TitleTextView_tt_h_body_gravity, 0)) {
            case 0:
                bodyView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case 1:
                bodyView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
        }
        // The arrow appears only for the VISIBLE value. The default is GONE, and INVISIBLE also
        // leaves the arrow out.
        if (typedArray.getInteger(R.styleable.TitleTextView_tt_l_arrow_visibility, View.GONE) == View.VISIBLE) {
            final Drawable drawable = getResources().getDrawable(R.drawable.ic_img_classification_right);
            // setCompoundDrawables draws nothing for a drawable without bounds, so its minimum
            // size is set first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bodyView.setCompoundDrawables(null, null, drawable, null);
        }
        addView(view);
        // Recycled only after the last attribute read, since the array must not be used
        // afterwards.
        typedArray.recycle();
    }

    /**
     * The null check covers views made with the one-argument constructor.
     */
    public void setBodyText(String text) {
        if (bodyView != null) {
            bodyView.setText(text);
        }
    }

    public void setBodyText(@StringRes int textId) {
        if (bodyView != null) {
            bodyView.setText(textId);
        }
    }

    public void setTitleText(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }
}
