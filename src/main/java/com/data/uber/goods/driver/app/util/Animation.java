/*
 * Both slides move the view by its current height, so a view not yet laid out has height 0 and
 * changes without visible motion.
 */
package com.data.uber.goods.driver.app.util;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Slides a panel in from the bottom edge or out to it.
 */
public class Animation {
    public void slideUp(View view, int duration) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animate.setDuration(duration);
        view.startAnimation(animate);
    }

    public void slideDown(View view, int duration) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight());
        animate.setDuration(duration);
        view.startAnimation(animate);
        // Visibility becomes GONE right after the animation starts, not when it ends.
        view.setVisibility(View.GONE);
    }
}
