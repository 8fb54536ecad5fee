/*
 * Looks up a task's model in a shared EnumMap and runs it on the dense features and texts. Only
 * the lookup holds the map's lock; the model runs after the lock is released, so a slow model
 * holds no lock.
 */
package models;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Runs the on-device model of a task on dense features and texts, giving one label per input. A
 * task's model is there once it has been loaded (put in models); with none, predict gives null.
 */
public final class ModelRunner {
    public static final Map<ModelTask, BiFunction<float[][], String[], String[]>> models =
            new EnumMap<>(ModelTask.class);

    private ModelRunner() {
    }

    public static String[] predict(ModelTask task, float[][] dense, String[] texts) {
        BiFunction<float[][], String[], String[]> model;
        synchronized (models) {
            model = models.get(task);
        }
        // A task with no model gives null instead of an array, so callers must check for it.
        return model == null ? null : model.apply(dense, texts);
    }
}
