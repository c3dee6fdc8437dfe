package util;

import com.pelvolio.colorcatch.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Shape;

/** The game's shapes, in order: the square is free, the circle and the hexagon are bought. */
public final class ShapeStore {
    private static final List<Shape> SHAPES = new ArrayList<>(Arrays.asList(
            new Shape("SQUARE", R.drawable.shape_square, null, null),
            new Shape("CIRCLE", R.drawable.shape_circle, "ID_CIRCLE_SHAPE", "com.pelvolio.colorcatch.circleshape"),
            new Shape("HEXAGON", R.drawable.shape_hexagon, "ID_HEXAGON_SHAPE", "com.pelvolio.colorcatch.hexagonshape")));

    private ShapeStore() {
    }

    /** A fresh copy of every shape, none selected. */
    public static List<Shape> load() {
        List<Shape> shapes = new ArrayList<>();
        for (Shape shape : SHAPES) {
            shapes.add(new Shape(shape.getKey(), shape.getDrawableRes(), shape.getPurchaseKey(), shape.getProductId()));
        }
        return shapes;
    }

    public static void save(int index, Shape shape) {
        SHAPES.set(index, shape);
    }
}
