/*
 * Stand-in for the painter contract of the MaterialAnimatedSwitch library, which no registry
 * serves: the members IconPainter implements.
 */
package com.github.glomadrian.materialanimatedswitch.painter;

import android.graphics.Canvas;

public interface SwitchInboxPinnedPainter {
    void draw(Canvas canvas);

    void onSizeChanged(int width, int height);
}
