// Stand-in of NeoForge FML (not the real thing): marks events that fire on a mod's own bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
