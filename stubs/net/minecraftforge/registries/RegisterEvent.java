// Stand-in for Forge's RegisterEvent: the game filling one registry.
package net.minecraftforge.registries;

import java.util.Map;

public record RegisterEvent(Map<?, ?> registry) {
}
