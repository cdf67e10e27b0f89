/*
 * Four corner radius values, one per corner, held as a cloneable ShapeTreatment.
 */
package app.bottombar;

import app.shape.ShapeTreatment;

public final class CornerRadii extends ShapeTreatment implements Cloneable {
    public float topLeft;
    public float topRight;
    public float bottomRight;
    public float bottomLeft;
}
