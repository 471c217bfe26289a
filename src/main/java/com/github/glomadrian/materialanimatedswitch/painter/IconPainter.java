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

  protected Bitmap a;

  protected Context b;

  protected Paint c;

  protected int f;

  protected int g;

  protected int e;

  protected int d;

  protected int k;

  protected int i;

  protected int j;

  /**
   * Starts false, so draw paints nothing until a subclass sets it true.
   */
  protected boolean h = false;

  public IconPainter(Context context, Bitmap bitmap, int iconColor) {
    this.b = context;
    this.a = bitmap;
    this.k = iconColor;
    // Must run after b and a are assigned, because a() reads both.
    init();
  }

  private void init() {
    c = new Paint();
    c.setAntiAlias(true);
    a();
  }

  // Scales the icon to the configured size and records its dimensions
  protected void a() {
    // The float dimension is truncated, so 48.75 px becomes 48.
    int iconSize = (int)b.getResources().getDimension(R.dimen.icon_size);

    // Replaces a with a square copy of iconSize per side, without bilinear filtering.
    a = Bitmap.createScaledBitmap(a, iconSize, iconSize, false);

    // Read after scaling, so f and g both equal iconSize.
    f = a.getHeight();
    g = a.getWidth();
  }

  @Override public void draw(Canvas canvas) {
    if (h) {
      // This class never assigns i or j, so the bitmap sits at 0,0 until a subclass sets them.
      canvas.drawBitmap(a, i, j, c);
    }
  }

  /**
   * Only records the new size, without rescaling or moving the bitmap.
   */
  @Override public void onSizeChanged(int width, int height) {
    this.e = width;
    this.d = height;
  }
}
