package model;

import com.pelvolio.colorcatch.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The colour pairs of the game: in each, the target colour is a shade apart from the decoy colour. */
public class ColorPalette {
    private static final List<ColorPair> COLOR_PAIRS = Collections.unmodifiableList(Arrays.asList(
            new ColorPair(R.color.red_target, R.color.red_decoy),
            new ColorPair(R.color.green_target, R.color.green_decoy),
            new ColorPair(R.color.blue_target, R.color.blue_decoy),
            new ColorPair(R.color.yellow_target, R.color.yellow_decoy),
            new ColorPair(R.color.purple_target, R.color.purple_decoy),
            new ColorPair(R.color.orange_target, R.color.orange_decoy)));

    public List<ColorPair> getColorPairs() {
        return COLOR_PAIRS;
    }

    /** Colour resource ids of one pair. */
    public static class ColorPair {
        private final int targetColor;
        private final int decoyColor;

        public ColorPair(int targetColor, int decoyColor) {
            this.targetColor = targetColor;
            this.decoyColor = decoyColor;
        }

        public int getTargetColor() {
            return targetColor;
        }

        public int getDecoyColor() {
            return decoyColor;
        }
    }
}
