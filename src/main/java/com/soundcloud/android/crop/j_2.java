package com.soundcloud.android.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

// Bitmap together with a rotation in degrees
class j_2 {

    private int b;
    private Bitmap a;

    public j_2(Bitmap bitmap, int rotation) {
        this.a = bitmap;
        // Java's % keeps the sign, so a negative rotation stays negative here; 450 becomes 90 but
        // -90 stays -90.
        this.b = rotation % 360;
    }

    public Bitmap a() {
        return a;
    }

    // Height of the bitmap once the rotation is applied
    public int b() {
        if (a == null) {
            return 0;
        }
        return f() ? a.getWidth() : a.getHeight();
    }

    // Matrix that rotates the bitmap around its centre
    public Matrix c() {
        Matrix matrix = new Matrix();

        if (a != null && b != 0) {
            // Moving the centre to the origin first makes the rotation pivot there. Integer
            // division drops half a pixel on odd sizes.
            int translateX = -a.getWidth() / 2;
            int translateY = -a.getHeight() / 2;
            matrix.preTranslate(translateX, translateY);
            matrix.postRotate(b);
            // This shifts the result into the rotated size, so a 100x50 bitmap at 90 ends centred
            // in 50x100.
            matrix.postTranslate(e() / 2, b() / 2);
        }
        return matrix;
    }

    public int d() {
        return b;
    }

    // Width of the bitmap once the rotation is applied
    public int e() {
        if (a == null) {
            return 0;
        }
        return f() ? a.getHeight() : a.getWidth();
    }

    // True when the rotation swaps width and height
    public boolean f() {
        // A quarter turn or three quarters swaps the sides: 90 gives 1, 270 gives 3, 180 gives 2.
        // A rotation of -90 gives -1, which is also non-zero.
        return (b / 90) % 2 != 0;
    }

    public void g() {
        if (a != null) {
            // The bitmap is unusable after recycle, so the field is cleared and later size calls
            // return 0.
            a.recycle();
            a = null;
        }
    }

    public void h(Bitmap bitmap) {
        this.a = bitmap;
    }

    public void i(int rotation) {
        // Unlike the constructor, this stores the value without reducing it mod 360.
        this.b = rotation;
    }
}
