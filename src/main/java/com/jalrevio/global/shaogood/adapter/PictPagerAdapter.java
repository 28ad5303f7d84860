/*
 * Pages through a fixed array of image URLs, inflating one zoomable page for each position the
 * ViewPager asks for. Each page first shows a loading image, then Glide decodes the URL to a
 * bitmap. Ordinary bitmaps go into the PhotoView; very tall ones are downloaded to a file and
 * shown in the SubsamplingScaleImageView instead. Pages are added to and removed from the
 * container directly, and the page view itself is the pager's key object.
 */
package com.jalrevio.global.shaogood.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.Logger;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

public class PictPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private RequestManager requestManager;
    private String[] imageUrls;

    public PictPagerAdapter(Context context, String[] imageUrls) {
        inflater = LayoutInflater.from(context);
        requestManager = ImageLoader.with(context);
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return createPage(container, position);
    }

    @NonNull
    public View createPage(@NonNull ViewGroup container, final int position) {
        // The page is inflated without a parent and added to the container at the end of
        // createPage; that is the view destroyItem later removes.
        final View view = inflater.inflate(R.layout.item_details_guide, null);
        final PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
        final SubsamplingScaleImageView subImage = view.findViewById(R.id.sub_imageview);
        final ImageView loadingView = view.findViewById(R.id.image_loading);

        ImageLoader.displayResource(loadingView, R.drawable.ic_img_dialog_loading);
        // Every page starts in PhotoView mode with the subsampling view hidden; the max scale of
        // 10 only takes effect if the file path is used.
        photoView.setVisibility(View.VISIBLE);
        subImage.setVisibility(View.GONE);
        subImage.setMaxScale(10);
        Logger.logInfo("imageUrl = " + imageUrls[position]);
        requestManager.asBitmap()
                .load(imageUrls[position])
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        loadingView.setVisibility(View.GONE);

                        // The integer quotient height / width picks the view. A 400 × 3500 bitmap
                        // gives 8 and stays in the PhotoView, while 400 × 3700 gives 9 and
                        // switches to the subsampling view, as does any height of 4096 or more.
                        final int height = bitmap.getHeight();
                        final int width = bitmap.getWidth();
                        // very tall images are shown in the subsampling view from the downloaded file
                        if (height < 4096 && (height / width) <= 8) {
                            photoView.setVisibility(View.VISIBLE);
                            subImage.setVisibility(View.GONE);
                            photoView.setImageBitmap(bitmap);
                        } else {
                            photoView.setVisibility(View.GONE);
                            subImage.setVisibility(View.VISIBLE);
                            // The URL is fetched a second time with downloadOnly, so the
                            // subsampling view reads a local file rather than the decoded bitmap.
                            requestManager.load(imageUrls[position])
                                    .downloadOnly(new SimpleTarget<File>() {
                                        @Override
                                        public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> fileTransition) {
                                            // The initial scale comes from
                                            // ImageLoader.scaleFactor(width), with center (0, 0)
                                            // and orientation 0.
                                            subImage.setImage(ImageSource.uri(file.getAbsolutePath()), new ImageViewState(ImageLoader.scaleFactor(width), new PointF(0, 0), 0));
                                        }
                                    });
                        }
                    }
                });
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page be recreated on notifyDataSetChanged instead of being
        // kept.
        return PagerAdapter.POSITION_NONE;
    }

}
