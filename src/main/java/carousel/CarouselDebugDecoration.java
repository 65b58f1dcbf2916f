package carousel;

import soltelin.biology.R;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws one vertical line for each entry in keylines. With an empty list, nothing is drawn.
 */
public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
  public final Paint paint = new Paint();
  public List<Object> keylines = Collections.unmodifiableList(new ArrayList<>());

  public CarouselDebugDecoration() {
    paint.setStrokeWidth(5f);
    paint.setColor(Color.MAGENTA);
  }

  @Override
  public final void onDrawOver(Canvas c, RecyclerView parent) {
    // The stroke width is read from resources on every draw, so it replaces the 5f set in the
    // constructor.
    paint.setStrokeWidth(
        parent
            .getResources()
            .getDimension(R.dimen.m3_carousel_debug_keyline_width));

    for (Object keyline : keylines) {
      // Blends magenta towards blue with a fixed ratio of zero, which leaves plain magenta.
      float inverseRatio = 1f - 0f;
      float alpha = Color.alpha(Color.BLUE) * 0f + Color.alpha(Color.MAGENTA) * inverseRatio;
      float red = Color.red(Color.BLUE) * 0f + Color.red(Color.MAGENTA) * inverseRatio;
      float green = Color.green(Color.BLUE) * 0f + Color.green(Color.MAGENTA) * inverseRatio;
      float blue = Color.blue(Color.BLUE) * 0f + Color.blue(Color.MAGENTA) * inverseRatio;
      // Each channel is cast to int. Magenta is 255, 255, 0, 255, and 255 * 1f is exact, so the
      // colour stays Color.MAGENTA.
      paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
      float startY = ((CarouselLayoutManager) parent.getLayoutManager()).getPaddingTop();
      RecyclerView.LayoutManager layoutManager = (CarouselLayoutManager) parent.getLayoutManager();
      // The x value is 0 at both ends, so each line is vertical along the left edge, from startY
      // down to the height minus the bottom padding.
      c.drawLine(
          0f,
          startY,
          0f,
          layoutManager.getHeight() - layoutManager.getPaddingBottom(),
          paint);
    }
  }
}
