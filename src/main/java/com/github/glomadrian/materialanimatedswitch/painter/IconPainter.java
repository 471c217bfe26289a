package com.github.glomadrian.materialanimatedswitch.painter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.glomadrian.materialanimatedswitch.R;

/**
 * Abstract, so interface methods not written here fall to subclasses.
 */
public abstract class IconPainter implements SwitchInboxPinnedPainter {

  protected Bitmap iconBitmap;

  protected Context context;

  protected Paint paint;

  protected int imageHeight;

  protected int imageWidth;

  protected int width;

  protected int height;

  protected int iconColor;

  protected int iconXPosition;

  protected int iconYPosition;

  /**
   * Starts false, so draw paints nothing until a subclass sets it true.
   */
  protected boolean isVisible = false;

  public IconPainter(Context context, Bitmap bitmap, int iconColor) {
    this.context = context;
    this.iconBitmap = bitmap;
    this.iconColor = iconColor;
    // Must run after context and iconBitmap are assigned, because initBitmap() reads both.
    init();
  }

  private void init() {
    paint = new Paint();
    paint.setAntiAlias(true);
    initBitmap();
  }

  // Scales the icon to the configured size and records its dimensions
  protected void initBitmap() {
    // The float dimension is truncated, so 48.75 px becomes 48.
    int iconSize = (int)context.getResources().getDimension(R.dimen.icon_size);

    // Replaces iconBitmap with a square copy of iconSize per side, without bilinear filtering.
    iconBitmap = Bitmap.createScaledBitmap(iconBitmap, iconSize, iconSize, false);

    // Read after scaling, so imageHeight and imageWidth both equal iconSize.
    imageHeight = iconBitmap.getHeight();
    imageWidth = iconBitmap.getWidth();
  }

  @Override public void draw(Canvas canvas) {
    if (isVisible) {
      // This class never assigns iconXPosition or iconYPosition, so the bitmap sits at 0,0 until
      // a subclass sets them.
      canvas.drawBitmap(iconBitmap, iconXPosition, iconYPosition, paint);
    }
  }

  /**
   * Only records the new size, without rescaling or moving the bitmap.
   */
  @Override public void onSizeChanged(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
