package org.tallatec.imanityspigot.util;

public final class SneakyThrow {

    private SneakyThrow() {
    }

    /**
     * Rethrows the throwable itself, checked or not, without wrapping it.
     */
    public static void sneaky(Throwable throwable) {
        SneakyThrow.<RuntimeException>throwUnchecked(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
