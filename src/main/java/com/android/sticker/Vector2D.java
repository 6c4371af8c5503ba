package com.android.sticker;

import android.graphics.PointF;

public class Vector2D extends PointF {
    public Vector2D() {
        super();
    }

    public Vector2D(float i, float j) {
        super(i, j);
    }

    /**
     * Returns signed degrees from v1 to v2 without wrapping, so results fall within (-360, 360).
     * Both arguments are normalized in place.
     */
    public static float getAngle(Vector2D v1, Vector2D v2) {

        // Normalize both vectors in place.
        v1.normalize();
        v2.normalize();

        // Calculate angle between the horizontal and each vector.
        double angle1 = Math.atan2(v1.y,v1.x);
        double angle2 = Math.atan2(v2.y,v2.x);

        return (float)((angle2-angle1) * 180f / Math.PI);

    }

    /**
     * A zero-length vector divides by zero and leaves NaN components.
     */
    public void normalize() {

        // Calculate norm.
        float magnitudeSquare = x * x + y * y;
        float magnitude = (float)Math.sqrt(magnitudeSquare);

        x /= magnitude;
        y /= magnitude;
    }
}
