/*
 * Animates a ProgressBar toward a target on a 0–1000 scale, keeping at most one animator in the
 * progressAnimator field. A new call cancels any running animation, jumps straight down for lower
 * targets, and otherwise animates up over one second. Reaching 1000 hides and resets the bar.
 */
package com.jalrevio.global.shaogood.api;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

public class ProgressAnimator extends BaseApi {

    private static ProgressAnimator instance;
    private ValueAnimator progressAnimator;

    public static ProgressAnimator getInstance() {
        if (instance == null) instance = new ProgressAnimator();
        return instance;
    }
    public void setProgressSmooth(final ProgressBar progressBar, int value) {
        // Input is scaled by 10, so 45 becomes 450 and 100 becomes 1000, the value that hides the
        // bar.
        final int curr_progress = value * 10;
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        if (curr_progress < progressBar.getProgress()) {
            progressBar.setProgress(curr_progress);
            return;
        }
        progressAnimator = ValueAnimator
                .ofInt(progressBar.getProgress(), curr_progress)
                .setDuration(1000);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressBar.setProgress((int) animation.getAnimatedValue());
                // Resetting to 0 after hiding means the next visible use starts from an empty bar.
                if (progressBar.getProgress() == 1000) {
                    progressBar.setVisibility(View.GONE);
                    progressBar.setProgress(0);
                }
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeAllListeners();
                ((ValueAnimator) animation).removeAllUpdateListeners();
                // Cleared only if no newer animator has replaced it, so an old end callback cannot
                // drop the current one.
                if (progressAnimator == animation) progressAnimator = null;
            }
        });
        progressAnimator.start();
    }


}
