// Stand-in.
package net.neoforged.neoforge.capabilities;

public class EntityCapability<T, C> {
}
