package io.fotoapparat.parameter;

/**
 * Stand-in for the camera library's resolution (part of the camera stand-in, see Fotoapparat).
 */
public final class Resolution {

    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
