/*
 * Assigning DRAWABLE_ID in a static block keeps it from being inlined as a compile-time constant.
 */
package resources;

public final class DrawableIds {
    public static final int DRAWABLE_ID;

    static {
        DRAWABLE_ID = 2131231769;
    }
}
