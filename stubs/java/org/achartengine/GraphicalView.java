// Small replacement of the chart library: draws each series' points and lines inside the
// renderer's range and colours, and tells which point lies nearest the last touch.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Map;

public class GraphicalView extends View {
    private static final int MARGIN = 48;
    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX = -1;
    private float touchY = -1;

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    private float x(double value) {
        double[] range = renderer.getRange();
        return (float) (MARGIN + (value - range[0]) / Math.max(range[1] - range[0], 1e-9) * (getWidth() - 2 * MARGIN));
    }

    private float y(double value) {
        double[] range = renderer.getRange();
        double span = range[3] - range[2] > 0 ? range[3] - range[2] : 1;
        return (float) (getHeight() - MARGIN - (value - range[2]) / span * (getHeight() - 2 * MARGIN));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(renderer.getMarginsColor());
        paint.setTextSize(renderer.getLabelsTextSize());
        if (renderer.isShowGridY()) {
            paint.setColor(renderer.getGridColor());
            for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
                canvas.drawLine(x(label.getKey()), MARGIN, x(label.getKey()), getHeight() - MARGIN, paint);
            }
        }
        if (renderer.isShowAxes()) {
            paint.setColor(renderer.getAxesColor());
            canvas.drawLine(MARGIN, getHeight() - MARGIN, getWidth() - MARGIN, getHeight() - MARGIN, paint);
            canvas.drawLine(MARGIN, MARGIN, MARGIN, getHeight() - MARGIN, paint);
        }
        paint.setColor(renderer.getXLabelsColor());
        paint.setTextAlign(Paint.Align.CENTER);
        for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
            canvas.drawText(label.getValue(), x(label.getKey()), getHeight() - MARGIN / 3f, paint);
        }
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer style = renderer.getSeriesRendererAt(s);
            paint.setColor(style.getColor());
            paint.setStrokeWidth(2);
            for (int i = 0; i < series.getItemCount(); i++) {
                float px = x(series.getX(i));
                float py = y(series.getY(i));
                if (i > 0) {
                    canvas.drawLine(x(series.getX(i - 1)), y(series.getY(i - 1)), px, py, paint);
                }
                paint.setStyle(style.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
                // The radius is the series' point stroke width; achartengine draws points at the
                // renderer's point size and uses this value as the stroke width.
                canvas.drawCircle(px, py, style.getPointStrokeWidth(), paint);
                paint.setStyle(Paint.Style.FILL);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each event, moves and lifts included, resets the remembered point; achartengine keeps
        // only the ACTION_DOWN position.
        touchX = event.getX();
        touchY = event.getY();
        return super.onTouchEvent(event);
    }

    /** The point nearest the last touch, or null before any touch. */
    public SeriesSelection getCurrentSeriesAndPoint() {
        if (touchX < 0) {
            return null;
        }
        SeriesSelection nearest = null;
        double best = Double.MAX_VALUE;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                double dx = x(series.getX(i)) - touchX;
                double dy = y(series.getY(i)) - touchY;
                // The nearest point wins however far away it is; achartengine returns null unless
                // the touch lies within a small buffer around a point.
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    nearest = new SeriesSelection(s, i, series.getX(i), series.getY(i));
                }
            }
        }
        return nearest;
    }
}
