// Stand-in of NeoForge FML (not the real thing): a config's specification.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
