// Stand-in for AnyLayer 3.x Align (not served): the alignment constants a popup is given.
package per.goweii.anylayer;

public final class Align {

    private Align() {
    }

    public enum Direction {
        VERTICAL
    }

    public enum Horizontal {
        CENTER
    }

    public enum Vertical {
        BELOW
    }
}
