// Stand-in for Forge 1.12.2 (see README).
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

/** Loads one mod the way FML does. */
public final class Loader {
    private Loader() {
    }

    /**
     * Scans the mod's package for @CapabilityInject fields, makes the @Mod class and calls its
     * @Mod.EventHandler methods: pre-init with config/<modid>.cfg, then post-init.
     */
    public static Object loadMod(Class<?> modClass, File configDir, Side side) throws Exception {
        // Scans only this mod's package, loading classes without initializing them; FML reads
        // annotations for every mod from class bytes through its ASM data table.
        CapabilityManager.INSTANCE.injectCapabilities(classesOf(modClass));
        Object mod = modClass.getDeclaredConstructor().newInstance();
        File configFile = new File(configDir, modClass.getAnnotation(Mod.class).modid() + ".cfg");
        fire(mod, new FMLPreInitializationEvent(configFile, side));
        // Goes straight to post-init; FML posts an init stage, FMLInitializationEvent, between
        // pre-init and post-init.
        fire(mod, new FMLPostInitializationEvent());
        return mod;
    }

    private static void fire(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    /** The classes in the mod class's package and below, from its class folder. */
    private static List<Class<?>> classesOf(Class<?> modClass) throws Exception {
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackage().getName().replace('.', '/')))) {
            for (Iterator<Path> it = files.iterator(); it.hasNext(); ) {
                String name = root.relativize(it.next()).toString();
                if (name.endsWith(".class")) {
                    String className = name.substring(0, name.length() - ".class".length()).replace('/', '.');
                    classes.add(Class.forName(className, false, modClass.getClassLoader()));
                }
            }
        }
        return classes;
    }
}
