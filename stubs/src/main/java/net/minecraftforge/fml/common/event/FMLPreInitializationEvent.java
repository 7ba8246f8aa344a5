// Stand-in for Forge 1.12.2 (see README).
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.relauncher.Side;

/** The first loading stage. */
public class FMLPreInitializationEvent {
    /**
     * FML's event also offers a mod log and config directory.
     */
    private final File suggestedConfigurationFile;
    private final Side side;

    public FMLPreInitializationEvent(File suggestedConfigurationFile, Side side) {
        this.suggestedConfigurationFile = suggestedConfigurationFile;
        this.side = side;
    }

    /** <config dir>/<modid>.cfg. */
    public File getSuggestedConfigurationFile() {
        return suggestedConfigurationFile;
    }

    public Side getSide() {
        return side;
    }
}
