package io.fotoapparat.parameter;

/**
 * Stand-in for the camera library's preview frame-rate range (part of the camera stand-in, see
 * Fotoapparat), in frames per second times 1000.
 */
public final class FpsRange {

    public final int min;
    public final int max;

    public FpsRange(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
