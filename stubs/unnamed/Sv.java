package unnamed;

/**
 * Stand-in for the camera library's resolution (part of the camera stand-in, see Fu).
 */
public final class Sv {

    public final int width;
    public final int height;

    public Sv(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
