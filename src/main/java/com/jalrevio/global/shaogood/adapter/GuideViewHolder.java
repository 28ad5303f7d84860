/*
 * Binds one page of the guide banner: an image resource bottom-aligned on white, with an enter
 * button shown only on the page at adapter position 3.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.ValueCallback;

/**
 * @描述:引导页Adapter
 */
public class GuideViewHolder extends Holder {
    private ImageView bannerImage;
    private TextView enterButton;

    private ValueCallback<Integer> listener;

    /**
     * The banner passes page data as Object; it must be an Integer or the cast throws.
     */
    @Override
    public void updateUI(Object data) {
        bindImage((Integer) data);
    }

    public GuideViewHolder(View itemView) {
        super(itemView);
    }

    public void setListener(ValueCallback<Integer> listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View itemView) {
        bannerImage = itemView.findViewById(R.id.banner_img);
        bannerImage.setScaleType(ImageView.ScaleType.FIT_END);
        bannerImage.setBackgroundColor(bannerImage.getContext().getResources().getColor(R.color.color_FFFFFF));
        enterButton = itemView.findViewById(R.id.enter);
    }

    public void bindImage(Integer data) {
        ImageLoader.displayThumbnail(bannerImage, data);
        // Only position 3 shows the button and wires it to the callback with the button's view id.
        // Other pages hide it, which also resets a recycled holder that last showed it.
        if (getAdapterPosition() == 3) {
            enterButton.setVisibility(View.VISIBLE);
            enterButton.setOnClickListener(view -> listener.onValue(view.getId()));
        } else {
            enterButton.setVisibility(View.GONE);
        }
    }
}
