// Stand-in for the drawing view library (not served here): a small view that paints the finger's
// strokes in the colour and thickness last set; resetDrawing() clears them.
package com.stephenvinouze.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {

    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private int drawingColor = Color.BLACK;
    private float drawingThickness = 10f;
    private Path currentPath;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawingColor(int color) {
        drawingColor = color;
    }

    public void setDrawingThickness(float thickness) {
        drawingThickness = thickness;
    }

    /**
     * Clears every stroke.
     */
    public void resetDrawing() {
        paths.clear();
        paints.clear();
        currentPath = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(drawingColor);
                paint.setStrokeWidth(drawingThickness);
                currentPath = new Path();
                currentPath.moveTo(x, y);
                // A lone tap still leaves a dot.
                currentPath.lineTo(x + 0.1f, y);
                paths.add(currentPath);
                paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                }
                break;
            default:
                currentPath = null;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
