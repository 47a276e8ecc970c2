package io.fotoapparat.preview;

import unnamed.Sv;

/**
 * Stand-in for the camera library's preview frame (part of the camera stand-in, see unnamed.Fu):
 * an NV21 image of the given size.
 */
public final class Frame {

    private final Sv size;
    private final byte[] image;
    private final int rotation;

    public Frame(Sv size, byte[] image, int rotation) {
        this.size = size;
        this.image = image;
        this.rotation = rotation;
    }

    public Sv getSize() {
        return size;
    }

    public byte[] getImage() {
        return image;
    }

    public int getRotation() {
        return rotation;
    }
}
