/*
 * Defines six preset Targets, each holding three-element targets and weights arrays that start
 * from the constructor's values and are then partly overwritten in the static block;
 * defaultWeights is never changed here.
 */
package palette;

public final class Target {
    public static final Target VIBRANT = new Target();
    public static final Target LIGHT_VIBRANT;
    public static final Target DARK_VIBRANT;
    public static final Target MUTED = new Target();
    public static final Target LIGHT_MUTED;
    public static final Target DARK_MUTED;

    public final float[] weights;
    public final float[] targets;
    public final float[] defaultWeights;

    static {
        // VIBRANT and MUTED are built at their declarations, which run before this block. VIBRANT
        // ends with targets {0.3, 0.5, 0.7} and weights {0.35, 1, 1}.
        VIBRANT.targets[0] = 0.30f;
        VIBRANT.targets[1] = 0.50f;
        VIBRANT.targets[2] = 0.7f;

        VIBRANT.weights[0] = 0.35f;
        VIBRANT.weights[1] = 1f;

        // Each preset gets its own arrays from the constructor, so these writes touch no other
        // preset; LIGHT_VIBRANT ends with targets {0.55, 0.74, 1} and weights {0.35, 1, 1}.
        LIGHT_VIBRANT = new Target();
        LIGHT_VIBRANT.targets[0] = 0.55f;
        LIGHT_VIBRANT.targets[1] = 0.74f;

        LIGHT_VIBRANT.weights[0] = 0.35f;
        LIGHT_VIBRANT.weights[1] = 1f;

        DARK_VIBRANT = new Target();
        DARK_VIBRANT.targets[1] = 0.26f;
        DARK_VIBRANT.targets[2] = 0.45f;

        DARK_VIBRANT.weights[0] = 0.35f;
        DARK_VIBRANT.weights[1] = 1f;

        // MUTED ends with targets {0.3, 0.5, 0.7} and weights {0, 0.3, 0.4}; all three muted
        // presets leave weights[0] at 0.
        MUTED.targets[0] = 0.3f;
        MUTED.targets[1] = 0.50f;
        MUTED.targets[2] = 0.7f;

        MUTED.weights[1] = 0.3f;
        MUTED.weights[2] = 0.4f;

        LIGHT_MUTED = new Target();
        LIGHT_MUTED.targets[0] = 0.55f;
        LIGHT_MUTED.targets[1] = 0.74f;

        LIGHT_MUTED.weights[1] = 0.3f;
        LIGHT_MUTED.weights[2] = 0.4f;

        DARK_MUTED = new Target();
        DARK_MUTED.targets[1] = 0.26f;
        DARK_MUTED.targets[2] = 0.45f;

        DARK_MUTED.weights[1] = 0.3f;
        DARK_MUTED.weights[2] = 0.4f;
    }

    public Target() {
        weights = new float[]{0f, 0.5f, 1f};
        targets = new float[]{0f, 0.5f, 1f};
        defaultWeights = new float[]{0.24f, 0.52f, 0.24f};
    }
}
