/*
 * Clips or resizes an ImageView's picture by two settings. type SCALING measures the height from
 * the drawable's aspect and switches to FIT_XY, ROUND clips the corners by borderRadius. shape
 * SQUARE makes the height equal the width. setType and setBorderRadius can be called at any time:
 * setType asks for a new layout and a redraw, setBorderRadius only a redraw.
 */
package com.garbevan.horsebrowser.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn by two types: SCALING (fills the width, height from the picture's aspect) or
 * ROUND (corners clipped to the border radius), and the shape DEFAULT (as laid out), SQUARE
 * (height = width) or RECTANGLE (as laid out).
 */
public class ShapeImageView extends ImageView {

	public enum ShapeType {
		SCALING, DEFAULT, ROUND, SQUARE, RECTANGLE
	}

	private ShapeType type = ShapeType.ROUND;
	private ShapeType shape = ShapeType.DEFAULT;
	private int borderRadius;
	private Path path = new Path();
	private RectF rect = new RectF();

	public ShapeImageView(Context context) {
		super(context);
	}

	public ShapeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setType(ShapeType type, ShapeType shape) {
		this.type = type;
		this.shape = shape;
		// Only SCALING changes the scale type; switching to another type leaves FIT_XY in place.
		if (type == ShapeType.SCALING)
			setScaleType(ScaleType.FIT_XY);
		requestLayout();
		invalidate();
	}

	public void setBorderRadius(int borderRadius) {
		this.borderRadius = borderRadius;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = getMeasuredWidth();
		Drawable d = getDrawable();
		// Width 300 with a 200x100 picture gives 300 * 100 / 200 = 150. The division is integer,
		// so odd sizes round down. A missing drawable, or one with no intrinsic size, falls
		// through to the SQUARE check.
		if (type == ShapeType.SCALING && d != null && d.getIntrinsicWidth() > 0
				&& d.getIntrinsicHeight() > 0)
			setMeasuredDimension(w, w * d.getIntrinsicHeight() / d.getIntrinsicWidth());
		else if (shape == ShapeType.SQUARE)
			setMeasuredDimension(w, w);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A radius of 0 draws unclipped. path and rect are fields, reset on each draw, so drawing
		// allocates nothing.
		if (type == ShapeType.ROUND && borderRadius > 0) {
			rect.set(0, 0, getWidth(), getHeight());
			path.reset();
			path.addRoundRect(rect, borderRadius, borderRadius, Path.Direction.CW);
			// save and restore keep the clip from reaching whatever draws after this view.
			canvas.save();
			canvas.clipPath(path);
			super.onDraw(canvas);
			canvas.restore();
		} else
			super.onDraw(canvas);
	}
}
