/*
 * Builds a toolbar from one inflated layout whose optional parts (return, close, refresh, icon,
 * title, menu, message) sit in ViewStubs. initViews reads the ShaogoodToolbar styled attributes
 * once and inflates only the stubs they ask for. It then sizes the root to the title bar height
 * and pads its top by the status bar height. One click listener is shared by every part that
 * exists. Parts that were never inflated stay null, and the setters either skip them or, for the
 * title, inflate it on demand.
 */
package com.jalrevio.global.shaogood.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.UiUtils;

/**
 * Customized toolbar.
 */

public class ShaogoodToolbar extends ConstraintLayout {
    /**
     * Kept after construction so createTitleView can still find the title stub.
     */
    private View rootView;
    /**
     * Each part field stays null unless its stub was inflated in initViews, or for titleView,
     * later in createTitleView.
     */
    private ImageView returnImg;
    private ImageView refreshImg;
    private ImageView closeImg;
    private ImageView iconImg;
    private ImageView messageImg;
    private TextView menuView;
    private TextView titleView;
    /**
     * Remembered so a title created later by createTitleView gets the same listener.
     */
    private OnClickListener clickListener;

    /**
     * This constructor inflates only the root, so every optional part field stays null.
     */
    public ShaogoodToolbar(Context context) {
        super(context);
        initViews(context, null);
    }

