// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.item;

/** A count of one item. */
public final class ItemStack {
    /** EMPTY. */
    public static final ItemStack field_190927_a = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** isEmpty. */
    public boolean func_190926_b() {
        return this == field_190927_a || item == null || count <= 0;
    }

    /** getItem. */
    public Item func_77973_b() {
        return item;
    }

    /** copy. */
    public ItemStack func_77946_l() {
        // Copies only item and count; Minecraft's copy also keeps damage, NBT and capabilities.
        return new ItemStack(item, count);
    }

    /** shrink. */
    public void func_190918_g(int amount) {
        count -= amount;
    }

    /** getCount. */
    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }
}
