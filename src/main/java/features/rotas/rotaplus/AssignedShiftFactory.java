/*
 * Implements Dagger's Factory so that each get builds a new RotaPlusSelectionStore, which takes no
 * dependencies.
 */
package features.rotas.rotaplus;

import dagger.internal.Factory;

public final class AssignedShiftFactory implements Factory<RotaPlusSelectionStore> {
    /**
     * Holder idiom: the shared factory is created on the first create call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final AssignedShiftFactory INSTANCE = new AssignedShiftFactory();
    }

    public static AssignedShiftFactory create() {
        return AssignedShiftFactory.SingletonHolder.INSTANCE;
    }

    public static RotaPlusSelectionStore newInstance() {
        return new RotaPlusSelectionStore();
    }

    @Override
    public RotaPlusSelectionStore get() {
        return newInstance();
    }
}
