package io.fotoapparat.preview;

import io.fotoapparat.parameter.Resolution;

/**
 * Stand-in for the camera library's preview frame (part of the camera stand-in, see io.fotoapparat.Fotoapparat):
 * an NV21 image of the given size.
 */
public final class Frame {

    private final Resolution size;
    private final byte[] image;
    private final int rotation;

    public Frame(Resolution size, byte[] image, int rotation) {
        this.size = size;
        this.image = image;
        this.rotation = rotation;
    }

    public Resolution getSize() {
        return size;
    }

    public byte[] getImage() {
        return image;
    }

    public int getRotation() {
        return rotation;
    }
}
