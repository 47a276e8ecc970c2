package unnamed;

/**
 * Stand-in for the camera library's preview frame-rate range (part of the camera stand-in, see
 * Fu), in frames per second times 1000.
 */
public final class Qv {

    public final int min;
    public final int max;

    public Qv(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
