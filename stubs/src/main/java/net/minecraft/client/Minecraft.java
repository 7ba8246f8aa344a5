// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** The client; here it shares one thread with the integrated server. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** getMinecraft. */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** addScheduledTask: runs the task on the client thread, which is this one. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        task.run();
        return Futures.immediateFuture(null);
    }
}