    public ShaogoodToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ShaogoodToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attributeSet){
        // Every attribute must be read before recycle() at the end; the array is unusable after
        // that.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ShaogoodToolbar);
        // Inflated with attachToRoot false, so its layout params can be replaced before addView.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_toolbar,this,false);

        // Every visibility attribute defaults to GONE when absent, so a part appears only when it is
        // set to VISIBLE. For refresh, title, menu and message, a drawable or text attribute is also
        // enough.
        if (typedArray.getInteger(R.styleable.ShaogoodToolbar_tb_return_visibility,View.GONE)==View.VISIBLE){
            // Inflating a stub puts its layout in the stub's place. Several stub layouts use the
            // same inner id toolbar_img, so the inner view takes the stub's id instead, which lets
            // a shared click listener tell the parts apart by getId().
            returnImg = (ImageView) ((ViewStub) rootView.findViewById(R.id.toolbar_return)).inflate().findViewById(R.id.toolbar_img);
            returnImg.setId(R.id.toolbar_return);
            returnImg.setImageResource(R.drawable.ic_img_return);
            // The margin-vertical boolean chooses vertical margins instead of the inside scale type and
            // right padding.
            if (typedArray.getBoolean(R.styleable.ShaogoodToolbar_tb_margin_vertical, false)){
                ConstraintLayout.LayoutParams layoutParams = (LayoutParams) returnImg.getLayoutParams();
                layoutParams.setMargins(0,UiUtils.dpToPx(5),0,UiUtils.dpToPx(5));
                returnImg.setLayoutParams(layoutParams);
            }else{
                returnImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                returnImg.setPadding(0,0,UiUtils.dpToPx(15),0);
            }
        }

        if (typedArray.getInteger(R.styleable.ShaogoodToolbar_tb_close_visibility,View.GONE)==View.VISIBLE){
            // Same pattern as the return button, with centered-inside scaling and a 10 dp right
            // padding.
            closeImg = (ImageView) ((ViewStub) rootView.findViewById(R.id.toolbar_close)).inflate().findViewById(R.id.toolbar_img);
            closeImg.setId(R.id.toolbar_close);
            closeImg.setImageResource(R.drawable.ic_img_close);
            closeImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            closeImg.setPadding(0,0,UiUtils.dpToPx(10),0);
        }

        // A refresh drawable alone is enough to create the refresh button.
        if (typedArray.getInteger(R.styleable.ShaogoodToolbar_tb_refresh_visibility,View.GONE)==View.VISIBLE ||
                typedArray.getDrawable(R.styleable.ShaogoodToolbar_tb_refresh_drawable)!=null){
            refreshImg = (ImageView) ((ViewStub) rootView.findViewById(R.id.toolbar_refresh)).inflate().findViewById(R.id.toolbar_img);
            refreshImg.setId(R.id.toolbar_refresh);
            // When the XML gives a refresh drawable, it takes precedence over the built-in refresh
            // icon.
            if (typedArray.getDrawable(R.styleable.ShaogoodToolbar_tb_refresh_drawable)!=null){
                refreshImg.setImageDrawable(typedArray.getDrawable(R.styleable.ShaogoodToolbar_tb_refresh_drawable));
            }else{
                refreshImg.setImageResource(R.drawable.ic_img_refresh);
            }
        }

        if (typedArray.getInteger(R.styleable.ShaogoodToolbar_tb_icon_visibility,View.GONE)==View.VISIBLE){
            iconImg = (ImageView) ((ViewStub) rootView.findViewById(R.id.toolbar_icon)).inflate().findViewById(R.id.toolbar_img);
            iconImg.setId(R.id.toolbar_icon);
            iconImg.setImageResource(R.drawable.ic_launcher_background);
        }

        if (typedArray.getInteger(R.styleable.ShaogoodToolbar_tb_title_visibility,View.GONE)==View.VISIBLE ||
                !TextUtils.isEmpty(typedArray.getString(R.styleable.ShaogoodToolbar_tb_title_text))){
            // When only the visibility attribute is set, the text attribute is null and the title
            // shows no text.
            titleView = (TextView) ((ViewStub) rootView.findViewById(R.id.toolbar_title)).inflate().findViewById(R.id.toolbar_tv);
            titleView.setId(R.id.toolbar_title);
            titleView.setText(typedArray.getString(R.styleable.ShaogoodToolbar_tb_title_text));
        }

        if (typedArray.getInteger(R.styleable.ShaogoodToolbar_tb_menu_visibility,View.GONE)==View.VISIBLE ||
                !TextUtils.isEmpty(typedArray.getString(R.styleable.ShaogoodToolbar_tb_menu_text))){
            // The menu layout's inner text view uses its own id, toolbar_menu, rather than
            // toolbar_tv.
            menuView = (TextView) ((ViewStub) rootView.findViewById(R.id.toolbar_menu_tv)).inflate().findViewById(R.id.toolbar_menu);
            menuView.setId(R.id.toolbar_menu_tv);
            menuView.setText(typedArray.getString(R.styleable.ShaogoodToolbar_tb_menu_text));
        }

        if (typedArray.getInteger(R.styleable.ShaogoodToolbar_tb_message_visibility,View.GONE)==View.VISIBLE ||
                typedArray.getDrawable(R.styleable.ShaogoodToolbar_tb_message_drawable)!=null){
            messageImg = (ImageView) ((ViewStub) rootView.findViewById(R.id.toolbar_message)).inflate().findViewById(R.id.toolbar_img);
            messageImg.setId(R.id.toolbar_message);
            if (typedArray.getDrawable(R.styleable.ShaogoodToolbar_tb_message_drawable)!=null){
                messageImg.setImageDrawable(typedArray.getDrawable(R.styleable.ShaogoodToolbar_tb_message_drawable));
            }else{
                messageImg.setImageResource(R.drawable.ic_img_refresh);
            }
        }

        // Full width and title-bar height; the status-bar-height top padding is taken from inside
        // that fixed height.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, UiUtils.getTitleBarHeight(getContext()));
        rootView.setLayoutParams(layoutParams);
        rootView.setPadding(rootView.getPaddingLeft(),UiUtils.getStatusBarHeight(getContext()),rootView.getPaddingRight(),
                rootView.getPaddingBottom());
        addView(rootView);
        typedArray.recycle();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Does not call the base method, so the container itself never gets the listener. Only
        // parts that exist now receive it, plus any title created later. Passing null removes it
        // from each existing part.
        clickListener = l;
        if (returnImg!=null){
            returnImg.setOnClickListener(l);
        }
        if (refreshImg!=null){
            refreshImg.setOnClickListener(l);
        }
        if (closeImg!=null){
            closeImg.setOnClickListener(l);
        }
        if (iconImg!=null){
            iconImg.setOnClickListener(l);
        }
        if (titleView!=null){
            titleView.setOnClickListener(l);
        }
        if (messageImg!=null){
            messageImg.setOnClickListener(l);
        }
        if (menuView!=null){
            menuView.setOnClickListener(l);
        }
    }

    //-------------------===============--Methods--===============-------------------//
    public void setIconImg(String url){
        // iconImg exists only when tb_icon_visibility was VISIBLE; ImageLoader loads the image
        // from the URL.
        ImageLoader.displayPlain(iconImg,url);
    }

    public void setMsgImg(@DrawableRes int res){
        // messageImg exists only when the message visibility or drawable attribute was given.
        ImageLoader.displayResource(messageImg,res);
    }

    public void setRefreshImg(@DrawableRes int res){
        ImageLoader.displayResource(refreshImg,res);
    }

    public void setMessageVisibility(int visibility){
        // Visibility calls are ignored for parts that were never inflated.
        if (messageImg !=null){
            messageImg.setVisibility(visibility);
        }
    }

    public void setTitleText(String string){
        // Creating the title here lets callers set a title even when the XML did not request one.
        if (titleView ==null){
            createTitleView();
        }
        titleView.setText(string);
    }

    public void setTitleText(@StringRes int res){
        // Resolves the string resource and reuses the String overload, including its lazy
        // creation.
        setTitleText(getResources().getString(res));
    }

    public void setMenuTvVisibility(int visibility){
        if (menuView!=null){
            menuView.setVisibility(visibility);
        }
    }

    public void setRefreshImgVisibility(int visibility){
        if(refreshImg!=null){
            refreshImg.setVisibility(visibility);
        }
    }

    //----------------------------|Private Methods|-----------------------------//
    private void createTitleView(){
        // Must run only while the title stub is uninflated. After inflation the id toolbar_title
        // belongs to the TextView, so the ViewStub cast would fail. setTitleText guards this by
        // checking titleView for null.
        titleView = (TextView) ((ViewStub) rootView.findViewById(R.id.toolbar_title)).inflate().findViewById(R.id.toolbar_tv);
        titleView.setId(R.id.toolbar_title);
        if (clickListener!=null){
            titleView.setOnClickListener(clickListener);
        }
    }
}
